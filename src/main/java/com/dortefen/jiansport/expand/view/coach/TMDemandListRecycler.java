/*
 * Shows a coach's demand list, mixing section headings and demand rows in one vertical list. Each
 * item's getMineCoachDemandType string picks one of four view types. The two indent types become
 * TMCoachMoudleFenGeView2 headings with fixed text, and the invite and apply types become
 * TMCoachStudentMoudleListDemandItemView rows. Rows are told through setViewType whether they are
 * invitations or applications, and their take-in tap is forwarded with its position to the
 * listener set on this recycler.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

/**
 * 需求列表RV
 */

public class TMDemandListRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {
    /**
     * View type ids; the values only need to be distinct, since getViewHolder and initItemView
     * switch on them.
     */
    private final int ItemType_Demand_Indent1 = 1;
    private final int ItemType_Demand_Invite = 2;
    private final int ItemType_Demand_Indent2 = 3;
    private final int ItemType_Demand_ShenQing = 4;

    DemandItemTakeInDemandClickListener demandItemTakeInDemandClickListener;

    public TMDemandListRecycler(Context context) {
        super(context);
    }

    public TMDemandListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDemandListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Any unrecognised type string falls back to the apply row; a null type makes the string
        // switch throw NullPointerException.
        switch (getData().get(position).getMineCoachDemandType()) {
            case "indent1":// 受邀课程
                return ItemType_Demand_Indent1;
            case "invite":// 邀请
                return ItemType_Demand_Invite;
            case "indent2":// 定制
                return ItemType_Demand_Indent2;
            case "shenQing":
                return ItemType_Demand_ShenQing;
            default:
                return ItemType_Demand_ShenQing;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> recycler;
        // Invite and apply share the demand row view, and every other type gets the heading view;
        // the casts in initItemView depend on this pairing.
        switch (viewType) {
            case ItemType_Demand_ShenQing:
            case ItemType_Demand_Invite:
                recycler = new TMBaseViewHolderFromRecycler<>(new TMCoachStudentMoudleListDemandItemView(context));
                break;
            default:
                recycler = new TMBaseViewHolderFromRecycler<>(new TMCoachMoudleFenGeView2(context));
                break;
        }
        return recycler;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCoachStudentMoudleVo> data, int viewType) {
        // Headings only get fixed text and never receive item data; rows get their item's data
        // plus a fresh listener.
        switch (viewType) {
            case ItemType_Demand_Indent1:
                ((TMCoachMoudleFenGeView2) holder.baseItemView).setFenGeText("受邀课程");
                break;
            case ItemType_Demand_Indent2:
                ((TMCoachMoudleFenGeView2) holder.baseItemView).setFenGeText("学员定制");
                break;
            case ItemType_Demand_Invite:
            case ItemType_Demand_ShenQing:
                holder.baseItemView.setData(data.get(position));
                TMCoachStudentMoudleListDemandItemView demandItemView = (TMCoachStudentMoudleListDemandItemView) holder.baseItemView;
                // position is captured at bind time, so takeInDemand reports the index the row had
                // when it was last bound.
                demandItemView.setDemandItemTakeInDemandClickListener(vo -> {
                    if (demandItemTakeInDemandClickListener != null) {
                        demandItemTakeInDemandClickListener.takeInDemand(vo, position);
                    }
                });
                break;
        }
        // A second switch sets the row mode after data is bound: "0" for invitations, "1" for
        // applications; headings need nothing.
        switch (viewType) {
            case ItemType_Demand_Invite:
                ((TMCoachStudentMoudleListDemandItemView) holder.baseItemView).setViewType("0");// 邀请
                break;
            case ItemType_Demand_ShenQing:
                ((TMCoachStudentMoudleListDemandItemView) holder.baseItemView).setViewType("1");// 申请
                break;
            case ItemType_Demand_Indent1:
                break;
            case ItemType_Demand_Indent2:
                break;
        }
    }

    /**
     * May be left unset; row taps are then ignored because the field is checked when each tap
     * arrives.
     */
    public void setDemandItemTakeInDemandClickListener(DemandItemTakeInDemandClickListener demandItemTakeInDemandClickListener) {
        this.demandItemTakeInDemandClickListener = demandItemTakeInDemandClickListener;
    }

    public interface DemandItemTakeInDemandClickListener {
        void takeInDemand(TMCoachStudentMoudleVo vo, int pos);
    }
}
