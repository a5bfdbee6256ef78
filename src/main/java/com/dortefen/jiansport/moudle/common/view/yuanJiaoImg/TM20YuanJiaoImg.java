/*
 * Rounded-corner image whose four corners use the dimen_20_dip radius. TMYuanJiaoImg reads it once
 * in its constructor.
 */
package com.dortefen.jiansport.moudle.common.view.yuanJiaoImg;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

public class TM20YuanJiaoImg extends TMYuanJiaoImg {
    public TM20YuanJiaoImg(Context context) {
        super(context);
    }

    public TM20YuanJiaoImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM20YuanJiaoImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float roundSize() {
        // Runs inside the superclass constructor, so it uses only getResources and no fields of
        // this class.
        return getResources().getDimension(R.dimen.dimen_20_dip);
    }
}
