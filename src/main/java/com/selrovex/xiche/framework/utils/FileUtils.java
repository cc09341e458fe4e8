package com.selrovex.xiche.framework.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件与缓存目录
 */
public class FileUtils {

    /**
     * The app's external cache directory when external storage is mounted, else its internal
     * cache directory.
     */
    public static File getCacheFile(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalCacheDir();
            if (file != null) {
                return makeDirs(file);
            }
        }
        return makeDirs(context.getCacheDir());
    }

    /**
     * Creates the directory and its parents if missing, and returns it.
     */
    public static File makeDirs(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
