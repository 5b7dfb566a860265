/*
 * Measures JVM heap use and asks the runtime to collect garbage. runGC makes four rounds; each
 * round runs finalization, gc and a yield, then repeats while the latest reading of used memory is
 * lower than the one before, for at most five passes. Used memory is total heap minus free heap.
 * The reporting methods print it in bytes, or in KB against the current total.
 */
package com.dorvatec.util;

import com.dorvatec.Logger;

import java.io.Serializable;

public abstract class MemoryManagement implements Serializable {

    private static final Runtime runtime = Runtime.getRuntime();

    public static void runGC() {
        for (int r = 0; r < 4; ++r) {
            _runGC();
        }
    }

    private static void _runGC() {
        long usedMem1 = usedMemory();
        // Starts usedMem2 above usedMem1 so that the loop test passes on the first pass.
        long usedMem2 = usedMem1 + 10;
        for (int i = 0; usedMem1 < usedMem2 && i < 5; ++i) {
            runtime.runFinalization();
            runtime.gc();
            Thread.yield();
            usedMem2 = usedMem1;
            usedMem1 = usedMemory();
        }
    }

    public static long usedMemory() {
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static void showUsedMemory(String msg) {
        System.out.println(msg + ":\t\t" + usedMemory());
    }

    public static void usedMemoryInKWithTotalAndPercentageUsed(String msg) {
        usedMemoryInKWithTotalAndPercentageUsed(msg, false);
    }

    public static void usedMemoryInKWithTotalAndPercentageUsed(String msg, boolean writeToFile) {
        long totalInKB = runtime.totalMemory() / 1024;
        long usedInKB = usedMemory() / 1024;
        // KB values are already truncated by integer division; float division then gives, for
        // example, 300 KB of 1200 KB as 25.0.
        float percentage = ((float) usedInKB / totalInKB) * 100;
        System.out.println(msg + ":(total / used = %)\t\t" + totalInKB + " KB / " + usedInKB + " KB = " + percentage + "%");
        if (writeToFile) {
            Logger.getLogger(MemoryManagement.class.getName())
                    .logInfo(msg + ":(total / used = %)\t\t" + totalInKB + " KB / " + usedInKB + " KB = " + percentage + "%" + "\n");
        }
    }
}
