/*
 * Callable base that holds the parameter array read when a task's background work runs.
 */
package talmero.baobaowd.util;

import java.util.concurrent.Callable;

abstract class TaskWorker<Params, Result> implements Callable<Result> {
    Params[] params;

    private TaskWorker() {
    }

    TaskWorker(byte unused) {
        this();
    }
}
