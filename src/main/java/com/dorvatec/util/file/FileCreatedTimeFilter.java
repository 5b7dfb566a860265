/*
 * Accepts files whose last-modified time lies strictly between start and end.
 */
package com.dorvatec.util.file;

import java.io.File;
import java.io.FileFilter;
import java.sql.Timestamp;

/**
 * 
 * Criterion for filtering files based on their last-modified time.
 * 
 * 
 */
public class FileCreatedTimeFilter implements FileFilter 
	{
		private Timestamp start, end;

		public FileCreatedTimeFilter( Timestamp start, Timestamp end )
			{
				this.start = start;
				this.end = end;
			}

		public boolean accept( File pathname )
			{
				if ( pathname == null )
					return false;
				
				// A missing file reports zero, so it is treated as modified at the epoch.
				Timestamp createdTime = new Timestamp( pathname.lastModified() );

				// Both ends are exclusive, so a file stamped exactly at start or end is rejected.
				return createdTime.after( start ) && createdTime.before( end );
			}

	}
