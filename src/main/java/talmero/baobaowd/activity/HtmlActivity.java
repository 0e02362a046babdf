/*
 * Shows a web page named by the "url" extra under the "title" extra. The page runs in a
 * JavaScript-enabled WebView, and the back key walks the page's history before closing the screen.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

/**
 * 应用内网页：显示 "title"，打开 "url"，网页内的链接仍在本界面打开。
 */
public class HtmlActivity extends BaseActivity implements View.OnClickListener {
	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.htmlactivity);
	}

	@Override
	public void findView() {
		super.findView();
		((Button) findViewById(R.id.activity_back_bt)).setOnClickListener(this);
		((TextView) findViewById(R.id.activity_title_tv)).setText(getIntent().getStringExtra("title"));
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing it to an external browser.
		mWebView.setWebViewClient(new WebViewClient());
	}

	@Override
	public void initData() {
		super.initData();
		String url = getIntent().getStringExtra("url");
		// A missing or empty url leaves the WebView blank instead of loading anything.
		if (url != null && url.length() > 0) {
			mWebView.loadUrl(url);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("网页");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("网页");
	}

	/** 返回键先在网页内后退 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the key here stops the activity from finishing while the WebView still has
		// earlier pages. Once it has none, the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view registered with this listener, so any click finishes
		// the screen.
		finish();
	}
}
