/*
 * Shows a lesson's signups in a list that can be refreshed. Each row is a
 * TMClassSingupListRecyclerItem. Tapping a row opens TMUserDetailActivity for that row's user and
 * plays the transition from WYPageAnimUtils. The click listener is set in onCreate, and data and
 * paging come from the base class.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;

import java.util.List;

/**
 * 课程的报名用户列表（可刷新），点一行打开该用户的详情
 */
public class TMClassSingupListRecycler extends TMRefreshRecycler<TMLessonSignupListVo> {

    public TMClassSingupListRecycler(Context context) {
        super(context);
    }

    public TMClassSingupListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassSingupListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
        setItemClickListener((view, data, position) -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            // The user id is sent under the "Para_User_Id" extra, which is the key the detail page
            // reads.
            intent.putExtra("Para_User_Id", data.get(position).getUserId());
            context.startActivity(intent);
            // The context is cast to Activity here, so the list must live inside an Activity.
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMLessonSignupListVo> getViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same item view, whatever viewType is passed in.
        return new TMBaseViewHolderFromRecycler<>(new TMClassSingupListRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMLessonSignupListVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
