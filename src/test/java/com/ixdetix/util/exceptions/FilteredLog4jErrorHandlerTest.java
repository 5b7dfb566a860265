/*
 * Loads log4j-errors.xml, which puts an error handler and a filter on the appender named errors of
 * logger e5. The first test gives the appender a writer that throws a chosen IOException, and
 * expects the handler to pass a ClosedChannelException to the Recorder delegate as text only and
 * any other IOException with the exception. The second test writes to a StringWriter and expects
 * the filter to drop EOFException events logged through the wrapper Logger while keeping other
 * exceptions and the same exception logged straight on log4j.
 */
package com.ixdetix.util.exceptions;

import static org.junit.Assert.*;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.channels.ClosedChannelException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Appender;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.xml.DOMConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

import com.dorvatec.Logger;

/** Both plug-ins as log4j-errors.xml configures them on one appender. */
public class FilteredLog4jErrorHandlerTest {

    /** The delegate named in the XML; records what reaches it. */
    public static class Recorder implements ErrorHandler {
        /**
         * Static because log4j builds its own Recorder from the class name in the XML; the list is
         * never cleared, so the count of 2 holds only while nothing else in this class reaches the
         * handler.
         */
        static final List<String> calls = new ArrayList<String>();

        /**
         * A call that carries an exception is recorded by its class name.
         */
        public void error(String message, Exception e, int errorCode) { calls.add("trace " + e.getClass().getName()); }
        /**
         * The four-argument form delegates, so both forms record the same entry.
         */
        public void error(String message, Exception e, int errorCode, LoggingEvent event) { error(message, e, errorCode); }
        /**
         * A text-only call is recorded with its message.
         */
        public void error(String message) { calls.add("text " + message); }
        public void setLogger(org.apache.log4j.Logger logger) {}
        public void setAppender(Appender appender) {}
        public void setBackupAppender(Appender appender) {}
        public void activateOptions() {}
    }

    private static WriterAppender appender;

    @BeforeClass
    public static void configure() {
        DOMConfigurator.configure(FilteredLog4jErrorHandlerTest.class.getResource("log4j-errors.xml"));
        // Cast to WriterAppender so each test can replace the writer.
        appender = (WriterAppender) org.apache.log4j.Logger.getLogger("e5").getAppender("errors");
    }

    @Test
    public void errorHandlerDropsTheTraceOfListedExceptionsOnly() {
        // A one-element array lets the anonymous writer throw whatever exception the test assigns
        // later.
        IOException[] next = new IOException[1];
        appender.setWriter(new Writer() {
            public void write(char[] chars, int offset, int length) throws IOException { throw next[0]; }
            public void flush() {}
            public void close() {}
        });
        next[0] = new ClosedChannelException();
        Logger.getLogger("e5").logInfo("one");
        next[0] = new IOException("disk full");
        Logger.getLogger("e5").logInfo("two");

        assertEquals(2, Recorder.calls.size());
        // Expects "Failed to write [INFO - one" then any whitespace, with (?s) letting \s* span
        // the line break, then "].:null".
        assertTrue(Recorder.calls.get(0), Recorder.calls.get(0).matches("(?s)text Failed to write \\[INFO - one\\s*\\]\\.:null"));
        assertEquals("trace java.io.IOException", Recorder.calls.get(1));
    }

    @Test
    public void filterDeniesListedExceptionsFromMatchingCategories() {
        StringWriter out = new StringWriter();
        appender.setWriter(out);
        // An EOFException logged through the wrapper must be filtered out.
        Logger.getLogger("e5").logError("dropped", new EOFException());
        Logger.getLogger("e5").logError("kept", new IOException("disk full"));
        // The same exception, logged directly on the log4j logger e5, must still reach the output.
        org.apache.log4j.Logger.getLogger("e5").error("other category", new EOFException());

        assertFalse(out.toString(), out.toString().contains("dropped"));
        // The output must start with the kept event, so the dropped one wrote nothing before it.
        assertTrue(out.toString(), out.toString().startsWith("ERROR - kept"));
        assertTrue(out.toString(), out.toString().contains("ERROR - other category"));
    }
}
