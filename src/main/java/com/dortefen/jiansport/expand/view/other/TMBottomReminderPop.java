/*
 * A full-screen confirmation popup on TMBasePopWindow with a title, an affirm text and a cancel
 * text. Callers set the three texts with initView(title, affirm, cancel), register an affirm
 * listener, and call showPop. Only the affirm text reports to a listener. Cancel and backdrop taps
 * just dismiss.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;

public class TMBottomReminderPop extends TMBasePopWindow {


    //ui

    RelativeLayout bigRl;

    TextView titleText;

    TextView cancleText;

    TextView affirmText;

    //event
    TMBottomReminderPopAffirmClickListener listener;

    public TMBottomReminderPop(Context context) {
        super(context);
    }

    public TMBottomReminderPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBottomReminderPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        bigRl = bind(R.id.remove_pinglun_big_rl);

        affirmText = bind(R.id.remove_pinglun_affirm_text);
        cancleText = bind(R.id.remove_pinglun_no_text);

        titleText = bind(R.id.tm_bottom_remonder_pop_title_text);

        // The animation style is set together with view binding, so it is already in place for
        // every showing.
        this.setAnimationStyle(R.style.pop_from_bottom_anim_style);
    }


    /**
     * Writes straight into the bound TextViews, so it only works after the no-argument initView
     * has bound them.
     */
    public TMBottomReminderPop initView(String title, String affirm, String cancle) {
        titleText.setText(title);
        cancleText.setText(cancle);
        affirmText.setText(affirm);
        return this;
    }

    @Override
    public void setClickListener() {
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TMBottomReminderPop.this.isShowing()) {
                    TMBottomReminderPop.this.dismiss();
                }
            }
        });

        // The affirm callback runs first, then the popup is dismissed.
        affirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.affirm();
                }
                if (TMBottomReminderPop.this.isShowing()) {
                    TMBottomReminderPop.this.dismiss();
                }
            }
        });

        // Cancel has no callback of its own; it behaves like a backdrop tap.
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TMBottomReminderPop.this.isShowing()) {
                    TMBottomReminderPop.this.dismiss();
                }
            }
        });
    }

    @Override
    protected View getAnimBigView() {
        return bigRl;
    }

    public TMBottomReminderPop setTMBottomReminderPopAffirmClickListener(TMBottomReminderPopAffirmClickListener l) {
        this.listener = l;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_bottom_reminder_pop;
    }

    /**
     * MATCH_PARENT height, together with the top-left placement in showPop, lets the backdrop
     * layout fill the window and receive taps outside the dialog content.
     */
    @Override
    protected int getPopHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void showPop(View v) {
        this.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
    }

    public interface TMBottomReminderPopAffirmClickListener {
        void affirm();
    }
}
