package com.ixdetix.xss;

import com.dorvatec.Logger;
import com.dorvatec.Meta;

import java.util.Map;

public class VariableManagerSanitizer extends GenericSanitizer implements SanitizerService {

	private Logger logger = Logger.getLogger("com.ixdetix.xss.VariableManagerSanitizer");
	@Override
	public boolean validateParamMap(Map<String, String[]> paramMap) {
		logger.logDebug("validating the parameter map for : Variablemanager");
		//If the request is coming from Variable manager, the Variable Manager injects a new field named NUMBER_OF_VARIABLES_ADDED, so validate it for 
		//XSS attack.
		if(paramMap.containsKey(Meta.NUMBER_OF_VARIABLES_ADDED())){
			String [] numbers = paramMap.get(Meta.NUMBER_OF_VARIABLES_ADDED());
			if (numbers != null && numbers.length > 0){
				//Exactly one numeric value is expected.
				return validateSizeOfArrays(numbers, 1) && validateOnlyNumeric(numbers[0]);
			}
		}
		return true;
	}

}
