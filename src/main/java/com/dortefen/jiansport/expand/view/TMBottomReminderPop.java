/*
 * Bottom confirmation popup that covers the whole screen. The constructor inflates the layout,
 * looks up the background container and three text views, sets up a focusable full-screen window
 * with a slide-from-bottom animation, and wires the clicks. Callers chain initView to set the
 * title and button labels, may register an affirm listener, and then call showPop. Only the affirm
 * text reaches the listener; the background and the cancel text just dismiss the window.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

/**
 * @Description: 底部提醒弹窗
 */
public class TMBottomReminderPop extends PopupWindow {

    Context context;

    public TMBottomReminderPop(Context context) {
        this(context, null);
    }

    public TMBottomReminderPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBottomReminderPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflated with a null parent, so the root's layout params are dropped and the window size
        // comes only from setWidth/setHeight below.
        View v = LayoutInflater.from(context).inflate(R.layout.tm_bottom_reminder_pop, null);
        bigRl = (RelativeLayout) v.findViewById(R.id.remove_pinglun_big_rl);
        affirmText = (TextView) v.findViewById(R.id.remove_pinglun_affirm_text);
        cancleText = (TextView) v.findViewById(R.id.remove_pinglun_no_text);
        titleText = (TextView) v.findViewById(R.id.tm_bottom_remonder_pop_title_text);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable is needed for PopupWindow to honour outside touches and
        // back-key dismissal on older platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.pop_from_bottom_anim_style);
        setContentView(v);
        // Listeners are attached once, after the views are bound; they read the listener field at
        // click time, so the listener can be set after construction.
        setClickListener();
    }


    /**
     * Returns this so calls can be chained, e.g. new TMBottomReminderPop(ctx).initView(t, a,
     * c).setTMBottomReminderPop...(l).showPop(v).
     */
    public TMBottomReminderPop initView(String titleStr, String affirStr, String cancleStr) {
        titleText.setText(titleStr);
        cancleText.setText(cancleStr);
        affirmText.setText(affirStr);
        return this;
    }


    RelativeLayout bigRl;
    TextView affirmText, cancleText, titleText;

    private void setClickListener() {
        bigRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        affirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss; with no listener set, the affirm text only
                // closes the popup.
                if (listener != null) {
                    listener.affirm();
                }
                if (isShowing()) {
                    dismiss();
                }

            }
        });

        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    TMBottomReminderPopAffirmClickListener listener;

    public TMBottomReminderPop setTMBottomReminderPopAffirmClickListener(TMBottomReminderPopAffirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Because the window is MATCH_PARENT in both directions, placing it at (0,0) with NO_GRAVITY
     * fills the screen; v only supplies the window token.
     */
    public void showPop(View v) {
        showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);

    }

    public interface TMBottomReminderPopAffirmClickListener {
        public void affirm();
    }


}
