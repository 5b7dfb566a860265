/*
 * Checks XStreamMarshaller both when obtained from MarshallerFactory by class and when built
 * directly. Item has a string, an int and a list, so a round trip covers several kinds of field.
 * Broken is abstract, so the factory cannot instantiate it and must throw MarshallerException.
 */
package com.dorvatec.util.xml;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** B10: a marshaller from MarshallerFactory writes an object as XML and reads it back. */
public class XStreamMarshallerTest {

    public static class Item {
        String name;
        int count;
        List<String> tags = new ArrayList<String>();
    }

    public static abstract class Broken implements Marshaller {
    }

    @Test
    public void roundTripsAnObject() throws Exception {
        MarshallerFactory factory = MarshallerFactory.getInstance();
        Item item = new Item();
        item.name = "box";
        item.count = 3;
        item.tags.add("red");
        StringWriter out = new StringWriter();
        factory.getMarshaller(XStreamMarshaller.class).marshal(item, out);
        Item back = (Item) factory.getMarshaller(XStreamMarshaller.class).unMarshal(new StringReader(out.toString()));
        assertEquals("box", back.name);
        assertEquals(3, back.count);
        // List equality compares elements in order, so the tags must come back with the same
        // contents.
        assertEquals(item.tags, back.tags);
    }

    @Test
    public void aliasNamesTheElement() throws Exception {
        XStreamMarshaller marshaller = new XStreamMarshaller();
        // The alias works in both directions: it names the root element when writing and selects
        // Item when reading.
        marshaller.setAlias("item", Item.class);
        StringWriter out = new StringWriter();
        marshaller.marshal(new Item(), out);
        assertTrue(out.toString(), out.toString().startsWith("<item>"));
        assertEquals(Item.class, marshaller.unMarshal(new StringReader(out.toString())).getClass());
    }

    @Test(expected = MarshallerException.class)
    public void uninstantiableClassFails() throws Exception {
        MarshallerFactory.getInstance().getMarshaller(Broken.class);
    }
}
