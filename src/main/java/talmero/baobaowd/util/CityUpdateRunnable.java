/*
 * Runs on the Handler's thread once UserCityUpdateThread has its reply. Only a code of "0" stores
 * the new city on the user and saves it. It then calls guestCopyUser when getIsSelf() is 1 and
 * sends a type-1 main refresh broadcast.
 */
package talmero.baobaowd.util;

final class CityUpdateRunnable implements Runnable
{
    final UserCityUpdateThread thread;

    CityUpdateRunnable(UserCityUpdateThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        if (thread.result == null || thread.result.getCode() == null || !thread.result.getCode().equals("0")) {
            return;
        }
        thread.helper.mUser.setCity(thread.city);
        UserHelper.updateUser(thread.helper.mContext, thread.helper.mUser);
        if (thread.helper.mUser.getIsSelf() == 1) {
            UserHelper.guestCopyUser(thread.helper.mContext, thread.helper.mUser);
        }
        BroadCastHelper.sendRefreshMainBroadcast(thread.helper.mContext, (byte) 1);
    }
}
