package com.dorvatec;

import java.util.Arrays;
import java.util.MissingResourceException;

/**
 * This singleton holds one replaceable ClassInstantiator, and the static getService methods
 * delegate to it.
 */
public class ServiceLocator
{

    private static final Logger LOG = Logger.getLogger(ServiceLocator.class);


    /** Sets the Instantiator. */
    public void setInstantiator(ClassInstantiator aInstantiator)
    {
        LOG.info("Setting instantiator of %s", aInstantiator);
        instantiator = aInstantiator;
    }

    /** Returns the instatiator. */
    public ClassInstantiator getInstantiator()
    {
        return instantiator;
    }

    /** Instance of the instantiator for this factory: Spring's angelServiceContext.xml first, then the class named in settings. */
    private ClassInstantiator instantiator = new ChainedInstantiator(Arrays.<ClassInstantiator>asList(
            SpringClassInstantiator.getInstance(), new AngelServiceClassInstantiator()));

    /** The instance of this class. */
    public static ServiceLocator getInstance()
    {
        return instance;
    }

    /** The instance of this class. */
    private static ServiceLocator instance = new ServiceLocator();


    /**
     * Returns a POJO by the given name. The service name <U>must</U> end in
     * ".class"
     *
     * @param serviceName
     * @return Object
     * @throws MissingResourceException
     */    
    public static <O> O getService(String serviceName)
    throws MissingResourceException
    {
        // The lookup goes through whichever instantiator is current, so setInstantiator changes it
        // for all later callers.
        return instance.instantiator.getService(serviceName);
    }


    /**
     * Returns a POJO by the given class. The service name is the simple class
     * name followed by ".class"
     *
     * @param serviceClass Class
     * @return Object
     * @throws MissingResourceException
     */
    public static <O> O getService(Class serviceClass)
    throws MissingResourceException
    {
        // getSimpleName drops the package, so com.a.Foo and com.b.Foo both resolve to "Foo.class".
        return getService(serviceClass.getSimpleName() + ".class");
    }

}
