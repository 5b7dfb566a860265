/*
 * Wraps an item so that its equals uses ObjectComparator's deep comparison, letting Vector.remove
 * match items deeply.
 */
package com.dorvatec.util;

class ObjectWrapper {
    private Object inner;

    ObjectWrapper(Object o) {
        inner = o;
    }

    public boolean equals(Object o) {
        if (o instanceof ObjectWrapper) {
            ObjectWrapper wrapper = (ObjectWrapper) o;
            return ObjectComparator.equals(this.inner, wrapper.inner);
        }

        return false;
    }
}
