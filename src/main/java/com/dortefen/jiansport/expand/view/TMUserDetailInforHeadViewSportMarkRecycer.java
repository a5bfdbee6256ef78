/*
 * A horizontal strip of sport-title tags for the profile header. The owner supplies the strings,
 * each one is shown by its own TMUserDetailInforHeadViewSportMarkRecycerItem, and a tap logs a
 * statistics event and passes the tapped title on to the registered listener. onCreate installs
 * the base item-click handler, which reads the title from the data list at the clicked position.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.List;

public class TMUserDetailInforHeadViewSportMarkRecycer extends TMNormalRecycler<String> {
    /**
     * Receives the tapped title. It may be null, in which case taps are only counted.
     */
    TMUserDetailInforHeadViewSportMarkRecyclerItemClickListener itemClickListener;

    public interface TMUserDetailInforHeadViewSportMarkRecyclerItemClickListener {
        void itemClick(String sportTitle);
    }

    public TMUserDetailInforHeadViewSportMarkRecycer(Context context) {
        super(context);
    }

    public TMUserDetailInforHeadViewSportMarkRecycer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserDetailInforHeadViewSportMarkRecycer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new horizontal LinearLayoutManager is returned, so the tags run side by side in one
        // scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public void onCreate() {
        setItemClickListener(
                (view, data, position) -> {
                    // The event is logged before the null check, so taps are counted even without
                    // a listener.
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_label_click"), "page_user_detail");
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(data.get(position));
                    }
                }
        );
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The item count follows the current data list.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every tag uses one layout, so the view type is always 0 and getViewHolder ignores
        // viewType.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<String> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a fresh item view built from this recycler's context.
        return new TMBaseViewHolderFromRecycler<String>(new TMUserDetailInforHeadViewSportMarkRecycerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<String> data, int viewType) {
        // Passes the string at this position to the item view, which sets it as its text.
        holder.baseItemView.setData(data.get(position));
    }

    public void setTMUserDetailInforHeadViewSportMarkRecyclerItemClickListener(TMUserDetailInforHeadViewSportMarkRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
