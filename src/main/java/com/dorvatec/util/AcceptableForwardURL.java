/*
 * Lazily created single AcceptableURL whose allow list is read from the file named by the
 * acceptable.forward.urls.file config property.
 */
package com.dorvatec.util;

import com.dorvatec.Config;

public class AcceptableForwardURL extends AcceptableURL {

    private static AcceptableForwardURL acceptableURLInstance = null;

    public static AcceptableForwardURL getInstance() {
        if ( acceptableURLInstance == null) {
            acceptableURLInstance = new AcceptableForwardURL();
        }
        return acceptableURLInstance;
    }

    protected void initialize() {
        String urlsFile = Config.getProperty("acceptable.forward.urls.file");
        super.initialize(urlsFile);
    }
}
