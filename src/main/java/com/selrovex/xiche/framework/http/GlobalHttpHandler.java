/*
 * Hooks around each HTTP call: one may replace the request, the other gets the body text and picks
 * the response.
 */
package com.selrovex.xiche.framework.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局http请求/响应处理, AppComponent将其作为okhttp拦截器
 */
public interface GlobalHttpHandler {

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    Response onHttpResultResponse(String body, Interceptor.Chain chain, Response response);
}
