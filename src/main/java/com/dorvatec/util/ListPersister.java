/*
 * Stores a List as an XML element named by the caller. write records the first item's class name
 * in itemType and appends one child per item, built by the persister XMLPersisterFactory returns
 * for that item's class and named with "_item" added. read rebuilds a Vector, loading every
 * element child with the persister for the one recorded itemType.
 */
package com.dorvatec.util;

import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ListPersister implements XMLPersister {

  public static final String ITEM_TYPE = "itemType";

  public Element write(Object o, String name, Document d) {

    Element root = d.createElement(name);
    List l = (List) o;
    int size = l.size();
    if (size > 0) {
      // Only the first item's class is recorded, and read uses it for all children.
      root.setAttribute(ITEM_TYPE, l.get(0).getClass().getName());
    }
    for (int i = 0; i < size; i++) {
      Object item = l.get(i);
      XMLPersister persister = XMLPersisterFactory.getPersister(item.getClass());
      root.appendChild(persister.write(item, makeSingular(name), d));
    }
    return root;
  }

  public Object read(Element element, Class ignore) {

    List l = new Vector();
    read(element, l);
    return l;
  }

  public void read(Element element, Object o) {

    List l = (List) o;
    NodeList children = element.getChildNodes();
    int numItems = children.getLength();
    try {
      // An element with no children returns before itemType is read; this matches an empty list,
      // which write leaves without the attribute.
      if (numItems == 0)
        return;

      String className = element.getAttribute(ITEM_TYPE);
      Class itemType = Class.forName(className);

      for (int i = 0; i < numItems; i++) {
        // Text between items, such as indentation, is skipped.
        if (children.item(i).getNodeType() != Node.ELEMENT_NODE)
          continue;
        Element childNode = (Element) children.item(i);
        XMLPersister persister = XMLPersisterFactory.getPersister(itemType);

        l.add(persister.read(childNode, itemType));
      }
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Could not get a persister:" + e.getMessage());
    }
  }

  private String makeSingular(String name) {

    return name + "_item";
  }
}
