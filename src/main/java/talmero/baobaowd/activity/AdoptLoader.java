/*
 * Background thread that posts the adoption of one answer with the user's id and token, then hands
 * the ResultDTO, which may be null, to AdoptResultHandler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SendAdopt;

final class AdoptLoader extends Thread
{
    final MessageCenterActivity activity;
    /**
     * Built by whichever thread constructs the loader, so the result handler runs back on that
     * thread's looper rather than on this thread.
     */
    private Handler handler = new Handler();
    Answer answer;
    ResultDTO result;

    public AdoptLoader(MessageCenterActivity activity, Answer answer)
    {
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public void run()
    {
        SendAdopt adopt = new SendAdopt(activity.mUser.getUid(), activity.mUser.getToken(), answer.getAnswerId());
        result = adopt.postConnect();
        handler.post(new AdoptResultHandler(this));
    }
}
