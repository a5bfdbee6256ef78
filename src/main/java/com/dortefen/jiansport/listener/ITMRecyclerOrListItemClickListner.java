package com.dortefen.jiansport.listener;

import com.dortefen.jiansport.base.ITMBaseListener;

import java.util.List;

/**
 * RecyclerView 的item点击监听 和 ListView 的item点击监听
 *
 * 两则都一样  只是没有设置的点击监听不会被调用
 *
 */
public interface ITMRecyclerOrListItemClickListner<V,T> extends ITMBaseListener {

    /**
     * Receives the clicked view, the whole backing list and the index, so the position indexes
     * into list.
     */
    void click(V v, List<T> list, int position);

}
