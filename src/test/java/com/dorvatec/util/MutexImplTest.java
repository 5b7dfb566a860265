/*
 * Checks that MutexImpl creates the Mutex class named by the MutexImplementor.class setting and
 * passes each acquire and release call on to it, in order.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import com.dorvatec.Config;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MutexImplTest {

    /**
     * Static so the test can read what any RecordingMutex instance recorded, since the test never
     * holds the instance MutexImpl uses.
     */
    static final List<String> calls = new ArrayList<String>();

    public static class RecordingMutex implements Mutex {
        public void acquireLock(String fqn) {
            calls.add("acquire " + fqn);
        }

        public void releaseLock(String fqn) {
            calls.add("release " + fqn);
        }
    }

    @Test
    public void locksGoToTheRegisteredImplementor() throws Exception {
        Config.setProperty("MutexImplementor.class", RecordingMutex.class.getName());
        Mutex mutex = new MutexImpl();
        mutex.acquireLock("/orders/7");
        mutex.releaseLock("/orders/7");
        assertEquals("[acquire /orders/7, release /orders/7]", calls.toString());
    }
}
