/*
 * Gives entity beans a shared base that holds the container's context in a private field, a
 * modified flag, and four public timestamp fields exposed through getters. Most lifecycle
 * callbacks do nothing. ejbStore resets the flag, and unsetEntityContext passes null through
 * setEntityContext.
 */
package com.brilavan.ejb;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public class EntityBeanAdapter implements EntityBean {
    public Timestamp created;
    public Timestamp lastUpdated;
    public Timestamp utcCreated;
    public Timestamp utcLastUpdated;

    /**
     * Starts false. Subclasses raise it through setModified, and ejbStore lowers it again.
     */
    protected boolean modified = false;

    private EntityContext context;

    /**
     * Returns null before setEntityContext is called or after unsetEntityContext.
     */
    protected EntityContext getEntityContext() {
        return context;
    }

    public void ejbActivate() throws RemoteException {
    }

    public void ejbPassivate() throws RemoteException {
    }

    // Clears the modified flag once the bean has been stored
    public void ejbStore() throws RemoteException {
        this.setModified(false);
    }

    public void ejbLoad() throws RemoteException {
    }

    public void ejbRemove() throws RemoteException {
    }

    public void setEntityContext(EntityContext c) throws RemoteException {
        this.context = c;
    }

    public void unsetEntityContext() throws RemoteException {
        // Going through setEntityContext means a subclass override of it also receives the null.
        this.setEntityContext(null);
    }

    public Timestamp getCreated() {
        return created;
    }

    public Timestamp getLastUpdated() {
        return lastUpdated;
    }

    public boolean isModified() {
        return modified;
    }

    protected void setModified(boolean modified) {
        this.modified = modified;
    }

    public Timestamp getUtcCreated() {
        return utcCreated;
    }

    public Timestamp getUtcLastUpdated() {
        return utcLastUpdated;
    }
}
