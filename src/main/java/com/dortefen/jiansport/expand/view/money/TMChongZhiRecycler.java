/*
 * Shows the selectable top-up amounts as a three-column grid, with one TMChongzhiRecyclerItem for
 * each TMChongZhiSelectFeeVo in the base class's data list. When an item view reports a tap,
 * initItemView passes the matching VO to the listener set through
 * setChonZhiRecyclerItemClickListener, and that listener may be left unset.
 */
package com.dortefen.jiansport.expand.view.money;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.wallet.TMChongZhiSelectFeeVo;

import java.util.List;

/**
 * 充值页面选择不同的充值金额
 */
public class TMChongZhiRecycler extends TMNormalRecycler<TMChongZhiSelectFeeVo> {

    public TMChongZhiRecycler(Context context) {
        super(context);
    }

    public TMChongZhiRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMChongZhiRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The item count follows the data list size, so getData() must return a non-null list
        // before the grid asks for it.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every cell uses the same layout, so a single view type 0 is enough.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMChongZhiSelectFeeVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMChongzhiRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMChongZhiSelectFeeVo> data, int viewType) {
        // Each bind replaces the item's click callback, so a recycled view forwards only the VO of
        // the position it was last bound to.
        holder.baseItemView.setData(data.get(position));

        ((TMChongzhiRecyclerItem) holder.baseItemView).setChonZhiRecyclerItemClickListener(() -> {
            if (chonZhiRecyclerItemClickListener != null) {
                chonZhiRecyclerItemClickListener.itemClick(data.get(position));
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three columns match the item width, which TMChongzhiRecyclerItem computes as one third
        // of the screen width after a margin is taken off.
        return new GridLayoutManager(context, 3);
    }

    /**
     * 点击充值项的回调
     */
    public TMChongZhiRecycler setChonZhiRecyclerItemClickListener(ChonZhiRecyclerItemClickListener chonZhiRecyclerItemClickListener) {
        // Returns this so the setter can be chained after construction, and passing null makes
        // taps do nothing.
        this.chonZhiRecyclerItemClickListener = chonZhiRecyclerItemClickListener;
        return this;
    }

    ChonZhiRecyclerItemClickListener chonZhiRecyclerItemClickListener;


    public interface ChonZhiRecyclerItemClickListener {
        void itemClick(TMChongZhiSelectFeeVo tmChongZhiSelectFeeVo);
    }
}
