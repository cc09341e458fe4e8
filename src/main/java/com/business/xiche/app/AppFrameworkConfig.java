/*
 * Supplies the framework's configuration for networking, caching and error display. A lazily
 * created singleton keeps the application in a static field. The request hook reads the token from
 * that field to set the authorization header on each request. The response hook parses each body
 * as BaseJson, and on error code 10001 it shows the code and description, closes all activities
 * and opens the login screen. Thrown errors reach the error listener, which maps the exception
 * type to a message shown as a toast, while nested configurators adjust the OkHttp, Retrofit, Gson
 * and RxCache builders.
 */
package com.business.xiche.app;

import android.content.Context;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteException;
import android.net.ParseException;
import android.text.TextUtils;

import com.selrovex.xiche.framework.base.component.BaseApplication;
import com.selrovex.xiche.framework.di.ConfigModule;
import com.selrovex.xiche.framework.http.GlobalHttpHandler;
import com.selrovex.xiche.framework.integration.AppManager;
import com.selrovex.xiche.framework.repository.RepositoryManager;
import com.selrovex.xiche.framework.integration.config.GsonConfiguration;
import com.selrovex.xiche.framework.integration.config.OkhttpConfiguration;
import com.selrovex.xiche.framework.integration.config.RetrofitConfiguration;
import com.selrovex.xiche.framework.integration.config.RxCacheConfiguration;
import com.selrovex.xiche.framework.utils.FileUtils;
import com.selrovex.xiche.framework.utils.ToastUtils;
import com.business.xiche.app.utils.JsonUtils;
import com.business.xiche.mvp.model.api.service.ApiService;
import com.business.xiche.mvp.model.db.service.UserDBService;
import com.business.xiche.mvp.model.entity.BaseJson;
import com.business.xiche.mvp.ui.activity.LoginDXActivity;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import timber.log.Timber;

public class AppFrameworkConfig implements ConfigModule {

    private static volatile AppFrameworkConfig instance;
    private static BaseApplication app;

    /**
     * Synchronized, so only one instance is created; the argument is used only on the first call
     * and ignored afterwards.
     */
    public static synchronized AppFrameworkConfig getInstance(BaseApplication application) {
        if (instance == null) {
            instance = new AppFrameworkConfig(application);
        }
        return instance;
    }

    private AppFrameworkConfig(BaseApplication application) {
        // Static so the handler callbacks can reach it; they cast it to App, so the application
        // passed in must be an App.
        app = application;
    }

    /**
     * 缓存文件根目录
     */
    @Override
    public File cacheDir(BaseApplication application) {
        return FileUtils.getCacheFile(application);
    }

    /**
     * 全局错误处理, 将异常转换为提示文字并弹出
     */
    @Override
    public ResponseErrorListener responseErrorListener() {
        return new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
                Timber.tag("Catch-Error").e(t.getMessage());
                // Stays as the unknown-error text when no branch below matches.
                String desc = "未知错误";

                if (t instanceof UnknownHostException) {
                    desc = "网络不可用";
                } else if (t instanceof IllegalStateException) {
                    desc = "非法状态异常";
                } else if (t instanceof NullPointerException) {
                    desc = "空指针异常";
                } else if (t instanceof SQLiteException || t instanceof CursorIndexOutOfBoundsException) {
                    desc = "数据库操作错误";
                } else if (t instanceof ClassCastException) {
                    desc = "类型转换异常";
                } else if (t instanceof SocketTimeoutException) {
                    desc = "请求网络超时";
                } else if (t instanceof HttpException) {
                    // HTTP错误
                    desc = toHttpErrorMessage((HttpException) t);
                } else if (t instanceof JsonParseException
                        || t instanceof ParseException
                        || t instanceof JSONException
                        || t instanceof JsonIOException) {
                    // 均视为解析错误
                    desc = "数据解析错误";

                } else if (t instanceof ConnectException) {
                    desc = "无法连接服务器";

                } else if (t instanceof NotSerializableException) {
                    desc = "数据序列化错误";

                } else if (t instanceof ArrayIndexOutOfBoundsException) {
                    desc = "数组角标越界";

                } else if (t instanceof MalformedJsonException) {
                    desc = "解析Json数据错误";
                } else if (t instanceof NumberFormatException) {
                    desc = "数字格式化异常";

                } else if (t instanceof IllegalArgumentException) {
                    desc = "非法参数异常";

                }

                // Shown as a toast with the context handed in by the error handler.
                ToastUtils.show(context, desc);
            }
        };
    }


    /**
     * 处理Http错误消息
     */
    private String toHttpErrorMessage(HttpException e) {
        String message = "";
        // Maps four status codes to fixed text; any other, such as 401, falls back to the HTTP
        // reason phrase from e.message().
        if (e.code() == 500) {
            message = "服务器发生错误";
        }
        else if (e.code() == 404) {
            message = "请求地址不存在";
        }
        else if (e.code() == 403) {
            message = "请求被服务器拒绝";
        }
        else if (e.code() == 307) {
            message = "请求被重定向到其他页面";
        } else {
            message = e.message();
        }

        return message;
    }

    /**
     * 注册全局使用的 API 服务和数据库服务
     */
    @Override
    public void registerComponents(Context context, RepositoryManager repositoryManager) {
       //构建api服务
        repositoryManager.injectRetrofitService(ApiService.class);
        //构建数据库服务
        repositoryManager.injectDBService(UserDBService.class);
    }

    /**
     * requestBody拦截器
     * resultBody拦截器 (用来解析统一格式的json,根据 error_code 判断是否是登录失效)
     */
    @Override
    public GlobalHttpHandler globalHttpHandler() {
        return new GlobalHttpHandler() {


            @Override
            public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                Logger.i("onHttpRequestBefore");

                //采用静态对象方式获取token
                String token = ((App) app).getToken();
                // A null or empty token becomes "", so the header is still set, with an empty
                // value, when no user is logged in.
                if (TextUtils.isEmpty(token)){
                    token = "";
                }
                Logger.i("token set:" + !token.isEmpty());
                // OkHttp's header() replaces any existing value with the same name rather than
                // adding a second one.
                return chain.request()
                        .newBuilder()
                        .header("X-selrovex-Authorization",token)
                        .build();


            }

            @Override
            public Response onHttpResultResponse(String requestBody, Interceptor.Chain chain, Response response) {
                Logger.i("onHttpResultResponse");
                try {
                    // The string handed in by the framework is parsed as the common BaseJson
                    // envelope to read error_code.
                    BaseJson result = JsonUtils.fromJson(requestBody, BaseJson.class);
                    if (result != null) {
                        if (result.getError_code() == 10001 ) {
                            // Shows text such as the code, a full-width comma and error_desc
                            // before leaving the current screens.
                            ToastUtils.show(App.instance, result.getError_code() + "，" + result.getError_desc());
                            //退出登录
                            final AppManager activityNavigator = App.instance.getAppComponent().appManager();
                            // killAll finishes every open activity before the login activity
                            // starts, so back navigation cannot return to them.
                            activityNavigator.killAll();
                            activityNavigator.navigate(LoginDXActivity.class);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(e, e.getMessage());
                }

                // Returned as received; this hook only inspects the body.
                return response;
            }
        };
    }

    /**
     * 全局拦截器
     */
    @Override
    public List<Interceptor> interceptors() {
        // No extra global interceptors are added.
        return new ArrayList<>();
    }

    /**
     * 构建okhttp
     */
    @Override
    public OkhttpConfiguration okhttpConfiguration() {

        return new OkHttpConfigurator();
    }

    class OkHttpConfigurator implements OkhttpConfiguration {

        @Override
        public void configOkhttp(BaseApplication application, OkHttpClient.Builder builder) {
            Logger.i("configOkhttp");
            // Only the write timeout changes; connect and read timeouts keep the builder's values.
            builder .writeTimeout(10, TimeUnit.SECONDS);
        }
    }
    /**
     * 构建Retrofit
     */
    @Override
    public RetrofitConfiguration retrofitConfiguration() {
        return new RetrofitConfigurator();
    }

    class RetrofitConfigurator implements RetrofitConfiguration {

        @Override
        public void configRetrofit(BaseApplication application, Retrofit.Builder builder) {
            // Leaves the Retrofit builder as the framework set it up.
            Logger.i("configRetrofit");
        }
    }
    /**
     * Http 接口地址
     */
    @Override
    public HttpUrl baseUrl() {
        // The "api.base" system property overrides the default; HttpUrl.parse returns null for a
        // value that is not a well-formed URL.
        return HttpUrl.parse(System.getProperty("api.base", "https://api.example/v2/"));

    }
    /**Gson的配置
     */
    @Override
    public GsonConfiguration gsonConfiguration() {
        return  new GsonConfigurator();
    }

    class GsonConfigurator implements GsonConfiguration {
        @Override
        public void configGson(BaseApplication application, GsonBuilder builder) {
            Logger.i("configGson");
            // Null fields are written as JSON null rather than left out, and maps with object keys
            // are written as arrays of key/value pairs.
            builder.serializeNulls().enableComplexMapKeySerialization();
        }
    }
    /**rxcache的配置
     */
    @Override
    public RxCacheConfiguration rxCacheConfiguration() {
        return  new RxCacheConfigurator();
    }

    class RxCacheConfigurator implements RxCacheConfiguration {

        @Override
        public void configRxCache(BaseApplication application, RxCache.Builder rxCacheBuilder) {
            Logger.i("configRxCache");
            // When the loader fails, expired cached data is returned instead of an error.
            rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
        }
    }
}
