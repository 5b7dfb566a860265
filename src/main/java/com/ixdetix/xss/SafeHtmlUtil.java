package com.ixdetix.xss;

import java.text.Normalizer;

/**
 * Prevents Cross-Site-Scripting attacks for the application.
 * <p>
 * This utility sanitizes an input string of html tags to produce a string that
 * can be safely written into an html page as text.
 * </p>
 */
public class SafeHtmlUtil {

	static ParseHtmlUtil parseUtil = null;
	
	static {
		parseUtil = new ParseHtmlUtil();
	}
	/**
	 * 
	 * @param raw the raw input string.
	 * @return if the string is null or empty, this returns the input string
	 *         itself; otherwise the canonicalized and filtered string.
	 */
	public static String sanitize(String raw) {
		if (raw == null || raw.length() == 0) {
			return raw;
		}
		return HTMLEntityEncode(canonicalize(raw));
	}

	/**
	 * Filters the input string through the html parse utility.
	 * 
	 * @param input
	 *            the input string for html entity encoding.
	 * @return the filtered string.
	 */
	public static String HTMLEntityEncode(String input) {
		return parseUtil.filter(input);
	}

	/**
	 * <p>
	 * Unicode characters can be represented in many ways. For example, a
	 * character with an accent like ç can be encoded as a single, pre-composed
	 * character or as a letter plus an accent:
	 * <ol>
	 * <li>a two-character sequence, c COMBINING CEDILLA, or
	 * <li>a one-character encoding, ç.
	 * </ol>
	 * </p>
	 * 
	 * @param input
	 *            the input string.
	 * @return Unicode-canonicalized representation for the input string in
	 *         decomposed form (NFD), i.e., a pre-composed character like ç
	 *         will be converted to c + COMBINING CEDILLA.
	 */
	public static String canonicalize(String input) {
		return Normalizer.normalize(input, Normalizer.Form.NFD);
	}
}
