/*
 * Click handler that switches the answers activity's shared ViewPager to its second page, index 1.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Layout顶部导航
 * Tab1监听器
 */
final class MyAnswersTabOneListener implements View.OnClickListener {

    final MyAnswersActivity activity;

    MyAnswersTabOneListener(MyAnswersActivity myanswersactivity) {
        activity = myanswersactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(1);
    }

}
