/*
 * Per-class strategy that FormObjectHelper uses to build or fill an object and to locate a
 * parent's child data.
 */
package com.ixdetix.util.form;

import com.ixdetix.util.SimpleMap;

public interface FormReader
{
    Object createObject(SimpleMap data);

    void populateObject(Object object, SimpleMap data);

    String getChildPrefix(Parent parent);
}
