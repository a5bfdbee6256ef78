/*
 * List of TMDaRenVo built on TMRefreshRecycler with a single row type. The base class asks it for
 * a vertical LinearLayoutManager and an item count equal to getData().size(). For each new row it
 * supplies a fresh TMDaRenListItemView in a holder, and initItemView passes the item at that
 * position to the row's setData.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public class TMDaRenRecycler extends TMRefreshRecycler<TMDaRenVo> {
    public TMDaRenRecycler(Context context) {
        super(context);
    }

    public TMDaRenRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Returns a new manager on each call, using the default vertical orientation.
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDaRenVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<TMDaRenVo>(new TMDaRenListItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDaRenVo> data, int viewType) {
        TMDaRenVo item = data.get(position);
        holder.baseItemView.setData(item);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row has type 0, so getViewHolder ignores viewType and always builds the same row
        // view.
        return 0;
    }

    @Override
    public void onCreate() {

    }
}
