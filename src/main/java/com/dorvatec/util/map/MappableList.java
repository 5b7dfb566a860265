/*
 * A Vector of Mappable beans that is itself Mappable, using keys of the form index + "_" +
 * property. update groups keys by their leading integer, then updates the existing item at each
 * index or appends a new beanClass instance. read writes each item's map back under the same index
 * prefix.
 */
package com.dorvatec.util.map;

import com.dorvatec.util.BeanUtils;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public class MappableList<E extends Mappable> extends Vector<E> implements Mappable
{
	/**
	 * update uses this to create missing items; with the no-argument constructor it stays null.
	 */
	private Class<E> beanClass;
	
	public MappableList()
	{
	}
	
	public MappableList(Class<E> beanClass)
	{
		this.beanClass = beanClass;
	}
	
	public void update(Map map)
	{
		Set<String> keySet = map.keySet();
		Map<Integer, Map<String, Object>> indexMap = new Hashtable<Integer, Map<String, Object>>();
		for (String key : keySet)
		{
			// Only the first underscore splits the key, so "2_addr_city" gives index 2 and sub-key
			// "addr_city" for a nested bean.
			int subKeyDivider = key.indexOf("_");
			if (subKeyDivider == -1) continue;
			try
			{
				// A non-numeric prefix such as "x_name" becomes an IllegalArgumentException naming
				// the bean class.
				Integer indexKey = new Integer(key.substring(0, subKeyDivider));
				String subKey = key.substring(subKeyDivider + 1);
				Object value = map.get(key);
				Map<String, Object> subMap = indexMap.get(indexKey);
				if (subMap == null)
				{
					subMap = new Hashtable<String, Object>();
					indexMap.put(indexKey, subMap);
				}
				
				if (value != null)
				{
					subMap.put(subKey, value);
				}
			}
			catch (NumberFormatException nfe)
			{
				throw new IllegalArgumentException("Invalid key: " + key + " for MappableList(" + (beanClass == null ? null : beanClass.getName()) + ")");
			}
		}
		
		//loop through map entry by map entry
		Set<Integer> sortedIndexKeySet = new TreeSet<Integer>(indexMap.keySet());
		
		for (Integer index : sortedIndexKeySet)
		{
			E mappableObj = null;
			// Indexes are taken in ascending order, and an index past the end appends instead of
			// placing. So indexes 0 and 5 on an empty list fill positions 0 and 1.
			if (index < this.size())
			{
				//existing
				mappableObj = this.get(index);
			}
			
			//create new
			if (mappableObj == null)
			{
				mappableObj = (E) BeanUtils.instantiate(beanClass);
				this.add(mappableObj);
			}
			
			mappableObj.update(indexMap.get(index));
		}
	}
	
	public Map read()
	{
		Map<String, String> map = new Hashtable();
		Object[] items = new Object[this.size()];
		this.toArray(items);
		
		for (int i=0; i < items.length; i++)
		{
			Mappable mappableItem = (Mappable)items[i];
			Map<String, String> itemMap = mappableItem.read();
			Set<String> keySet = itemMap.keySet();
			
			for (String key : keySet)
			{
				String value = itemMap.get(key);
				// Without a bean class every item is written by its index alone.
				if (beanClass == null || beanClass.isAssignableFrom(mappableItem.getClass()))
				{
					map.put(i + "_" + key, value);
				}
				else
				{
					map.put(i + "," + mappableItem.getClass() + "_" + key, value);
				}
			}
		}
		
		return map;
	}

}
