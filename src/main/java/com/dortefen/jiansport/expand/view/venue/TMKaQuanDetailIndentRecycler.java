/*
 * Shows a horizontal, non-refreshing list of plain strings on the coupon detail page, each in a
 * TMKaQuanDetailIndentRecyclerItem cell one quarter of the screen wide. The item count follows the
 * size of the data list. Every cell shares view type 0. initItemView gives the string at index i
 * to the cell's setData.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.List;

/**
 * 卡券详情(上，分开的item)
 */
public class TMKaQuanDetailIndentRecycler extends TMNormalRecycler<String> {


    public TMKaQuanDetailIndentRecycler(Context context) {
        super(context);
    }

    public TMKaQuanDetailIndentRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMKaQuanDetailIndentRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The list scrolls horizontally. With quarter-width cells, about four fit across the
        // screen before scrolling is needed.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int i) {
        // There is only one view type, so all cells can be recycled for one another.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<String> getViewHolder(ViewGroup parent, int i) {
        return new TMBaseViewHolderFromRecycler<String>(new TMKaQuanDetailIndentRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int i, List<String> list, int position) {
        // The string at index i is bound to the cell, and position is not used.
        recycler.baseItemView.setData(list.get(i));
    }
}
