/*
 * Shares a post through SinaWeiboUtil once the authorization state is known. An authorized init
 * uploads text with a fixed picture; otherwise it starts authorization, and
 * ShareResultToastListener reports that outcome by toast.
 */
package talmero.baobaowd.activitybase;

import talmero.baobaowd.R;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.sinaweibo.SinaWeiboUtil;
import talmero.baobaowd.sinaweibo.WeiboListener;

final class AppShareListener extends WeiboListener {
    private final String text;
    private final SinaWeiboUtil util;
    final BaseActivity activity;

    AppShareListener(BaseActivity act, SinaWeiboUtil util, String text) {
        this.activity = act;
        this.util = util;
        this.text = text;
    }

    @Override
    public final void init(boolean isAuth) {
        if (isAuth) {
            // The message is the caller's text, then the sharedetail string, then a fixed URL. No
            // upload follows a fresh authorization on this path.
            util.upload(activity, text + this.activity.getString(R.string.sharedetail) + "http://a.app.qq.com/o/simple.jsp?pkgname=talmero.baobaowd&g_f=991653", FileHelper.getYunYingPicPath() + "yunying.jpg", null, null);
        } else {//进行授权
            util.auth(new ShareResultToastListener(this));
        }
    }
}
