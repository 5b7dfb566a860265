package com.dorvatec.util;

import com.dorvatec.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Static string helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true for null, empty or white space only.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * @return true for a null or empty array, or one whose last value is blank.
     */
    public static boolean isBlank(String[] values) {
        return values == null || values.length == 0 || isBlank(values[values.length - 1]);
    }

    /**
     * @return true for a null or empty array, or one whose values are all blank.
     */
    public static boolean isBlankAll(String[] values) {
        if (values != null)
            for (String value : values)
                if (!isBlank(value))
                    return false;
        return true;
    }

    /**
     * @return true when the string is made of digits only.
     */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }

    public static String concat(Object[] values, String separator) {
        return values == null ? null : concat(Arrays.asList(values).iterator(), separator);
    }

    public static String concat(Collection values, String separator) {
        return values == null ? null : concat(values.iterator(), separator);
    }

    public static String concat(Enumeration values, String separator) {
        return values == null ? null : concat(Collections.list(values).iterator(), separator);
    }

    /**
     * Joins the values' String forms with the separator between them.
     */
    public static String concat(Iterator values, String separator) {
        StringBuilder buff = new StringBuilder();
        while (values.hasNext()) {
            buff.append(values.next());
            if (values.hasNext())
                buff.append(separator);
        }
        return buff.toString();
    }

    /**
     * @param seconds a duration in seconds
     * @return the duration as H:mm:ss, for example 3725 gives "1:02:05".
     */
    public static String formatTime(long seconds) {
        return String.format("%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * @param configKey name of a setting holding comma separated values
     * @return the values; never null.
     */
    public static String[] getCommaSeparatedValues(String configKey) {
        String[] values = Config.getCommaSeparatedProperty(configKey);
        return values == null ? new String[0] : values;
    }

    /**
     * Replaces every occurrence of find in text with replace.
     */
    public static String substitute(String text, String find, String replace) {
        if (text == null || find == null || find.length() == 0)
            return text;
        return text.replace(find, replace == null ? "" : replace);
    }

    /**
     * Splits on the delimiter, keeping empty tokens: "$a$/x" with "$" gives ["", "a", "/x"] and
     * "a=" with "=" gives ["a", ""]. A null text gives no tokens.
     */
    public static String[] tokenize(String text, String delimiter) {
        List<String> tokens = new ArrayList<String>();
        if (text == null)
            return new String[0];
        int start = 0;
        int end;
        while ((end = text.indexOf(delimiter, start)) != -1) {
            tokens.add(text.substring(start, end));
            start = end + delimiter.length();
        }
        tokens.add(text.substring(start));
        return tokens.toArray(new String[tokens.size()]);
    }
}
