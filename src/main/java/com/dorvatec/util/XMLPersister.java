package com.dorvatec.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface XMLPersister {

    /**
     * Attribute names that mark an element's class and a stored null. TRUE and FALSE are "true"
     * and "false".
     */
    static final String CLASS_ATTRIBUTE_NAME = "className";
    static final String NULL_ATTRIBUTE_NAME = "nullValue";
    static final String TRUE = Boolean.TRUE.toString();
    static final String FALSE = Boolean.FALSE.toString();

    /**
     * Returns the Object which is stored in this
     *
     * @param parentNode node to read stored data from
     * @param type       if all goes to plan, created Object should be of
     *                   this type
     * @return newly constructed and populated Object
     */
    Object read(Element parentNode, Class type);

    /**
     * Fills an existing object from parentNode instead of creating a new one.
     */
    void read(Element parentNode, Object object);

    /**
     * Writes data from obj into a node in the document, then returns
     * that node back to the caller
     *
     * @param obj      object to store
     * @param nodeName name to use for node
     * @param document document in which data is saved
     * @return node which contains data
     */
    Element write(Object obj, String nodeName, Document document);
}
