/*
 * Toggles whether the current board is followed: it flips the board's attention flag, shows a
 * matching toast and button image, saves the board, broadcasts the new state and toggles the
 * drawer. The save, broadcast and drawer steps always run, even when neither branch changes the
 * flag.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.ToastHelper;

/**
 * 关注
 *
 */
final class NewTopicsAttentionClickListener implements View.OnClickListener {

    final NewTopicsActivity activity;

    NewTopicsAttentionClickListener(NewTopicsActivity newtopicsactivity) {
        activity = newtopicsactivity;
    }

    @Override
    public final void onClick(View v) {
        // Only 1 (followed) and 0 are toggled; any other value is left as is but still saved and
        // broadcast below.
        if (activity.mBoard.getAttention() == 1) {//是关注，取消
            activity.mBoard.setAttention((byte) 0);
            ToastHelper.toastShow(activity, activity.getString(R.string.notice_newtopics_attention_sub));
            activity.mAttentionBt.setBackgroundResource(R.drawable.newtopics_right_attention);
        } else if (activity.mBoard.getAttention() == 0) {
            activity.mBoard.setAttention((byte) 1);
            ToastHelper.toastShow(activity, activity.getString(R.string.notice_newtopics_attention_add));
            activity.mAttentionBt.setBackgroundResource(R.drawable.newtopics_right_sub_attention);
        }
        // The board is saved after the flag change, so the stored copy matches the state that is
        // broadcast next.
        BoardHelper.updateBoard(activity, activity.mBoard);
        NewTopicsActivity.changeBoardStatusBroadcast(activity, (byte) 13, activity.mBoard);
        activity.changeDrawerLayoutStatus();

    }

}
