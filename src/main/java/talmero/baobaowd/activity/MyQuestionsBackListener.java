/*
 * Back click handler for the questions activity; it calls the activity's own back method instead
 * of finish.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MyQuestionsBackListener implements View.OnClickListener {
    final MyQuestionsActivity activity;

    MyQuestionsBackListener(MyQuestionsActivity friendquestionactivity) {
        activity = friendquestionactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.back();
    }

}
