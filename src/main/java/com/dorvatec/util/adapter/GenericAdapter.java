package com.dorvatec.util.adapter;

/**
 * Maps an object of one type to an object of another type.
 */
public interface GenericAdapter<E,A>{

/**
 * Transforms one element into another.
 *
 * @param arg the argument being transformed.
 * @return new value of the same entity, but as viewed by a different context
 */
public A transform(E arg);
}
