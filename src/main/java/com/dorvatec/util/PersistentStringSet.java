/*
 * Keeps a named set of strings in a database through Hibernate and exposes it as a java.util.Set
 * whose operations act on an in-memory HashSet. createInstance loads the set by name, or saves a
 * new empty one. Later changes stay in memory until save, or one of the AndSave methods, writes
 * the whole object back. Each database call opens its own session and transaction through
 * SessionHandler, and the session factory built when the class loads is shared by all of them.
 */
package com.dorvatec.util;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.MappingException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public class PersistentStringSet implements Set {

    private Set internalSet = new HashSet();

    private String name = null;

    private static SessionFactory sessionMaker;

    static {
        try {
            // The mapping comes from this class alone. A mapping or factory failure is rethrown as
            // MissingResourceException, which makes class initialisation fail.
            Configuration cfg = new Configuration()
                    .addClass(PersistentStringSet.class);
            sessionMaker = cfg.buildSessionFactory();
        } catch (MappingException e) {
            throw new MissingResourceException("Could not load configuration"
                    + " for Call Request:" + ExceptionUtils.getStackTrace(e),
                    "PersistentStringSet", "PersistentStringSet.hbm.xml");
        } catch (HibernateException he) {
            he.printStackTrace();
            throw new MissingResourceException(
                    "Couldn't create a session factory for the call request store:"
                            + he.getMessage(), "PersistentStringSet",
                    "PersistentStringSet.hbm.xml");
        }
    }

    private static Session createHibernateSession() throws RemoteException {
        try {
            return sessionMaker.openSession();
        } catch (HibernateException e) {
            throw new RemoteException("Could not establshish connection", e);
        }
    }

    public static PersistentStringSet createInstance(String name)
            throws RemoteException {
        SessionHandler handler = new SessionHandler();
        PersistentStringSet set = null;
        try {
            // Reads with LockMode.READ. A null result means no row has that name, so a new set
            // with that name is saved in the same transaction.
            set = (PersistentStringSet) handler.getSession().get(
                    PersistentStringSet.class, name, LockMode.READ);
            if (set == null) {
                set = new PersistentStringSet();
                set.name = name;
                handler.getSession().save(set);
            }
            return set;
        } catch (HibernateException e) {
            throw new RemoteException("Problem getting the set", e);
        } finally {
            // Commit runs in finally on both paths, so the session close is attempted either way;
            // if commit throws, its RemoteException replaces any exception thrown from the catch.
            handler.commit();
        }
    }

    /**
     * Pairs one session with one open transaction. Each handler covers one unit of work and is
     * finished by either commit or rollback, both of which close the session.
     */
    private static class SessionHandler {

        Session sess;

        Transaction tx;

        public Session getSession() {
            return sess;
        }

        SessionHandler() throws RemoteException {
            this(PersistentStringSet.createHibernateSession());
        }

        SessionHandler(Session sess) throws RemoteException {
            this.sess = sess;
            try {
                this.tx = sess.beginTransaction();
            } catch (HibernateException e) {
                // No commit or rollback will follow a failed begin, so the session is closed here
                // before the RemoteException is thrown.
                try {
                    sess.close();
                } catch (HibernateException e1) {
                    e1.printStackTrace();
                }
                throw new RemoteException("Could not create a transaction", e);
            }
        }

        void rollback() {
            try {
                // Rollback errors are only printed, and the session is closed afterwards in any
                // case.
                tx.rollback();
            } catch (HibernateException e) {
                e.printStackTrace();
            } finally {
                try {
                    sess.close();
                } catch (HibernateException e1) {
                    e1.printStackTrace();
                }
            }
        }

        void commit() throws RemoteException {
            try {
                // Flush and close run in finally after commit, so the session is closed even when
                // commit fails. Only a commit failure is rethrown; errors from flush or close are
                // printed.
                tx.commit();
            } catch (HibernateException e2) {
                String message = "Could not commit changes";
                throw new RemoteException(message, e2);
            } finally {
                try {
                    sess.flush();
                    sess.close();
                } catch (HibernateException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Pushes the values in to the data store
     * @throws RemoteException
     */
    public void save() throws RemoteException {
        SessionHandler handler = new SessionHandler();
        try {
            // update attaches this detached object to the new session, so the commit writes its
            // current members.
            handler.getSession().update(this);
        } catch (HibernateException e2) {
            // The rethrow below leaves the method, so commit is skipped once the transaction has
            // been rolled back.
            handler.rollback();
            throw new RemoteException("Could not update set:"
                    + name, e2);
        }
        handler.commit();
    }

    public boolean addAndSave(Object o) throws RemoteException {
        // Returns the in-memory result; save runs whether or not the set changed.
        boolean resp = add(o);
        save();
        return resp;
    }

    public boolean removeAndSave(Object o) throws RemoteException {
        boolean resp = remove(o);
        save();
        return resp;
    }

    public boolean addAllAndSave(Collection c) throws RemoteException {
        boolean resp = addAll(c);
        save();
        return resp;
    }

    public boolean removeAllAndSave(Collection c) throws RemoteException {
        boolean resp = removeAll(c);
        save();
        return resp;
    }

    public void clearAndSave() throws RemoteException {
        clear();
        save();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // The first name, or the same name again, is accepted; only changing an existing name
        // throws.
        if (this.name != null && !this.name.equals(name)) {
            throw new IllegalArgumentException(
                    "Can't reset the name of the set, make a new one!!!");
        }
        this.name = name;
    }

    public Set getInternalSet() {
        return internalSet;
    }

    public void setInternalSet(Set internalSet) {
        this.internalSet = internalSet;
    }

    public int size() {
        return internalSet.size();
    }

    public boolean isEmpty() {
        return internalSet.isEmpty();
    }

    public boolean contains(Object o) {
        return internalSet.contains(o);
    }

    public Iterator iterator() {
        return internalSet.iterator();
    }

    public Object[] toArray() {
        return internalSet.toArray();
    }

    public Object[] toArray(Object[] a) {
        return internalSet.toArray(a);
    }

    public boolean add(Object o) {
        stringCheck(o);
        return internalSet.add(o);
    }

    public boolean remove(Object o) {
        stringCheck(o);
        return internalSet.remove(o);
    }

    public boolean containsAll(Collection c) {
        return internalSet.containsAll(c);
    }

    public boolean addAll(Collection c) {
        return internalSet.addAll(c);
    }

    public boolean retainAll(Collection c) {
        return internalSet.retainAll(c);
    }

    public boolean removeAll(Collection c) {
        return internalSet.removeAll(c);
    }

    public void clear() {
        internalSet.clear();
    }

    private void stringCheck(Object o) {
        if (!(o instanceof String)) {
            throw new IllegalArgumentException(
                    "This set will only deal with strings!");
        }

        // The limit is inclusive: a 256-character string passes and 257 characters throw.
        // Non-strings, including null, throw at the first check.
        if (((String) o).length() > 256) {
            throw new IllegalArgumentException(
                    "Strings must be shorter than 256 chars");
        }

    }

}
