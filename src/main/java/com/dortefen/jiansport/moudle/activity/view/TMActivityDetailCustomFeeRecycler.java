/*
 * A refreshable, vertical list of sign-up fee options for an activity's detail view. Each holder
 * wraps a new TMActivityDetailCustomFeeRecyclerItem. Binding passes it the TMSignupOptionsFeeVo at
 * that position, and the item turns it into one line of text.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;

import java.util.List;

/**
 *  活动详情 --- 缴纳费用列表
 */
public class TMActivityDetailCustomFeeRecycler extends TMRefreshRecycler<TMSignupOptionsFeeVo> {

    public TMActivityDetailCustomFeeRecycler(Context context) {
        super(context);
    }

    public TMActivityDetailCustomFeeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityDetailCustomFeeRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A default LinearLayoutManager places one fee option per row.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count is the size of the list that initItemView indexes, which keeps positions in
        // range.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMSignupOptionsFeeVo> getViewHolder(ViewGroup view, int viewType) {
        return new TMBaseViewHolderFromRecycler(new TMActivityDetailCustomFeeRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler itemView, int position, List<TMSignupOptionsFeeVo> t, int viewType) {
        // All formatting happens in the item's initView, which setData is expected to trigger.
        itemView.baseItemView.setData(t.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int i) {
        // A single view type makes every holder the same one-line fee item.
        return 0;
    }
}
