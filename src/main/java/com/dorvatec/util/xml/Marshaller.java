package com.dorvatec.util.xml;

import java.io.Reader;
import java.io.Writer;

/**
 * This class is responsible for marshalling (turning objects into XML) and for unmarshalling (taking XML and turning it into objects).
 */
public interface Marshaller
{ 
  /**
   * Marshalls the object.
   * Turns an object into XML.
   * @param object The object to marshall.
   * @param out The Writer to write the marshalled object out to.
   */
  public void marshal(Object object, Writer out);
  
  /**
   * Unmarshalls the object.
   * Turns XML into an object.
   * @param in The Reader to read the unmarshalled object from.
   * @return Object with the values that were read in from the XML.
   */
  public Object unMarshal(Reader in);

}
