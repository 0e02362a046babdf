/*
 * On confirm, saves the activity's current bitmap with ImageHelper.saveImgData and returns the
 * saved path under the "ImgFilePath" extra.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import talmero.baobaowd.util.ImageHelper;

/**
 * 裁剪图片确定监听
 */
final class ClipPictureConfirmListener implements View.OnClickListener {
    final ClipPictureActivity activity;

    ClipPictureConfirmListener(ClipPictureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent localIntent = new Intent();
        localIntent.setClass(activity, PersonCenterActivity.class);
        // The save runs directly on the click thread before finish(), so the path is already set
        // when the result is delivered.
        localIntent.putExtra("ImgFilePath", ImageHelper.saveImgData(activity.getBitmap(), null));
        // RESULT_OK: the caller treats the returned path as a confirmed clip.
        activity.setResult(Activity.RESULT_OK, localIntent);
        activity.finish();
    }
}
