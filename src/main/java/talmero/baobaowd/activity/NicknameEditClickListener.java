/*
 * Opens a text-edit dialog prefilled with the current nickname and routes the entry to
 * NicknameEditCallback.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class NicknameEditClickListener implements View.OnClickListener {
    final StatusActivity activity;

    NicknameEditClickListener(StatusActivity statusActivity) {
        activity = statusActivity;
    }

    public final void onClick(View view) {
        String title;
        // A null or empty nickname gets the name-entry title; any existing nickname gets the
        // change-nickname title.
        if (activity.mNickName != null && !activity.mNickName.equals("")) {
            title = activity.getString(R.string.changenickname);
        } else {
            title = activity.getString(R.string.my_info_name);
        }
        DialogHelper.showChangeTextDialog(activity, title, activity.mNickName, new NicknameEditCallback(this));
    }
}
