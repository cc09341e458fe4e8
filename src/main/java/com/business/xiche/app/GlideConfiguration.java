/*
 * Configures Glide's caches through the GlideModule interface. It puts a disk cache under the
 * framework cache directory and sizes the memory cache and bitmap pool 20% above Glide's computed
 * defaults. No extra components are registered.
 */
package com.business.xiche.app;

import android.content.Context;

import com.selrovex.xiche.framework.base.component.ComponentProvider;
import com.selrovex.xiche.framework.di.AppComponent;
import com.selrovex.xiche.framework.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

@Deprecated
public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // 100MB 磁盘缓存, 放在框架缓存目录下的 Glide 子目录
                AppComponent component = ((ComponentProvider) context.getApplicationContext()).getAppComponent();
                return DiskLruCacheWrapper.get(FileUtils.makeDirs(new File(component.cacheFile(), "Glide")), 104857600);
            }
        });
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // For example, a computed default of 10,000,000 bytes becomes 12,000,000; the int cast
        // drops any fraction.
        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // register ModelLoaders here.
    }
}
