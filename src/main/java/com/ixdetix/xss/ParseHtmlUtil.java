package com.ixdetix.xss;

import com.dorvatec.util.HtmlUtils;

/**
 * Entity-encodes text so it can be written into an html page.
 */
public class ParseHtmlUtil {

    public String filter(String input) {
        return HtmlUtils.encode(input);
    }
}
