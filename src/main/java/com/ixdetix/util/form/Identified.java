/*
 * Exposes one int identifier for objects that carry it.
 */
package com.ixdetix.util.form;

public interface Identified
{
    int getId();
}
