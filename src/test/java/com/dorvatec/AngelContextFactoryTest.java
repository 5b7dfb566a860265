/*
 * Checks the order in which Config looks a key up under prefixes: the OEM name from the current
 * AngelContext, then env.name, then the web-app name held in the thread's ThreadLocalMap, then the
 * bare key. It also checks that distinct Meta tags keep their thread values apart. The After
 * method clears the thread's map so one test's values do not reach the next.
 */
package com.dorvatec;

import static org.junit.Assert.assertEquals;

import com.dorvatec.util.AngelContext;
import com.dorvatec.util.ThreadLocalMap;

import org.junit.After;
import org.junit.Test;

public class AngelContextFactoryTest {

    @After
    public void clearThread() {
        ThreadLocalMap.remove();
    }

    @Test
    public void prefixesTriedInTheOrderOemEnvironmentWebAppThenPlainKey() {
        Config.setProperty("acme.defaultMessageColor", "blue");
        Config.setProperty("qa.defaultMessageColor", "orange");
        Config.setProperty("shop.defaultMessageColor", "purple");
        Config.setProperty("shop.defaultErrorColor", "black");

        ThreadLocalMap.set(Meta.WEB_APP_NAME_TAG(), "shop");
        // Only the web-app prefix applies here; setting env.name to qa then wins over shop.
        assertEquals("purple", Config.getProperty("defaultMessageColor"));
        Config.setProperty("env.name", "qa");
        assertEquals("orange", Config.getProperty("defaultMessageColor"));
        AngelContextFactory.setCurrentContext((AngelContext) () -> "acme");
        assertEquals("acme", AngelContextFactory.getCurrentContext().getOemName());
        assertEquals("blue", Meta.DEFAULT_MESSAGE_COLOR());
        // a key missing under the OEM and environment prefixes falls through to the next one
        assertEquals("black", Config.getProperty("defaultErrorColor"));

        // Clearing the thread's map drops both the web-app name and the OEM context, so the qa
        // environment decides. An empty env.name then leaves the bare key's configured value,
        // green.
        ThreadLocalMap.remove();
        assertEquals("orange", Config.getProperty("defaultMessageColor"));
        Config.setProperty("env.name", "");
        assertEquals("green", Config.getProperty("defaultMessageColor"));
    }

    @Test
    public void tagsForDifferentValuesKeepThemApart() {
        ThreadLocalMap.set(Meta.CTI_SWITCH_LOCATION(), "east");
        ThreadLocalMap.set(Meta.CTI_SUBSCRIBER_ID(), "s1");
        ThreadLocalMap.set(Meta.VOICEPAGE_TRANSFER_POINT_MULTIPLE_TAG(), "page 2");
        ThreadLocalMap.set(Meta.AGENT_TRANSFER_POINT_MULTIPLE_TAG(), "agent 7");
        ThreadLocalMap.set(Meta.VS_DISPLAY_SYSTEM_VARS(), "true");
        ThreadLocalMap.set(Meta.VS_SUBMIT_NAME_KEY(), "search");
        assertEquals("east", ThreadLocalMap.get(Meta.CTI_SWITCH_LOCATION()));
        assertEquals("page 2", ThreadLocalMap.get(Meta.VOICEPAGE_TRANSFER_POINT_MULTIPLE_TAG()));
        assertEquals("true", ThreadLocalMap.get(Meta.VS_DISPLAY_SYSTEM_VARS()));
    }
}
