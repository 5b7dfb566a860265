/*
 * Compares objects deeply for tests. equals(Object, Object) chooses a branch from the first
 * argument's type: lists compare in order, other collections and arrays compare as multisets
 * through ObjectWrapper and sameItems, iterators are consumed pair by pair, and timestamps compare
 * by clock fields. Other objects of one class use their own equals when a class below Object
 * declares one; otherwise their bean properties are compared one by one, recursing back into
 * equals. angelAssertEquals runs the same check and, on a mismatch, fails a JUnit assertion that
 * lists every differing property.
 */
package com.dorvatec.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.Assert;

public class ObjectComparator {
    
    public static boolean equals(Object o1, Object o2) {
        if (o1 == null && o2 == null) {
            return true;
        } else if (o1 == null || o2 == null) {
            return false;
        }
        
        // List is tested before Collection so that lists keep an order-sensitive comparison; only
        // o1's type picks the branch.
        if (List.class.isAssignableFrom(o1.getClass())) {
            return equals((List) o1, (List) o2);
        } else if (Collection.class.isAssignableFrom(o1.getClass())) {
            return equals((Collection) o1, (Collection) o2);
        } else if (java.util.Iterator.class.isAssignableFrom(o1.getClass())) {
            return equals((Iterator) o1, (Iterator) o2);
        } else if (Timestamp.class.isAssignableFrom(o1.getClass())) {
            return equals((Timestamp) o1, (Timestamp) o2);
        } else if (!o1.getClass().equals(o2.getClass())) {
            return false;
        }

        // Object's own equals is identity, so objects that do not override it fall through to
        // property comparison.
        if (hasOverridenEquals(o1)) {
            return o1.equals(o2);
        }

        return equals(o1, o2, getProperties(o1));
    }

    public static boolean equals(Collection c1, Collection c2) {
        Collection newc1 = new Vector();
        Collection newc2 = new Vector();

        if (c1.size() != c2.size()) {
            return false;
        }

        Iterator it1 = c1.iterator();
        Iterator it2 = c2.iterator();
        while (it1.hasNext()) {
            Object o1 = it1.next();
            Object o2 = it2.next();
            // Wrapping makes Vector.remove in sameItems match items with ObjectComparator.equals
            // instead of their own equals.
            newc1.add(new ObjectWrapper(o1));
            newc2.add(new ObjectWrapper(o2));
        }        

        return sameItems(newc1, newc2);
    }

    public static boolean equals(Timestamp t1, Timestamp t2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(t1);
        c2.setTime(t2);

        // Only day of month, hour, minute and second are compared in the default time zone, so
        // month, year and milliseconds are ignored.
        return
            c1.get(Calendar.DATE) == c2.get(Calendar.DATE) &&
            c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY) &&
            c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE) &&
            c1.get(Calendar.SECOND) == c2.get(Calendar.SECOND);
    }

    public static void angelAssertEquals(Object expected, Object actual) {
        angelAssertEquals(expected, actual, new HashSet());
    }

    public static void angelAssertEquals(Object expected, Object actual, String[] propsToIgnore) {
        Set<String> propertiesToIgnoreSet = new HashSet<String>();
        propertiesToIgnoreSet.addAll(Arrays.asList(propsToIgnore));
        angelAssertEquals(expected, actual, propertiesToIgnoreSet);
    }

    public static void angelAssertEquals(Object expected, Object actual, Set<String> propertiesToIgnore) {
        // A plain equality pass returns at once; the checks below only explain a failure.
        if (equals(expected, actual)) { return; }

        if (expected == null) { Assert.fail("Expected was null."); return; }
        if (actual == null) { Assert.fail("Actual was null."); return; }

        if (!expected.getClass().equals(actual.getClass())) {
            Assert.fail("Class types did not match (" +
                    expected.getClass()+" != "+actual.getClass()+")");
            return;
        }

        StringBuilder message = new StringBuilder("");

        // Unlike the private equals below, this loop does not stop at the first mismatch. The
        // failure message lists every differing property as its name followed by a tab-indented
        // "expected != actual" line, with strings shown in quotes.
        for (PropertyDescriptor property : getProperties(expected)) {
            if (!propertiesToIgnore.contains(property.getName())) {
                Object field1 = getField(property, expected);
                Object field2 = getField(property, actual);
                boolean result;
                // Array properties are boxed by toObjectArray, so primitive arrays compare item by
                // item, ignoring order.
                if (property.getPropertyType().isArray()) {
                    result = equals(toObjectArray(field1), toObjectArray(field2));
                } else {
                    result = equals(field1, field2);
                }
                if (!result) {
                    message.append(property.getName()).append("\n\t");
                    if (field1 instanceof String) { message.append("\""); }
                    message.append(field1);
                    if (field1 instanceof String) { message.append("\""); }
                    message.append(" != ");
                    if (field2 instanceof String) { message.append("\""); }
                    message.append(field2);
                    if (field2 instanceof String) { message.append("\""); }
                    message.append("\n");
                }
            }
        }

        String returnMessage = message.toString();
        // An empty message means every property that was not ignored matched, so no failure is
        // raised.
        if (!StringUtils.isBlank(returnMessage)) {
            Assert.fail(message.toString());
        }
    }

    
    /**
     * Stops at the first property whose values differ, prints the class and property name to
     * standard output, and returns false; an empty property array gives true.
     */
    private static boolean equals(Object o1, Object o2, PropertyDescriptor[] properties) {
        for (PropertyDescriptor property : properties) {
            Object field1 = getField(property, o1);
            Object field2 = getField(property, o2);
            boolean result;
            if (property.getPropertyType().isArray()) {
                result = equals(toObjectArray(field1), toObjectArray(field2));
            } else {
                result = equals(field1, field2);
            }
            if (!result) {
                System.out.println("ObjectComparator> "+ o1.getClass().getName() +":"+property.getName());
                System.out.println("\t"+field1+"!="+field2);
                return false;
            }
        }

        return true;
    }

    /**
     * Compares index by index with the deep equals and reports a size mismatch, or the first
     * unequal index, on standard error.
     */
    public static boolean equals(List l1, List l2) {
        int size = l1.size();
        if (size != l2.size()) {
            System.err.println("ObjectComparator> list 1 size:"+l1.size()+
                    " list 2 size:"+l2.size());
            return false;
        }

        for (int i = 0 ; i < size ; i++) {
            if (!equals(l1.get(i), l2.get(i))) {
                System.err.println("ObjectComparator > item num:"+i);
                return false;
            }
        }

        return true;
    }

    /**
     * Relies on each list's own contains, so items use their own equals and counts are not
     * checked: [a, a, b] and [a, b, b] have the same size and contain each other, so they are
     * equal here.
     */
    public static boolean equalsIgnoreOrder(List l1, List l2) {
        if (l1.size() != l2.size()) { return false; }
        return (l1.containsAll(l2) && l2.containsAll(l1));
    }

    /**
     * Consumes both iterators. A length mismatch is caught on either side, and the first unequal
     * pair ends the walk early.
     */
    private static boolean equals(Iterator i1, Iterator i2) {
        while (i1.hasNext()) {
            if (!i2.hasNext()) {
                System.err.println("ObjectComparator>Iterators are not of equivalent length");
                return false;
            }

            Object o = i1.next();
            Object o2 = i2.next();

            if (!equals(o, o2)) {
                return false;
            }
        }

        if (i2.hasNext()) {
            System.err.println("ObjectComparator>Iterators are not of equivalent length");
            return false;
        }

        return true;
    }

    /**
     * Arrays compare as multisets of deep-equal items, so {1, 2} equals {2, 1}, but arrays of
     * different lengths never match.
     */
    public static boolean equals(Object [] a, Object [] b) {
        if (a == null && b == null) {
            return true;
        } else if (a == null || b == null) {
            return false;
        }

        Collection c1 = new Vector();
        Collection c2 = new Vector();

        if (a.length != b.length) {
            return false;
        }

        for (int i = 0 ; i<a.length ; i++) {
            c1.add(new ObjectWrapper(a[i]));
            c2.add(new ObjectWrapper(b[i]));
        }

        return sameItems(c1, c2);
    }

    /**
     * Each match is removed from c1, so repeated items must occur as often on both sides.
     */
    private static boolean sameItems(Collection c1, Collection c2) {
        // Example: c1 [a, a, b] and c2 [a, b, b]. The first a and the first b are removed, then
        // the second b finds no match and false is returned. Callers pass freshly built vectors,
        // so these removals touch none of their data.
        for (Object o : c2) {
            if (!c1.remove(o)) { return false; }
        }
        return true;
    }

    /**
     * Boxes the items of a primitive array, so that it compares like an array of objects.
     */
    private static Object[] toObjectArray(Object array) {
        // Null and Object arrays pass through unchanged; an int[] {1, 2} becomes an Object[]
        // holding two Integer values.
        if (array == null || array instanceof Object[]) { return (Object[]) array; }
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) { items[i] = Array.get(array, i); }
        return items;
    }

    private static Object getField(PropertyDescriptor property, Object o)
            throws IllegalArgumentException {
        try {
            Method read = property.getReadMethod();
            // A property with no read method yields null for both objects, so it compares equal.
            // Any exception from the getter becomes an IllegalArgumentException carrying the class
            // name and the stack trace text.
            return read == null ? null : read.invoke(o);
        } catch (Exception e) {
            throw new IllegalArgumentException("Problem calling method on:" +
                    o.getClass().getName() + ExceptionUtils.getStackTrace(e));
        }
    }

    private static PropertyDescriptor[] getProperties(Object o) {
        return BeanUtils.getProperties(o);
    }

    private static boolean hasOverridenEquals(Object o) {
        try {
            // getMethod finds the public equals(Object) anywhere in the hierarchy; it counts as
            // overridden when its declaring class is not Object.
            Method equals = o.getClass().getMethod("equals", Object.class);
            return !equals.getDeclaringClass().equals(Object.class);
        } catch (NoSuchMethodException nsme) {
            throw new IllegalArgumentException("Object doesn't have an equals method");
        }
    }
}
