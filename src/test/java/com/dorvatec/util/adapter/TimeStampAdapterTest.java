/*
 * Feeds TimeStampAdapter a digit string and a Timestamp and checks each result against a fixed
 * value, then chains marshal into unmarshal to show that the pair loses nothing.
 */
package com.dorvatec.util.adapter;

import static org.junit.Assert.*;

import java.sql.Timestamp;

import org.junit.Test;

/** B14: reads milliseconds or its own text, writes Timestamp.toString(). */
public class TimeStampAdapterTest {

    @Test
    public void readsMillisAndWritesText() throws Exception {
        TimeStampAdapter adapter = new TimeStampAdapter();
        assertEquals(1705320000000L, adapter.unmarshal("1705320000000").getTime());
        assertEquals("2024-03-15 10:30:00.0", adapter.marshal(Timestamp.valueOf("2024-03-15 10:30:00")));
    }

    @Test
    public void writtenTextIsReadBack() throws Exception {
        TimeStampAdapter adapter = new TimeStampAdapter();
        Timestamp t = Timestamp.valueOf("2024-03-15 10:30:00.25");
        // Timestamp equality includes nanoseconds, so the .25 fraction must survive the text form
        // for this assertion to hold.
        assertEquals(t, adapter.unmarshal(adapter.marshal(t)));
    }
}
