/*
 * List of activities the user published, on the tmViewFrame refresh recycler. Each holder wraps a
 * new TMMineReleaseActivityRecyclerItemView, and each row is bound by passing the item at its
 * position to setData. Paging and refresh behaviour come from the base class.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

/**
 * 我发布的活动列表（可刷新、分页），每行是 TMMineReleaseActivityRecyclerItemView
 */
public class TMMineReleaseActivityRecycler extends TMRefreshRecycler<TMActivityVo> {

    public TMMineReleaseActivityRecycler(Context context) {
        super(context);
    }

    public TMMineReleaseActivityRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineReleaseActivityRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMActivityVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMMineReleaseActivityRecyclerItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMActivityVo> data, int viewType) {
        // Only the item is passed; the row view gets no list or position.
        holder.baseItemView.setData(data.get(position));
    }
}
