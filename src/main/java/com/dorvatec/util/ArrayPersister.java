/*
 * Writes an array as one child element per entry and reads such children back into a new array of
 * the component type. Child names are the array's name with _item appended. Each entry uses the
 * persister XMLPersisterFactory returns for the declared component type. Null entries become empty
 * children carrying the null attribute. Written items also get a classType attribute, which this
 * class passes on to the item persister without reading it.
 */
package com.dorvatec.util;

import com.dorvatec.MessageLocator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ArrayPersister implements XMLPersister {

    public Element write(Object o, String name, Document d) {
        // The persister is chosen once from the component type, not from each item's runtime
        // class; for example, a String[] named tags is written as tags_item children.
        XMLPersister itemPersister = XMLPersisterFactory.getPersister(getItemType(o.getClass()));
        Element root = d.createElement(name);

        // write the elements.
        for (int i = 0; i < Array.getLength(o); i++) {
            Object item = Array.get(o, i);
            if (item == null) {
                // A null element becomes an empty item marked nullValue.
                Element nullItem = d.createElement(makeSingular(name));
                nullItem.setAttribute(NULL_ATTRIBUTE_NAME, TRUE);
                root.appendChild(nullItem);
                continue;
            }
            Element element = itemPersister.write(item, makeSingular(name), d);
            // The runtime class is recorded so that an item persister such as BeanPersister can
            // rebuild a subtype of the component type.
            element.setAttribute("classType", item.getClass().getName());
            root.appendChild(element);
        }

        return root;
    }

    public Object read(Element e, Class c) {
        Class itemType = getItemType(c);
        // The array length is the count of element children; text such as indentation between
        // them is skipped.
        List children = new ArrayList();
        for (Node child = e.getFirstChild(); child != null; child = child.getNextSibling())
            if (child.getNodeType() == Node.ELEMENT_NODE)
                children.add(child);
        int numItems = children.size();
        // Slots whose child is null-marked keep the new array's default, which is null for object
        // types and zero or false for primitives.
        Object items = Array.newInstance(itemType, numItems);

        XMLPersister itemPersister = XMLPersisterFactory.getPersister(itemType);
        for (int i = 0; i < numItems; i++) {
            Element child = (Element) children.get(i);
            if (!TRUE.equals(child.getAttribute(NULL_ATTRIBUTE_NAME)))
                Array.set(items, i, itemPersister.read(child, itemType));
        }

        return items;
    }

    /**
     * Only object arrays are filled, and only up to the given array's length; if the XML holds
     * fewer items, arraycopy throws, and primitive arrays are left unchanged.
     */
    public void read(Element e, Object o) {
        if (o instanceof Object[]) {
            Object[] objects = (Object[]) o;
            Object[] readObjects = (Object[])read(e, o.getClass());
            System.arraycopy(readObjects, 0, objects, 0, objects.length);
        }
    }

    private Class getItemType(Class c) {
        if (!c.isArray())
            throw new IllegalArgumentException(MessageLocator.getMessage("com.dorvatec.util.ArrayPersister.dealarrays",
                    new String[] {String.valueOf(c)}));
        return c.getComponentType();
    }

    private String makeSingular(String name) {
        return name + "_item";
    }
}
