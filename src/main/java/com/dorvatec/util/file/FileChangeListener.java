/*
 * Callback that is handed the path of a changed file.
 */
package com.dorvatec.util.file;

/**
 * <code>FileChangeListener</code>
 */
public interface FileChangeListener 
	{
		public void fileChanged( String fileName );
	}
