package com.dortefen.jiansport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 小型文件缓存：bitmap按key存成缓存目录下的png（地图mark图等）
 */
public class TMACache {

    private static final String TAG = "TMACache";
    private static final String CACHE_DIR_NAME = "TMACache";

    private static final Map<String, TMACache> instanceMap = new HashMap<>();

    private final File cacheDir;

    private TMACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * 应用缓存目录下的 TMACache
     */
    public static TMACache get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        synchronized (instanceMap) {
            TMACache cache = instanceMap.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new TMACache(dir);
                instanceMap.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * 保存bitmap；key或bitmap为null时不保存
     */
    public void put(String key, Bitmap value) {
        if (key == null || value == null) return;
        File file = newFile(key);
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            value.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            TMLogUtils.d(TAG, "缓存bitmap失败：" + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 读取bitmap，没有时为null
     */
    public Bitmap getAsBitmap(String key) {
        if (key == null) return null;
        File file = newFile(key);
        if (!file.exists()) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * key经MD5做文件名，避免特殊字符
     */
    private File newFile(String key) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, TMMD5Util.MD5Encode(key));
    }
}
