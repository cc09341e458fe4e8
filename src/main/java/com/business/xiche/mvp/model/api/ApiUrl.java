/*
 * Builds a full request URL from an API path, prefixing a configurable base unless the path is
 * already absolute.
 */
package com.business.xiche.mvp.model.api;

/**
 * App 请求路径拼接
 */
public class ApiUrl {

    public static String buildUrl(String api) {
        String result;
        if (!api.startsWith("http") && !api.startsWith("https")) {
            result = System.getProperty("api.images", "https://api.example/") + api;
        } else {
            result = api;
        }

        return result;
    }
}
