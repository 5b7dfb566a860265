package com.dorvatec.util;

import java.io.IOException;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Chooses the XML persister that fits a class and reads and writes objects as XML.
 */
public abstract class XMLPersisterFactory {
	public static final String CLASS_TYPE = "classType";
	private static XMLPersister basicTypePersister = new BasicTypePersister();
	private static ArrayPersister arrayPersister = new ArrayPersister();
	private static ListPersister listPersister = new ListPersister();
	private static BeanPersister beanPersister = new BeanPersister();
	private static ACDPersister acdPersister = new ACDPersister();


	/**
	 * Returns the persister for a clazz
	 * @param clazz
	 */
	public static XMLPersister getPersister(Class clazz) {
		if(BasicTypePersister.isBasicType(clazz))
			return basicTypePersister;
		if(clazz.isArray())
			return arrayPersister;
		if(List.class.isAssignableFrom(clazz))
			return listPersister;
		/*
		 * This is a special case.  The ACDVPage requires special handling by the XML persister.  All other classes can
		 * be handled in a more general manner using the BeanPersister.
		 */
		if("com.dorvatec.vpage.ACDVPage".equals(clazz.getName()))
			return acdPersister;

		return beanPersister;
	}

	/**
	 * Creates an Element in a new document.
	 * Adds the CLASS_TYPE attribute so that the read operation will know the type of object
	 * to generate.
	 * @param obj
	 * @param name
	 */
	public static Element persistAsXML(Object obj, String name) {
		XMLPersister persister = getPersister(obj.getClass());
		Element e = persister.write(obj, name, DOMUtils.createDocument());
		e.setAttribute(CLASS_TYPE, obj.getClass().getName());
		return e;
	}

	/**
	 * Reads an object that had been persisted as Xml back in memory
	 * @param xml
	 * @return
	 */
	public static Object readFromXML(Element xml) {
		Class clazz = getClass(xml);
		XMLPersister persister = getPersister(clazz);
		return persister.read(xml, clazz);
	}

	/**
	 * Reads an object that had been persisted as Xml back in memory into an already created object
	 * @param obj
	 * @param xml
	 */
	public static void readFromXML(Element xml, Object obj) {
		XMLPersister persister = getPersister(obj.getClass());
		persister.read(xml, obj);
	}

	/**
	 * Reads an object that had been persisted as Xml String back in memory
	 * @param xmlString
	 * @return
	 */
	public static Object readFromXML(String xmlString) {
		return readFromXML(getAsXML(xmlString));
	}

	/**
	 * Reads an object that had been persisted as Xml String back in memory into an already created
	 * object.
	 * @param obj
	 * @param xmlString
	 */
	public static void readFromXML(String xmlString, Object obj) {
		readFromXML(getAsXML(xmlString), obj);
	}

	public static String persistAsXMLString(Object o, String name) {
		Element node = persistAsXML(o, name);
		try {
			return DOMUtils.getString(node);
		} catch (IOException iox) {
			throw new IllegalStateException("Weird dude.  Couldn't write xml as string:"+ iox);
		}
	}

	/**
	 * Does a simple parse if this is XML.  Makes no attempt to validate the string.
	 * @param xmlString
	 * @return
	 */
	private static Element getAsXML(String xmlString) {
		try {
			return DOMUtils.getDOM(xmlString).getDocumentElement();
		} catch (IOException iox) {
			throw new IllegalArgumentException("Invalid XML:" + iox);
		}
	}

	/**
	 * Returns the class as dictated by the xml
	 * @return
	 */
	private static Class getClass(Element xml) {
		String classType = xml.getAttribute(CLASS_TYPE);
		try {
			return Class.forName(classType);
		} catch (ClassNotFoundException cnfe) {
			throw new IllegalArgumentException("XML does not have a:"+ CLASS_TYPE + " attribute, specifying the class name");
		}
	}

}
