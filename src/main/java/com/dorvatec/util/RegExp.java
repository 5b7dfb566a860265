/*
 * Wraps a compiled regular expression and returns each match as a String array, with the whole
 * match at index 0 and each capture group after it. Reader, stream and string input is searched
 * line by line, so no match spans lines. getMultipleMatches searches one string as a whole,
 * finding matches lazily.
 */
package com.dorvatec.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExp {

    private Pattern pattern;

    public RegExp(String patternStr) {
        try {
            pattern = Pattern.compile(patternStr);
        } catch (Exception e) {

            // Any compile error is rethrown as IllegalArgumentException naming the pattern.
            throw new IllegalArgumentException(
                    "The string:"+patternStr+" is not a well formed regular expression:"+e);
        }
    }

    public Iterator getMatch(Reader reader) throws IOException {
        // Matches from all lines are collected before the iterator is returned.
        Iterator lines = StreamUtils.readLines(reader);
        List matches = new Vector();
        while (lines.hasNext()) {
            String line = (String) lines.next();
            Matcher matcher = pattern.matcher(line);
            while (matcher.find()) {
                matches.add(
                        convertMatchResults(matcher.toMatchResult()));
            }
        }
        return matches.iterator();
    }

    public Iterator getMatch(InputStream in) throws IOException {
        // Decodes the stream with the platform default charset.
        return getMatch(new InputStreamReader(in));
    }

    public Iterator getMatch(String match) {
        try {
            return getMatch(new StringReader(match));
        } catch (IOException e) {
            // should never happen
            throw new IllegalStateException("Wierd, got an io exception reading a string:"+e);
        }
    }

    public Iterator getMultipleMatches(String stringToBeSearched) {
        final Matcher matcher = pattern.matcher(stringToBeSearched);
        return new Iterator() {

            public boolean hasNext() {
                // hasNext itself advances the matcher, so callers must call hasNext and then next
                // once per match; a second hasNext skips a match.
                return matcher.find();
            }

            public Object next() {
                return convertMatchResults(matcher.toMatchResult());
            }

            public void remove() { }
        };
    }

    private String [] convertMatchResults(MatchResult result) {
        System.out.println(result.groupCount() + "*********************");
        // Groups that took no part in the match come back as null. Each value is also printed to
        // standard output.
        String [] strings = new String[result.groupCount() + 1];
        for (int i = 0 ; i< strings.length; i++) {
            strings[i] = result.group(i);
            System.out.println(result.group(i));
        }
        return strings;
    }
}
