/*
 * Sends thanks for one answer on a background thread and posts the result to ThanksResultHandler
 * on the thread that built the sender.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.view.View;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SendThanks;

final class ThanksSender extends Thread
{
    final MessageCenterActivity activity;
    private Handler handler = new Handler();
    Answer answer;
    ResultDTO result;
    View view;

    public ThanksSender(MessageCenterActivity activity, View view, Answer answer)
    {
        this.activity = activity;
        this.answer = answer;
        this.view = view;
        // Disabled at construction, before the thread starts, so the view can't be clicked again
        // while this request is pending. ThanksResultHandler turns it back on.
        this.view.setEnabled(false);
    }

    @Override
    public void run()
    {
        SendThanks thanks = new SendThanks(activity.mUser.getUid(), activity.mUser.getToken(), answer.getAnswerId());
        result = thanks.postConnect();
        handler.post(new ThanksResultHandler(this));
    }
}
