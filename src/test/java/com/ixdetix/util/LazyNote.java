package com.ixdetix.util;

/** A caller's class mapped the Hibernate default way, with lazy proxies. */
public class LazyNote {
    private String name;
    private String text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
