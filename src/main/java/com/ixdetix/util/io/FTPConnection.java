/*
 * Opens one logged-in FTP session with Apache Commons Net when constructed, then stores, retrieves
 * and deletes files on that session until disconnect. The connection sequence is: connect, check
 * the greeting reply, log in, switch to binary type, then optionally change to the location's
 * remote directory. Each failure becomes an FTPConnectionException whose message names the user
 * and server, masks the password and appends the server's last reply. All methods share the single
 * client held in connection.
 */
package com.ixdetix.util.io;

import com.dorvatec.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPConnection
{
    private FTPLocation remoteLocation;
    private FTPClient connection;
    
    /**
     * getConnection runs before the try block, so connect and login failures propagate from there
     * without the disconnect in the catch below.
     */
    public FTPConnection(FTPLocation remoteLocation) throws FTPConnectionException
    {
        this.remoteLocation = remoteLocation;
        connection = getConnection();
        try
        {
            // Binary type keeps bytes unchanged, while ASCII mode would rewrite line endings. A
            // remote directory that cannot be entered fails the construction.
            connection.setFileType(FTP.BINARY_FILE_TYPE);
            if (!StringUtils.isBlank(remoteLocation.getRemoteDir()))
            {
                if (!connection.changeWorkingDirectory(remoteLocation.getRemoteDir()))
                {
                    throw new IOException("Could not enter " + remoteLocation.getRemoteDir());
                }
            }
        }
        catch (IOException e)
        {
            // The password is always shown as ****. The reply string carries the server's last
            // response; it is read before the failed session is disconnected.
            FTPConnectionException failure = new FTPConnectionException("Problems ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + connection.getReplyString(), e);
            disconnect();
            throw failure;
        }
    }

    public void write(String fileName, InputStream in) throws FTPConnectionException
    {
        try
        {
            // A transfer the server refuses makes storeFile return false, reported like an I/O
            // failure.
            if (!connection.storeFile(fileName, in))
            {
                throw new IOException("Could not store " + fileName);
            }
        }
        catch (IOException e)
        {
            throw new FTPConnectionException("Problems ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + connection.getReplyString(), e);
        }
    }

    /**
     * The stream comes straight from the client, and a refused transfer is not turned into an
     * exception here, unlike in the stream-copying read below.
     */
    public InputStream read(String fileName) throws FTPConnectionException
    {
        try
        {
            return connection.retrieveFileStream(fileName);
        }
        catch (IOException e)
        {
            throw new FTPConnectionException("Problems with ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + connection.getReplyString(), e);
        }
    }

    /**
     * The remote file's bytes are copied into out, which is left open for the caller. A false
     * return from the client is turned into an IOException so that it reports like any other
     * failure.
     */
    public void read(String fileName, OutputStream out) throws FTPConnectionException
    {
        try
        {
            if (!connection.retrieveFile(fileName, out))
            {
                throw new IOException("Could not retrieve " + fileName);
            }
        }
        catch (IOException e)
        {
            throw new FTPConnectionException("Problems with ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + connection.getReplyString(), e);
        }
    }

    /**
     * A refusal by the server gives false rather than an exception; only I/O errors throw.
     */
    public boolean delete(String fileName) throws FTPConnectionException
    {
        try
        {
            return connection.deleteFile(fileName);
        }
        catch (IOException e)
        {
            throw new FTPConnectionException("Problems with ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + connection.getReplyString(), e);
        }
    }

    /**
     * Errors while closing are printed and swallowed, so the constructor's cleanup cannot replace
     * the failure it is reporting.
     */
    public void disconnect()
    {
        try
        {
            connection.disconnect();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private FTPClient getConnection() throws FTPConnectionException
    {
        FTPClient theClient = new FTPClient();
        int reply;
        try
        {
            // With only a host name, the client connects on the standard FTP port 21.
            theClient.connect(remoteLocation.getServer());
        }
        catch (IOException e)
        {
            throw new FTPConnectionException("Could not connect to ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + theClient.getReplyString(), e);
        }
        // A successful connect only means the socket opened, so the greeting code must also be a
        // 2xx completion: 220 passes, while 421 is rejected.
        reply = theClient.getReplyCode();
        if (!FTPReply.isPositiveCompletion(reply))
        {
            throw new FTPConnectionException(
                "Could not connect to ftp://" + remoteLocation.getUsername() + ":" +
                    "****" + "@" + remoteLocation.getServer() + "  because:" + theClient.getReplyString());
        }
        boolean succesfulLogin = false;
        try
        {
            // Rejected credentials make login return false instead of throwing. Both that case and
            // an IOException produce the same "Could not connect" message.
            succesfulLogin = theClient.login(remoteLocation.getUsername(), remoteLocation.getPassword());
        }
        catch (IOException e)
        {
            throw new FTPConnectionException("Could not connect to ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + theClient.getReplyString(), e);
        }
        if (!succesfulLogin)
        {
            throw new FTPConnectionException("Could not connect to ftp://" + remoteLocation.getUsername() + ":" +
                "****" + "@" + remoteLocation.getServer() + "  because:" + theClient.getReplyString());
        }
        return theClient;
    }


}
