/*
 * Single registry mapping a class to its FormReader. A lookup uses the exact class, so
 * superclasses are not consulted, and an unregistered class gives null.
 */
package com.ixdetix.util.form;

import java.util.HashMap;
import java.util.Map;

public class FormReaderFactory
{
    private Map map = new HashMap();
    private static FormReaderFactory instance = new FormReaderFactory();

    private FormReaderFactory()
    {}

    public static FormReaderFactory instance()
    {
        return instance;
    }

    public FormReader getReader(Class c)
    {
        return (FormReader)map.get(c);
    }

    public void setReader(Class c, FormReader reader)
    {
        map.put(c, reader);
    }
}
