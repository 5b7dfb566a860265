/*
 * Checks that ChainedInstantiator tries each ClassInstantiator in list order. Each lookup is
 * logged at DEBUG, and a failing instantiator is logged at WARN with its stack trace before the
 * next one is tried. Once the level is raised to WARN, no DEBUG lines appear. A StringWriter
 * appender on the logger captures the output, which the test splits into lines and compares.
 */
package com.dorvatec;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class LoggerTest {

    @Test
    public void formatsArgumentsAndLogsATrailingThrowableAtTheLevelsSet() {
        StringWriter log = new StringWriter();
        // The logger is the one named after ChainedInstantiator, so only that class's output
        // reaches the writer.
        org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(ChainedInstantiator.class);
        log4j.addAppender(new WriterAppender(new SimpleLayout(), log));
        ChainedInstantiator chain = new ChainedInstantiator(Arrays.<ClassInstantiator>asList(
                new ClassInstantiator() {
                    public <O> O getService(String name) { throw new IllegalStateException("no " + name); }
                    public String toString() { return "failing"; }
                },
                new ClassInstantiator() {
                    @SuppressWarnings("unchecked")
                    public <O> O getService(String name) { return (O) "found"; }
                    public String toString() { return "second"; }
                }));

        log4j.setLevel(Level.DEBUG);
        assertEquals("found", chain.getService("mail"));
        // The \R pattern splits on any line break, so each stack trace line of the WARN entry
        // becomes its own element; lines[3] is the first "at" frame.
        String[] lines = log.toString().split("\\R");
        // The DEBUG text ends in a space, and the expected string keeps it.
        assertEquals("DEBUG - Looking up: mail in failing ", lines[0]);
        assertEquals("WARN - Error instantiating:mail with: failing", lines[1]);
        assertEquals("java.lang.IllegalStateException: no mail", lines[2]);
        assertTrue(lines[3].startsWith("\tat "));
        // The last element is used instead of a fixed index because the number of stack trace
        // lines varies.
        assertEquals("DEBUG - Looking up: mail in second ", lines[lines.length - 1]);

        // Empties the writer so the second pass is checked against its own output only.
        log.getBuffer().setLength(0);
        log4j.setLevel(Level.WARN);
        chain.getService("mail");
        assertTrue(log.toString().startsWith("WARN - Error instantiating:mail with: failing"));
        assertFalse(log.toString().contains("DEBUG"));
    }
}
