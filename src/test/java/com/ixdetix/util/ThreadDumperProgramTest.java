/*
 * Runs ThreadDumper.main with log.root set to a temporary folder and waits up to 20 seconds for a
 * file there whose text contains the dumper's own thread, named after the class and marked daemon.
 */
package com.ixdetix.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dorvatec.Config;

public class ThreadDumperProgramTest {

    @Rule
    public TemporaryFolder logRoot = new TemporaryFolder();

    @Test
    public void mainStartsTheDumperThatWritesUnderLogRoot() throws Exception {
        Config.setProperty("log.root", logRoot.getRoot().getPath());
        ThreadDumper.main(new String[0]);
        long deadline = System.currentTimeMillis() + 20000;
        File[] dumps;
        // Loops until a file exists and the first file holds that line, checking every 50 ms and
        // failing once the deadline passes.
        while ((dumps = logRoot.getRoot().listFiles()).length == 0
                || !Files.readString(dumps[0].toPath()).contains("\"com.ixdetix.util.ThreadDumper\" daemon prio=")) {
            assertTrue("no dump written", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }
}
