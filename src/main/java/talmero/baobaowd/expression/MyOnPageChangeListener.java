/*
 * Keeps a row of dot indicators in step with a ViewPager. On each page selection, the child at the
 * selected index gets the focused dot and every other child gets the normal dot.
 */
package talmero.baobaowd.expression;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.LinearLayout;

import talmero.baobaowd.R;

public class MyOnPageChangeListener implements OnPageChangeListener {

    private LinearLayout ll_vp_selected_index;

    public MyOnPageChangeListener(LinearLayout ll_vp_selected_index) {
        this.ll_vp_selected_index = ll_vp_selected_index;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        updateSelectedIndex(arg0);
    }

    private void updateSelectedIndex(int arg0) {
        // 更新显示页数的图片
        int indexCount = ll_vp_selected_index.getChildCount();
        // If the selected index is not below the child count, no dot is shown as focused; for
        // example, page 3 with three dots leaves all three normal.
        for (int i = 0; i < indexCount; i++) {
            if (arg0 == i) {
                ll_vp_selected_index.getChildAt(i).setBackgroundResource(
                        R.drawable.dot_focused);
            } else {
                ll_vp_selected_index.getChildAt(i).setBackgroundResource(
                        R.drawable.dot_normal);
            }
        }
    }
}
