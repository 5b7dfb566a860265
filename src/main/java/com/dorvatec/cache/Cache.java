package com.dorvatec.cache;

import com.dorvatec.Config;
import com.dorvatec.MessageLocator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.jboss.cache.CacheException;
import org.jboss.cache.Node;
import org.jboss.cache.TreeCacheMBean;
import org.jboss.invocation.MarshalledValue;

/**
 * This wraps a TreeCacheMBean. Every path is prefixed with the root node, so fqn "users" becomes
 * "/angel_Cache/users".
 */
public class Cache {

	//The top level node for Angel's cache.
	public  String ANGEL_CACHE = "/angel_Cache";

	private TreeCacheMBean tree;

  /**
	 * Constructor
	 *
	 * @param treeCacheMbeanName The  mbean to use.
	 * @throws CacheException
	 */
	public Cache(String treeCacheMbeanName)
					throws CacheException
	{
		// The factory keeps a single tree cache, so only the first name ever requested is looked
		// up. Later Cache instances share that one whatever name they pass.
		tree = TreeCacheFactory.getInstance().getTreeCache(treeCacheMbeanName);
	}

  /**
   * Constructor using the given root name as the top level node.
   */
  public Cache(String rootName, String treeCacheMbeanName) throws CacheException {
		this(treeCacheMbeanName);
		// The root is assigned after the chained constructor and replaces the default for every
		// path this instance builds.
		ANGEL_CACHE = rootName;
  }

  /**
   * Puts a value under the given key and name, marshalled for multiple ear deployments.
   */
  public synchronized  <V> Object put(String fqn, String name, V value) throws CacheException
	{
		// When multipleEars.deploy is true, values are stored as MarshalledValue. The flag is read
		// on every call, so changing it leaves stored values in a form that reads will reject with
		// a CacheException.
		return tree.put( ANGEL_CACHE + '/' + fqn, name, Config.getBoolean("multipleEars.deploy", false)?getMarshalledValue(value):value );
	}

	/**
	 * Returns the value stored under the given key and name.
	 */
	public <V> V get(String fqn, String name)
		throws CacheException
	{
		Object value = tree.get(ANGEL_CACHE + '/' + fqn, name);
		return Config.getBoolean("multipleEars.deploy", false)?(V)getUnMarshalledValue(value):(V)value;
	}

	/**
	 * Returns the values stored under the given name in all children of the key.
	 */
	public <V> List<V> getAllValues(String fqn, String name)
		throws CacheException
	{
		List<V> values = new Vector<V> ();
		Node node = tree.get(ANGEL_CACHE + '/'+fqn);
		// A missing node gives an empty list, never null.
		if(node == null) return values;

		Map data = node.getChildren();
		if(data == null) return values;

		// A child that lacks the name adds a null entry. The order follows the children map.
		for( Object key: data.keySet() )
		{
			values.add( Config.getBoolean("multipleEars.deploy", false)?(V)
										getUnMarshalledValue(((Node)data.get(key)).get(name))
										:(V)((Node)data.get(key)).get(name));
		}

		return values;
	}
	/**
	 * Returns the data of the node under the given key.
	 */
	public <K, V> Map getDataMap(String fqn)
		throws CacheException
	{
    // The result is a HashMap, so keys come back unordered. A missing node or missing data gives
    // an empty map.
    Map<K, V> values = new HashMap<K, V> ();
    Node node = tree.get(ANGEL_CACHE + '/'+fqn);
    if(node == null) return values;

    Map data = node.getData();
		if(data == null) return values;
    
		for( Object key: data.keySet() ){
			values.put( (K) key, Config.getBoolean("multipleEars.deploy", false)?
											(V)getUnMarshalledValue(data.get(key)):(V)data.get(key)
										);
		}
		return values;
  }

  /**
	 * Returns the values stored under the given name in the children of the key, by child key.
	 */
	public <K, V> Map getDataMap(String fqn, String name)
		throws CacheException
	{

		Map<K, V> values = new HashMap<K, V> ();
		Node node = tree.get(ANGEL_CACHE + '/'+fqn);
		if(node == null) return values;

		Map data = node.getChildren();
		if(data == null) return values;

		for( Object key: data.keySet() )
		{
			values.put( 	(K) key, Config.getBoolean("multipleEars.deploy", false)?
                (V)getUnMarshalledValue(((Node)data.get(key)).get(name))
                :(V)((Node)data.get(key)).get(name)
					);
		}
		return values;
	}

	/**
	 * Removes a key from the cache under a given root.
	 *
	 * @param fqn The fully qualified root name of the cache.
	 * @throws CacheException
	 */
	public synchronized <V> void remove(String fqn)
					throws CacheException
	{
		tree.remove(ANGEL_CACHE + '/' + fqn);
	}
	
	/**
	 * Removes the given name under the given key.
	 */
	public  synchronized <V> void remove(String fqn, String name)
		throws CacheException
	{
		tree.remove(ANGEL_CACHE + '/' + fqn, name);
	}

	/**
	 * Returns the number of nodes in the tree.
	 */
	public <V> int getNodeNumber(){
		return tree.getNumberOfNodes();
	}

	/**
	 * Returns the top level node.
	 */
	public <V> Node getRoot()
		throws CacheException
	{
		return tree.get(ANGEL_CACHE);
	}

	/**
	 * Given an marshalled object, unmarshals it.
	 *
	 * @param obj
	 * @return Object
	 * @throws CacheException
	 */
	private Object getUnMarshalledValue(Object obj) throws CacheException{

		try{
			// Null passes through. A value that is not a MarshalledValue fails the cast and
			// becomes a CacheException.
			return obj == null ? null : ((MarshalledValue)obj).get();
		}catch (Exception e) {
			// obj is never null here, because null returned earlier.
			throw new CacheException(
				MessageLocator.getMessage("com.dorvatec.cache.Cache.unmarshalObjFailed",
				new String[] {String.valueOf(obj.getClass())}));
		}
	}

	/**
	 * Given a POJO, it returns the marshalled version of it.
	 *
	 * @param obj Object
	 * @return Object
	 * @throws CacheException
	 */
	private Object getMarshalledValue(Object obj) throws CacheException{

		try{
			// The value must be serializable for this to succeed, and any failure is reported as a
			// CacheException.
			return new MarshalledValue(obj);
		}catch ( Exception e ) {
			throw new CacheException(
				MessageLocator.getMessage("com.dorvatec.cache.Cache.marshalObjFailed",
				new String[] {String.valueOf(obj.getClass())}));
		}
	}

}
