/*
 * Keeps GenericSanitizer's sanitizing but accepts every parameter map unchecked.
 */
package com.ixdetix.xss;

import java.util.Map;

public class VoicePageEditorSanitizer extends GenericSanitizer implements SanitizerService{

	@Override
	public boolean validateParamMap(Map<String, String[]> paramMap) {
		return true;
	}
}
