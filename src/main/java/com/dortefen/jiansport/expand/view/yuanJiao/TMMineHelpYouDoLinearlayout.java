/*
 * Linear layout whose background is a fixed mipmap icon with rounded corners: the constructor
 * decodes the bitmap, rounds its corners by the 10dip dimension and wraps the result in a
 * BitmapDrawable.
 */
package com.dortefen.jiansport.expand.view.yuanJiao;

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
        this(context, null);
    }

    public TMMineHelpYouDoLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMMineHelpYouDoLinearlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The bitmap is decoded in every constructor call, so each instance holds its own bitmap;
        // XML inflation reaches this code through the two-argument constructor.
        Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tab_mine_help_you_do_icon);
        float roundPx = getResources().getDimension(R.dimen.dimen_10_dip);
        myBitmap = Utils.getRoundedCornerBitmap(roundPx, myBitmap);
        setBackgroundDrawable(new BitmapDrawable(myBitmap));

    }
}
