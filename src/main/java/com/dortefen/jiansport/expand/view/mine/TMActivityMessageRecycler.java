/*
 * A refreshable vertical list of activity messages, each row drawn by a TMActivityMessageItem.
 * Tapping a row opens the activity detail page. A confirmed modify on a row is passed, as its
 * activity id, to this list's own listener.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMActivityMessageRecycler extends TMBaseRefreshRecycler<TMMessageVo> {

    public TMActivityMessageRecycler(Context context) {
        super(context);
    }

    public TMActivityMessageRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityMessageRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        setItemClickListener((v, data, position) -> {
            Intent intent = new Intent(context, TMActivityDetailActivity.class);
            // The detail page is keyed by the message's fromId, with page type "1".
            intent.putExtra("Para_ActivityId", data.get(position).getFromId());
            intent.putExtra("Para_Page_Type", "1");
            context.startActivity(intent);
            // Casts context to Activity, so the list must be built with an Activity context or a
            // row tap throws ClassCastException.
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses the same view type, so one item class serves all of them.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMMessageVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each new holder wraps a fresh TMActivityMessageItem, which initItemView fills when it is
        // bound.
        return new TMBaseViewHolderFromRecycler<>(new TMActivityMessageItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMMessageVo> data, int viewType) {

        // Setting the data before the listener works because the item reads its listener only when
        // a modify is confirmed.
        holder.baseItemView.setData(data.get(position));
        TMActivityMessageItem itemView = (TMActivityMessageItem) holder.baseItemView;
        // Each bind replaces the recycled item's listener. The relay reads this list's listener at
        // event time, so that listener can be set or changed after rows are bound.
        itemView.setActivityMessateModificateActivityListener(typeData -> {
            if (modificateActivityListener == null) {
                return;
            }
            modificateActivityListener.modificate(typeData);
        });
    }

    public interface ActivityMessateModificateActivityListener {
        void modificate(String typeData);
    }

    ActivityMessateModificateActivityListener modificateActivityListener;

    /**
     * Returns this for chaining.
     */
    public TMActivityMessageRecycler setActivityMessateModificateActivityListener(ActivityMessateModificateActivityListener modificateActivityListener) {
        this.modificateActivityListener = modificateActivityListener;
        return this;
    }
}
