/*
 * Builds a small TML document with TMLUtils and TMLAttributes and compares its serialised form
 * exactly. It then checks that attributes read from an element are written back unchanged, and
 * that tml URLs split into domain and page.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TMLUtilsTest {

    @Test
    public void buildsATMLDocument() throws Exception {
        Document doc = DOMUtils.createDocument();
        Element tml = TMLUtils.createTML(doc, "d1", "p1");
        doc.appendChild(tml);
        Element dialog = TMLUtils.createDialog(doc);
        tml.appendChild(dialog);
        // Bound to doc, so the elements built from these attributes belong to that document and
        // can be appended to it.
        TMLAttributes attrs = new TMLAttributes(doc);
        attrs.setName("greeting");
        attrs.setText("Hello");
        // An empty repeat is still written as repeat="", whereas attributes never set are left off
        // the element.
        attrs.setRepeat("");
        dialog.appendChild(TMLUtils.createSpeech(attrs));
        dialog.appendChild(TMLUtils.createInput(doc));
        // createGoto adds a named DIALOG holding a SPEECH with next and, when given, store; the
        // three-argument form omits store.
        tml.appendChild(TMLUtils.createGoto(doc, "go", "#next", "a=1"));
        tml.appendChild(TMLUtils.createGoto(doc, "go2", "#end"));
        assertEquals("<TML store=\"current.domainCode=d1;current.pageCode=p1\"><DIALOG name=\"Person\">"
                + "<SPEECH name=\"greeting\" repeat=\"\">Hello</SPEECH><INPUT/></DIALOG>"
                + "<DIALOG name=\"go\"><SPEECH next=\"#next\" store=\"a=1\"/></DIALOG>"
                + "<DIALOG name=\"go2\"><SPEECH next=\"#end\"/></DIALOG></TML>", DOMUtils.getString(doc));
        // Without domain and page codes, the TML element has no store attribute.
        assertEquals("<TML/>", DOMUtils.getString(TMLUtils.createTML(doc)));
        attrs.setText(null);
        // With the text cleared, SOUND and SYS-ERROR carry only the name and repeat attributes and
        // no content.
        assertEquals("<SOUND name=\"greeting\" repeat=\"\"/><SYS-ERROR name=\"greeting\" repeat=\"\"/>",
                DOMUtils.getString(TMLUtils.createSound(attrs)) + DOMUtils.getString(TMLUtils.createSysError(attrs)));
    }

    @Test
    public void attributesCopiedFromAnElementKeepEmptyValues() throws Exception {
        String xml = "<SPEECH case=\"c\" filter=\"f\" length=\"3\" name=\"nm\" next=\"n\" remove=\"r\" "
                + "repeat=\"\" source=\"s\" store=\"st\" type=\"t\">hi</SPEECH>";
        TMLAttributes read = new TMLAttributes(DOMUtils.getDOM(xml).getDocumentElement());
        Element copy = read.getDocument().createElement("SPEECH");
        read.setValues(copy);
        // Exact string equality requires all ten attributes, the empty repeat and the text hi to
        // come back.
        assertEquals(xml, DOMUtils.getString(copy));
    }

    @Test
    public void urlsSplitIntoDomainAndPage() {
        String url = TMLUtils.makeURL("tml", "d1", "p1");
        assertEquals("tml://d1/p1", url);
        assertEquals("d1 p1", TMLUtils.getDomainFromURL(url) + " " + TMLUtils.getPageFromURL(url));
        // The domain runs from after :// up to the last slash, so a/b/c yields a/b. Without ://,
        // both domain and page are null.
        assertEquals("a/b", TMLUtils.getDomainFromURL("tml://a/b/c"));
        assertNull(TMLUtils.getDomainFromURL("nourl"));
        assertNull(TMLUtils.getPageFromURL("nourl"));
    }
}
