/*
 * A drop-down popup for choosing between two types, coded "0" (团体) and "1" (场馆). The constructors
 * only store the context, so initView must run before showpop. initView inflates the layout, finds
 * the views and highlights the type passed in. It also configures the window and attaches the
 * click handlers. Clicking an option re-highlights it, reports its code through the
 * TMOneStateListener and dismisses the popup.
 */
package com.dortefen.jiansport.expand.view;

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

/**
 * 我要帮忙
 * 选择类型（团体/场馆）的Pop
 */

public class TMHelpYouTypePop extends PopupWindow {
    Context context;
    RelativeLayout tuantiRl, venueRl;
    TextView tuantiText, venueText, tuantiSelectText, venueSelectText;
    String type = "0";
     TMOneStateListener listener;

    public TMHelpYouTypePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stored context is used later to inflate the layout and to look up colours in
        // initView and changeState.
        this.context = context;

    }

    public TMHelpYouTypePop(Context context) {
        this(context, null);
    }

    public TMHelpYouTypePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The type parameter shadows the field of the same name. Calling this method again inflates a
     * new layout and replaces the content view.
     */
    public TMHelpYouTypePop initView(String type, TMOneStateListener<String> listener) {
        this.listener = listener;

        View v = LayoutInflater.from(context).inflate(R.layout.tm_help_you_type_pop, null);
        tuantiRl = (RelativeLayout) v.findViewById(R.id.help_you_pop_tuanti_rl);
        venueRl = (RelativeLayout) v.findViewById(R.id.help_you_pop_venue_rl);
        tuantiText = (TextView) v.findViewById(R.id.help_you_pop_tuanti_text);
        venueText = (TextView) v.findViewById(R.id.help_you_pop_venue_text);
        tuantiSelectText = (TextView) v.findViewById(R.id.help_you_pop_tuanti_select_text);
        venueSelectText = (TextView) v.findViewById(R.id.help_you_pop_venue_select_text);


        // A null type throws here on equals. Any value other than "0" or "1" leaves the styling
        // from the layout.
        changeState(type);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // A non-null background is what lets the popup respond to outside touches on older Android
        // versions, so taps outside can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // 设置输入法可用
        setInputMethodMode(INPUT_METHOD_NEEDED);

        setAnimationStyle(R.style.popwindow_anim_style);

        setContentView(v);
        setClick();
        return this;
    }

    /**
     * The chosen option gets an orange stroke, orange text and a visible selection marker. The
     * other option gets a grey stroke, grey text and a hidden marker. Both branches set both
     * options, so switching between them never leaves two options highlighted.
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

    /**
     * Each option reports its code before dismissing, so the listener runs while the popup is
     * still showing.
     */
    private void setClick() {
        tuantiRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeState("0");
                if(listener != null)listener.result("0");
                if (isShowing()) TMHelpYouTypePop.this.dismiss();
            }
        });
        venueRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeState("1");
                if(listener != null)listener.result("1");
                if (isShowing()) TMHelpYouTypePop.this.dismiss();
            }
        });
    }

    /**
     * Needs initView first; before that the popup has no content view. The popup opens below v.
     */
    public void showpop(View v) {
        showAsDropDown(v);
    }


}
