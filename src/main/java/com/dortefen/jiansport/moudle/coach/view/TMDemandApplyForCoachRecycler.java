/*
 * Vertical list of applicants, where each row is a TMDemandApplyForCoachRecyclerItem bound to one
 * TMUserVo. Tapping a row opens TMCoachDetailActivity with that entry's coach and venue ids. When
 * a row's accept or reject is confirmed, it is forwarded to this recycler's listener along with
 * the row position. userId is handed to each item when its holder is created, so setUserId has to
 * be called before the list builds its rows to take effect.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMDemandApplyForCoachRecycler extends TMNormalRecycler<TMUserVo>
{
	TMDemandUserAcceptListener tmDemandUserAcceptListener;
	public String userId = "";

	public TMDemandApplyForCoachRecycler(Context context)
	{
		super(context);
	}

	public TMDemandApplyForCoachRecycler(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TMDemandApplyForCoachRecycler(Context context, AttributeSet attrs,
										 int defStyle)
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
		// The cast to Activity requires this view to be created with an Activity context.
		setItemClickListener((v, data, position) ->
		{
			Intent intent = new Intent(context, TMCoachDetailActivity.class);
			intent.putExtra("Para_CoachId", data.get(position).getCoachId());
			intent.putExtra("Para_Venue_Id", data.get(position).getVenueId());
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

	public TMDemandApplyForCoachRecycler setUserId(String userId)
	{
		this.userId = userId;
		return this;
	}

	@Override
	public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent,
																int viewType)
	{
		// userId is read only here, at holder creation, so a later setUserId does not reach rows
		// already built.
		return new TMBaseViewHolderFromRecycler<>(
				new TMDemandApplyForCoachRecyclerItem(context)
						.setUserId(userId));
	}

	@Override
	public void initItemView(TMBaseViewHolderFromRecycler holder,
							 final int position, List<TMUserVo> data, int viewType)
	{
		// The item's listener is set again on every bind so the position it reports matches the
		// row this holder now shows; with no listener set on the recycler, both callbacks do
		// nothing.
		holder.baseItemView.setData(data.get(position));

		((TMDemandApplyForCoachRecyclerItem) holder.baseItemView).setTmDemandUserAcceptListener(new TMDemandApplyForCoachRecyclerItem.TMDemandUserAcceptListener()
		{
			@Override
			public void accept(TMUserVo tmUserVo)
			{
				if (tmDemandUserAcceptListener != null)
				{

					tmDemandUserAcceptListener.accept(tmUserVo, position);
				}
			}

			@Override
			public void cancle(TMUserVo tmUserVo)
			{
				if (tmDemandUserAcceptListener != null)
				{
					tmDemandUserAcceptListener.cancle(tmUserVo, position);
				}
			}
		});

	}

	public interface TMDemandUserAcceptListener
	{
		void accept(TMUserVo userVo, int position);

		void cancle(TMUserVo userVo, int position);
	}

	/**
	 * Returns this so it can be chained with setUserId.
	 */
	public TMDemandApplyForCoachRecycler setTmDemandUserAcceptListener(
			TMDemandUserAcceptListener tmDemandUserAcceptListener)
	{
		this.tmDemandUserAcceptListener = tmDemandUserAcceptListener;
		return this;
	}

}
