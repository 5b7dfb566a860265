/*
 * Configured through setters: setFilteredExceptions adds exception class names and
 * setCategoriesToApplyToRegex compiles the pattern that decide tests against the event's calling
 * category class.
 */
package com.ixdetix.util.exceptions;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Denies events whose category regex matches and whose throwable's exact class name is listed.
 * Every other event gets NEUTRAL, so filters later in the chain still decide.
 */
public class Log4jErrorFilter extends Filter
{
    private ErrorHandler delegate;
    private Logger logger;
    private Appender appender;
    private Appender backupAppender;
    private Set<String> exceptionsToIgnoreTracesFor = new HashSet<String>();
    private Pattern categoriesToApplyToRegex;

    /**
     * The set is created with the object, so names from repeated calls accumulate. Splitting is on
     * commas only, so surrounding spaces remain part of a name.
     */
    public void setFilteredExceptions(String filteredExceptionClasses)
    {
        StringTokenizer tokenizer = new StringTokenizer(filteredExceptionClasses,
                                                        ",");

        while (tokenizer.hasMoreElements())
        {
            exceptionsToIgnoreTracesFor.add(tokenizer.nextToken());
        }
    }

    /**
     * The pattern is set only by setCategoriesToApplyToRegex, which must run first. matches()
     * needs the whole class name to match: "org\\.apache\\..*" matches "org.apache.log4j.Logger",
     * but "apache" alone does not. An event with no throwable is always NEUTRAL.
     */
    public int decide(LoggingEvent event)
    {
        if (categoriesToApplyToRegex.matcher(event.fqnOfCategoryClass).
            matches()
            && event.getThrowableInformation() != null
            && exceptionsToIgnoreTracesFor.contains(event.
                getThrowableInformation().getThrowable().getClass().
                getName()))
        {
            return DENY;
        }
        return NEUTRAL;
    }

    public void setCategoriesToApplyToRegex(String categoriesToApplyToRegex)
    {
        this.categoriesToApplyToRegex = Pattern.compile(categoriesToApplyToRegex);
    }
}
