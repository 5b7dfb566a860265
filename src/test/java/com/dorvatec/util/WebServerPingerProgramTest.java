/*
 * Runs WebServerPinger.main against a local server socket, accepts one ping, then closes the
 * socket. The program is then expected to end and log an ERROR line saying the server is not
 * responding.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class WebServerPingerProgramTest {

    @Test
    public void pingsUntilTheServerStopsThenLogsTheFailureAndEnds() throws Exception {
        StringWriter log = new StringWriter();
        org.apache.log4j.Logger.getLogger(WebServerPinger.class).addAppender(new WriterAppender(new SimpleLayout(), log));
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Limits accept to 20 seconds so the test fails instead of hanging if no ping arrives.
            server.setSoTimeout(20000);
            String host = "localhost:" + server.getLocalPort();
            Thread pinger = new Thread(() -> {
                try {
                    WebServerPinger.main(new String[] { host, "1" });
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            // A daemon thread, so a pinger that never ends cannot keep the JVM alive.
            pinger.setDaemon(true);
            pinger.start();
            server.accept().close(); // the first ping arrived
            // Closing the listener makes later connections to the port be refused, which is the
            // failure the pinger should notice.
            server.close();
            pinger.join(20000);
            assertFalse(pinger.isAlive());
            assertTrue(log.toString(), log.toString().contains("ERROR - Server:" + host + " is not responding"));
        }
    }
}
