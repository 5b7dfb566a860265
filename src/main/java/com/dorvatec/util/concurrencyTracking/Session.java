package com.dorvatec.util.concurrencyTracking;

import java.util.Comparator;
import java.util.Date;

/**
 * One session, from its start time to its end time. The id tells apart sessions with equal times.
 */
public class Session {

    private Date startTime;
    private Date endTime;
    private final int id;

    /**
     * A search key: its id sorts before every session read, whose ids start at 0.
     */
    public Session() {
        this(null, null, -1);
    }

    public Session(Date startTime, Date endTime, int id) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.id = id;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String toString() {
        return id + ": " + startTime + "|" + endTime;
    }

    /** Orders by start time, then id. */
    public static class StartTimeComparator implements Comparator<Session> {
        public int compare(Session a, Session b) {
            int result = a.startTime.compareTo(b.startTime);
            return result != 0 ? result : Integer.compare(a.id, b.id);
        }
    }

    /** Orders by end time, then id. */
    public static class EndTimeComparator implements Comparator<Session> {
        public int compare(Session a, Session b) {
            int result = a.endTime.compareTo(b.endTime);
            return result != 0 ? result : Integer.compare(a.id, b.id);
        }
    }
}
