/*
 * Holds the optional attribute strings of one TML element plus its inner text, where null means
 * absent. It is filled either from an existing element through getValues or through the setters,
 * and setValues copies every non-null value onto a target element. The kept document is the one in
 * which setValues creates the text node and in which TMLUtils creates new elements via
 * getDocument.
 */
package com.dorvatec.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * Wrapper for all the common attribute values that any TML element
 * might have.  This can be passed as a parameter to any of the
 * factory methods in <code>TMLUtils</code>.
 */
public class TMLAttributes
{
	private Document doc;

	private String kase = null ;
	private String filter = null;
	private String length = null;
	private String next = null ;
	private String remove = null ;
	private String repeat = null ;
	private String source = null ;
	private String store = null ;
	private String type = null ;
    private String text = null;
	private String name = null ;

    /**
     * Constructor given empty document
     */
    public TMLAttributes(Document d)
    {
		// Every value starts null, so setValues writes nothing until a setter is called.
		doc = d;
	}

    /**
     * Extract TML values from Element
     */
    public TMLAttributes(Element e)
    {
		// The owner document is kept so text nodes made by setValues belong to the same document
		// as e.
		doc = e.getOwnerDocument();

		getValues(e);
	}

    /**
     * Returns document
     */
    public Document getDocument()
    {
		return doc;
	}

    public String getCase()
    {
		return kase ;
	}

    public String getFilter()
    {
		return filter;
	}

    public String getLength()
    {
		return length;
	}

    public String getNext()
    {
		return next ;
	}

    public String getRemove()
    {
		return remove ;
	}

    public String getRepeat()
    {
		return repeat ;
	}

    public String getSource()
    {
		return source ;
	}

    public String getStore()
    {
		return store ;
	}

    public String getType()
    {
		return type ;
	}

    public String getText()
    {
        return text;
    }

    public String getName()
    {
		return name;
	}

    /**
     * Passing null leaves the attribute out in setValues, while an empty string writes an empty
     * attribute.
     */
    public void setCase(String s)
    {
		kase = s ;
	}

    public void setFilter(String s)
    {
		filter = s ;
	}

    public void setLength(String s)
    {
		length = s ;
	}

    public void setNext(String s)
    {
		next = s ;
	}

    public void setRemove(String s)
    {
		remove = s ;
	}

    public void setRepeat(String s)
    {
		repeat = s ;
	}

    public void setSource(String s)
    {
		source = s ;
	}

    public void setStore(String s)
    {
		store = s ;
	}

    public void setType(String s)
    {
		type = s ;
	}

    public void setText(String s)
    {
        text = s ;
    }

    public void setName(String s)
    {
		name = s ;
	}

    /**
     * Sets the element with all non-null values
     */
    public void setValues(Element e)
    {
		if (kase != null)
			e.setAttribute("case", kase) ;

		if (filter != null)
			e.setAttribute("filter", filter) ;

		if (length != null)
			e.setAttribute("length", length) ;

		if (next != null)
			e.setAttribute("next", next);

		if (remove != null)
			e.setAttribute("remove", remove);

		if (repeat != null)
			e.setAttribute("repeat", repeat) ;

		if (source != null)
			e.setAttribute("source", source) ;

		if (store != null)
			e.setAttribute("store", store) ;

		if (type != null)
			e.setAttribute("type", type) ;

		if (name != null)
			e.setAttribute("name", name) ;

        // Text is appended rather than replaced, so calling setValues twice on one element adds
        // the text twice, whereas attributes are just overwritten.
        if (text != null)
			e.appendChild(doc.createTextNode(text));
	}

    /**
     * Reads and records all attributes for this element
     */
    private void getValues(Element e)
    {
		// Missing attributes come back null, so setValues later skips them instead of writing
		// them.
		kase = getAttributeValue(e, "case");
		filter = getAttributeValue(e, "filter");
		length = getAttributeValue(e, "length");
		next = getAttributeValue(e, "next");
		remove = getAttributeValue(e, "remove");
		repeat = getAttributeValue(e, "repeat");
		source = getAttributeValue(e, "source");
		store = getAttributeValue(e, "store");
		type = getAttributeValue(e, "type");
		name = getAttributeValue(e, "name");

        // If there's a value (i.e. inner text in this element,
        // record that too)
        text = DOMUtils.getElementValue(e);
	}

    private String getAttributeValue(Element e, String attributeName)
    {
		// getAttributeNode is used because Element.getAttribute returns an empty string for a
		// missing attribute, which setValues would then write back as an empty attribute.
		Attr a = e.getAttributeNode(attributeName);

		return (a != null ? a.getValue() : null);
	}
}
