/*
 * Shows the outcome of a ThanksSender request. Code "0" adds one to the appreciation count in two
 * places: the in-memory answer, and its stored copy if one is found. The reply list is then
 * redrawn. "-1001" and "-1007" show their own messages, and a null result or any other code shows
 * the send-failure toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.AnswerHelper;

final class ThanksResultHandler implements Runnable
{
    final ThanksSender task;

    ThanksResultHandler(ThanksSender task) {
        this.task = task;
    }

    @Override
    public void run()
    {
    	// Re-enabled first on every outcome, undoing the disable in the ThanksSender constructor,
    	// so the view can be used again.
    	task.view.setEnabled(true);
        if (task.result != null && task.result.getCode().equals("0")) {
            // The in-memory count rises even when no stored copy exists; for example, a count of 3
            // becomes 4 before the redraw.
            task.answer.setAppreciationCount(task.answer.getAppreciationCount() + 1);
            Answer _answer = AnswerHelper.getAnswerByAnswerId(task.activity, task.answer.getAnswerId());
            if (null != _answer) {
                _answer.setAppreciationCount(_answer.getAppreciationCount() + 1);
                AnswerHelper.updateAnswer(task.activity, _answer);
            }
            Toast.makeText(task.activity, task.activity.getString(R.string.send_thanks_success), Toast.LENGTH_SHORT).show();
            task.activity.mReplyAdapter.notifyDataSetChanged();
            
        } else if (task.result != null && task.result.getCode().equals("-1001")) {
            Toast.makeText(task.activity, task.activity.getString(R.string.login_invalidate), Toast.LENGTH_SHORT).show();
        } else if (task.result != null && task.result.getCode().equals("-1007")) {
            Toast.makeText(task.activity, task.activity.getString(R.string.appreciation_num_limited_today), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(task.activity, task.activity.getString(R.string.send_thanks_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
