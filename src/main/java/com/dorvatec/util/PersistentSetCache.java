/*
 * One shared cache of PersistentStringSet objects, read per HTTP session through the inherited
 * retrieve. The subclass supplies the two hooks it needs: areSame matches a cached item to an id
 * by set name, and getObject loads or creates the set with that name in the database.
 */
package com.dorvatec.util;

import com.dorvatec.ValidationException;
import com.dorvatec.util.map.SoftSessionCache;

import java.rmi.RemoteException;

import javax.servlet.http.HttpSession;

public class PersistentSetCache  extends SoftSessionCache {

    private static PersistentSetCache instance = new PersistentSetCache();

    public static PersistentSetCache getCache() {
        return instance;
    }

    private PersistentSetCache() { }

    public PersistentStringSet get(HttpSession session, String pageID) throws ValidationException, RemoteException {
        return (PersistentStringSet) retrieve(session, pageID);
    }


    /**
     * Only PersistentStringSet items can match, and only when their name equals the id.
     */
    protected boolean areSame(Object item, String id) {
        if (item instanceof PersistentStringSet) {
            PersistentStringSet set = (PersistentStringSet) item;
            return set.getName().equals(id);
        } else {
            return false;
        }
    }


    protected Object getObject(String id) throws ValidationException, RemoteException {
        return PersistentStringSet.createInstance(id);
    }

}
