package com.dorvatec;

import com.dorvatec.util.StringUtils;
import com.dorvatec.util.ThreadLocalMap;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import org.springframework.context.NoSuchMessageException;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

/**
 * Returns I18N messages.   Resource bundles are loaded in the following order
 * of preference:
 * 
 * 1. A resource bundle based on the Locale in the locale property
 * 2. A default resource bundle (no lang/country designation)
 * 
 * 
 *
 */
public class MessageLocator {

	private static final Logger LOG = Logger.getLogger(MessageLocator.class);
	private static ReloadableResourceBundleMessageSource reloadableResourceBundle = (ReloadableResourceBundleMessageSource) ServiceLocator.getService("messageSource");

	private MessageLocator() {
	}
	
	public static String getMessage(String key) {
		return getInternationalizedMessage( key, null, null);
	}

	public static String getMessage(String key, Object[] params) {
		return getInternationalizedMessage( key, null, params);
	}

	public static String getInternationalizedMessage(String key, String defaultMessage, Object[] params) {
		Locale locale = (Locale) ThreadLocalMap.get("locale");
		String message = key;
		boolean isDefaultMessageSet = false;
		if (defaultMessage != null) {
			message = defaultMessage;
			isDefaultMessageSet = true;
		}

		if (locale == null) {
			locale = new Locale("en","US"); // default locale passed is "en" instead of null
		}
		
		if (reloadableResourceBundle != null)  {
			
			// now do the translation
			try {
				message = reloadableResourceBundle.getMessage(key, params, locale);
			} catch (MissingResourceException e) {
				LOG.error ("No resource found for key:[" + key + "] in locale:[" + locale.getLanguage() + "_" + locale.getCountry() + "]. Default message:[" + message + "] will be returned." , e);
			} catch (NoSuchMessageException e) {
				// message is not there but "defaultMessage" is probably set.
				// since the defaultMessage will be returned, no need to
				// log this message.
				if (!isDefaultMessageSet)
					LOG.info ("No message found for key:[" + key + "] in locale:[" + locale.getLanguage() + "_" + locale.getCountry() + "]. Default message:[" + message + "] will be returned.");
			}

		} else {
			LOG.error("Resource bundle not configured. Default message:[" + message + "] will be returned.");
		}
		
		if (LOG.isDebugEnabled()) 
			LOG.debug("For key:[" + key + "] in locale:[" + locale.getLanguage() + "_" + locale.getCountry() + "]" +
						" with default message:[" + defaultMessage + "] and Params:[" + params + "], message returned is:[" + message + "]");
		
	   return message;

    }
	
	public static String getMessage(String key, String tag, String value) {
		String message = getMessage(key);
		return StringUtils.substitute(message, getStringToReplace(tag), value);
	}
	
	public static String getMessage(String key, Map<String, String> data) {
		String message = getMessage(key);
		for(String tag : data.keySet()) {
			String argument = data.get(tag);
			if (StringUtils.isBlank(argument)) continue;
			message = StringUtils.substitute(message, getStringToReplace(tag), argument);
		}
		return message;
	}
	
	private static String getStringToReplace(String tagName) {
		return "%" + tagName + "%";
	}

}
