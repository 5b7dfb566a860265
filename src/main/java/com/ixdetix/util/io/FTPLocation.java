/*
 * Describes an FTP target as a bean: server, login user and password, and a remote directory.
 * FTPConnection reads these through the getters, and a blank remote directory leaves the session
 * in the login directory.
 */
package com.ixdetix.util.io;

public interface FTPLocation
{
    public String getPassword();

    public void setPassword(String password);

    public String getRemoteDir();

    public void setRemoteDir(String remoteDir);

    public String getServer();

    public void setServer(String server);

    public String getUsername();

    public void setUsername(String username);
}
