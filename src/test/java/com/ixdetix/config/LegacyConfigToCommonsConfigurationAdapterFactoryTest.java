/*
 * Checks the factory that feeds Config from a commons-configuration bootstrap XML. The class setup
 * writes a bootstrap file and its properties file, and puts the bootstrap URL in a system property
 * before Config is first read. The test then expects settings to show both in Config and in system
 * properties, reload() to re-read a changed file and to re-read the bootstrap property itself, and
 * a replaced ConfigurationFactory to take effect at once.
 */
package com.ixdetix.config;

import static org.junit.Assert.assertEquals;

import com.dorvatec.Config;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.Configuration;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LegacyConfigToCommonsConfigurationAdapterFactoryTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static File first;

    @BeforeClass
    public static void ownBootstrapBeforeConfigIsFirstUsed() throws IOException {
        first = folder.newFolder("first");
        // The settings cover a plain value, a ${greeting} reference, and a key given twice.
        System.setProperty(LegacyConfigToCommonsConfigurationAdapterFactory.ANGEL_CONFIG_BOOSTRAP_URL,
                bootstrap(first, "greeting=hello\nwelcome=${greeting} there\ncode=a\ncode=b"));
    }

    /**
     * Writes a bootstrap XML naming test.properties by a relative name, puts that file in the same
     * folder so it is found beside the XML, and returns the XML's file URI.
     */
    private static String bootstrap(File dir, String settings) throws IOException {
        write(new File(dir, "configurationBootstrap.xml"),
                "<configuration><properties fileName=\"test.properties\"/></configuration>");
        write(new File(dir, "test.properties"), settings);
        return new File(dir, "configurationBootstrap.xml").toURI().toString();
    }

    /**
     * Replaces the file's whole content, encoded as UTF-8.
     */
    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void reloadAndAnotherFactoryReachConfig() throws IOException {
        LegacyConfigToCommonsConfigurationAdapterFactory factory = LegacyConfigToCommonsConfigurationAdapterFactory.getInstance();
        assertEquals("hello", Config.getProperty("greeting"));
        // the settings are copied into the system properties, without hiding a later change
        assertEquals("hello", System.getProperty("greeting"));
        // with references resolved, and a repeated key as Config reads it
        assertEquals("hello there", System.getProperty("welcome"));
        // For the repeated key the test only requires the system property to equal whatever Config
        // returns, not a or b in particular.
        assertEquals(Config.getProperty("code"), System.getProperty("code"));

        // The file now holds only greeting, and reload() must bring the new value into Config.
        write(new File(first, "test.properties"), "greeting=changed");
        factory.reload();
        assertEquals("changed", Config.getProperty("greeting"));

        // reload() re-resolves the bootstrap location
        System.setProperty(LegacyConfigToCommonsConfigurationAdapterFactory.ANGEL_CONFIG_BOOSTRAP_URL,
                bootstrap(folder.newFolder("second"), "greeting=from second"));
        factory.reload();
        assertEquals("from second", Config.getProperty("greeting"));

        // This factory ignores the bootstrap URL, serves one fixed value and does nothing on
        // forceReload, so a change in Config can only come from the factory swap itself.
        factory.setConfigurationFactory(new ConfigurationFactory() {
            public Configuration getConfiguration(URL bootstrapURL) {
                BaseConfiguration configuration = new BaseConfiguration();
                configuration.setProperty("greeting", "from another factory");
                return configuration;
            }

            public void forceReload(URL bootstrapURL) {
            }
        });
        // No reload() is called here: setConfigurationFactory alone must make the new value
        // visible.
        assertEquals("from another factory", Config.getProperty("greeting"));
    }
}
