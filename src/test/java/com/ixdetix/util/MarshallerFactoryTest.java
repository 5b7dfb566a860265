/*
 * Checks JSON through MarshallerFactory: a Config setting holds the class name of a Jettison JAXB
 * context, and the factory looks that setting up by name to build a marshaller or unmarshaller. A
 * name with no setting must fail with a RuntimeException that names it.
 */
package com.ixdetix.util;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.annotation.XmlRootElement;

import org.jboss.resteasy.plugins.providers.jaxb.json.JettisonMappedContext;
import org.junit.Test;

import com.dorvatec.Config;

/** B11: JSON through the Jettison JAXB context that a configured service supplies. */
public class MarshallerFactoryTest {

    /**
     * JAXB maps the public fields, and the root element takes the lowercased class name, which
     * gives "person" in the JSON.
     */
    @XmlRootElement
    public static class Person {
        public String name;
        public int age;
    }

    /** The caller's context, named by a setting and built with no arguments. */
    public static class PersonContext extends JettisonMappedContext {
        public PersonContext() {
            super(Person.class);
        }
    }

    @Test
    public void marshalsToJsonAndBack() throws Exception {
        new MarshallerFactory(null);
        // The setting's key is what callers pass to the factory; its value is the context class's
        // name.
        Config.setProperty("PersonContext.class", PersonContext.class.getName());
        Person p = new Person();
        p.name = "Ann";
        p.age = 7;
        StringWriter out = new StringWriter();
        MarshallerFactory.getMarshaller("PersonContext.class").marshal(p, out);
        // The mapped convention wraps the fields in the root name and writes the int unquoted.
        assertEquals("{\"person\":{\"name\":\"Ann\",\"age\":7}}", out.toString());
        Person back = (Person) MarshallerFactory.getUnMarshaller("PersonContext.class").unmarshal(new StringReader(out.toString()));
        assertEquals("Ann", back.name);
        assertEquals(7, back.age);
    }

    @Test
    public void unknownServiceFails() throws Exception {
        new MarshallerFactory(null);
        try {
            // No setting has this name, so the lookup fails before any context is built.
            MarshallerFactory.getMarshaller("NoSuchContext.class");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Unable to find the service NoSuchContext.class", e.getMessage());
        }
    }
}
