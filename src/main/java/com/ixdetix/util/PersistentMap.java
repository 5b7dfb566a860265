package com.ixdetix.util;

/**
 * A named map stored through Hibernate.
 */
public class PersistentMap {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
