/*
 * Checks that nested prefix adapters build their keys into the wrapped map, and that
 * JavaReflectionUtils names a method from the current call stack.
 */
package com.ixdetix.util;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** B15: prefixed and plain map adapters; the caller's method name from the stack. */
public class MapAdaptersAndReflectionTest {

    @Test
    public void prefixesReachTheInnerMap() {
        Map<Object, Object> map = new HashMap<Object, Object>();
        SimpleMap plain = new MapToSimpleMapAdapter(map);
        // The outer prefix is added after the inner one, so key sku becomes item + 7 + sku, that
        // is item7sku.
        SimpleMap item7 = new MapPrefixAdapater(new MapPrefixAdapater(plain, "item"), 7);
        item7.put("sku", "a");
        assertEquals("a", map.get("item7sku"));
        assertEquals("a", item7.get("sku"));
        assertTrue(item7.contains("sku"));
        assertFalse(item7.contains("name"));
        // contains() reports a key that is present even when its value is null.
        map.put("item7name", null);
        assertTrue(item7.contains("name"));
    }

    /**
     * Asked from inside this helper, the answer is the method that called the helper, not the
     * helper itself.
     */
    private String whoCalledMe() {
        return JavaReflectionUtils.getLastMethodCalled();
    }

    @Test
    public void namesTheCallersCaller() {
        assertEquals("namesTheCallersCaller", whoCalledMe());
        // Index 1, asked directly from the test method, names that same test method.
        assertEquals("namesTheCallersCaller", JavaReflectionUtils.getMethodCalledAtIndex(1));
    }
}
