package com.dorvatec.timer;

import com.dorvatec.Logger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer that only accepts AngelTimerTask instances and replaces its underlying timer
 * when scheduling on it fails.
 */
public class AngelTimer extends Timer{

    /**
     * Every call below goes to this delegate, not to the inherited Timer. The delegate is replaced
     * when a schedule call fails.
     */
    private Timer timer;
    private String name;
    private boolean isDaemon;
    private Logger logger = Logger.getLogger(AngelTimer.class);

    /**
     * Every schedule method calls this first. It throws UnsupportedTimerTaskException for any task
     * that is not an AngelTimerTask, including null.
     */
    public void verifyUseOfApprovedTimerTasks(TimerTask timerTask){
        if (! (timerTask instanceof AngelTimerTask) ) {
            throw new UnsupportedTimerTaskException("vendor.example only support use of AngelTimerTask");
        }
    }

    private AngelTimer(){
        this.timer = new Timer();
    }

    public AngelTimer(boolean isDaemon){
        this.isDaemon = isDaemon;
        this.timer = new Timer(isDaemon);
    }

    public AngelTimer(String name){
        this.name = name;
        this.timer = new Timer(name);
    }

    public AngelTimer(String name, boolean isDaemon){
        this.name = name;
        this.isDaemon = isDaemon;
        this.timer = new Timer(name, isDaemon);
    }

    /**
     * A new delegate with this timer's name (a default one if none was given) and daemon flag.
     */
    private Timer newDelegate() {
        return name == null ? new Timer(isDaemon) : new Timer(name, isDaemon);
    }

    public synchronized void schedule(TimerTask task, long delay) {
        verifyUseOfApprovedTimerTasks(task);
        try {
            timer.schedule(task,delay);
        }
        catch (Exception e){
            // On any exception the delegate is replaced by a new timer with the same name (a default
            // one if none was given) and daemon flag, and the call is retried once. A second failure
            // reaches the caller. Tasks already on the old timer stay there.
            logger.logError("Error while timer.schedule(task, delay) ", e);
            timer = newDelegate();
            timer.schedule(task,delay);
        }
    }

    public synchronized void schedule(TimerTask task, Date time) {
        verifyUseOfApprovedTimerTasks(task);
        try {
            timer.schedule(task,time);
        }
        catch (Exception e){
            // Same replace-and-retry as schedule(task, delay).
            logger.logError("Error while timer.schedule(task, time) ", e);
            timer = newDelegate();
            timer.schedule(task,time);
        }
    }

    public synchronized void schedule(TimerTask task, long delay, long period) {
        verifyUseOfApprovedTimerTasks(task);
        try {
            timer.schedule(task, delay, period);
        }
        catch (Exception e){
            // Same replace-and-retry as schedule(task, delay).
            logger.logError("Error while timer.schedule(task, delay, period) ", e);
            timer = newDelegate();
            timer.schedule(task, delay, period);
        }
    }

    public synchronized void schedule(TimerTask task, Date firstTime, long period) {
        verifyUseOfApprovedTimerTasks(task);
        try {
            timer.schedule(task, firstTime, period);
        }
        catch (Exception e){
            // Same replace-and-retry as schedule(task, delay).
            logger.logError("Error while timer.schedule(task, firstTime, period) ", e);
            timer = newDelegate();
            timer.schedule(task, firstTime, period);
        }
    }

    public synchronized void scheduleAtFixedRate(TimerTask task, long delay, long period) {
        verifyUseOfApprovedTimerTasks(task);
        try {
            timer.scheduleAtFixedRate(task, delay, period);
        }
        catch (Exception e){
            // Same replace-and-retry as schedule(task, delay).
            logger.logError("Error while timer.scheduleAtFixedRate(task, delay, period) ", e);
            timer = newDelegate();
            timer.scheduleAtFixedRate(task, delay, period);
        }
    }

    public synchronized void scheduleAtFixedRate(TimerTask task, Date firstTime, long period) {
        verifyUseOfApprovedTimerTasks(task);
        try {
            timer.scheduleAtFixedRate(task, firstTime, period);
        }
        catch (Exception e){
            // Same replace-and-retry as schedule(task, delay).
            logger.logError("Error while timer.scheduleAtFixedRate(task, firstTime, period) ", e);
            timer = newDelegate();
            timer.scheduleAtFixedRate(task, firstTime, period);
        }
    }

    /**
     * Of the delegates, only the current one is cancelled or purged. Cancel also ends the thread
     * of the inherited Timer, which nothing else uses.
     */
    public void cancel() {
        super.cancel();
        timer.cancel();
    }

    public int purge() {
        return timer.purge();
    }

    /**
     * Hash, equality and text all come from the delegate timer.
     */
    public int hashCode() {
        return timer.hashCode();
    }

    public boolean equals(Object obj) {
        return obj instanceof AngelTimer && timer.equals(((AngelTimer) obj).timer);
    }

    public String toString() {
        return timer.toString();
    }
}
