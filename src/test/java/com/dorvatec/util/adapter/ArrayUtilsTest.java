/*
 * Exercises the static helpers of ArrayUtils and ListUtils on small string lists. For arrays it
 * covers building typed arrays from iterators and enumerations through an Adapter, then
 * concatenating, slicing, filtering, reversing and comparing them. For lists it covers extracting,
 * filtering, taking maxima and reading the first element. UPPER and SHORT are the shared adapter
 * and filter passed into these helpers, and each test builds its own data, so the tests can run in
 * any order.
 */
package com.dorvatec.util.adapter;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.dorvatec.ValidationException;
import com.dorvatec.util.Filter;

public class ArrayUtilsTest {

    /**
     * Casts its argument to String, so any non-string reaching it throws ClassCastException; the
     * tests feed it only strings.
     */
    private static final Adapter UPPER = new Adapter() {
        public Object transform(Object arg) { return ((String) arg).toUpperCase(); }
    };
    /**
     * Works through toString, so it accepts any non-null object: "ab" and "f" pass, while "cde"
     * and 1234 (four characters) fail.
     */
    private static final Filter<Object> SHORT = new Filter<Object>() {
        public boolean qualifies(Object o) { return o.toString().length() < 3; }
    };

    @Test
    public void arraysFromCollectionsIteratorsAndEnumerationsThroughAdapters() {
        List<String> words = Arrays.asList("ab", "cde", "f");
        String[] upper = (String[]) ArrayUtils.getArray(String.class, words.iterator(), UPPER);
        assertArrayEquals(new String[] {"AB", "CDE", "F"}, upper);
        assertArrayEquals(upper, ArrayUtils.getArray(String.class, new Vector(words).elements(), UPPER));

        String[] all = (String[]) ArrayUtils.concatenate(new String[][] {{"a"}, {}, {"b", "c"}});
        assertArrayEquals(new String[] {"a", "b", "c"}, all);
        // subset keeps the elements from the given index on, so index 2 of {a, b, c} gives {c}; a
        // start of 9, past the end, gives an empty array rather than an exception.
        assertArrayEquals(new String[] {"c"}, ArrayUtils.subset(all, 2));
        assertEquals(0, ArrayUtils.subset(all, 9).length);

        assertArrayEquals(new String[] {"ab", "f"}, ArrayUtils.filter(words.toArray(new String[0]), SHORT));
        assertArrayEquals(new String[] {"ab", "f"}, ArrayUtils.filter(words.iterator(), SHORT));

        // Reverses in place, so all itself becomes {c, b, a} and every later assertion reads the
        // reversed array.
        ArrayUtils.reverseArray(all);
        assertArrayEquals(new String[] {"c", "b", "a"}, all);
        assertEquals("c", ArrayUtils.iterator(all).next());
        assertTrue(ArrayUtils.equals(all, new String[] {"c", "b", "a"}));
        assertFalse(ArrayUtils.equals(all, new String[] {"c", "a", "b"}));
        // True only when every element is null or whitespace; a single "x" makes it false.
        assertTrue(ArrayUtils.isBlank(new String[] {null, " "}));
        assertFalse(ArrayUtils.isBlank(new String[] {null, "x"}));
    }

    @Test
    public void filterTakesAnEmptyOrMixedIteratorAndEqualsTakesNulls() {
        assertEquals(0, ArrayUtils.filter(new Vector().iterator(), SHORT).length);
        // The Integer 1234 reaches SHORT as an Object and fails its length check, so an element of
        // another type is filtered out rather than rejected.
        assertArrayEquals(new String[] {"ab"}, ArrayUtils.filter(Arrays.<Object>asList("ab", 1234).iterator(), SHORT));
        assertTrue(ArrayUtils.equals(new String[] {null, "a"}, new String[] {null, "a"}));
    }

    @Test
    public void listUtilsExtractFilterAndMaxima() throws Exception {
        List<String> words = Arrays.asList("ab", "cde", "f");
        assertEquals(Arrays.asList(2, 3, 1), ListUtils.extract(words, new GenericAdapter<String, Integer>() {
            public Integer transform(String s) { return s.length(); }
        }));
        assertEquals(Arrays.asList("ab", "f"), ListUtils.filter(words, (Filter) SHORT));
        // The named getter, here Date.getTime, is called on each element and the largest result
        // comes back as a Long: 7 beats 2.
        assertEquals(Long.valueOf(9), ListUtils.getMaxFunctionForLongList(Arrays.asList(3L, 9L, 1L)));
        assertEquals(Long.valueOf(7),
                ListUtils.getMaxFunctionForComplexList(Arrays.asList(new Date(7), new Date(2)), "getTime"));
        assertEquals("ab", ListUtils.getFirstElementInList(words));
        // An empty list has no first element, so ValidationException is expected; fail() runs only
        // if the call returns.
        try {
            ListUtils.getFirstElementInList(new Vector());
            fail();
        } catch (ValidationException expected) {
        }
    }
}
