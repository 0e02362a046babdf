/*
 * Web view screen for login: onCreate adds the login bridge and installs an a_2 client once the
 * base class has set up taeWebView. The static bridges list is shared by all instances and seeded
 * once at class load with a single b bridge.
 */
package com.taobao.tae.sdk.ui;

import android.os.Bundle;

import com.taobao.tae.sdk.webview.BaseWebViewActivity;
import com.taobao.tae.sdk.webview.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供登录的webViewActivity
 */
public class LoginWebViewActivity extends BaseWebViewActivity {

	public static List<d> bridges = new ArrayList<d>();
	static {
		bridges.add(new com.taobao.tae.sdk.webview.a.b());
	}

	public String redirectUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		taeWebView.addLoginBridge();
		taeWebView.setWebViewClient(new a_2(this));
	}



}
