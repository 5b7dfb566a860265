package com.dorvatec.util.file;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * File utility methods.
 * 
 */
public class FileUtils
	{
		
		/**
		 * Returns only directories, as paths relative to rootDir with "/" whatever the platform
		 * separator. For example, a tree a/b gives "/a" then "/a/b".
		 */
		public static List listAll( File rootDir)
		throws IOException
		{
			List list = new Vector();
			File[] childDirs = rootDir.listFiles( new DirectoryFilter());
			for ( int i=0;i < childDirs.length;i++ )
			{
				String currentFolder = childDirs[i].getName();
				Iterator iter = listAll( childDirs[i]).iterator();
				// The parent is added before its descendants, so each path appears after its
				// ancestors.
				list.add( "/"+currentFolder );
				
				while ( iter.hasNext())
				{
					list.add( "/"+currentFolder + (String) iter.next());
				}
			}
			
			return list;
		}
		
	    /**
	     * Depth first: subdirectories go before this directory's files and the directory itself,
	     * since File.delete() fails on a non-empty directory.
	     */
	    public static void removeAll( File rootDir)
	    throws IOException	    
	    {
	    	// Remove all sub directories
			File[] childDirs = rootDir.listFiles( new DirectoryFilter());
			// Not a directory (or missing): only the path itself is removed.
			if ( childDirs == null )
			{
				rootDir.delete();
				return;
			}

	    	for ( int i = 0;i < childDirs.length;i++ )
			removeAll( childDirs[i]);
	    	
	    	// Remove contents of this directory
			File[] files = rootDir.listFiles( new SimpleFileFilter());
			// Failures are silent; File.delete() only returns false.
			for ( int i = 0;i < files.length;i++ )
				files[i].delete();
			
			// Remove this dir.
			rootDir.delete();
	    }
	    
	    public static void removeAll( String rootDir)
	    throws IOException	    
		    {
		    	removeAll( new File( rootDir));
		    }
		    
		
	    
		protected static class DirectoryFilter implements FileFilter		
			{
				public boolean accept( File f )
					{
						return f.isDirectory();
					}
			}
			
		
		protected static class SimpleFileFilter implements FileFilter
			{
				public boolean accept( File f )
					{
						return !f.isDirectory();
					}
			}
		
		
		/**
		 * This method will create the file and directory if need be. Then it will return a configured
		 * FileOutputStream.
		 * 
		 * @param file
		 * @return
		 * @throws IOException - if anything goes wrong.
		 */
		public static FileOutputStream createFileOutputStream( final File file ) 
			throws IOException
			{			
				// The absolute form has a parent even for a bare name.
				file.getAbsoluteFile().getParentFile().mkdirs();
				
				return new FileOutputStream( file );	
			}
		
		/**
		 * This method will create the file and directory if need be. Then it will return a configured
		 * FileOutputStream.
		 * 
		 * @param fileName
		 * @return
		 * @throws IOException - if anything goes wrong.
		 */
		public static FileOutputStream createFileOutputStream( final String fileName ) 
			throws IOException
			{			
				return createFileOutputStream(new File(fileName));					
			}		
		
		
		
		/**
		 * This method will create the parent directory if need be. Then it will return a configured
		 * FileInputStream.
		 * 
		 * @param file
		 * @return
		 * @throws IOException - if anything goes wrong.
		 */
		public static FileInputStream createFileInputStream( final File file ) 
			throws IOException
		
			{			
				// Creates missing parent directories even though this only reads. The file itself
				// must already exist.
				file.getAbsoluteFile().getParentFile().mkdirs();
				
				return new FileInputStream( file );						
			}
		
		/**
		 * This method will create the parent directory if need be. Then it will return a configured
		 * FileInputStream.
		 * 
		 * @param fileName
		 * @return
		 * @throws IOException - if anything goes wrong.
		 */
		public static FileInputStream createFileInputStream( String fileName ) 
			throws IOException
		
			{			
				return createFileInputStream(new File(fileName));				
			}
		
		public static String removeRestrictedFilenameChars( final String s )
			{
				// Null becomes an empty string.
				if (null == s)
					return "";

				StringBuffer sb = new StringBuffer( s );

				StringBuffer sb2 = new StringBuffer();
				for ( int i = 0; i < sb.length(); ++i )
					{
						// Drops the nine characters listed and keeps everything else. For example,
						// "a:b/c?.txt" becomes "abc.txt".
						switch ( sb.charAt( i ) )
							{
								case '\\' :
									break;
								case '/' :
									break;
								case ':' :
									break;
								case '*' :
									break;
								case '?' :
									break;
								case '"' :
									break;
								case '<' :
									break;
								case '>' :
									break;
								case '|' :
									break;
								default :
									sb2.append( sb.charAt( i ) );
							}
					}

				return sb2.toString();
			}

		

	}
