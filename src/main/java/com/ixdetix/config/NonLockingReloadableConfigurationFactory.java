package com.ixdetix.config;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.configuration.AbstractConfiguration;
import org.apache.commons.configuration.CombinedConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.ConfigurationUtils;
import org.apache.commons.configuration.DefaultConfigurationBuilder;
import org.apache.commons.configuration.FileConfiguration;

/**
 * Builds, with commons-configuration's DefaultConfigurationBuilder, the configuration that a
 * bootstrap file describes, and keeps serving it for that URL. Readers go through a reference
 * that a reload swaps, so they never wait on a lock: a change to the bootstrap file or to a file
 * it names is picked up on the next read, and forceReload rebuilds at once. System properties
 * the JVM was started with override the files' values until the key is set or cleared at run time.
 */
public class NonLockingReloadableConfigurationFactory implements ConfigurationFactory {

    private static final NonLockingReloadableConfigurationFactory instance = new NonLockingReloadableConfigurationFactory();

    /**
     * Copied before the first configuration is built, so values that LegacyConfigToCommonsConfigurationAdapterFactory
     * later copies into the system properties don't hide a changed file.
     */
    private final Properties startupSystemProperties = (Properties) System.getProperties().clone();

    private final ConcurrentMap<URL, ReloadableConfiguration> configurations = new ConcurrentHashMap<URL, ReloadableConfiguration>();

    public static NonLockingReloadableConfigurationFactory getInstance() {
        return instance;
    }

    private NonLockingReloadableConfigurationFactory() {
    }

    @Override
    public Configuration getConfiguration(URL bootstrapURL) {
        return configurations.computeIfAbsent(bootstrapURL, ReloadableConfiguration::new);
    }

    @Override
    public void forceReload(URL bootstrapURL) {
        ((ReloadableConfiguration) getConfiguration(bootstrapURL)).reload();
    }

    /** One build of the bootstrap file, with the modification times of the files it read. */
    private static class Snapshot {
        final Configuration configuration;
        final Map<File, Long> lastModified = new LinkedHashMap<File, Long>();

        Snapshot(Configuration configuration) {
            this.configuration = configuration;
        }

        boolean isStale() {
            for (Map.Entry<File, Long> entry : lastModified.entrySet())
                if (entry.getKey().lastModified() != entry.getValue())
                    return true;
            return false;
        }
    }

    private class ReloadableConfiguration extends AbstractConfiguration {
        private final URL bootstrapURL;
        private final AtomicReference<Snapshot> current = new AtomicReference<Snapshot>();

        ReloadableConfiguration(URL bootstrapURL) {
            this.bootstrapURL = bootstrapURL;
            setDelimiterParsingDisabled(true);
            reload();
        }

        void reload() {
            try {
                DefaultConfigurationBuilder builder = new DefaultConfigurationBuilder(bootstrapURL);
                CombinedConfiguration built = builder.getConfiguration(true);
                built.setDelimiterParsingDisabled(true);
                Snapshot snapshot = new Snapshot(built);
                watch(snapshot, ConfigurationUtils.fileFromURL(bootstrapURL));
                for (int i = 0; i < built.getNumberOfConfigurations(); i++)
                    if (built.getConfiguration(i) instanceof FileConfiguration)
                        watch(snapshot, ((FileConfiguration) built.getConfiguration(i)).getFile());
                current.set(snapshot);
            } catch (ConfigurationException e) {
                throw new IllegalStateException("Unable to build the configuration described by " + bootstrapURL, e);
            }
        }

        private void watch(Snapshot snapshot, File file) {
            if (file != null && file.exists())
                snapshot.lastModified.put(file, file.lastModified());
        }

        private Configuration current() {
            if (current.get().isStale())
                reload();
            return current.get().configuration;
        }

        @Override
        public Object getProperty(String key) {
            Object value = startupSystemProperties.getProperty(key);
            return value != null ? value : current().getProperty(key);
        }

        @Override
        public boolean containsKey(String key) {
            return startupSystemProperties.containsKey(key) || current().containsKey(key);
        }

        @Override
        public boolean isEmpty() {
            return startupSystemProperties.isEmpty() && current().isEmpty();
        }

        @Override
        public Iterator<String> getKeys() {
            Set<String> keys = new LinkedHashSet<String>(startupSystemProperties.stringPropertyNames());
            for (Iterator<?> iter = current().getKeys(); iter.hasNext();)
                keys.add((String) iter.next());
            return keys.iterator();
        }

        @Override
        protected void addPropertyDirect(String key, Object value) {
            startupSystemProperties.remove(key);
            current().addProperty(key, value);
        }

        @Override
        protected void clearPropertyDirect(String key) {
            startupSystemProperties.remove(key);
            current().clearProperty(key);
        }
    }
}
