/*
 * Checks the legacy configuration path: loading property files from a folder named by a system
 * property, expanding $name$ references, preferring a context-prefixed key while a context is
 * current, and picking up a rewritten file. The class setup creates every file the loader reads,
 * fills only the settings file, and sets the system properties that switch the path on, give its
 * root folder and set the reload interval. The first test reads through Config and then rewrites
 * the file; the second builds the configuration with file loading turned off.
 */
package com.ixdetix.config;

import static org.junit.Assert.assertEquals;

import com.dorvatec.AngelContextFactory;
import com.dorvatec.Config;
import com.dorvatec.util.AngelContext;
import com.dorvatec.util.ThreadLocalMap;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AngelLegacyConfigurationTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static File settings;

    /** Every file the legacy configuration loads; billing.properties comes from META-INF/ of the test classpath. */
    @BeforeClass
    public static void legacyPathFromAPropsRootFolder() throws IOException {
        // Empty files are enough for these names; only the settings file written below carries
        // values.
        for (String name : new String[] {"metadata", "html", "billmax", "schedule", "system", "oem", "navigation",
                "smartplay", "areacode.timezone", "logger", "country.codes", "password", "reportingmstr",
                "vbsEmulator", "rdc", "rdc001", "quartz"})
            folder.newFile(name + ".properties");
        settings = folder.newFile("angelbiz.properties");
        write("legacy.limit=5");
        System.setProperty("angel.useLegacyConfig", "true");
        // The root is given as a file: location pointing at the temporary folder.
        System.setProperty("props.root", "file:" + folder.getRoot().getAbsolutePath());
        // The second test reads this value back as the string "100" with no files loaded.
        System.setProperty("config.reloadSecs", "100");
    }

    /**
     * Rewrites the whole file each time: a host, a URL that refers to it as $legacy.host$, a host
     * under the acme. prefix, and the given limit line, which is the only part that changes
     * between calls.
     */
    private static void write(String limit) throws IOException {
        Files.write(settings.toPath(), ("legacy.host=pay.example.org\n"
                + "legacy.url=https://$legacy.host$/invoices\n"
                + "acme.legacy.host=acme.example.org\n" + limit).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void loadsSubstitutesAndReloadsAChangedFile() throws Exception {
        assertEquals("https://pay.example.org/invoices", Config.getProperty("legacy.url"));
        // This key is absent from the settings file, so its value comes from the billing file on
        // the classpath.
        assertEquals("USD", Config.getProperty("legacy.currency"));
        assertEquals(5, Config.getInt("legacy.limit"));

        // While a context named acme is current, legacy.host resolves to the acme.legacy.host
        // entry.
        AngelContextFactory.setCurrentContext((AngelContext) () -> "acme");
        assertEquals("acme.example.org", Config.getProperty("legacy.host"));
        // Clears the thread's context so later lookups on this thread are unprefixed again.
        ThreadLocalMap.remove();

        long before = settings.lastModified();
        write("legacy.limit=6");
        // The timestamp is pushed ten seconds ahead so the rewrite counts as newer even where the
        // file system's timestamps are coarse.
        settings.setLastModified(before + 10000);
        // Polls up to 100 times, 100 ms apart, giving the reload about ten seconds.
        for (int i = 0; i < 100 && Config.getInt("legacy.limit") != 6; i++)
            Thread.sleep(100);
        assertEquals(6, Config.getInt("legacy.limit"));
    }

    @Test
    public void startsFromSystemPropertiesAloneWhenFilesAreNotLoaded() {
        // With file loading off, the configuration still answers from system properties; the
        // finally block removes the switch so other tests load files again.
        System.setProperty("loadAngelProperties", "false");
        try {
            assertEquals("100", new AngelLegacyConfiguration().getProperty("config.reloadSecs"));
        } finally {
            System.clearProperty("loadAngelProperties");
        }
    }
}
