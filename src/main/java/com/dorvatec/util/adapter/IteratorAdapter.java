/*
 * Wraps an Iterator so each element from next is first passed through the Adapter, while hasNext
 * and remove go straight to the wrapped iterator.
 */
package com.dorvatec.util.adapter;

import java.util.Iterator;

/**
 * Decorates an iterator applying the Adapter pattern during retrieval.
 *
 */
public class IteratorAdapter implements Iterator {
	private Iterator inner;
	private Adapter adapter;
	public IteratorAdapter(Iterator inner, Adapter adapter) {
		this.inner = inner;
		this.adapter = adapter;
	}
	public boolean hasNext() {
		return inner.hasNext();
	}
	public Object next() {
		return adapter.transform(inner.next());
	}
	public void remove() {
		inner.remove();
	}

}
