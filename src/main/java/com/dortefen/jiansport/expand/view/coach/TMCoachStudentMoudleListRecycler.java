/*
 * Shows coach, demand or class rows in one list, picked by the list type that getListType()
 * returns. That type decides both the view type of every row and what a row tap does. Coach taps
 * open the coach detail screen with the row's teacher id. Class taps open the class detail screen
 * with its lesson id. Demand taps do nothing; demand rows instead pass their own take-in-demand
 * click to a listener set on this recycler. Rows come from getData(), and each bind sets the row's
 * value on the item view.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

/**
 * 教练、需求、课程列表
 */

public class TMCoachStudentMoudleListRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {
    /**
     * Item view type codes used by getViewHolder; any code other than coach or demand falls back
     * to the class row view.
     */
    private final int itemType_coach = 1 ;
    private final int itemType_demand = 2 ;
    private final int itemType_class = 3 ;

    /**
     * Compared with getListType(). Any other value gets the class row view but no tap action.
     */
    public static final String listType_Coach = "0" ;   //教练列表
    public static final String listType_Demand = "1" ;  //需求列表
    public static final String listType_Class = "2" ;   //课程列表

    public TMCoachStudentMoudleListRecycler(Context context) {
        super(context);
    }

    public TMCoachStudentMoudleListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachStudentMoudleListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        // The list type is read at tap time, not at bind time, so changing it later changes what
        // taps do. The context is cast to Activity, so this recycler must be built with an
        // Activity context or the cast throws.
        setItemClickListener((rv,data,position)->{
            switch (getListType()){
                case listType_Coach:
                    Intent coachDetailIntent = new Intent(context, TMCoachDetailActivity.class);
                    coachDetailIntent.putExtra("Para_CoachId",data.get(position).getTeacherId()) ;
                    context.startActivity(coachDetailIntent);
                    TMPageAnimUtils.skipDefailAnim((Activity)context);
                    break;
                // Demand rows have no row tap; their action goes through the take-in-demand
                // listener wired in initItemView.
                case listType_Demand:
                    break;
                case listType_Class:
                    Intent intent = new Intent(context, TMClassDetailActivity.class);
                    intent.putExtra("Para_ClassId", data.get(position).getLessonId()) ;
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
            }
        });
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // The type depends only on the list type and never on position, so one list shows a single
        // kind of row.
        switch (getListType()) {
            case listType_Coach:
                return itemType_coach;
            case listType_Demand:
                return itemType_demand ;
            default:
                return itemType_class ;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // One row per data item; an empty list shows no rows.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> recycler ;
        switch (viewType) {
            case itemType_coach:
                recycler = new TMBaseViewHolderFromRecycler(new TMCoachStudentMoudleListCoachItemView(context));
                break;
            case itemType_demand:
                recycler = new TMBaseViewHolderFromRecycler(new TMCoachStudentMoudleListDemandItemView(context));
                break;
            default:
                recycler = new TMBaseViewHolderFromRecycler(new TMCoachStudentMoudleListClassItemView(context));
                break;
        }
        return recycler;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMCoachStudentMoudleVo> data, int viewType) {
        // Data is set on every row first; only demand rows also get a listener. It is attached
        // again on each bind because holders are reused.
        holder.baseItemView.setData(data.get(position));
        switch (viewType) {
            case itemType_demand:
                TMCoachStudentMoudleListDemandItemView demandItemView = (TMCoachStudentMoudleListDemandItemView) holder.baseItemView;
                // The field is read at click time, so a listener set after binding still gets
                // clicks; while it is null, clicks are ignored.
                demandItemView.setDemandItemTakeInDemandClickListener(vo->{
                    if(demandItemTakeInDemandClickListener != null){
                        demandItemTakeInDemandClickListener.takeInDemand(vo);
                    }
                });
                break;
        }
    }

    /**
     * Stays null until set from outside.
     */
    TMCoachStudentMoudleListDemandItemView.DemandItemTakeInDemandClickListener demandItemTakeInDemandClickListener ;

    public void setDemandItemTakeInDemandClickListener(TMCoachStudentMoudleListDemandItemView.DemandItemTakeInDemandClickListener demandItemTakeInDemandClickListener) {
        this.demandItemTakeInDemandClickListener = demandItemTakeInDemandClickListener;
    }

    public interface DemandItemTakeInDemandClickListener{
        void takeInDemand(TMCoachStudentMoudleVo demandItemvo) ;
    }

}
