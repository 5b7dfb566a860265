/*
 * Turns a symbolic service name into a class name through Config, then builds the service by
 * reflection with its no-argument constructor. When the property is blank or missing, a warning is
 * logged and the trimmed service name itself is used as the class name.
 */
package com.dorvatec;

import com.dorvatec.util.ExceptionUtils;
import com.dorvatec.util.StringUtils;

import java.util.MissingResourceException;

class AngelServiceClassInstantiator implements ClassInstantiator {
    private static final Logger LOG = Logger.getLogger(AngelServiceClassInstantiator.class);


    public <O>O getService(String serviceName) {
        String name =  getServiceName(serviceName);
        try {
            // Any failure, from class lookup to construction, is rethrown as
            // MissingResourceException, carrying the cause's message and stack trace, its class
            // name and the service name.
            return (O) Class.forName(name).newInstance();
        } catch (Exception originalException) {
            throw new MissingResourceException(
                    "Error creating:" + serviceName + ":" + originalException.getMessage() + ":" + ExceptionUtils.getStackTrace(originalException),
                    originalException.getClass().getName(), serviceName);
        }
    }
    
    private String getServiceName(String serviceName) {
        String name = Config.getProperty(serviceName);
        if (StringUtils.isBlank(name) ) {
            LOG.warn("Property " + serviceName  + " was not found.");
            return serviceName.trim();
        } else {
            name = name.trim();
            return name;
        }
    }
}
