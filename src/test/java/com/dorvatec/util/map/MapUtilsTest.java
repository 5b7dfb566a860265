/*
 * Tests MapUtils' conversion between beans and flat string maps, and the MappableList that lets a
 * bean property hold an indexed list. Item is a bean that is itself Mappable by delegating to
 * MapUtils. Other is a subclass that shows how an item of a different class gets keyed, and Order
 * nests a MappableList of Items. Further tests cover listKeyValuePairs output, trimming of
 * String[] values, and aggregatedAdd.
 */
package com.dorvatec.util.map;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

public class MapUtilsTest {

    public static class Item implements Mappable {
        private String name;
        private int count;
        public String getName() { return name; }
        public void setName(String s) { name = s; }
        public int getCount() { return count; }
        public void setCount(int i) { count = i; }
        /**
         * Delegating both ways lets MappableList handle Item through the Mappable interface while
         * MapUtils does the property work.
         */
        public void update(Map map) { MapUtils.update(map, this); }
        public Map read() { return MapUtils.read(this); }
    }

    public static class Other extends Item { }

    public static class Order {
        private String id;
        private boolean paid;
        /**
         * Item.class lets the list create items for indexes that appear in a map but are not yet
         * in the list.
         */
        private MappableList<Item> items = new MappableList<Item>(Item.class);
        public String getId() { return id; }
        public void setId(String s) { id = s; }
        public boolean isPaid() { return paid; }
        public void setPaid(boolean b) { paid = b; }
        public MappableList<Item> getItems() { return items; }
    }

    private static Item item(String name, int count) {
        Item i = new Item();
        i.setName(name);
        i.setCount(count);
        return i;
    }

    @Test
    public void beanToMapAndBackThroughMappableList() {
        Order order = new Order();
        order.setId("o1");
        order.setPaid(true);
        order.getItems().add(item("pen", 2));
        order.getItems().add(item("ink", 5));
        Map<String, String> map = MapUtils.read(order);
        // Plain properties keep their names, and list entries are flattened as
        // items_<index>_<property>. Every value is a string, so the boolean shows as "true", and
        // the expected text is in sorted key order.
        assertEquals("{id=o1, items_0_count=2, items_0_name=pen, items_1_count=5, items_1_name=ink, paid=true}",
                map.toString());

        Order copy = new Order();
        MapUtils.update(map, copy);
        // For the rebuilt copy to read back the same map, update must create both Items from the
        // items_ keys.
        assertEquals(map, MapUtils.read(copy));
    }

    @Test
    public void mappableListUpdatesByIndexAndQualifiesForeignItems() {
        MappableList<Item> list = new MappableList<Item>(Item.class);
        list.add(item("a", 1));
        Map map = new HashMap();
        map.put("0_name", "b");
        map.put("1_name", "c");
        map.put("ignored", "x");
        list.update(map);
        // Index 0 is updated in place, so its name becomes b and its count stays 1. Index 1 is
        // created, so its count is the int default 0. The key without an index prefix is ignored,
        // and TreeMap sorts the keys so the comparison is stable.
        assertEquals("{0_count=1, 0_name=b, 1_count=0, 1_name=c}", new java.util.TreeMap(list.read()).toString());

        MappableList mixed = new MappableList(Other.class);
        mixed.add(new Other());
        mixed.add(item("q", 0));
        // Index 1 holds a plain Item in a list built for Other, so its key puts a comma and the
        // item's class after the index; index 0 keeps the short form.
        assertEquals("q", mixed.read().get("1," + Item.class + "_name"));
        assertEquals("0", mixed.read().get("0_count"));

        // A non-numeric index is refused with IllegalArgumentException rather than skipped.
        map.put("x_name", "bad");
        try {
            list.update(map);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aListWithoutBeanClassReadsItsItemsAndRejectsBadKeys() {
        // Without a bean class the list can still read the items it already holds, by index.
        MappableList<Item> list = new MappableList<Item>();
        list.add(item("a", 1));
        assertEquals("a", list.read().get("0_name"));
        try {
            list.update(Collections.singletonMap("x_name", "bad"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void listKeyValuePairsWritesEveryKindOfValue() {
        Map data = new LinkedHashMap();
        data.put("arr", new String[] {"a", "b"});
        data.put("list", Arrays.asList(1, 2));
        data.put("enum", new Vector(Arrays.asList("x", "y")).elements());
        data.put("map", Collections.singletonMap("k", "v"));
        data.put("item", item("n", 1));
        data.put("none", null);
        // Arrays, lists and enumerations are joined with a pipe. Maps and Mappables are nested
        // with a tab before each inner pair, null prints as NULL, and every entry ends with ;\n\r.
        assertEquals("arr=a|b;\n\rlist=1|2;\n\renum=x|y;\n\rmap=\tk=v;\n\r;\n\r"
                + "item=\tcount=1;\n\r\tname=n;\n\r;\n\rnone=NULL;\n\r", MapUtils.listKeyValuePairs(data));
        // The second form puts a prefix before each line and keeps only keys that start with the
        // given text, here "ar".
        assertEquals(">arr=a|b;\n\r", MapUtils.listKeyValuePairs(data, ">", "ar"));
    }

    @Test
    public void requestValuesAreTrimmedAndTheFirstTakenAndAggregatesAdded() {
        String[] values = {" a ", "b\t"};
        Map map = new HashMap(Collections.singletonMap("name", values));
        MapUtils.trimWhitespace(map);
        // The array elements are trimmed in place, so the original values array itself changes.
        assertArrayEquals(new String[] {"a", "b"}, values);
        map.put("count", "not a number");
        Item i = item("keep", 3);
        // update takes the first element of a String[] value, so name becomes "a", while count
        // keeps 3.
        MapUtils.update(map, i);
        assertEquals("a3", i.getName() + i.getCount()); // unconvertible values are skipped

        Map agg = new HashMap();
        MapUtils.aggregatedAdd(agg, "k", "1");
        MapUtils.aggregatedAdd(agg, "k", Arrays.asList("2", "3"));
        MapUtils.aggregatedAdd(agg, "j", (List) null);
        assertEquals(Arrays.asList("1", "2", "3"), agg.get("k"));
        // Adding a null list still creates the key, holding an empty list.
        assertEquals(Collections.emptyList(), agg.get("j"));
    }
}
