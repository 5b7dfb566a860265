/*
 * Locking contract whose acquire and release calls are keyed by a string.
 */
package com.dorvatec.util;

import com.dorvatec.ValidationException;

public interface Mutex {
    void acquireLock(String fqn) throws ValidationException;
    void releaseLock(String fqn) throws ValidationException;
}
