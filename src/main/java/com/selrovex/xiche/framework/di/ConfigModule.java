/*
 * Contract an app implements to supply the framework's settings, registered through
 * ConfigModuleRegistry. AppComponent reads cacheDir and responseErrorListener when first building
 * those objects, and the HTTP members when it first builds Retrofit: globalHttpHandler may be null
 * to skip the global interceptor, interceptors are added in list order, and each configuration
 * hook gets its builder after the framework's defaults.
 */
package com.selrovex.xiche.framework.di;

import android.content.Context;

import com.selrovex.xiche.framework.base.component.BaseApplication;
import com.selrovex.xiche.framework.http.GlobalHttpHandler;
import com.selrovex.xiche.framework.integration.config.GsonConfiguration;
import com.selrovex.xiche.framework.integration.config.OkhttpConfiguration;
import com.selrovex.xiche.framework.integration.config.RetrofitConfiguration;
import com.selrovex.xiche.framework.integration.config.RxCacheConfiguration;
import com.selrovex.xiche.framework.repository.RepositoryManager;

import java.io.File;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * 框架配置, 由应用实现并通过ConfigModuleRegistry注册
 */
public interface ConfigModule {

    File cacheDir(BaseApplication application);

    ResponseErrorListener responseErrorListener();

    void registerComponents(Context context, RepositoryManager repositoryManager);

    GlobalHttpHandler globalHttpHandler();

    List<Interceptor> interceptors();

    OkhttpConfiguration okhttpConfiguration();

    RetrofitConfiguration retrofitConfiguration();

    HttpUrl baseUrl();

    GsonConfiguration gsonConfiguration();

    RxCacheConfiguration rxCacheConfiguration();
}
