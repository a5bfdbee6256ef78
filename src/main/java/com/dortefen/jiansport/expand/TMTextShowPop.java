/*
 * A full-height pop that shows one block of text. setData writes the string into the text view,
 * which the base class also uses as its animated view, and a tap on the surrounding layout closes
 * the pop. initView sets the window animation style itself, so every instance gets that style
 * whichever constructor created it.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMTextShowPop extends TMBasePopWindow {

    TextView text;
    RelativeLayout bigRl;

    public TMTextShowPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTextShowPop(Context context) {
        super(context);
    }

    public TMTextShowPop(Context context, boolean isCreateAnima) {
        super(context, isCreateAnima);
    }

    @Override
    protected void initView() {
        setAnimationStyle(R.style.pop_from_show_text_detail);
        text = (TextView) bind(R.id.text_show_pop_text);
        bigRl = (RelativeLayout) bind(R.id.text_show_pop_big_rl);
    }

    /**
     * This needs initView to have bound the text view first, and it returns this so it can be
     * chained after construction.
     */
    public TMTextShowPop setData(String textContent) {
        text.setText(textContent);
        return this;
    }

    @Override
    protected void setClickListener() {
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });
    }

    @Override
    protected View getAnimBigView() {
        // The text view itself, not its surrounding layout, is what gets animated.
        return text;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_text_show_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
