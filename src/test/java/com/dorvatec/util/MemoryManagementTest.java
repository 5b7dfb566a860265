/*
 * Checks that MemoryManagement reports a used-heap figure above zero and no larger than the total
 * heap. Its usage summary must reach the log4j logger only through the overload given true.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class MemoryManagementTest {

    @Test
    public void reportsUsedMemoryAndWritesItToTheLogOnlyWhenAsked() {
        StringWriter log = new StringWriter();
        org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(MemoryManagement.class);
        log4j.setLevel(Level.INFO);
        log4j.addAppender(new WriterAppender(new SimpleLayout(), log));

        MemoryManagement.runGC();
        long used = MemoryManagement.usedMemory();
        assertTrue(used > 0 && used <= Runtime.getRuntime().totalMemory());

        MemoryManagement.usedMemoryInKWithTotalAndPercentageUsed("console only");
        MemoryManagement.usedMemoryInKWithTotalAndPercentageUsed("heap", true);
        // matches needs the whole captured log to fit, so the one-argument call must have logged
        // nothing. The percentage may print in exponent form, such as 1.5E-4%.
        assertTrue(log.toString(), log.toString().matches(
                "INFO - heap:\\(total / used = %\\)\t\t\\d+ KB / \\d+ KB = \\d+\\.\\d+(E-?\\d+)?%\\s+"));
    }
}
