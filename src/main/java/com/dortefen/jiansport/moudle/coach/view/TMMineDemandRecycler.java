/*
 * Lists the demands the current user has posted in a vertical list, one TMMineDemandRecyclerItem
 * per row, with the row count taken from getData. Tapping any row opens the demand detail page,
 * keyed by Para_DemandId, and plays the page transition, which requires the context to be an
 * Activity.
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

public class TMMineDemandRecycler extends TMRefreshRecycler<TMDemandVo> {

    public TMMineDemandRecycler(Context context) {
        super(context);
    }

    public TMMineDemandRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineDemandRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // Unlike the application list, taps here are not filtered by need state; every row opens
        // the detail page.
        setItemClickListener((itemView, data, position) -> {
            Intent intent2Detail = new Intent(context, TMDemandDetailActivity.class);
            intent2Detail.putExtra("Para_DemandId", data.get(position).getNeedId());
            context.startActivity(intent2Detail);
            WYPageAnimUtils.skipDefailAnim((Activity)context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDemandVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMDemandVo>(
                new TMMineDemandRecyclerItem(context)
        );
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is only one row type, so the itemViewType given to initItemView is always 0.
        return 0;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int itemViewType, List<TMDemandVo> data, int position) {
        holder.baseItemView.setData(data.get(itemViewType));
    }
}
