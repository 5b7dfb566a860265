package com.dorvatec.util.concurrencyTracking;

import com.dorvatec.util.DateUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Read a list of sessions and return the number of concurrent sessions during a given time frame.
 */
public class ConcurrencyCalculator {

	private SortedSet sessionsByStartTime;
	private SortedSet sessionsByEndTime;

	/**
	 * Initialize the list of sessions.
	 * @param sessionList iterator over list of sessions.
	 * <p>
	 * <b>Note</b>: During the given time frame from startTime to endTime,
	 *     a session is counted as active if it starts before the endTime
	 *     and does not end before the startTime.
	 */
	public ConcurrencyCalculator(final Iterator sessionList) {
		// Sort items by start time.
		sessionsByStartTime = new TreeSet(new Session.StartTimeComparator());
		// Independently sort items by end time.
		sessionsByEndTime   = new TreeSet(new Session.EndTimeComparator());
		while (sessionList.hasNext()) {
			Object o = sessionList.next();
			sessionsByStartTime.add(o);
			sessionsByEndTime.add(o);
		}
	}

	private int numItems(final Date from, final Date to) {
		String dateFormat = "MM/dd/yy HH:mm:ss";
		// Create a temporary object to be used for Sets searchs. 
		Session filter = new Session(); 
		filter.setStartTime(to);
		// Return all items starting before to
		SortedSet beforeTo = sessionsByStartTime.headSet(filter); 
		if (from.equals(DateUtils.getTime("04/30/02 11:00:49", dateFormat))) {
			Iterator iter = beforeTo.iterator();
			while (iter.hasNext()) {
				System.out.println(iter.next());
			}
			System.out.println("----------------------------------------");
		}

		// Use the end time to get the items not ending before from
		filter.setEndTime(from);
		// Return all items from the end time of from onwards
		SortedSet afterFrom = sessionsByEndTime.tailSet(filter);
		if (from.equals(DateUtils.getTime("04/30/02 11:00:49", dateFormat))) {
			Iterator iter = afterFrom.iterator();
			while (iter.hasNext()) {
				System.out.println(iter.next());
			}
			System.out.println("----------------------------------------");
		}

		// Get those items active during the time period:
		// items starting before to
		// intersecting with items not ending before from
		Set results = new HashSet(); 
		results.addAll(beforeTo);
		results.retainAll(afterFrom);
		Iterator iter = results.iterator();
		while (iter.hasNext()) {
			System.err.println(iter.next());
		}
		System.err.println("----------------------------------------" + results.size());
		return results.size();
	}

	/**
	 * Calculate the number of events in each interval between to and from
	 * during the specified interval.
	 */
	public int[] getNumItemsInRange(Date from, Date to, long interval) {
		long startTime = from.getTime();
		long endTime   = to.getTime();
		long duration = endTime - startTime; 
		int numCounts = (int) (duration / interval);
		int[] counts = new int [numCounts];
		for (int i = 0; i < numCounts; i++) {
			Date newStartTime = new Date(startTime + i * interval);
			Date newEndTime =  new Date(startTime + (i + 1) * interval);
			System.err.println(newStartTime + "|" + newEndTime);
			counts[i] = numItems(newStartTime, newEndTime);
		}
		return counts;
	}
}
