/*
 * Exercises MessageLocator against the messageSource bean. Bundle text takes positional
 * parameters. An unknown key yields the given default, or the key itself when no default is given.
 * %tag% placeholders are replaced by name, either from one tag and value pair or from a map.
 */
package com.dorvatec;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.springframework.context.support.AbstractMessageSource;

public class MessageLocatorTest {

    @Test
    public void bundleTextWithParametersAndDefaultsForMissingKeys() {
        assertEquals("Unable to find the service Mailer.class",
                MessageLocator.getMessage("com.dorvatec.ChainedInstantiator.unblTofind", new Object[] {"Mailer.class"}));
        assertEquals("No configurationBootstrap.xml found on the classpath",
                MessageLocator.getMessage("com.ixdetix.config.LegacyConfigToCommonsConfigurationAdapterFactory.noCnfgbootstrapFile"));
        assertEquals("not there", MessageLocator.getInternationalizedMessage("no.such.key", "not there", null));
        assertEquals("no.such.key", MessageLocator.getMessage("no.such.key"));
    }

    @Test
    public void tagAndMapFormsReplacePercentTags() {
        Properties callersMessages = new Properties();
        callersMessages.setProperty("app.order", "Order %id% for %name% is %state%");
        ((AbstractMessageSource) ServiceLocator.getService("messageSource")).setCommonMessages(callersMessages);

        // Only %id% is named, so the other two tags stay as written.
        assertEquals("Order 42 for %name% is %state%", MessageLocator.getMessage("app.order", "id", "42"));
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("id", "42");
        data.put("name", "Ann");
        data.put("state", "");
        // a blank argument leaves its tag in place
        assertEquals("Order 42 for Ann is %state%", MessageLocator.getMessage("app.order", data));
    }
}
