/*
 * Runs an in-process JNP naming server so SQLTool can look up a UserTransaction, and registers a
 * notifier that records reported errors. H2 in-memory databases supply real connections. The tests
 * cover the transaction lookup, releaseResources carrying on after a failing close, and row caps
 * on prepared statements.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import com.dorvatec.Config;
import com.dorvatec.ExceptionNotifier;
import com.dorvatec.stubs.StandInUserTransaction;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;

import org.jnp.server.Main;
import org.jnp.server.NamingBeanImpl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SQLToolTest {

    /**
     * Each entry is the reported message followed by its context text. The field is static so the
     * test can read what any RecordingNotifier instance recorded.
     */
    static final List<String> reported = new ArrayList<String>();

    public static class RecordingNotifier implements ExceptionNotifier {
        public void reportError(Throwable exception, String applicationContext) {
            reported.add(exception.getMessage() + applicationContext);
        }

        public void reportErrorWithTag(Throwable exception, String applicationContext, String tag) {
        }
    }

    private static Main naming;

    @BeforeClass
    public static void startNamingServer() throws Exception {
        System.setProperty("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        int port;
        // Opening a server socket on port 0 borrows a free port number. It is closed again right
        // away so the naming server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        NamingBeanImpl namingBean = new NamingBeanImpl();
        namingBean.start();
        naming = new Main();
        naming.setNamingInfo(namingBean);
        naming.setBindAddress("127.0.0.1");
        naming.setPort(port);
        naming.setRmiBindAddress("127.0.0.1");
        // RMI port 0 lets the system pick any free port for the RMI side.
        naming.setRmiPort(0);
        naming.start();
        // Binds a StandInUserTransaction under the name UserTransaction; the first test checks
        // that SQLTool returns an object of that type.
        new InitialContext().bind("UserTransaction", new StandInUserTransaction());
        // The provider URL points SQLTool's lookups at this server's port, and the notifier
        // setting routes its error reports into reported.
        Config.setProperty("jndi.providerURL", "jnp://127.0.0.1:" + port);
        Config.setProperty("ExceptionNotifier.class", RecordingNotifier.class.getName());
    }

    @AfterClass
    public static void stopNamingServer() {
        naming.stop();
    }

    @Test
    public void userTransactionComesFromTheNamingServer() throws Exception {
        assertTrue(SQLTool.getUserTransaction() instanceof StandInUserTransaction);
    }

    @Test
    public void releaseResourcesReportsAFailingCloseAndClosesTheRest() throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:release");
        Statement stmt = conn.createStatement();
        // A proxy ResultSet whose every method, close included, throws SQLException("broken").
        ResultSet rst = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ResultSet.class},
                (proxy, method, args) -> { throw new SQLException("broken"); });
        SQLTool.releaseResources(rst, stmt, conn);
        // The record is the exception message plus the context " trying to close ResultSet". The
        // statement and connection must still be closed after that failure.
        assertEquals("[broken trying to close ResultSet]", reported.toString());
        assertTrue(stmt.isClosed());
        assertTrue(conn.isClosed());
    }

    @Test
    public void statementForMaxRowsCapsTheRows() throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:rows");
        try {
            conn.createStatement().execute("CREATE TABLE T AS SELECT X FROM SYSTEM_RANGE(1, 5)");
            // Table T has five rows from SYSTEM_RANGE(1, 5). A cap of 2 returns two rows, while 0
            // applies no cap and returns all five.
            assertEquals(2, count(SQLTool.getStatementForMaxRows(conn, "SELECT X FROM T", 2)));
            assertEquals(5, count(SQLTool.getStatementForMaxRows(conn, "SELECT X FROM T", 0)));
        } finally {
            conn.close();
        }
    }

    /**
     * Counts rows by stepping the result set to its end.
     */
    private static int count(PreparedStatement s) throws SQLException {
        ResultSet rs = s.executeQuery();
        int n = 0;
        while (rs.next()) n++;
        return n;
    }
}
