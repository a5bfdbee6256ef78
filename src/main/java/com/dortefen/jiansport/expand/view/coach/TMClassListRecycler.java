/*
 * Lists a user's classes as a pull-to-refresh vertical list, one
 * TMCoachStudentMoudleListClassItemView per entry. Item count, view holders and binding all read
 * the base class's data list. Tapping a row opens TMClassDetailActivity for that row's lesson id.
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
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMClassListRecycler extends TMBaseRefreshRecycler<TMCoachStudentMoudleVo> {
    public TMClassListRecycler(Context context) {
        super(context);
    }

    public TMClassListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // A new vertical LinearLayoutManager is built each time this is called, tied to the view's
        // context.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // The base recycler calls this click hook with the whole data list and the tapped index.
        // The entry at that index is cast to TMCoachStudentMoudleVo, so the list must hold only
        // that type.
        setItemClickListener(new ITMRecyclerOrListItemClickListner() {
            @Override
            public void click(Object view, List list, int position) {
                Intent intent = new Intent(context, TMClassDetailActivity.class);
                // The lesson id travels under the "Para_ClassId" key, and the detail screen reads
                // it back from the intent.
                intent.putExtra("Para_ClassId",((TMCoachStudentMoudleVo)list.get(position)).getLessonId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses the same view type, so one holder layout serves the whole list.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The count is the size of the current data list, which has to be non-null whenever the
        // adapter asks for it.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo> getViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since there is only one type. Each holder wraps a fresh item view
        // built with this view's context.
        return new TMBaseViewHolderFromRecycler<TMCoachStudentMoudleVo>(new TMCoachStudentMoudleListClassItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler tmBaseViewHolderFromRecycler, int position, List<TMCoachStudentMoudleVo> list, int viewType) {
        // setData hands the entry to the item view, which redraws itself from it.
        tmBaseViewHolderFromRecycler.baseItemView.setData(list.get(position));
    }
}
