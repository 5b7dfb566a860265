/*
 * Checks the small StreamUtils, RegExp, RandomUtils and ExceptionUtils helpers. It covers stream
 * reading, copying and writing, regex matches returned as group arrays, random values within their
 * bounds, and stack traces that follow nested causes.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.transaction.TransactionRolledbackException;

import org.junit.Test;

public class UtilHelpersTest {

    @Test
    public void streamsAreReadCopiedAndWritten() throws Exception {
        // A 3000-character tail after two lines checks that content past the first lines comes
        // back whole.
        String text = "line one\nline two\n" + "x".repeat(3000);
        assertEquals(text, StreamUtils.readFromStream(new ByteArrayInputStream(text.getBytes())));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copy(new ByteArrayInputStream(text.getBytes()), out);
        assertEquals(text, out.toString());
        assertArrayEquals(text.getBytes(), StreamUtils.readBytesFromStream(new ByteArrayInputStream(text.getBytes())));

        // writeToStream appends to the stream that already holds the copied text.
        StreamUtils.writeToStream("abc", out);
        assertEquals(text + "abc", out.toString());
        // Line breaks are dropped when reading from a Reader, so a and b read as ab.
        assertEquals("ab", StreamUtils.readStringFromReader(new StringReader("a\nb\n")));

        Iterator<String> lines = StreamUtils.readLines(new ByteArrayInputStream("a\nb".getBytes()));
        assertEquals("ab", lines.next() + lines.next());
        assertFalse(lines.hasNext());
        // Past the last line, next returns null rather than throwing.
        assertNull(lines.next());
    }

    @Test
    public void regExpMatchesLineByLineAndLazily() throws IOException {
        RegExp re = new RegExp("(\\w+)=(\\d+)?");
        // The input spans two lines, and matches from both come back in order.
        Iterator it = re.getMatch("a=1 b=\nc=3");
        // Each match is a String array of the whole match followed by each group. The b= match has
        // no digits, so group 2 is null.
        assertArrayEquals(new String[] {"a=1", "a", "1"}, (String[]) it.next());
        assertArrayEquals(new String[] {"b=", "b", null}, (String[]) it.next());
        assertArrayEquals(new String[] {"c=3", "c", "3"}, (String[]) it.next());
        assertFalse(it.hasNext());

        assertEquals("9", ((String[]) re.getMatch(new ByteArrayInputStream("k=9".getBytes())).next())[2]);
        // getMultipleMatches yields the same kind of arrays, finding x=1 and then y=2, and then
        // reports no more.
        Iterator lazy = re.getMultipleMatches("x=1\ny=2");
        assertTrue(lazy.hasNext() && "x".equals(((String[]) lazy.next())[1]));
        assertTrue(lazy.hasNext() && "y=2".equals(((String[]) lazy.next())[0]) && !lazy.hasNext());
        try {
            // An unbalanced pattern is rejected with an IllegalArgumentException whose message
            // includes the pattern.
            new RegExp("(unclosed");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("(unclosed"));
        }
    }

    @Test
    public void randomNumbersStayInTheirRanges() {
        boolean sawLow = false, sawHigh = false;
        for (int i = 0; i < 2000; i++) {
            // Both bounds are inclusive, and over 2000 draws the test expects to see 3 and 5 at
            // least once.
            int n = RandomUtils.getNumberInRange(3, 5);
            assertTrue(n >= 3 && n <= 5);
            sawLow |= n == 3;
            sawHigh |= n == 5;
            String s = RandomUtils.getNumericString(4);
            // A 4-digit string never starts with 0, as the pattern [1-9][0-9]{3} requires; length
            // 0 gives an empty string.
            assertTrue(s, s.matches("[1-9][0-9]{3}"));
        }
        assertTrue(sawLow && sawHigh);
        assertEquals("", RandomUtils.getNumericString(0));
    }

    @Test
    public void stackTracesIncludeEmbeddedExceptions() {
        assertEquals("", ExceptionUtils.getStackTrace(null));
        String trace = ExceptionUtils.getStackTrace(new ServletException("outer",
                new ServletException("middle", new IllegalStateException("root cause"))));
        // Only the outer exception is passed, yet the innermost cause appears after "Embedded
        // exception:", so the trace walks the chain down to the root.
        assertTrue(trace, trace.contains("Embedded exception:java.lang.IllegalStateException: root cause"));
        // With no cause, the trace still ends with the "Embedded exception:" label and a line
        // separator.
        assertTrue(ExceptionUtils.getStackTrace(new ServletException("alone"))
                .endsWith("Embedded exception:" + System.lineSeparator()));

        TransactionRolledbackException tre = new TransactionRolledbackException("rolled back");
        // RemoteException subclasses keep their cause in the public detail field, which the trace
        // also follows.
        tre.detail = new IllegalArgumentException("detail cause");
        assertTrue(ExceptionUtils.getStackTrace(tre).contains("Embedded exception:java.lang.IllegalArgumentException"));
    }
}
