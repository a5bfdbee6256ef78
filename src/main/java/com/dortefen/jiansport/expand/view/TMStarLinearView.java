/*
 * A horizontal row of star icons, one fixed-size view per star. The constructor forces horizontal
 * orientation and full-width, wrap-height layout params. initView(n) then appends n star views.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class TMStarLinearView extends LinearLayout {
    Context context;
    public TMStarLinearView(Context context) {
        this(context, null);
    }

    public TMStarLinearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMStarLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    /**
     * Adds to any children already present and never clears them, so two calls with 3 give six
     * stars. Zero or a negative count adds nothing.
     */
    public void initView(int startNum){
        if(startNum > 0){
            for(int i=0;i<startNum;i++){
                TextView text = new TextView(context);
                // getDimension returns pixels as a float, and the cast truncates it, so each star
                // is a 22dip square with a 10dip gap on its right.
                LayoutParams params = new LayoutParams((int) getResources().getDimension(R.dimen.dimen_22_dip), (int) getResources().getDimension(R.dimen.dimen_22_dip));
                params.setMargins(0,0,(int) getResources().getDimension(R.dimen.dimen_10_dip),0);
                text.setLayoutParams(params);
                text.setBackgroundResource(R.mipmap.icon_star);
                addView(text);
            }
        }
    }
}
