// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.trade.page.MyCartsPage (the Taobao cart page).
package com.alibaba.sdk.android.trade.page;

public class MyCartsPage extends Page {

	public MyCartsPage() {
		super(null, null);
	}
}
