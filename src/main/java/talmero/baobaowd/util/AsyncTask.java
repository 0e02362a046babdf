/*
 * Runs doInBackground through a FutureTask that wraps a TaskCallable, and sends results and
 * progress to one shared InternalHandler as messages. A task may be executed only once. When the
 * future ends, done posts the result unless mTaskInvoked is already set, and finish chooses
 * onCancelled or onPostExecute from the cancelled flag.
 */
package talmero.baobaowd.util;

import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * android.os.AsyncTask 的拷贝：任务默认在 SERIAL_EXECUTOR 上逐个执行，结果经 InternalHandler 回到主线程
 */
public abstract class AsyncTask<Params, Progress, Result> {

	/**
	 * Holds up to 10 waiting tasks. With 5 core threads, the pool only grows toward 128 once this
	 * queue is full.
	 */
	private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(10);

	/**
	 * Idle threads above the 5 core threads exit after 1 second.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
			sPoolWorkQueue, new AsyncTaskThreadFactory());

	public static final Executor SERIAL_EXECUTOR = new SerialExecutor((byte) 0);

	private static final int MESSAGE_POST_RESULT = 1;
	private static final int MESSAGE_POST_PROGRESS = 2;

	private static InternalHandler sHandler;

	private final TaskCallable mWorker;
	private final FutureTask<Result> mFuture;

	private volatile boolean mRunning = false;
	private final AtomicBoolean mCancelled = new AtomicBoolean();
	final AtomicBoolean mTaskInvoked = new AtomicBoolean();

	@SuppressWarnings("unchecked")
	public AsyncTask() {
		mWorker = new TaskCallable(this);
		// done runs on the executor thread once the future completes, fails or is cancelled.
		mFuture = new FutureTask<Result>(mWorker) {
			@Override
			protected void done() {
				try {
					// get() does not block here, because the future has already finished.
					postResultIfNotInvoked(get());
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					// An exception from doInBackground is rethrown on the worker thread instead of
					// reaching a callback.
					throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
				} catch (CancellationException e) {
					// A task cancelled before it ran still posts null, so finish is reached and
					// onCancelled runs.
					postResultIfNotInvoked(null);
				}
			}
		};
	}

	private static synchronized InternalHandler getHandler() {
		if (sHandler == null) {
			sHandler = new InternalHandler((byte) 0);
		}
		return sHandler;
	}

	private void postResultIfNotInvoked(Result result) {
		// Prevents a second post when the result has already been posted.
		if (!mTaskInvoked.get()) {
			postResult(result);
		}
	}

	@SuppressWarnings("unchecked")
	Result postResult(Result result) {
		Message message = getHandler().obtainMessage(MESSAGE_POST_RESULT, new AsyncTaskResult<Result>(this, result));
		message.sendToTarget();
		return result;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onCancelled() {
	}

	public final boolean isCancelled() {
		return mCancelled.get();
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		// The flag is set before the future is cancelled, so finish already sees it and chooses
		// onCancelled.
		mCancelled.set(true);
		return mFuture.cancel(mayInterruptIfRunning);
	}

	@SuppressWarnings("unchecked")
	public final AsyncTask<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(SERIAL_EXECUTOR, params);
	}

	@SuppressWarnings("unchecked")
	public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		// mRunning is never reset, so a second execute throws even after the first run has
		// finished.
		if (mRunning) {
			throw new IllegalStateException("Cannot execute task: the task can be executed only once");
		}
		mRunning = true;
		// Runs synchronously on the calling thread before the task is queued.
		onPreExecute();
		// Params are stored before submission so the worker sees them when it starts.
		mWorker.params = params;
		exec.execute(mFuture);
		return this;
	}

	@SuppressWarnings("unchecked")
	protected final void publishProgress(Progress... values) {
		// Progress published after cancel is dropped.
		if (!isCancelled()) {
			getHandler().obtainMessage(MESSAGE_POST_PROGRESS, new AsyncTaskResult<Progress>(this, values)).sendToTarget();
		}
	}

	/**
	 * Cancellation wins over a normal result, even one that was fully computed.
	 */
	void finish(Result result) {
		if (isCancelled()) {
			onCancelled();
		} else {
			onPostExecute(result);
		}
	}
}
