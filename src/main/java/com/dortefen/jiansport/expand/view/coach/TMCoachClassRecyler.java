/*
 * Lists a coach's classes without pull-to-refresh, one TMCoachClassRecyclerItem per entry. Tapping
 * a row opens TMClassDetailActivity for that lesson. Each item's booking tap is forwarded to this
 * recycler's own pay listener, which the host screen supplies.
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
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

// 教练课堂列表
public class TMCoachClassRecyler extends TMBaseNormalRecycler<TMCoachStudentMoudleVo>{
    /**
     * This is read when a booking is tapped, not when a row is bound, so it can be set before or
     * after the data arrives.
     */
    CoachClassRecyclerItemPayListener coachClassRecyclerItemPayListener;

    public TMCoachClassRecyler(Context context) {
        super(context);
    }

    public TMCoachClassRecyler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachClassRecyler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        // Rows must be TMCoachStudentMoudleVo, because the tapped entry is cast to that type to
        // get its lesson id.
        setItemClickListener(new ITMRecyclerOrListItemClickListner() {
            @Override
            public void click(Object view, List list, int position) {
                Intent intent = new Intent(context, TMClassDetailActivity.class);
                intent.putExtra("Para_ClassId",((TMCoachStudentMoudleVo)list.get(position)).getLessonId());
                context.startActivity(intent);
                // The cast requires an Activity context, or it throws ClassCastException.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is only one view type, so getViewHolder can ignore viewType.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count follows the size of the current data list, which must not be null.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        // The holder's item view must stay a TMCoachClassRecyclerItem, because initItemView casts
        // it back to that type.
        return new TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo>(new TMCoachClassRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler tmBaseViewHolderFromRecycler, final int position, List<TMCoachStudentMoudleVo> list, int viewType) {
        // Data is set first so the card draws this row before its listener is replaced.
        tmBaseViewHolderFromRecycler.baseItemView.setData(list.get(position));
        TMCoachClassRecyclerItem item = (TMCoachClassRecyclerItem) tmBaseViewHolderFromRecycler.baseItemView;
        // Every bind installs a new forwarding listener. A recycled card therefore never keeps an
        // earlier wrapper, and the data that reaches the host is whatever the item captured at its
        // latest bind.
        item.setCoachClassRecyclerItemPayListener(new TMCoachClassRecyclerItem.CoachClassRecyclerItemPayListener() {
            @Override
            public void pay(TMCoachStudentMoudleVo data) {
                if(null != coachClassRecyclerItemPayListener){
                    coachClassRecyclerItemPayListener.pay(data);
                }
            }
        });
    }

    /**
     * This interface is separate from the item's own one, so the host only depends on this
     * recycler.
     */
    public interface CoachClassRecyclerItemPayListener {
        public void pay(TMCoachStudentMoudleVo data);
    }

    public void setCoachClassRecyclerItemPayListener(CoachClassRecyclerItemPayListener coachClassRecyclerItemPayListener) {
        this.coachClassRecyclerItemPayListener = coachClassRecyclerItemPayListener;
    }
}
