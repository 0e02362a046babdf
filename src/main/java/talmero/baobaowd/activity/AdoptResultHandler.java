/*
 * Runs after AdoptLoader finishes and turns the server code into feedback on screen. Code "0"
 * marks the answer as best in two places: the in-memory object the list shows, and the stored copy
 * found by answer id. The adapter is then redrawn. Each known error code shows its own message,
 * and a null result or any other code shows the generic failure toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.util.AnswerHelper;

final class AdoptResultHandler implements Runnable
{
    final AdoptLoader task;

    AdoptResultHandler(AdoptLoader task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        if (task.activity != null) {
            if (task.result != null && task.result.getCode().equals("0")) {
                // The in-memory answer is changed even when no stored copy exists, so
                // notifyDataSetChanged below still shows the new state.
                task.answer.setIsBest((byte) 1);
                Answer _answer = AnswerHelper.getAnswerByAnswerId(task.activity, task.answer.getAnswerId());
                // The lookup can find no stored row; then only the in-memory object is updated.
                if (null != _answer) {
                    _answer.setIsBest((byte) 1);
                    AnswerHelper.updateAnswer(task.activity, _answer);
                }
                Toast.makeText(task.activity, task.activity.getString(R.string.adopt_success), Toast.LENGTH_SHORT).show();
                task.activity.mReplyAdapter.notifyDataSetChanged();
            } else if (task.result != null && task.result.getCode().equals("-1001")) {
                Toast.makeText(task.activity, task.activity.getString(R.string.login_invalidate), Toast.LENGTH_SHORT).show();
            } else if (task.result != null && task.result.getCode().equals("-1008")) {
                Toast.makeText(task.activity, task.activity.getString(R.string.adopt_num_limited_today), Toast.LENGTH_SHORT).show();
            } else if (task.result != null && task.result.getCode().equals("-1028")) {
                Toast.makeText(task.activity, task.activity.getString(R.string.answer_is_best),Toast.LENGTH_SHORT).show();
            } else if (task.result != null && task.result.getCode().equals("-1029")) {
                Toast.makeText(task.activity, task.activity.getString(R.string.appreciation_num_limited), Toast.LENGTH_SHORT).show();
            } else if (task.result != null && task.result.getCode().equals("-1009")) {
                Toast.makeText(task.activity, task.activity.getString(R.string.answer_is_your_own), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(task.activity, task.activity.getString(R.string.adopt_fail), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
