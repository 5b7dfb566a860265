package com.dorvatec.cache;

import com.dorvatec.MessageLocator;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.apache.log4j.Logger;
import org.jboss.cache.CacheException;
import org.jboss.cache.PropertyConfigurator;
import org.jboss.cache.TreeCache;
import org.jboss.cache.TreeCacheMBean;
import org.jboss.mx.util.MBeanProxyExt;
import org.jboss.mx.util.MBeanServerLocator;

/**
 * This the factory that handles all the caches of Angel. It returns TreeCacheMBean.
 *
 */
public final class TreeCacheFactory {

	private static final Logger LOG = Logger.getLogger(TreeCacheFactory.class);

	/** An instance of this factory. */
	private static TreeCacheFactory instance = new TreeCacheFactory();

	/** The treeCache for Angel. */
	private TreeCacheMBean treeCache;

	/**
	 * Returns an instance of itself.
	 *
	 * @return TreeCacheFactory
	 */
	public static TreeCacheFactory getInstance() {
		return instance;
	}

	/**
	 * A private constructor that can only be constructed internally.
	 */
	private TreeCacheFactory() {
	}

	/**
	 * Gets the treeCache from JBOSS.
	 *
	 * @return Returns the treeCache.
	 * @throws CacheException
	 */
	public synchronized TreeCacheMBean getTreeCache(String cacheName) throws CacheException {
		LOG.debug(">>> getTreeCache");

		// Only the first call builds the proxy. Later calls return it whatever cacheName they
		// pass.
		if (treeCache == null) {

			MBeanServer jbossMBeanServer = MBeanServerLocator.locateJBoss();

			try {
				// For cacheName "MyCache" the object name is "jboss.cache:service=MyCache".
				ObjectName objectName = ObjectName.getInstance("jboss.cache:service=" + cacheName);
				// The proxy is created without checking that the MBean is registered, so a wrong
				// name shows up only on first use.
				treeCache = (TreeCacheMBean) MBeanProxyExt.create(TreeCacheMBean.class, objectName, jbossMBeanServer);

			} catch (MalformedObjectNameException e) {

				String errorMessage = MessageLocator.getMessage("com.dorvatec.cache.TreeCacheFactory.unblToretrieve",
						new String[] { String.valueOf(cacheName) });
				LOG.error(errorMessage, e);
				// treeCache stays null after this error, so the next call tries again.
				throw new CacheException(errorMessage, e);
			}

		}
		LOG.debug("<<< getTreeCache");

		return treeCache;
	}

	/**
	 * Will create a treeCache.
	 *
	 * @return TreeCacheMBean
	 * @throws CacheException
	 */
	private TreeCacheMBean createTreeCache() throws CacheException {
		LOG.debug(">>> createTreeCache");

		try {

			treeCache = new TreeCache();
			
			// Configure the service from the XML file
			PropertyConfigurator config = new PropertyConfigurator();
			config.configure(treeCache, "replSync-service.xml");
			treeCache.createService();

			treeCache.start();
			
			LOG.debug("<<< createTreeCache");

		} catch (Exception e) {

			throw new CacheException(e.getMessage());

		}

		return treeCache;

	}

	/**
	 * @param treeCache
	 *            The treeCache to set.
	 */
	public void setTreeCache(TreeCacheMBean treeCache) {
		// This replaces the instance that every later getTreeCache call returns, and it skips the
		// JBoss lookup.
		this.treeCache = treeCache;

	}
}
