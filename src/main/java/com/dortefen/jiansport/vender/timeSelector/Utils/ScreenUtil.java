/*
 * Gives the screen width in pixels through one shared instance, created on the first call. It
 * keeps the application context when there is one, so the first caller's Activity is not retained.
 */
package com.dortefen.jiansport.vender.timeSelector.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸（时间选择器弹框宽度用）
 */
public class ScreenUtil {

    private static ScreenUtil instance;
    private final Context context;

    private ScreenUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        // Read on each call, not cached.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
