/*
 * Lets a Filter be used wherever a java.io.FileFilter is expected, such as File.listFiles. Null
 * paths are rejected; any other File goes straight to the wrapped filter's qualifies.
 */
package com.dorvatec.util.file;

import com.dorvatec.util.Filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Adapts a <code>Filter</code> to a <code>FileFilter</code>.
 */
public class FileAbstractFilter implements FileFilter 
	{
		private Filter filter;

		public FileAbstractFilter( Filter filter )
			{
				super();
				this.filter = filter;
			}

		/**
		 * @see java.io.FileFilter#accept(java.io.File)
		 */
		public boolean accept( File pathname )
			{
				if ( pathname == null )
					return false;

				return filter.qualifies( pathname );
			}

	}
