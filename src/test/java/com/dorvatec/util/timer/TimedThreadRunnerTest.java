/*
 * Checks that TimedThreadRunner.runTask interrupts a task that runs past its limit and returns
 * promptly when the task ends first.
 */
package com.dorvatec.util.timer;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class TimedThreadRunnerTest {

    @Test
    public void interruptsATaskThatOutlivesItsLimit() throws Exception {
        // The latch counts down only if the sleeping task is interrupted, so a successful await
        // proves the interruption happened within ten seconds.
        CountDownLatch interrupted = new CountDownLatch(1);
        new TimedThreadRunner().runTask(() -> {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        }, 200);
        assertTrue(interrupted.await(10, SECONDS));
    }

    /**
     * The JUnit timeout is far below the large limit passed to runTask, so the test fails if
     * runTask waits out the limit after the task has finished.
     */
    @Test(timeout = 20000)
    public void returnsAsSoonAsTheTaskEnds() {
        new TimedThreadRunner().runTask(() -> {}, 600000);
    }
}
