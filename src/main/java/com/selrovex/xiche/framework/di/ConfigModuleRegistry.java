/*
 * Holds one ConfigModule in a volatile static; a later register replaces it, and get returns null
 * before the first.
 */
package com.selrovex.xiche.framework.di;

/**
 * 持有应用注册的ConfigModule, AppComponent从这里读取配置
 */
public class ConfigModuleRegistry {

    private static volatile ConfigModule configModule;

    public static void register(ConfigModule module) {
        configModule = module;
    }

    public static ConfigModule get() {
        return configModule;
    }
}
