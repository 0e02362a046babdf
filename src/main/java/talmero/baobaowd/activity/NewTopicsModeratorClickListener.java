/*
 * Toggles the drawer, then opens ModeratorActivity with the current board passed under the "Board"
 * extra.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

/**
 * 版主列表
 *
 */
final class NewTopicsModeratorClickListener implements View.OnClickListener {

    final NewTopicsActivity activity;

    NewTopicsModeratorClickListener(NewTopicsActivity newtopicsactivity) {
        activity = newtopicsactivity;

    }

    @Override
    public final void onClick(View v) {
        activity.changeDrawerLayoutStatus();
        Intent recommendmoderator = new Intent(activity,
                ModeratorActivity.class);
        // putExtra only accepts an object that is Serializable or Parcelable, so Board must be one
        // of these.
        recommendmoderator.putExtra("Board",
                activity.mBoard);
        activity.startActivity(recommendmoderator);

    }

}
