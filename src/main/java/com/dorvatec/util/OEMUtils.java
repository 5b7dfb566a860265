/*
 * Reads page layout values straight from request parameters; each getter returns the raw value, or
 * null when the parameter is absent.
 */
package com.dorvatec.util;

import javax.servlet.http.HttpServletRequest;

public class OEMUtils {

    public static String getPageTitle(HttpServletRequest req) {
        return req.getParameter("pageTitle");
    }

    public static String getGlobalNav(HttpServletRequest req) {
        return req.getParameter("globalNav");
    }

    public static String getTopNav(HttpServletRequest req) {
        return req.getParameter("topNav");
    }

    public static String getMetaDescription(HttpServletRequest req) {
        return req.getParameter("metaDescription");
    }

    public static String getMetaKeywords(HttpServletRequest req) {
        return req.getParameter("metaKeywords");
    }

    public static String getHelpURL(HttpServletRequest req) {
        String url = req.getParameter("helpURL");
        // When StringUtils.isBlank accepts the parameter, the fixed default help path is returned
        // instead.
        if (StringUtils.isBlank(url)) {
            url = "/help/index.html";
        }
        return url;
    }
}
