/*
 * Switches configuration to its legacy path with the resource-bundle property reader, then checks
 * that Config serves bundle values and not JVM system properties.
 */
package com.ixdetix.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvatec.Config;

import org.junit.BeforeClass;
import org.junit.Test;

public class AngelLegacyConfigurationBundleTest {

    @BeforeClass
    public static void legacyPathReadingTheAllPropsBundle() {
        // Set in @BeforeClass so both properties are in place before any Config lookup in this
        // class.
        System.setProperty("angel.useLegacyConfig", "true");
        System.setProperty("propertyReader", "ResourceBundlePropertyReader");
    }

    @Test
    public void readsTheBundleOnlyAndSubstitutes() {
        assertEquals("hello from angel", Config.getProperty("bundle.greeting"));
        // java.version is a standard JVM system property, so null here shows that system
        // properties are not merged in.
        assertNull(Config.getProperty("java.version"));
        assertEquals("hello from angel", Config.getSystemPropertiesWithSubstitutions().getProperty("bundle.greeting"));
    }
}
