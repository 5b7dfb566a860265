/*
 * Wraps another log4j ErrorHandler, which is created by class name, and filters errors by the
 * exact class name of their exception against a configured comma-separated list. A listed
 * exception takes a message-only path, and any other exception is passed on to the delegate
 * unchanged. The appender, backup appender and logger are kept in fields and forwarded to the
 * delegate when one exists. A newly created delegate also gets the stored values, so setters and
 * setDelegatingErrorHandler work in either order. Every error and activateOptions call goes
 * through getDelegate.
 */
package com.ixdetix.util.exceptions;

import com.dorvatec.MessageLocator;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.LoggingEvent;

public class FilteredLog4jErrorHandler implements ErrorHandler
{
    private ErrorHandler delegate;
    private Logger logger;
    private Appender appender;
    private Appender backupAppender;
    private Set<String> exceptionsToIgnoreTracesFor;

    public void setDelegatingErrorHandler(String errorHandlerName)
    {
        try
        {
            // The handler is built through its no-argument constructor by reflection, so any
            // failure to load, instantiate or cast it becomes a RuntimeException with a localized
            // message. The stored appenders and logger are then copied so that a delegate created
            // after those setters still receives them.
            delegate = (ErrorHandler)Class.forName(errorHandlerName).newInstance();
            delegate.setBackupAppender(backupAppender);
            delegate.setAppender(appender);
            delegate.setLogger(logger);
        }
        catch (Exception e)
        {
            String message = MessageLocator
                    .getMessage("com.ixdetix.util.exceptions.FilteredLog4jErrorHandler.unableCrteinnerErr");
            throw new RuntimeException(message, e);
        }
    }

    public void setFilteredExceptions(String filteredExceptionClasses)
    {
        // Tokens are split on commas only, so spaces are kept: "a.B, c.D" stores " c.D", which can
        // never equal a class name. Each call replaces the earlier set.
        StringTokenizer tokenizer = new StringTokenizer(filteredExceptionClasses, ",");
        int numClasses = tokenizer.countTokens();
        exceptionsToIgnoreTracesFor = new HashSet<String>(numClasses);
        while (tokenizer.hasMoreElements())
        {
            exceptionsToIgnoreTracesFor.add(tokenizer.nextToken());
        }
    }

    public void setLogger(Logger logger)
    {
        this.logger = logger;
        if (delegate != null)
        {
            delegate.setLogger(logger);
        }
    }

    /**
     * The set is created only by setFilteredExceptions, so that setter must run before any error
     * call with an exception. The match is on the exact class name, so a subclass of a listed
     * exception is not filtered.
     */
    private boolean ignoreTheseExceptions(Exception e)
    {
        String name = e.getClass().getName();
        return exceptionsToIgnoreTracesFor.contains(name);
    }

    /**
     * For a listed exception, a note goes to standard output and only the text message + ":" +
     * exception message reaches the one-argument error, dropping the exception, code and event.
     * For example, "write failed" with an exception message of "Broken pipe" becomes "write
     * failed:Broken pipe".
     */
    public void error(String message, Exception e, int errorCode, LoggingEvent event)
    {
        String name = e.getClass().getName();
        if (ignoreTheseExceptions(e))
        {
            System.out.println(MessageLocator.getMessage(
                    "com.ixdetix.util.exceptions.FilteredLog4jErrorHandler.tryIgnore1",
                    new String[]{String.valueOf(name)}));
            error(message + ":" + e.getMessage());
        }
        else
        {
            System.out.println(MessageLocator.getMessage(
                    "com.ixdetix.util.exceptions.FilteredLog4jErrorHandler.notIngnored1",
                    new String[]{String.valueOf(name)}));
            getDelegate().error(message, e, errorCode, event);
        }
    }

    /**
     * Same routing as the four-argument form but without an event; e must be non-null because its
     * class is read first.
     */
    public void error(String message, Exception e, int errorCode)
    {
        String name = e.getClass().getName();
        if (ignoreTheseExceptions(e))
        {
            System.out.println(MessageLocator.getMessage(
                    "com.ixdetix.util.exceptions.FilteredLog4jErrorHandler.tryIgnore2",
                    new String[]{String.valueOf(name)}));
            error(message + ":" + e.getMessage());
        }
        else
        {
            System.out.println(MessageLocator.getMessage(
                    "com.ixdetix.util.exceptions.FilteredLog4jErrorHandler.notIgnored2",
                    new String[]{String.valueOf(name)}));
            getDelegate().error(message, e, errorCode);
        }
    }

    public void error(String message)
    {
        getDelegate().error(message);
    }

    public void setBackupAppender(Appender appender)
    {
        backupAppender = appender;
        if (delegate != null)
            delegate.setBackupAppender(appender);
    }

    public void setAppender(Appender appender)
    {
        this.appender = appender;

        if (delegate != null)
            delegate.setAppender(appender);
    }

    public void activateOptions()
    {
        getDelegate().activateOptions();
    }

    /**
     * Throws a RuntimeException with a localized message when setDelegatingErrorHandler has not
     * run yet.
     */
    private ErrorHandler getDelegate()
    {
        if (delegate == null)
            throw new RuntimeException(
                    MessageLocator
                            .getMessage("com.ixdetix.util.exceptions.FilteredLog4jErrorHandler.nodelegateSet"));
        return delegate;
    }
}
