/*
 * Runs an AsyncTask's background work: it marks the task as invoked, drops to background priority,
 * and hands the doInBackground result to postResult.
 */
package talmero.baobaowd.util;

final class TaskCallable extends TaskWorker {
    final AsyncTask task;

    TaskCallable(AsyncTask task) {
        super((byte)0);
        this.task = task;
    }

    public final Object call() throws Exception {
        this.task.mTaskInvoked.set(true);
        // 10 is Process.THREAD_PRIORITY_BACKGROUND.
        android.os.Process.setThreadPriority(10);
        return this.task.postResult(this.task.doInBackground(this.params));
    }
}
