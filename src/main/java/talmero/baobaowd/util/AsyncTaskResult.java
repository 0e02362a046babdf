/*
 * Pairs an AsyncTask with the values it passes back, so one handler message can carry both.
 */
package talmero.baobaowd.util;

final class AsyncTaskResult<Data> {
    final Data[] data;
    final AsyncTask task;

    AsyncTaskResult(AsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
