package com.dorvatec.util;

import com.dorvatec.Config;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.TimeZone;

/**
 * Utility for handling date and times.
 */
public class DateUtils {
	
	/** Constant for number of milliseconds.  */
	public static final long ONE_MILLISECOND = 1;
	
	/** Constant for representation of one second. */
	public static final long ONE_SECOND = 1000 * ONE_MILLISECOND;
	
	/** Constant for representation of one minute. */
	public static final long ONE_MINUTE = 60 * ONE_SECOND;
	
	/** Constant for representation of one hour. */
	public static final long ONE_HOUR = 60 * ONE_MINUTE;
	
	/** Constant for representation of one day. */
	public static final long ONE_DAY = 24 * ONE_HOUR;
	
	/** Constant for default angel date format.   */
	public static final String DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";
	
	public static final String TIME_FORMAT = "HH:mm:ss";

	/** Constant for default oracle date format.   */
	public static final String ORACLE_DATE_FORMAT = "dd-MMM-yy HH:mm:ss";

	/** Constant for angel date format.   */
	public static final String ANGEL_DATE_FORMAT = Config.getProperty("angel.dateFormat");
	
	public static final String US_DATE_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss";
	public static final String US_DATE_FORMAT = "MM/dd/yyyy";
 	
	public static final String GLOBAL_DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";
	public static final String GLOBAL_DATE_FORMAT = "dd/MM/yyyy";
	
	private static final String[] USER_DATE_FORMAT = StringUtils.getCommaSeparatedValues("date.format");
	private static final String[] TIMEZONE_VALUES = StringUtils.getCommaSeparatedValues("timezone.values");

	public static int US_FORMAT_ID = 1;
	public static int GLOBAL_FORMAT_ID = 2;
	
	public static final String UNIVERSAL_TIMEZONE = "UTC";

	// define a default format
	private static final DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
	
	// cache date formatters to avoid lengthy instance creates
	private static Map<String,DateFormat> formatMap = new Hashtable<String,DateFormat>();	
	
	public static String BASE_TIME_ZONE = Config.getProperty("angel.BaseTimeZone");
	
	/**
	 * Calculate trial expiration
	 * @param expTStamp the expiration timestamp.
	 * @return number of days left (rounded down, plus one) as a string.
	 */
	public static String getTrialExpiration( Timestamp expTStamp ) {
	
		long now = System.currentTimeMillis();
		long expirationDate = expTStamp.getTime();
		// Division truncates toward zero. With 36 hours left this gives 1 + 1 = "2". With 10 hours
		// past expiry it gives 0 + 1 = "1", and with 30 hours past it gives -1 + 1 = "0".
		long daysLeft = convertToDays(expirationDate - now) + 1;
		return Long.toString(daysLeft);
	}
	
	/**
	 * Get a timestamp from a string in the default format.
	 * NOTE: method uses synchronization. 
	 * @param date String representation of date returns in angelDate format.
	 * @return Timestamp in angelDate format.
	 */
	public static Timestamp getTime(String date) {
		synchronized(formatter) {
			return parse(date,formatter);
		}
	}
	

	/**
	 * Get a timestamp from a string in the default format.
	 */
	public static Timestamp getTimeSync(String date) {
		synchronized(formatter) {
			return parse(date, formatter );
		}
	}
	/**
	 * Get a java.sql.Timestamp from a string of supplied formatter.
	 * @param date the date in string form.
	 * @param dateFormat form which the date string is in.
	 * @return Timestamp in given format.
	 */
	public static Timestamp getTime(String date, String dateFormat) {
		return parse(date, getFormatter(dateFormat));
	}
	
	
	/**
	 * Converts the given date to UTC time.  
	 * @param date
	 * @return
	 */
	public static Timestamp convertToUTCTime(Date date) {
		TimeZone t = TimeZone.getTimeZone(UNIVERSAL_TIMEZONE);
		return converTimeAcrossTimeZone(date, t);		
	}

	/**
	 * Converts date in local time zone to destTimeZone
	 * @param date
	 * @param destTimeZone
	 * @return Timestamp
	 */
	public static Timestamp converTimeAcrossTimeZone(Date date,TimeZone destTimeZone) {
		return converTimeAcrossTimeZone(date,TimeZone.getDefault(),destTimeZone);
	}
	
	/**
	 *
	 * Converts the given date in UTC time to the current time Zone.  
	 * @param date
	 * @return
	 */
	public static Timestamp converUTCTimeToLocalTime(Date date) {
		return converTimeAcrossTimeZone(date, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
	}

	public static Timestamp converESTTimeToLocalTime(Date date) {
		return converTimeAcrossTimeZone(date, TimeZone.getTimeZone("EST"), TimeZone.getDefault());
	}
	
	/**
	 * Converts the date from a source time zone to a destination time zone
	 * @param date
	 * @param srcTimeZone
	 * @return 
	 */
	public static Timestamp converTimeAcrossTimeZone(Date date, TimeZone srcTimeZone, TimeZone destTimeZone) {
		if (date==null)
			return null;
		// A fresh formatter per call, because its time zone is changed twice below. Changing the
		// shared one would disturb other threads.
		DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
		formatter.setTimeZone(destTimeZone);
		// The instant is written as wall-clock text in the destination zone, then read back as if
		// that text were in the source zone. Example with a UTC-5 default zone and
		// convertToUTCTime: 15:00 UTC (10:00 local) formats as "15:00:00", which parses as 15:00
		// local (20:00 UTC). Milliseconds are lost because DATE_FORMAT has no fraction.
		String timeString=formatter.format(date);
		formatter.setTimeZone(srcTimeZone);
		return parse(timeString,formatter);
	}
	
	/**
	 * gets the user date format given the format id set in user datasourceloginprofile.
	 * For US format id=1, and for global format id=2.
	 */
	public static String getUserDateFormat(int dateformat) {
		// behavior if 'dateformat' is 0 and -1 (US format) and if 'dateformat' is > 2 (US format)
		// may need to be changed based on site requirement.
	
		if(dateformat==US_FORMAT_ID) {
			return US_DATE_TIME_FORMAT;
		}
		if(dateformat==GLOBAL_FORMAT_ID) {
			return GLOBAL_DATE_TIME_FORMAT;
		}	
		return US_DATE_TIME_FORMAT;
	}
	
	/**
	 * Get a timestamp for excel.
	 * The parsed date is moved back by 70 years.
	 * @param date in the given format
	 * @param dateFormat the desired format
	 * @return timestamp with the workaround date
	 */
	public static Timestamp getExcelTime(String date, String dateFormat) {
		Timestamp t = parse(date, getFormatter(dateFormat));
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t.getTime());
		// Calendar.add clamps the day, so 29 Feb 2024 becomes 28 Feb 1954.
		c.add(Calendar.YEAR, -70);
		// create a new timestamp
		return new Timestamp(c.getTimeInMillis());
	}
	
	/**
	 * Retrieves todays date and time in the angelDateFormat
	 * @return Timestamp today's date/time
	 *         format: MM/dd/yyyy HH:mm:ss
	 */
	public static Timestamp getTodaysDate() {
		return getCurrentTime();		
	}
	
	/**
	 * Returns the current Time as timestamp.
	 * @return Timestamp in the format MM/dd/yyyy HH:mm:ss
	 */
	public static Timestamp getCurrentTime() {			
		return new Timestamp(System.currentTimeMillis());		
	}
	
	/**
	 * Returns the current UTC Time as timestamp.
	 * @return Timestamp in the format MM/dd/yyyy HH:mm:ss
	 */
	public static Timestamp getCurrentUTCTime() {				
		return convertToUTCTime(getCurrentTime());
	}
		
	/**
	 * Get the SQL date for today at 00:00:00
	 * @return SQL date: current date at time 00:00:00
	 */
	public static Timestamp getBeginningOfToday() {
		return getBeginningOfDay(getTodaysDate());		
	}

	/**
	 *	Returns the SQL date for the given day at 00:00:00.
	 *	@param date java.util.date
	 *	@return java.sql.timestamp
	 */
	public static Timestamp getBeginningOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar = DateUtils.setToStartOfDay(calendar);
		return new Timestamp(calendar.getTime().getTime());
	}
	
	public static Timestamp getTimestamp(Date date){
		return new Timestamp(date.getTime());
	}	
	public static Timestamp getTimestamp(int year,int month,int day,int hour , int min, int sec ){
		Calendar calendar = Calendar.getInstance();
		// Calendar months start at 0, so month is taken 1-based here. Milliseconds keep the
		// current time's value because this set does not clear them.
		calendar.set(year, month-1 , day,hour,min, sec);
		return new Timestamp(calendar.getTimeInMillis());
				
	}		
	/**
	 *	Returns the SQL date for the given day at 23:59:59.
	 *	@param date java.util.date
	 *	@return java.sql.timestamp
	 */

	public static Timestamp getEndOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar = DateUtils.setToEndOfDay(calendar);
		return new Timestamp(calendar.getTime().getTime());
	}

	/**
	 * Get angel expiration date (currently set to be 01/18/2038)
	 * @return Timestamp
	 */
	public static Timestamp getInfinity() {
		return getTime("01/18/2038", "MM/dd/yyyy");		
	}

	/** Get angel beginning of time (the epoch) 
	 * @return Timestamp
	 */
	public static Timestamp getBeginningOfTime() {
		return new Timestamp(0);
	}
	
	/**
	 * Confirm whether any given date is valid.
	 * @param date the date in string form.
	 * @param format form which the date string is in.
	 * @return boolean - true if valid, otherwise false
	 */
	public static boolean isValidDate(String date, String format) {
	 	try {
	 		DateFormat formatter = getFormatter(format);
	 		synchronized (formatter) {
	 			// Leniency is turned off for this check only and restored on the cached formatter,
	 			// so later getTime(String, String) calls with the same pattern stay lenient.
	 			formatter.setLenient(false);
	 			try {
	 				formatter.parse(date);
	 			} finally {
	 				formatter.setLenient(true);
	 			}
	 		}
	 		
	 		return true;
	 	} catch (java.text.ParseException e) {
	 		return false;
	 	} 		
	}
	
	/**
	 * Get time string in default format
	 * NOTE: method uses synchronization.  
	 * @param date Date object
	 * @return 
	 *	   String representation of date/time  in the format MM/dd/yyyy HH:mm:ss
	 */
	public static String getTime(Date date) {
		synchronized(formatter) {
			return formatter.format(date);
		}
	}

	public static String getTime(Date date,DateFormat dateFormat) {
		// A null format falls back to the shared default formatter.
		if(dateFormat!=null){
			synchronized(dateFormat) {
				return dateFormat.format(date);
			}	
		}
		synchronized(formatter) {
			return formatter.format(date);
		}
		
	}
	
	
	
	/**
	 * Get time string in given format
	 * @param date Date object
	 * @param format string
	 * @return String
	 */
	public static String getTime(Date date, String format) {
		DateFormat formatter = getFormatter(format);
		synchronized(formatter) {
			return formatter.format(date);
		}
	}


	/**
	 * Get timestamp in given format
	 * @param timestamp
	 * @param format string
	 * @return String
	 */
	public static String getTime(Timestamp timestamp, String format) {
		Date date = new Date(timestamp.getTime());
		return getTime(date,format);
	}

	
	/**
	 * Gets the timestamp of the time at the specified time zone
	 * @param timestamp
	 * @param timezoneID
	 * @return String
	 */
	public static String getAccountTime(Timestamp timestamp, String timezoneID, String format) {
	
		// convert the date from timestamp to java.util.Date
		Date date = new Date(timestamp.getTime());
		// create a time zone object using the given id
		TimeZone timezone = TimeZone.getTimeZone(timezoneID);
		// create a date formatter
		DateFormat formatter = new SimpleDateFormat(format);		
		// return the time adjustd for user's time zone
		return transform(date, timezone, formatter);
	}


	/** 
	 * Calculate time difference in milliseconds between two Timestamps
	 * @param endTime 
	 * @param startTime
	 * @return long value of difference in endTime and startTime (ie endTime - startTime)
	 */
	public static long getTimeDifference(Timestamp endTime, Timestamp startTime) {
		return getTimeDifference(endTime,startTime,ONE_MILLISECOND);
	}
	
	
	/** 
	 * Calculate time difference between two Timestamps
	 * Returns time in the specified unit.
	 * @param endTime 
	 * @param startTime
	 * @param precision unit of measurement in milliseconds
	 * @return long value of difference in endTime and startTime (ie endTime - startTime)
	 */
	public static long getTimeDifference(Timestamp endTime, Timestamp startTime, long precision) {
		// A missing timestamp yields 0. Division truncates, so with precision ONE_MINUTE, 119,999
		// ms gives 1.
		return (startTime==null || endTime==null)? 0: 
			((endTime.getTime()-startTime.getTime())/ precision);
	}



	/** 
	 * Determines if two timestamps differs in less then the given milliseconds.
	 * @param Date date1 
	 * @param Date date2
	 * @return boolean true if difference of date1 and date2 (ie date1 - date2) is 
	 *		   less then milliSeconds
	 */
	public static boolean isWithinRange(Date date1 , Date date2, long milliSeconds){
		return date1!=null && date2!=null && Math.abs(date1.getTime()-date2.getTime())< milliSeconds;
	}

	/** 
	 * Determines if two timestamps differs in less then the given milliseconds.
	 * @param Timestamp time_1 
	 * @param Timestamp time_2
	 * @return boolean true if difference of time_1 and time_2 (ie time_1 - time_2) is 
	 *		   less then milliSeconds
	 */
	public static boolean isWithinRange(Timestamp t1 , Timestamp t2 , long milliSeconds){
		// check null values first
		return t1!=null && t2!=null 
		    && isWithinRange(t1.getTime(), t2.getTime(), milliSeconds);
	}
	
	/**
	 * Determines if two numbers that represent dattetime differs i less then milliseconds between them.
	 */
	public static boolean isWithinRange(long t1, long t2, long milliSeconds) {
		// Strict comparison, and order does not matter. A gap exactly equal to milliSeconds
		// returns false.
		return (Math.abs(t1-t2) < milliSeconds);
	}	

	
	/**
	 * Methods facilitate the setting of a calendar for the beginning of the day.
	 * @param Calendar
	 * @return Calendar set to the start of the day (midnight).
	 */
	public static Calendar setToStartOfDay(Calendar c) {
		// set Hour (24 hour clock), hour of day 
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;		
	}
	
	/**
	 * Methods facilitate the setting of a calendar for the end of day.
	 * @param Calendar
	 * @return Calendar set to the end of the day (allmost midnight).
	 */
	public static Calendar setToEndOfDay(Calendar c) {
		// set Hour (24 hour clock), hour of day 
		c.set(Calendar.HOUR_OF_DAY,23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		// 999 makes this the last millisecond of the day in the calendar's zone.
		c.set(Calendar.MILLISECOND, 999);
		return c;		
	}
	
	public static Calendar setToSpecifiedTimeOfDay(Calendar c, int hour, int minutes, int seconds, int milliSeconds) {
		// set Hour (24 hour clock), hour of day 
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minutes);
		c.set(Calendar.SECOND, seconds);
		c.set(Calendar.MILLISECOND, milliSeconds);
		return c;
	}
		
	
	
	/** convert a timestamp from a base time zone to a different one
	 * @param Timestamp date in base time zone
	 * @param Timezone to convert to
	 * @return String converted to timezone t in the angel date format
	 */	
	public static String transform( Date date, TimeZone t) {
		return transform(date, t, new SimpleDateFormat(ANGEL_DATE_FORMAT));
	}
	
	
	public static Timestamp transformAndGiveTimeZone(TimeZone subTimeZone,
			Timestamp timeStampToBeTransformed) throws ParseException {
				
		Calendar cal = Calendar.getInstance();
		String startDateString=transform(timeStampToBeTransformed,subTimeZone,
				new SimpleDateFormat(ANGEL_DATE_FORMAT));
		DateFormat formatter = new SimpleDateFormat(ANGEL_DATE_FORMAT);
		cal.setTimeZone(subTimeZone);
		// This formatter parses in the JVM default zone, and the calendar's zone does not change
		// the parsed millis. The result is an instant whose default-zone wall clock reads as the
		// sub-zone wall clock.
		cal.setTime(formatter.parse(startDateString));
		
		return new Timestamp(cal.getTimeInMillis());
	}
		
	/** convert a timestamp from a base time zone to a different one
	 * @param Timestamp date in base time zone
	 * @param Timezone to convert to; the base time zone is used if null
	 * @param DateFormat format of date to be returned.
	 * @return String converted to timezone t in given format
	 */
	public static String transform( Date date, TimeZone t, DateFormat format) {
		
		if(t == null){
			 t = TimeZone.getTimeZone(Config.getProperty("angel.BaseTimeZone"));
		}
		// Changes the caller's format object. A null zone re-reads angel.BaseTimeZone on every
		// call.
		format.setTimeZone(t);
		
		return getTime(date, format);
	}

	/** 
	 * Convert a timestamp from source time zone to target time zone
	 * @param Date sourceDate
	 * @param DateFormat format  desired format
	 * @param TimeZone sourceTimeZone 
	 * @param TimeZone targeZone 
	 * @return String date converted to target time zone in desired format
	 */
	public static String transform(Date sourceDate,
							DateFormat format,
							TimeZone sourceTimeZone,
							TimeZone targetTimeZone ) {
							
		// Offsets at the date, daylight saving included. Example: source UTC+1 to target UTC-5 is
		// -3,600,000 + (-18,000,000), a 6-hour shift back. The shifted value is then formatted in
		// the format's own zone.
		Long targetTime = sourceDate.getTime() - sourceTimeZone.getOffset(sourceDate.getTime()) + targetTimeZone.getOffset(sourceDate.getTime());
		return getTime(new Date(targetTime.longValue()), format);
	}	
	
	/**
	 * Parses the given using the given formatter.
	 */
	private static Timestamp parse(String date, DateFormat formatter) {
		try {
			// SimpleDateFormat keeps parse state in fields, so every use of a shared instance must
			// hold its lock. Re-entering a lock the caller already holds is allowed.
			synchronized(formatter) {
				return new Timestamp(formatter.parse(date).getTime());
			}
		} catch (ParseException e) {
			// ParseException becomes unchecked, so the Timestamp-returning getTime overloads and
			// getExcelTime never return null for bad text. They throw instead.
			throw new IllegalArgumentException("Date is impromper format:" + e);
		}
	}
	
	/**
	 * Gets the formatter from the cache.  Creates one if necessary.
	 */
 	private static DateFormat getFormatter(String format) {
 		// Lookup and insert are two separate Hashtable calls, so two threads can each create a
 		// formatter for a new pattern and the later put wins. Each still works because callers
 		// lock on the instance they got.
 		DateFormat formatter = formatMap.get(format);
 		if (formatter == null) {
 			formatter = new SimpleDateFormat(format);
 			formatMap.put(format, formatter);
 		}
 		return formatter;
 	}
 	
 	/**
	 * Convert to days.
	 * @param timeLeft in milliseconds
	 * @return supplied millisecond parameters converted to days.
	 */
	private static long convertToDays( long time ) {
		return convertToHours( time ) / 24;
	}

	/**
	 * Convert to hours.
	 * @param timeLeft in milliseconds
	 * @return supplied millisecond parameters converted to hours.
	 */
	private static long convertToHours( long time ) {
		return time / 1000 / 60 / 60;
	}
	
	/**
	 * gets the next day skipping weekends.
	 */
	public static Date getNextBussinessDate(Date usersDay){
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(usersDay);
		calendar.add(Calendar.DAY_OF_MONTH,1);
		Date nextDay  = calendar.getTime();		
		// Recurses at most twice: Saturday moves to Sunday, then to Monday. The time of day is
		// kept.
		int dayOfTheWeek = calendar.get(Calendar.DAY_OF_WEEK);
		if(Calendar.SATURDAY == dayOfTheWeek || Calendar.SUNDAY == dayOfTheWeek ){
			return getNextBussinessDate(nextDay);
		}		
		return nextDay;
	}
	
	public static Date getNextBussinessDate(){
		Calendar calendar = Calendar.getInstance();		
		return getNextBussinessDate(calendar.getTime());
	}
	
	
	
	public static void sleep(long millis) {
		try {
			// An interrupt ends the sleep early and is not rethrown. Thread.sleep clears the
			// interrupted status when it throws, so it is set again for the caller.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
	
	public static Timestamp getOneMonthAheadOfThisDate(Timestamp beginMonth) {
		Calendar end = Calendar.getInstance();
		end.setTime(beginMonth);
		// The day is clamped to the month's length, so 31 Jan becomes 28 or 29 Feb.
		end.add(Calendar.MONTH, 1);		
		return new Timestamp(end.getTime().getTime());
	}

	/**
	 * Returns a timestamp which is one week earlier than the given time.
	 * **/
	
	public static Date getOneWeekLessThanThisTime(Timestamp time) {		
		// 7 * 24 * 3,600,000 ms = 604,800,000 ms. Daylight-saving changes are ignored.
		long oneWeekBeforeTime = time.getTime()-604800000;
		return new Timestamp(oneWeekBeforeTime);
	}

	
	public static String getTimeDifferenceString(Timestamp sooner, Timestamp later) {
		long diff = Math.round(later.getTime() - sooner.getTime());
		
		return getTimeDifferenceString(diff / ONE_SECOND);
	}


	public static String getTimeDifferenceString(long diff) {
		// A negative difference shows as "00:00:00".
		if (diff<0)
			diff=0;

		// Hours do not wrap at 24. 90061 s gives "25:01:01", and 100 hours or more gives three
		// hour digits.
		long seconds = diff % 60;
		long diffInMinutes = diff / 60;
		long minutes = diffInMinutes % 60;
		long hours = diffInMinutes / 60;

		String hourString = new Long(hours).toString();
		String minuteString = new Long(minutes).toString();
		String secondString = new Long(seconds).toString();

		if ( hours < 10 )
		{
			hourString = "0" + hourString;
		}

		if ( minutes < 10 )
		{
			minuteString = "0" + minuteString;
		}

		if ( seconds < 10 )
		{
			secondString = "0" + secondString;
		}
		return hourString +":" + minuteString + ":" + secondString;
	}
	
	public static String getTimestampInStringFormat(Timestamp timestamp) {
		
		if( timestamp==null ){
			return "";
		}
		
		Date timeInDateFormat = new Date(timestamp.getTime() );
		String timeInString = DateUtils.getTime(timeInDateFormat, "h:mm:ss a");
		Date beginningOfToday = getBeginningOfDay(new Date( getCurrentTime().getTime() )); 
		Date beginningOfYesterday = getBeginningOfDay(new Date( getCurrentTime().getTime() -DateUtils.ONE_DAY) ); 
		// Days are compared at their start in the JVM default zone. Anything older than yesterday
		// gets the full date instead of the day label.
		if (getBeginningOfDay(timeInDateFormat).equals(beginningOfToday) )  {
			timeInString = timeInString + ", Today";
		} else if (getBeginningOfDay(timeInDateFormat).equals(beginningOfYesterday) ) {
			timeInString = timeInString + ", Yesterday";
		} else {
			timeInString = DateUtils.getTime(timeInDateFormat,"MM/dd/yyyy hh:mm:ss a");
		}
		
		return timeInString;
	}
	
	 public static Timestamp TO_ANGEL_DATE(String date) {
			return DateUtils.getTime(date);
	 }
	 
	 public static boolean isOriginalTimezone(String timeZoneID) {
		 for (String id: TIMEZONE_VALUES) {
			 // Case-insensitive match. A null id never matches, so it returns false.
			 if (id.equalsIgnoreCase(timeZoneID)) {
				 return true;
			 }
		 }
		 
		 return false;
	 }
	 
	public static void main(String[] args) {
		Calendar  calendar  =Calendar.getInstance();
		calendar.add(Calendar.MONTH,-3);
		Date d = getNextBussinessDate(calendar.getTime());
		
		String dateString = getTime(d,"EEEEEEEEE, MMMMMMMMM dd, yyyy");
		System.out.println("date  "+dateString);			
	}

}
