/*
 * Rounded-corner image view whose only job is to give TMYuanJiaoImg's clipping a corner radius,
 * read from the 10dip dimension resource.
 */
package com.dortefen.jiansport.expand.view.yuanJiao;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

public class TM10YuanJiaoImg extends TMYuanJiaoImg {
    /**
     * This runs inside the parent constructor, before this class's constructor body, so it may use
     * resources but no fields of its own.
     */
    @Override
    public float roundSize() {
        return getResources().getDimension(R.dimen.dimen_10_dip);
    }

    public TM10YuanJiaoImg(Context context) {
        super(context);
    }

    public TM10YuanJiaoImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM10YuanJiaoImg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
