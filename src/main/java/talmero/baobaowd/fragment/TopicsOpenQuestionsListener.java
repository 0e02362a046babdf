/*
 * Click handler that opens BoardQuestionsActivity through the fragment's toOtherActivity helper,
 * leaving the fragment's own state unchanged.
 */
package talmero.baobaowd.fragment;

import android.view.View;

import talmero.baobaowd.activity.BoardQuestionsActivity;

final class TopicsOpenQuestionsListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsOpenQuestionsListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.toOtherActivity(BoardQuestionsActivity.class);
    }
}
