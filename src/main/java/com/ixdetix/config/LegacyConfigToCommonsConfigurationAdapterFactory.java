/*
 * Finds a bootstrap configuration URL, loads it through a replaceable ConfigurationFactory, and
 * exposes the result as LegacyConfig through an inner adapter whose reads and writes go to one
 * Commons Configuration. The single instance builds the adapter lazily in getConfiguration, while
 * reload and setConfigurationFactory rebuild it and then fire CONFIG_CHANGED through the inherited
 * EventSource. Each rebuild also copies configuration values into system properties that are not
 * yet set, which requires the adapter field to be assigned before the copy runs.
 */
package com.ixdetix.config;

import com.dorvatec.AngelContextFactory;
import com.dorvatec.Logger;
import com.dorvatec.MessageLocator;
import com.dorvatec.Meta;
import com.dorvatec.util.StringUtils;
import com.dorvatec.util.ThreadLocalMap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.event.EventSource;

/**
 * LegacyConfigurationFactory implementation whose LegacyConfig wraps a Commons Configuration object.
 */
public class LegacyConfigToCommonsConfigurationAdapterFactory extends EventSource implements LegacyConfigurationFactory {
    private static final Logger LOG = Logger.getLogger(LegacyConfigToCommonsConfigurationAdapterFactory.class);
    private static LegacyConfigToCommonsConfigurationAdapterFactory instance = new LegacyConfigToCommonsConfigurationAdapterFactory();
    /**
     * System property holding the complete bootstrap URL; when it is set, the other two sources
     * are not consulted.
     */
    public static final String ANGEL_CONFIG_BOOSTRAP_URL = "angel.configBoostrapURL";
    /**
     * Legacy system property giving a root to which "/" and ANGEL_CONFIG_XML are appended, so its
     * value must itself begin with a URL protocol.
     */
    public static final String LEGACY_PROPS_ROOT = "props.root";
    public static final String ANGEL_CONFIG_XML = "configurationBootstrap.xml";


  /**
     * Gets the singleton instance, which delegates to the default ConfigurationFactory instance.
     *
     * @return the singleton instance
     */
    public static LegacyConfigToCommonsConfigurationAdapterFactory getInstance() { return instance; }

    private LegacyConfigToCommonsConfigurationAdapterFactory() {
    }

    @Override
    public synchronized LegacyConfig getConfiguration() {
        assert(this.configurationFactory != null);
        LOG.debug(">>> getConfiguration");
        // Only the first call, or a call after a failed setup, builds the adapter; afterwards the
        // same adapter is returned until reload or setConfigurationFactory replaces it.
        if (this.legacyConfig == null) { setupConfiguration(); }
        LOG.debug("<<< getConfiguration");
        return this.legacyConfig;
    }

    /**
     * Resolves the URL in three steps: the primary property, else the legacy root plus the file
     * name, else the classpath resource. For example, props.root set to file:/opt/app gives
     * file:/opt/app/configurationBootstrap.xml.
     */
    private synchronized void setupConfiguration() {
        URL configUrl = null;

        String configBoostrapLocation = System.getProperty(ANGEL_CONFIG_BOOSTRAP_URL);

        if (configBoostrapLocation == null) {
            LOG.info("Didn't find %s, looking for value of legacy name %s in System.properties ",
                     ANGEL_CONFIG_BOOSTRAP_URL,
                     LEGACY_PROPS_ROOT);
            String propsRoot = System.getProperty(LEGACY_PROPS_ROOT);
            if (propsRoot != null)
                configBoostrapLocation = propsRoot + "/" + ANGEL_CONFIG_XML;
        }


        if (configBoostrapLocation != null) {
            try {
                // A value without a protocol, such as a bare path /opt/app taken from props.root,
                // makes this throw MalformedURLException.
                configUrl = new URL(configBoostrapLocation);
            } catch (MalformedURLException e) {
                String message =
                    String.format(MessageLocator.getMessage("com.ixdetix.config.LegacyConfigToCommonsConfigurationAdapterFactory.badLctCnfgbootstrap"),
                                  configBoostrapLocation);
                // The failure propagates before any field is assigned, so the previous adapter and
                // URL, or null on first use, stay in place.
                throw new RuntimeException(message, e);
            }
        } else {
            String defaultConfigResource = ANGEL_CONFIG_XML;
            LOG.info("Didn't find either property, looking in classpath for %s", defaultConfigResource);
            configUrl = this.getClass().getClassLoader().getResource(ANGEL_CONFIG_XML);
            assert(configUrl != null);
            // With no resource found, the thrown MissingResourceException names the primary
            // property as its key, pointing at how to supply the location.
            if (configUrl == null)
                throw new MissingResourceException(MessageLocator.getMessage("com.ixdetix.config.LegacyConfigToCommonsConfigurationAdapterFactory.noCnfgbootstrapFile"),
                                                   this.getClass().getName(),
                                                   ANGEL_CONFIG_BOOSTRAP_URL);
        }

        // Kept so reload can ask the factory to reload exactly this URL.
        this.configUrl = configUrl;
        this.legacyConfig =
              new LegacyConfigToCommonsConfigurationAdapter(this.configurationFactory.getConfiguration(configUrl));

        // Must run after the adapter is assigned, because dumpIntoSystemProperties reads
        // this.legacyConfig.
        dumpIntoSystemProperties();
    }

    /**
     * Copies the configuration values into the system properties, leaving already set system properties untouched.
     **/
    private void dumpIntoSystemProperties() {
        Properties props = this.legacyConfig.getSystemPropertiesWithSubstitutions();
        // stringPropertyNames lists only entries whose key and value are both Strings, so values
        // that getSystemPropertiesWithSubstitutions copied raw as other types never reach the
        // system properties.
        Set<String> propNames = props.stringPropertyNames();
        for (String key : propNames) {
          String value = props.getProperty(key);

          String originalValue = System.getProperty(key);
          // Any key already present is kept, including one set by an earlier setup; if the first
          // load sets a=1 and the file later says a=2, reload leaves a=1.
          if (originalValue != null) {
              LOG.debug(" declining to overwrite %s with %s in system props with %s",
                        key,
                        originalValue,
                        value);
              continue;
          }

          LOG.debug("Setting %s into system properties with value %s",
             key,
             value);

          System.setProperty(key,value);
        }
    }

    /**
     * Re-resolves the bootstrap location from the current system properties and rebuilds the
     * adapter, then forces the factory to reload that URL and tells the listeners, so Config
     * serves the new adapter. If getConfiguration was never called,
     * it only logs a warning.
     */
    public synchronized void reload() {
        LOG.info(">> reload");
        if (this.legacyConfig == null) {
            LOG.warn("Attempting to call reload on something that hasn't been loaded");
        } else {
            // Re-reads the system properties, so a changed bootstrap URL property takes effect
            // here, and replaces the adapter before the factory is forced to reload.
            setupConfiguration();
            this.configurationFactory.forceReload(this.configUrl);
            // Listeners get an event of type CONFIG_CHANGED named systemconfig: whose value is the
            // factory, marked as sent after the change.
            fireEvent(CONFIG_CHANGED, "systemconfig:", this.configurationFactory, false);
        }
        LOG.info("<<reload");
    }

    /**
     * Unlike reload, this sets up a configuration even if none was loaded yet. The field is
     * replaced first, so if setupConfiguration throws, the new factory stays installed and no
     * event is fired.
     */
    public void setConfigurationFactory(ConfigurationFactory configurationFactory) {
        LOG.warn("Replacing %s original config factory with %s",
                 this.configurationFactory,
                 configurationFactory);
        this.configurationFactory = configurationFactory;
        setupConfiguration();
        fireEvent(CONFIG_CHANGED, "systemconfig:", configurationFactory, false);
    }


    private ConfigurationFactory configurationFactory = NonLockingReloadableConfigurationFactory.getInstance();

    private URL configUrl;
    /**
     * Accessor for the underlying ConfigurationFactory.
     *
     * @return the ConfigurationFactory associated with this LegacyConfigurationFactory.
     */
    public ConfigurationFactory getConfigurationFactory() {
        return configurationFactory;
    }

    /**
     * Null until the first setup succeeds; reload uses that null to decide whether anything has
     * been loaded.
     */
    private LegacyConfigToCommonsConfigurationAdapter legacyConfig;

    /**
     * Legacy configuration object utilizing Commons Configuration objects to store data.
     */
    private class LegacyConfigToCommonsConfigurationAdapter implements LegacyConfig {
        private final Configuration configuration;
        public LegacyConfigToCommonsConfigurationAdapter(Configuration xmlConfiguration) {
            this.configuration = xmlConfiguration;
        }

        @Override
        public void init() throws MissingResourceException {
            // Resolves to the enclosing factory's getConfiguration, which builds nothing while an
            // adapter is already held.
            getConfiguration();
        }

        // No-op: the configuration is loaded through the ConfigurationFactory.
        @Override
        public void loadProperties(String fullURL) throws MissingResourceException {
        }


        @Override
        public String getProperty(String key) {
            return getConfig().getString(key);
        }


        @Override
        public String[] getCommaSeparatedProperty(String key) {
            // A present value is split on commas without trimming, so "a, b" gives ["a", " b"],
            // and split drops trailing empty parts.
            String value = getProperty(key);
            if (value != null)
                return value.split(",");
            LOG.warn("Attempted to get value that doesn't exist:" + key);
            // Falls back to the context-aware lookup, so a key defined only under an OEM,
            // environment or web app prefix is still found; a key found nowhere gives an array
            // holding one empty string.
            return getProperty(key,"").split(",");
        }


        @Override
        public List<String> getCommaSeparatedPropertyAsList(String key) {
            String[] vals = getCommaSeparatedProperty(key);
            // Arrays.asList returns a fixed-size list backed by the array, so add or remove throws
            // UnsupportedOperationException.
            return Arrays.asList(vals);
        }

        /**
         * Copies every key. A String or a multi-valued entry is read as getString reads it:
         * with ${name} references resolved, and a multi-valued entry giving its first value.
         * Other values are copied raw.
         */
        @Override
        public Properties getSystemPropertiesWithSubstitutions() {
            Properties properties = new Properties();
            Configuration configuration = getConfig();
            @SuppressWarnings("unchecked")
            Iterator<String> keyIter = configuration.getKeys();

            while (keyIter.hasNext()) {
                String key = keyIter.next();
                Object value = configuration.getProperty(key);
                properties.put(key, value instanceof String || value instanceof List ? configuration.getString(key) : value);
            }
            return properties;
        }

        @Override
        public long getLong(String key) {
            return getConfig().getLong(key);
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return getConfig().getLong(key, defaultValue);
        }

        @Override
        public int getInt(String key) {
            return getConfig().getInt(key);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return getConfig().getInt(key, defaultValue);
        }

        @Override
        public boolean getBoolean(String key) {
            return getBoolean(key, false);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return getConfig().getBoolean(key, defaultValue);
        }

        /**
         * Looks the key up prefixed with the OEM name, then the environment name, then the web app name,
         * and finally falls back to the plain key.
         * @param key property key
         * @param defaultVal value returned when nothing is found
         * @return the first non-blank value found, or the plain key's value or default
         */
        @Override
        public String getProperty(String key, String defaultVal) {
            // For key timeout with OEM name x, env.name prod and web app name shop, the keys tried
            // are x.timeout, prod.timeout, shop.timeout, then timeout. A step is skipped when its
            // name is blank, and a blank value lets the next step run.
            String oemName  = null;
            String contextAwareKey = null;
            String returnVal = null;
            Configuration config = getConfig();
            if(AngelContextFactory.getCurrentContext() != null){
                oemName = AngelContextFactory.getCurrentContext().getOemName();
            }
            //1. Look for OemName context
            if (!StringUtils.isBlank(oemName)) {
                contextAwareKey = new StringBuilder().append(oemName).append(".").append(key).toString();
                returnVal = config.getString(contextAwareKey, null);
            }

            //2. Look into environmental context
            String envName = config.getString("env.name");
            if (StringUtils.isBlank(returnVal) && !StringUtils.isBlank(envName)) {
                contextAwareKey = new StringBuilder().append(envName).append(".").append(key).toString();
                returnVal = config.getString(contextAwareKey, null);
            }

            // 3. Look within the webapp
            String webAppName = (String) ThreadLocalMap.get(Meta.WEB_APP_NAME_TAG());
            if (StringUtils.isBlank(returnVal) && !StringUtils.isBlank(webAppName)) {
                contextAwareKey = new StringBuilder().append(webAppName).append(".").append(key).toString();
                returnVal = config.getString(contextAwareKey, null);
            }

            // 4. Check global application level
            if (StringUtils.isBlank(returnVal)) returnVal = config.getString(key, defaultVal);
            // defaultVal applies only in the last step, so a plain key set to a blank string
            // returns that blank string, not defaultVal.
            return returnVal;
        }

        @Override
        public void setProperty(String propertyName, String propertyValue) {
            getConfig().setProperty(propertyName, propertyValue);
        }

        public Configuration getConfig() { return this.configuration; }
    }


}
