/*
 * Accepts an object only when it implements TimeStamped and its date falls within the start and
 * end calendars, with both ends included. qualifies wraps that date in a Calendar for the given
 * zone and compares it with both bounds. getUTCStartDate and getUTCEndDate pass each bound through
 * DateUtils to UTC, and return null when that bound is unset.
 */
package com.dorvatec.util.date;

import com.dorvatec.util.DateUtils;
import com.dorvatec.util.Filter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Check if a time stamped object occurs between two calendars
 * 
 * 
 */
public class TimeFallsBetweenFilter implements Filter
	{
		private TimeZone timeZone;

		private Calendar startPeriod;

		private Calendar endPeriod;
		
		private final static TimeZone utc = TimeZone.getTimeZone( "UTC" );

		public TimeFallsBetweenFilter( TimeZone timeZone, Calendar startPeriod, Calendar endPeriod )
			{
				this.timeZone = timeZone;
				this.startPeriod = startPeriod;
				this.endPeriod = endPeriod;
			}

		/**
		 * @see com.dorvatec.util.Filter#qualifies(java.lang.Object)
		 */
		public boolean qualifies( Object obj )
			{
				if ( !(obj instanceof TimeStamped) )
					return false;

				// The zone sets only the calendar fields, not the instant that is compared, and a
				// null bound makes before or after return false, leaving that side open.
				Calendar c = GregorianCalendar.getInstance( timeZone );

				c.setTime( ( (TimeStamped) obj ).getDate() );

				// Both ends are inclusive; before and after compare the instants alone.
				return !c.before( startPeriod ) && !c.after( endPeriod );
			}
		
		public Date getUTCStartDate(){
			if(null != startPeriod && startPeriod instanceof Calendar  ){
				// The source zone passed is the JVM default, not this filter's timeZone field.
				Date utcStartDate	=	DateUtils.converTimeAcrossTimeZone(startPeriod.getTime(), TimeZone.getDefault(), utc);
				return utcStartDate;
			}
			return null;
		}
		
		public Date getUTCEndDate(){
			if(null != endPeriod && endPeriod instanceof Calendar  ){
				Date utcEndDate	=	DateUtils.converTimeAcrossTimeZone(endPeriod.getTime(), TimeZone.getDefault(), utc);
				return utcEndDate;
			}
			return null;
		}
	}
