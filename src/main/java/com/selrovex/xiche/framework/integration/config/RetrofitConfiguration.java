/*
 * Hook letting the app change the Retrofit builder after defaults are set.
 */
package com.selrovex.xiche.framework.integration.config;

import com.selrovex.xiche.framework.base.component.BaseApplication;

import retrofit2.Retrofit;

public interface RetrofitConfiguration {
    void configRetrofit(BaseApplication application, Retrofit.Builder builder);
}
