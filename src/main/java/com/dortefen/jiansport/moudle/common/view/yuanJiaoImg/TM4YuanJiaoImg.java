/*
 * Rounded-corner image with a small dimen_4_dip corner radius. TMYuanJiaoImg reads it once when
 * the view is constructed.
 */
package com.dortefen.jiansport.moudle.common.view.yuanJiaoImg;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

public class TM4YuanJiaoImg extends TMYuanJiaoImg {
    public TM4YuanJiaoImg(Context context) {
        super(context);
    }

    public TM4YuanJiaoImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM4YuanJiaoImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float roundSize() {
        // Called before this class's fields are set, so it reads only the dimension resource.
        return getResources().getDimension(R.dimen.dimen_4_dip);
    }
}
