package com.ixdetix.util.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job C6: FTPConnection against an Apache FtpServer on localhost port 21. */
public class FTPConnectionTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private FtpServer server;
    private File dir;

    /** The caller's FTPLocation. */
    static class Location implements FTPLocation {
        /**
         * The server address matches the listener's address.
         */
        String password, remoteDir, server, username;
        Location(String username, String password, String remoteDir) {
            this.username = username; this.password = password; this.remoteDir = remoteDir; this.server = "127.0.0.1";
        }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public String getRemoteDir() { return remoteDir; }
        public void setRemoteDir(String remoteDir) { this.remoteDir = remoteDir; }
        public String getServer() { return server; }
        public void setServer(String server) { this.server = server; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
    }

    @Before
    public void startServer() throws Exception {
        // Created under the user's home, so the relative remote directory in maps to this folder.
        dir = tmp.newFolder("in");
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("angel");
        user.setPassword("secret");
        user.setHomeDirectory(tmp.getRoot().getPath());
        // Write permission is needed for both the upload and the delete.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // FTPLocation has no port, so the server uses the standard FTP port; on many systems
        // binding below 1024 needs elevated rights.
        listener.setPort(21);
        FtpServerFactory factory = new FtpServerFactory();
        factory.setUserManager(users);
        factory.addListener("default", listener.createListener());
        server = factory.createServer();
        server.start();
    }

    @After
    public void stopServer() {
        // Stopping the server frees the port for the next test's server.
        server.stop();
    }

    @Test
    public void writeReadAndDeleteAFile() throws Exception {
        FTPConnection ftp = new FTPConnection(new Location("angel", "secret", "in"));
        // The content has a CRLF, which an ASCII-mode transfer could change, so the three equality
        // checks below also confirm the bytes arrive unchanged.
        ftp.write("a.txt", new ByteArrayInputStream("hello\r\nftp".getBytes("UTF-8")));
        // Reads the file straight from disk to confirm the upload, not through the connection.
        assertEquals("hello\r\nftp", new String(java.nio.file.Files.readAllBytes(new File(dir, "a.txt").toPath()), "UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ftp.read("a.txt", out);
        assertEquals("hello\r\nftp", out.toString("UTF-8"));
        // try-with-resources closes the returned stream before disconnect().
        try (InputStream in = ftp.read("a.txt")) {
            assertEquals("hello\r\nftp", new String(in.readAllBytes(), "UTF-8"));
        }
        ftp.disconnect();

        ftp = new FTPConnection(new Location("angel", "secret", "in"));
        // delete() reports success with true, and the file is gone from the server's folder.
        assertTrue(ftp.delete("a.txt"));
        assertFalse(new File(dir, "a.txt").exists());
        ftp.disconnect();
    }

    @Test
    public void refusedDirectoryWriteAndReadAreReported() throws Exception {
        try {
            // A remote directory that does not exist fails already in the constructor.
            new FTPConnection(new Location("angel", "secret", "missing"));
            fail();
        } catch (FTPConnectionException expected) {
        }
        FTPConnection ftp = new FTPConnection(new Location("angel", "secret", "in"));
        try {
            // A path into a missing subfolder cannot be written.
            ftp.write("missing/a.txt", new ByteArrayInputStream(new byte[1]));
            fail();
        } catch (FTPConnectionException expected) {
        }
        try {
            // Reading a file that is not there fails rather than giving an empty stream.
            ftp.read("none.txt", new ByteArrayOutputStream());
            fail();
        } catch (FTPConnectionException expected) {
        }
        ftp.disconnect();
    }

    @Test(expected = FTPConnectionException.class)
    public void wrongPasswordIsRefused() throws Exception {
        // The password is checked at construction; the remote directory is null here.
        new FTPConnection(new Location("angel", "wrong", null));
    }
}
