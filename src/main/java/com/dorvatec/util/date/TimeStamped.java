package com.dorvatec.util.date;

import java.util.Date;

/**
 * For object types that track their creation time
 * 
 *
 */
public interface TimeStamped 
	{	
		
		/**
		 * Set the creation timestamp.
		 * 
		 * @param theDate The creation time to set.
		 */
		public void setDate( Date theDate );

		/**
		 * Retrieve the creation timestamp.
		 * 
		 * @return the date this item was created.
		 */
		public Date getDate(  );

	}
