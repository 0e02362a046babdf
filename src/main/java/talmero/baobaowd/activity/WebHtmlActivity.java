/*
 * Web page screen built on BaseActivity's template. onCreate hands the layout to the template,
 * which runs findView before initData, so mWebView is always set up before any URL is loaded. The
 * title and the URL both come from intent extras.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;

/**
 * 网页界面：显示 "title"，用 WebHtmlViewClient 打开 "url"。
 */
public class WebHtmlActivity extends BaseActivity implements View.OnClickListener {
	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.webhtmlactivity);
	}

	@Override
	public void findView() {
		super.findView();
		((Button) findViewById(R.id.activity_back_bt)).setOnClickListener(this);
		((TextView) findViewById(R.id.activity_title_tv)).setText(getIntent().getStringExtra("title"));
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// JavaScript is on, and page navigation is handled by WebHtmlViewClient, which is given
		// this activity.
		mWebView.setWebViewClient(new WebHtmlViewClient(this));
	}

	@Override
	public void initData() {
		super.initData();
		String url = getIntent().getStringExtra("url");
		// A missing or empty url extra leaves the page blank instead of loading anything.
		if (url != null && url.length() > 0) {
			mWebView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any click ends the screen.
		finish();
	}
}
