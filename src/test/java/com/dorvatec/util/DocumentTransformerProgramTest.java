/*
 * Runs DocumentTransformer as a program. With an XML and an XSL file it prints the transformed
 * text and exits with 0; with one argument it prints a usage line. The first case starts a child
 * JVM on the test class path and reads its standard output. The second calls main in process with
 * System.out redirected.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentTransformerProgramTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void printsTheTransformedDocumentOrTheUsage() throws Exception {
        File xml = tmp.newFile("in.xml");
        Files.writeString(xml.toPath(), "<a><b>hi</b></a>");
        File xsl = tmp.newFile("t.xsl");
        // A text-output stylesheet that prints "Hello " followed by the text of the a/b element,
        // here "hi".
        Files.writeString(xsl.toPath(), "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<xsl:output method=\"text\"/><xsl:template match=\"/\">Hello <xsl:value-of select=\"a/b\"/></xsl:template></xsl:stylesheet>");
        // main ends with System.exit, so it runs in a JVM of its own.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), DocumentTransformer.class.getName(), xml.getPath(), xsl.getPath())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Standard error is discarded so it cannot block the child; waitFor returns false if the
        // child has not ended after 60 seconds.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
        assertEquals("Hello hi", new String(p.getInputStream().readAllBytes()).trim());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // With one argument main must return after printing usage without calling System.exit,
            // or the test JVM would end.
            DocumentTransformer.main(new String[] { xml.getPath() });
        } finally {
            System.setOut(out);
        }
        assertEquals("Usage: DocumentTransformer xml_file xsl_file", printed.toString().trim());
    }
}
