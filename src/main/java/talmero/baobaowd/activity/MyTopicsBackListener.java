/*
 * Closes the topics activity when its back control is clicked, by calling finish on it.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 返回
 *
 */
final class MyTopicsBackListener implements View.OnClickListener {

    final MyTopicsActivity activity;

    MyTopicsBackListener(MyTopicsActivity mytopicsactivity) {
        activity = mytopicsactivity;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
