/*
 * Compares two beans by the value a JavaBean property getter returns, for use with Arrays.sort and
 * similar callers. The getter is resolved once from a PropertyDescriptor and then invoked
 * reflectively on both objects in each compare. Values are expected to be Comparable, and a null
 * value sorts before a present one. Reflection failures and values that are not Comparable are
 * logged and the pair is treated as equal.
 */
package com.ixdetix.util.sortUtils;

import com.dorvatec.Logger;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;

public class GenericComparator<SortableClazzType> implements
        Comparator<SortableClazzType>
{

    @SuppressWarnings("unused")
    private Logger logger;
    private Method getterMethod;
    
    public GenericComparator(Class<?> sortableClazz, String fieldNameToSortBy)
            throws IntrospectionException
    {
        // This PropertyDescriptor constructor throws IntrospectionException unless the class has a
        // standard getter and setter for the named property.
        this(new PropertyDescriptor(fieldNameToSortBy, sortableClazz));
    }

    public GenericComparator(PropertyDescriptor fieldProperty)
    {
        this();
        logger = Logger.getLogger(this.getClass());
        this.getterMethod = fieldProperty.getReadMethod();
    }
    
    private GenericComparator()
    {
        super();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public int compare(SortableClazzType o1, SortableClazzType o2)
    {
        try
        {
            Object s1;
            Object s2;
            s1 = this.getterMethod.invoke(o1);
            s2 = this.getterMethod.invoke(o2);
            // A missing value sorts before a present one.
            if (s1 == null && s2 instanceof Comparable)
            {
                return -1;
            }
            if (s1 instanceof Comparable)
            {
                Comparable comparableS1 = (Comparable) s1;
                Comparable comparableS2 = (Comparable) s2;
                // Example: values 3 and null give 1, so the null ends up first; values 3 and 5
                // give the result of 3.compareTo(5), which is negative.
                return s2 == null ? 1 : comparableS1.compareTo(comparableS2);
            } else
            {
                logger
                        .logError(o1.getClass().getName()
                                + " must implement Comparable to be used by GenericComparator");
            }
        } catch (IllegalAccessException e)
        {
            logger.logError("could not access " + o1.getClass().getName() + "."
                    + this.getterMethod.getName() + " in GenericComparator", e);
        } catch (InvocationTargetException e)
        {            
            logger.logError("could not invoke " + o1.getClass().getName() + "."
                    + this.getterMethod.getName() + " in GenericComparator", e);

        }
        // Reached only after an error has been logged, so the two objects keep their relative
        // order under a stable sort.
        return 0;
    }

}
