/*
 * Hook letting the app configure an RxCache builder with the application at hand.
 */
package com.selrovex.xiche.framework.integration.config;

import com.selrovex.xiche.framework.base.component.BaseApplication;

import io.rx_cache2.internal.RxCache;

public interface RxCacheConfiguration {
    void configRxCache(BaseApplication application, RxCache.Builder builder);
}
