/*
 * Checks DateUtils on fixed dates while the JVM default zone is New York. Covered are parsing and
 * formatting, moving times between zones, strict validation, day bounds, the next business day,
 * and time differences with the labels built from them. The default zone is saved before the class
 * runs and put back afterwards, so other tests keep theirs.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** B14: DateUtils with fixed dates, the JVM in New York time, settings from angel.properties. */
public class DateUtilsTest {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static TimeZone saved;

    @BeforeClass
    public static void newYork() {
        saved = TimeZone.getDefault();
        // The default zone matters because getTime parses text as local wall-clock time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    @AfterClass
    public static void restore() {
        TimeZone.setDefault(saved);
    }

    /** Friday 15 March 2024, 10:30 EDT = 14:30 UTC. */
    private static Timestamp friday() {
        return DateUtils.getTime("03/15/2024 10:30:00");
    }

    private static DateFormat inUtc(String pattern) {
        DateFormat f = new SimpleDateFormat(pattern);
        // Formats in UTC, so a check can see the instant from the UTC side.
        f.setTimeZone(UTC);
        return f;
    }

    @Test
    public void parsesFormatsAndMovesAcrossZones() {
        Timestamp t = friday();
        assertEquals("2024-03-15 10:30", DateUtils.getTime(t, "yyyy-MM-dd HH:mm"));
        // New York is four hours behind UTC at this date, so 10:30 local is 14:30 UTC.
        assertEquals("03/15/2024 14:30:00", DateUtils.transform(t, UTC));
        // Los Angeles is three hours behind New York, giving 07:30.
        assertEquals("03/15/2024 07:30:00", DateUtils.getAccountTime(t, "America/Los_Angeles", DateUtils.US_DATE_TIME_FORMAT));
        // no zone: angel.BaseTimeZone
        assertEquals("10:30", DateUtils.transform(t, null, new SimpleDateFormat("HH:mm")));
        // wall clock of one zone read as the other's
        assertEquals("03/15/2024 14:30:00", DateUtils.getTime(DateUtils.convertToUTCTime(t)));
        assertEquals("03/15/2024 06:30:00", DateUtils.getTime(DateUtils.converUTCTimeToLocalTime(t)));
        // offsets at the date: New York in March is on daylight saving, UTC-4
        assertEquals("18:30", DateUtils.transform(t, inUtc("HH:mm"), TimeZone.getTimeZone("America/New_York"), UTC));
        // calendar year, not week year: 30 December 2024 falls in week-year 2025
        String oracle = DateUtils.getTime(DateUtils.getTime("12/30/2024 10:30:00"), DateUtils.ORACLE_DATE_FORMAT);
        // Only the two-digit year and the time are checked; a week-year pattern would end in -25
        // instead.
        assertTrue(oracle, oracle.endsWith("-24 10:30:00"));
    }

    @Test
    public void badTextAndStrictValidation() {
        try {
            // Text not in the expected pattern raises IllegalArgumentException.
            DateUtils.getTime("15.03.2024");
            fail();
        } catch (IllegalArgumentException e) {
            // expected
        }
        assertTrue(DateUtils.isValidDate("02/29/2024", "MM/dd/yyyy"));
        // The 29th of February passes in a leap year while the 30th is refused, so parsing does
        // not roll over.
        assertFalse(DateUtils.isValidDate("02/30/2024", "MM/dd/yyyy"));
        assertEquals(DateUtils.GLOBAL_DATE_TIME_FORMAT, DateUtils.getUserDateFormat(DateUtils.GLOBAL_FORMAT_ID));
        // Format id 5 is expected to give the US date-time format.
        assertEquals(DateUtils.US_DATE_TIME_FORMAT, DateUtils.getUserDateFormat(5));
        // The zone name is matched without regard to case.
        assertTrue(DateUtils.isOriginalTimezone("utc"));
        assertFalse(DateUtils.isOriginalTimezone("Europe/Paris"));
    }

    @Test
    public void dayBoundsAndNextBusinessDay() {
        String f = "MM/dd/yyyy HH:mm:ss.SSS";
        // The day's bounds in the default zone, from midnight to the last millisecond.
        assertEquals("03/15/2024 00:00:00.000", DateUtils.getTime(DateUtils.getBeginningOfDay(friday()), f));
        assertEquals("03/15/2024 23:59:59.999", DateUtils.getTime(DateUtils.getEndOfDay(friday()), f));
        // A Friday moves to Monday and a Saturday also to Monday, while a Wednesday moves to
        // Thursday; the time of day is kept each time.
        assertEquals("03/18/2024 10:30:00", DateUtils.getTime(DateUtils.getNextBussinessDate(friday())));
        assertEquals("03/18/2024 09:00:00", DateUtils.getTime(DateUtils.getNextBussinessDate(DateUtils.getTime("03/16/2024 09:00:00"))));
        assertEquals("03/14/2024 08:00:00", DateUtils.getTime(DateUtils.getNextBussinessDate(DateUtils.getTime("03/13/2024 08:00:00"))));
    }

    @Test
    public void differencesAndLabels() {
        Timestamp t = friday();
        // 90061000 ms is 25 h, 1 min and 1 s: 90000000 plus 60000 plus 1000.
        Timestamp later = new Timestamp(t.getTime() + 90061000L);
        assertEquals(90061000L, DateUtils.getTimeDifference(later, t));
        // 119999 ms is just under two minutes, and dividing by ONE_MINUTE truncates it to 1.
        assertEquals(1, DateUtils.getTimeDifference(new Timestamp(t.getTime() + 119999), t, DateUtils.ONE_MINUTE));
        assertEquals(0, DateUtils.getTimeDifference(null, t, DateUtils.ONE_MINUTE));
        assertEquals("25:01:01", DateUtils.getTimeDifferenceString(t, later));
        // With the later time first the label is zeros rather than negative.
        assertEquals("00:00:00", DateUtils.getTimeDifferenceString(later, t));
        // A gap equal to the range does not count as within it, so the bound is exclusive.
        assertFalse(DateUtils.isWithinRange(t, new Timestamp(t.getTime() + 1000), 1000));
        assertEquals("", DateUtils.getTimestampInStringFormat(null));
        // older than yesterday: the full date on a 12-hour clock with its AM/PM marker
        String am = DateUtils.getTimestampInStringFormat(t);
        String pm = DateUtils.getTimestampInStringFormat(new Timestamp(t.getTime() + 12 * DateUtils.ONE_HOUR));
        // Twelve hours later shows the same text on a 12-hour clock, so only the AM/PM marker
        // tells the two apart.
        assertTrue(am, am.startsWith("03/15/2024 10:30:00 "));
        assertTrue(pm, pm.startsWith("03/15/2024 10:30:00 "));
        assertNotEquals(am, pm);
    }
}
