/*
 * A horizontal strip of category tabs backed by TMAppConfigItemVo entries, with the selection
 * stored as a flag on each entry. refreshSelectItem selects a tab from code. A tap on a tab item
 * repeats the same clearing and marking through the item's callback, then passes the tapped entry
 * and its position to the host's listener. onlyRefresh redraws the tabs so each one recolors from
 * its flag.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

import java.util.List;

public class TMKaQuanListClassifyTabRecycler extends TMNormalRecycler<TMAppConfigItemVo> {

	/**
	 * Host listener. It may be null, and it is notified only after the tap's selection has been
	 * applied.
	 */
	TMKaQuanListClassifyTabRecyclerItemClickListener listClassifyTabRecyclerItemClickListener;
	
	public TMKaQuanListClassifyTabRecycler(Context context) {
		super(context);
	}

	public TMKaQuanListClassifyTabRecycler(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public TMKaQuanListClassifyTabRecycler(Context context, AttributeSet attrs,int defStyleAttr){
		super(context,attrs,defStyleAttr);
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		return manager;
	}

	//选中某个tab
	public void refreshSelectItem(int selIndex) {
		// Clears every flag, then marks only selIndex, which must lie in 0..size-1 or get throws.
		// This path does not notify the host listener.
		for (int i = 0; i < getData().size(); i++) {
			TMAppConfigItemVo vo = getData().get(i);
			vo.setSelect(false);
		}
		getData().get(selIndex).setSelect(true);
		onlyRefresh();
	}

	/**
	 * One tab per entry in the data list.
	 */
	@Override
	public int getBaseRecyclerItemCount() {
		return getData().size();
	}

	@Override
	public int getBaseRecyclerItemViewType(int position) {
		return 0;
	}

	@Override
	public TMBaseViewHolderFromRecycler<TMAppConfigItemVo> getViewHolder(ViewGroup viewGroup, int viewType) {
		return new TMBaseViewHolderFromRecycler<>(new TMKaQuanListClassifyTabRecyclerItem(context));
	}

	/**
	 * Passes the whole list and the position so the item can size its width by the tab count. The
	 * callback captures this position and reapplies the selection before notifying the host.
	 */
	@Override
	public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, final List<TMAppConfigItemVo> data, int viewType) {
		holder.baseItemView.setData(data.get(position),data,position);
		((TMKaQuanListClassifyTabRecyclerItem)holder.baseItemView).setTMKaQuanListClassifyTabRecyclerItemClickListener(() -> {
			for (int i = 0; i < getData().size(); i++) {
				TMAppConfigItemVo vo = getData().get(i);
				vo.setSelect(false);
			}
			getData().get(position).setSelect(true);
			onlyRefresh();

			// The host receives the entry from the list passed to this bind, together with its
			// position.
			if (listClassifyTabRecyclerItemClickListener != null){
				listClassifyTabRecyclerItemClickListener.click(data.get(position),position);
			}
		});
	}

	public void setTMKaQuanListClassifyTabRecyclerItemClickListener(TMKaQuanListClassifyTabRecyclerItemClickListener listClassifyTabRecyclerItemClickListener) {
		this.listClassifyTabRecyclerItemClickListener = listClassifyTabRecyclerItemClickListener;
	}

	/**
	 * Callback a host sets to react to a tab tap after the selection has changed.
	 */
	public interface TMKaQuanListClassifyTabRecyclerItemClickListener{

		void click(TMAppConfigItemVo vo,int position);
	}

	@Override
	public void onCreate() {
		
	}
}
