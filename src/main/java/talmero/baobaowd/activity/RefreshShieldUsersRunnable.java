/*
 * Runs on the loader's handler and passes the loaded shieldUsers, which may be null, to
 * refreshNew.
 */
package talmero.baobaowd.activity;

final class RefreshShieldUsersRunnable implements Runnable {


    final LoadShieldUsersThread thread;

    RefreshShieldUsersRunnable(LoadShieldUsersThread loadshieldusersthread) {
        thread = loadshieldusersthread;
    }

    public final void run() {

        thread.activity.refreshNew(thread.shieldUsers);
    }
}
