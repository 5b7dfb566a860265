/*
 * Pins down how ObjectComparator decides deep equality. Beans compare by their getter values,
 * arrays and non-list collections ignore order but not repeat counts, and lists and iterators
 * compare by position. Timestamps in the same second count as equal. angelAssertEquals applies the
 * same rules but fails with a message naming each differing property, and can be told to skip
 * properties; equalsIgnoreOrder relies on the elements' own equals instead.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ObjectComparatorTest {

    /**
     * Bean defines no equals, so any match between two instances must come from comparing getName,
     * getCodes and getParts.
     */
    public static class Bean {
        private String name;
        private String[] codes;
        private List parts;
        Bean(String name, String[] codes, List parts) {
            this.name = name;
            this.codes = codes;
            this.parts = parts;
        }
        public String getName() { return name; }
        public String[] getCodes() { return codes; }
        public List getParts() { return parts; }
    }

    public static class Counts {
        private int[] values;
        Counts(int... values) { this.values = values; }
        public int[] getValues() { return values; }
    }

    /**
     * Every bean built here has one nested part named part, so two such beans differ only in name
     * or codes.
     */
    private static Bean bean(String name, String... codes) {
        return new Bean(name, codes, Arrays.asList(new Bean("part", null, null)));
    }

    @Test
    public void beansCompareDeeplyPropertyByProperty() {
        // Codes x,y and y,x count as equal because array order is ignored.
        assertTrue(ObjectComparator.equals(bean("a", "x", "y"), bean("a", "y", "x")));
        assertFalse(ObjectComparator.equals(bean("a", "x"), bean("b", "x")));
        // bean("a") has an empty codes array, so only the nested part's name (part versus other)
        // makes these two differ.
        assertFalse(ObjectComparator.equals(bean("a"), new Bean("a", new String[0],
                Arrays.asList(new Bean("other", null, null)))));
        assertFalse(ObjectComparator.equals(bean("a"), "a") || ObjectComparator.equals((Object) null, "a"));
    }

    @Test
    public void collectionsListsIteratorsAndTimestamps() {
        // lists by index, other collections in any order
        assertFalse(ObjectComparator.equals(Arrays.asList("a", "b"), Arrays.asList("b", "a")));
        // Bean has no hashCode, so each HashSet's iteration order is arbitrary, yet the sets must
        // still be found equal by matching elements regardless of position.
        assertTrue(ObjectComparator.equals(new HashSet(Arrays.asList(bean("a"), bean("b"))),
                new HashSet(Arrays.asList(bean("b"), bean("a")))));
        assertTrue(ObjectComparator.equals(Arrays.asList(1, 2).iterator(), Arrays.asList(1, 2).iterator()));
        // The iterators are walked together, so one that ends early makes the pair unequal.
        assertFalse(ObjectComparator.equals(Arrays.asList(1).iterator(), Arrays.asList(1, 2).iterator()));
        long t = 1_000_000_000_000L;
        // t is a whole multiple of 1000 ms, so t+999 stays within the same second while t+1000
        // starts the next one.
        assertTrue(ObjectComparator.equals(new Timestamp(t), new Timestamp(t + 999)));
        assertFalse(ObjectComparator.equals(new Timestamp(t), new Timestamp(t + 1000)));
    }

    @Test
    public void angelAssertEqualsNamesEveryDifferingProperty() {
        ObjectComparator.angelAssertEquals(bean("a", "x"), bean("a", "x"));
        // Listing name as ignored lets beans that differ only in name pass.
        ObjectComparator.angelAssertEquals(bean("a", "x"), bean("b", "x"), new String[] {"name"});
        try {
            ObjectComparator.angelAssertEquals(bean("a", "x"), bean("b", "z"));
            fail();
        } catch (AssertionError e) {
            // Both codes and name differ here. The message starts with the codes entry and shows
            // the two names quoted on a tab-indented line.
            assertTrue(e.getMessage(), e.getMessage().startsWith("codes\n\t"));
            assertTrue(e.getMessage(), e.getMessage().contains("name\n\t\"a\" != \"b\"\n"));
        }
    }

    @Test
    public void primitiveArrayPropertiesAndRepeatedArrayItems() {
        // int[] properties also ignore order, so 1,2 equals 2,1.
        assertTrue(ObjectComparator.equals(new Counts(1, 2), new Counts(2, 1)));
        assertFalse(ObjectComparator.equals(new Counts(1, 2), new Counts(1, 3)));
        try {
            ObjectComparator.angelAssertEquals(new Counts(1), new Counts(2));
            fail();
        } catch (AssertionError e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("values\n\t"));
        }
        // Both arrays have the same distinct values but different counts (x twice versus y twice),
        // so repeats count, not just membership.
        assertFalse(ObjectComparator.equals(new String[] {"x", "x", "y"}, new String[] {"x", "y", "y"}));
    }

    @Test
    public void equalsIgnoreOrderUsesElementsOwnEquals() {
        assertTrue(ObjectComparator.equalsIgnoreOrder(Arrays.asList("a", "b"), Arrays.asList("b", "a")));
        assertFalse(ObjectComparator.equalsIgnoreOrder(Arrays.asList("a", "a"), Arrays.asList("a")));
        // Two Bean instances with equal content still differ here, because Bean inherits identity
        // equals.
        assertFalse(ObjectComparator.equalsIgnoreOrder(Arrays.asList(bean("a")), Arrays.asList(bean("a"))));
    }
}
