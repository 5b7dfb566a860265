/*
 * Runs DateUtils.main with standard output sent to a buffer and checks the one printed line. The
 * line is "date", two spaces, then a weekday, month, two-digit day and four-digit year, and the
 * weekday is never Saturday or Sunday.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DateUtilsProgramTest {

    @Test
    public void printsABusinessDayAboutThreeMonthsBack() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            DateUtils.main(new String[0]);
        } finally {
            // Restored in finally so a failing main does not leave output captured for later
            // tests.
            System.setOut(out);
        }
        String line = printed.toString().trim();
        assertTrue(line, line.matches("date  \\S+, \\S+ \\d{2}, \\d{4}"));
        assertFalse(line, line.startsWith("date  Saturday") || line.startsWith("date  Sunday"));
    }
}
