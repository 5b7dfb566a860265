/*
 * Checks that AngelAuthenticator, installed as the JVM's default Authenticator, answers a password
 * request with the user and password held in settings.
 */
package com.dorvatec.util;

import static org.junit.Assert.assertEquals;

import com.dorvatec.Config;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import org.junit.Test;

public class AngelAuthenticatorTest {

    @Test
    public void answersWithTheUserAndPasswordFromSettings() {
        Config.setProperty("Billmax.user", "billing");
        Config.setProperty("Billmax.password", "s3cret");
        // requestPasswordAuthentication goes through the default authenticator, so the one under
        // test must be installed first.
        Authenticator.setDefault(new AngelAuthenticator());
        try {
            PasswordAuthentication credentials = Authenticator.requestPasswordAuthentication(
                    "localhost", null, 80, "http", "realm", "basic");
            assertEquals("billing", credentials.getUserName());
            assertEquals("s3cret", new String(credentials.getPassword()));
        } finally {
            // Resetting the default in finally keeps this authenticator from answering requests in
            // other tests.
            Authenticator.setDefault(null);
        }
    }
}
