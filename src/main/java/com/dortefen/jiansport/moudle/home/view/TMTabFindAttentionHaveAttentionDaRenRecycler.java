/*
 * Lays out TMDaRenVo entries as a horizontal strip of
 * TMTabFindAttentionHaveAttentionDaRenRecyclerItem cards. Each card receives the whole list and
 * its own position, not just one object. That lets the card change the follow flag on the shared
 * list entry and redraw itself when a follow request returns.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public class TMTabFindAttentionHaveAttentionDaRenRecycler extends TMNormalRecycler<TMDaRenVo> {
    public TMTabFindAttentionHaveAttentionDaRenRecycler(Context context) {
        super(context);
    }

    public TMTabFindAttentionHaveAttentionDaRenRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabFindAttentionHaveAttentionDaRenRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager llm=new LinearLayoutManager(context);
        // Horizontal orientation makes the cards scroll sideways, and each card sets its own width
        // so that three cards span the screen minus a fixed margin.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        return llm;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDaRenVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMDaRenVo>(new TMTabFindAttentionHaveAttentionDaRenRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDaRenVo> data, int viewType) {
        // Passing the list and position lets the item write its follow change back into this same
        // list.
        holder.baseItemView.setData(data.get(position),data,position);
    }

    @Override
    public void onCreate() {

    }
}
