/*
 * Click handler that switches the questions activity's shared ViewPager to its second page, index
 * 1, when the tab is tapped.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Layout顶部导航
 * Tab1监听器
 */
final class MyQuestionsTabOneListener implements View.OnClickListener {

    final MyQuestionsActivity activity;

    MyQuestionsTabOneListener(MyQuestionsActivity myquestionsactivity) {
        activity = myquestionsactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(1);
    }

}
