/*
 * Task list for earning points on the tmViewFrame refresh recycler. Each holder wraps a new
 * TMEarnJianVarRecyclerItem, and each row is bound by handing it the item at its position. Layout
 * and count come from the base class.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;

import java.util.List;

/**
 * 赚简值任务列表（可下拉刷新），每行是 TMEarnJianVarRecyclerItem，点击去完成对应任务
 */
public class TMEarnJianVarRecycler extends TMRefreshRecycler<TMEarnVarVo> {

    public TMEarnJianVarRecycler(Context context) {
        super(context);
    }

    public TMEarnJianVarRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMEarnJianVarRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMEarnVarVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMEarnJianVarRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMEarnVarVo> data, int viewType) {
        // Indexes into the list the base passes in, so that list must cover every position the
        // base reports.
        holder.baseItemView.setData(data.get(position));
    }
}
