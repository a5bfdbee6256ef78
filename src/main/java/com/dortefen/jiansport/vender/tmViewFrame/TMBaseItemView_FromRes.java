/*
 * Base for views whose content is a layout resource. During construction it inflates the
 * subclass's layout, adds it to this view and passes it to bindView; bind then looks up children
 * inside that layout.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 从布局资源创建的 TMView：构造时先 onCreate，再加载 getLayoutResId 的布局并调用 bindView。
 * 这些都在父类构造过程中执行，子类字段的初始值此时还未赋上。
 */
public abstract class TMBaseItemView_FromRes<T> extends TMBaseView<T> {

    /**
     * 加载出来的布局
     */
    protected View itemView;

    public TMBaseItemView_FromRes(Context context) {
        this(context, null);
    }

    public TMBaseItemView_FromRes(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBaseItemView_FromRes(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 以本 view 为父布局加载，保留布局根节点上写的宽高
        itemView = LayoutInflater.from(context).inflate(getLayoutResId(), this, false);
        addView(itemView);
        bindView(itemView);
    }

    /**
     * 在加载的布局中查找控件，找不到返回 null
     */
    public <V extends View> V bind(int id) {
        // Unchecked cast: a wrong expected type fails with ClassCastException where the result is
        // assigned. It is usable inside bindView because itemView is set before bindView runs.
        return (V) itemView.findViewById(id);
    }

    protected abstract int getLayoutResId();

    protected abstract void bindView(View view);
}
