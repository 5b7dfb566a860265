package com.dorvatec.util;

import java.io.Serializable;

/**
 * Filters Objects based on some criteria.
 */
public interface Filter<C> extends Serializable {
	/**
	 * Does the object qualify?
	 */
	public boolean qualifies(C object);
}
