/*
 * Inherits GenericSanitizer's checks; its own validateParameterMap always returns false.
 */
package com.ixdetix.xss;

import java.util.Map;

public class SubscriberEditorSanitizer extends GenericSanitizer implements SanitizerService{

	public boolean validateParameterMap(Map<String, String[]> paramMap) {
		return false;
		
	}
	
	
	
}
