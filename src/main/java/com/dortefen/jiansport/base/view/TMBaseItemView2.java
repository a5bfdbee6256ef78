/*
 * Base for item views built in code: the constructor asks getView for the view and adds it at full
 * width and wrapped height.
 */
package com.dortefen.jiansport.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * recycelerView的item
 */

public abstract class TMBaseItemView2<T> extends TMBaseView<T>  {
    public TMBaseItemView2(Context context) {
        this(context, null);
    }

    public TMBaseItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBaseItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getView runs inside the base constructor, so subclass fields are not yet initialized
        // when it is called.
        addView (getView(),lp);
    }
    protected abstract View getView();
}
