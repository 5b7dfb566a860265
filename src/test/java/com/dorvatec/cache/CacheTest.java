package com.dorvatec.cache;

import static org.junit.Assert.*;

import com.dorvatec.Config;
import com.dorvatec.stubs.StandInJBossServer;

import java.util.HashMap;
import java.util.Map;

import org.jboss.cache.CacheException;
import org.junit.BeforeClass;
import org.junit.Test;

public class CacheTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInJBossServer.startWithTreeCache("AngelCache");
    }

    @Test
    public void plainValues() throws Exception {
        Config.setProperty("multipleEars.deploy", "false");
        exercise(CacheFactory.getCache("AngelCache"), "plain");
    }

    @Test
    public void marshalledValuesForMultipleEars() throws Exception {
        Config.setProperty("multipleEars.deploy", "true");
        exercise(CacheFactory.getCache("AngelCache"), "ears");
        try {
            // A bare java.lang.Object cannot be marshalled, so this put is expected to fail with a
            // CacheException.
            CacheFactory.getCache("AngelCache").put("ears", "bad", new Object());
            fail();
        } catch (CacheException e) {
            assertEquals("Failed to marshal an object of class java.lang.Object for the cache", e.getMessage());
        }
    }

    private void exercise(Cache cache, String top) throws CacheException {
        cache.put(top + "/users/ann", "age", 31);
        cache.put(top + "/users/ann", "town", "Oslo");
        cache.put(top + "/users/bob", "age", 40);
        assertEquals(Integer.valueOf(31), cache.get(top + "/users/ann", "age"));
        assertNull(cache.get(top + "/users/none", "age"));

        Map<String, Object> ann = new HashMap<String, Object>();
        ann.put("age", 31);
        ann.put("town", "Oslo");
        assertEquals(ann, cache.getDataMap(top + "/users/ann"));
        Map<String, Object> ages = new HashMap<String, Object>();
        ages.put("ann", 31);
        ages.put("bob", 40);
        // Given a key, getDataMap collects that key from each child node, mapped by child name:
        // ann to 31 and bob to 40.
        assertEquals(ages, cache.getDataMap(top + "/users", "age"));
        // getAllValues returns the same values without names; only their count and membership are
        // checked, not their order.
        assertEquals(2, cache.getAllValues(top + "/users", "age").size());
        assertTrue(cache.getAllValues(top + "/users", "age").containsAll(ages.values()));
        assertTrue(cache.getRoot().getChildren().containsKey(top));
        // The node count is taken before removals. Removing one key keeps the node, and removing
        // bob's node lowers the count by exactly one.
        int nodes = cache.getNodeNumber();

        cache.remove(top + "/users/ann", "town");
        assertNull(cache.get(top + "/users/ann", "town"));
        cache.remove(top + "/users/bob");
        assertEquals(nodes - 1, cache.getNodeNumber());
        // A removed node reads back as an empty map, not null.
        assertTrue(cache.getDataMap(top + "/users/bob").isEmpty());
    }
}
