/*
 * Rounded-corner image view that gives TMYuanJiaoImg a corner radius from the 15dip dimension
 * resource; its one- and two-argument constructors chain to the three-argument one with null attrs
 * and style 0.
 */
package com.dortefen.jiansport.expand.view.yuanJiao;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

public class TM15YuanJiaoImg extends TMYuanJiaoImg {
    @Override
    public float roundSize() {
        return getResources().getDimension(R.dimen.dimen_15_dip);
    }

    public TM15YuanJiaoImg(Context context) {
        this(context, null);
    }

    public TM15YuanJiaoImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TM15YuanJiaoImg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
