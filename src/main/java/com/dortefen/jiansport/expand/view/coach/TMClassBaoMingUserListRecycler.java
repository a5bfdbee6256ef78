/*
 * Shows the users who have signed up for a class in a plain vertical list. Each row is a
 * TMClassBaomingUserListItem bound to one TMClassSignupUserVo. The number of rows and the data for
 * each row both come from getData() in the base list. There is one view type for every position.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseNormalRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vo.TMClassSignupUserVo;

import java.util.List;

/**
 * 课程详情里已报名的学员列表，每行是 TMClassBaomingUserListItem（点开用户详情）
 */
public class TMClassBaoMingUserListRecycler extends TMBaseNormalRecycler<TMClassSignupUserVo> {

    public TMClassBaoMingUserListRecycler(Context context) {
        super(context);
    }

    public TMClassBaoMingUserListRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassBaoMingUserListRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // LinearLayoutManager with only a context gives a vertical list that is not reversed.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses the same layout, so the viewType passed to getViewHolder is always 0.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count follows the base class's data list directly, so the count stays in step
        // with initItemView's data.get(position).
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMClassSignupUserVo> getViewHolder(ViewGroup parent, int viewType) {
        // This uses a raw holder type, so generic type checking is not applied to the item view.
        return new TMBaseViewHolderFromRecycler(new TMClassBaomingUserListItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMClassSignupUserVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
