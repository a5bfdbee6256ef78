/*
 * Shows a flat vertical list of signup users, each row a TMActivitySignupRecyclerItem. The
 * signupWays set here is handed to each item when its holder is created, and it decides which team
 * or family fields that row shows. Binding only passes the user at the position to the item's
 * setData.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMActivitySignupRecycler extends TMRefreshRecycler<TMUserVo> {

    public TMActivitySignupRecycler(Context context) {
        super(context);
    }

    public TMActivitySignupRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        // The item gets signupWays only here, at creation, so a later change reaches new holders
        // only.
        TMActivitySignupRecyclerItem item = new TMActivitySignupRecyclerItem(context);
        item.setSignupWays(signupWays);
        return new TMBaseViewHolderFromRecycler<>(item);
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }

    String signupWays;
    /**
     * Returns this for chaining; call it before the list first creates rows.
     */
    public TMActivitySignupRecycler setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }
}
