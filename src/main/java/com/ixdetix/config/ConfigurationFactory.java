package com.ixdetix.config;

import java.net.URL;

import org.apache.commons.configuration.Configuration;

/**
 * Builds and serves the configuration that a bootstrap file describes.
 */
public interface ConfigurationFactory {

    Configuration getConfiguration(URL bootstrapURL);

    void forceReload(URL bootstrapURL);
}
