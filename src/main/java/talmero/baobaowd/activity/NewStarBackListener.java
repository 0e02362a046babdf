/*
 * Closes the new-star activity when its back control is clicked, by calling finish on it.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 返回
 */
final class NewStarBackListener implements View.OnClickListener {

    final NewStarActivity activity;

    NewStarBackListener(NewStarActivity newstaractivity) {
        activity = newstaractivity;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
