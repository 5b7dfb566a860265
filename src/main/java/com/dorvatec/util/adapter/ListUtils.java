package com.dorvatec.util.adapter;

import com.dorvatec.ValidationException;
import com.dorvatec.util.Filter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ListUtils {

	/**
	 * Extracts a list of other objects from the elements in a list,
	 * applying the adapter to each element.
	 *
	 * @param elems the list of elements we need to generate a list of {@linkplain A}
	 * @param adapter a transformation function.
	 * @return a List of attributes mapping from each Element -> a new ONE
	 */
	public static <E,A> List<A> extract(List<E> elems, GenericAdapter<E,A> adapter){
		List<A> attrs = new ArrayList(elems.size());
		for(E elem : elems){
			A attr = adapter.transform(elem);
			attrs.add(attr);
		}
		return attrs;
	}

	/**
	 * Returns a subset of a list of  {@linkplain Object}s filtered by the {@linkplain Filter}.
	 *
	 * @param elems the set of  {@linkplain Object}s we are extracting from.
	 * @param filter the set of criteria we use to determine if {@linkplain Object} is returned
	 */
	public static <E> List<E> filter(List<E> elems, Filter<E> filter){
		List<E> matchingElements = new ArrayList<E>(elems.size());
		for(E elem : elems){
			if(filter.qualifies(elem))
				matchingElements.add(elem);
		}
		return matchingElements;
	}
	
	public static Long getMaxFunctionForLongList(List<Long> list) throws ValidationException{

		if (isBlank(list)){
			throw new ValidationException("empty list passed to listutils function");
		}

		Long currentReturnValue = list.get(0);
		for (Long element : list){
			currentReturnValue = Math.max(currentReturnValue, element);
		}

		return currentReturnValue;
	}
	
	/**
	 * Returns the maximum of the values returned by the named method, invoked via
	 * reflection on each object of the list.
	 */
	public static <C> Long getMaxFunctionForComplexList(List<C> list, String classMethodName) throws ValidationException{

		try{

			if (isBlank(list)){
				throw new ValidationException("empty list passed to listutils function");
			}

			C currentObject = list.get(0);
			Class currentObjectClass = currentObject.getClass();
			Method classMethod = currentObjectClass.getMethod(classMethodName);
			Long currentReturnValue = (Long)classMethod.invoke(currentObject);
			
			for (C currentObj : list){
				currentReturnValue = Math.max(currentReturnValue, (Long)classMethod.invoke(currentObj));
			}

			return currentReturnValue;
		}
		catch(NoSuchMethodException e){
			throw new ValidationException("method not found in Math.class : " + classMethodName);
		}
		catch(IllegalAccessException e){
			throw new ValidationException("method could not be invoked in Math.class : " + classMethodName);
		}
		catch(InvocationTargetException e){
			throw new ValidationException("method could not be invoked in Math.class : " + classMethodName);
		}		

	}
	
	/**
	 * Convenience null pointer/size check for lists.
	 */
	public static boolean isBlank(List list){
		return list == null || list.isEmpty();
	}

	public static <O> O getFirstElementInList(List<O> list) throws ValidationException {
		if(isBlank(list)) throw new ValidationException("list was empty");
		return list.get(0);
	}

}
