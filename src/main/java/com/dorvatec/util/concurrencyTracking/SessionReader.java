/*
 * Reads session lines from input and uses ConcurrencyCalculator to count the sessions active in
 * each one-second slot. For each window of interval milliseconds between the two command-line
 * times, it prints the window start and the peak per-second count, separated by a tab.
 */
package com.dorvatec.util.concurrencyTracking;

import com.dorvatec.MessageLocator;
import com.dorvatec.util.DateUtils;
import com.dorvatec.util.StreamUtils;
import com.dorvatec.util.adapter.Adapter;
import com.dorvatec.util.adapter.IteratorAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Simple driver to use the concurrencyCalculator.
 */
public class SessionReader {
	private static String inputFormat  = "MM/dd/yy HH:mm:ss";
	private static String outputFormat = "MM/dd/yyyy HH:mm:ss";

	/**
	 * Adapter which converts sessions read from a file into objects.
	 */
	private class LogAdapter implements Adapter {
		/**
		 * Sequence number for each session: it starts at 0 and rises by one per line transformed,
		 * so ids follow input order.
		 */
		private int id = 0;

		public Object transform(Object obj) {
			String line = (String) obj; // A string
			// Each line must be start|end in inputFormat; tokens after the second are ignored, and
			// a line with fewer than two makes nextToken throw.
			StringTokenizer tokenizer = new StringTokenizer(line, "|");
			String startDate = tokenizer.nextToken();
			String endDate   = tokenizer.nextToken();
			Session session = new Session(
				DateUtils.getTime(startDate, inputFormat),
				DateUtils.getTime(endDate,   inputFormat), 
				id++
				);
			return session;
		}
		
	}

	private static final int INTERNAL_INTERVAL = 1000; //milliseconds.

	private void run(final InputStream in, final OutputStream out, 
		Date from, Date to, long interval) throws java.io.IOException {
		Adapter adapter = new LogAdapter();
		ConcurrencyCalculator calculator = 
			new ConcurrencyCalculator(
				new IteratorAdapter(
					StreamUtils.readLines(in),
					adapter
				)
			);
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(out));

		long startTime = from.getTime();
		long endTime   = to.getTime();
		long duration = endTime - startTime; 
		// Only whole windows are written and any shorter remainder is dropped, e.g. 10:00 to 10:05
		// with interval 60000 gives 5 rows.
		int numCounts = (int) (duration / interval);
		for (int i = 0; i < numCounts; i++) {
			Date newStartTime = new Date(startTime + i * interval);
			Date newEndTime =  new Date(startTime + (i + 1) * interval);
			// Each window is split into one-second slots, e.g. 60 slots for a 60000 ms window;
			// after sorting, the last count is the window's peak.
			int[] concurrency =  //Counting every second.
				calculator.getNumItemsInRange(newStartTime, newEndTime, INTERNAL_INTERVAL);
			// Sort the interval calls and take the maximum.
			Arrays.sort(concurrency);
			writer.println(
				DateUtils.getTime(newStartTime, outputFormat) +
				"\t" +
				concurrency[concurrency.length - 1]
				);
		}
		// Flushing rather than closing sends the buffered rows out while leaving the caller's
		// stream open.
		writer.flush();
	}

	public static void main(String[] args) throws java.io.IOException {
		SessionReader reader = new SessionReader();
		String dateFormat = "MM/dd/yy HH:mm";
		if (args.length != 3) { 
			System.err.println("Usage: SessionReader startTime endTime intervalTime < inputCalls");
			System.err.println("starTime and endTime in the format:" + dateFormat);
			System.err.println(MessageLocator.getMessage("com.dorvatec.util.concurrencyTracking.SessionReader.intrvlTime"));
			return;
		}

		reader.run(
				System.in, System.out, 
				DateUtils.getTime(args[0], dateFormat),
				DateUtils.getTime(args[1], dateFormat),
				Long.parseLong(args[2])
			);
	}
}
