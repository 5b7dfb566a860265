package com.dorvatec.util.file;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Recursive file search helpers.
 */
public abstract class FileSieve
	{
		/**
		 * Retrieve all files beginning at rootDir and matching filter's criteria
		 * 
		 * @param rootDir Directory in which to begin search.
		 * @param filter
		 * @return
		 */
		public static Iterator<File> getFiles( File rootDir, FileFilter filter )
			{
				// One list is shared down the whole recursion and filled in place.
				return addFilesToList( rootDir, filter, new Vector<File>() ).iterator();
			}

		/**
		 * Retrieve all files beginning at rootDir and matching filter's criteria
		 * 
		 * @param rootDir Directory in which to begin search.
		 * @param filter
		 * @return
		 */
		public static Iterator<File> getFiles( File rootDir, FilenameFilter filter )
			{
				return addFilesToList( rootDir, new FilenameFilterAdapter( filter ), new Vector<File>() )
						.iterator();
			}

		/**
		 * Retrieve all files beginning at rootDir
		 * 
		 * @param rootDir Directory in which to begin search.
		 * @return
		 */
		public static Iterator<File> getAllFiles( File rootDir )
			{
				// Only non-directory entries are returned.
				return getFiles( rootDir, new FileUtils.SimpleFileFilter() );
			}

		/**
		 * Recursively adds the files under dir that match filter to list.
		 * 
		 * @param dir
		 * @param filter
		 * @param list
		 */
		private static List<File> addFilesToList( File dir, FileFilter filter, List<File> list )
			{
				// The filter also sees directories, so any directory it accepts is returned along
				// with the files.
				File[] files = dir.listFiles( filter );

				// Matches in a directory are added before anything from its subdirectories.
				list.addAll( Arrays.asList( files ) );

				// Add all sub directories
				File[] directories = dir.listFiles( new FileUtils.DirectoryFilter() );

				// Descent ignores the filter: every subdirectory is searched, even one the filter
				// rejects.
				for ( File directory : directories )
					addFilesToList( directory, filter, list );

				return list;
			}
	}
