/*
 * Wraps one log4j logger per class or name and sends every level method into one private log call,
 * which checks the level first, pulls a trailing Throwable out of the arguments and formats the
 * rest with String.format.
 */
package com.dorvatec;

import java.util.Arrays;

import org.apache.log4j.Level;

/**
 * Thin wrapper over a log4j logger. Messages given with arguments are String.format patterns
 * ("%s"); a Throwable passed last is logged as the exception, not formatted.
 */
public class Logger {

    /**
     * Passed to log4j as the caller's class name, so location info points at the code calling this
     * wrapper rather than at this class.
     */
    private static final String FQCN = Logger.class.getName();

    private final org.apache.log4j.Logger log;

    private Logger(org.apache.log4j.Logger log) {
        this.log = log;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(org.apache.log4j.Logger.getLogger(clazz));
    }

    public static Logger getLogger(String name) {
        return new Logger(org.apache.log4j.Logger.getLogger(name));
    }

    public boolean isDebugEnabled() {
        return log.isDebugEnabled();
    }

    public void debug(String message, Object... args) {
        log(Level.DEBUG, message, args);
    }

    public void info(String message, Object... args) {
        log(Level.INFO, message, args);
    }

    public void warn(String message, Object... args) {
        log(Level.WARN, message, args);
    }

    public void error(String message, Object... args) {
        log(Level.ERROR, message, args);
    }

    public void logError(String message) {
        log(Level.ERROR, message);
    }

    public void logError(String message, Throwable t) {
        log(Level.ERROR, message, t);
    }

    public void logInfo(String message) {
        log(Level.INFO, message);
    }

    public void logDebug(String message) {
        log(Level.DEBUG, message);
    }

    private void log(Level level, String message, Object... args) {
        // Returning before any formatting spares disabled levels the cost of String.format.
        if (!log.isEnabledFor(level))
            return;
        Throwable t = null;
        // warn("failed %s", "x", e) logs e as the exception with the message "failed x"; with only
        // a Throwable the message goes out unformatted, so a literal % prints as is.
        if (args.length > 0 && args[args.length - 1] instanceof Throwable) {
            t = (Throwable) args[args.length - 1];
            args = Arrays.copyOf(args, args.length - 1);
        }
        log.log(FQCN, level, args.length == 0 ? message : String.format(message, args), t);
    }
}
