package com.ixdetix.util;

/**
 * General util stuff goes in here anyone can hit.
 *
 */

public abstract class JavaReflectionUtils {
    public static String getMethodCalledAtIndex(int index){
        try {
            throw new Exception();
        } catch (Exception e)
        {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            return stackTraceElements[index].getMethodName();
        }
    }

    /**
     * This method will provide you the name of the method that called to you.
     */
    public static String getLastMethodCalled(){
       // Index 0 is getMethodCalledAtIndex, 1 is this method, 2 its caller, so 3 is that caller's
       // caller.
       return getMethodCalledAtIndex(3);
    }

}
