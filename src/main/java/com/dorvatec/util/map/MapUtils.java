/*
 * Flattens bean properties into a sorted string map and writes such a map back into a bean.
 * Mappable properties are nested under keys that start with the property name and an underscore.
 * read and putAll build the flat map. update walks the bean's properties and gives each Mappable
 * property a SubMap view with that prefix stripped, so both directions use the same key scheme.
 * The other static helpers format maps as text, trim string-array values, append to list-valued
 * entries and supply defaults for missing values.
 */
package com.dorvatec.util.map;

import com.dorvatec.util.BeanUtils;
import com.dorvatec.util.StringUtils;

import java.beans.PropertyDescriptor;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public class MapUtils
{
	/**
	 * Separates a property name from a nested key, so a property "addr" holding a Mappable with
	 * key "city" is stored as "addr_city".
	 */
	public static final String DELIMTER = "_";
	
	
	/**
	 * Copies map values into the bean's matching properties. A property that is currently null is
	 * treated as plain, so a Mappable property is only updated in place when it already holds an
	 * instance.
	 */
	public static void update(Map map, Object obj)
	{
		PropertyDescriptor[] properties = BeanUtils.getProperties(obj);
		for (int i = 0; i < properties.length; i++)
		{
			PropertyDescriptor property = properties[i];
			Object beanValue = BeanUtils.getPropertyValue(property, obj);
			// A Mappable value gets a view of only the keys prefixed with its property name, not
			// the whole map.
			if (beanValue != null && beanValue instanceof Mappable)
			{
				((Mappable)beanValue).update(new SubMap(map, property.getName()));
			}
			else
			{
				Object mapValue = map.get(property.getName());
				// A value the setter rejects with IllegalArgumentException is skipped, and the
				// loop goes on to the next property.
				try
				{
					// A missing or null entry leaves the property unchanged.
					if (mapValue != null)
					{
						BeanUtils.setPropertyValue(obj, mapValue, property);
					}
				}
				catch (IllegalArgumentException iae)
				{
					//do nothing for now
				}
			}
		}
	}
	
	/**
	 * Returns a TreeMap, so keys come out sorted. Null properties are left out, and other
	 * non-Mappable values are stored through toString.
	 */
	public static Map<String, String> read(Object obj)
	{
		Map<String, String> map = new TreeMap<String, String>();
		PropertyDescriptor[] properties = BeanUtils.getProperties(obj);
		for (int i = 0; i < properties.length; i++)
		{
			PropertyDescriptor property = properties[i];
			Object value = BeanUtils.getPropertyValue(property, obj);
			if (value != null)
			{
				if (value instanceof Mappable)
				{
					// Nested entries are added flat, e.g. key "city" of property "addr" becomes
					// "addr_city".
					putAll(map, (Mappable)value, property.getName());
				}
				else
				{
					map.put(property.getName(), value.toString());
				}
			}
		}
		return map;
	}
	
	public static String listKeyValuePairs(Map data)
	{	
		return MapUtils.listKeyValuePairs(data, "");
	}

	/**
	 * Builds one "key=value;" entry per key, each prefixed with tab. Arrays, collections and
	 * enumerations are joined with "|". Nested maps and Mappables are rendered recursively with
	 * one more tab, written straight after the "=". A null value prints as "NULL". Every key must
	 * be a String or the cast fails.
	 */
	public static String listKeyValuePairs(Map data, String tab)
	{
		StringBuffer buff = new StringBuffer();
		for(Iterator iter = data.keySet().iterator(); iter.hasNext(); )
		{
			String key = (String)iter.next();
			Object val = data.get(key);
			buff.append(tab + key + "=");
			if (val instanceof Object[])
			{
				buff.append(StringUtils.concat((Object[])val, "|"));
			}
			else if (val instanceof Collection)
			{
				buff.append(StringUtils.concat((Collection)val, "|"));
			}
			else if (val instanceof Enumeration)
			{
				buff.append(StringUtils.concat((Enumeration)val, "|"));
			} 
			else if (val instanceof Map)
			{
				buff.append(MapUtils.listKeyValuePairs((Map)val, "\t" + tab));
			}
			else if (val instanceof Mappable)
			{
				buff.append(MapUtils.listKeyValuePairs(((Mappable)val).read(), "\t" + tab));
			}
			else if (val != null)
			{
				buff.append(val.toString());
			}
			else
			{
				buff.append("NULL");
			}
			// Nested entries also end with this terminator, so a nested map's entries run on right
			// after their parent's "=".
			buff.append(";\n\r");
		}
		return buff.toString();
	}
	
	/**
	 * Formats like the two-argument form but prints only keys starting with startsWith, and
	 * applies the same prefix filter to the keys of nested maps.
	 */
	public static String listKeyValuePairs(Map data, String tab, String startsWith)
	{
		StringBuffer buff = new StringBuffer();
		for(Iterator iter = data.keySet().iterator(); iter.hasNext(); )
		{
			String key = (String)iter.next();
			if (key.startsWith(startsWith))
			{
				Object val = data.get(key);
				buff.append(tab + key + "=");
				if (val instanceof Object[])
				{
					buff.append(StringUtils.concat((Object[])val, "|"));
				}
				else if (val instanceof Collection)
				{
					buff.append(StringUtils.concat((Collection)val, "|"));
				}
				else if (val instanceof Enumeration)
				{
					buff.append(StringUtils.concat((Enumeration)val, "|"));
				} 
				else if (val instanceof Map)
				{
					buff.append(MapUtils.listKeyValuePairs((Map)val, "\t" + tab, startsWith));
				}
				else if (val instanceof Mappable)
				{
					buff.append(MapUtils.listKeyValuePairs(((Mappable)val).read(), "\t" + tab, startsWith));
				}
				else if (val != null)
				{
					buff.append(val.toString());
				}
				else
				{
					buff.append("NULL");
				}
				buff.append(";\n\r");
			}
		}
		return buff.toString();
	}
	
	/**
	 * Copies each entry of the Mappable's map under name + "_" + key, keeping values as returned.
	 * Keys must be Strings.
	 */
	private static void putAll(Map map, Mappable value, String name)
	{
		Map otherMap = value.read();
		Set keys = otherMap.keySet();
		for (Iterator iter = keys.iterator(); iter.hasNext();)
		{
			String key = (String) iter.next();
			map.put(name + DELIMTER + key, otherMap.get(key));
		}
	}
	
	/**
	 * Read-only view of the flat map, limited to keys starting with name + "_" and shown without
	 * that prefix. AbstractMap's put throws UnsupportedOperationException, so a nested update can
	 * only read from it.
	 */
	private static class SubMap extends AbstractMap implements Map
	{
		private Map inner;
		private String name;
		
		private SubMap(Map inner, String name)
		{
			this.inner = inner;
			this.name = name;
		}
		
		public Object get(Object key)
		{
			// For name "addr", get("city") looks up "addr_city" in the underlying map.
			return inner.get(name + DELIMTER + key);
		}
		
		/**
		 * Rebuilt from the underlying map on each call, so AbstractMap methods such as size or
		 * containsValue scan the whole map every time.
		 */
		public Set entrySet()
		{
			// Only this sub-map's entries, under the same keys as keySet and get.
			Map thisMap = new TreeMap();
			for (Iterator iter = keySet().iterator(); iter.hasNext();)
			{
				Object key = iter.next();
				thisMap.put(key, get(key));
			}
			return thisMap.entrySet();
		}
		
		/**
		 * With name "addr", keys "addr_city" and "addr_zip" give {"city", "zip"}. "address" is
		 * skipped because the underscore must come straight after the name.
		 */
		public Set keySet()
		{
			Set superKeySet = inner.keySet();
			Set<String> thisKeySet = new TreeSet<String>();
			for (Iterator iter = superKeySet.iterator(); iter.hasNext();)
			{
				String key = (String)iter.next();
				if (key.startsWith(name + DELIMTER))
				{
					thisKeySet.add(key.substring((name + DELIMTER).length()));
				}
			}
			return thisKeySet;
		}
	}
	
	/**
	 * Trims each element of every String[] value in place. Each value must be a String[] with
	 * non-null elements, or a cast or null error stops the loop partway.
	 */
	public static void trimWhitespace(Map map)
	{
		for (Iterator iter = map.keySet().iterator(); iter.hasNext(); )
		{
			 String s[] = (String[])map.get(iter.next());
			 for (int i=0; i<s.length; i++)
			 {
				 s[i] = s[i].trim();
			 }
		}
	}
	
	/**
	 * Appends value to the list stored under key, creating a Vector on first use. An existing
	 * non-List value makes the cast fail.
	 */
	public static void aggregatedAdd(Map map, String key, String value)
	{
		List currentList = (List)map.get(key);

		if (currentList == null)
		{
			currentList = new Vector();
			map.put(key, currentList);
		}
		
		currentList.add(value);
	}
	
	public static void aggregatedAdd(Map map, String key, Collection value)
	{
		List currentList = (List)map.get(key);
		
		if (currentList == null)
		{
			currentList = new Vector();
			map.put(key, currentList);
		}
		
		// A null collection still creates the empty list entry but adds nothing.
		if (value == null) value = new Vector();
		
		currentList.addAll(value);
	}
	
	/**
	 * Returns defaultvalue when the key is absent or maps to null, so a stored null looks the same
	 * as a missing key.
	 */
	public static <K, V> V getNonNullValueFromMap(Map<K, V> map, K key, V defaultvalue)
	{
		V mapValue = map.get(key);
		if (mapValue == null)
		{
			return defaultvalue;
		}
		else
		{
			return mapValue;
		}
	}
}
