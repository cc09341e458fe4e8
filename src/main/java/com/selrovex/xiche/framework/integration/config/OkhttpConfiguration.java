/*
 * Hook letting the app change the OkHttp builder after interceptors are added.
 */
package com.selrovex.xiche.framework.integration.config;

import com.selrovex.xiche.framework.base.component.BaseApplication;

import okhttp3.OkHttpClient;

public interface OkhttpConfiguration {
    void configOkhttp(BaseApplication application, OkHttpClient.Builder builder);
}
