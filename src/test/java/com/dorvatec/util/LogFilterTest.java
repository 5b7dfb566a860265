/*
 * Checks that LogFilter turns a log of XML-tagged lines into one XML document. The document holds
 * only entries of the requested priorities, each with the indented stack-trace lines that follow
 * it, up to a given number of entries. writeXML also saves that document beside the log, at the
 * log's path plus ".xml". The tests also cover markup escaping inside traces, closing of the log
 * file, the replies for an empty priority list and a missing file, and the option-menu helper.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/** B8: XML log lines of the chosen priorities, with their stack traces, as one XML document. */
public class LogFilterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call creates app.log in the per-test temporary folder. The line after the first ERROR
     * is its trace, and the trace after the INFO entry must never appear in an ERROR-only result.
     */
    private String log() throws Exception {
        File f = tmp.newFile("app.log");
        Files.write(f.toPath(), Arrays.asList(
                "<PRIORITY>ERROR</PRIORITY><MSG>boom</MSG>",
                "\tat x.Y.z(Y.java:1)",
                "<PRIORITY>INFO</PRIORITY><MSG>hi</MSG>",
                "\tat info.Trace",
                "<PRIORITY>ERROR</PRIORITY><MSG>again</MSG>",
                "<PRIORITY>ERROR</PRIORITY><MSG>third</MSG>"), StandardCharsets.UTF_8);
        return f.getPath();
    }

    @Test
    public void writesTheChosenEntriesAsXml() throws Exception {
        String name = log();
        // With three ERROR entries and a limit of 2, only the first two (boom, again) are kept and
        // third is dropped.
        String xml = new LogFilter().writeXML(name, new Vector<String>(Arrays.asList("ERROR")), 2);
        assertEquals(xml, new String(Files.readAllBytes(new File(name + ".xml").toPath()), StandardCharsets.UTF_8));
        Document doc = DOMUtils.getDOM(xml);
        assertEquals(name, doc.getDocumentElement().getAttribute("filename"));
        assertEquals(2, doc.getElementsByTagName("ENTRY").getLength());
        assertEquals("again", doc.getElementsByTagName("MSG").item(1).getTextContent());
        // The trace line comes back exactly as written, leading tab included.
        assertEquals("\tat x.Y.z(Y.java:1)", doc.getElementsByTagName("STACKTRACE").item(0).getTextContent());
        assertFalse(xml.contains("info.Trace"));
    }

    @Test
    public void stackTraceMarkupIsEscapedAndTheLogFileClosed() throws Exception {
        File f = tmp.newFile("init.log");
        Files.write(f.toPath(), Arrays.asList("<PRIORITY>ERROR</PRIORITY><MSG>new</MSG>",
                "at a.B.<init>(B.java:1) & more"), StandardCharsets.UTF_8);
        Vector<String> errors = new Vector<String>(Arrays.asList("ERROR"));
        String xml = new LogFilter().formatXML(f.getPath(), errors, 5);
        assertEquals("at a.B.<init>(B.java:1) & more",
                DOMUtils.getDOM(xml).getElementsByTagName("STACKTRACE").item(0).getTextContent().trim());

        // The cast requires a JVM whose operating-system bean is the Unix variant. If each of the
        // 50 runs left init.log open, the descriptor count would rise by about 50, far past the 24
        // allowed below.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        for (int i = 0; i < 50; i++)
            new LogFilter().formatXML(f.getPath(), errors, 5);
        assertTrue(os.getOpenFileDescriptorCount() - open < 25);
    }

    @Test
    public void noPrioritiesOrNoFile() throws Exception {
        // An empty priority list gives a fixed element even though the log exists. A missing file
        // with a valid priority gives a document holding one ERROR element.
        assertEquals("<LOG noProperties=\"true\"/>", new LogFilter().formatXML(log(), new Vector<String>(), 5));
        String xml = new LogFilter().formatXML(new File(tmp.getRoot(), "none.log").getPath(), new Vector<String>(Arrays.asList("INFO")), 5);
        assertEquals(1, DOMUtils.getDOM(xml).getElementsByTagName("ERROR").getLength());
    }

    @Test
    public void optionMenuMarksTheSelectedValue() {
        // The chosen value gets selected="true", and the & in a&b is written as &amp; inside the
        // value.
        assertEquals("<select> <name>color</name>\n"
                + "<option><value>red</value></option>\n"
                + "<option selected=\"true\"><value>a&amp;b</value></option>\n"
                + "</select>\n", LogFilter.createOptionMenuXML(new String[] { "red", "a&b" }, "color", "a&b"));
    }
}
