/*
 * Shows TMSeamlessPicListItemVo entries as a list through TMNormalRecycler. It uses a
 * LinearLayoutManager built from the inherited context, one row per element of getData() and one
 * shared view type.
 */
package com.dortefen.jiansport.moudle.common.SeamlessPicList.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.common.SeamlessPicList.vo.TMSeamlessPicListItemVo;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.List;

public class TMSeamlessPicListRecycler extends TMNormalRecycler<TMSeamlessPicListItemVo> {
    public TMSeamlessPicListRecycler(Context context) {
        super(context);
    }

    public TMSeamlessPicListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSeamlessPicListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Built with only a context, LinearLayoutManager uses vertical, non-reversed order, so rows
     * stack top to bottom.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * The row count is exactly getData().size(), so an empty list gives zero rows.
     */
    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    /**
     * Every position returns 0, so all rows fall into a single view type.
     */
    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMSeamlessPicListItemVo> getViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMSeamlessPicListItemVo> showData, int viewType) {

    }
}
