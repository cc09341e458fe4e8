/*
 * Hook letting the app change the GsonBuilder behind Retrofit's Gson converter.
 */
package com.selrovex.xiche.framework.integration.config;

import com.selrovex.xiche.framework.base.component.BaseApplication;

import com.google.gson.GsonBuilder;

public interface GsonConfiguration {
    void configGson(BaseApplication application, GsonBuilder builder);
}
