package com.ixdetix.xss;

import java.util.Map;

public interface SanitizerService {
	
	/**
	 * Updates the sanitizedParameterMap based on the paramMap Keys of paramMap and sanitizedParameterMap must be same. This Shows the original parameter map with all the 
	 * parameters that are extracted from the request object.
	 */
	
	public Map<String , String[]> sanitizeParamMap(Map<String,String[]> paramMap,Map<String,String[]> sanitizedParameterMap);

	public boolean  validateParamMap(Map<String,String []> paramMap);
}
