package com.dorvatec.util.file;

import com.dorvatec.MessageLocator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <code>FileChangeMonitor</code>
 */
public class FileChangeMonitor 
	{
		/**
		 * Singleton <code>FileChangeMonitor</code>
		 */
		private static FileChangeMonitor monitor = null;

		/**
		 * Remembers the task for each file in case you want to cancel it.
		 */
		private Map<String, TimerTask> allListners = Collections.synchronizedMap( new Hashtable<String, TimerTask>() );

		/**
		 * A timer that on configurable intervals will check to see if the modified date of
		 * a file has changed. If it has, the FileChangeListener is notified, then sits in
		 * dormant mode until it is schedule to run again.
		 */
		private Timer timer;

		/**
		 * Creates a new <code>FileChangeMonitor</code>
		 */
		private FileChangeMonitor()
			{
				// A non-daemon timer: once a task is scheduled, this thread keeps the JVM alive
				// until cancelled.
				timer = new Timer( FileChangeMonitor.class.getName() );
			}

		/**
		 * Get instance of this constructor through Singleton
		 */
		public static synchronized FileChangeMonitor getInstance()
			{
				// Lazy creation; the method is synchronized so two callers cannot each build a
				// monitor.
				if ( monitor == null )
					{
						monitor = new FileChangeMonitor();
					}

				return monitor;
			}

		/**
		 * Add the listener and schedule it.
		 * 
		 * @param listner
		 * @param filename
		 * @param delay -
		 *            in milliseconds
		 * @throws FileNotFoundException
		 */
		public void addListener( FileChangeListener listner, String filename, long delay )
				throws FileNotFoundException
			{
				// Built before the old task is cancelled, so a missing file throws here and leaves
				// any existing registration running.
				TimerTask task = new FileChangeTask( listner, filename );
				// Only one task per filename: a new listener replaces the previous one for the
				// same file.
				removeListnener( listner, filename );
				allListners.put( filename, task );
				// First check after delay ms, then every delay ms. Timer rejects a delay of zero
				// or less.
				timer.schedule( task, delay, delay );
			}

		/**
		 * Cancels the timer task registered for this file.
		 * 
		 * @param listner
		 * @param filename
		 */
		public void removeListnener( FileChangeListener listner, String filename )
			{
				// Matches on filename only; the listener argument plays no part.
				TimerTask task = allListners.get( filename );
				if ( task != null )
					task.cancel();
			}

		/**
		 * <code>FileChangeTask</code> TimerTask to fire off notification to listeners that
		 * the file has, in fact, been modified.
		 */
		private static class FileChangeTask extends TimerTask 
			{
				private FileChangeListener listener;

				private File file;

				private long lastModified;

				public FileChangeTask( FileChangeListener listener, String filename )
						throws FileNotFoundException
					{
						this.listener = listener;
						file = new File( filename );
						if ( !file.exists() )
							throw new FileNotFoundException(
									"FileChangeMonitor.FileChangeTask() Can't locate:" + filename );
						// The baseline is taken at registration, so edits made before that never
						// fire.
						lastModified = file.lastModified();
					}

				/*
				 * (non-Javadoc)
				 * 
				 * @see java.lang.Runnable#run()
				 */
				public void run()
					{
						try
							{
								long newLastModified = file.lastModified();
								// Only a strictly newer time fires. lastModified() is 0 for a
								// missing file, so a deletion does not notify.
								if ( newLastModified > lastModified )
									{
										lastModified = newLastModified;
										listener.fileChanged( file.getPath() );
									}
							}
						catch ( Exception e )
							{
								// Caught so one failing check or listener does not end the timer
								// thread and stop every other watched file.
								System.err
										.println( MessageLocator.getMessage( "com.dorvatec.util.file.FileChangeMonitor.probRelding", new String[] { String.valueOf( file.getPath() ), String.valueOf( e.getMessage() ) } ) );
							}

					}
			}
	}
