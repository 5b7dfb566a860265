/*
 * Lets code that takes an Iterator walk an Enumeration; hasNext and next pass straight through,
 * and remove keeps Iterator's default, which throws UnsupportedOperationException.
 */
package com.dorvatec.util.adapter;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Reads an Enumeration through the Iterator interface.
 */
public class EnumerationIteratorAdapter implements Iterator {

    private final Enumeration enumeration;

    public EnumerationIteratorAdapter(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    public boolean hasNext() {
        return enumeration.hasMoreElements();
    }

    public Object next() {
        return enumeration.nextElement();
    }
}
