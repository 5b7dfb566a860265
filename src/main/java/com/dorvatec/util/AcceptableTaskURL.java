/*
 * Lazily created single AcceptableURL whose allow list is read from the file named by the
 * acceptable.task.urls.file config property.
 */
package com.dorvatec.util;

import com.dorvatec.Config;

public class AcceptableTaskURL extends AcceptableURL {

    private static AcceptableTaskURL acceptableURLInstance = null;

    public static AcceptableTaskURL getInstance() {
        if ( acceptableURLInstance == null) {
            acceptableURLInstance = new AcceptableTaskURL();
        }
        return acceptableURLInstance;
    }

    protected void initialize() {
        String urlsFile = Config.getProperty("acceptable.task.urls.file");
        super.initialize(urlsFile);
    }
}
