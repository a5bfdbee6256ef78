/*
 * A vertical, full-size, refreshable list of coupons in which every row is a
 * TMKaQuanListClassifyRecyclerItem. The base recycler asks this class for the item count, view
 * type, holders and bindings. It answers with the data list size, a single view type 0, a new row
 * view per holder, and the coupon at each position.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMKaQuanListClassifyRecycler extends TMRefreshRecycler<TMVenueCouponVO> {
	
	public TMKaQuanListClassifyRecycler(Context context) {
		super(context);
	}

	public TMKaQuanListClassifyRecycler(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMKaQuanListClassifyRecycler(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * Returns a new vertical linear manager each time it is called.
	 */
	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		LinearLayoutManager manager = new LinearLayoutManager(context);
		return manager;
	}
	
	@Override
	public void onCreate() {
		// Makes the list fill its parent in both directions.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	public int getBaseRecyclerItemCount() {
		return getData().size();
	}

	/**
	 * A single view type means every holder can be reused for any position.
	 */
	@Override
	public int getBaseRecyclerItemViewType(int position) {
		return 0;
	}

	@Override
	public TMBaseViewHolderFromRecycler<TMVenueCouponVO> getViewHolder(ViewGroup viewGroup, int viewType) {
		return new TMBaseViewHolderFromRecycler<>(new TMKaQuanListClassifyRecyclerItem(context));
	}

	/**
	 * Hands the coupon at this position to the row view, which fills its texts and image from it.
	 */
	@Override
	public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueCouponVO> data, int viewType) {
		holder.baseItemView.setData(data.get(position));
	}
}
