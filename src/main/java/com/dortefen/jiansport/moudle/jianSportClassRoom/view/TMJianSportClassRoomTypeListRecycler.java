/*
 * Vertical, refreshable list of TMUserContentVo rows, built on TMRefreshRecycler. Each row is a
 * TMJianSportClassRoomTypeListRecyclerItem bound to the element at its position. onCreate
 * registers no click listener, so tapping a row does nothing here.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMJianSportClassRoomTypeListRecycler extends TMRefreshRecycler<TMUserContentVo> {

	public TMJianSportClassRoomTypeListRecycler(Context context) {
		super(context);
	}

	public TMJianSportClassRoomTypeListRecycler(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMJianSportClassRoomTypeListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onCreate() {

	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		// A LinearLayoutManager with no orientation set scrolls vertically, unlike the sideways
		// rows elsewhere in this package.
		return new LinearLayoutManager(context);
	}

	@Override
	public int getBaseRecyclerItemCount() {
		return getData().size();
	}

	@Override
	public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
		// One new row item per holder. viewType is unused because only type 0 exists.
		return new TMBaseViewHolderFromRecycler<TMUserContentVo>(new TMJianSportClassRoomTypeListRecyclerItem(context));
	}

	@Override
	public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> datas, int viewType) {
		holder.baseItemView.setData(datas.get(position));
	}

	@Override
	public int getBaseRecyclerItemViewType(int position) {
		// Every position has the same type, so all holders are interchangeable.
		return 0;
	}

}
