/*
 * Contract for string-keyed configuration: one-time init, loading more properties from a URL,
 * string, list, long, int and boolean lookups with and without defaults, a snapshot of all
 * properties, and writes. MissingResourceException is unchecked, so the throws clauses only
 * document it.
 */
package com.ixdetix.config;

import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;

public interface LegacyConfig {

    void init() throws MissingResourceException;

    void loadProperties(String fullURL) throws MissingResourceException;

    String getProperty(String key);

    String[] getCommaSeparatedProperty(String key);

    List<String> getCommaSeparatedPropertyAsList(String key);

    Properties getSystemPropertiesWithSubstitutions();

    long getLong(String key);

    long getLong(String key, long defaultValue);

    int getInt(String key);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    String getProperty(String key, String defaultVal);

    void setProperty(String propertyName, String propertyValue);
}
