/*
 * Checks GenericSorter, which sorts an array of beans in place by a named property. One form takes
 * the requested and the previous sort link, sorts, and returns the link to keep as the new
 * previous one; the other takes a property name and a reverse flag. Unknown or non-Comparable
 * properties leave the order alone and null values sort first, while GenericComparator itself
 * rejects a property that does not exist.
 */
package com.ixdetix.util.sortUtils;

import static org.junit.Assert.*;

import java.beans.IntrospectionException;

import org.junit.Test;

/** B12: sorting arrays by a named property, with the Reverse toggle. */
public class GenericSorterTest {

    /** A bean: PropertyDescriptor(name, class) needs a getter and a setter. */
    public static class Row {
        private String name;
        private Object tag;

        Row(String name, Object tag) {
            this.name = name;
            this.tag = tag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }
    }

    private static Row[] rows() {
        // Names start as b, c, a; the tags are null, a plain Object and null, none of them
        // Comparable.
        return new Row[] { new Row("b", null), new Row("c", new Object()), new Row("a", null) };
    }

    private static String names(Row[] rows) {
        StringBuilder sb = new StringBuilder();
        for (Row r : rows)
            sb.append(r.getName());
        return sb.toString();
    }

    @Test
    public void sortOrderTogglesBetweenAscendingAndReverse() {
        Row[] rows = rows();
        // With an empty previous link the sort is ascending, and the same link comes back to be
        // stored.
        assertEquals("sortByName", GenericSorter.sort(rows, "sortByName", ""));
        assertEquals("abc", names(rows));
        // the same field again after an ascending sort goes in reverse
        assertEquals("sortByNameReverse", GenericSorter.sort(rows, "sortByName", "sortByName"));
        assertEquals("cba", names(rows));
        rows = rows();
        // A reverse link after an ascending sort stays reverse.
        assertEquals("sortByNameReverse", GenericSorter.sort(rows, "sortByNameReverse", "sortByName"));
        assertEquals("cba", names(rows));
        // a reverse link after a reverse sort goes back to ascending
        assertEquals("sortByName", GenericSorter.sort(rows, "sortByNameReverse", "sortByNameReverse"));
        assertEquals("abc", names(rows));
    }

    @Test
    public void unknownOrIncomparablePropertiesLeaveTheOrder() throws Exception {
        Row[] rows = rows();
        // There is no size property, yet the call returns without throwing and leaves bca.
        GenericSorter.sort(rows, "size", false);
        assertEquals("bca", names(rows));
        // Tag values cannot be compared, so the order stays bca.
        GenericSorter.sort(rows, "tag", false);
        assertEquals("bca", names(rows));
        // Reverse by name turns bca into cba.
        GenericSorter.sort(rows, "name", true);
        assertEquals("cba", names(rows));
        // Comparing null with a plain Object gives 0, which is why the tag sort changes nothing.
        assertEquals(0, new GenericComparator<Row>(Row.class, "tag").compare(rows[0], rows[1]));
    }

    @Test
    public void missingValuesSortFirst() {
        Row[] rows = { new Row("b", null), new Row(null, null), new Row("a", null) };
        GenericSorter.sort(rows, "name", false);
        // The null name comes first, and StringBuilder writes it as the text null.
        assertEquals("nullab", names(rows));
    }

    @Test(expected = IntrospectionException.class)
    public void comparatorNeedsAProperty() throws Exception {
        // With no such property the comparator fails in its constructor.
        new GenericComparator<Row>(Row.class, "size");
    }
}
