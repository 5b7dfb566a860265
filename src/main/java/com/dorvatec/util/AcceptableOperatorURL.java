/*
 * Lazily created single AcceptableURL whose allow list is read from the file named by the
 * acceptable.operator.urls.file config property.
 */
package com.dorvatec.util;

import com.dorvatec.Config;

public class AcceptableOperatorURL extends AcceptableURL {

    private static AcceptableOperatorURL acceptableURLInstance = null;

    public static AcceptableOperatorURL getInstance() {
        if ( acceptableURLInstance == null) {
            acceptableURLInstance = new AcceptableOperatorURL();
        }
        return acceptableURLInstance;
    }

    protected void initialize() {
        String urlsFile = Config.getProperty("acceptable.operator.urls.file");
        super.initialize(urlsFile);
    }
}
