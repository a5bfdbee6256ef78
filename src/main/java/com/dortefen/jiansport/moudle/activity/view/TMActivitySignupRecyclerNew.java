/*
 * Shows a vertical list of signup groups, each row a TMActivitySignupRecyclerItemNew with a title
 * and a nested user list. Each item receives signupWays when its holder is created and passes it
 * to its nested TMActivitySignupRecycler. Unlike TMActivitySignupManagerRecyclerNew, this recycler
 * relays no tap events.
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

public class TMActivitySignupRecyclerNew extends TMRefreshRecycler<TMUserVo> {

    /**
     * Read only in getViewHolder, so it must be set before the first rows are created; existing
     * holders keep their old value.
     */
    String signupWays;
    public TMActivitySignupRecyclerNew setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }

    public TMActivitySignupRecyclerNew(Context context) {
        super(context);
    }

    public TMActivitySignupRecyclerNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupRecyclerNew(Context context, @Nullable AttributeSet attrs, int defStyle) {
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
        TMActivitySignupRecyclerItemNew item = new TMActivitySignupRecyclerItemNew(context);
        item.setSignupWays(signupWays);
        return new TMBaseViewHolderFromRecycler<>(item);
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }
}
