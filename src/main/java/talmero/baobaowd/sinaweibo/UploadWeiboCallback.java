/*
 * Reports the result of a Weibo post as a toast on SinaWeiboUtil.mContext: success text on
 * completion, or the error message on failure. The reply body is not read.
 */
package talmero.baobaowd.sinaweibo;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

/*package*/
final class UploadWeiboCallback implements RequestListener {

	final SinaWeiboUtil util;

	UploadWeiboCallback(final SinaWeiboUtil caller) {
		util = caller;
	}

	public void onError(WeiboException error) {
		Util.showToast(SinaWeiboUtil.mContext, "分享失败，请检查网络连接。" + "出错信息：" + error.getMessage());
	}

	public void onComplete(String response) {
		Util.showToast(SinaWeiboUtil.mContext, "分享成功");
	}
}
