/*
 * Click listener for the new-star activity whose onClick body is empty, so a click triggers no
 * action.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class NewStarEmptyClickListener implements View.OnClickListener {

    final NewStarActivity activity;

    NewStarEmptyClickListener(NewStarActivity newstaractivity) {
        activity = newstaractivity;

    }

    @Override
    public final void onClick(View v) {

    }

}
