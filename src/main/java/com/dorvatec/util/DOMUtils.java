/*
 * Wraps the JAXP parser and transformer: text is parsed into a Document, element text is read or
 * replaced, and a node is written back to a string without an XML declaration. Each call builds
 * its own factory and builder, so calls share no state. Parser and transformer failures come out
 * as IOException, and builder setup failures as IllegalStateException.
 */
package com.dorvatec.util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Static helpers for building, parsing and writing DOM documents.
 */
public class DOMUtils {

    private DOMUtils() {
    }

    public static Document createDocument() {
        return newDocumentBuilder().newDocument();
    }

    public static Document getDOM(String xml) throws IOException {
        try {
            return newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (SAXException e) {
            // Parse errors leave as IOException, so callers can handle bad XML and read failures
            // in one catch.
            throw new IOException(e.toString(), e);
        }
    }

    /**
     * @return the element's text, or null when it has none.
     */
    public static String getElementValue(Element e) {
        StringBuilder text = null;
        NodeList children = e.getChildNodes();
        // Only direct text and CDATA children count. Text inside child elements is skipped,
        // whitespace between them is kept, and an element with no text child gives null rather
        // than an empty string.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                if (text == null)
                    text = new StringBuilder();
                text.append(child.getNodeValue());
            }
        }
        return text == null ? null : text.toString();
    }

    /**
     * @return the text of the first element with the tag name, or null when there is none.
     */
    public static String getElementValue(Document d, String tagName) {
        // Matches come in document order, so item 0 is the first such element anywhere in the
        // document.
        NodeList elements = d.getElementsByTagName(tagName);
        return elements.getLength() == 0 ? null : getElementValue((Element) elements.item(0));
    }

    public static String getString(Node node) throws IOException {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new IOException(e.toString(), e);
        }
    }

    public static void setElementText(Element e, String text) {
        // Removing the first child until none is left clears every child, elements included,
        // before the single new text node goes in.
        while (e.getFirstChild() != null)
            e.removeChild(e.getFirstChild());
        e.appendChild(e.getOwnerDocument().createTextNode(text));
    }

    private static DocumentBuilder newDocumentBuilder() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e.toString(), e);
        }
    }
}
