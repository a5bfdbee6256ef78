/*
 * Colors the status bar by adding a view the height of the status bar to the top of the DecorView
 * when the manager is built. The view starts hidden with a semi-transparent dark background.
 * setStatusBarTintEnabled makes it visible only if the window already had a translucent status bar
 * at construction, while the color and resource setters change its background whether or not it is
 * shown.
 */
package com.dortefen.jiansport.tmFrame.util.beforeStateBar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏下的状态栏着色：在 DecorView 顶部放一个状态栏高度的 view，用它的背景给状态栏上色。
 * 需要先给窗口加上 FLAG_TRANSLUCENT_STATUS。
 */
public class TMStatusBarTintManager {

    private final View statusBarTintView;
    private boolean statusBarTintEnabled = false;
    private final boolean statusBarAvailable;

    public TMStatusBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        // 只有透明状态栏时状态栏下面才有内容可以着色
        statusBarAvailable = Build.VERSION.SDK_INT >= 19
                && (win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;

        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setBackgroundColor(Color.parseColor("#99000000"));
        statusBarTintView.setVisibility(View.GONE);
        // Each instance adds another view, so two managers on one activity stack two tint layers.
        decorViewGroup.addView(statusBarTintView);
    }

    /**
     * 是否显示状态栏着色层，窗口不是透明状态栏时不显示
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        // The request is stored even when the window can't show a tint, so isStatusBarTintEnabled
        // reports what was asked for, not what is visible.
        statusBarTintEnabled = enabled;
        statusBarTintView.setVisibility(enabled && statusBarAvailable ? View.VISIBLE : View.GONE);
    }

    public boolean isStatusBarTintEnabled() {
        return statusBarTintEnabled;
    }

    /**
     * 用资源给状态栏着色，0 表示清除背景（完全透明）
     */
    public void setStatusBarTintResource(int res) {
        if (res == 0) {
            // With no background the view stays in place but draws nothing, so the status bar
            // shows what is underneath.
            statusBarTintView.setBackground(null);
        } else {
            statusBarTintView.setBackgroundResource(res);
        }
    }

    public void setStatusBarTintColor(int color) {
        statusBarTintView.setBackgroundColor(color);
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the resource is missing, which gives a tint view of zero height.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
