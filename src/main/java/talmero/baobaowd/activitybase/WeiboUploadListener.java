/*
 * Shares text with a link built from key through SinaWeiboUtil. When init reports authorization it
 * uploads at once and toasts success; otherwise it starts authorization with a listener that
 * ignores the result.
 */
package talmero.baobaowd.activitybase;

import talmero.baobaowd.R;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.sinaweibo.SinaWeiboUtil;
import talmero.baobaowd.sinaweibo.WeiboListener;
import talmero.baobaowd.util.ToastHelper;

final class WeiboUploadListener extends WeiboListener {
    final BaseActivity activity;
    private final SinaWeiboUtil util;
    private final String text;
    private final String key;

    WeiboUploadListener(BaseActivity activity, SinaWeiboUtil util, String text, String key) {
        this.activity = activity;
        this.util = util;
        this.text = text;
        this.key = key;
    }

    @Override
    public final void init(boolean isAuth) {
        if (isAuth) {
            // The message is text, then FileHelper.getUrl(key, "type", "other"), two spaces, "@"
            // and the baobaowdapp string. The picture is the fixed file under the
            // getYunYingPicPath directory.
            util.upload(activity, text + FileHelper.getUrl(key, "type", "other") + "  @" + this.activity.getString(R.string.baobaowdapp), FileHelper.getYunYingPicPath() + "yunying.jpg", null, null);
            // The success toast follows the upload call directly, without waiting for any upload
            // result.
            ToastHelper.show(activity, activity.getString(R.string.share_success));
        } else {//进行授权
            util.auth(new EmptyWeiboResultListener(this));
        }
    }
}
