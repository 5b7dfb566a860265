/*
 * Registers a listener with the shared FileChangeMonitor and drives it by rewriting a temporary
 * file with distinct modified times. Listener calls go into a blocking queue, so the test can wait
 * up to ten seconds for each notification. It then sleeps to confirm that no extra calls arrive
 * and that removal stops them. A second test expects registering a nonexistent path to throw
 * FileNotFoundException.
 */
package com.dorvatec.util.file;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChangeMonitorTest {

    private static final long BASE = 1500000000000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Rewrites the file and moves its modified time on by whole seconds, whatever the file system's clock granularity. */
    private static void modify(File file, int step) throws Exception {
        Files.write(file.toPath(), ("version " + step).getBytes());
        assertTrue(file.setLastModified(BASE + step * 10000L));
    }

    @Test
    public void callsTheListenerOncePerChangeUntilRemoved() throws Exception {
        File file = tmp.newFile("watched.txt");
        modify(file, 0);
        BlockingQueue<String> calls = new LinkedBlockingQueue<String>();
        FileChangeListener listener = calls::add;
        // getInstance hands every test the same monitor, which is why this test removes its
        // listener before it ends.
        FileChangeMonitor monitor = FileChangeMonitor.getInstance();
        monitor.addListener(listener, file.getPath(), 20);

        modify(file, 1);
        assertEquals(file.getPath(), calls.poll(10, SECONDS));
        modify(file, 2);
        assertEquals(file.getPath(), calls.poll(10, SECONDS));
        // The 300 ms pause confirms that each change produced one call, not repeated ones.
        Thread.sleep(300);
        assertTrue(calls.isEmpty());

        monitor.removeListnener(listener, file.getPath());
        // The pause after removal and the clear() discard any call already in flight, so only a
        // call caused by step 3 could fail the final check.
        Thread.sleep(100);
        calls.clear();
        modify(file, 3);
        Thread.sleep(300);
        assertTrue(calls.isEmpty());
    }

    @Test(expected = FileNotFoundException.class)
    public void refusesAMissingFile() throws Exception {
        FileChangeMonitor.getInstance().addListener(name -> {}, new File(tmp.getRoot(), "missing").getPath(), 20);
    }
}
