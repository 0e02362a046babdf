package talmero.baobaowd.sinaweibo;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

/*package*/
final class ShareResultCallback implements RequestListener {
	
	final SinaWeiboUtil util;
	
	ShareResultCallback(final SinaWeiboUtil caller) {
		super();
		util = caller;
	}

	public void onError(WeiboException error) {
		if (error.getStatusCode() == 400) {
			Util.showToast(
					SinaWeiboUtil.mContext,
					"分享失败，相同内容短时间内不能分享，"
							+ "请稍候再试吧。" + "出错信息："
							+ error.getMessage());
		} else {
			Util.showToast(
					SinaWeiboUtil.mContext,
					"分享失败，请检查网络连接。"
							+ "出错信息："
							+ error.getMessage());
		}
	}

	public void onComplete(String response) {
		Util.showToast(SinaWeiboUtil.mContext, "分享成功，去你绑定的新浪微博看看吧！");
	}
}
