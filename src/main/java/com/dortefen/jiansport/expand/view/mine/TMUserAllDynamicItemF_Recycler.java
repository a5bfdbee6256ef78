/*
 * Shows a vertical, full-size list of user content items on top of the refreshable recycler base.
 * Every row has view type 0, and the count is the size of the base's data list. Each row is filled
 * by handing its item to the holder's base item view.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMUserAllDynamicItemF_Recycler extends TMRefreshRecycler<TMUserContentVo> {
    public TMUserAllDynamicItemF_Recycler(Context context) {
        super(context);
    }

    public TMUserAllDynamicItemF_Recycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserAllDynamicItemF_Recycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        return layoutManager;
    }

    @Override
    public void onCreate() {
        // Fills the parent in both directions, replacing any layout params given by XML or by the
        // caller.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recycler, int position, List<TMUserContentVo> data, int viewType) {
        // The position is used directly as the list index, so it must stay below getData().size(),
        // which is the count reported above.
        recycler.baseItemView.setData(data.get(position));
    }
}
