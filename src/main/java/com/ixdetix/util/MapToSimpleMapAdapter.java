/*
 * Exposes a java.util.Map as a SimpleMap by forwarding get and put directly and mapping contains
 * to containsKey, with no copying or key changes.
 */
package com.ixdetix.util;

import java.util.Map;

public class MapToSimpleMapAdapter implements SimpleMap {
	
	private Map innerMap;
	
	public MapToSimpleMapAdapter(Map innerMap){
		this.innerMap = innerMap;
	}

	public Object get(Object key) {		
		return innerMap.get(key);
	}

	public void put(Object key, Object value) {
		innerMap.put(key, value);
	}

	public boolean contains(Object key) {
		return innerMap.containsKey(key);
	}

}
