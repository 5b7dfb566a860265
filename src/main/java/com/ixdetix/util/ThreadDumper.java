/*
 * Captures JVM thread stack traces in two ways: the constructor snapshots all threads into a map
 * sorted by name and then id, and startRunningTask schedules a timer task that periodically writes
 * a fresh dump of every thread to a file under the log root. The timer is looked up by this
 * class's name in AngelTimerFactory both when scheduling and when the task cancels itself. Both
 * the scheduler and each task run read the ThreadDumperTimer.enable property, and a run that finds
 * it false cancels the timer instead of dumping.
 */
package com.ixdetix.util;

import com.dorvatec.Config;
import com.dorvatec.MessageLocator;
import com.dorvatec.timer.AngelTimer;
import com.dorvatec.timer.AngelTimerFactory;
import com.dorvatec.timer.AngelTimerTask;
import com.dorvatec.util.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class ThreadDumper implements Serializable{

    /**
     * Sorted by THREAD_COMP rather than hash order, so getThreads lists threads by name; filled
     * once in the constructor and not refreshed afterwards.
     */
    private Map<Thread,StackTraceElement[]> traces = new TreeMap<Thread,StackTraceElement[]>(THREAD_COMP);

    public ThreadDumper() {
        traces.putAll( Thread.getAllStackTraces() );
    }

    /**
     * Static, so it is initialized before any instance's traces field uses it. Orders by name,
     * then by id to break ties: two threads named worker with ids 12 and 7 sort as 7 then 12, and
     * both stay in the map because their ids differ.
     */
    private static final Comparator<Thread> THREAD_COMP = new Comparator<Thread>() {
        public int compare(Thread o1, Thread o2){
            int result = o1.getName().compareTo(o2.getName());
            if (result == 0) {
                Long id1 = o1.getId();
                Long id2 = o2.getId();
                return id1.compareTo(id2);
            }
            return result;
        }
    };

    public Collection<Thread> getThreads() {
        // Returns the TreeMap's live key set view, not a copy.
        return traces.keySet();
    }

    public Map<Thread,StackTraceElement[]> getTraces(){
        // Returns the internal map itself, so callers see and can change the snapshot.
        return traces;
    }


    /**
     * Inner rather than static, so each task holds a reference to the ThreadDumper that created
     * it.
     */
    private class ThreadDumperTimerTask extends AngelTimerTask{

        public ThreadDumperTimerTask(String timerTaskName){
            super(timerTaskName);
        }

        /**
         * Gets a print stream to write to a dump file under the log root.
         * Falls back to System.out if the file cannot be created.
         * @return PrintStream for printing out the dump to.
         */
        private PrintStream getPrintStream() {
            try{
                String logRoot =  Config.getProperty("log.root");
                // The name joins the class name and the current time in milliseconds, such as
                // com.ixdetix.util.ThreadDumper-<millis>.dump, so runs at different milliseconds
                // write distinct files.
                String fileName = ThreadDumper.class.getName() + "-"+ System.currentTimeMillis() + ".dump";
                FileOutputStream fos = FileUtils.createFileOutputStream(logRoot + File.separator + fileName);
                return new PrintStream(fos);
            }  catch (IOException e){
               e.printStackTrace();
               return System.out;
            }
        }

        /**
         * Writes the stack traces of all threads, or cancels the timer if dumping is disabled.
         */
        @Override
        public void runTask(){
            // Defaults to true, as in startRunningTask, so with the property unset every run dumps.
            boolean shouldWeRunIt = Config.getBoolean("ThreadDumperTimer.enable", true);
            if(!shouldWeRunIt){
                // Cancels the timer that startRunningTask registered under the class name, so no
                // later runs are made.
                AngelTimerFactory angelTimerFactory = AngelTimerFactory.getInstance();
                AngelTimer threadDumperTimer = angelTimerFactory.getTimer(ThreadDumper.class.getName());
                threadDumperTimer.cancel();

                return;
            }
            System.out.println(MessageLocator.getMessage("com.ixdetix.util.ThreadDumper.runningThreadump"));
            PrintStream ps = getPrintStream();
            // Takes a fresh capture on every run rather than using the snapshot in traces, and
            // prints it in that map's own iteration order.
            Map<Thread,StackTraceElement[]> st = Thread.getAllStackTraces();
            for ( Map.Entry<Thread,StackTraceElement[]> stackTraceEntry : st.entrySet() ) {
                StackTraceElement[] stackTraceElements = stackTraceEntry.getValue();
                Thread thread = stackTraceEntry.getKey();

                // The header resembles a JVM thread dump line, e.g. "main"  prio=5 tid=1 RUNNABLE,
                // with an empty field where a thread is not a daemon.
                ps.println("\"" + thread.getName() + "\"" + " " + (thread.isDaemon()?"daemon":"") + " prio=" + thread.getPriority() + " tid=" + thread.getId() + " " + thread.getState());
                for(StackTraceElement line : stackTraceElements) {
                    ps.println("\t" + line.toString());
                }

                ps.println();
            }
            ps.flush();
            // never close the console stream used as fallback
            if (ps != System.out) {
                ps.close();
            }
        }
    } // end inner class


    public void startRunningTask(){
        long runThisOftenInMillis = Config.getLong("ThreadDumperTimer.run.every.inMinutes", 15) * 60 * 1000; // defaults to 15 minutes
        boolean shouldWeRunIt = Config.getBoolean("ThreadDumperTimer.enable", true);
        // We only run it if it's enabled.
        if(shouldWeRunIt){
            AngelTimerFactory angelTimerFactory = AngelTimerFactory.getInstance();
            AngelTimer threadDumperTimer = angelTimerFactory.getTimer(ThreadDumper.class.getName());
            AngelTimerTask threadDumperTask = new ThreadDumperTimerTask(ThreadDumper.class.getName()) ;
            // The first dump runs with zero delay, then at a fixed rate; with the default of 15
            // minutes the period is 15 * 60 * 1000 = 900000 ms.
            threadDumperTimer.scheduleAtFixedRate(threadDumperTask, 0, runThisOftenInMillis);
        }
    }

    public static void main(String[] args){
        // The constructor's snapshot is taken, but only the scheduled task's dumps produce output
        // here.
        ThreadDumper threadDumper = new ThreadDumper();
        threadDumper.startRunningTask();
    }
}
