/*
 * Checks TimeFallsBetweenFilter, which is built from a time zone and two Calendar bounds. Stamp is
 * the smallest TimeStamped holder that serves as input, and at() builds UTC calendars from epoch
 * milliseconds. The tests cover instants on and just past each bound, a non-TimeStamped argument,
 * a bound held in another zone, and the UTC start date the filter derives while the JVM default
 * zone is changed.
 */
package com.dorvatec.util.date;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/** B14: stamped objects between two calendars, both ends inclusive. */
public class TimeFallsBetweenFilterTest {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    static class Stamp implements TimeStamped {
        private Date date;

        Stamp(long millis) {
            date = new Date(millis);
        }

        public void setDate(Date theDate) {
            date = theDate;
        }

        public Date getDate() {
            return date;
        }
    }

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance(UTC);
        c.setTimeInMillis(millis);
        return c;
    }

    @Test
    public void qualifiesInsideAndOnTheEnds() {
        TimeFallsBetweenFilter filter = new TimeFallsBetweenFilter(UTC, at(1000), at(5000));
        assertTrue(filter.qualifies(new Stamp(3000)));
        assertTrue(filter.qualifies(new Stamp(1000)));
        assertTrue(filter.qualifies(new Stamp(5000)));
        assertFalse(filter.qualifies(new Stamp(5001)));
        assertFalse(filter.qualifies(new Stamp(999)));
        // A bare Date is not TimeStamped, so it fails even though its instant, 3000 ms, lies
        // inside the range.
        assertFalse(filter.qualifies(new Date(3000)));
    }

    @Test
    public void endsInAnotherZoneStillIncludeTheirInstants() {
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        start.setTimeInMillis(1000);
        TimeFallsBetweenFilter filter = new TimeFallsBetweenFilter(UTC, start, at(5000));
        // The New York calendar holds the same instant, 1000 ms, so the zone of a bound does not
        // change which stamps pass.
        assertTrue(filter.qualifies(new Stamp(1000)));
    }

    @Test
    public void utcBoundsShiftByTheDefaultZone() {
        // The default zone is JVM-wide state, so it is saved here and restored in finally to keep
        // other tests unaffected.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 2024-01-15 12:00 UTC is 07:00 in New York; its UTC wall clock read as New York time
            long noonUtc = 1705320000000L;
            TimeFallsBetweenFilter filter = new TimeFallsBetweenFilter(UTC, at(noonUtc), null);
            // The expected value is noonUtc plus 18000000 ms, the five hours New York trails UTC
            // at that instant; a null end bound leaves getUTCEndDate null.
            assertEquals(noonUtc + 5 * 3600000L, filter.getUTCStartDate().getTime());
            assertNull(filter.getUTCEndDate());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
