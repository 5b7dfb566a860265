/*
 * Tries a fixed list of instantiators in order and returns the first non-null service. An
 * instantiator that throws is logged and skipped, and the next one is tried. If none yields a
 * service, a RuntimeException with a localized message is thrown.
 */
package com.dorvatec;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChainedInstantiator implements ClassInstantiator {
    private static final Logger LOG = Logger.getLogger(ChainedInstantiator.class);
    private List<ClassInstantiator> classInstaniators;

    public ChainedInstantiator(List<ClassInstantiator> classInstaniators) {
        // The read-only wrapper is a view, so later changes to the list passed in still show
        // through it.
        this.classInstaniators = Collections.unmodifiableList(classInstaniators);
    }
    
    public <O>O getService(String serviceName) {
        Object service = null;
        Iterator<ClassInstantiator> classInstantiatorIterator = classInstaniators.iterator();
        while (classInstantiatorIterator.hasNext() && service==null) {
            ClassInstantiator classInstantiator = classInstantiatorIterator.next();
            LOG.debug("Looking up: %s in %s ", serviceName, classInstantiator);
            try {
                service = classInstantiator.getService(serviceName);
            } catch (Exception e) {
                LOG.warn("Error instantiating:" + serviceName + " with: " + classInstantiator, e);
            }
        }
        
        if (service == null) {
            // String.valueOf turns a null service name into the text null in the message.
            throw new RuntimeException(MessageLocator.getMessage("com.dorvatec.ChainedInstantiator.unblTofind", new String[] { String.valueOf(serviceName) }));
        } else {
            return (O) service;
        }
    }

}
