/*
 * Contract for reporting a throwable with an application context string, optionally with a tag.
 */
package com.dorvatec;

import java.io.Serializable;

public interface ExceptionNotifier extends Serializable {
	public void reportError(Throwable exception,  String applicationContext);
	public void reportErrorWithTag(Throwable exception, String applicationContext, String tag);	
}
