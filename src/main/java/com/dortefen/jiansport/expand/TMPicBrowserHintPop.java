/*
 * Action popup for the picture browser with share and save options. Each option calls the matching
 * method on an optional listener and then hides the popup. A tap on the full-screen root that no
 * child handles dismisses the popup without any callback. The setter returns the popup so it can
 * be configured in a chain.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMPicBrowserHintPop extends TMBasePopWindow {

    /**
     * bigRl is the full-screen root used as the dismiss area; animLl holds the actions and is
     * handed to the base class for animation.
     */
    RelativeLayout bigRl;
    LinearLayout animLl;
    TextView shareText, saveText;

    TMPicBrowserHintPopListener picBrowserHintPopListener;

    public TMPicBrowserHintPop(Context context) {
        super(context);
    }

    public TMPicBrowserHintPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPicBrowserHintPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        bigRl = bind(R.id.pic_browser_hint_pop_big_rl);
        animLl = bind(R.id.pic_browser_hint_pop_anim_ll);
        shareText = bind(R.id.pic_browser_hint_pop_share_text);
        saveText = bind(R.id.pic_browser_hint_pop_save_text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_pic_browser_hint_pop;
    }

    @Override
    protected void setClickListener() {
        // Fires only for taps that no child view consumes, so a tap on share or save does not also
        // reach this listener.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
        shareText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The listener runs before hidePop, while the popup is still shown, and the popup
                // is hidden even when no listener is set.
                if (picBrowserHintPopListener != null) {
                    picBrowserHintPopListener.share();
                }
                hidePop();
            }
        });
        saveText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (picBrowserHintPopListener != null) {
                    picBrowserHintPopListener.save();
                }
                hidePop();
            }
        });
    }

    @Override
    protected View getAnimBigView() {
        return animLl;
    }

    @Override
    protected int getPopHeight() {
        // The popup fills the full window height so the root covers the whole screen.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Returns this so the listener can be attached in a chain.
     */
    public TMPicBrowserHintPop setPicBrowserHintPopListener(TMPicBrowserHintPopListener picBrowserHintPopListener) {
        this.picBrowserHintPopListener = picBrowserHintPopListener;
        return this;
    }

    public interface TMPicBrowserHintPopListener {
        void share();

        /**
         * Called for the save action; the popup is hidden right after it returns.
         */
        void save();
    }
}
