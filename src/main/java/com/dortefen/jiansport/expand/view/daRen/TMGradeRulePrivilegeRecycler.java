/*
 * Three-column grid of privilege entries, each drawn by a TMGradeRulePrivilegeRecyclerItem. The
 * item count comes straight from getData(), and every position uses view type 0. initItemView
 * hands the entry at the same position to that item view's setData, so the list and the displayed
 * cells stay aligned by index.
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

public class TMGradeRulePrivilegeRecycler extends TMNormalRecycler<TMDaRenQuanXianVo> {
    public TMGradeRulePrivilegeRecycler(Context context) {
        super(context);
    }

    public TMGradeRulePrivilegeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMGradeRulePrivilegeRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Three spans per row; the item view divides its width by the same column count, so changing
     * one means changing the other.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 3);
    }

    /**
     * This assumes getData() is non-null; an empty list yields zero cells.
     */
    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDaRenQuanXianVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a fresh item view built with this recycler's context.
        return new TMBaseViewHolderFromRecycler<>(new TMGradeRulePrivilegeRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDaRenQuanXianVo> data, int viewType) {
        // The holder parameter is a raw type, so this relies on baseItemView accepting the
        // TMDaRenQuanXianVo at this position.
        holder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // With a single view type, any holder can be reused for any position.
        return 0;
    }
}
