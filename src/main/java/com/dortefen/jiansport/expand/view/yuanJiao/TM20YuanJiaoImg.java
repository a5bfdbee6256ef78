/*
 * Rounded-corner image view that passes a radius from the 20dip dimension resource to
 * TMYuanJiaoImg and forwards each constructor to the matching parent one.
 */
package com.dortefen.jiansport.expand.view.yuanJiao;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

public class TM20YuanJiaoImg extends TMYuanJiaoImg {
    /**
     * The radius is read once during construction, so changing what this returns later has no
     * effect on a view already built.
     */
    @Override
    public float roundSize() {
        return getResources().getDimension(R.dimen.dimen_20_dip);
    }

    public TM20YuanJiaoImg(Context context) {
        super(context);
    }

    public TM20YuanJiaoImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM20YuanJiaoImg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
