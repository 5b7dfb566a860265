package com.dorvatec.util;

import java.util.Hashtable;
import java.util.Map;

/**
 * Returns common map stored in thread local storage.
 */
public abstract class ThreadLocalMap
{
	/**
	 * Each thread has its own Hashtable. That table rejects null keys and values, so set(key,
	 * null) throws NullPointerException.
	 */
	private static ThreadLocal storage = new ThreadLocal();

    /**
     * Obtains an object for the calling thread.
     */
    public static Object get(String key)
    {
		Map map = (Map) storage.get();

		return (map != null ? map.get(key) : null);
	}

    /**
     * Returns the whole map for the calling thread.
     */
    public static Map getAll()
    {
		// When the thread has no map yet, an empty map is returned that is not stored, so entries
		// put into it are lost.
		Map map = (Map) storage.get();
		if(map == null)
        {
			map = new Hashtable();
		}

		return map;
	}

    /**
     * Sets an object for the calling thread.
     */
    public static void set(String key, Object obj)
    {
		Map map = (Map) storage.get();
		if(map == null)
        {
			map = new Hashtable();
			storage.set(map);
		}

		map.put(key, obj);
	}

    /**
     * Removes the whole map for the calling thread
     */
    public static void remove()
    {
        // Pooled threads keep their map until this is called.
        storage.set(null);
        storage.remove();
    }

    /**
     * Removes the object from the map
     */
    public static void remove(String key)
    {
        Map map = (Map) storage.get();
        if(map != null)
            map.remove(key);
    }

}
