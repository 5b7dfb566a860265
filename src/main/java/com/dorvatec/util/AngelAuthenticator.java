/*
 * Answers java.net authentication requests with the Billmax.user and Billmax.password config
 * properties, read again on each request.
 */
package com.dorvatec.util;

import com.dorvatec.Config;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class AngelAuthenticator extends Authenticator {
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(Config.getProperty("Billmax.user"),Config.getProperty("Billmax.password").toCharArray());
    }
}
