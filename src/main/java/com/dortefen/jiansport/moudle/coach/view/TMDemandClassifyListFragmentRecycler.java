/*
 * Refreshable list of demands, where each row is a TMDemandClassifyListFragmentRecyclerItem bound
 * to one TMDemandVo. Tapping a row opens TMDemandDetailActivity with the entry's need id. A row's
 * accept callback is passed on to this recycler's listener with the row position.
 * singleDataRefresh swaps one entry and redraws its on-screen row in place, without rebuilding the
 * list.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

import java.util.List;

public class TMDemandClassifyListFragmentRecycler
		extends TMRefreshRecycler<TMDemandVo>
{

	TMCoachAcceptDemandListener coachAcceptDemandListener;

	/**
	 * Acts only when the position is on screen and both its view and the new data exist; otherwise
	 * neither the list nor any view changes. With rows 3 to 8 visible, position 5 is replaced and
	 * redrawn, while position 10 is left as it was.
	 */
	public void singleDataRefresh(int position, TMDemandVo data)
	{
		// The cast needs the inner list's layout manager to be a LinearLayoutManager.
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// 只刷新当前可见的item
		if (position >= layoutManager
				.findFirstVisibleItemPosition() && position <= layoutManager
				.findLastVisibleItemPosition())
		{
			TMDemandClassifyListFragmentRecyclerItem view = (TMDemandClassifyListFragmentRecyclerItem) layoutManager
					.findViewByPosition(position);
			if (view == null || data == null)
			{
				return;
			}
			// Removing and then inserting at the same index keeps the list size and the order of
			// the other entries.
			getData().remove(position);
			getData().add(position, data);

			//找到position对应的itemView，更新相应的数据即可。
			view.setData(data);
		}
	}

	public TMDemandClassifyListFragmentRecycler(Context context)
	{
		super(context);
	}

	public TMDemandClassifyListFragmentRecycler(Context context,
												AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TMDemandClassifyListFragmentRecycler(Context context,
												AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager()
	{
		return new LinearLayoutManager(context);
	}

	@Override
	public void onCreate()
	{
		setItemClickListener((v, data, position) ->
		{
			Intent intent = new Intent(context, TMDemandDetailActivity.class);
			intent.putExtra("Para_DemandId", data.get(position).getNeedId());
			context.startActivity(intent);
			WYPageAnimUtils.skipDefailAnim((Activity) context);
		});
	}

	@Override
	public int getBaseRecyclerItemCount()
	{
		return getData().size();
	}


	@Override
	public int getBaseRecyclerItemViewType(int position)
	{
		return 0;
	}


	@Override
	public TMBaseViewHolderFromRecycler<TMDemandVo> getViewHolder(ViewGroup parent,
																  int viewType)
	{
		return new TMBaseViewHolderFromRecycler<>(
				new TMDemandClassifyListFragmentRecyclerItem(context));
	}

	@Override
	public void initItemView(TMBaseViewHolderFromRecycler holder,
							 final int position, List<TMDemandVo> data, int viewType)
	{
		// The accept listener is reattached on every bind so it reports the position this holder
		// currently shows.
		holder.baseItemView.setData(data.get(position));
		((TMDemandClassifyListFragmentRecyclerItem) holder.baseItemView).setCoachAcceptDemandListener(demandVo ->
		{
			if (coachAcceptDemandListener != null)
			{
				coachAcceptDemandListener.accept(demandVo, position);
			}
		});
	}

	public interface TMCoachAcceptDemandListener
	{
		void accept(TMDemandVo demandVo, int position);
	}

	public TMDemandClassifyListFragmentRecycler setCoachAcceptDemandListener(
			TMCoachAcceptDemandListener coachAcceptDemandListener)
	{
		this.coachAcceptDemandListener = coachAcceptDemandListener;
		return this;
	}

}
