/*
 * Hosts activity cards in a horizontal RecyclerView, creating one TMTabHomeActivityVipItemView per
 * holder and binding it to the TMActivityVo at its position. Taps are handled inside each card, so
 * this class keeps no listener of its own.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

public class TMTabHomeActivityVipRecycler extends TMNormalRecycler<TMActivityVo> {
    public TMTabHomeActivityVipRecycler(Context context) {
        super(context);
    }

    public TMTabHomeActivityVipRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeActivityVipRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager llm=new LinearLayoutManager(context);
        // Horizontal orientation places the cards in a single row that scrolls sideways.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        return llm;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The item count follows the data list, so an empty list shows nothing.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // A single view type 0 lets any holder be reused for any activity.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMActivityVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMActivityVo>(new TMTabHomeActivityVipItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMActivityVo> data, int viewType) {
        // Only the single element is passed, since the card never writes back to the list.
        holder.baseItemView.setData(data.get(position));
    }

    @Override
    public void onCreate() {

    }
}
