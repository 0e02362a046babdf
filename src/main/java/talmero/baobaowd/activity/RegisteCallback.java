/*
 * Main-thread step that passes RegisteThread's result, which may be null, to the activity's result
 * handler.
 */
package talmero.baobaowd.activity;

final class RegisteCallback implements Runnable {

    final RegisteThread thread;
    RegisteCallback(RegisteThread thread2)
    {
        thread=thread2;
    }
    @Override
    public final void run() {
    	thread.activity.handRegisteResult(thread.registeResult);
    }
}
