/*
 * Checks AngelTimer and AngelTimerFactory. Only AngelTimerTask instances are accepted. A throwing
 * task is logged at ERROR under its name while later tasks still run. The factory hands out one
 * timer per name, cancel leaves no timer thread alive, and a cancelled timer still runs newly
 * scheduled tasks while logging an error. A latch counted down by a task that completes lets tests
 * wait for a run, and root logger output goes to a StringWriter.
 */
package com.dorvatec.timer;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.io.StringWriter;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.Test;

public class AngelTimerTest {

    private final StringWriter log = new StringWriter();
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh latch that opens on the
     * first task to finish without throwing.
     */
    private final CountDownLatch ran = new CountDownLatch(1);

    /**
     * An inner class, so runTask can reach the test's latch; when a failure is given, runTask
     * throws it instead of counting down.
     */
    private class Task extends AngelTimerTask {
        private final RuntimeException failure;

        Task(String name, RuntimeException failure) {
            super(name);
            this.failure = failure;
        }

        protected void runTask() {
            if (failure != null)
                throw failure;
            ran.countDown();
        }
    }

    @Before
    public void captureLog() {
        // Removing all appenders first keeps output from earlier tests and other appenders out of
        // the captured text.
        org.apache.log4j.Logger.getRootLogger().removeAllAppenders();
        org.apache.log4j.Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), log));
    }

    @Test
    public void runsAngelTasksAndLogsTheirErrorsWithoutEndingTheTimer() throws Exception {
        AngelTimer timer = AngelTimerFactory.getInstance().getTimer("e1");
        timer.schedule(new Task("failing task", new IllegalStateException("boom")), 0);
        // The 50 ms delay puts this task after the failing one, so the latch opening shows the
        // timer survived the exception.
        timer.schedule(new Task("next task", null), 50);
        assertTrue(ran.await(10, SECONDS));
        // Passing the captured text as the message shows the whole log when the assertion fails.
        assertTrue(log.toString(), log.toString().startsWith("ERROR - failing task"));
        assertTrue(log.toString(), log.toString().contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void refusesAnyOtherTask() {
        AngelTimer timer = AngelTimerFactory.getInstance().getTimer();
        try {
            timer.schedule(new TimerTask() { public void run() {} }, 0);
            fail();
        } catch (UnsupportedTimerTaskException expected) {
        }
        try {
            // Even a null task is refused with the same exception.
            timer.scheduleAtFixedRate(null, 0, 10);
            fail();
        } catch (UnsupportedTimerTaskException expected) {
        }
    }

    @Test
    public void factoryKeepsOneTimerPerName() {
        AngelTimerFactory factory = AngelTimerFactory.getInstance();
        assertSame(factory.getTimer("a"), factory.getTimer("a"));
        // addTimer with a name already in use returns the existing timer rather than a second one.
        assertSame(factory.getTimer("a"), factory.addTimer("a", false));
        assertNotSame(factory.getTimer("a"), factory.getTimer("b"));
        assertEquals(factory.getTimer("a"), factory.getTimer("a"));
    }

    @Test
    public void cancelLeavesNoThreadOfTheTimerRunning() throws Exception {
        // Snapshot of live threads; afterwards only new threads named after the timer or with the
        // default Timer-n name are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        new AngelTimer("ends", false).cancel();
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!before.contains(thread) && thread.getName().matches("ends|Timer-\\d+")) {
                // join waits up to five seconds for the thread to stop after cancel before it is
                // judged still alive.
                thread.join(5000);
                assertFalse(thread.getName(), thread.isAlive());
            }
    }

    @Test
    public void replacesATimerThatCanNoLongerSchedule() throws Exception {
        AngelTimer timer = AngelTimerFactory.getInstance().getTimer("cancelled");
        timer.cancel();
        // Scheduling on the cancelled timer is expected to log the error below and still run the
        // task, which the latch confirms.
        timer.schedule(new Task("after cancel", null), 0);
        assertTrue(ran.await(10, SECONDS));
        assertTrue(log.toString(), log.toString().startsWith("ERROR - Error while timer.schedule(task, delay)"));

        // An unnamed timer takes the same path after cancel; here only that no exception escapes
        // is checked.
        AngelTimer unnamed = new AngelTimer(true);
        unnamed.cancel();
        unnamed.schedule(new Task("after cancel, no name", null), 0);
        unnamed.cancel();
    }
}
