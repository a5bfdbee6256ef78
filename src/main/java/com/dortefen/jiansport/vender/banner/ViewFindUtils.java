/*
 * Holds a lookup helper for banner item views.
 */
package com.dortefen.jiansport.vender.banner;

import android.view.View;

/**
 * 轮播条目里查找控件
 */
public class ViewFindUtils {

    /**
     * 在 view 里按 id 查找控件，并转成接收它的类型；找不到返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view.findViewById(id);
    }
}
