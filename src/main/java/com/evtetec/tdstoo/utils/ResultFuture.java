package com.evtetec.tdstoo.utils;

import java.util.concurrent.CountDownLatch;

/**
 * This class allows one thread to set a value once,
 * and other threads to wait until it is set and then read it.
 */
public class ResultFuture<T> {

    /**
     * Volatile, and written before countDown, so a reader released by await sees the value.
     */
    private volatile T result = null;
    private final CountDownLatch latch = new CountDownLatch(1);

    // this is how you get the value that is set.
    public T get() throws InterruptedException {
        // Blocks until set is called. Returns null if null was set.
        latch.await();
        return result;
    }

    // this is how you set the thread's value.
    public void set(T result) {
        this.result = result;
        // A later set replaces the value for subsequent readers; the latch stays open.
        latch.countDown(); // release!
    }
}
