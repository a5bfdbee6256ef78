/*
 * Vertical list of a venue manager's vouchers on the non-refreshing base recycler. It supplies a
 * linear layout, one view type and a count equal to the data size. Each row is a
 * TMMineKaQuanFromVenueManagerItemView, bound with its item plus the whole list and its position.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseNormalRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

/**
 * 场馆管理者在售的卡券列表（已售、已兑换数），每行点开卡券详情；最后一行不画分隔线
 */
public class TMMineKaQuanFromVenueManagerRecycler extends TMBaseNormalRecycler<TMVenueCouponVO> {

    public TMMineKaQuanFromVenueManagerRecycler(Context context) {
        super(context);
    }

    public TMMineKaQuanFromVenueManagerRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineKaQuanFromVenueManagerRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count follows the data size exactly, so every position maps to one voucher.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler(new TMMineKaQuanFromVenueManagerItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueCouponVO> data, int viewType) {
        // Passes the list and the position along with the item, so the row view can tell whether
        // it is the last row.
        holder.baseItemView.setData(data.get(position), data, position);
    }
}
