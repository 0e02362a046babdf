/*
 * Click handler that switches the questions activity's shared ViewPager to its first page, index
 * 0, when the tab is tapped.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Layout顶部导航
 * Tab0监听器
 */
final class MyQuestionsTabZeroListener implements View.OnClickListener {

    final MyQuestionsActivity activity;

    MyQuestionsTabZeroListener(MyQuestionsActivity myquestionsactivity) {
        activity = myquestionsactivity;

    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(0);
    }

}
