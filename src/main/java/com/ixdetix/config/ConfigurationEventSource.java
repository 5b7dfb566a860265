package com.ixdetix.config;

import org.apache.commons.configuration.event.ConfigurationListener;

/**
 * Something that tells configuration listeners of changes.
 */
public interface ConfigurationEventSource {

    void addConfigurationListener(ConfigurationListener configurationListener);

    boolean removeConfigurationListener(ConfigurationListener configurationListener);
}
