/*
 * Keeps a view's bottom padding equal to the part of the window hidden at the bottom, as long as
 * that part is no taller than the navigation bar. assistActivity writes the bar's visibility to
 * TMApplication.bottomBarIsShow on every call, but attaches a global layout listener only once per
 * view, tracked in a weak map. On each layout pass the listener compares the root height with the
 * visible frame and touches the padding only when the hidden height has changed.
 */
package com.dortefen.jiansport.tmFrame.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.dortefen.jiansport.TMApplication;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 底部虚拟导航栏适配：沉浸式窗口的内容可能延伸到导航栏下面，
 * 布局变化时把被导航栏遮住的高度留作 view 的底部内边距，并记录导航栏是否显示。
 */
public class AndroidBottomBarAdaptive {

    // 已适配的 view，弱引用不影响回收
    private static final Map<View, Boolean> adaptedViews = new WeakHashMap<>();

    private final View view;
    /**
     * Captured when the view is attached. The adjusted padding is always this value plus the
     * hidden height, so repeated layouts never stack padding.
     */
    private final int originalBottomPadding;
    private final int navigationBarHeight;
    /**
     * Starts at -1 so the first real measurement is always applied, even when it is 0.
     */
    private int hiddenBottomPrevious = -1;

    /**
     * 同一个 view 只适配一次，重复调用只刷新导航栏状态
     */
    public static void assistActivity(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity) {
            // Refreshed even for views that were adapted earlier, which is what the early return
            // below preserves.
            TMApplication.bottomBarIsShow = isNavigationBarShow((Activity) context);
        }
        if (adaptedViews.containsKey(view)) {
            return;
        }
        adaptedViews.put(view, Boolean.TRUE);
        new AndroidBottomBarAdaptive(context, view);
    }

    private AndroidBottomBarAdaptive(Context context, View view) {
        this.view = view;
        this.originalBottomPadding = view.getPaddingBottom();
        // A non-Activity context gives 0, so the padding only changes when the hidden height is 0.
        this.navigationBarHeight = context instanceof Activity ? getNavigationBarHeight((Activity) context) : 0;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adaptBottom();
            }
        });
    }

    /**
     * 窗口底部被遮住的高度不超过导航栏高度时认为是导航栏（更大时是软键盘，交给页面自己处理）
     */
    private void adaptBottom() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int rootHeight = view.getRootView().getHeight();
        // Before the first layout these sizes can be 0. Skipping then avoids storing a negative
        // hidden height.
        if (rootHeight == 0 || r.bottom == 0) {
            return;
        }
        // Example: root 1920, visible bottom 1794, bar 126 gives hidden 126, so the padding
        // becomes the original plus 126. If the keyboard moves the visible bottom to 1100, hidden
        // is 820, which is more than 126, so the padding stays as it is, but 820 is still stored
        // as the previous value.
        int hiddenBottom = rootHeight - r.bottom;
        if (hiddenBottom == hiddenBottomPrevious) {
            return;
        }
        hiddenBottomPrevious = hiddenBottom;
        if (hiddenBottom >= 0 && hiddenBottom <= navigationBarHeight) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), originalBottomPadding + hiddenBottom);
        }
    }

    /**
     * 导航栏高度（系统资源值，不管当前是否显示）
     */
    public static int getNavigationBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 屏幕真实高度大于可用高度时导航栏在显示
     */
    public static boolean isNavigationBarShow(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        // getRealSize needs API 17, so older systems always report the bar as hidden.
        if (windowManager == null || Build.VERSION.SDK_INT < 17) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Both axes are compared, so a bar along the side in landscape also counts as shown.
        return realSize.y > size.y || realSize.x > size.x;
    }
}
