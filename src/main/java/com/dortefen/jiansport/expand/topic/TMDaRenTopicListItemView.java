/*
 * Declares a list item view for TMJianCircleVo on top of TMBaseItemView1, with every hook left
 * empty.
 */
package com.dortefen.jiansport.expand.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.vo.TMJianCircleVo;

public class TMDaRenTopicListItemView extends TMBaseItemView1<TMJianCircleVo>{
    public TMDaRenTopicListItemView(Context context) {
        super(context);
    }

    public TMDaRenTopicListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenTopicListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        // Returns 0 rather than a layout resource. None of the overridden hooks reads the
        // TMJianCircleVo passed to initView.
        return 0;
    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMJianCircleVo jianCircleVo) {

    }
}
