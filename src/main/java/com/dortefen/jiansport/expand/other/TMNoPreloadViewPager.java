/*
 * A ViewPager that can create only the current page. A limit above zero goes to the support
 * library as usual. Zero or less writes 0 into its private limit field by reflection, which the
 * public setter would raise to 1. If the field cannot be reached, the limit falls back to 1.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.lang.reflect.Field;

/**
 * 不预加载的 ViewPager: setOffscreenPageLimit(0) 时只创建当前页, 左右页滑到时才创建。
 * 支持库的 ViewPager 会把小于 1 的值改成 1, 这里直接把它的 mOffscreenPageLimit 置 0;
 * 取不到该字段时退回为 1 (即普通 ViewPager)。大于 0 的值照常生效。
 */
public class TMNoPreloadViewPager extends ViewPager {

    private static final String TAG = "(不预加载ViewPager)";

    public TMNoPreloadViewPager(Context context) {
        super(context);
    }

    public TMNoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        // A negative limit takes the same path as zero and also ends as 0.
        if (limit > 0) {
            super.setOffscreenPageLimit(limit);
            return;
        }
        try {
            // This depends on the support library's private field name; a different name lands in
            // the fallback branch.
            Field field = ViewPager.class.getDeclaredField("mOffscreenPageLimit");
            field.setAccessible(true);
            // Writing and relaying out only when the value differs avoids a needless layout pass
            // on repeated calls.
            if (field.getInt(this) != 0) {
                field.setInt(this, 0);
                // 重新排布, 多出来的预加载页会被销毁
                requestLayout();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            TMLogUtils.d(TAG, "无法关闭预加载：" + e.getMessage());
            // The fallback keeps one page on each side, as a normal ViewPager does.
            super.setOffscreenPageLimit(1);
        }
    }
}
