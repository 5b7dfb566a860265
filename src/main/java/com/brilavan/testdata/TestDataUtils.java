package com.brilavan.testdata;

import com.dorvatec.util.RandomUtils;
import com.dorvatec.util.StringUtils;
import com.dorvatec.util.adapter.Adapter;
import com.dorvatec.util.adapter.IteratorAdapter;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Utilities used to help with the construction of test data.
 */
public abstract class TestDataUtils {
    /**
     * Chooses randomly from amongst a set of strings
     */
    public static String chooseRandomlyFrom(String[] strings) {
        return (String) chooseRandomlyFrom((Object[]) strings);
    }

    /**
     * Chooses randomly from amongst a set of strings.
     */
    public static String chooseRandomlyFrom(Vector strings) {
        return (String) chooseRandomObjectFrom(strings);
    }

    /**
     * Chooses randomly from amongst a set of objects.
     */
    public static Object chooseRandomlyFrom(Object[] things) {
        // The index subtracts 1, so getNumber(n) must return 1 to n to stay inside the array.
        int i = getNumber(things.length) - 1;

        return things[i];
    }

    public static Object chooseRandomObjectFrom(Vector v) {
        int i = getNumber(v.size()) - 1;

        return v.elementAt(i);
    }

    public static Vector chooseXDifferentRandomObjectsFrom(Vector v, int x) {
        if (v.size() < x)
            throw new IllegalArgumentException(
                    "The number of random objects cannot exceed the vector size");

        Vector objects = new Vector();

        for (int i = 0; i < x; i++) {
            Object o = chooseRandomObjectFrom(v);
            // removeElement drops the first equal element from the caller's vector, so v shrinks
            // by x. Equal duplicates in v can each be picked.
            v.removeElement(o);
            objects.addElement(o);
        }

        return objects;
    }

    public static long getLong() {
        return getLong(Long.MAX_VALUE);
    }

    public static long getLong(long max) {
        // With max 10, Math.random() * 10 lies in [0, 10); adding 1 and truncating gives 1 to 10.
        return (long) (Math.random() * max + 1);
    }

    public static int getNumber(int max) {
        return RandomUtils.getNumber(max);
    }

    public static int getNumberInRange(int low, int high) {
        return RandomUtils.getNumberInRange(low, high);
    }

    public static double getDouble(double max) {
        return (Math.random() * max);
    }

    /**
     * Generate a random digit.
     */
    public static short getDigit() {
        return RandomUtils.getDigit();
    }

    /**
     * Generates a String of digits with lenght specified.
     */
    public static String getNumericString(int length) {
        StringBuffer string = new StringBuffer();

        // The leading digit comes from getNumberInRange(1, 9), so the result has no leading zero.
        // A length of zero or less yields an empty string.
        if (length > 0)
            string.append(getNumberInRange(1, 9));

        for (int i = 1; i < length; i++) {
            string.append(getDigit());
        }

        return string.toString();
    }

    /**
     * Generates a string of digits with max length specified.
     */
    public static String getNumericStringWithMaxLength(int max) {
        return getNumericString(getNumber(max));
    }

    /**
     * Generates a numeric string that is not preceded by a zero if the string
     * is of nonzero length.
     */
    public static String getNumericStringNoZeroStarting(int length) {
        StringBuffer string = new StringBuffer();

        // Same body as getNumericString.
        if (length > 0)
            string.append(getNumberInRange(1, 9));

        for (int i = 1; i < length; i++) {
            string.append(getDigit());
        }

        return string.toString();
    }

    /**
     * Randomly generates a boolean value
     */
    public static boolean generateBoolean() {
        return (Math.random() > 0.5);
    }

    /**
     * Generates an alphabetic string whose maximum lenght is specified by the
     * parameter.
     */
    public static String getAlphabeticStringWithMaxLength(int maxLength) {
        return getAlphabeticString(getNumber(maxLength));
    }

    public static String getAlphabeticString(int length) {
        StringBuffer string = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            string.append(chooseRandomlyFrom(getAlphabet()).toString());
        }

        return string.toString();
    }

    public static String[][] generateRandomTabularData(int numRows, int numCols) {
        String[][] data;
        data = new String[numRows][numCols];
        for (String[] strings : data)
            for (int j = 0; j < strings.length; j++)
                strings[j] = getAlphabeticStringWithMaxLength(16);

        return data;
    }

    /**
     * Generates a rather random HTML string which includes HTML reserved
     * characters.
     */
    public static String getHTMLString() {
        // Always the same fixed string, holding the reserved characters '<' and '&'.
        return "a2<3u*gf&!";
    }

    public static String makeJavaCodeToPutInMap(Map data) {
        StringBuffer buff = new StringBuffer();

        Iterator keys = data.keySet().iterator();

        // The map is declared once, before the puts.
        buff.append("Map map = new Hashtable();\n");

        while (keys.hasNext()) {
            // Keys must be Strings, otherwise this cast throws ClassCastException.
            String key = (String) keys.next();
            Object val = data.get(key);

            // A value that is neither String nor String[] leaves the second argument empty.
            buff.append("map.put(\"" + key + "\",");

            if (val instanceof String)
                buff.append("\"" + val + "\"");
            else if (val instanceof String[]) {
                String[] strings = (String[]) val;

                Iterator strIter = Arrays.asList(strings).iterator();

                Adapter writeAsJavaString = new Adapter() {
                    public Object transform(Object obj) {
                        return "\"" + obj + "\"";
                    }
                };

                Iterator iter = new IteratorAdapter(strIter, writeAsJavaString);
                buff.append("new String[]{" + StringUtils.concat(iter, ",")
                        + "}");
            }

            buff.append(");\n");
        }

        return buff.toString();
    }

    /**
     * Generates a specified number of random bytes
     */
    public static byte[] generateBytes(int len) {
        byte bytes[] = new byte[len];

        for (int i = 0; i < len; i++)
            bytes[i] = generateByte();

        return bytes;
    }

    private static byte generateByte() {
        return (byte) getNumberInRange(Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    private static Character alphabet[];

    /**
     * Built once on the first call and then shared. Synchronized so that concurrent first calls do
     * not race on the lazy setup.
     */
    private synchronized static Character[] getAlphabet() {
        if (alphabet == null) {
            alphabet = new Character[26];

            for (char i = 0; i < 26; i++) {
                alphabet[i] = new Character((char) ('a' + i));
            }
        }

        return alphabet;
    }

    public static Date getDate() {
        Date date = new Date();
        date.setHours(RandomUtils.getNumber(24) - 1);
        date.setMinutes(RandomUtils.getNumber(60) - 1);
        date.setSeconds(RandomUtils.getNumber(60) - 1);
        // Date is lenient and keeps today's day of month, so a day of 31 with month 1 rolls over
        // into March. setYear counts years since 1900.
        date.setMonth(RandomUtils.getNumber(12) - 1);
        date.setYear(RandomUtils.getNumber(3000));

        return date;
    }

    public static Timestamp getTimestamp() {
        // Milliseconds since 1970, from 1 up to Long.MAX_VALUE, so most values lie far in the
        // future.
        return new Timestamp(getLong(Long.MAX_VALUE));
    }
}
