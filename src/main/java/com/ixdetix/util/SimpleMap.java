/*
 * Minimal keyed store of get, put and contains that both adapters implement.
 */
package com.ixdetix.util;

public interface SimpleMap {
	public Object get(Object key);
	public void put(Object key, Object value);
	public boolean contains(Object key);
}
