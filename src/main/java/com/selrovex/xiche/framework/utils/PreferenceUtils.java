/*
 * Stores and reads ints and strings under string keys in one private preferences file, so a value
 * written through any context reads back from any other part of the app under the same key.
 */
package com.selrovex.xiche.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，全应用共用一个文件
 */
public class PreferenceUtils {
    private static final String NAME = "config";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getInt straight after this call already sees the new value.
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * 0 when nothing is stored.
     */
    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * null when nothing is stored.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }
}
