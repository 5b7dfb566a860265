/*
 * Sorts arrays of beans in place by a named property using GenericComparator, reversing the array
 * afterwards for descending order. The string-based overload turns a sort type such as sortByName
 * into the property name and flips the direction when the same field is chosen again. It then
 * returns the sort type, with or without the reverse tag, for the caller to pass back as the next
 * previousOrder.
 */
package com.ixdetix.util.sortUtils;

import com.dorvatec.Logger;
import com.dorvatec.Meta;
import com.dorvatec.util.StringUtils;
import com.dorvatec.util.adapter.ArrayUtils;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Comparator;

public class GenericSorter
{
    private static Logger logger = Logger.getLogger(GenericSorter.class);
    
    public static <ClazzToBeSorted> void sort(ClazzToBeSorted[] arrayToSort, String fieldToSortBy, boolean isDescending)
    {
        // Arrays of zero or one element are already sorted, and returning here also avoids reading
        // element 0 of an empty array.
        if( arrayToSort.length <= 1)
            return;
        
        // The getter is resolved on the runtime class of the first element and then invoked on
        // every element.
        Class<?> clazzForSorting= arrayToSort[0].getClass();
        try
        {
            PropertyDescriptor fieldProperty = new PropertyDescriptor(fieldToSortBy, clazzForSorting);
            Comparator<ClazzToBeSorted> genericComparator= new GenericComparator<ClazzToBeSorted>(fieldProperty);
            Arrays.sort(arrayToSort, genericComparator);
            // Descending order is an ascending sort followed by a reversal, so elements with equal
            // values also come out in reverse order.
            if( isDescending )
                ArrayUtils.reverseArray(arrayToSort);
                
        } catch (IntrospectionException e)
        {
            logger.logError("could not sort array of type"+ clazzForSorting + " based on poperty " + fieldToSortBy,e);
        }
    }
    
    public static <ClazzToBeSorted> String sort(
            ClazzToBeSorted[] inputArray, String type, String previousOrder)
    {
        String sortType = stripReverseTag(type);
        // Example: type sortByName with previousOrder sortByName yields sortByName plus the
        // reverse tag, so the sort is descending. A previousOrder that already has the tag, or
        // that names another field, leaves the sort ascending.
        if (previousOrder.toLowerCase().startsWith(sortType.toLowerCase())
                && !isReverse(previousOrder))
        {
            // Same field sorted again in ascending order: switch to reverse.
            sortType += Meta.REVERSE_TAG();
        }
        boolean isDescending = false;
        if (isReverse(sortType))
        {
            // The user is going in reverse now.
            isDescending = true;
        }
        
        /*
            We are relying on the convention that to sort by a property named <somePropertyName>
            the link to sort should contain the parameter <field> as sortBy<SomePropertyName>
        */
        type = stripReverseTag(type);
        // Skips past the six characters of sortBy and lower-cases the first letter that follows,
        // so sortByFirstName becomes firstName.
        type = type.substring(type.indexOf("sortBy")+6);
        type = type.substring(0,1).toLowerCase() + type.substring(1);
        sort(inputArray, type, isDescending);
        return sortType;
    }

    public static String stripReverseTag(String type)
    {
        return StringUtils.substitute(type, Meta.REVERSE_TAG(), "");
    }
    
    public static boolean isReverse(String order)
    {
        return order.indexOf(Meta.REVERSE_TAG()) != -1;
    }
    
    
}
