/*
 * Persists a bean to and from XML the way BeanPersister does, but leaves the acdUsers,
 * queueVarList, queueVarMap and acdAdminUser properties out.
 */
package com.dorvatec.util;

import java.beans.PropertyDescriptor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ACDPersister extends BeanPersister {
    public Element write(Object o, String name, Document d) {
        PropertyDescriptor[] properties = BeanUtils.getProperties(o);
        Element baseXML = d.createElement(name);

        for (int i = 0; i < properties.length; i++) {
            // Names are matched exactly, and every other property goes through the inherited
            // per-property write, which handles null values and the classType attribute.
            if(!"acdUsers".equals(properties[i].getName())
                && !"queueVarList".equals(properties[i].getName())
                && !"queueVarMap".equals(properties[i].getName())
                && !"acdAdminUser".equals(properties[i].getName())) {
                baseXML.appendChild(write(properties[i], o, d));
            }
        }
        return baseXML;
    }

    public void read(Element e, Object o) {
        PropertyDescriptor[] properties = BeanUtils.getProperties(o);
        for (int i = 0; i < properties.length; i++) {
            PropertyDescriptor property = properties[i];
            // Reading skips acdUsers, queueVarList, queueVarMap and acdAdminUser too.
            if(!"acdUsers".equals(property.getName())
                && !"queueVarList".equals(properties[i].getName())
                && !"queueVarMap".equals(properties[i].getName())
                && !"acdAdminUser".equals(properties[i].getName())) {
                Element xmlValue = findPropertyXML(properties[i], e);
                if (xmlValue != null) {
                    // A property with no matching child element keeps the value it already has on
                    // the object.
                    BeanUtils.setPropertyValue(o, getValue(xmlValue, property.getPropertyType()), property);
                }
            }
        }
    }
}
