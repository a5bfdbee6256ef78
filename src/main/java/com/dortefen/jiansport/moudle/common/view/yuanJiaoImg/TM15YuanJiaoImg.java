/*
 * Rounded-corner image with a dimen_15_dip corner radius. Its constructors chain through this(...)
 * with null attributes and a zero default style.
 */
package com.dortefen.jiansport.moudle.common.view.yuanJiaoImg;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

public class TM15YuanJiaoImg extends TMYuanJiaoImg {
    public TM15YuanJiaoImg(Context context) {
        this(context,null);
    }

    public TM15YuanJiaoImg(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TM15YuanJiaoImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float roundSize() {
        // Called during superclass construction; the radius is fixed for the life of the view
        // unless setRids replaces it.
        return getResources().getDimension(R.dimen.dimen_15_dip);
    }
}
