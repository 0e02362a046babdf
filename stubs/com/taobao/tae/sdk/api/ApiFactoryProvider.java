// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.api.ApiFactoryProvider (hands out the SDK's API objects).
package com.taobao.tae.sdk.api;

public interface ApiFactoryProvider {

	<T> T getApi(Class<T> clazz);
}
