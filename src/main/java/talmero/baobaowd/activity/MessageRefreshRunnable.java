/*
 * Runnable that, when run, calls refresh on the activity's message list, so the call can be handed
 * to anything that takes a Runnable.
 */
package talmero.baobaowd.activity;

final class MessageRefreshRunnable implements Runnable
{
    final MessageCenterActivity activity;

    MessageRefreshRunnable(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.mListView.refresh();
    }
}
