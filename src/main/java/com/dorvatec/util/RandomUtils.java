/*
 * Random integer and digit-string helpers built on Math.random.
 */
package com.dorvatec.util;

public class RandomUtils {

    public static int getNumber(int max) {
        // Gives 1 to max inclusive: with max 6, a value in [0,1) times 6 truncates to 0..5, and
        // adding 1 gives 1..6.
        return ((int) (Math.random() * max)) + 1;
    }

    public static int getNumberInRange(int low, int high) {
        return getNumber(high - low + 1) + low - 1;
    }

    public static String getNumericString(int length) {
        StringBuffer sb = new StringBuffer();
        // The first digit comes from 1 to 9, so the string has no leading zero.
        if (length > 0) { sb.append(getNumberInRange(1, 9)); }
        for (int i=1; i<length; i++) { sb.append(getDigit()); }
        return sb.toString();
    }

    public static short getDigit() {
        return ((short) ((Math.random() * 10)));
    }
}
