/*
 * Click handler that switches the answers activity's shared ViewPager to its first page, index 0.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MyAnswersTabZeroListener implements View.OnClickListener {

    final MyAnswersActivity activity;

    MyAnswersTabZeroListener(MyAnswersActivity myanswersactivity) {
        activity = myanswersactivity;

    }

    @Override
    public final void onClick(View v) {
        activity.mViewPager.setCurrentItem(0);
    }

}
