package com.dorvatec.util;

import com.dorvatec.MessageLocator;

import java.lang.reflect.Array;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ArrayPersister implements XMLPersister {

    public Element write(Object o, String name, Document d) {
        // The item persister is chosen from the declared component type. Each element still
        // records its runtime class in classType.
        XMLPersister itemPersister = XMLPersisterFactory.getPersister(getItemType(o.getClass()));
        Element root = d.createElement(name);

        // write the elements.
        Object[] items = (Object[]) o;
        for (int i = 0; i < items.length; i++) {
            // Item tags are the array name plus "_item", e.g. "phones" becomes "phones_item".
            Element element = itemPersister.write(items[i], makeSingular(name), d);
            element.setAttribute("classType", items[i].getClass().getName());
            root.appendChild(element);
        }

        return root;
    }

    public Object read(Element e, Class c) {
        Class itemType = getItemType(c);
        // Expects element children only. The array length is the child count, and each child is
        // cast to Element.
        NodeList children = e.getChildNodes();
        int numItems = children.getLength();
        Object[] items = (Object[]) Array.newInstance(itemType, numItems);

        XMLPersister itemPersister = XMLPersisterFactory.getPersister(itemType);
        for (int i = 0; i < numItems; i++) {
            items[i] = itemPersister.read(((Element) children.item(i)), itemType);
        }

        return items;
    }

    public void read(Element e, Object o) {
        if (o instanceof Object[]) {
            Object[] objects = (Object[]) o;
            Object[] readObjects = (Object[])read(e, o.getClass());
            // Fills the given array in place. The XML must hold at least objects.length items, and
            // extra items are dropped.
            System.arraycopy(readObjects, 0, objects, 0, objects.length);
        }
    }

    private Class getItemType(Class c) {
        // Non-array classes are rejected with IllegalArgumentException.
        if (!c.isArray())
            throw new IllegalArgumentException(MessageLocator.getMessage("com.dorvatec.util.ArrayPersister.dealarrays",
                    new String[] {String.valueOf(c)}));
        Class itemType = c.getComponentType();
        return itemType;
    }

    private String makeSingular(String name) {
        return name + "_item";
    }
}
