/*
 * Shows one string as a title cell whose width is set to a quarter of the screen. onCreate
 * computes that width. bindView looks up the views and applies the width to the cell's container.
 * initView only sets the title text. The width must be computed before bindView applies it.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 * 卡券详情(上，分开的item)_Item
 */
public class TMKaQuanDetailIndentRecyclerItem extends TMBaseItemView_FromRes<String> {
    RelativeLayout bigRl;
    TextView titleText;

    /**
     * The cell width in pixels is set in onCreate and applied once in bindView, not on each bind.
     */
    int itemW;

    public TMKaQuanDetailIndentRecyclerItem(Context context) {
        super(context);
    }

    public TMKaQuanDetailIndentRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMKaQuanDetailIndentRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        bigRl = (RelativeLayout) bind(R.id.kaquan_detail_indent_item_rl);
        titleText = (TextView) bind(R.id.kaquan_detail_indent_item_title_text);
        // The cast needs bigRl's parent in the layout to be a LinearLayout. If onCreate has not
        // run yet, itemW is still 0 and the cell gets zero width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bigRl.getLayoutParams();
        layoutParams.width = itemW;
        bigRl.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // This is integer division, so the remainder is dropped. For example, 1080 px and 1081 px
        // screens both give 270.
        itemW = screenWidth / 4;
    }

    @Override
    protected void initView(final String title) {
        titleText.setText(title);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_kaquan_detail_indent_recyler_item;
    }
}
