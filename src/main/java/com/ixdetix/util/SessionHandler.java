/*
 * Wraps Hibernate persistence behind calls that throw RemoteException. The static block configures
 * Hibernate and builds a shared SessionFactory, and each handler opens a Session and begins a
 * Transaction while its fields initialize. Lookups, saves, deletes, refreshes and evictions go
 * through getSession, which reopens a session and transaction when the current one is closed or
 * disconnected. createOrUpdate, delete and get roll back and close the session on failure, and
 * callers end a unit of work with commit or rollback, both of which close the session.
 */
package com.ixdetix.util;

import com.dorvatec.MessageLocator;
import com.dorvatec.util.StringUtils;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.MappingException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Expression;

@Deprecated
/**
 * Wraps a Hibernate session and its transaction for storing, deleting,
 * refreshing and finding persistent objects. A session and transaction
 * are opened when the handler is created.
 */

public class SessionHandler {
	/**
	 * Rebuilt by every addPersistentClasses call, so sessions opened afterwards come from a
	 * factory that knows all classes added so far.
	 */
	private static SessionFactory sessFactory;
	private static Configuration cfg;
	/**
	 * Classes already added to cfg; checked so a class is not passed to addClass a second time.
	 */
	private static Set loadedClasses = new HashSet();
	/**
	 * Runs when the handler is constructed, before the empty constructor body: getSession sees a
	 * null session, opens one and begins tx.
	 */
	private Session sess = getSession();
	/**
	 * Has no initializer, so the transaction assigned while sess was being initialized is kept.
	 */
	private Transaction tx;
	static {
		cfg = new Configuration();
		// Called with an empty array to read the configuration and build the first factory before
		// any class is added.
		addPersistentClasses(new Class[] {});
	}

	public static void addPersistentClass(Class type) {
		addPersistentClasses(new Class[] { type });
	}

	/**
	 * Each call re-reads the Hibernate configuration, adds only classes not yet in loadedClasses,
	 * and rebuilds the factory. index tracks the class being added so a failure can name it: with
	 * three classes and a MappingException on the second addClass, index is 1 and that class is
	 * reported; if buildSessionFactory fails after the loop, index equals the length and no class
	 * is named.
	 */
	public static void addPersistentClasses(Class[] persistedClasses) {
		int index = 0;
		try {
			cfg.configure();
			for (index = 0; index < persistedClasses.length; index++) {
				Class persistedClass = persistedClasses[index];
				if (!loadedClasses.contains(persistedClass)) {
					cfg = cfg.addClass(persistedClass);
					loadedClasses.add(persistedClass);
				}
			}
			sessFactory = cfg.buildSessionFactory();
		} catch (MappingException e) {
			e.printStackTrace();
			// index may be past the end when configure() or buildSessionFactory() failed
			Class failedClass = index < persistedClasses.length ? persistedClasses[index] : null;
			// Failures surface as an unchecked MissingResourceException whose class name is the
			// failed class's name or an empty string.
			throw new MissingResourceException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unableToLdCnfgr", new String[]{String.valueOf(e)}),
					failedClass == null ? "" : failedClass.getName(), failedClass + ".hbm.xml");
		} catch (HibernateException e) {
			e.printStackTrace();
			Class failedClass = index < persistedClasses.length ? persistedClasses[index] : null;
			throw new MissingResourceException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unblTocrtsession", new String[] {String.valueOf(e.getMessage())}),
					failedClass == null ? "" : failedClass.getName(), failedClass + ".hbm.xml");
		} 
	}

	/**
	 * A Hibernate failure to open a session is rethrown as RemoteException with the original as
	 * its cause.
	 */
	private static Session createHibernateSession() throws RemoteException {
		try {
			return sessFactory.openSession();
		} catch (HibernateException e) {
			throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unblToestblCnct"), e);
		}
	}

	public SessionHandler() throws RemoteException {}

	public Session getSession() throws RemoteException {
		// A session closed by commit or rollback fails isOpen, so the next call here opens a fresh
		// session and a new transaction.
		if (sess == null || !sess.isConnected() || !sess.isOpen()) {
			sess = createHibernateSession();
			try {
				// The new transaction is begun on the session just opened, so later commit and
				// rollback calls act on it.
				tx = sess.beginTransaction();
			} catch (HibernateException e) {
				throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unableTocrtTransc"), e);
			}
		}
		return sess;
	}

	public Object createOrUpdate(Object obj) throws RemoteException {
		try {
			getSession().saveOrUpdate(obj);
			return obj;
		} catch (HibernateException e) {
			// Rolls back and closes the session before reporting, so the next call through
			// getSession starts a new session and transaction.
			rollback();
			throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unblToSave", new String[] {String.valueOf(obj)}), e);
		}
	}

	public void delete(Object obj) throws RemoteException {
		try {
			getSession().delete(obj);
		} catch (HibernateException e) {
			rollback();
			throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unnlToDel", new String[] {String.valueOf(obj)}), e);
		}
	}

	public Object get(Class type, Serializable identifier) throws RemoteException {
		try {
			// Reads with LockMode.READ; returns null when no row has that identifier, as
			// Session.get does.
			return getSession().get(type, identifier, LockMode.READ);
		} catch (HibernateException e) {
			rollback();
			throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.probgetTypeObj",
							new String[] {String.valueOf(type.getName()), String.valueOf(identifier)}), e);
		}
	}

	public void refresh(Object o) throws RemoteException {
		try {
			// Unlike the save, delete and get paths, a failed refresh leaves the transaction and
			// session open.
			getSession().refresh(o);
		} catch (HibernateException e) { throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unblToreasscSessionObj",
				new String[] {String.valueOf(o)}), e); }
	}

	public void loseCache(Object o) throws RemoteException {
		try {
			getSession().evict(o);
		} catch (HibernateException e) {
			throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unblToevictObj"), e);
		} catch (RemoteException e) { e.printStackTrace(); }
	}

	public void loseCache(List items) throws RemoteException {
		// Evicts each element in iteration order through the single-object overload.
		for (Iterator iter = items.iterator(); iter.hasNext();) loseCache(iter.next());
	}

	public void rollback() {
		try {
			// Rollback errors are printed, not thrown, and the finally block closes the session
			// even when rollback fails.
			tx.rollback();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			try{
				sess.close();
			} catch (HibernateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Flushes the session, commits the transaction and closes the session.
	 */
	public void commit() throws RemoteException {
		try {
			// Flushing first pushes pending saves and deletes to the database before the commit;
			// commit uses sess and tx directly rather than going through getSession, and closes
			// the session in finally whether or not the commit succeeds.
			sess.flush();
			tx.commit();
		} catch (HibernateException e) {
			String message = MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unblToCommitchng");
			throw new RemoteException(message, e);
		} finally {
			try{
				sess.close();
			} catch (HibernateException e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Returns the first object of the given type whose "login" property
	 * matches the identifier, or null if there is none.
	 */
	public Object findByLogin(Class type, Object identifier) throws RemoteException {
		return findSingleBy(type, "login", identifier);
	}

	/**
	 * Finds the first instance of something by the specified property, or null if none matches.
	 */
	public Object findSingleBy(Class type, String identifier, Object id) throws RemoteException {
		return findSingleBy(type, singleCondition(identifier, id));
	}

	/**
	 * Runs the full query and takes its first element; an empty result gives null.
	 */
	public Object findSingleBy(Class type, LookupItem[] itemList) throws RemoteException {
		List objs = findBy(type, itemList);
		if (objs.size() > 0) return objs.get(0);
		return null;
	}

	/**
	 * Locates all objects whose given property matches the value.
	 */
	public List findBy(Class type, String identifier, Object id) throws RemoteException {
		return findBy(type, singleCondition(identifier, id));
	}

	/**
	 * Wraps one property and value as the one-element condition array that the array overloads
	 * take.
	 */
	private LookupItem[] singleCondition(String identifier, Object id) {
		return new LookupItem[] { new LookupItem(identifier, id)};
	}


	/**
	 * Locates all objects of the type that match every given condition.
	 */
	public List findBy(Class type, LookupItem[] itemList) throws RemoteException {
		// Each LookupItem adds an equality restriction to the same Criteria; an empty array adds
		// none and so lists every instance of the type.
		Criteria criteria = getSession().createCriteria(type);
		for (int i = 0; i < itemList.length; i++) {
			LookupItem item = itemList[i];
			criteria.add(Expression.eq(item.property, item.value));
		}
		List objs = null;
		try {
			objs = criteria.list();
		} catch (HibernateException e) {
			// The message names the type and the conditions, rendered by LookupItem.toString and
			// passed through StringUtils.concat with a ";" separator.
			throw new RemoteException(MessageLocator.getMessage("com.ixdetix.util.SessionHandler.unblTofindcls", new String[]{String.valueOf(type), String.valueOf(StringUtils.concat(itemList, ";"))}), e);
		}
		return objs;
	}

	/**
	 * Property name and value for one equality condition; toString renders LookupItem("login",
	 * "bob") as login==bob.
	 */
	public static class LookupItem {
		public final String property;
		public final Object value;
		public LookupItem(String p, Object v) {
			property = p;
			value = v;
		}
		public String toString(){
			return property + "==" + value;
		}
	}
}
