package com.dorvatec.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * A library of convenience methods for generating TML code.
 */
public abstract class TMLUtils
{
	/**
	 * Used by createDialog(Document) for the dialog's name attribute.
	 */
	public final static String DEFAULT_DIALOG_NAME = "Person",
                               GLOBAL_DIALOG_NAME = "global";

    /**
     * Composes an absolute URL consisting of <code>scheme://domainCode/pageCode</code>
     */
    public static String makeURL(String scheme,String domainCode,String pageCode)
    {
		return scheme + "://" + domainCode + '/' + pageCode;
	}

    /**
     * Returns the domain code from an absolute URL
     * consisting of <code>scheme://domainCode/pageCode</code>
     */
    public static String getDomainFromURL(String url)
    {
		int start = url.indexOf("//");
		int end = url.lastIndexOf('/');

		return (start == -1 || end == -1 ? null : url.substring(start + 2, end));
	}

	/**
	 * Returns the page code from an absolute URL
	 * consisting of <code>scheme://domainCode/pageCode</code>.
	 */
	public static String getPageFromURL(String url)
    {
		int start = url.lastIndexOf('/');
		if(start == -1)
        {
            return null;
        }
        else
        {
            return url.substring(start + 1);
        }
	}

    /**
     * Creates a new TML element, with default attributes.
     */
    public static Element createTML(Document doc)
    {
		return createTML(doc, new TMLAttributes(doc));
	}

	/**
	 * Creates a new TML element, with default attributes,
     * except for current domain and page code.
	 */
    public static Element createTML(Document doc,
                                    String domainCode,
                                    String pageCode)
    {
		TMLAttributes attrs = new TMLAttributes(doc);
		// For example ("d1", "p1") gives "current.domainCode=d1;current.pageCode=p1". The values
		// are not escaped, so a ';' or '=' inside them changes the parsed pairs.
		String storeString = "current.domainCode=" +
                domainCode  + ";current.pageCode=" + pageCode;
		attrs.setStore(storeString);
		return createTML(doc, attrs);
	}

    private static Element createTML(Document doc,
                                     TMLAttributes attrs)
    {
		// attrs must have been built on doc, because its text node comes from its own document.
		Element tml = doc.createElement("TML");
		attrs.setValues(tml);
		return tml;
	}

    /**
     * Creates a new DIALOG element with default name
     */
    public static Element createDialog(Document doc)
    {
		return createDialog(doc, DEFAULT_DIALOG_NAME);
	}

	/**
	 * Creates a new DIALOG element with the given name.
	 */
    public static Element createDialog(Document doc,
                String name)
    {
        Element dialog = doc.createElement("DIALOG");
        dialog.setAttribute("name", name);
        return dialog;
    }

	/**
	 * Creates a DIALOG element that consists of
     * a single GOTO speech element with the supplied arguments.
	 */
    public static Element createGoto(Document doc, String name,
                                                    String next, String store)
    {
		TMLAttributes attrs = new TMLAttributes(doc);
		attrs.setNext(next);
		attrs.setStore(store);
		return createGoto(doc, name, attrs);
	}

	/**
	 * Creates a DIALOG element that consists of
     * a single GOTO speech element with the supplied arguments.
	 */
    public static Element createGoto(Document doc, String name,
                                                    String next)
    {
		TMLAttributes attrs = new TMLAttributes(doc);
		attrs.setNext(next);
		return createGoto(doc, name, attrs);
	}

    /**
     * The DIALOG wraps one SPEECH element that carries next and, when given, store.
     */
    private static Element createGoto(Document doc,
                                      String name,
                                      TMLAttributes attrs)
    {
		Element dialog = createDialog(doc, name);
		Element speech = createSpeech(attrs);
		dialog.appendChild(speech);
		return dialog;
	}

    /**
     * Create a new TML INPUT element.
     */
    public static Element createInput(Document doc)
    {
		return doc.createElement("INPUT");
	}

    /**
     * Creates a new TML SPEECH element.
     */
    public static Element createSpeech(TMLAttributes attrs)
    {
		return createElement(attrs, "SPEECH");
	}

    /**
     * Creates a new TML SOUND element.
     */
    public static Element createSound(TMLAttributes attrs)
    {
		return createElement(attrs, "SOUND");
	}

    /**
     * Creates a new TML OPTION element.
     */
    public static Element createOption(TMLAttributes attrs)
    {
		return createElement(attrs, "OPTION");
	}

    /**
     * Creates a new TML PROMPT element.
     */
    public static Element createPrompt(TMLAttributes attrs)
    {
		return createElement(attrs, "PROMPT");
	}

    /**
     * Creates a new TML ERROR element.
     */
    public static Element createError(TMLAttributes attrs)
    {
		return createElement(attrs, "ERROR");
	}

    /**
     * Creates a new TML SYS-ERROR element.
     */
    public static Element createSysError(TMLAttributes attrs)
    {
		return createElement(attrs, "SYS-ERROR");
	}

    private static Element createElement(TMLAttributes attrs, String tagName)
    {
		// The element is created in the attributes' document, not one passed separately.
		Element e = attrs.getDocument().createElement(tagName);
		attrs.setValues(e);
		return e;
	}
}
