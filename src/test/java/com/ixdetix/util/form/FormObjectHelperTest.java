/*
 * Registers FormReaders for Order and for String in the shared FormReaderFactory, then checks
 * FormObjectHelper against flat form data. The test expects the helper to fill the object's own
 * fields first, then read children from keys built from the reader's child prefix and an index
 * counting from 0, and stop at the first missing index. fillIn works on a given object, create
 * builds one from a class.
 */
package com.ixdetix.util.form;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ixdetix.util.MapToSimpleMapAdapter;
import com.ixdetix.util.SimpleMap;

/** B13: objects built and filled from form data through the registered readers. */
public class FormObjectHelperTest {

    /**
     * Children come back as the String reader's results, so childType() returning String selects
     * that reader.
     */
    public static class Order implements Parent {
        String name;
        List<Object> items = new ArrayList<Object>();

        public void addChild(Object child) {
            items.add(child);
        }

        public Class childType() {
            return String.class;
        }
    }

    @BeforeClass
    public static void registerReaders() {
        FormReaderFactory.instance().setReader(Order.class, new FormReader() {
            // Creation delegates to populateObject, so both paths set the same fields.
            public Object createObject(SimpleMap data) {
                Order o = new Order();
                populateObject(o, data);
                return o;
            }

            public void populateObject(Object object, SimpleMap data) {
                ((Order) object).name = (String) data.get("name");
            }

            // With the index added, children are read from item0sku, item1sku and so on.
            public String getChildPrefix(Parent parent) {
                return "item";
            }
        });
        FormReaderFactory.instance().setReader(String.class, new FormReader() {
            // Reads sku within the child's prefix, so item0sku is seen here as sku.
            public Object createObject(SimpleMap data) {
                return data.get("sku");
            }

            public void populateObject(Object object, SimpleMap data) {
            }

            // A null prefix: strings have no children.
            public String getChildPrefix(Parent parent) {
                return null;
            }
        });
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static SimpleMap form(String... keyValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2)
            map.put(keyValues[i], keyValues[i + 1]);
        return new MapToSimpleMapAdapter(map);
    }

    @Test
    public void fillInSetsFieldsThenAddsChildren() {
        Order blank = new Order();
        // fillIn returns the object it was given.
        assertSame(blank, new FormObjectHelper().fillIn(blank, form("name", "o1", "item0sku", "a", "item1sku", "b")));
        assertEquals("o1", blank.name);
        assertEquals(List.of("a", "b"), blank.items);
    }

    @Test
    public void createStopsChildrenAtTheFirstGap() {
        // item1 is missing, so item2sku is never read and only a is added.
        Order order = (Order) new FormObjectHelper().create(Order.class, form("name", "o2", "item0sku", "a", "item2sku", "c"));
        assertEquals("o2", order.name);
        assertEquals(List.of("a"), order.items);
    }
}
