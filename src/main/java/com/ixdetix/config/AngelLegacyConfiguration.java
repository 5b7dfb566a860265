/*
 * Loads application settings from environment variables and a fixed series of properties files,
 * runs an optional file-copy setup step, and then serves string, list, number and boolean lookups.
 * Every lookup goes through a PropertyReader that the constructor picks once: either JVM system
 * properties, or a Properties object filled from the allProps resource bundle. The constructor
 * itself calls init, which loads once per instance under a lock. String lookups try OEM-,
 * environment- and web-app-prefixed keys before the bare key, then expand $name$ references and
 * write the result back. The typed getters read the reader directly and skip both steps.
 */
package com.ixdetix.config;

import com.dorvatec.AngelContextFactory;
import com.dorvatec.Logger;
import com.dorvatec.MessageLocator;
import com.dorvatec.Meta;
import com.dorvatec.util.StreamUtils;
import com.dorvatec.util.StringUtils;
import com.dorvatec.util.ThreadLocalMap;
import com.dorvatec.util.file.FileChangeListener;
import com.dorvatec.util.file.FileChangeMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

@SuppressWarnings({"FieldCanBeLocal"})
public class AngelLegacyConfiguration implements LegacyConfig {
    private static final Logger LOG = Logger
            .getLogger(AngelLegacyConfiguration.class);

    private static final String PROP_FILE_ROOT_LOCATION = System.getProperty("props.root", "file:///Z:/Angel/system/config");
    // properties file name locations
    private static final String PROPERTY_NAME = "propertiesURL";
    private static final String METADATA_NAME = "metadataURL";
    private static final String HTML_PROPERTY_NAME = "htmlURL";
    private static final String BILLMAX_PROPERTIES_NAME = "billmaxpropertiesURL";
    private static final String SCHEDULE_PROPERTIES_NAME = "schedulepropertiesURL";
    private static final String SYSTEM_PROPERTIES_NAME = "systempropertiesURL";
    private static final String OEM_PROPERTIES_NAME = "oemmpropertiesURL";
    private static final String NAVIGATION_PROPERTIES_NAME = "navigationPropertiesURL";
    private static final String SMARTPLAY_PROPERTIES_NAME = "smartPlayPropertiesURL";
    private static final String AREA_CODE_TIME_ZONE_PROPERTIES_NAME = "areaCodeTimeZonePropertiesURL";
    private static final String LOGGER_PROPERTIES_NAME = "loggerPropertiesURL";
    private static final String COUNTRY_CODES_PROPERTIES_NAME = "countryCodeProperties";
    private static final String PASSWORD_PROPERTIES_NAME = "passwordPropertiesURL";
    private static final String REPORTINGMSTR_PROPERTIES_NAME = "reportingmstrPropertiesURL";
    private static final String VBSEMULATOR_PROPERTIES_NAME = "vbsEmulatorPropertiesURL";
    private static final String RDC_PROPERTIES_NAME= "rdcPropertiesURL";
    private static final String RDC_SITE_PROPERTIES_NAME = "rdc.sitePropertiesURL";
    private static final String QUARTZ_PROPERTIES_NAME = "quartz.propertiesURL";
    private static final String BILLING_PROPERTIES_NAME = "billingpropertiesURL";
    // default file name values
    private static final String DEFAULT_PROPERTIES = "/angelbiz.properties";
    private static final String DEFAULT_METADATA = "/metadata.properties";
    private static final String DEFAULT_HTML_PROPERTIES = "/html.properties";
    private static final String DEFAULT_BILLMAX_PROPERTIES = "/billmax.properties";
    private static final String DEFAULT_SCHEDULE_PROPERTIES = "/schedule.properties";
    private static final String DEFAULT_SYSTEM_PROPERTIES = "/system.properties";
    private static final String DEFAULT_OEM_PROPERTIES = "/oem.properties";
    private static final String DEFAULT_NAVIGATION_PROPERTIES = "/navigation.properties";
    private static final String SMART_PLAY_PROPERTIES = "/smartplay.properties";
    private static final String AREA_CODE_TIME_ZONE_PROPERTIES = "/areacode.timezone.properties";
    private static final String LOGGER_PROPERTIES = "/logger.properties";
    private static final String COUNTRY_CODES_PROPERTIES = "/country.codes.properties";
    private static final String PASSWORD_PROPERTIES = "/password.properties";
    private static final String REPORTINGMSTR_PROPERTIES = "/reportingmstr.properties";
    private static final String VBSEMULATOR_PROPERTIES = "/vbsEmulator.properties";
    private static final String DEFAULT_RDC_PROPERTIES = "/rdc.properties";
    private static final String DEFAULT_RDC_SITE_PROPERTIES = "/rdc001.properties";
    private static final String DEFAULT_QUARTZ_PROPERTIES = "/quartz.properties";
    private static final String DEFAULT_BILLING_PROPERTIES = "/billing.properties";
    // Becomes true only after a complete load, so a load that throws leaves it false and a later
    // init call tries again.
    private boolean initFlag = false;

    // Read from the config.reloadSecs system property when the class initializes, and passed
    // unchanged to FileChangeMonitor as the delay argument for each watched file.
    private static final long DELAY_TIME = Long.getLong("config.reloadSecs", 1000L);

    private PropertyReader propertyReader = null;

    // Because init is called here, constructing an instance performs the whole load and can throw
    // MissingResourceException or IllegalArgumentException.
    public AngelLegacyConfiguration() {
        // Read properties from the "allProps" resource bundle instead of system properties when the
        // propertyReader system property names ResourceBundlePropertyReader
        if (ResourceBundlePropertyReader.class.getSimpleName().equals(System.getProperty("propertyReader"))) {
            propertyReader = new ResourceBundlePropertyReader();
        } else {
            propertyReader = new SystemPropertyReader();
        }
        init();
    }

    @Override
    public synchronized void init() throws MissingResourceException {
        if (!this.initFlag) {
            // Runs before the files load for two reasons: with the system property reader, values
            // from the files then overwrite same-named environment variables, and a
            // loadAngelProperties environment variable is seen by the check below.
            loadEnvironmentVariables();
            // Only the exact text false skips the file series. An absent property defaults to
            // true, and any other text, such as FALSE or no, still loads the files.
            if (!String.valueOf(false).equals(System.getProperty("loadAngelProperties", "true"))) {
                // Load each properties file
                loadAngelProperties();
            } else if (propertyReader instanceof ResourceBundlePropertyReader) {
                // Let the bundle reader load its properties without a file location; the system
                // property reader has no file to load then.
                propertyReader.loadProperties("");
            }
            this.initFlag = true;
        }
    }

    /**
     * Load Angel Properties
     */
    private void loadAngelProperties() {
        // Load each Properties File
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_PROPERTIES, getProperty(PROPERTY_NAME, DEFAULT_PROPERTIES));
        // The order matters with the system property reader. Each file merges into the same store,
        // so a key in a later file overrides the same key from an earlier one, and the URL key for
        // each later file can be set by any file already loaded, such as angelbiz.properties just
        // above.
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_SYSTEM_PROPERTIES, getProperty(SYSTEM_PROPERTIES_NAME, DEFAULT_SYSTEM_PROPERTIES));
        // With the bundle reader, each of these calls ignores both locations and copies the whole
        // allProps bundle again.
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_METADATA, getProperty(METADATA_NAME, DEFAULT_METADATA));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_HTML_PROPERTIES, getProperty(HTML_PROPERTY_NAME, DEFAULT_HTML_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_BILLMAX_PROPERTIES, getProperty(BILLMAX_PROPERTIES_NAME, DEFAULT_BILLMAX_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_SCHEDULE_PROPERTIES, getProperty(SCHEDULE_PROPERTIES_NAME, DEFAULT_SCHEDULE_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_NAVIGATION_PROPERTIES, getProperty(NAVIGATION_PROPERTIES_NAME, DEFAULT_NAVIGATION_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, SMART_PLAY_PROPERTIES, getProperty(SMARTPLAY_PROPERTIES_NAME, SMART_PLAY_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_OEM_PROPERTIES, getProperty(OEM_PROPERTIES_NAME, DEFAULT_OEM_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, AREA_CODE_TIME_ZONE_PROPERTIES, getProperty(AREA_CODE_TIME_ZONE_PROPERTIES_NAME, AREA_CODE_TIME_ZONE_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, PASSWORD_PROPERTIES, getProperty(PASSWORD_PROPERTIES_NAME, PASSWORD_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, REPORTINGMSTR_PROPERTIES, getProperty(REPORTINGMSTR_PROPERTIES_NAME, REPORTINGMSTR_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, VBSEMULATOR_PROPERTIES, getProperty(VBSEMULATOR_PROPERTIES_NAME, VBSEMULATOR_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, LOGGER_PROPERTIES, getProperty(LOGGER_PROPERTIES_NAME, LOGGER_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, COUNTRY_CODES_PROPERTIES, getProperty(COUNTRY_CODES_PROPERTIES_NAME, COUNTRY_CODES_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_RDC_PROPERTIES, getProperty(RDC_PROPERTIES_NAME, DEFAULT_RDC_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_RDC_SITE_PROPERTIES, getProperty(RDC_SITE_PROPERTIES_NAME, DEFAULT_RDC_SITE_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_QUARTZ_PROPERTIES, getProperty(QUARTZ_PROPERTIES_NAME, DEFAULT_QUARTZ_PROPERTIES));
        propertyReader.loadProperties(PROP_FILE_ROOT_LOCATION, DEFAULT_BILLING_PROPERTIES, getProperty(BILLING_PROPERTIES_NAME, DEFAULT_BILLING_PROPERTIES));

        // Runs last because the task list and the folder names it reads may come from any of the
        // files above.
        systemSetup();
    }

    // Copies every environment variable into JVM system properties, replacing any existing
    // property of the same name. This happens even when the bundle reader is active, where lookups
    // through the reader do not see these values.
    private void loadEnvironmentVariables() {
        Map<String, String> env = System.getenv();
        Set<String> keys = env.keySet();
        for (String key : keys) {
            System.setProperty(key, env.get(key));
        }
    }

    // Runs the copy tasks named in the comma-separated system.setup.tasks property. For a task t,
    // the source is t.sourceFolder + t.filename and the destination is t.destinationFolder +
    // t.filename, joined with no separator, so the folder values need their own trailing
    // separator; for example, /a/ and x.txt give /a/x.txt.
    private void systemSetup() {
        try {
            String[] tasks = StringUtils.tokenize(getProperty("system.setup.tasks"), ",");
            for (String task : tasks) {
                String sourceFilename = getProperty(task + ".sourceFolder") + getProperty(task + ".filename");
                String destFilename = getProperty(task + ".destinationFolder") + getProperty(task + ".filename");

                String source = StreamUtils.readFromStream(new FileInputStream(sourceFilename));

                File destFile = new File(destFilename);
                String dest = "";
                // A destination that does not exist yet counts as empty content, so it is written
                // unless the source is empty as well.
                if (destFile.exists()) {
                    dest = StreamUtils.readFromStream(new FileInputStream(destFilename));
                }

                if (!dest.equals(source)) {
                    StreamUtils.writeToStream(source, new FileOutputStream(destFilename));
                }
            }

        } catch (IOException e) {
            // The first IOException, such as a missing source file, is printed and ends all
            // remaining tasks because the loop sits inside the try. It does not stop init.
            e.printStackTrace();
        }

    }

    @Override
    public void loadProperties(String fullURL) throws MissingResourceException {
        // Delegates straight to the reader. With the bundle reader, the URL is ignored and the
        // whole bundle is copied again.
        propertyReader.loadProperties(fullURL);
    }

    @Override
    public String getProperty(String key) {
        return getProperty(key, null);
    }

    @Override
    public String[] getCommaSeparatedProperty(String key) {
        // An unset key becomes the empty string, which splits into one empty element rather than
        // an empty array. String.split drops trailing empty strings and does not trim, so a,b,
        // gives two elements, while a, b gives a second element with a leading space.
        return getProperty(key, "").split(",");
    }

    @Override
    public List<String> getCommaSeparatedPropertyAsList(String key) {
        // split never returns null, and it gives length zero only for values made of commas alone,
        // such as a single comma. Each call to getCommaSeparatedProperty repeats the whole lookup.
        if (getCommaSeparatedProperty(key) != null && getCommaSeparatedProperty(key).length > 0) {
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to
            // or remove from it, unlike the empty ArrayList returned below.
            return Arrays.asList(getCommaSeparatedProperty(key));
        }
        return new ArrayList<String>(0);
    }

    @Override
    public long getLong(String key) {
        // Reads the raw value from the reader, skipping the prefixes and $name$ expansion, so an
        // OEM- or environment-prefixed key is never consulted here.
        return Long.parseLong(getNonNullValue(key));
    }

    private String getNonNullValue(String key) {
        String returnVal = propertyReader.getProperty(key);
        // The assertion is checked only when assertions are enabled. Otherwise a missing key
        // passes null on, and parseLong or parseInt then throws NumberFormatException.
        assert (returnVal != null) : MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.noVal", new String[]{String.valueOf(key)});
        return returnVal;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // The default is turned into text and parsed back, so an unset key returns it unchanged. A
        // stored value that is not a plain number, including one with spaces, throws
        // NumberFormatException.
        String returnVal = propertyReader.getPropertyForNonString(key, "" + defaultValue);
        return Long.parseLong(returnVal);
    }

    @Override
    public int getInt(String key) {
        return Integer.parseInt(getNonNullValue(key));
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String returnVal = propertyReader.getPropertyForNonString(key, "" + defaultValue);
        return Integer.parseInt(returnVal);
    }

    @Override
    public boolean getBoolean(String key) {
        // Boolean.valueOf is true only for the text true in any letter case, so an unset key, yes,
        // or 1 all give false.
        String returnVal = propertyReader.getPropertyForNonString(key, String.valueOf(false));
        return Boolean.valueOf(returnVal);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // The default applies only when the key is unset. A stored value other than true in any
        // case gives false even when defaultValue is true.
        String returnVal = propertyReader.getPropertyForNonString(key, "" + defaultValue);
        return Boolean.valueOf(returnVal);
    }

    @Override
    public String getProperty(String key, String defaultVal) {
        // contextAwareKey ends up holding the last key tried, and replaceVariables stores the
        // expanded value under that key.
        String returnVal = "";
        String contextAwareKey = "";

        // env.name is always read from JVM system properties, even when the bundle reader serves
        // the values.
        String envName = System.getProperty("env.name");

        String oemName = "";
        if (AngelContextFactory.getCurrentContext() != null) {
            oemName = AngelContextFactory.getCurrentContext().getOemName();
        }

        // prefer the value prefixed with the current OEM name
        if (!StringUtils.isBlank(oemName)) {
            // With OEM name x, environment prod and key timeout, the lookups run x.timeout, then
            // prod.timeout, then the web-app-prefixed key, then timeout, stopping at the first
            // non-blank value.
            contextAwareKey = oemName + "." + key;
            returnVal = propertyReader.getProperty(contextAwareKey, null);
        }

        // A blank result from the OEM step falls through, so an empty value under a prefixed key
        // does not hide a later match.
        if (StringUtils.isBlank(returnVal) && !StringUtils.isBlank(envName)) {
            contextAwareKey = envName + "." + key;
            returnVal = propertyReader.getProperty(contextAwareKey, null);
        }

        // then the value prefixed with the web app name of this thread
        String webAppName = (String) ThreadLocalMap.get(Meta.WEB_APP_NAME_TAG());
        // The web app name comes from a per-thread map, so the same key can resolve differently on
        // different threads.
        if (StringUtils.isBlank(returnVal) && !StringUtils.isBlank(webAppName)) {
            contextAwareKey = webAppName + "." + key;
            returnVal = propertyReader.getProperty(contextAwareKey, null);
        }

        // defaultVal applies only at this bare-key step. Because replaceVariables runs on the
        // default too, a default containing $ is expanded and then stored under the bare key.
        if (StringUtils.isBlank(returnVal)) {
            contextAwareKey = key;
            returnVal = propertyReader.getProperty(contextAwareKey, defaultVal);
        }

        // replace any values like $propName$ with the value of propName
        return replaceVariables(contextAwareKey, returnVal);
    }

    // Keys come from the active reader: JVM system properties, or the bundle. Each value goes
    // through getProperty, so prefixes and substitution apply and substituted values are written
    // back.
    @Override
    public Properties getSystemPropertiesWithSubstitutions() {
        Properties props = new Properties();
        for (Object e : propertyReader.getAllPropertyNames()) {
            String key = (String) e;
            // For example, with env.name set to prod, the entry for timeout holds the value of
            // prod.timeout whenever that value is non-blank.
            props.put(key, getProperty(key));
        }
        return props;
    }

    /**
     * Replace propertyNames enclosed in $'s with the appriprate property
     */
    private String replaceVariables(String key, String str) {
        // Values with no $ are returned unchanged and are not written back.
        if (str == null || str.indexOf("$") == -1) {
            return str;
        }

        String[] tokenizedList = StringUtils.tokenize(str, "$");
        String returnString = "";
        for (int i = 0; i < tokenizedList.length; i++) {
            String s = tokenizedList[i];
            if ((i % 2) == 1) {
                if (i < (tokenizedList.length - 1)) {
                    // getProperty runs the prefixed lookup and expansion again, so a referenced
                    // value can itself contain $name$ references.
                    s = getProperty(s);
                } else {
                    s = "$" + s;
                }
            }
            returnString += s;
        }

        // Writing the expanded text back means later lookups of this key find no $ and skip
        // expansion, so a later change to a referenced property does not reach a value already
        // expanded. With the system reader, a reload of the key's file restores the raw text.
        propertyReader.setProperty(key, returnString);
        return returnString;
    }

    @Override
    public void setProperty(String propertyName, String propertyValue) {
        // Writes the bare key only. With the system reader, this sets a JVM-wide system property
        // that any code in the process sees.
        propertyReader.setProperty(propertyName, propertyValue);
    }

    // The two backing stores. getPropertyForNonString serves the typed getters that take defaults,
    // and the three-argument loadProperties serves the file series in init.
    private interface PropertyReader {
        Set<Object> getAllPropertyNames();

        String getProperty(String propertyName);

        String getProperty(String key, String defaultValue);

        String getPropertyForNonString(String key, String defaultValue);

        void setProperty(String propertyName, String value);

        void loadProperties(String fullURL);

        void loadProperties(String rootFolder, String filename, String fileLocationFromProps);
    }

    // Keeps all values in System.getProperties(), so every instance and any other code in the JVM
    // share one store. Loaded files are merged into it, and files read from disk are watched for
    // changes.
    private static class SystemPropertyReader implements PropertyReader {
        @Override
        public String getProperty(String key, String defaultValue) {
            return System.getProperty(key, defaultValue);
        }

        @Override
        public Set<Object> getAllPropertyNames() {
            return System.getProperties().keySet();
        }

        @Override
        public String getProperty(String propertyName) {
            return System.getProperties().getProperty(propertyName);
        }

        @Override
        public String getPropertyForNonString(String key, String defaultValue) {
            return getProperty(key, defaultValue);
        }

        @Override
        public void setProperty(String propertyName, String value) {
            System.getProperties().setProperty(propertyName, value);
        }

        @Override
        public void loadProperties(String rootFolder, String propFileName, String fileLocationFromProps) {
            // Tries the file name under META-INF on the classpath first, then root plus file name
            // as a URL, then the location from properties, the last only if the root URL is
            // malformed. A classpath copy is loaded once and not watched; a disk file is watched.
            String fullURLString = "META-INF" + propFileName;
            try {
                InputStream inputStream = getClass().getClassLoader().getResourceAsStream(fullURLString);
                if (inputStream != null) {
                    String msg = MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.loadingFrmMETA", new String[]{String.valueOf(fullURLString)});
                    LOG.info(msg);
                    loadProperties(inputStream, fullURLString);
                } else {
                    LOG.info(fullURLString + " could not be loaded, trying " + rootFolder + propFileName);
                    fullURLString = rootFolder + propFileName;
                    URL resourceUrl;
                    try {
                        resourceUrl = new URL(fullURLString);
                    } catch (MalformedURLException e) {
                        // didn't load file so far... see if it's in system properties
                        LOG.info(fullURLString + " could not be loaded either, trying " + fileLocationFromProps);
                        // A malformed value here is caught below and reported with the root-based
                        // URL text, because fullURLString is not updated.
                        resourceUrl = new URL(fileLocationFromProps);
                    }
                    String fileName = resourceUrl.getFile();
                    File file = new File(fileName);
                    loadProperties(file);
                    listenToChanges(file);
                }
            } catch (FileNotFoundException e) {
                throw new IllegalArgumentException(MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.askloadBadurl1", new String[]{String.valueOf(fullURLString)}));
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.askloadBadurl2", new String[]{String.valueOf(fullURLString)}));
            }
        }

        @Override
        public void loadProperties(String fullURLString) {
            try {
                // A classpath resource of that name takes precedence over reading the text as a
                // URL. Either way, only the path part is opened as a file on disk, so the resource
                // has to be a plain file.
                URL resourceUrl = getClass().getClassLoader().getResource(fullURLString);
                if (resourceUrl == null)
                    resourceUrl = new URL(fullURLString);
                String fileName = resourceUrl.getFile();
                File file = new File(fileName);
                loadProperties(file);
                listenToChanges(file);
            } catch (FileNotFoundException e) {
                throw new IllegalArgumentException(MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.askloadBadurl3", new String[]{String.valueOf(fullURLString)}));
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.askloadBadurl4", new String[]{String.valueOf(fullURLString)}));
            }
        }

        private void loadProperties(File file) throws MissingResourceException {
            try {
                InputStream is = new FileInputStream(file);
                loadProperties(is, file.getPath());
            }
            catch (Exception e) {
                // Any failure, including a missing file, becomes an unchecked
                // MissingResourceException naming the file path.
                throw new MissingResourceException(MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.errldngSysProp1", new String[]{String.valueOf(e.getMessage())}), "com.dorvatec.Config", file.getPath());
            }
        }

        private void loadProperties(InputStream is, String propFilePath) throws MissingResourceException {
            LOG.info("Loading properties from " + propFilePath);
            try {
                // Merges into the existing store: keys in the file replace current values, and
                // keys removed from the file keep their previous values after a reload.
                System.getProperties().load(is);
                is.close();
            }
            catch (IOException e) {
                throw new MissingResourceException(MessageLocator.getMessage("com.ixdetix.config.AngelLegacyConfiguration.errldngSysProp2", new String[]{String.valueOf(e.getMessage())}), "com.dorvatec.Config", propFilePath);
            }
        }

        private void listenToChanges(File file) throws FileNotFoundException {
            // reload the file whenever it changes, unless disabled
            if (!Boolean.getBoolean("dontReloadConfig")) {
                FileChangeMonitor.getInstance().addListener(new FileChangeListener() {
                    @Override
                    public void fileChanged(String s) {
                        // The reported path is merged again through loadProperties(File), so an
                        // unreadable file throws MissingResourceException inside this callback.
                        SystemPropertyReader.this.loadProperties(new File(s));
                    }
                }, file.getPath(), DELAY_TIME);
            }
        }
    }

    // Keeps values in its own Properties object, filled only from the allProps bundle. Nothing is
    // read from files or watched, and environment variables copied into system properties are not
    // visible through it.
    private static class ResourceBundlePropertyReader implements PropertyReader {

        Properties properties = new Properties();

        public Set<Object> getAllPropertyNames() {
            return properties.keySet();
        }

        public String getProperty(String propertyName) {
            return properties.getProperty(propertyName);
        }

        public String getProperty(String propertyName, String defaultValue) {
            return properties.getProperty(propertyName, defaultValue);
        }

        public String getPropertyForNonString(String propertyName, String defaultValue) {
            return properties.getProperty(propertyName, defaultValue);
        }

        /**
         * Irrelevant implementation for ResourceBundle property reader - included for the sake of keeping
         * implementation of PropertyReader interface
         */
        public void loadProperties(String rootFolder, String propFileName, String fileLocationFromProps) {
            // Both locations are ignored, because the one-argument form also ignores its argument.
            loadProperties(fileLocationFromProps);
        }

        public void loadProperties(String url) {
            // read from resources.
            ResourceBundle resourceBundle = ResourceBundle.getBundle("allProps");
            // ResourceBundle.getBundle throws MissingResourceException when no allProps bundle is
            // found. Each load copies every key, overwriting values set earlier, including
            // expanded values stored by replaceVariables.
            Enumeration enumeration = resourceBundle.getKeys();
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                String value = resourceBundle.getString(key);
                properties.setProperty(key, value);
            }
        }

        public void setProperty(String propertyName, String value) {
            properties.setProperty(propertyName, value);
        }
    }
}
