/*
 * Shows a drop-down popup with two mutually exclusive rows, reported as "0" (the tuanti row) and
 * "1" (the venue row). initView must run before showpop because it inflates the layout, binds
 * every row view and applies the starting highlight. Until then the view fields are null. Tapping
 * a row moves the highlight to it, passes its code to the listener and closes the popup. The type
 * field is not shared with changeState; the current choice lives only in the row styling.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;

public class TMHelpYouTypePop extends PopupWindow {
    TextView venueText;
    TextView tuantiText;
    RelativeLayout venueRl;
    RelativeLayout tuantiRl;
    TextView venueSelectText;
    TextView tuantiSelectText;
    Context context;
    TMOneStateListener listener;
    String type = "0";

    public TMHelpYouTypePop(Context context) {
        this(context, null);
    }

    public TMHelpYouTypePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMHelpYouTypePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The type argument picks the row highlighted at open. A value other than "0" or "1" leaves
     * the layout's own styling, and a null type throws in changeState because equals is called on
     * it. Returns this so showpop can be chained.
     */
    public TMHelpYouTypePop initView(String type, TMOneStateListener<String> listener) {
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.tm_help_you_type_pop, null);
        tuantiRl = view.findViewById(R.id.help_you_pop_tuanti_rl);
        venueRl = view.findViewById(R.id.help_you_pop_venue_rl);
        tuantiText = view.findViewById(R.id.help_you_pop_tuanti_text);
        venueText = view.findViewById(R.id.help_you_pop_venue_text);
        tuantiSelectText = view.findViewById(R.id.help_you_pop_tuanti_select_text);
        venueSelectText = view.findViewById(R.id.help_you_pop_venue_select_text);
        changeState(type);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable is what lets PopupWindow honour setOutsideTouchable, so a
        // tap outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setAnimationStyle(R.style.popwindow_anim_style);
        setContentView(view);
        setClick();
        return this;
    }

    /**
     * "0" gives the tuanti row the ff8f0a stroke and text colour and shows its select marker,
     * while the venue row turns grey with its marker gone. "1" is the mirror image. Any other code
     * changes nothing.
     */
    private void changeState(String type) {
        if (type.equals("0")) {
            tuantiRl.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_bk);
            tuantiText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
            tuantiSelectText.setVisibility(View.VISIBLE);
            venueRl.setBackgroundResource(R.drawable.tm_999999_stoke_bk);
            venueText.setTextColor(context.getResources().getColor(R.color.c999999));
            venueSelectText.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            tuantiRl.setBackgroundResource(R.drawable.tm_999999_stoke_bk);
            tuantiText.setTextColor(context.getResources().getColor(R.color.c999999));
            tuantiSelectText.setVisibility(View.GONE);
            venueRl.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_bk);
            venueText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
            venueSelectText.setVisibility(View.VISIBLE);
        }
    }

    private void setClick() {
        tuantiRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is redrawn before the listener runs and the popup closes. The
                // isShowing check keeps dismiss from running on a popup that is not on screen.
                changeState("0");
                if (listener != null) {
                    listener.result("0");
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        venueRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeState("1");
                if (listener != null) {
                    listener.result("1");
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });

    }

    /**
     * Anchors the popup directly below the given view, at full width as set in initView.
     */
    public void showpop(View parent) {
        showAsDropDown(parent);
    }
}
