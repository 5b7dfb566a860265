package com.dorvatec;

import com.dorvatec.util.AngelContext;
import com.dorvatec.util.ThreadLocalMap;

public class AngelContextFactory
{
    protected AngelContextFactory()
    {
        super();
    }
    
    /**
     * retrieve the current <code>AngelContext</code> instance from
     * <code>ThreadLocalMap</code>
     * @return <code>AngelContext</code> the current instance of AngelContext
     * stored in <code>ThreadLocalMap</code>
     */
    public static AngelContext getCurrentContext()
    {
        return (AngelContext) ThreadLocalMap.get(Meta.ANGEL_SUBSCRIBER_CONTEXT());
    }
    
    public static void setCurrentContext(AngelContext context)
    {
        ThreadLocalMap.set(Meta.ANGEL_SUBSCRIBER_CONTEXT(), context);
    }
}
