/*
 * Closes the clip-picture screen on click without calling setResult, so the caller gets the
 * default cancelled result.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 裁剪图片取消监听
 */
final class ClipPictureCancelListener implements View.OnClickListener {
    final ClipPictureActivity activity;

    ClipPictureCancelListener(ClipPictureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
