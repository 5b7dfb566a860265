/*
 * Keeps named AngelTimer instances in one static factory instance. The factory registers a daemon
 * timer under the default key when it is built. getTimer and addTimer return the timer already
 * stored for a name, or create and store one, so each name maps to a single timer.
 */
package com.dorvatec.timer;

import java.util.Hashtable;
import java.util.Map;

public class AngelTimerFactory {
    private static AngelTimerFactory ourInstance = new AngelTimerFactory();

    private final String DEFAULT_TIMER_KEY = "defaultAngelTimer";

    private Map<String,AngelTimer> timers = new Hashtable<String,AngelTimer>();

    synchronized public static AngelTimerFactory getInstance() {
        if (AngelTimerFactory.ourInstance == null){
            AngelTimerFactory.ourInstance = new AngelTimerFactory();
        }
        return ourInstance;
    }

    private AngelTimerFactory() {
        AngelTimer defaultAngelTimer = new AngelTimer(DEFAULT_TIMER_KEY, true);
        timers.put(DEFAULT_TIMER_KEY, defaultAngelTimer);
    }

    synchronized public AngelTimer getTimer(){
        return getTimer(DEFAULT_TIMER_KEY);
    }

    /**
     * An unknown name gets a new daemon timer, and a null name fails because Hashtable rejects
     * null keys.
     */
    synchronized public AngelTimer getTimer(String timerName){
        AngelTimer angelTimer = timers.get(timerName);
        if (angelTimer == null){
            angelTimer = addTimer(timerName, true);
        }
        return angelTimer;
    }

    /**
     * isDaemon only counts the first time a name is added; a known name returns its existing timer
     * whatever flag is passed.
     */
    synchronized public AngelTimer addTimer(String timerName, boolean isDaemon){
        if (timers.containsKey(timerName)){
            return getTimer(timerName);
        }
        AngelTimer anotherAngelTimer = new AngelTimer(timerName, isDaemon);
        timers.put(timerName, anotherAngelTimer);
        return timers.get(timerName);
    }
}
