package com.dorvatec.util.adapter;

import com.dorvatec.util.Filter;
import com.dorvatec.util.StringUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/**
 * Utilities for creating arrays of java objects.
 *
 */
abstract public class ArrayUtils {


	public static Object[] getArray(Class clazz, Collection c) {
		Object[] objs = (Object[])Array.newInstance(clazz, c.size());
		return c.toArray(objs);
	}

	public static Object[] getArray(Class clazz, Iterator iter) {
		Vector v = new Vector();
		while(iter.hasNext()) {
			v.add(iter.next());
		}
		return getArray(clazz, v);
	}

	/**
	 * Remove the first X number of items and return the subset.
	 *
	 * @param array the array
	 * @param offset the size of subtraction
	 * @return the new array of values
	 */
	public static Object[] subset(Object[] array, int offset) {
		if(offset > array.length)
			offset = array.length;
		int newLength = array.length - offset;
		Object[] subset = (Object[])Array.newInstance(array.getClass().getComponentType(), newLength);
		System.arraycopy(array, offset, subset, 0, newLength);
		return subset;
	}

	/**
	 * Transforms values from an iterator according to an adapter.
	 * @return an Object[] that are the adapted values
	 */
	public static Object[] getArray(Class clazz, Iterator iter, Adapter adapter) {
		return getArray(clazz, new IteratorAdapter(iter, adapter));
	}

	/**
	 * Transforms values from an enumeration according to an adapter.
	 * @return an Object[] that are the adapted values
	 */
	public static Object[] getArray(Class clazz, Enumeration enumeration, Adapter adapter) {
		return getArray(clazz, new IteratorAdapter(new EnumerationIteratorAdapter(enumeration), adapter));
	}

	/**
	 * Takes several arrays of objects and concatenates them.
	 * @return an object[] containing all inputs
	 */
	public static Object[] concatenate(Object[][] objs) {
		int totalSize = 0;
		for(int i = 0; i < objs.length; i++)
			totalSize += objs[i].length;
		Object[] full = (Object[])Array.newInstance(objs.getClass().getComponentType().getComponentType(), totalSize);
		int cursor = 0;
		for(int i = 0; i < objs.length; i++) {
			System.arraycopy(objs[i], 0, full, cursor, objs[i].length);
			cursor += objs[i].length;
		}
		return full;
	}

	/**
	 * @param originals the original set of objects
	 * @param filter the filtering technique to apply.
	 * @return a subset of the original matching
	 */
	public static Object[] filter(Object[] originals, Filter filter) {
		List temporary = new Vector(originals.length);
		for(int i = 0; i < originals.length; i++) {
			if(filter.qualifies(originals[i]))
				temporary.add(originals[i]);
		}
		return ArrayUtils.getArray(originals.getClass().getComponentType(), temporary);
	}

	/**
	 * @param originalIterator the original set of objects
	 * @param filter the filtering technique to apply.
	 * @return a subset of the original matching
	 */
	public static Object[] filter(Iterator originalIterator, Filter filter) {
		List temporary = new Vector();
		Class type = null;
		while(originalIterator.hasNext()) {
			Object original = originalIterator.next();
			if(filter.qualifies(original)) {
				// the kept elements' common class, else Object
				type = (type == null || type == original.getClass()) ? original.getClass() : Object.class;
				temporary.add(original);
			}
		}
		return ArrayUtils.getArray(type == null ? Object.class : type, temporary);
	}

	public static Iterator iterator(final Object[] array) {
		return
		new Iterator() {
			int ctr = 0;
			public boolean hasNext() {
				return ctr < array.length;
			}
			public Object next() {
				return array[ctr++];
			}
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}
	
	/**
     * Reverse an input Array object without allocating a new array.
     * 
     * Uses simple algorithm:
     * - Loop over length of array for half iterations
     * - On each iteration, swap elements indexed by i and (length - 1 - i)
     * 
     * E.g. if length is 7
     * - Iteration 1: i = 0, 6 - 0 = 6.  Swap arrayElements[0] and arrayElements[6]
     * - Iteration 2: i = 1, 6 - 1 = 5.  Swap arrayElements[1] and arrayElements[5]
     * - Iteration 3: i = 2, 6 - 2 = 4.  Swap arrayElements[2] and arrayElements[4]
     *
     *
     * @param inputArray The Array object to be reversed will be stored here. Cannot be null.
     */
    public static <ClazzToBeSorted> void reverseArray(final ClazzToBeSorted[] inputArray) {

    	// This is the size of our input array
    	final int length = inputArray.length;

        // Loop from 0 to halfway through resultant array.  Swap the two elements on
        // each iteration to reverse the array
        for (int i = 0; i < length / 2; i++) {

            // Swap the two elements in the correct order
            final ClazzToBeSorted t1 = inputArray[i];
            final ClazzToBeSorted t2 = inputArray[length - 1 - i];
            inputArray[i] = t2;
            inputArray[length - 1 - i] = t1;
        }
    }
    
    /**
     * Compares the first input of object arrays to the second input.
     * @param arr1 First input array
     * @param arr2 Second input array
     * @return true If both arrays are equal.
     */
    public static boolean equals(final Object[] arr1, final Object[] arr2){
    	boolean equalValue = true;
    	
    	if(arr1.length != arr2.length){
    		equalValue = false;
    	}else{
	    	for(int i = 0; i < arr1.length; i++){
	    		if(!Objects.equals(arr1[i], arr2[i])){
	    			equalValue = false;
	    			break;
	    		}
	    	}
    	}
    	
    	return equalValue;
    	
    }
    
    /**
     * Determines if a set of strings is blank (all are either null or blank objects)
     * @param array
     * @return boolean
     */
    public static boolean isBlank(final String[] array) {
    	if(array==null) return true;
    	for(String s:array)
    		if(!StringUtils.isBlank(s))
    			return false;
    	return true;
    }

}
