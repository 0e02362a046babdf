/*
 * Runs submitted commands one at a time, in the order they were submitted, on
 * AsyncTask.THREAD_POOL_EXECUTOR. Each command is wrapped in a SerialRunnable whose completion
 * calls scheduleNext, so the next queued command starts only after the current one ends.
 */
package talmero.baobaowd.util;

import android.annotation.TargetApi;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

@TargetApi(11)
final class SerialExecutor implements Executor {
    final ArrayDeque tasks;
    Runnable active;

    private SerialExecutor() {
        this.tasks = new ArrayDeque();
    }

    protected final synchronized void scheduleNext() {
        this.active = (Runnable)this.tasks.poll();
        if(this.active != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(this.active);
        }

    }

    public final synchronized void execute(Runnable command) {
        this.tasks.offer(new SerialRunnable(this, command));
        // A command starts at once only when none is running; otherwise it waits in the queue.
        if(this.active == null) {
            this.scheduleNext();
        }

    }

    SerialExecutor(byte unused) {
        this();
    }
}
