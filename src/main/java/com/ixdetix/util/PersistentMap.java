package com.ixdetix.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * A named map stored through Hibernate. The name is its identity; the entries are kept in the
 * internal map, which the subclass's mapping stores.
 */
public class PersistentMap {

    private String name;

    private Map internalMap = new TreeMap();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map getInternalMap() {
        return internalMap;
    }

    public void setInternalMap(Map internalMap) {
        this.internalMap = internalMap;
    }
}
