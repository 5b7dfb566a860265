package com.dorvatec.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.MissingResourceException;

/**
 * Static helpers for reading and writing JavaBean properties.
 */
public class BeanUtils {

    private BeanUtils() {
    }

    /**
     * @return the bean's readable properties, without <code>class</code>.
     */
    public static PropertyDescriptor[] getProperties(Object bean) {
        try {
            return Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e.toString(), e);
        }
    }

    public static Object getPropertyValue(PropertyDescriptor property, Object bean) {
        Method getter = property.getReadMethod();
        if (getter == null)
            return null;
        try {
            return getter.invoke(bean);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to read " + property.getName() + ": " + e, e);
        }
    }

    /**
     * Sets the property, converting a String, or the first of a String[] (as request parameters
     * come), to a basic property type. A property without a setter is left alone.
     *
     * @throws IllegalArgumentException when the value cannot be converted or set
     */
    public static void setPropertyValue(Object bean, Object value, PropertyDescriptor property) {
        Method setter = property.getWriteMethod();
        if (setter == null)
            return;
        Class<?> type = property.getPropertyType();
        if (value instanceof String[] && !type.isArray())
            value = ((String[]) value).length == 0 ? null : ((String[]) value)[0];
        if (value instanceof String && type != String.class && BasicTypePersister.isBasicType(type))
            value = BasicTypePersister.createPrimitive(type, ((String) value).trim());
        try {
            setter.invoke(bean, value);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to set " + property.getName() + " to " + value + ": " + e, e);
        }
    }

    /**
     * @throws MissingResourceException when the class cannot be instantiated
     */
    public static Object instantiate(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new MissingResourceException("Unable to instantiate " + c.getName() + ": " + e, c.getName(), "");
        }
    }

    /**
     * @throws MissingResourceException when the class cannot be found or instantiated
     */
    public static Object instantiate(String className) {
        try {
            return instantiate(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new MissingResourceException("Unable to find " + className + ": " + e, className, "");
        }
    }
}
