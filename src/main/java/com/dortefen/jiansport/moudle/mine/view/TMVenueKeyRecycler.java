/*
 * Non-refreshing list of facility records built on TMNormalRecycler, with a vertical
 * LinearLayoutManager, one view type and a TMVenueKeyRecyclerItem per holder. The item count
 * follows getData(), and binding passes the entry at each position to that row's setData.
 */
package com.dortefen.jiansport.moudle.mine.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMVenueKeyVo;

import java.util.List;

// 场馆钥匙的recycler
public class TMVenueKeyRecycler extends TMNormalRecycler<TMVenueKeyVo> {

    public TMVenueKeyRecycler(Context context) {
        super(context);
    }

    public TMVenueKeyRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueKeyRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // getData() must not be null when the count is requested.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMVenueKeyVo> getViewHolder(ViewGroup parent, int viewType) {
        // Items need no type or listener, unlike the award list, so only the context is passed.
        TMBaseViewHolderFromRecycler<TMVenueKeyVo> result = new TMBaseViewHolderFromRecycler<>(new TMVenueKeyRecyclerItem(context));
        return result;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMVenueKeyVo> list, int viewType) {
        // No callbacks are wired, so these rows only display data.
        holder.baseItemView.setData(list.get(position));
    }

}
