/*
 * A vertical refreshing list of coach entries built on TMBaseRefreshRecycler, which supplies the
 * data list, context and click plumbing. The base class calls the overridden hooks: one view type,
 * a count from getData, a new TMCoachItemView per holder, and binding by position. onCreate
 * installs a click listener that opens the coach detail page for the tapped entry.
 */
package com.dortefen.jiansport.expand.coachStudentMoudle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.expand.view.mine.TMCoachItemView;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMCoachListRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {
    public TMCoachListRecycler(Context context) {
        super(context);
    }

    public TMCoachListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Returns a new LinearLayoutManager on every call rather than a cached one.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // Tapping an item starts TMCoachDetailActivity with the entry's teacher id under
        // "Para_CoachId".
        setItemClickListener(new ITMRecyclerOrListItemClickListner() {
            @Override
            public void click(Object view, List data, int position) {
                Intent coachDetailIntent=new Intent(context, TMCoachDetailActivity.class);
                // Casts the data list element, so the list handed to the listener must hold
                // TMCoachStudentMoudleVo items.
                coachDetailIntent.putExtra("Para_CoachId",((TMCoachStudentMoudleVo)data.get(position)).getTeacherId());
                context.startActivity(coachDetailIntent);
                // Casts the context to Activity, so this view must be created with an Activity
                // context or the click throws ClassCastException.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses the same view type, 0.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a freshly built TMCoachItemView; viewType is not used.
        return new TMBaseViewHolderFromRecycler<>(new TMCoachItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCoachStudentMoudleVo> data, int viewType) {
        // The item view receives the whole value object for its position and renders it itself.
        holder.baseItemView.setData(data.get(position));
    }
}
