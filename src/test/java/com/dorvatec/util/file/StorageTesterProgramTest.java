/*
 * Runs StorageTester's test2 mode end to end with tiny settings so it finishes quickly. It then
 * checks the three CSV reports and that the worker threads end. Settings travel through Config
 * properties, so they must all be set before main runs.
 */
package com.dorvatec.util.file;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dorvatec.Config;

public class StorageTesterProgramTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void test2WritesTheThreeReportsAndEnds() throws Exception {
        File reports = tmp.newFolder("reports");
        Config.setProperty("StorageTester.SourceLocationForCreatingFiles", tmp.newFolder("files").getPath());
        Config.setProperty("StorageTester.ReportsFolder", reports.getPath());
        // One run over two files with no sleep keeps the test short; each name gets the
        // StorageTester. prefix in the loop below.
        String[][] small = { { "FilesToCreateUpperBound", "2" }, { "FilesToCreateIncrement", "2" }, { "NumberOfTimesToRun", "1" },
                { "NumberOfFilesToRead", "2" }, { "AdditonalReadRunnables", "2" }, { "AdditonalWriteRunnables", "2" },
                { "SleepDurationInMillis", "0" } };
        for (String[] setting : small) {
            Config.setProperty("StorageTester." + setting[0], setting[1]);
        }
        StorageTester.main(new String[] { "test2" });

        // Each pair is a report file and its exact header line, spacing included.
        String[][] titles = { { "WriteStats.csv", "# of files/folder,time per file (ms),min time (ms),max time (ms)" },
                { "ReadStats.csv", "# of files/folder ,reading speed (kb/ms),min time (ms),max time (ms)" },
                { "MixedStats.csv", "# of files/folder,total time taken (ms),min time (ms),max time (ms)" } };
        for (String[] title : titles) {
            List<String> lines = Files.readAllLines(new File(reports, title[0]).toPath());
            assertEquals(title[0], 2, lines.size());
            assertEquals(title[1], lines.get(0));
            // Each report holds the header and one data row that begins with 0 and has three
            // numeric fields, with Infinity or NaN allowed.
            assertTrue(lines.get(1), lines.get(1).matches("0(,[-0-9.E]+|,Infinity|,NaN){3}"));
        }
        // The pools are shut down, so their threads end and let the JVM exit.
        long deadline = System.currentTimeMillis() + 20000;
        // Threads from the default Executors thread factory are named pool-N-thread-M and are
        // non-daemon; the loop polls every 50 ms and fails after 20 s.
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("pool-") && !t.isDaemon())) {
            assertTrue("pool threads still running", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }
}
