/*
 * Shows a list of TMDaRenQuanXianVo entries as a four-column grid. Each cell is a new
 * TMMineGradePrivilegeItem, which receives the entry at its position, and every cell uses the same
 * view type.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMDaRenQuanXianVo;

import java.util.List;

/**
 * 达人权限
 */
public class TMMineGradePrivilegeRecycler extends TMNormalRecycler<TMDaRenQuanXianVo> {
    public TMMineGradePrivilegeRecycler(Context context) {
        super(context);
    }

    public TMMineGradePrivilegeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineGradePrivilegeRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four cells per row, so with 10 entries the grid shows rows of 4, 4 and 2.
        return new GridLayoutManager(context, 4);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The cell count follows the size of the data list directly, so an empty list shows no
        // cells.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDaRenQuanXianVo> getViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a fresh TMMineGradePrivilegeItem, because there is only one view
        // type, 0.
        return new TMBaseViewHolderFromRecycler<>(new TMMineGradePrivilegeItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDaRenQuanXianVo> source, int viewType) {
        // Passes the entry at this position to the cell, so the data list must hold at least
        // position + 1 entries when the cell is bound.
        holder.baseItemView.setData(source.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
