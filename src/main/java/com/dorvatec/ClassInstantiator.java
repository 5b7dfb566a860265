package com.dorvatec;

public interface ClassInstantiator {

    /**
     * This method takes a symbolic class name, such as security. 
     * In turn it will return an object of the type registered for that name.
     * This makes it possible to substitute out our implementations easily and simplify our startup.
     */
    <O>O getService(String serviceName);

}
