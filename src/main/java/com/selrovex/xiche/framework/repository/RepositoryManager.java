/*
 * Creates and caches one instance per service class: Retrofit proxies from the shared Retrofit,
 * and database services by reflection. Obtain only reads the maps, so a service not injected first
 * comes back null. All methods share the instance lock.
 */
package com.selrovex.xiche.framework.repository;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 管理Retrofit服务与数据库服务, 先inject后obtain
 */
public class RepositoryManager {

    private final Application application;
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> retrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> dbServices = new HashMap<>();

    public RepositoryManager(Application application, Retrofit retrofit) {
        this.application = application;
        this.retrofit = retrofit;
    }

    /**
     * 由Retrofit创建接口服务
     */
    public synchronized void injectRetrofitService(Class<?>... services) {
        for (Class<?> service : services) {
            // A class already present is skipped, so injecting twice keeps the first instance.
            if (!retrofitServices.containsKey(service)) {
                retrofitServices.put(service, retrofit.create(service));
            }
        }
    }

    /**
     * 以(Application)构造器创建数据库服务
     */
    public synchronized void injectDBService(Class<?>... services) {
        for (Class<?> service : services) {
            if (!dbServices.containsKey(service)) {
                try {
                    // Needs a public constructor taking exactly Application; any failure becomes
                    // an IllegalArgumentException naming the class, and classes earlier in the
                    // same call stay registered.
                    dbServices.put(service, service.getConstructor(Application.class).newInstance(application));
                } catch (Exception e) {
                    throw new IllegalArgumentException("Cannot create " + service.getName(), e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        return (T) retrofitServices.get(service);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainDBService(Class<T> service) {
        return (T) dbServices.get(service);
    }
}
