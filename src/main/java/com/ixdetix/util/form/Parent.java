/*
 * Tells FormObjectHelper which class to build for children and receives each one built.
 */
package com.ixdetix.util.form;

public interface Parent
{
    void addChild(Object child);

    Class childType();
}
