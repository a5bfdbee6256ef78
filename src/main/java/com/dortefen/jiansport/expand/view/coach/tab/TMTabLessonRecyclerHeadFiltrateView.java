/*
 * Header row for the lesson list with price-sort, nearby and filter buttons. The host stores click
 * handlers through the chained setters, and initView attaches whichever handlers are stored at
 * that moment. The host also drives the highlight through setBtnState and setFiltrateState. The
 * view keeps no selection state of its own, so the host must call these again whenever its sort or
 * filter state changes.
 */
package com.dortefen.jiansport.expand.view.coach.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMTabLessonRecyclerHeadFiltrateView extends TMBaseItemView_FromRes<String> {

    TextView priceText;
    TextView nearByText;
    LinearLayout filtrateLl;
    TextView filtrateText;
    View filtrateIconView;

    /**
     * Kept until initView attaches them. A setter called after initView has run does not reach the
     * buttons unless initView runs again.
     */
    View.OnClickListener priceClickListener;
    View.OnClickListener nearByClickListener;
    View.OnClickListener filtrateClickListener;

    public TMTabLessonRecyclerHeadFiltrateView setPriceClickListener(OnClickListener priceClickListener) {
        this.priceClickListener = priceClickListener;
        return this;
    }

    public TMTabLessonRecyclerHeadFiltrateView setNearByClickListener(OnClickListener nearByClickListener) {
        this.nearByClickListener = nearByClickListener;
        return this;
    }

    public TMTabLessonRecyclerHeadFiltrateView setFiltrateClickListener(OnClickListener filtrateClickListener) {
        this.filtrateClickListener = filtrateClickListener;
        return this;
    }

    public TMTabLessonRecyclerHeadFiltrateView(Context context) {
        super(context);
    }

    public TMTabLessonRecyclerHeadFiltrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabLessonRecyclerHeadFiltrateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_class_recycler_head;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Attaches the stored listeners. A null listener leaves that button without a click handler.
     */
    @Override
    protected void initView(String data) {
        priceText.setOnClickListener(priceClickListener);
        nearByText.setOnClickListener(nearByClickListener);
        filtrateLl.setOnClickListener(filtrateClickListener);
    }

    /**
     * Looks up the child views. initView and both state setters read these fields, so they need
     * bindView to have run first.
     */
    @Override
    protected void bindView(View view) {
        priceText = (TextView) bind(R.id.tab_class_f_price_sort_text);
        nearByText = (TextView) bind(R.id.tab_class_f_price_nearby_text);
        filtrateLl = (LinearLayout) bind(R.id.tab_class_f_filtrate_ll);
        filtrateText = (TextView) bind(R.id.tab_class_f_filtrate_text);
        filtrateIconView = bind(R.id.tab_class_f_filtrate_icon_view);
    }

    /**
     * Price and nearby are styled independently, so both, one or neither can appear active. Active
     * uses the highlighted drawable and text colour, and inactive uses the grey filled drawable
     * and grey text.
     */
    public void setBtnState(boolean selectPrice, boolean selectNearby) {
        if (selectPrice) {
            priceText.setBackgroundResource(R.drawable.tm_ff8foa_stoke_6rudie_bk);
            priceText.setTextColor(getResources().getColor(R.color.cff8f0a));
        } else {
            priceText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_6ruid_bk);
            priceText.setTextColor(getResources().getColor(R.color.c666666));
        }


        if (selectNearby) {
            nearByText.setBackgroundResource(R.drawable.tm_ff8foa_stoke_6rudie_bk);
            nearByText.setTextColor(getResources().getColor(R.color.cff8f0a));
        } else {
            nearByText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_6ruid_bk);
            nearByText.setTextColor(getResources().getColor(R.color.c666666));
        }
    }

    /**
     * Applies the same two styles to the filter box and also swaps its icon between the selected
     * and unselected images.
     */
    public void setFiltrateState(boolean select) {
        if (select) {
            filtrateLl.setBackgroundResource(R.drawable.tm_ff8foa_stoke_6rudie_bk);
            filtrateText.setTextColor(getResources().getColor(R.color.cff8f0a));
            filtrateIconView.setBackgroundResource(R.mipmap.tm_tab_class_search_icon_select);
        } else {
            filtrateLl.setBackgroundResource(R.drawable.tm_f4f4f4_sold_6ruid_bk);
            filtrateText.setTextColor(getResources().getColor(R.color.c666666));
            filtrateIconView.setBackgroundResource(R.mipmap.tm_tab_class_search_icon_unselect);
        }
    }


}
