// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.trade.model.TaokeParams (affiliate id of a trade).
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {

	public String pid;
}
