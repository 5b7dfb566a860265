/*
 * Declares a DOM parser abstraction: parse a URI into a Document, set SAX features, and report
 * whether a text node is ignorable whitespace.
 */
package com.dorvatec.util.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Text;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public interface ParserWrapper
{
	public Document parse(String uri)
		 throws Exception;

	public void setFeature(String name, boolean value)
		 throws SAXNotRecognizedException, SAXNotSupportedException;

	public DocumentInfo getDocumentInfo();

	public static interface DocumentInfo
	{
		public boolean isIgnorableWhitespace(Text textNode);
	}
}
