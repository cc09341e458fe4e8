/*
 * Application-wide holder for shared framework objects: the AppManager is made at once, while the
 * cache directory, RxErrorHandler and RepositoryManager are built on first request under this
 * object's lock. The lazy ones read their settings from the ConfigModule in ConfigModuleRegistry,
 * so a module must be registered before any of them is first asked for. repositoryManager
 * assembles OkHttp, Gson and Retrofit, and each configuration hook receives its builder after the
 * defaults are set.
 */
package com.selrovex.xiche.framework.di;

import com.google.gson.GsonBuilder;
import com.selrovex.xiche.framework.base.component.BaseApplication;
import com.selrovex.xiche.framework.http.GlobalHttpHandler;
import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.repository.RepositoryManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局组件, 由注册的ConfigModule在首次使用时构建
 */
public class AppComponent {

    private final BaseApplication application;
    private final AppManager appManager;
    /**
     * Free-form map for whoever holds the component; a plain HashMap with no locking of its own.
     */
    private final Map<String, Object> extras = new HashMap<>();
    private RepositoryManager repositoryManager;
    private RxErrorHandler rxErrorHandler;
    private File cacheFile;

    public AppComponent(BaseApplication application) {
        this.application = application;
        // Created with the application so that every activity is tracked.
        appManager = new AppManager(application);
    }

    public AppManager appManager() {
        return appManager;
    }

    public Map<String, Object> extras() {
        return extras;
    }

    /**
     * Each lazy getter is synchronized, so concurrent first calls build one object; later calls
     * return it even if another module is registered afterwards.
     */
    public synchronized File cacheFile() {
        if (cacheFile == null) {
            cacheFile = ConfigModuleRegistry.get().cacheDir(application);
        }
        return cacheFile;
    }

    public synchronized RxErrorHandler getRxErrorHandler() {
        if (rxErrorHandler == null) {
            rxErrorHandler = new RxErrorHandler.Builder()
                    .with(application)
                    .responseErrorListener(ConfigModuleRegistry.get().responseErrorListener())
                    .build();
        }
        return rxErrorHandler;
    }

    public synchronized RepositoryManager repositoryManager() {
        if (repositoryManager == null) {
            // Retrofit is built only here, once, and lives on inside the RepositoryManager.
            repositoryManager = new RepositoryManager(application, retrofit(ConfigModuleRegistry.get()));
        }
        return repositoryManager;
    }

    private Retrofit retrofit(ConfigModule config) {
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        final GlobalHttpHandler handler = config.globalHttpHandler();
        // With no handler no global interceptor is added; when present it runs before the module's
        // own interceptors, since OkHttp calls application interceptors in the order added.
        if (handler != null) {
            okhttpBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The handler may replace the request before it goes out and the response
                    // before it is returned.
                    Request request = handler.onHttpRequestBefore(chain, chain.request());
                    Response response = chain.proceed(request);
                    // The body is peeked, so the response still carries it to Retrofit.
                    return handler.onHttpResultResponse(response.peekBody(Long.MAX_VALUE).string(), chain, response);
                }
            });
        }
        // The module's interceptors follow in list order.
        for (Interceptor interceptor : config.interceptors()) {
            okhttpBuilder.addInterceptor(interceptor);
        }
        // The OkHttp hook runs after all interceptors are added, so it sees the full builder
        // before build.
        config.okhttpConfiguration().configOkhttp(application, okhttpBuilder);

        GsonBuilder gsonBuilder = new GsonBuilder();
        config.gsonConfiguration().configGson(application, gsonBuilder);

        // Base URL, client, RxJava2 adapter and Gson converter are set before the Retrofit hook,
        // which can add factories or override them.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl())
                .client(okhttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));
        config.retrofitConfiguration().configRetrofit(application, retrofitBuilder);
        return retrofitBuilder.build();
    }
}
