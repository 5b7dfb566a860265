/*
 * Declares two-way conversion between an object and a key-value map.
 */
package com.dorvatec.util.map;

import java.util.Map;

public interface Mappable
{
	public void update(Map map);
	public Map read();
}
