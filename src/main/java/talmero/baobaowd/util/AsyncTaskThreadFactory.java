/*
 * Creates threads named "AsyncTask #1", "AsyncTask #2" and so on, and the atomic counter keeps the
 * numbers distinct when several threads are created at once.
 */
package talmero.baobaowd.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AsyncTask #" + this.threadNumber.getAndIncrement());
        // Priority 4 is one step below Thread.NORM_PRIORITY (5).
        thread.setPriority(4);
        return thread;
    }
}
