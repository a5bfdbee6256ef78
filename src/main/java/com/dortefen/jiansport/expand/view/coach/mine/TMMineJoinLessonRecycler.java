/*
 * Shows a refreshable vertical list of the lessons the user has joined. A row click records a
 * statistics event and opens the lesson detail activity with that row's lesson id and signup id.
 * Each row's pop request, which carries only a signup id, is forwarded with the row position to
 * the listener set through setShowPopListener. singleDataRefresh swaps one entry and rebinds its
 * on-screen view directly, without going through the adapter. Both the click and the detail screen
 * cast context to Activity, so the recycler must be created with an Activity context.
 */
package com.dortefen.jiansport.expand.view.coach.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromMineJoinActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

/**
 * 类描述:我参与的课程列表
 */

@SuppressWarnings("ALL")
public class TMMineJoinLessonRecycler extends TMRefreshRecycler<TMLessonVo> {

    /**
     * Optional. If it is null, pop requests from the rows are dropped.
     */
    MineJoinLessonRecyclerItemShowPopListener showPopListener;

    /**
     * 单个数据刷新
     */
    public void singleDataRefresh(int position, TMLessonVo lessonVo) {
        // The cast matches the LinearLayoutManager returned by getLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Off-screen positions are ignored entirely, and the data list is not updated either. With
        // rows 3 to 7 visible, position 9 changes nothing.
        if (position >= layoutManager.findFirstVisibleItemPosition() && position <= layoutManager.findLastVisibleItemPosition()) {
            TMMineJoinLessonRecyclerItem item = (TMMineJoinLessonRecyclerItem) layoutManager.findViewByPosition(position);
            // Returns before touching the data, so a null view or null lesson leaves the list as
            // it was.
            if (item == null || lessonVo == null) {
                return;
            }
            // Removing and then re-adding at the same index keeps the list size and order,
            // replacing only this entry.
            getData().remove(position);
            getData().add(position, lessonVo);
            // Rebinds the visible view directly, and the adapter is not notified.
            item.setData(lessonVo);
        }
    }

    public TMMineJoinLessonRecycler(Context context) {
        super(context);
    }

    public TMMineJoinLessonRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineJoinLessonRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // Makes the list fill its parent in both dimensions.
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setItemClickListener((view, data, position) -> {

            //统计点击
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_lesson_list.get("event_item_click"),
                    "page_mine_lesson_list");

            Intent intent = new Intent(context, TMLessonDetail_FromMineJoinActivity.class);
            // Both ids come from the clicked row's entry in the data list.
            intent.putExtra("Para_LessonId", data.get(position).getLessonId());
            intent.putExtra("Para_lessonSignupId", data.get(position).getLessonSignupId());
            context.startActivity(intent);
            // Casts context to Activity, so a non-Activity context would throw here.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMLessonVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMMineJoinLessonRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMLessonVo> data, int viewType) {
        TMMineJoinLessonRecyclerItem item = (TMMineJoinLessonRecyclerItem) holder.baseItemView;
        item.setData(data.get(position));
        // Set on every bind, replacing the item's previous listener. The position is the one
        // captured at bind time and is added to the signup id the item passes up.
        item.setShowPopListener(lessonSignupId -> {
            if (showPopListener != null) {
                showPopListener.showPop(lessonSignupId, position);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    public void setShowPopListener(MineJoinLessonRecyclerItemShowPopListener showPopListener) {
        this.showPopListener = showPopListener;
    }

    /**
     * Separate from the item's interface of the same name; this one adds the row position.
     */
    public interface MineJoinLessonRecyclerItemShowPopListener {
        void showPop(String lessonSignupId, int position);
    }
}
