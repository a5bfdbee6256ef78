/*
 * LinearLayout whose background is a fixed mipmap icon with its corners rounded to the
 * dimen_10_dip radius. The icon is decoded and rounded once, in the constructor. Each new instance
 * repeats that work, and later size changes do not re-round it. The shorter constructors chain
 * into the three-argument one.
 */
package com.dortefen.jiansport.moudle.common.view.yuanJiaoImg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;

public class TMMineHelpYouDoLinearlayout extends LinearLayout {
    public TMMineHelpYouDoLinearlayout(Context context) {
        this(context,null);
    }

    public TMMineHelpYouDoLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMMineHelpYouDoLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Decodes the icon into a new bitmap each time an instance is created.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tab_mine_help_you_do_icon);
        Bitmap getBitmap = Utils.getRoundedCornerBitmap(getResources().getDimension(R.dimen.dimen_10_dip),bitmap);
        // The rounded bitmap is stretched over the layout's full bounds as its background.
        setBackgroundDrawable(new BitmapDrawable(getBitmap));
    }
}
