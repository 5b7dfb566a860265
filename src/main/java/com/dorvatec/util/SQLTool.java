package com.dorvatec.util;

import com.dorvatec.Config;
import com.dorvatec.ExceptionNotifier;
import com.dorvatec.ServiceLocator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;

public class SQLTool {

    /**
     * Resolved once at class load. Close failures go to it and are not rethrown.
     */
    public static final ExceptionNotifier exceptionNotifier =
            (ExceptionNotifier) ServiceLocator.getService("ExceptionNotifier.class");

    /**
     * Convenience method: Release ResultSet, Statement, and then Connection
     * objects, doing exception handling.
     * @param rst ResultSet
     * @param stmt Statement
     * @param conn Connection
     */
    public static void releaseResources(
            ResultSet rst, Statement stmt, Connection conn) {
        // Closes in order: result set, then statement, then connection. A SQLException from one
        // close does not stop the later ones.
        releaseResources(rst);
        releaseResources(stmt, conn);
    }

    /**
     * Convenience method: Release Statement, and then Connection objects,
     * doing exception handling.
     * @param stmt Statement
     * @param conn Connection
     */
    public static void releaseResources(Statement stmt, Connection conn) {
        releaseResources(stmt);
        releaseResources(conn);
    }

    /**
     * Convenience method: close Connection, doing exception handling.
     * @param conn Connection
     */
    public static void releaseResources(Connection conn) {
        if (conn != null) {
            try {
                conn.close();
            } catch (SQLException sqle) {
                exceptionNotifier.reportError(
                        sqle, " trying to close Connection");
            }
        }
    }

    /**
     * Convenience method: close a ResultSet, doing exception handling.
     * @param rst ResultSet
     */
    public static void releaseResources(ResultSet rst) {
        if (rst != null) {
            try {
                rst.close();
            } catch (SQLException sqle) {
                exceptionNotifier.reportError(
                        sqle, " trying to close ResultSet");
            }
        }
    }

    /**
     * Convenience method: close a Statement, doing exception handling.
     * @param stmt Statement
     */
    public static void releaseResources(Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException sqle) {
                exceptionNotifier.reportError(
                        sqle, " trying to close Statement");
            }
        }
    }

    /**
     * Builds a new JBoss JNDI context on every call, using the provider URL from jndi.providerURL,
     * and closes it after the lookup.
     */
    public static UserTransaction getUserTransaction() throws NamingException {

        Properties props = new Properties();
        String provider = Config.getProperty("jndi.providerURL");
        props.put(InitialContext.INITIAL_CONTEXT_FACTORY, "org.jboss.naming.NamingContextFactory");
        props.put(InitialContext.PROVIDER_URL, provider);
        InitialContext context = new InitialContext(props);

        try {
            return (UserTransaction) context.lookup("UserTransaction");
        } finally {
            context.close();
        }
    }

    public static PreparedStatement getStatementForMaxRows(Connection connection, String query, int maxSize) throws SQLException {

        PreparedStatement s =
        connection.prepareStatement(query);

        // A maxSize of zero or less leaves the driver defaults, so no row cap. A positive value
        // caps the rows and uses the same fetch size, so the capped rows can arrive in one fetch.
        if (maxSize > 0) {
            s.setFetchSize(maxSize);
            s.setMaxRows(maxSize);
        }

        return s;
    }
}
