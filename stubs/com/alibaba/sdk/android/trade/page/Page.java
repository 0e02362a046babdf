// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.trade.page.Page (a Taobao trade page: its address and parameters).
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class Page {

	public final String url;
	public final Map<String, String> params;

	public Page(String url, Map<String, String> params) {
		this.url = url;
		this.params = params;
	}
}
