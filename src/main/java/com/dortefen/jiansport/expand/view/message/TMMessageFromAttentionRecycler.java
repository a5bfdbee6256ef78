package com.dortefen.jiansport.expand.view.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

/**
 * 功能：关注的人
 */
public class TMMessageFromAttentionRecycler extends TMRefreshRecycler<TMMessageVo> {

    NoticeMessageDeleteListener listener;

    public interface NoticeMessageDeleteListener {
        /**
         * 删除消息
         */
        void delete(final TMMessageVo data,final int position);
    }

    public TMMessageFromAttentionRecycler(Context context) {
        super(context);
    }

    public TMMessageFromAttentionRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMessageFromAttentionRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取布局管理
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        return linearLayoutManager;
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate() {
        // A row click records the statistics event and then opens the sender's detail page; the
        // cast assumes an Activity context.
        setItemClickListener((itemView, data, position) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_message_attention.get("event_item_click"), "page_message_attention");
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", data.get(position).getSendUserId());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    /**
     * 获取数据条数
     */
    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    /**
     * 获取布局类型
     */
    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // One row type only.
        return 0;
    }

    /**
     * 获取布局viewHolder
     */
    @Override
    public TMBaseViewHolderFromRecycler<TMMessageVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler(new TMMessageFromAttentionRecyclerItem(context));
    }

    /**
     * 绑定数据和view
     */
    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recyclerViewHolder, final int position, final List<TMMessageVo> data, int viewType) {
        ((TMMessageFromAttentionRecyclerItem) recyclerViewHolder.baseItemView).setData(data.get(position), data, position);
        ((TMMessageFromAttentionRecyclerItem) recyclerViewHolder.baseItemView).setMessageFromAttentionRecyclerItemStateChangeListener(()->{
            // When the item reports a state change, the list is only refreshed and not reloaded,
            // so the change must already be in the data.
            onlyRefresh();
        });
        // Long press is set on the whole item view on every bind, so it always reports the row it
        // currently shows; returning true consumes it so the row's click does not also fire.
        recyclerViewHolder.baseItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.delete(data.get(position),position);
                }
                return true;
            }
        });
    }

    /**
     * 设置删除监听
     */
    public void setDeleteListener(NoticeMessageDeleteListener listener) {
        this.listener = listener;
    }

}
