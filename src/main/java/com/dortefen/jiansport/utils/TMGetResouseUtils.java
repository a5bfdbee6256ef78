/*
 * Looks up string resources through the application-wide context, so callers need no Context of
 * their own, but that context must already be set.
 */
package com.dortefen.jiansport.utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;

/**
 * 获取资源中的字符串
 */
public class TMGetResouseUtils {
    public static String getString(int strId) {
        return TMApplication.context.getResources().getString(strId);
    }

    public static String getRequestFailStr() {
        return TMApplication.context.getResources().getString(R.string.request_fail_str);
    }
}
