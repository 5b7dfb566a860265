/*
 * Unchecked exception AngelTimer throws when a task is not an AngelTimerTask.
 */
package com.dorvatec.timer;

public class UnsupportedTimerTaskException extends RuntimeException{
    public UnsupportedTimerTaskException(String message) {
        super(message);
    }
}
