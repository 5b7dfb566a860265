/*
 * Signals FTP failures as a checked exception; through RemoteException it is also an IOException,
 * and it can carry a cause.
 */
package com.ixdetix.util.io;

import java.rmi.RemoteException;

public class FTPConnectionException extends RemoteException
{
    public FTPConnectionException(String s)
    {
        super(s);
    }

    public FTPConnectionException(String s, Throwable throwable)
    {
        super(s, throwable);
    }
}
