/*
 * Thin wrappers over AlibabaSDK. initTaeSdk only starts the asynchronous setup and returns at
 * once, and TaeSdkInitCallback gets the outcome. Each show method looks up TradeService and does
 * nothing when it is null. Results come back through the callback class passed to show, which
 * differs by page type.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.trade.page.MyCartsPage;
import com.alibaba.sdk.android.trade.page.Page;

import java.util.Map;

/**
 * 淘宝 TAE（百川）SDK：初始化、登录状态绑定、商品详情 / 购物车 / 网页交易
 */
public class TaeSdkUtil {

	/**
	 * 淘宝授权结果，失败时为 null（见 TaeLoginCallback）
	 */
	public interface TAELoginCallback {
		public void result(Session session);
	}

	/**
	 * 初始化成功后再监听淘宝登录状态（TaeSdkInitCallback）
	 */
	public static void initTaeSdk(Context context) {
		AlibabaSDK.asyncInit(context, new TaeSdkInitCallback(context));
	}

	/**
	 * 淘宝登录后绑定淘宝账号与本应用账号（TaeSessionListener）
	 */
	public static void setSessionStateChanger(Context context) {
		LoginService loginService = AlibabaSDK.getService(LoginService.class);
		// If the service is null, no listener is set and nothing reports it.
		if (loginService != null) {
			loginService.setSessionListener(new TaeSessionListener(context));
		}
	}

	/**
	 * 打开淘宝商品详情；淘客商品带上推广位 pid
	 */
	public static void showTAEItemDetail(Activity activity, String itemId, String pid, boolean isTk, Number itemType,
			Map<String, String> exParams) {
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);
		if (tradeService == null) {
			// A missing trade service returns without any callback being called.
			return;
		}
		TaokeParams taokeParams = null;
		// When isTk is false the params stay null and pid is not used.
		if (isTk) {
			taokeParams = new TaokeParams();
			taokeParams.pid = pid;
		}
		tradeService.show(new ItemDetailPage(itemId, exParams), taokeParams, activity, null, new TradePaySuccessCallback(activity));
	}

	/**
	 * 淘宝购物车
	 */
	public static void showShopMarket(Activity activity) {
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);
		if (tradeService != null) {
			tradeService.show(new MyCartsPage(), null, activity, null, new ShowCartTradeCallback(activity));
		}
	}

	/**
	 * 以交易页打开网页（任务中的“码集宝”）
	 */
	public static void showMjbPage(Activity activity, String url) {
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);
		if (tradeService != null) {
			// Any url is wrapped in a plain Page. Its results go to TradePaySuccessBindCallback
			// rather than the callback used for item details.
			tradeService.show(new Page(url, null), null, activity, null, new TradePaySuccessBindCallback(activity));
		}
	}
}
