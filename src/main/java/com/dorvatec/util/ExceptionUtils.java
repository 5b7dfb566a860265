package com.dorvatec.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.transaction.TransactionRolledbackException;

/**
 * Utility for handling exceptions
 */
public class ExceptionUtils {
	/**
	 * Gets the stack trace of the given throwable, including embedded exceptions.
	 * @param t the throwable
	 * @return String stack trace (return empty string if NULL Throwable object)
	 */
	public static String getStackTrace(Throwable t) {
		// check for Null exceptions
		if (t==null){
			return "";
		}
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintWriter writer = new PrintWriter(buffer);
			printStackTrace(t,writer);
		// Closing flushes the PrintWriter. Without it the buffer could still be empty when read.
		writer.close();
		return buffer.toString();
	}
	
	/**
	 * prints stacktrace of throwable, calls this method recursively for embedded exceptions.
	 */
	public static void printStackTrace(Throwable t, PrintWriter writer ) {
		t.printStackTrace(writer);
		if( t instanceof ServletException ){
			ServletException exception = (ServletException)t;
			// A null root cause gives an empty string, so only the label is printed. Nested
			// ServletExceptions are unwrapped through getStackTrace.
			writer.println( "Embedded exception:" + getStackTrace(exception.getRootCause()));
		}
		
		if ( t instanceof TransactionRolledbackException ) {
			TransactionRolledbackException exception = (TransactionRolledbackException)t;
			writer.println( "Embedded exception:" + getStackTrace(exception.detail) );
		}
	}
}
