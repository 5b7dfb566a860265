package com.dorvatec.stubs;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.jboss.cache.TreeCache;

/**
 * Stand-in for the JBoss application server's tree cache service: an MBean server whose default
 * domain is "jboss" (the one MBeanServerLocator.locateJBoss finds), holding a real local
 * jboss-cache TreeCache registered as "jboss.cache:service=NAME" and started.
 */
public final class StandInJBossServer {

    private StandInJBossServer() {
    }

    public static MBeanServer startWithTreeCache(String cacheName) throws Exception {
        MBeanServer server = MBeanServerFactory.createMBeanServer("jboss");
        TreeCache cache = new TreeCache();
        cache.setCacheMode("LOCAL");
        server.registerMBean(cache, new ObjectName("jboss.cache:service=" + cacheName));
        cache.createService();
        cache.startService();
        return server;
    }
}
