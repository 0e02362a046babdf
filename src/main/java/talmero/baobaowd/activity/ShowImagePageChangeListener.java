/*
 * Keeps the image viewer's selected position, page label and adapter item in step with the pager.
 */
package talmero.baobaowd.activity;

final class ShowImagePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {


    final ShowImageActivity activity;

    ShowImagePageChangeListener(ShowImageActivity showimageactivity) {
        activity = showimageactivity;
    }

    public final void onPageScrollStateChanged(int i) {

    }

    public final void onPageScrolled(int i, float f, int j) {

    }

    public final void onPageSelected(int i) {

        // The position is zero-based and the label one-based. For example, page 0 of 5 attachments
        // shows "1/5".
        activity.selectedPositon = i;
        activity.mPageIndexTv.setText((new StringBuilder()).append(activity.selectedPositon + 1).append("/").append(
                activity.mAttachmentList.size()).toString());
        activity.mImagePagerAdapter.initItem(i);
    }
}
