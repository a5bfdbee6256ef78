/*
 * Base for list item views: the constructor inflates the layout named by getLayoutResId, adds it
 * at full width and wrapped height, binds ButterKnife fields against it, then passes it to
 * bindView. The bind(id) helper looks up child views inside that inflated layout.
 */
package com.dortefen.jiansport.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * recycelerView的item
 */

public abstract class TMBaseItemView1<T> extends TMBaseView<T> {
    View itemView;
    public TMBaseItemView1(Context context) {
        this(context, null);
    }

    public TMBaseItemView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getLayoutResId and bindView are called from this constructor, so subclass overrides run
     * before the subclass's own field initializers.
     */
    public TMBaseItemView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView = LayoutInflater.from(context).inflate(getLayoutResId(),null);
        addView(itemView, lp);
        ButterKnife.bind(this,itemView);
        bindView (itemView);
    }
    public <viewT extends View>viewT bind(int id){
        return itemView.findViewById(id);
    }

    protected abstract void bindView(View itemView);
    protected abstract int getLayoutResId();
}
