package com.dorvatec.util.file;

import com.dorvatec.Logger;
import com.dorvatec.MessageLocator;
import com.dorvatec.util.StreamUtils;
import com.dorvatec.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <code>FileCopier</code> Utility to enable copying of files and folders
 * without using the desktop.
 */
public class FileCopier
{

	private Logger logger = Logger.getLogger( FileCopier.class );

	/**
	 * Both lists grow across calls on the same instance and are never cleared, so each report also
	 * repeats earlier failures.
	 */
	private List< File > failedFiles = new ArrayList< File >();

	private List< File > failedDirectories = new ArrayList< File >();

	private long startTime;

	/**
	 * @return the failedFiles
	 */
	public List< File > getFailedFiles( )
	{

		return failedFiles;
	}

	/**
	 * @return the failedDirectories
	 */
	public List< File > getFailedDirectories( )
	{

		return failedDirectories;
	}

	/**
	 * Default class constructor
	 */
	public FileCopier( )
	{

		super();
	}

	
	/**
	 * This method will copy a source file to a destination directory. If the
	 * file copy in the destination directory fails, then the source file will
	 * be added to the failedFiles list;
	 *
	 * @param sourceFile
	 * @param destinationDir
	 */
	public void copyFileToDirectory( File sourceFile , File destinationDir )
	{
		try
		{
			FileInputStream fin = new FileInputStream( sourceFile );
			// Destination keeps the source name; an existing file of that name is overwritten.
			FileOutputStream fout = new FileOutputStream( new File( destinationDir.getPath( )
					+ File.separatorChar + sourceFile.getName( ) ) );
			StreamUtils.copy( fin , fout );
		}
		catch( IOException ie )
		{
			// Records the source file, not the destination path.
			failedFiles.add( sourceFile );
		}
	}

	/**
	 * This method will copy all of the contents of the source directory to the
	 * destination directory.Any files or directories that fail to copy will be
	 * added to their respective failed lists.
	 *
	 * @param sourceDir
	 * @param destinationDir
	 */
	public void copyDirectoryToDirectory( File sourceDir , File destinationDir )
	{
		// Copies the contents of sourceDir, not sourceDir itself, into destinationDir.
		File [ ] listOfAllFile = sourceDir.listFiles( );
		// A folder that cannot be listed is reported and the rest of the walk continues.
		if( listOfAllFile == null )
		{
			failedDirectories.add( sourceDir );
			return;
		}
		for( File tempFile : listOfAllFile )
		{
			if( tempFile.isFile( ) )
			{
				copyFileToDirectory( tempFile , destinationDir );
				
			}
			else
			{
				if( tempFile.isDirectory( ) )
				{
					// tempFile is a directory
					// create the matching folder in the destination directory
					File newFolder = new File( destinationDir.getAbsolutePath( )
							+ File.separatorChar + tempFile.getName( ) );
					try
					{
						// An existing folder is reused, so copying into a tree that already exists
						// merges into it.
						if( !newFolder.exists( ) )
						{
							newFolder.mkdir( );
						}
						copyDirectoryToDirectory( tempFile , newFolder );
					}
					catch( SecurityException e )
					{
						// Records the destination folder; the rest of the walk continues.
						failedDirectories.add( newFolder );
					}
				}
			}
		}
	}

	/**
	 * This method will determine if you want to copy a source file or an entire
	 * directory.
	 *
	 * @param theSource
	 * @param theDestination
	 * @throws IOException
	 */
	public void startCopying( String theSource , String theDestination ) throws IOException
	{
		// Reset on every call, so the reported time covers this call only.
		startTime = System.currentTimeMillis( );

		File sourceFile = new File( theSource );
		File destinationDir = new File( theDestination );
		// All checks run before anything is copied, so a bad argument copies nothing.
		if( !sourceFile.exists( ) )
			throw new IOException( MessageLocator.getMessage("com.dorvatec.util.file.FileCopier.fileNotExist",new String[]{String.valueOf(sourceFile)}) );

		if( !destinationDir.exists( ) )
			throw new IOException( MessageLocator.getMessage("com.dorvatec.util.file.FileCopier.destNotExist",new String[]{String.valueOf(theDestination)}));
		if( !destinationDir.isDirectory( ) )
			throw new IOException( MessageLocator.getMessage("com.dorvatec.util.file.FileCopier.destNotDir",new String[]{String.valueOf(theDestination)}) );

		// The readability check applies only to a single file. A source that is neither file nor
		// directory copies nothing but still gets a report.
		if( sourceFile.isFile( ) )
		{
			// check if the file is readable
			if( !sourceFile.canRead( ) )
				throw new IOException( MessageLocator.getMessage("com.dorvatec.util.file.FileCopier.failedReadSrce",new String[]{String.valueOf(theSource)}) );

			copyFileToDirectory( sourceFile , destinationDir );
		}
		else
		{
			if( sourceFile.isDirectory( ) )
				copyDirectoryToDirectory( sourceFile , destinationDir );
		}

		generateReport( );
	}

	/**
	 * Logs the files and directories that failed to copy and the time taken.
	 */
	private void generateReport( )
	{
		// Headers are logged at error level and the paths at info level.
		if( !failedFiles.isEmpty( ) )
		{
			logger.logError( "############### LIST OF FILES THAT FAILED ############" );
			for( File failedFile : failedFiles )
			{
				logger.logInfo( failedFile.getAbsolutePath( ) );
			}
		}
		if( !failedDirectories.isEmpty( ) )
		{
			logger.logError( "############### LIST OF DIRECTORIES THAT FAILED ############" );
			for( File failedDirectory : failedDirectories )
			{
				logger.logInfo( failedDirectory.getAbsolutePath( ) );
			}
		}
		long timeTaken = System.currentTimeMillis( ) - startTime;
		logger.logInfo( "TIME TAKEN DURING COPY PROCESS  = " + timeTaken + " ms" );
	}

	/**
	 * Copies each pair of arguments: source, then destination directory.
	 *
	 * @param args
	 */
	public static void main( String [ ] args )
	{
		FileCopier fileCopier = new FileCopier( );
		// Arguments are taken in pairs, source then destination; an odd trailing argument has no
		// destination and is skipped.
		for( int i = 0; i + 1 < args.length; )
		{
			// endTime stays 0 when startCopying throws, which suppresses the success message
			// below.
			long startTime = 0;
			long endTime = 0;
			try
			{
				System.out.print( "\n    Starting to copy " + args[ i ] + " to " + args[ i + 1 ] );
				System.out.print( "\n    Copy in progress....." );
				startTime=System.currentTimeMillis( );
				fileCopier.startCopying( args[ i ] , args[ i + 1 ] );
				endTime=System.currentTimeMillis( );
				
			}
			catch( IOException ioe )
			{
				System.out.print( "\n    " + ioe );
			}
			i = i + 2;
			if(endTime!=0){
				// Whole seconds, truncated: for example 2500 ms gives 2.
				String durationString=StringUtils.formatTime((endTime-startTime)/1000);
		        System.out.print(MessageLocator.getMessage("com.dorvatec.util.file.FileCopier.sccflCopying",new String[]{String.valueOf(durationString)}));
			}
		}

	}

	/**
	 * This method will delete a directory and all of its sub folders.
	 *
	 * @param theDir
	 * @return
	 */
	public boolean deleteDir( File theDir )
	{
		if( theDir.isDirectory( ) )
		{
			File [ ] children = theDir.listFiles( );
			// A folder that cannot be listed cannot be emptied.
			if( children == null )
				return false;

			// Files are deleted before the directory itself, since File.delete() fails on a
			// non-empty directory.
			for( File tempFile : children )
			{
				if( tempFile.isFile( ) )
				{
					boolean success = tempFile.delete( );
					// Stops at the first file that cannot be deleted, leaving the rest in place.
					if( !success )
						return false;
				}
				else
				{
					if( tempFile.isDirectory( ) )
					{
						deleteDir( tempFile );
					}
				}
			}
		}
		// A subdirectory that could not be emptied makes this final delete return false.
		return theDir.delete( );
	}

}
