/*
 * A TextView subclass that keeps its Context so it can show short toasts through WYToast. It reads
 * the one-argument setTextSize as a pixel value. It also carries an isDestory flag that onDestory
 * sets and that nothing in this class reads.
 */
package com.dortefen.jiansport.expand.view.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dortefen.jiansport.tmFrame.util.WYToast;

@SuppressLint("AppCompatCustomView")
public class TMTextView extends TextView {

    public Context context;
    public boolean isDestory = false;

    public TMTextView(Context context) {
        super(context);
        init(context);
    }

    public TMTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TMTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void setTextSize(float pixels) {
        // The framework's one-argument setTextSize takes scaled pixels. Here a value of 30 means
        // 30 raw pixels, so callers must already have converted the value for screen density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }

    public void showToast(String text) {
        WYToast.showShortToast(context, text);
    }

    public void onDestory() {
        isDestory = true;
    }
}
