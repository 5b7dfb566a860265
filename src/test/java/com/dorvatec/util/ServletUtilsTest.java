/*
 * Drives ServletUtils, OEMUtils and HtmlUtils with mock requests, sessions, responses and a
 * servlet context. The first test feeds one request through parameter parsing, forwarded-address
 * lookup, session merging, message and error attributes, and a redirect. The second checks
 * generated option menus, year and month lists, HTML escaping and the 500 error page.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

/** Jobs C1 (ServletUtils, OEMUtils) and C2 (HtmlUtils) with Spring's servlet test doubles. */
public class ServletUtilsTest {

    @Test
    public void servletHelpersReadRequestsAndWriteMessages() throws Exception {
        MockHttpServletRequest req = new MockHttpServletRequest("GET", "/app/page");
        req.addParameter("name", " Ann ");
        req.addParameter("multi", "a", "b");
        req.addParameter("ADC_TOKEN", "t");
        req.addParameter("pageTitle", "Home");
        req.addHeader("X-FORWARDED-FOR", "10.0.0.1, 10.0.0.2");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("user", "bob");
        req.setSession(session);

        // Values are trimmed, so " Ann " reads as Ann. multi keeps both values with b last, and
        // the ADC_TOKEN parameter is left out of the table.
        Hashtable<String, String[]> params = ServletUtils.getParameters(req);
        assertEquals("Ann", ServletUtils.getSingleValue(params, "name"));
        assertEquals("b", ServletUtils.getSingleLastValue(params, "multi"));
        assertFalse(params.containsKey("ADC_TOKEN"));
        // Query strings split on & and =, and a name with no = maps to an empty string.
        assertEquals("1", ServletUtils.getParameters("a=1&b=2").get("a"));
        assertEquals("", ServletUtils.getParameters("flag&b=2").get("flag"));
        assertEquals("10.0.0.2", ServletUtils.getXforwardedAddr(req));
        assertEquals("bob", ServletUtils.getAttributesAsString(session).get("user"));
        // The merged map holds request parameters, with multi giving b, alongside session
        // attributes such as user.
        assertEquals("b", ServletUtils.getRequestParamAndSessionMap(req).get("multi"));
        assertEquals("bob", ServletUtils.getRequestParamAndSessionMap(req).get("user"));
        // The page title comes from the pageTitle request parameter.
        assertEquals("Home", OEMUtils.getPageTitle(req));
        assertEquals("/help/index.html", OEMUtils.getHelpURL(req));

        // messages and colours come from the shipped bundle and settings
        ServletUtils.setMessage(req, "saved");
        assertEquals("green", req.getAttribute("messageColor"));
        assertFalse(ServletUtils.hasError(req));
        ServletUtils.setError(req, "failed");
        // setError replaces the saved message with failed behind the "Message: " prefix and
        // switches the colour to red, which hasError then reports.
        assertEquals("Message: failed", req.getAttribute("message"));
        assertEquals("red", req.getAttribute("messageColor"));
        assertTrue(ServletUtils.hasError(req));
        assertEquals("red", ServletUtils.getAttributes(req).get("messageColor"));

        MockServletContext ctx = new MockServletContext();
        ctx.addInitParameter("webAppHost", "http://web.example");
        MockHttpServletResponse resp = new MockHttpServletResponse();
        // The redirect target is the webAppHost init parameter with the path appended.
        ServletUtils.sendRedirect(ctx, resp, "/next");
        assertEquals("http://web.example/next", resp.getRedirectedUrl());
    }

    @Test
    public void htmlHelpersBuildMenusListsAndErrorPages() throws Exception {
        // The first label, Select one, gets an empty value, and the option whose value equals y is
        // marked selected.
        String menu = HtmlUtils.createOptionMenuHTML(new String[] {"Select one", "x", "y"}, "m", "y");
        assertTrue(menu, menu.contains("<option value=\"\">Select one</option>"));
        assertTrue(menu, menu.contains("<option value=\"y\" selected>y</option>"));
        String states = HtmlUtils.createStatesOptionMenuHTML("st", "NY");
        assertTrue(states.contains("<option value=\"NY\" selected>New York</option>"));
        // Splitting on <option gives one more piece than there are options, so 51 pieces mean 50
        // states.
        assertEquals(50, states.split("<option").length - 1);
        String countries = HtmlUtils.createLoadmailCountriesOptionMenuHTML("c", "Canada");
        assertTrue(countries.contains("<option value=\"Canada\" selected>Canada</option>"));

        // Starting from 2000 with 2 more years and both flags true, the array is a blank first
        // entry, then 2002 down to 2000.
        assertArrayEquals(new String[] {"", "2002", "2001", "2000"}, HtmlUtils.generateYears(2000, 2, true, true));
        assertEquals(12, HtmlUtils.generateMonthNumbers().length);
        String month = Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
        // Compared with the current month as a long US English name.
        assertEquals(month, HtmlUtils.getCurrentMonthName());
        // Less-than, greater-than, single quote and ampersand are each replaced by an entity.
        assertEquals("&lt;a href=&#39;x&#39;&gt;&amp;", HtmlUtils.encode("<a href='x'>&"));

        MockHttpServletResponse resp = new MockHttpServletResponse();
        HtmlUtils.printError(resp, "oops <b>", new IllegalStateException("<bad>"));
        assertEquals(500, resp.getStatus());
        assertTrue(resp.getErrorMessage(), resp.getErrorMessage().startsWith("<hr/><p>\noops <b>"));
        // The exception's own message appears with its markup escaped.
        assertTrue(resp.getErrorMessage().contains("Message: &lt;bad&gt;"));
    }
}
