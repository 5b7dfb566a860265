/*
 * Checks EntityBeanAdapter's modified flag and context handling through a small subclass whose
 * deposit marks it modified.
 */
package com.brilavan.ejb;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import javax.ejb.EntityContext;

import org.junit.Test;

public class EntityBeanAdapterTest {

    static class AccountBean extends EntityBeanAdapter {
        void deposit() {
            setModified(true);
        }
    }

    @Test
    public void storeClearsModifiedAndTheContextIsKeptUntilUnset() throws Exception {
        // A proxy that answers every call with null is enough here, since the test only checks
        // that the context is stored, returned and dropped.
        EntityContext context = (EntityContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {EntityContext.class}, (proxy, method, args) -> null);
        AccountBean bean = new AccountBean();
        bean.setEntityContext(context);
        bean.ejbLoad();
        bean.deposit();
        assertTrue(bean.isModified());
        bean.ejbStore();
        assertFalse(bean.isModified());
        assertSame(context, bean.getEntityContext());
        bean.unsetEntityContext();
        assertNull(bean.getEntityContext());
    }
}
