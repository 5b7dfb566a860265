package com.dorvatec.util;

import com.dorvatec.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.mail.MessagingException;

/**
 * Use this class to ping a URL continually
 */
public class WebServerPinger
{
    private Logger logger = Logger.getLogger(WebServerPinger.class);

    private String hostName;
    /**
     * Always replaced by the constructor argument.
     */
    private int numSeconds = 1;

    public WebServerPinger(String hostName, String numSeconds)
    {
        this.hostName = hostName;
        // A non-integer argument throws NumberFormatException.
        this.numSeconds = Integer.parseInt(numSeconds);
    }

    /**
     * Pings a website periodically until it fails
     */
    private void poll() throws Exception
    {
        // Polling stops at the first failed ping; there is no retry.
        while (pingSucceeded())
        {
            // The delay is computed in int milliseconds. Above 2147483 seconds it overflows, and a
            // negative result makes sleep throw IllegalArgumentException.
            Thread.sleep(1000 * numSeconds);
        }
    }

    /**
     * Pings a web site and returns the boolean whether or not a response was
     * received
     *
     * @return true if a response was received, otherwise false
     */
    private boolean pingSucceeded() throws MessagingException
    {
        try
        {
            HttpURLConnection conn = JavaNetUtils.createHttpConnection(getHostString());
            // Only a connection is opened, then closed again; no response is read. Any IOException
            // counts as a failure and is logged.
            conn.connect();
            conn.disconnect();

            return true;
        }
        catch (IOException e)
        {
            logger.logError("Server:" + hostName + " is not responding", e);
            return false;
        }
    }

    private String getHostString()
    {
        // Always plain http. hostName may carry a port or path, since it is appended as given.
        return "http://" + hostName;
    }

    /**
     * Allow this class to be invoked from the command-line
     */
    public static void main(String[] args) throws Exception
    {
        // Expects exactly the host and the number of seconds between pings.
        if (args.length != 2)
        {
            System.out.println("Usage: java " +
                WebServerPinger.class.getName() +
                " hostname numSecondsBetweenPings");
            return;
        }

        WebServerPinger pinger = new WebServerPinger(args[0], args[1]);
        pinger.poll();
    }
}
