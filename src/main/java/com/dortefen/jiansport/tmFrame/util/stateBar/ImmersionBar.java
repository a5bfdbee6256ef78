/*
 * with() builds a new lightweight wrapper on every call and restores the activity's dark-font
 * choice from a static weak map, so a choice made through one wrapper carries over to later with()
 * calls for the same activity. Apply settings by chaining statusBarDarkFont and then init, which
 * writes the window flags. destroy only forgets the stored choice.
 */
package com.dortefen.jiansport.tmFrame.util.stateBar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 沉浸式状态栏：内容延伸到透明的状态栏下，可切换状态栏深色/浅色字体。
 * 同一个 Activity 的字体颜色设置会保留到 destroy()。
 */
public class ImmersionBar {

    // 每个页面上次设置的状态栏字体颜色；弱引用，没有调用 destroy 的页面也能被回收
    private static final Map<Activity, Boolean> darkFontMap = new WeakHashMap<>();

    private final Activity activity;
    private final Window window;
    /**
     * Restored in with(); false when nothing has been stored for the activity.
     */
    private boolean statusBarDarkFont = false;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("ImmersionBar: activity 不能为空");
        }
        ImmersionBar bar = new ImmersionBar(activity);
        Boolean darkFont = darkFontMap.get(activity);
        bar.statusBarDarkFont = darkFont != null && darkFont;
        return bar;
    }

    /**
     * Fragment 使用其所在的 Activity 的状态栏
     */
    public static ImmersionBar with(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            throw new IllegalArgumentException("ImmersionBar: fragment 未 attach 到 Activity");
        }
        // A fragment shares its activity's map entry, so fragments and the activity see the same
        // font setting.
        return with(fragment.getActivity());
    }

    /**
     * 状态栏字体是否为深色（6.0 以上生效）
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.statusBarDarkFont = isDarkFont;
        // Stored at once, even if init is never called, so the next with() already returns it.
        darkFontMap.put(activity, isDarkFont);
        return this;
    }

    public boolean isStatusBarDarkFont() {
        return statusBarDarkFont;
    }

    /**
     * 应用设置
     */
    public void init() {
        if (Build.VERSION.SDK_INT >= 21) {
            // On 21 and later the translucent flag is cleared so the transparent status bar color
            // can draw, and the layout flags below let content extend under it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // Starts from the current flags so system UI flags set elsewhere are kept.
            int uiFlags = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= 23) {
                if (statusBarDarkFont) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    // The light-bar flag is cleared explicitly because uiFlags may still carry it
                    // from an earlier init with dark font.
                    uiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            }
            decorView.setSystemUiVisibility(uiFlags);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On 19 and 20 only the translucent flag is applied, and the font color isn't changed.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 页面销毁时调用，清除该 Activity 的设置
     */
    public void destroy() {
        // Window flags are left as they are; only the stored choice goes, so a later with() starts
        // with light font (false).
        darkFontMap.remove(activity);
    }
}
