/*
 * Shows a vertical list of TMCoachStudentMoudleVo entries, one TMUserDemandListItem per entry, and
 * opens TMDemandDetailActivity for the tapped entry's need id. TMBaseRefreshRecycler drives the
 * overridden hooks, and each of them reads the same list from getData(), so the item count, row
 * binding and click handling all index one list.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseView;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.expand.view.coach.TMUserDemandListItem;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;

public class TMUserDemandListRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {
    public TMUserDemandListRecycler(Context context) {
        super(context);
    }

    public TMUserDemandListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserDemandListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // A fresh LinearLayoutManager in its default vertical orientation is built on each call.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener((TMBaseView itemView, List<TMCoachStudentMoudleVo> data, int postion) -> {
            Intent toDemandDetailIntent = new Intent(context, TMDemandDetailActivity.class);
            // The detail screen receives the id under the key "Para_DemandId", so both sides must
            // use exactly this key.
            toDemandDetailIntent.putExtra("Para_DemandId", data.get(postion).getNeedId());
            context.startActivity(toDemandDetailIntent);
            // The cast requires this view's context to be an Activity.
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is a single view type, so getViewHolder never needs to look at viewType.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {

        return new TMBaseViewHolderFromRecycler<>(new TMUserDemandListItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCoachStudentMoudleVo> data, int viewType) {
        // Binding overwrites the item view's data each time, so a reused holder shows the current
        // row rather than an older one.
        holder.baseItemView.setData(data.get(position));
    }
}
