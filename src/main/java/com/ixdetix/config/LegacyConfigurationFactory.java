package com.ixdetix.config;

/**
 * Factory returning the LegacyConfig compatibility object.
 */
public interface LegacyConfigurationFactory extends ConfigurationEventSource {
  /**
   * Event type fired by setConfigurationFactory after the factory has been replaced.
   */
  public static final int CONFIG_CHANGED = 101;

  /**
   * Gets the LegacyConfig instance associated with this LegacyConfigurationFactory instance.
   *
   * @return LegacyConfig instance
   */
  public LegacyConfig getConfiguration();

}
