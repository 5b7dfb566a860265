package com.dorvatec.util.xml;

import com.thoughtworks.xstream.XStream;

import java.io.Reader;
import java.io.Writer;

public class XStreamMarshaller implements Marshaller
{

	private final XStream xstream = new XStream();
	/**
	 * Marshalls the object.
	 * Turns an object into XML.
	 *
	 * @param object The object to marshall.
	 * @param out The Writer to write the marshalled object out to.
	 */
	public void marshal(Object object, Writer out)
	{
		xstream.toXML(object, out);
	}

	/**
	 * Unmarshalls the object.
	 * Turns XML into an object.
	 *
	 * @param in The Reader to read the unmarshalled object from.
	 * @return Object with the values that were read in from the XML.
	 */
	public Object unMarshal(Reader in)
	{
		return xstream.fromXML(in);
	}

	public void setAlias(String aliasName, Class className)
	{
		this.xstream.alias(aliasName, className);
	}

}
