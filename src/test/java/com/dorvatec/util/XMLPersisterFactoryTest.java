/*
 * Exercises XMLPersisterFactory's mapping of beans to XML and back, and ACDPersister's skipping of
 * a bean's ACD properties. Beans are written with one element per property, item elements for
 * arrays and lists, and nullValue markers for nulls. Reading rebuilds the object from classType
 * attributes or fills an existing one. Round trips cover strings with markup, primitives, nested
 * beans, arrays with nulls, primitive arrays, lists with typed items and indented hand-written
 * XML. Malformed input must raise IllegalArgumentException.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Element;

public class XMLPersisterFactoryTest {

    /**
     * Nested bean used to check that a property holding another bean is rebuilt with its own
     * values.
     */
    public static class Address {
        private String city;
        public String getCity() { return city; }
        public void setCity(String s) { city = s; }
    }

    /**
     * Puts a string with markup characters, a primitive, a null, a String array, a raw List and a
     * nested bean into one object.
     */
    public static class Person {
        private String name, nickname;
        private int age;
        private String[] phones;
        private List tags;
        private Address address;
        public String getName() { return name; }
        public void setName(String s) { name = s; }
        public int getAge() { return age; }
        public void setAge(int i) { age = i; }
        public String getNickname() { return nickname; }
        public void setNickname(String s) { nickname = s; }
        public String[] getPhones() { return phones; }
        public void setPhones(String[] a) { phones = a; }
        public List getTags() { return tags; }
        public void setTags(List l) { tags = l; }
        public Address getAddress() { return address; }
        public void setAddress(Address a) { address = a; }
    }

    /** ACD-like bean: the four ACD properties beside an ordinary one. */
    public static class Page {
        private String title, acdAdminUser;
        private List acdUsers;
        Page(String title, String admin, String user) {
            this.title = title;
            acdAdminUser = admin;
            acdUsers = Arrays.asList(user);
        }
        public String getTitle() { return title; }
        public void setTitle(String s) { title = s; }
        public String getAcdAdminUser() { return acdAdminUser; }
        public void setAcdAdminUser(String s) { acdAdminUser = s; }
        public List getAcdUsers() { return acdUsers; }
        public void setAcdUsers(List l) { acdUsers = l; }
        /**
         * Neither this getter nor getQueueVarMap has a setter, so they appear only as readable
         * properties.
         */
        public List getQueueVarList() { return acdUsers; }
        public java.util.Map getQueueVarMap() { return new java.util.HashMap(); }
    }

    /**
     * The name holds <, & and >, so writing must escape them and reading must restore them;
     * nickname stays null.
     */
    private static Person person() {
        Person p = new Person();
        p.setName("Ann <&>");
        p.setAge(42);
        p.setPhones(new String[] {"555-1", "555-2"});
        p.setTags(new ArrayList(Arrays.asList("a", "b")));
        p.setAddress(new Address());
        p.getAddress().setCity("Oslo");
        return p;
    }

    @Test
    public void beanRoundTripThroughXMLString() {
        String xml = XMLPersisterFactory.persistAsXMLString(person(), "person");
        // A null property is written as an empty element marked nullValue="true".
        assertTrue(xml, xml.contains("<nickname nullValue=\"true\"/>"));
        // Each array item is its own element, named after the property with _item and typed by
        // classType.
        assertTrue(xml, xml.contains("<phones_item classType=\"java.lang.String\">555-1</phones_item>"));

        Person read = (Person) XMLPersisterFactory.readFromXML(xml);
        // Concatenating shows name, age and the null nickname at once: "Ann <&>", then 42, then
        // null.
        assertEquals("Ann <&>42null", read.getName() + read.getAge() + read.getNickname());
        assertArrayEquals(new String[] {"555-1", "555-2"}, read.getPhones());
        assertEquals(Arrays.asList("a", "b"), read.getTags());
        assertEquals("Oslo", read.getAddress().getCity());
    }

    @Test
    public void readsIntoExistingObjectsKeepingWhatTheXMLLacks() {
        Element xml = XMLPersisterFactory.persistAsXML(person(), "person");
        // With the age element gone, reading leaves the target's age at 7, while the nullValue
        // marker still sets nickname to null.
        xml.removeChild(xml.getElementsByTagName("age").item(0));
        Person target = new Person();
        target.setAge(7);
        target.setNickname("overwritten by the null");
        XMLPersisterFactory.readFromXML(xml, target);
        assertEquals("7nullOslo", target.getAge() + target.getNickname() + target.getAddress().getCity());

        String[] array = new String[1];
        // Reading two items into a one-slot array fills the slot with the first item, x.
        XMLPersisterFactory.readFromXML(XMLPersisterFactory.persistAsXMLString(new String[] {"x", "y"}, "a"), array);
        assertEquals("x", array[0]);
    }

    @Test
    public void topLevelArraysAndListsRoundTrip() {
        assertArrayEquals(new Integer[] {1, 2}, (Object[]) XMLPersisterFactory.readFromXML(
                XMLPersisterFactory.persistAsXMLString(new Integer[] {1, 2}, "ints")));
        // The list must come back with Long items, since Long 3 does not equal Integer 3.
        assertEquals(Arrays.asList(3L, 4L), XMLPersisterFactory.readFromXML(
                XMLPersisterFactory.persistAsXMLString(new ArrayList(Arrays.asList(3L, 4L)), "longs")));
    }

    @Test
    public void arraysWithNullsPrimitivesOrIndentedItemsRoundTrip() {
        assertArrayEquals(new String[] {"a", null}, (Object[]) XMLPersisterFactory.readFromXML(
                XMLPersisterFactory.persistAsXMLString(new String[] {"a", null}, "s")));
        assertArrayEquals(new int[] {1, 2}, (int[]) XMLPersisterFactory.readFromXML(
                XMLPersisterFactory.persistAsXMLString(new int[] {1, 2}, "i")));
        // Hand-written XML with newlines and indentation between items; the whitespace must not be
        // read as items.
        assertArrayEquals(new Integer[] {1, 2}, (Object[]) XMLPersisterFactory.readFromXML(
                "<n classType=\"[Ljava.lang.Integer;\">\n  <n_item>1</n_item>\n  <n_item>2</n_item>\n</n>"));
        // The itemType attribute decides the class of each list item, here Long.
        assertEquals(Arrays.asList(3L), XMLPersisterFactory.readFromXML(
                "<l classType=\"java.util.ArrayList\" itemType=\"java.lang.Long\">\n  <l_item>3</l_item>\n</l>"));
    }

    @Test
    public void badInputIsRejected() {
        // The root has no classType, x is not a number for Integer, and a String type is declared
        // for the Address property; each input must be refused.
        String[] bad = {"<person/>", "<n classType=\"java.lang.Integer\">x</n>",
            "<p classType=\"" + Person.class.getName() + "\"><address classType=\"java.lang.String\"/></p>"};
        for (String xml : bad) {
            try {
                XMLPersisterFactory.readFromXML(xml);
                // fail throws AssertionError, which the catch below does not swallow, so an
                // accepted input still fails the test.
                fail(xml);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void acdPersisterLeavesTheFourACDPropertiesOut() throws Exception {
        Page page = new Page("t", "admin", "u");
        ACDPersister persister = new ACDPersister();
        Element xml = persister.write(page, "page", DOMUtils.createDocument());
        // Only title is written, without classType; acdAdminUser, acdUsers, queueVarList and
        // queueVarMap are left out.
        assertEquals("<page><title>t</title></page>", DOMUtils.getString(xml));

        // Reading skips the same four properties.
        persister.read(new BeanPersister().write(new Page("t2", "admin2", "other"), "page",
                DOMUtils.createDocument()), page);
        // The XML came from BeanPersister, which writes every property, so it carries admin2 and
        // other. Only title changes, to t2, while the ACD properties keep admin and u.
        assertEquals("t2", page.getTitle());
        assertEquals("admin", page.getAcdAdminUser());
        assertEquals(Arrays.asList("u"), page.getAcdUsers());
    }
}
