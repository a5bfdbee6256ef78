/*
 * Lists the coaches who applied to a demand in a vertical list with a single item type, each row
 * built as a TMDemandApplyFroCoachListItemView. Tapping a row opens the coach detail screen for
 * that row's teacher id, and a row's affirm tap is forwarded to the listener set here. The userId
 * from setUserId is copied into each item view when its holder is created, so it needs to be set
 * before the list first creates holders.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseNormalRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

/**
 * 申请需求的教练列表RV
 */

public class TMDemandApplyFroCoachListReycler extends TMBaseNormalRecycler<TMCoachStudentMoudleVo> {

    /**
     * Copied into each new item view in getViewHolder; changing it later does not reach holders
     * that already exist.
     */
    String userId = "";

    TMDemandApplyForCoachListener listener;

    public TMDemandApplyFroCoachListReycler(Context context) {
        super(context);
    }

    public TMDemandApplyFroCoachListReycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDemandApplyFroCoachListReycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the base type, so a chain continuing after this call no longer sees this class's own
     * methods.
     */
    public TMBaseNormalRecycler setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public void onCreate() {
        // The context is cast to Activity for the transition animation, so this list must be built
        // with an Activity context or the click throws ClassCastException.
        setItemClickListener((item, list, position) -> {
            Intent coachDetailIntent = new Intent(context, TMCoachDetailActivity.class);
            coachDetailIntent.putExtra("Para_CoachId", list.get(position).getTeacherId());
            context.startActivity(coachDetailIntent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // One item type only, which is why getViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMDemandApplyFroCoachListItemView(context).setUserId(userId));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCoachStudentMoudleVo> data, int viewType) {
        // Data is bound first, then the forwarding listener is reattached on every bind; the outer
        // listener is looked up at tap time, so it may be set at any point.
        holder.baseItemView.setData(data.get(position));
        TMDemandApplyFroCoachListItemView itemView = (TMDemandApplyFroCoachListItemView) holder.baseItemView;
        itemView.setTMDemandApplyForCoachListener(vo -> {
            if (listener != null) {
                listener.applyFor(vo);
            }
        });
    }

    public void setTMDemandApplyForCoachListener(TMDemandApplyForCoachListener listener) {
        this.listener = listener;
    }

    public interface TMDemandApplyForCoachListener {
        void applyFor(TMCoachStudentMoudleVo data);
    }
}
