/*
 * Closes the answers activity when its back control is clicked, by calling finish on it.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 返回
 */
final class MyAnswersBackListener implements View.OnClickListener {

    final MyAnswersActivity activity;

    MyAnswersBackListener(MyAnswersActivity myanswersactivity) {
        activity = myanswersactivity;

    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
