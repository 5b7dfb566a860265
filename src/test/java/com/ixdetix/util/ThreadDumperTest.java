/*
 * Checks that startRunningTask() puts a dump on the timer named after ThreadDumper, writing one
 * file under log.root whose name starts with the class name and which lists the calling thread and
 * the dumper's daemon thread. With ThreadDumperTimer.enable set to false, a second start must
 * write nothing. Both checks wait on a marker task on the same timer instead of sleeping.
 */
package com.ixdetix.util;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dorvatec.Config;
import com.dorvatec.timer.AngelTimerFactory;
import com.dorvatec.timer.AngelTimerTask;

public class ThreadDumperTest {

    @Rule
    public TemporaryFolder logRoot = new TemporaryFolder();

    /** Waits until the dumper's timer has run everything scheduled before this call. */
    private File[] dumpsOnceTheTimerIsIdle() throws InterruptedException {
        CountDownLatch idle = new CountDownLatch(1);
        // The marker goes on the same named timer, 100 ms out, and only counts the latch down.
        AngelTimerFactory.getInstance().getTimer(ThreadDumper.class.getName()).schedule(new AngelTimerTask("marker") {
            protected void runTask() {
                idle.countDown();
            }
        }, 100);
        // If the marker has not run within 20 seconds, the check fails instead of hanging.
        assertTrue(idle.await(20, SECONDS));
        return logRoot.getRoot().listFiles();
    }

    @Test
    public void startRunningTaskWritesADumpUnderLogRootUnlessDisabled() throws Exception {
        Config.setProperty("log.root", logRoot.getRoot().getPath());
        new ThreadDumper().startRunningTask();
        File[] dumps = dumpsOnceTheTimerIsIdle();
        assertEquals(1, dumps.length);
        assertTrue(dumps[0].getName().startsWith("com.ixdetix.util.ThreadDumper-"));
        List<String> lines = Files.readAllLines(dumps[0].toPath());
        // The calling thread shows up as a line that starts with its quoted name.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("\"" + Thread.currentThread().getName() + "\" ")));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("\"com.ixdetix.util.ThreadDumper\" daemon prio=")));

        // The first dump is deleted so the count after disabling starts from zero.
        dumps[0].delete();
        // The switch is set before the second start, and the test expects that start to write no
        // file.
        Config.setProperty("ThreadDumperTimer.enable", "false");
        new ThreadDumper().startRunningTask();
        assertEquals(0, dumpsOnceTheTimerIsIdle().length);
    }
}
