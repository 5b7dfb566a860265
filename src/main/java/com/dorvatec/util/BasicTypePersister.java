/*
 * Converts primitives, their wrappers and String to and from element text. Writing stores the
 * value's toString(). Reading trims the text and passes it to the String constructor of the class
 * mapped from the requested type, so int text 42 becomes new Integer("42"). Only mapped types
 * work, which isBasicType reports, and char and Character are not among them.
 */
package com.dorvatec.util;

import com.dorvatec.MessageLocator;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BasicTypePersister implements XMLPersister {
    /**
     * Maps each supported type to the class whose one-String constructor builds its value:
     * primitives to their wrappers, and wrappers and String to themselves.
     */
    private static Map basicClassMap = new HashMap();


    static {
        basicClassMap.put(boolean.class, Boolean.class);
        basicClassMap.put(byte.class, Byte.class);
        basicClassMap.put(int.class, Integer.class);
        basicClassMap.put(long.class, Long.class);
        basicClassMap.put(short.class, Short.class);
        basicClassMap.put(double.class, Double.class);
        basicClassMap.put(float.class, Float.class);
        basicClassMap.put(String.class, String.class);
        basicClassMap.put(Byte.class, Byte.class);
        basicClassMap.put(Boolean.class, Boolean.class);
        basicClassMap.put(Integer.class, Integer.class);
        basicClassMap.put(Long.class, Long.class);
        basicClassMap.put(Short.class, Short.class);
        basicClassMap.put(Double.class, Double.class);
        basicClassMap.put(Float.class, Float.class);
    }

    /**
     * Returns the shared static map itself, so a change made through it affects every instance.
     */
    public Map getBasicClassMap() {
        return basicClassMap;
    }
    public Element write(Object o, String name, Document d) {
        String text = o.toString();
        Element e = d.createElement(name);
        DOMUtils.setElementText(e, text);
        return e;
    }

    public void read(Element e, Object o) {
        throw new UnsupportedOperationException(MessageLocator.getMessage("com.dorvatec.util.BasicTypePersister.unblToupdateObj"));
    }

    public Object read(Element element, Class type) {
        String value = DOMUtils.getElementValue(element);
        // Missing text reads as an empty string, which gives "" for String and false for Boolean,
        // while the numeric wrappers reject it.
        if (value == null)
            value = "";
        return createPrimitive(type, value.trim());
    }

    public static Object createPrimitive(Class type, String value) {
        try {
            // Any failure, such as Integer rejecting the text abc, is rethrown as
            // IllegalArgumentException carrying the full stack trace text.
            return createObject(type, value);
        }
        catch (Exception e) {
            throw new IllegalArgumentException(MessageLocator.getMessage("com.dorvatec.util.BasicTypePersister.unblToreadelmnt",
                    new String[] {String.valueOf(ExceptionUtils.getStackTrace(e))}));
        }
    }

    private static Object createObject(Class type, String value) throws Exception {
        return getConstructor(type).newInstance(new Object[]{value});
    }

    private static Constructor getConstructor(Class type) throws NoSuchMethodException {
        // An unmapped type yields null here, and the resulting NullPointerException reaches the
        // caller as IllegalArgumentException through createPrimitive.
        Class mappedType = (Class) basicClassMap.get(type);
        return mappedType.getConstructor(new Class[]{String.class});
    }

    public static boolean isBasicType(Class c){
        return basicClassMap.containsKey(c);
    }

}
