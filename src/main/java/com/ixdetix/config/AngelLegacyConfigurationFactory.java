/*
 * Hands out one shared AngelLegacyConfiguration built when this class initializes, so the whole
 * configuration load runs at that moment, and an unchecked failure there surfaces as
 * ExceptionInInitializerError. Listener registration is not supported: adding only logs a warning,
 * and removing reports false.
 */
package com.ixdetix.config;

import com.dorvatec.Logger;

import org.apache.commons.configuration.event.ConfigurationListener;

public class AngelLegacyConfigurationFactory implements LegacyConfigurationFactory {

	private static final Logger LOG = Logger.getLogger(AngelLegacyConfigurationFactory.class);

	private static AngelLegacyConfigurationFactory instance = new AngelLegacyConfigurationFactory();

	public static AngelLegacyConfigurationFactory getInstance() {
		return instance;
	}

	private AngelLegacyConfigurationFactory() {
	}

	private AngelLegacyConfiguration config = new AngelLegacyConfiguration();

	@Override
	public LegacyConfig getConfiguration() {
		return config;
	}

	@Override
	public void addConfigurationListener(ConfigurationListener configurationListener) {
		LOG.warn("Calling add listener on somethign that just doesn't support it");
	}

	@Override
	public boolean removeConfigurationListener(ConfigurationListener configurationListener) {
		return false;
	}
}
