/*
 * Namespaces keys in a shared SimpleMap by prepending a prefix through string concatenation before
 * each contains, get and put; prefix 7 with key "name" uses inner key "7name".
 */
package com.ixdetix.util;

public class MapPrefixAdapater implements SimpleMap{
	
	private String prefix;
	private SimpleMap innerMap;

	public MapPrefixAdapater(SimpleMap innerMap, String prefix){
		this.innerMap = innerMap;
		this.prefix = prefix;
	}
	
	public MapPrefixAdapater(SimpleMap innerMap, int prefix){
		this(innerMap, String.valueOf(prefix));
	}
	
	public boolean contains(Object key) {
		return innerMap.contains(prefix + key);
	}

	public Object get(Object key) {
		return innerMap.get(prefix + key);
	}

	public void put(Object key, Object value) {
		innerMap.put(prefix + key, value);
	}
	
}
