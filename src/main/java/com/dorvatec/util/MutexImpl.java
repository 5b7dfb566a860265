/*
 * Forwards each lock call to a Mutex fetched once from ServiceLocator under
 * "MutexImplementor.class", so the implementation stays fixed for each instance.
 */
package com.dorvatec.util;

import com.dorvatec.ServiceLocator;
import com.dorvatec.ValidationException;

public class MutexImpl implements Mutex {

    private Mutex mutexImplementor;

    public MutexImpl() {
        mutexImplementor = (Mutex) ServiceLocator.getService("MutexImplementor.class");
    }

    public void acquireLock(String fqn) throws ValidationException{
        mutexImplementor.acquireLock(fqn);
    }

    public void releaseLock(String fqn) throws ValidationException{
        mutexImplementor.releaseLock(fqn);
    }
}
