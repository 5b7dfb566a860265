/*
 * Checks the lookup order of ServiceLocator.getService. A Spring bean with the given name comes
 * first. Next is a class named in the setting keyed by the service name, then the name itself as a
 * class name. The last case fails with a message taken from the bundle.
 */
package com.dorvatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.junit.Test;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

public class ServiceLocatorTest {

    public static class Greeter {
        public String toString() { return "hello"; }
    }

    @Test
    public void springFirstThenTheClassNamedInSettingsThenTheNameItself() {
        assertTrue(ServiceLocator.getService("messageSource") instanceof ReloadableResourceBundleMessageSource);

        // The surrounding spaces show that the setting's value is trimmed before loading; the $
        // names the nested class.
        Config.setProperty("Greeter.class", " com.dorvatec.ServiceLocatorTest$Greeter ");
        // The Class form finds the setting keyed by the simple name plus ".class", set just above.
        assertEquals("hello", ServiceLocator.getService(Greeter.class).toString());
        assertTrue(ServiceLocator.getService("java.util.ArrayList") instanceof ArrayList);

        try {
            // No bean, no setting and no such class, so the lookup throws.
            ServiceLocator.getService("NoSuchService.class");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Unable to find the service NoSuchService.class", e.getMessage());
        }
    }
}
