package com.dortefen.jiansport.expand.view.message;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

/**
 * 功能：通知消息界面
 */
public class TMJiaoHuMessageRecycler extends TMRefreshRecycler<TMMessageVo> {

    /**
     * 消息类型为评论
     */
    public static final String MessageType_Comment = "0";

    /**
     * 消息类型为点赞
     */
    public static final String MessageType_Prise = "1";

    NoticeMessageDeleteListener listener;

    /**
     * Callback the screen uses to delete a message, given the message and its row position.
     */
    public interface NoticeMessageDeleteListener {
        /**
         * 删除消息
         */
        void delete(final TMMessageVo data, final int position);
    }

    public TMJiaoHuMessageRecycler(Context context) {
        super(context);
    }

    public TMJiaoHuMessageRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJiaoHuMessageRecycler(Context context, AttributeSet attrs, int defStyle) {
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
        // Fills the parent in both directions.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Clicking a row does nothing; the actions are attached to the parts of the item view
        // instead.
        setItemClickListener((itemView, data, position) -> {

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
        // Only one view type is used, so every row is built by getViewHolder.
        return 0;
    }

    /**
     * 获取布局viewHolder
     */
    @Override
    public TMBaseViewHolderFromRecycler<TMMessageVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each item receives the list type, which the item matches against MessageType_Comment and
        // MessageType_Prise to choose its title text.
        return new TMBaseViewHolderFromRecycler(new TMJiaoHuMessageRecyclerItem(context).setViewType(getListType()));
    }

    /**
     * 绑定数据和view
     */
    @Override
    public void initItemView(TMBaseViewHolderFromRecycler recyclerViewHolder, final int position, final List<TMMessageVo> data, int viewType) {
        recyclerViewHolder.baseItemView.setData(data.get(position));
        ((TMJiaoHuMessageRecyclerItem) recyclerViewHolder.baseItemView).setDeleteListener(() -> {
            if (listener != null) {
                // The row's own message and position are passed out; the list is not changed here,
                // so removing the row is left to the listener.
                listener.delete(data.get(position), position);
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
