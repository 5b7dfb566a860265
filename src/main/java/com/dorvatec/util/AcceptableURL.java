/*
 * Decides whether a servlet name and its request parameters match an allow list read from a text
 * file, one servlet?key=value&key=value entry per line. Each subclass names the file in
 * initialize(), which the constructor calls. That method hands the name to initialize(String),
 * which parses the file and registers a change listener that reparses it. A listed parameter with
 * a blank value only needs a non-blank request value, and any other listed value must match
 * exactly.
 */
package com.dorvatec.util;

import com.dorvatec.MessageLocator;
import com.dorvatec.util.file.FileChangeListener;
import com.dorvatec.util.file.FileChangeMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class AcceptableURL {

    // Empty until a file has been read, so a missing file accepts no URL.
    private List<URLQuery> knownURLs = new Vector<URLQuery>();

    private final String NON_EMPTY_VALUE = "nonEmpty";

    /**
     * Delay handed to the file monitor, taken from the config.reloadSecs system property, or 1000
     * when that property is unset or not a number.
     */
    private final long DELAY_TIME = Long.getLong("config.reloadSecs",1000);

    /**
     * The subclass initialize() runs here, before the subclass's own field initializers, so it
     * must not rely on its instance fields.
     */
    protected AcceptableURL() {
        this.initialize();
    }

    protected abstract void initialize();

    protected final void initialize(String urlsFileName) {
        List<URLQuery> newKnownURLs = new Vector<URLQuery>();
        try {
            File file = new File(urlsFileName);
            // The watch is registered before reading, so if opening or reading fails afterwards
            // the file is still watched and a later change triggers another attempt.
            listenToChanges(file);

            FileInputStream fis = new FileInputStream(urlsFileName);
            Iterator iter = StreamUtils.readLines(fis);
            while (iter.hasNext()) {
                String line = (String) iter.next();
                // Example: the line view?mode=full accepts servlet view only when its mode
                // parameter is exactly full, and a line with no '?' gives an empty map, which
                // accepts any parameters.
                String[] tokens = StringUtils.tokenize(line,"?");
                String servletName = tokens[0];

                Map<String,String> table = new Hashtable<String,String>();
                if (tokens.length > 1) {
                    tokens = StringUtils.tokenize(tokens[1],"&");
                    for (String query : tokens) {
                        String[] commands = StringUtils.tokenize(query,"=");
                        table.put(commands[0],
                                  StringUtils.isBlank(commands[1])?NON_EMPTY_VALUE:commands[1]);
                    }
                }
                newKnownURLs.add(new URLQuery(servletName,table));
            }
            // The fully built list replaces the old one only at the end, so a read that throws
            // partway leaves the previous list in use.
            knownURLs = newKnownURLs;
        }
        catch (IOException e) {
            System.err.println(MessageLocator.getMessage("com.dorvatec.util.AcceptableURL.failedLdingfrwdurls",
                    new String[] {String.valueOf(urlsFileName), String.valueOf(e)}));
            e.printStackTrace();
        }
    }

    /**
     * Entries are tried in file order, and several entries for one servlet act as alternatives.
     * The first whose listed parameters all match returns true. Request parameters that are not
     * listed are ignored.
     */
    public boolean isAcceptableURL(String servletName, Map parameters) {
        List<URLQuery> knownURLs = getKnownURLs();
        for (URLQuery urlQuery : knownURLs) {
            if (urlQuery.getServletName().equals(servletName)) {
                Map queries = urlQuery.getQueries();
                if (queries.isEmpty())
                    return true;
                Iterator iter = queries.keySet().iterator();
                boolean acceptable = true;
                while (acceptable && iter.hasNext()) {
                    String key = (String)iter.next();
                    String value = (String) queries.get(key);

                    // A missing parameter sets acceptable to false, and the continue then ends the
                    // loop for this entry.
                    if (!parameters.containsKey(key)) {
                        acceptable = false;
                        continue;
                    }
                    String passedInValue = ServletUtils.getSingleValue(parameters, key);
                    if (value.equals(NON_EMPTY_VALUE)) {
                        if (StringUtils.isBlank(passedInValue))
                            acceptable = false;
                    }else if (!value.equals(passedInValue)) {
                        acceptable = false;
                    }

                }
                if (acceptable) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<URLQuery> getKnownURLs() {
        return knownURLs;
    }

    protected class URLQuery {
        private String servletName;
        private Map queries;

        public URLQuery(String servletName, Map queries) {
            this.servletName = servletName;
            this.queries = queries;
        }

        public String getServletName() {
            return servletName;
        }

        public void setServletName(String servletName) {
            this.servletName = servletName;
        }

        public Map getQueries() {
            return queries;
        }

        public void setQueries(Map queries) {
            this.queries = queries;
        }
    }

    private void listenToChanges(File file) throws FileNotFoundException{
        FileChangeMonitor.getInstance().addListener(new PropertyFileChangeListener(), file.getPath(), DELAY_TIME);
    }

    private class PropertyFileChangeListener implements FileChangeListener{
        public void fileChanged(String fileName) {
            // Reparses into this same instance using the path that was given to the monitor.
            initialize(fileName);
        }
    }

}
