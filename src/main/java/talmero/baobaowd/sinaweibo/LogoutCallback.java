package talmero.baobaowd.sinaweibo;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

/*package*/
final class LogoutCallback implements RequestListener {
	
	final SinaWeiboUtil util;
	
	LogoutCallback(final SinaWeiboUtil caller) {
		super();
		util = caller;
	}

	public void onError(WeiboException error) {
		Util.showToast(SinaWeiboUtil.mContext, "退出登陆：："
				+ error.getMessage());
	}

	public void onComplete(String response) {
		Util.showToast(SinaWeiboUtil.mContext, "退出登陆成功");
	}
}
