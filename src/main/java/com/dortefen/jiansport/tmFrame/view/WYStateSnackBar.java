/*
 * Snack bar that displays one line of text: it supplies its own layout, looks up the TextView in
 * init, and lets callers set the text before calling show.
 */
package com.dortefen.jiansport.tmFrame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortefen.jiansport.R;

public class WYStateSnackBar extends WYSnackBar {

    public WYStateSnackBar(Context context) {
        super(context);
    }

    public WYStateSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WYStateSnackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    TextView text;


    @Override
    public void init() {
        text = bind(R.id.state_snack_bar_text);

    }

    /**
     * Only valid after construction, because text is bound in init; returns this so a call to show
     * can be chained.
     */
    public WYStateSnackBar setData(String text) {
        this.text.setText(text);
        return this;
    }


    @Override
    public int getResLayout() {
        return R.layout.wy_state_snack_bar;
    }
}
