/*
 * Builds objects from flat form data held in a SimpleMap, using the reader registered for each
 * class in FormReaderFactory. create has the reader construct a new object, and fillIn has it
 * populate an existing one. Both then pass through process, which for a Parent builds its children
 * from a prefixed view of the data and adds them in order.
 */
package com.ixdetix.util.form;

import com.ixdetix.util.MapPrefixAdapater;
import com.ixdetix.util.SimpleMap;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class FormObjectHelper
{
    public Object create(Class c, SimpleMap data)
    {
        FormReader reader = FormReaderFactory.instance().getReader(c);
        Object val = reader.createObject(data);
        return process(val, reader, data);
    }

    private Object process(Object val, FormReader reader, SimpleMap data)
    {
        if (val instanceof Parent)
        {
            Parent p = (Parent)val;
            Class childType = p.childType();
            // The children's data is viewed under the reader's prefix, and createList then narrows
            // it further by index.
            String childPrefix = reader.getChildPrefix(p);
            List children = createList(childType,
                                       new MapPrefixAdapater(data, childPrefix));
            Iterator iterator = children.iterator();
            while (iterator.hasNext())
            {
                p.addChild(iterator.next());
            }
        }
        return val;
    }

    public Object fillIn(Object blank, SimpleMap data)
    {
        FormReader reader = FormReaderFactory.instance().getReader(blank.
            getClass());
        reader.populateObject(blank, data);
        return process(blank, reader, data);
    }

    /**
     * Children are read at index 0, 1, 2 and so on, stopping at the first index where the reader
     * returns null. If only 0 and 2 are present, the list holds just the object from index 0.
     */
    private List createList(Class type, SimpleMap data)
    {
        int ctr = 0;
        List list = new Vector();
        Object val = create(type, new MapPrefixAdapater(data, ctr));
        while (val != null)
        {
            list.add(val);
            val = create(type, new MapPrefixAdapater(data, ++ctr));
        }
        return list;
    }
}
