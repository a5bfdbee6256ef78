/*
 * Provides a plain spacer row for a TMBaseItemView2-based list. getView builds a bare View that is
 * as wide as the screen and 20dip tall. onCreate and initView are empty, so the bound object is
 * ignored.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView2;
import com.dortefen.jiansport.utils.Utils;

public class TM20HeighHorView extends TMBaseItemView2 {
    public TM20HeighHorView(Context context) {
        super(context);
    }

    public TM20HeighHorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM20HeighHorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(Object o) {

    }

    @Override
    protected View getView() {
        View view = new View(context);
        // The width comes from Utils.screenWidth, and the height is the 20dip dimension resource
        // converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.screenWidth(context), (int) (getResources().getDimension(R.dimen.dimen_20_dip)));
        // The color is set on this item view, not on the spacer view that is returned.
        setBackgroundColor(getResources().getColor(R.color.cf2f2f2));
        view.setLayoutParams(layoutParams);
        return view;
    }
}
