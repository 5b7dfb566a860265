package com.dorvatec.util.adapter;

public interface Adapter {
	
	/**
	 * Transforms one object to another.
	* @param arg
	* @return Object new value of the same entity, but as viewed by a different context
	*/
	public Object transform(Object arg);
}
