package com.dorvatec.cache;

import java.util.HashMap;
import java.util.Map;

import org.jboss.cache.CacheException;

/**
 * This is a factory that returns Cache instances by tree cache name.
 */
public abstract class CacheFactory {

  /** The map that holds all distinct caches by their tree cache name  */
  private static Map<String, Cache> cacheTable = new HashMap<String, Cache>();


  /**
   * Returns a cache for this particular name.
   *
   * @param treeCacheName  The name of the treeCache to create.
   * @return  Cache
   * @throws org.jboss.cache.CacheException
   */
  public static synchronized Cache getCache(String treeCacheName) throws CacheException {

    // There is one Cache per tree cache name, created on first request with the default root and
    // reused afterwards.
    Cache cache = cacheTable.get(treeCacheName);

    if (cache == null) {
      // Wasn't found, create one and return
      cache = new Cache(treeCacheName);

      // Store the cache in the map for this one
      cacheTable.put(treeCacheName, cache);
    }

    return cache;
		
  }

}
