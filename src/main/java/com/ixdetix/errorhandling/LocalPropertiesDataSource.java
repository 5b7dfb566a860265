/*
 * Loads error codes from a ResourceBundle into the inherited map, where each code is named by a
 * key containing .code and described by sibling keys. initialize attempts the load at most once;
 * loading first collects every code name, then fills each ErrorCode's severity, message and
 * description from keys built on that name.
 */
package com.ixdetix.errorhandling;

import com.dorvatec.MessageLocator;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocalPropertiesDataSource extends AbstractErrorCodeDataSource {
    /**
     * Log reference
     */
    private static final Log logger = LogFactory.getLog(LocalPropertiesDataSource.class);

    /**
     * Resource key suffixes
     */
    private static final String MESSAGE_CODE = ".code";    
    private static final String MESSAGE_LEVEL = ".severity";
    private static final String MESSAGE_MSG = ".msg";
    private static final String MESSAGE_DESC = ".desc";    
    
    /**
     * flag which marks whether the resource has been loaded or not
     */
    private volatile boolean initialized;
    
    /**
     * properties location
     */
    private final String propResource;    
    
    /**
     * Initialize the properties resource variable
     * @param propResource properties resource name
     */
    public LocalPropertiesDataSource(final String propResource) {
      super(new HashMap<String, ErrorCode>());

      this.propResource = propResource;
    } 
    
    /* (non-Javadoc)
     * @see com.ixdetix.errorhandling.ErrorCodeDataSource#initialize()
     */
    @Override
    public void initialize() throws Exception {
        if (!initialized) {
            loadPropertiesResource();
        }
        logger.trace("initialize > end");
    }

    /**
     * Load the error codes from the properties resource
     * @return <true> if load successfully, <false> otherwise
     * @throws Exception
     */
    private boolean loadPropertiesResource() throws Exception {
        // Set before loading, so a load that throws still counts as done; later initialize calls
        // do not retry and keep whatever codes were already put in the map.
        initialized = true;
        logger.trace("/nloadPropertiesResource -  begin");
        
               
        ResourceBundle bundle = ResourceBundle.getBundle(propResource, 
            Locale.getDefault(), Thread.currentThread().getContextClassLoader());
        if (bundle == null) {
            throw new Exception(
                MessageLocator.getMessage ("com.ixdetix.errorhandling.LocalPropertiesDataSource.unableldCodeProp", new String[] { String.valueOf(propResource) } ));
        }

        Enumeration<String> enumeration = bundle.getKeys();
        
        while(enumeration.hasMoreElements())
        {
            String key = enumeration.nextElement();
            if(key.contains(MESSAGE_CODE))
            {
                // The code is the text before the first .code, so key E100.code yields E100; any
                // key merely containing .code matches as well.
                String code = key.substring(0, key.indexOf(MESSAGE_CODE));
                ErrorCode errorCode = new ErrorCode(code);
                // Only names are gathered here; each ErrorCode is filled in the second loop, once
                // all codes are known.
                errorCodesMap.put(code, errorCode);
            }
        }
        
        Set<Map.Entry<String, ErrorCode>> entrySet = errorCodesMap.entrySet();
        
        for(Map.Entry<String, ErrorCode> entry : entrySet)
        {
            ErrorCode errorCode = entry.getValue(); 
                        
            // ResourceBundle.getString throws MissingResourceException for an absent key, so every
            // code needs all three entries, for E100 being E100.severity, E100.msg and E100.desc.
            String level = bundle.getString(entry.getKey() + MESSAGE_LEVEL);
            if (level != null && !level.isEmpty()) {
                // A non-numeric level throws NumberFormatException; a number outside 0 to 4
                // becomes SEVERITY_UNDEFINED through parseOrder.
                errorCode.setSeverity(Integer.parseInt(level));
            }
            
            errorCode.setMessage(bundle.getString(entry.getKey() + MESSAGE_MSG));
            errorCode.setDescription(bundle.getString(entry.getKey() + MESSAGE_DESC));
            
        }
        
        
        logger.trace("/nloadPropertiesResource -  end");
        return true;
    }    
}
