// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.model.TradeResult (outcome of a trade screen, carried as JSON).
package com.taobao.tae.sdk.model;

public class TradeResult {
}
