/*
 * Abstract dialog shown as a full-width sheet at the bottom of the screen. onCreate removes the
 * title, inflates custom_dialog, lets an outside touch cancel it, and gives the window a
 * transparent background, bottom gravity and full width. It then calls initViews, so subclasses
 * look up their views in a layout that is already set.
 */
package com.dortefen.jiansport.expand.webErweiMaShiBie.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dortefen.jiansport.R;

/**
 * 长按网页图片弹出的底部菜单：布局 custom_dialog（列表 lv_dialog），子类在 initViews 里填列表和点击
 */
public abstract class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own background is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        initViews();
    }

    /**
     * 查找并设置布局里的控件（setContentView 之后调用）
     */
    public abstract void initViews();

    public void closeDialog() {
        // Guards dismiss so calling this on a dialog that is not showing does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
