/*
 * Shows a vertical list of TMActivityVo entries, each drawn by a TMBaoMIngMessageItem that
 * receives its entry in initItemView. All rows share view type 0, and the count follows getData(),
 * so what is listed always matches the base class's data. Tapping a row opens
 * TMBaoMingAndAttentionActivity for that entry's activity id.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

public class TMBaoMingMessageRecycler extends TMBaseRefreshRecycler<TMActivityVo> {
    public TMBaoMingMessageRecycler(Context context) {
        super(context);
    }

    public TMBaoMingMessageRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBaoMingMessageRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Rows stack vertically, one per entry, using the recycler's own context.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // Row taps read the entry from getData() by position instead of the data argument, so
        // position must index the list the recycler shows. The new page gets the activity id, a
        // fixed title and page type "1" as extras. The cast on the transition line requires the
        // view's context to be an Activity, or it throws ClassCastException.
        setItemClickListener(new ITMRecyclerOrListItemClickListner() {
            @Override
            public void click(Object view, List data, int position) {
                Intent moreBaoMingIntent = new Intent(context,TMBaoMingAndAttentionActivity.class);
                moreBaoMingIntent.putExtra("Para_ActivityId",getData().get(position).getActivityId());
                moreBaoMingIntent.putExtra("Para_Page_Title", "报名管理");
                moreBaoMingIntent.putExtra("Para_Page_Type", "1");
                context.startActivity(moreBaoMingIntent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMActivityVo> getViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted because only type 0 exists; each holder wraps a fresh item
        // view.
        return new TMBaseViewHolderFromRecycler<>(new TMBaoMIngMessageItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMActivityVo> data, int viewType) {
        // Hands the entry at position to the row's item view, which fills its own fields.
        holder.baseItemView.setData(data.get(position));
    }

}
