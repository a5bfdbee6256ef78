/*
 * Rounded-corner image whose four corners use the dimen_10_dip radius. TMYuanJiaoImg reads it once
 * while constructing.
 */
package com.dortefen.jiansport.moudle.common.view.yuanJiaoImg;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

public class TM10YuanJiaoImg extends TMYuanJiaoImg {
    public TM10YuanJiaoImg(Context context) {
        super(context);
    }

    public TM10YuanJiaoImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM10YuanJiaoImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float roundSize() {
        // Called from the superclass constructor before this class's fields exist, so it reads
        // only the resource.
        return getResources().getDimension(R.dimen.dimen_10_dip);
    }


}
