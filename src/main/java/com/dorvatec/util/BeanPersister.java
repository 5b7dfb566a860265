/*
 * Writes a JavaBean as an element with one child per property, named after the property, and reads
 * such XML into a new or existing bean. Each value uses the persister XMLPersisterFactory returns
 * for its runtime class when writing, and for the declared property type when reading, so nested
 * beans recurse. A null value becomes a child whose nullValue attribute holds the TRUE marker. A
 * value whose class differs from a non-primitive declared type is tagged with classType so the
 * subtype can be rebuilt.
 */
package com.dorvatec.util;

import java.beans.PropertyDescriptor;
import java.util.MissingResourceException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BeanPersister implements XMLPersister {

	public Element write(Object o, String name, Document d) {
		PropertyDescriptor[] properties = BeanUtils.getProperties(o);
		Element baseXML = d.createElement(name);

        for (int i = 0; i < properties.length; i++) {
            baseXML.appendChild(write(properties[i], o, d));
        }
		return baseXML;
	}

    /**
     * Example: a property declared as Object that holds Integer 5 is written with classType
     * java.lang.Integer, but an int property holding 5 is not, because its declared type is
     * primitive.
     */
    protected Element write(PropertyDescriptor property, Object o, Document d) {
        Object value = BeanUtils.getPropertyValue(property, o);
        if (value == null)
            return createNullElement(property.getName(), d);
        XMLPersister persister = XMLPersisterFactory.getPersister(value.getClass());
        Element element = persister.write(value, property.getName(), d);
        Object valueType = value.getClass();
        if (shouldISpecifyClassExplicitly(valueType, property)) {
            element.setAttribute("classType", value.getClass().getName());
        }
        return element;
    }

    private boolean shouldISpecifyClassExplicitly(Object valueType, PropertyDescriptor property) {
        return (!valueType.equals(property.getPropertyType())) && (!property.getPropertyType().isPrimitive());
    }

    private Element createNullElement(String name, Document d) {
        Element nullXML = d.createElement(name);
        nullXML.setAttribute("nullValue", TRUE);
        return nullXML;
    }

    /**
     * A classType name must resolve to a subtype of c before anything is instantiated. A name that
     * cannot be resolved is left to BeanUtils.instantiate, and the resulting object is then
     * checked against c again.
     */
    public Object read(Element e, Class c) {
        Attr className = e.getAttributeNode("classType");
        Object item;
        try {
            if (className != null) {
                verifyDeclaredType(className.getValue(), c);
                item = BeanUtils.instantiate(className.getValue());
            }
            else
                item = BeanUtils.instantiate(c);
        } catch (MissingResourceException mre) {
            // The exception is rethrown with the parent and child element names added, so the
            // failing spot in the XML can be found.
            String detailedErr = "\nDetails (parentName - childName): "
                    + e.getParentNode().getNodeName() + " - " + e.getNodeName();
            throw new MissingResourceException(mre.getMessage() + detailedErr,
                    mre.getClassName(), mre.getKey());
        }

        if (className != null && item != null && !c.isInstance(item)) {
            throw new IllegalArgumentException("classType " + className.getValue()
                    + " is not a " + c.getName());
        }
        read(e, item);
		return item;
	}

    private void verifyDeclaredType(String className, Class c) {
        Class actual;
        try {
            // The class is loaded without being initialized, so no static initializer runs during
            // the check, and a name that cannot be found or linked skips the check here.
            actual = Class.forName(className, false, getClass().getClassLoader());
        } catch (ClassNotFoundException cnfe) {
            return;
        } catch (LinkageError le) {
            return;
        }
        if (!c.isAssignableFrom(actual)) {
            throw new IllegalArgumentException("classType " + className + " is not a " + c.getName());
        }
    }

	/**
	 * Properties with no matching child keep their current values, and a child marked nullValue
	 * sets the property to null.
	 */
	public void read(Element e, Object o) {
		PropertyDescriptor[] properties = BeanUtils.getProperties(o);
		for (int i = 0; i < properties.length; i++) {
			PropertyDescriptor property = properties[i];
			Element xmlValue = findPropertyXML(properties[i], e);
			if (xmlValue != null) {
				BeanUtils.setPropertyValue(o, getValue(xmlValue, property.getPropertyType()), property);
			}
		}
	}

	/**
	 * Only direct element children are searched, and the first one whose tag matches the property
	 * name wins, so later duplicates are ignored.
	 */
	protected Element findPropertyXML(PropertyDescriptor property, Element root) {
		String propertyName = property.getName();
		NodeList nodes = root.getChildNodes();
		int length = nodes.getLength();
		for (int i = 0; i < length; i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				Element el = (Element) nodes.item(i);
				if (el.getTagName().equals(propertyName)) {
					return el;
				}
			}
		}
		return null;
	}

	protected Object getValue(Element xml, Class type) throws IllegalArgumentException {
        if (isNullXML(xml))
            return null;
        // The persister is picked from the declared property type, and that same type is passed to
        // read as the expected class.
        return XMLPersisterFactory.getPersister(type).read(xml, type);
	}

    private boolean isNullXML(Element xml) {
        String nullValue = xml.getAttribute("nullValue");
        return nullValue.equals(TRUE);
    }
}
