/*
 * Checks Config's reads, typed getters, defaults and precedence. A factory installed before the
 * first read is the one consulted, system properties set before the tests override shipped values,
 * and a value set at run time beats one given at start. Name order runs aFactory first, then
 * aValue, then reads.
 */
package com.dorvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixdetix.config.LegacyConfig;
import com.ixdetix.config.LegacyConfigToCommonsConfigurationAdapterFactory;
import com.ixdetix.config.LegacyConfigurationFactory;

import java.util.Arrays;

import org.apache.commons.configuration.event.ConfigurationListener;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Methods run by name, so the first one runs before any read of the settings. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConfigTest {

    @BeforeClass
    public static void systemPropertyGivenAtStart() {
        // These are set before any test runs so the values count as given at start: maroon should
        // hide the shipped defaultErrorColor, and 8 is later replaced at run time.
        System.setProperty("defaultErrorColor", "maroon");
        System.setProperty("shop.open.hour", "8");
    }

    @Test
    public void aFactorySetBeforeTheFirstReadIsTheOneUsed() {
        LegacyConfigurationFactory shipped = LegacyConfigToCommonsConfigurationAdapterFactory.getInstance();
        boolean[] asked = {false};
        // Delegates each call to the shipped factory and records being asked, so the assertion
        // shows that the first read went through this one.
        Config.getInstance().setConfigFactory(new LegacyConfigurationFactory() {
            public LegacyConfig getConfiguration() {
                asked[0] = true;
                return shipped.getConfiguration();
            }
            public void addConfigurationListener(ConfigurationListener listener) {
                shipped.addConfigurationListener(listener);
            }
            public boolean removeConfigurationListener(ConfigurationListener listener) {
                return shipped.removeConfigurationListener(listener);
            }
        });
        assertEquals("MM/dd/yyyy HH:mm:ss", Config.getProperty("angel.dateFormat"));
        assertTrue(asked[0]);
    }

    @Test
    public void readsTheShippedSettingsWithSystemPropertiesOverridingThem() {
        assertEquals("MM/dd/yyyy HH:mm:ss", Config.getProperty("angel.dateFormat"));
        assertEquals(Arrays.asList("MM/dd/yyyy", "dd/MM/yyyy"), Config.getCommaSeparatedPropertyAsList("date.format"));
        assertEquals("AK", Config.getCommaSeparatedProperty("states.values")[1]);
        assertEquals("maroon", Config.getProperty("defaultErrorColor"));
        assertEquals("green", Config.getSystemPropertiesWithSubstitutions().getProperty("defaultMessageColor"));

        // A missing key gives null, the given default, or false for getBoolean.
        assertNull(Config.getProperty("no.such.key"));
        assertEquals("fallback", Config.getProperty("no.such.key", "fallback"));
        assertEquals(7, Config.getInt("no.such.key", 7));
        assertFalse(Config.getBoolean("no.such.key"));

        Config.setProperty("retries", "3");
        // The stored string 3 is parsed by both the int and the long getters.
        assertEquals(3, Config.getInt("retries"));
        assertEquals(3L, Config.getLong("retries"));
    }

    @Test
    public void aValueSetAtRunTimeOverridesOneGivenAtStart() {
        // The startup value 8 reads as an int until setProperty replaces it.
        assertEquals(8, Config.getInt("shop.open.hour"));
        Config.setProperty("shop.open.hour", "9");
        assertEquals("9", Config.getProperty("shop.open.hour"));
    }
}
