package com.dorvatec;

import com.ixdetix.config.AngelLegacyConfigurationFactory;
import com.ixdetix.config.LegacyConfig;
import com.ixdetix.config.LegacyConfigToCommonsConfigurationAdapterFactory;
import com.ixdetix.config.LegacyConfigurationFactory;

import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.configuration.event.ConfigurationEvent;
import org.apache.commons.configuration.event.ConfigurationListener;

/**
 * Application Configuration utility that can be used to retrieve properties
 * from the application configuration.
 */
@SuppressWarnings("unchecked")
public class Config implements ConfigurationListener {

    private static final Logger LOG = Logger.getLogger(Config.class);
    private static final Config instance = new Config();
    
    /**
     * Get the singleton instance for Configuration.
     * 
     * @return the singleton <code>Config</code> instance.
     */
    public static Config getInstance() {
        return instance;
    }

    private Config() {

    }

    private LegacyConfigurationFactory configFactory;

    public synchronized void setConfigFactory(LegacyConfigurationFactory configFactory) {
        if (this.configFactory != null) {
            this.configFactory.removeConfigurationListener(this);
        }
        configFactory.addConfigurationListener(this);
        this.configFactory = configFactory;
    }

    private final AtomicReference<LegacyConfig> configurationRef = new AtomicReference<LegacyConfig>();
    
    private static LegacyConfig getInstanceConfiguration() {
        return instance.getConfiguration();
    }
    
    private synchronized LegacyConfig getConfiguration() {
        if (configurationRef.get() ==null) {
            LegacyConfigurationFactory configFactory = this.configFactory;
            if (configFactory == null) {
                LOG.warn("Didn't set the factory explicity, going to see if we should use the legacy, or use commons config");
                boolean shouldUseLegacy = Boolean.getBoolean("angel.useLegacyConfig");
                configFactory = shouldUseLegacy ? AngelLegacyConfigurationFactory.getInstance() : LegacyConfigToCommonsConfigurationAdapterFactory.getInstance();
                setConfigFactory(configFactory);
            }
            configurationRef.set(configFactory.getConfiguration());
            LOG.info("Creating configuration with:" +  configFactory);
        }
        return configurationRef.get();
    }



    /**
     * Initializes the underlying configuration.
     * 
     * @throws MissingResourceException 
     */
    public static void init() throws MissingResourceException {
       getInstanceConfiguration().init();
    }
    
    /**
     * Loads properties from the properties file at the given url and appends it
     * to the application properties.
     * 
     * @param fullURL
     *            the url of the property file to load.
     * @throws MissingResourceException 
     */
    public static void loadProperties(String fullURL) throws MissingResourceException
    {
       getInstanceConfiguration().loadProperties(fullURL);
    }
    /**
     * Get the value of the property specified based on the property name.
     * @param key a string representing the name of the property.
     * @return string representing the value of the given property, or the
     * configuration's result for a <code>null</code> default.
     */
    public static String getProperty(String key)
    {
        return getProperty(key,null);
    }

    /**
     * @param key the name of a property whose value is a comma separated values
     * @return <code>String[]</code> each element represents a token of the property value
     */
    public static String[] getCommaSeparatedProperty(String key) {
        return  getInstanceConfiguration().getCommaSeparatedProperty(key);
    }

    /**
     * @param key the name of a property whose value is a comma separated values
     * @return List<String> splitting of "," seperated values.
     */
    public static List<String> getCommaSeparatedPropertyAsList(String key) {
        return getInstanceConfiguration().getCommaSeparatedPropertyAsList(key);
    }

    /**
     * Returns the long value for the property identified by the
     * key.
     * 
     * @param key the name whose property is being requested
     * @return a long value containing the configured property
     */
    public static long getLong(String key) {
        return getInstanceConfiguration().getLong(key);
    }

    /**
     * Returns the long value for the property identified by the
     * key.
     * 
     * @param key the name whose property is being requested
     * @param defaultValue default value to return when the property doesn't exist
     * @return a long value containing the configured property
     */
    public static long getLong(String key, long defaultValue) {
        return getInstanceConfiguration().getLong(key, defaultValue);
    }
    
    
    /**
     * Returns the int value for the property identified by the
     * key.
     * 
     * @param key the name whose property is being requested
     * @return a int value containing the configured property
     */
    public static int getInt(String key) {
        return getInstanceConfiguration().getInt(key);
    }

    
    /**
     * Returns the int value for the property identified by the
     * key.
     * 
     * @param key the name whose property is being requested
     * @param defaultValue default value to return when the property doesn't exist
     * @return a int value containing the configured property
     */
    public static int getInt(String key, int defaultValue) {
        return getInstanceConfiguration().getInt(key, defaultValue);
    }

    
    
    /**
     * Returns the boolean value (true or false) for the property identified by the
     * key.
     * 
     * @param key the name whose property value is being requested
     * @return boolean containing the configured property
     */
    public static boolean getBoolean(String key) {
        return getInstanceConfiguration().getBoolean(key);
    }

    
    /**
     * Returns the boolean value (true or false) for the property identified by the
     * key.
     * 
     * @param key the name whose property value is being requested
     * @param defaultValue the default value for a property that does not exist
     * @return boolean containing the configured property.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstanceConfiguration().getBoolean(key, defaultValue);
    }
    
    
    /**
     * Retrieves the property value for a given property.
     * @param key a string representing the property name.
     * @param defaultVal  default value to return when the property doesn't exist
     * @return string representing the value of the given property.
     */
    public static String getProperty(String key, String defaultVal)
    {
        return  getInstanceConfiguration().getProperty(key, defaultVal);
    }

    
    /**
     * Returns the java system properties with templates substitutions.
     * 
     * @return Properties for java system
     */
    public static Properties getSystemPropertiesWithSubstitutions() {
        return getInstanceConfiguration().getSystemPropertiesWithSubstitutions();
    }

    
    
    /**
     * Sets the value of the specified property.
     * 
     * @param propertyName name of the property to set
     * @param propertyValue value of the specified property
     */
    public static void setProperty(String propertyName, String propertyValue)
    {
       getInstanceConfiguration().setProperty(propertyName, propertyValue);
    }
    
    public void configurationChanged(ConfigurationEvent event) {
        LOG.debug(">>> configurationChanged (%s)", event);
        configurationRef.set(configFactory.getConfiguration());
        LOG.debug("<<< configurationChanged");
    }  

}
