/*
 * On each page selection, looks up that page's helper in the activity's asks helper list and
 * refreshes the type layout with the helper's type; scroll callbacks do nothing.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;

/**
 * Layout顶部导航
 * ViewPager改变监听器，根据选中页面刷新类型布局
 */
final class MyQuestionsPageChangeListener implements OnPageChangeListener {

    final MyQuestionsActivity activity;

    MyQuestionsPageChangeListener(MyQuestionsActivity myquestionsactivity) {
        activity = myquestionsactivity;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int arg0) {
        // The helper list is indexed by page position, so it needs one entry per pager page or get
        // throws.
        PagerViewHelper viewHelper = activity.mMyAsksPagerViewHelperList.get(arg0);
        activity.refreshTypeLayout(viewHelper.getType());
    }

}
