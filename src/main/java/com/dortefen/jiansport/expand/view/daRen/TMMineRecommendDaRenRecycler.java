/*
 * List of recommended experts on the tmViewFrame refresh recycler. It only supplies the row view,
 * creating one TMMineRecommendDaRenItemView per holder, and binds each row by passing the item at
 * its position to setData. Layout, count and view types come from the base class.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.daRen.TMMineRecommendDaRenVo;

import java.util.List;

/**
 * 我推荐的达人列表，每行是 TMMineRecommendDaRenItemView
 */
public class TMMineRecommendDaRenRecycler extends TMRefreshRecycler<TMMineRecommendDaRenVo> {

    public TMMineRecommendDaRenRecycler(Context context) {
        super(context);
    }

    public TMMineRecommendDaRenRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineRecommendDaRenRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMMineRecommendDaRenVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMMineRecommendDaRenItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMMineRecommendDaRenVo> data, int viewType) {
        // Only the single item is passed, so the row view never sees its neighbours or its
        // position.
        holder.baseItemView.setData(data.get(position));
    }
}
