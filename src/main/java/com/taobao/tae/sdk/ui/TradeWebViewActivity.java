/*
 * Web view screen for trading that ends itself with a result code, or with a TradeResult turned
 * into a string by h.a, for the activity that launched it. onActivityResult handles the pay, H5
 * login and Taobao screens it starts: success paths continue through q or r tasks or a reload, and
 * cancels finish with USER_CANCEL.
 */
package com.taobao.tae.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.d.q;
import com.taobao.tae.sdk.d.r;
import com.taobao.tae.sdk.e.h;
import com.taobao.tae.sdk.e.m;
import com.taobao.tae.sdk.f_2;
import com.taobao.tae.sdk.l;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.webview.BaseWebViewActivity;

import java.util.List;

/**
 * 展示交易的webViewActivity
 */
public class TradeWebViewActivity extends BaseWebViewActivity {
	private static final String TAG = TradeWebViewActivity.class
			.getSimpleName();
	public List<Long> itemIds;

	public final void finishWithResultCode(ResultCode resultCode) {
		setResult(resultCode.code,
				com.taobao.tae.sdk.e.a_2.c(resultCode.message));
		finish();
	}

	public final void finishWithTradeResult(TradeResult result) {
		setResult(ResultCode.SUCCESS.code,
				com.taobao.tae.sdk.e.a_2.d(h.a(result)));
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == RequestCode.OPEN_PAY){
			// A missing intent counts as a user cancel and is checked before any extra is read.
			if (data == null) {
				finishWithResultCode(ResultCode.USER_CANCEL);
				return;
			}
			String resultStatus = data.getStringExtra("resultStatus");
			String memo = data.getStringExtra("memo");
			if (m.a()) {
				String action = data.getAction();
				String result = data .getStringExtra("result");
				String outTime = data.getStringExtra("openTime");
				String netError = data.getStringExtra("netError");
				m.b(TAG, "action = [" + action
						+ "], resultStatus = "+resultStatus+", memo = [" + memo + "], result = [" + result
						+ "],openTime = ["+outTime+", netError = [" +netError+ "]");
			}

			// TextUtils.equals tolerates a null resultStatus, which falls to the last branch: memo
			// shown in a toast, then SYSTEM_EXCEPTION. "9000" instead starts a q task with this
			// activity, and "6001" finishes as USER_CANCEL.
			if (TextUtils.equals("9000", resultStatus)) {
				q tradeCallbackHandler = new q(this);
				tradeCallbackHandler.execute();
			}
			else if (TextUtils.equals("6001", resultStatus)) {
				finishWithResultCode(ResultCode.USER_CANCEL);
			}
			else {
				Toast.makeText(this.getApplicationContext(), memo, Toast.LENGTH_LONG).show();
				finishWithResultCode(ResultCode.SYSTEM_EXCEPTION);
			}
		}else if (requestCode == RequestCode.OPEN_H5_LOGIN) {
			if (resultCode == ResultCode.SUCCESS.code) {
				// Reloading keeps the user on this screen after a successful login; any other
				// result ends it as USER_CANCEL.
				taeWebView.reload();
			} else {
				finishWithResultCode(ResultCode.USER_CANCEL);
			}
		} else if (requestCode == RequestCode.OPEN_TAOBAO) {
			// -1 is Activity.RESULT_OK: the r task gets this activity, the web view and the
			// "result" extra; 0 (RESULT_CANCELED) ends as USER_CANCEL; any other code is logged
			// and followed by l.a then l.b without finishing.
			if (resultCode == -1) {
				r tbCallbackHandler = new r(this,
						taeWebView);
				tbCallbackHandler.execute(data.getStringExtra("result"));
			} else if (resultCode == 0) {
				finishWithResultCode(ResultCode.USER_CANCEL);
			} else {
				m.a(TAG, "taobao return " + resultCode);
				l.a();
				l.b(this);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		taeWebView.setWebViewClient(new b(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent reuses this instance: its "url" extra, when present, is loaded into the
		// existing web view.
		if (intent != null) {
			String url = intent.getStringExtra("url");
			if (url != null) {
				taeWebView.loadUrl(url);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (m.a()) {
			m.b(TAG, "remove cookies");
		}
		f_2.b();
		f_2.d();
	}
}
