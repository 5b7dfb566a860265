/*
 * Reports the MIME types of a file or stream as the string form of the collection MimeUtil
 * returns.
 */
package com.dorvatec.util.file;

import eu.medsea.mimeutil.MimeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collection;

public class FileMIME
{

	/**
	 * Runs once when the class loads, so the magic detector is registered before any lookup.
	 */
	static
	{
		// register the magic mime detector
		MimeUtil.registerMimeDetector( "eu.medsea.mimeutil.detector.MagicMimeMimeDetector" );
	}

	public static String getFileMIME( String filename ) throws FileNotFoundException
	{
		return getFileMIME( new File( filename ) );
	}

	public static String getFileMIME( final File file ) throws FileNotFoundException
	{

		// Directories and missing paths both raise FileNotFoundException rather than returning a
		// type.
		if ( file.isFile() )
		{
			Collection<?> mimeTypes = MimeUtil.getMimeTypes( file );
			return mimeTypes.toString();
		}
		else
		{
			throw new FileNotFoundException("File : "+file.getName()+" Not Found");
		}
	}

	public static String getFileMIME( final InputStream is ) throws FileNotFoundException
	{
		if ( is != null )
		{
			Collection<?> mimeTypes = MimeUtil.getMimeTypes( is );
			return mimeTypes.toString();
		}
		else
		{
			throw new FileNotFoundException("InputStream is Not Found");
		}
	}
}
