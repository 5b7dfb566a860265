/*
 * Default request-parameter handling: sanitizing passes each value through SafeHtmlUtil.sanitize,
 * and validation accepts a map only when entity-encoding would leave every value unchanged.
 * Subclasses override validateParamMap with rules for a particular page and can reuse the helper
 * checks.
 */
package com.ixdetix.xss;

import com.dorvatec.util.StringUtils;

import java.util.Map;

public class GenericSanitizer implements SanitizerService {

	@Override
	public Map<String, String[]> sanitizeParamMap(Map<String, String[]> paramMap,
			Map<String, String[]> sanitizedParameterMap) {
		for (String key : paramMap.keySet()) {
			String[] originalValues = paramMap.get(key);
			// Results go into the caller's map under the same keys, and that map is returned. Each
			// value array keeps its length and order.
			String[] snzVals = new String[originalValues.length];
			for (int i = 0; i < originalValues.length; i++) {
				snzVals[i] = SafeHtmlUtil.sanitize(originalValues[i]);
			}
			sanitizedParameterMap.put(key, snzVals);
		}
		return sanitizedParameterMap;
	}

	@Override
	public boolean validateParamMap(Map<String, String[]> paramMap) {
		boolean valid = true;
		for (String key : paramMap.keySet()) {
			String[] originalValues = paramMap.get(key);
			for (int i = 0; i < originalValues.length; i++) {
				// Returns false at the first value that fails. An empty map, or keys with empty
				// arrays, pass.
				valid = validateForXss(originalValues[i]);
				if(!valid)
					return valid;
			}
		}
		return valid;
	}
	
	public boolean validatePhoneNumber(String phoneNumber) {
		// TODO: Add implementation
		return true;
	}
	
	public boolean alphaNumericStrings(String alphaNumericString) {
		// TODO: Add implementation
		return true;
	}
	
	public boolean validateEmailAddresses(String emailAddress) {
		// TODO: Add implementation
		return true;
	}
	
	public boolean validateForXss(String stringToValidateForXss){
		// valid when entity-encoding leaves the value unchanged
		return stringToValidateForXss == null || stringToValidateForXss.equals(SafeHtmlUtil.HTMLEntityEncode(stringToValidateForXss));
	}
	
	public boolean validateOnlyNumeric(String numericString){
		return StringUtils.isNumeric(numericString);
	}
	
	public boolean validateSizeOfArrays(String []values , int expectedSize){
		// A null array never matches, even when expectedSize is 0.
		if(values != null && values.length == expectedSize){
			return true;
		}
		return false;
	}

}
