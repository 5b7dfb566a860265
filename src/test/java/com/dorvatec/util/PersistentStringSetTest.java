/*
 * Checks that PersistentStringSet keeps named string sets in a store that a later createInstance
 * reloads, and that it refuses strings longer than 256 characters. It also checks that
 * PersistentSetCache keeps a set in the session, found by name. The first test expects the names
 * colors and other to start empty in that store.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class PersistentStringSetTest {

    @Test
    public void createInstanceStoresTheSetAndSavesSurviveAFreshLoad() throws Exception {
        PersistentStringSet set = PersistentStringSet.createInstance("colors");
        assertEquals("colors", set.getName());
        assertTrue(set.isEmpty());

        assertTrue(set.addAndSave("red"));
        assertTrue(set.addAndSave("green"));
        // A fresh load by the same name equals a plain HashSet of the saved strings, so the set
        // compares as an ordinary Set.
        assertEquals(new HashSet(Arrays.asList("red", "green")), PersistentStringSet.createInstance("colors"));

        assertTrue(set.removeAndSave("red"));
        assertEquals(new HashSet(Arrays.asList("green")), PersistentStringSet.createInstance("colors"));
        assertTrue(PersistentStringSet.createInstance("other").isEmpty());
    }

    @Test
    public void stringsOver256CharsAreRefused() {
        PersistentStringSet set = new PersistentStringSet();
        char[] chars = new char[256];
        Arrays.fill(chars, 'x');
        // Exactly 256 characters is accepted; 257 throws.
        assertTrue(set.add(new String(chars)));
        try {
            set.add(new String(chars) + "x");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void setCacheKeepsTheSetInTheSessionByName() throws Exception {
        MockHttpSession session = new MockHttpSession();
        assertNull(PersistentSetCache.getCache().retrieve(session));
        PersistentStringSet first = PersistentSetCache.getCache().get(session, "cached");
        first.addAndSave("a");
        assertSame(first, PersistentSetCache.getCache().get(session, "cached"));

        PersistentStringSet other = PersistentSetCache.getCache().get(session, "another");
        assertEquals("another", other.getName());
        PersistentStringSet again = PersistentSetCache.getCache().get(session, "cached");
        // After another name was requested, asking for cached again gives a new instance. It is
        // reloaded from the store and holds a, because addAndSave persisted it.
        assertNotSame(first, again);
        assertTrue(again.contains("a"));
    }
}
