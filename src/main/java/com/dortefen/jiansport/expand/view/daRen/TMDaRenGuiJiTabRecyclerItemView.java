/*
 * Tab cell bound to a TMTabVo and inflated from a layout resource through TMBaseItemView_FromRes.
 * setItemW splits screenWidth evenly across a column count. initView applies that width and the
 * title, then calls Utils.textOverStriking with a visible bottom view for a selected tab, or
 * textOverStrikingRecover with the bottom view gone otherwise. A tap calls the optional
 * GuiJiTabItemClickListener, which receives no argument, so the owner must know which cell it
 * attached it to.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMTabVo;

public class TMDaRenGuiJiTabRecyclerItemView extends TMBaseItemView_FromRes<TMTabVo> {

     RelativeLayout bigLl;
     TextView titleText;
     View bottomView;

    /**
     * Pixel width set by setItemW. It stays 0 until then, and initView would apply that 0.
     */
    int itemW;

    GuiJiTabItemClickListener itemClickListener;

    public TMDaRenGuiJiTabRecyclerItemView(Context context) {
        super(context);
    }

    public TMDaRenGuiJiTabRecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenGuiJiTabRecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_daren_guiji_tab_recycler_item_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void bindView(View contentView) {
        titleText = (TextView) bind(R.id.guiji_tab_item_title_text);
        bottomView = bind(R.id.guiji_tab_item_bottom_view);
        bigLl = (RelativeLayout) bind(R.id.guiji_tab_item_big_ll);
    }

    @Override
    protected void initView(TMTabVo vo) {
        // The cast requires the cell's container to sit in a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) bigLl.getLayoutParams();
        param.width = itemW;
        bigLl.setLayoutParams(param);
        titleText.setText(vo.getTitle());
        if (vo.getIsSelect()) {

            Utils.textOverStriking(titleText);
            bottomView.setVisibility(VISIBLE);
        } else {
            Utils.textOverStrikingRecover(titleText);
            bottomView.setVisibility(GONE);
        }
        // The click reads itemClickListener when tapped, not when bound, so a listener set after
        // binding still fires, and a null one is ignored.
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (itemClickListener != null) {
                    itemClickListener.click();
                }
            }
        });
    }



    /**
     * Uses integer division. A 1080 px screen with 4 columns gives 270 px cells; 7 columns give
     * 154 px, leaving 2 px unused. Zero columns throws ArithmeticException. Call this before
     * initView, which applies the width.
     */
    public TMDaRenGuiJiTabRecyclerItemView setItemW(int columns) {
        itemW = screenWidth / columns;
        return this;
    }

    public void setGuiJiTabItemClickListener(GuiJiTabItemClickListener cl) {
        itemClickListener = cl;
    }

    public interface GuiJiTabItemClickListener {
        void click();
    }

}
