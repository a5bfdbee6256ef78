/*
 * Attaches a global layout listener to the first child of the content frame and, when the keyboard
 * takes more than a quarter of the root height, sets that child's height to the visible bottom;
 * otherwise it resets the height to the full root height. Every assistActivity call registers a
 * further listener, and none is ever removed.
 */
package com.dortefen.jiansport.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面 adjustResize 不生效的修复：键盘弹出时把内容区高度缩到可见区域
 */
public class AndroidAdjustResizeBugFix {

    private View childOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new AndroidAdjustResizeBugFix(activity);
    }

    private AndroidAdjustResizeBugFix(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Does nothing when no content view is set yet, so call it after setContentView.
        if (content == null || content.getChildCount() == 0) return;
        childOfContent = content.getChildAt(0);
        // The cast holds because the child's parent is the content FrameLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout always sets a height.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 1920 gives a threshold of 480. A visible bottom of 1100 differs by
            // 820, so the height becomes 1100; a bottom of 1794 differs by 126, so the height goes
            // back to 1920.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 可见区域高度（含状态栏）
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // Uses bottom rather than height, so the status bar area counts and the value can be
        // compared directly with the root height.
        return r.bottom;
    }
}
