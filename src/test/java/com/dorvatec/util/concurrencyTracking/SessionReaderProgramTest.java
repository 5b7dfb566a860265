/*
 * Runs SessionReader.main as a command-line program, swapping System.in, System.out and System.err
 * for in-memory streams and then checking what it printed. One test feeds start|end session lines
 * and expects each interval's start with its highest count of overlapping sessions. The other
 * passes too few arguments and expects the usage text on standard error.
 */
package com.dorvatec.util.concurrencyTracking;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SessionReaderProgramTest {

    /**
     * Returns {standard output, standard error}; the finally block restores the real streams even
     * when main throws, so later tests keep a working console.
     */
    private String[] run(String input, String... args) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream(), errors = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(errors, true));
        try {
            SessionReader.main(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
            System.setErr(err);
        }
        return new String[] { printed.toString(), errors.toString() };
    }

    @Test
    public void printsTheMostConcurrentSessionsOfEachInterval() throws Exception {
        // A session ending at an interval's start is in it; one starting at its end is not.
        String calls = "05/01/02 10:58:00|05/01/02 10:59:00\n05/01/02 10:59:00|05/01/02 11:01:30\n"
                + "05/01/02 11:00:30|05/01/02 11:00:45\n05/01/02 11:01:40|05/01/02 11:02:30\n05/01/02 11:02:00|05/01/02 11:03:00\n";
        // With 60000 ms steps from 10:59, the intervals start at 10:59, 11:00 and 11:01, and 11:02
        // is not printed. At 10:59 the first two sessions meet at 10:59:00, giving 2. At 11:00 the
        // second and third overlap, giving 2. At 11:01 the second ends at 11:01:30 before the
        // fourth starts at 11:01:40, giving 1. Carriage returns are stripped so the check holds
        // with any line separator.
        assertEquals("05/01/2002 10:59:00\t2\n05/01/2002 11:00:00\t2\n05/01/2002 11:01:00\t1\n",
                run(calls, "05/01/02 10:59", "05/01/02 11:02", "60000")[0].replace("\r", ""));
    }

    @Test
    public void wrongArgumentsPrintTheUsage() throws Exception {
        String errors = run("", "05/01/02 10:59")[1];
        assertTrue(errors, errors.contains("Usage: SessionReader startTime endTime intervalTime < inputCalls"));
        assertTrue(errors, errors.contains("intervalTime is in milliseconds"));
    }
}
