package com.dorvatec.util;

import com.ixdetix.util.SimpleMap;
import com.dorvatec.MessageLocator;
import com.dorvatec.Meta;
import com.dorvatec.util.map.MapUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Scanner;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * All convenience methods for working with servlets are here.
 */
public abstract class ServletUtils
{
	/**
	 * The path is resolved by the container's request dispatcher. Forwarding fails if the response
	 * has already been committed.
	 */
	public static void forward(ServletRequest req, ServletResponse resp, String nextPage)
		throws ServletException, IOException
    {
		req.getRequestDispatcher(nextPage).forward(req, resp);
	}

	public static void sendRedirect(ServletContext servletContext,
                                    HttpServletResponse response,
									String nextPage) throws IOException
	{
		String webApp = servletContext.getInitParameter("webAppHost");
        if(webApp == null)
            webApp = "";

		response.sendRedirect(webApp + nextPage);
	}

	public static void sendRedirect(HttpServletResponse response, String nextPage)
        throws IOException
    {
		response.sendRedirect(nextPage);
	}

	/**
	 * hasError reads the "message" and "messageColor" attributes written here. setMessageKey
	 * writes the same "messageColor", so whichever call runs last sets the colour.
	 */
	public static void setMessage(ServletRequest req, String message, String color)
    {
		req.setAttribute("message", message);
		req.setAttribute("messageColor", color);
	}

	public static void setMessage(ServletRequest req, String message)
    {
		setMessage(req, message, Meta.DEFAULT_MESSAGE_COLOR());
	}

    /**
     * Sets an error message
     */
	public static void setError(ServletRequest req, String errorMessage)
    {
		// the message starts with the localized error prefix
		String message = MessageLocator.getMessage("MessagePrefix") + errorMessage;

		// This colour is what hasError compares against, so a message set this way counts as an
		// error.
		setMessage(req, message, Meta.DEFAULT_ERROR_COLOR());
	}

    /**
     * Sets an error message and looks up the message using this key
     */
    public static void setErrorKey(ServletRequest req, String errorMessagekey)
    {
        // This writes "messageKey", not "message", so hasError does not see it.
        setMessageKey(req, errorMessagekey, Meta.DEFAULT_ERROR_COLOR());
    }

	public static void setMessageKey(ServletRequest req, String message, String color)
    {

		req.setAttribute("messageKey", message);
		req.setAttribute("messageColor", color);
	}

	public static void setMessageKey(ServletRequest req, String messageKey)
    {
		setMessageKey(req, messageKey, Meta.DEFAULT_MESSAGE_COLOR());
	}

	/**
	 * Stored under "messagTag" and "messageTagValue". Readers must use exactly these attribute
	 * names.
	 */
	public static void setMessageTag(ServletRequest req,String tag,String Value)
    {
		req.setAttribute("messagTag", tag);
		req.setAttribute("messageTagValue", Value);
	}

    /**
     * Checks to see if the current request has an error
     */
    public static boolean hasError(ServletRequest request)
    {
		// True only when a non-blank "message" was stored with the default error colour. A message
		// set with any other colour is not an error.
		String errorMessage = (String)request.getAttribute("message");
		String errorMessageColor = (String)request.getAttribute("messageColor");

		return !StringUtils.isBlank(errorMessage) &&
						   Meta.DEFAULT_ERROR_COLOR().equals(errorMessageColor);
	}

    /**
     * Returns a map of request parameters to String[] values (i.e. multiple
     * values per parameter will be stored as an array)
     */
    public static Hashtable<String, String[]> getParameters(ServletRequest req)
    {
		// Hashtable rejects null keys and values, so a parameter with no values is stored as a
		// one-element array holding "".
		Hashtable<String, String[]> table = new Hashtable<String, String[]>();

		Enumeration names = req.getParameterNames();
		while(names.hasMoreElements())
        {
			String name = (String)names.nextElement();

            // skip the ADC token parameter
            if (name.equals("ADC_TOKEN"))
                continue;

            // All values are trimmed, so " a " and "a" are not told apart by callers.
            String[] values = req.getParameterValues(name);
            String[] strings;

            if (values != null)
            {
                strings = new String[values.length];

                // Trim all the strings;
                for (int i = 0; i < values.length; i++)
                    strings[i] = values[i].trim();
            }
            else
            {
                strings = new String[] { "" };
            }

			// Parameter names are unique, so nothing is overwritten.
			table.put(name, strings);
		}

		return table;
	}

    /**
     * Returns a map of the key-value pairs in a decoded query string
     */
    public static Map<String, String> getParameters(String decodedQueryString)
    {
        // Splits on "&" and then on "=". For "a=1&b=2" the result is {a=1, b=2}. A later duplicate
        // key replaces the earlier one. For "a=b=c" only "b" is kept. A pair with no value, such
        // as "a" or "a=", maps its key to "". No further decoding is done.
        Map<String, String> allVariablesFromQuery = new Hashtable<String, String>();
        final String QUERY_STRING_DELIMETER = "&";
        final String KEY_VALUE_DELIMETER = "=";

        Scanner stringScanner = new Scanner(decodedQueryString).useDelimiter(QUERY_STRING_DELIMETER);
        while(stringScanner.hasNext())
        {
            String keyValuePair = stringScanner.next();
            Scanner pair = new Scanner(keyValuePair).useDelimiter(KEY_VALUE_DELIMETER);
            String key = pair.next();
            String value = pair.hasNext() ? pair.next() : "";
            allVariablesFromQuery.put(key, value);
        }
        return allVariablesFromQuery;
    }
    /**
     * Returns a string version of all session attributes for printing
     * Needs the session
     */
    public static Map<String, String> getAttributesAsString(HttpSession session)
    {
        // Blank attribute names are skipped. A null value is stored as the text "null", so the map
        // never holds null.
        Map<String, String> sessionMap = new HashMap<String, String>();
        Enumeration sessionAttributeEnumeration = session.getAttributeNames();
        while(sessionAttributeEnumeration.hasMoreElements())
        {
            String sessionAttribute = (String) sessionAttributeEnumeration.nextElement();
            if(StringUtils.isBlank(sessionAttribute)) continue;
            Object attributeValue = session.getAttribute(sessionAttribute);
            String attributeValueString;
            if(attributeValue == null)
            {
                attributeValueString = "null";
            }
            else
            {
                attributeValueString = attributeValue.toString();
            }
            sessionMap.put(sessionAttribute, attributeValueString);
        }
        return sessionMap;
    }

    /**
     * Returns a map of all request attributes to their values
     */
    public static Map<String, Object> getAttributes(HttpServletRequest request)
    {
        // Blank names are skipped. Values are kept as the original objects, including null.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        Enumeration requestAttributeEnumeration = request.getAttributeNames();
        while(requestAttributeEnumeration.hasMoreElements())
        {
            String requestAttribute = (String) requestAttributeEnumeration.nextElement();
            if(StringUtils.isBlank(requestAttribute)) continue;
            Object attributeValue = request.getAttribute(requestAttribute);
            requestMap.put(requestAttribute, attributeValue);
        }
        return requestMap;
    }

    /**
     * Returns a parameter value associated with <code>name</code>, or the empty
     * string if there is no such value.
     *
     * Use this method when you ordinarily do <code>
     * request.getParameter()</code>
     */
    public static String getParameter(ServletRequest req, String name)
    {
		// Only the first value is used, trimmed. "" is returned when the parameter is missing.
		String[] val = req.getParameterValues(name);

		return (val != null && val.length >= 1) ? val[0].trim() : "";
	}

    /**
     * This gets the most recent value
     */
    public static String getSingleLastValue(Map map, String tag)
    {
		// For an array the last element wins; a plain value is cast to String. A value of any
		// other type throws ClassCastException.
		Object value = map.get(tag);
		if(value == null) return "";

		if(value.getClass().isArray())
        {
			Object[] valueArray = (Object[])value;
			return getArrayValue(valueArray, valueArray.length - 1);
		}
		else
            return (String)value;
	}

    /**
     * The first non blank value in the list of values
     */
    public static String getSingleFirstNonBlankValue(Map map, String tag)
    {
		// Blank entries are stepped over. "" is returned when the key is missing or every entry is
		// blank.
		Object value = map.get(tag);
		if(value == null) return "";

		if(value.getClass().isArray())
        {
			Object[] valueArray = (Object[])value;
			for(int i = 0; i < valueArray.length; i++)
            {
				String s = getArrayValue(valueArray, i);
				if(!StringUtils.isBlank(s))
					return s;

			}
			return "";
		}
		else
            return (String)value;
	}

    /**
     * For an array the first element is used. A missing key or an empty array gives "".
     */
    public static String getSingleValue(Map map, String tag)
    {
		Object value = map.get(tag);
		if(value == null) return "";

		if(value.getClass().isArray())
			return getArrayValue((Object[])value, 0);
		else
			return (String)value;
	}

    /**
     * it returns null if we do not pass any values ....
     * @param map - Map
     * @param tag - String tag name
     * @return String
     */
    public static String getSingleValueWithNull(Map map, String tag)
    {
		// Only a missing key gives null. An empty array still gives "".
		Object value = map.get(tag);
		if(value == null) return null;

		if(value.getClass().isArray())
			return getArrayValue((Object[])value, 0);
		else
			return (String)value;
	}

    /**
     * Gets the indexed value in the array of values associated with the
     * key <code>tag<code> in the map <code>h<code>.
     * Returns the empty string if the specified array is null or doesn't.
     * have at least index + 1 values.
     */
    public static String getIndexValue(Hashtable h, String tag, int index)
    {
		if(h == null)
			return "";

		Object[] array = (Object[])h.get(tag);
		return getArrayValue(array, index);
	}

    /**
     * An index outside the array gives "". Elements are cast to String.
     */
    private static String getArrayValue(Object[] array, int index)
    {
		if(array != null && index >= 0 && index < array.length)
			return (String)array[index];

		return "";
	}

    /**
     * Make a string of name-value pairs in the map.
     */
    public static String listKeyValuePairs(Map data)
    {
        return MapUtils.listKeyValuePairs(data);
    }
    /**
     * A <code>SimpleMap</code> in which <code>get(obj)</code> or <code>
     * put(obj, val)</code> translate into
     * <code>request.getAttribute(obj<code>.toString()</code>) or
     * <code>request.setAttribute(obj.toString(), val)</code>,respectively.
     */
    public static SimpleMap getRequestAttributeMap(final ServletRequest request)
    {
        // Every key is turned into a String with toString(), so a null key throws
        // NullPointerException. contains is false for an attribute set to null.
        return new SimpleMap()
        {
            public Object get(Object key)
            {
                return request.getAttribute(key.toString());
            }

            public void put(Object key, Object value)
            {
                request.setAttribute(key.toString(), value);
            }

            public boolean contains(Object key)
            {
                return request.getAttribute(key.toString()) != null;
            }
        };
    }

    /**
     * A <code>SimpleMap</code> in which <code>get(obj)</code> or <code>
     * put(obj, val)</code> translate into <code>
     * session.getAttribute(obj.toString())</code> or <code>
     * session.setAttribute(obj.toString(), val)</code>,respectively.
     */
    public static SimpleMap getRequestParamAndSessionMap(final HttpServletRequest request)
    {
        // getSession() creates a session when none exists, so calling this starts a session.
        final HttpSession session = request.getSession();
        return new SimpleMap()
        {
            public Object get(Object key)
            {

                // Request parameters take precedence over session attributes. When a parameter has
                // several values, the last one is used. A key missing from both gives "".
                String[] values = request.getParameterValues(key.toString());
                Object value ;
                if(StringUtils.isBlank(values) && session != null)
                {
                    value = session.getAttribute(key.toString());
                }
                else
                {
                    value = values[values.length - 1];
                }
                if(value == null)
                    value = "";
                return value;
            }

            public void put(Object key, Object value)
            {
                // Writes go to the session only, so a request parameter of the same name still
                // shadows the stored value on get.
                session.setAttribute(key.toString(), value);
            }

            public boolean contains(Object key)
            {
                return (session.getAttribute(key.toString()) != null) ||
                        (request.getParameter(key.toString() ) != null);
            }
        };
    }

	public static String getRemoteHost(HttpServletRequest request)
	{
		String remoteHost = request.getRemoteHost();
		// "Unknown" replaces a blank host so the result is never blank.
		if (StringUtils.isBlank(remoteHost))
			remoteHost = "Unknown";
		return remoteHost;
	}

	public static String getRemoteAddr(HttpServletRequest request)
	{
		String remoteAddr = request.getRemoteAddr();
		// "Unknown" replaces a blank address so the result is never blank.
		if (StringUtils.isBlank(remoteAddr))
			remoteAddr = "Unknown";
		return remoteAddr;
	}

	public static String getXforwardedAddr(HttpServletRequest request)
	{
		String HEADER_X_FORWARDED_FOR = "X-FORWARDED-FOR";
		// The socket address is used when the header is absent or blank.
		String remoteAddr = request.getRemoteAddr();
		String xForwardedAddr;
		if ((xForwardedAddr = request.getHeader(HEADER_X_FORWARDED_FOR)) != null &&
			!StringUtils.isBlank(xForwardedAddr))
		{
			remoteAddr = xForwardedAddr;
			// keep only the last address of the comma-separated list, without the space after the comma
			Scanner forwardedAddrScanner = new Scanner(remoteAddr).useDelimiter(",");
			while(forwardedAddrScanner.hasNext()) {
				remoteAddr = forwardedAddrScanner.next().trim();
			}
		}
		return remoteAddr;
	}

    /**
     * Just a gentle wrapper around
     * <code>request.getRequestURL().toString()</code>
     */
    public static String  getRequestURL(HttpServletRequest req)
    {
		return req.getRequestURL().toString();
	}

	/**
	 * Just a gentle wrapper around
	 * <code>request.getRequestURI().toString()</code>
	 * @param req - HttpServletRequest
	 * @return String - returns the Request URI
	 */
    public static String  getRequestURI(HttpServletRequest req)
    {
        String value = req.getRequestURI();
        // A null or blank URI becomes "".
        return StringUtils.isBlank(value) ? "" : value;
    }

	/**
	 * Just a gentle wrapper around
	 * <code>request.getServletPath().toString()</code>
	 * @param req - HttpServletRequest
	 * @return String - returns the Servlet path
	 */
    public static String  getServletPath(HttpServletRequest req)
    {
        String value = req.getServletPath();
        // A null or blank servlet path becomes "".
        return StringUtils.isBlank(value) ? "" : value;
    }

	/**
	 * Just a gentle wrapper around
	 * <code>req.getQueryString()</code>
	 * @param req - HttpServletRequest
	 * @return String - returns the query string
	 */
    public static String  getQueryString(HttpServletRequest req)
    {
        String value = req.getQueryString();
        // A null or blank query string becomes "".
        return StringUtils.isBlank(value) ? "" : value;
    }

	//converts empty strings and blank strings to the default value
	public static String getSingleValueWithDefaultValue(Map map,
                                                        String tag,
														String defaultValue)
    {
		// A missing key, an empty array and a blank value all give defaultValue.
		String requestValue = getSingleValue(map,tag);
		if(StringUtils.isBlank(requestValue))
			return defaultValue;
		return requestValue;
	}

	public static String getRequestProtocol(HttpServletRequest req)
	{
        try
        {
            // The scheme is taken from the full request URL. "https" is returned when that URL
            // cannot be parsed.
            URL currentURL = new URL(getRequestURL(req));
            return currentURL.getProtocol();
        }
        catch(MalformedURLException e)
        {
            return "https";
        }
	}

	/**
	 * Extracts all the headers of a request as a nested (weak) Map object
	 */
	public static Map getHeaders(HttpServletRequest request)
	{
		// Each non-blank header name maps to a single string built by MapUtils.listKeyValuePairs,
		// "name=value1|value2". Blank entries inside the inner enumeration are skipped.
		Map<String,String> headerMap = new HashMap<String,String>();
		for(Enumeration headerEnumeration = request.getHeaderNames();headerEnumeration.hasMoreElements();)
		{
			String header = (String)headerEnumeration.nextElement();
			if(StringUtils.isBlank(header)) continue;
			//if there are multiple values we should get them all
            Map<String,String> valueMap = new HashMap<String,String>();
			for(Enumeration valueEnumeration = request.getHeaders(header);valueEnumeration.hasMoreElements();)
			{
				String value = (String)valueEnumeration.nextElement();
                if(StringUtils.isBlank(value)) continue;
                valueMap.put(header,valueMap.containsKey(header) ? valueMap.get(header) + "|" + value : value);
			}
			headerMap.put(header,listKeyValuePairs(valueMap));
		}
		return headerMap;
	}
}
