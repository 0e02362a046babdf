/*
 * Lazily created process-wide singleton that hands out API objects by delegating to an injected
 * ApiFactoryProvider; setApiFactoryProvider must run before getApi, because getApi dereferences
 * the provider field.
 */
package com.taobao.tae.sdk.api;

import android.util.Log;

/**
 * 用户获取Api的工厂类，内部使用的是{@link ApiFactoryProvider}
 */
public class ApiFactory {

    private ApiFactoryProvider apiFactoryProvider;

    private static ApiFactory instance;

    private ApiFactory() {

    }

    /**
     * Synchronized so concurrent first calls create only one instance; each call also logs it.
     */
    public static synchronized ApiFactory getInstance() {
        if (instance == null) {
            instance = new ApiFactory();

        }
        Log.e("ApiFactory", instance.toString());
        return instance;
    }

    public <T>T getApi(Class<T> clazz) {
        return apiFactoryProvider.getApi(clazz);
    }

    public void setApiFactoryProvider(ApiFactoryProvider apiFactoryProvider) {
        Log.e("ApiFactory", apiFactoryProvider.toString());//查看provider的提供状况
        this.apiFactoryProvider = apiFactoryProvider;
    }
}
