/*
 * Wraps a command for SerialExecutor and, in a finally block, starts the next queued command even
 * if this one throws.
 */
package talmero.baobaowd.util;

final class SerialRunnable implements Runnable {
    final SerialExecutor executor;
    private final Runnable command;

    SerialRunnable(SerialExecutor executor, Runnable command) {
        this.executor = executor;
        this.command = command;
    }

    public final void run() {
        try {
            this.command.run();
        } finally {
            this.executor.scheduleNext();
        }

    }
}
