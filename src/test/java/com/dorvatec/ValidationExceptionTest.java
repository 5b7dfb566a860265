/*
 * Checks that ValidationException resolves its message through the shared messageSource, replacing
 * a %tag% with the given value. A text that is not found as a key is used as the message
 * unchanged.
 */
package com.dorvatec;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;
import org.springframework.context.support.AbstractMessageSource;

public class ValidationExceptionTest {

    @Test
    public void messageResolvedThroughTheBundleWithTagAndValue() {
        Properties callersMessages = new Properties();
        callersMessages.setProperty("app.badValue", "%field% is not a valid value");
        ((AbstractMessageSource) ServiceLocator.getService("messageSource")).setCommonMessages(callersMessages);

        // "field" names the tag and "abc" is its value, so "%field% is not a valid value" becomes
        // "abc is not a valid value".
        assertEquals("abc is not a valid value", new ValidationException("app.badValue", "field", "abc").getMessage());
        // a key missing from the bundle is its own message
        assertEquals("list was empty", new ValidationException("list was empty").getMessage());
    }
}
