/*
 * Shows a vertical list of TMCommentVo entries with one view type, each row a TMPinglunItem. The
 * fromTo, fromId and configVo values stored here reach a row only when its holder is created. They
 * must therefore be set before the list first builds its rows, and rows built earlier keep the old
 * values. When a row reports a removal through its listener, the recycler drops that position with
 * the base class's removeItem.
 */
package com.dortefen.jiansport.expand.pinglun;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;

import java.util.List;

public class TMPingLunRecycler extends TMNormalRecycler<TMCommentVo> {
    String fromTo;
    public TMPingLunRecycler setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }
    String fromId;
    public TMPingLunRecycler setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }
    TMPingLunConfigVo configVo;
    public void setConfigVo(TMPingLunConfigVo configVo) {
        this.configVo = configVo;
    }
    public TMPingLunRecycler(Context context) {
        super(context);
    }

    public TMPingLunRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPingLunRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Counts straight from getData(), so the base list must be non-null whenever the adapter
        // asks for a size.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every position returns type 0, so all rows share one pool of TMPinglunItem holders and
        // any row can be rebound to any entry.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCommentVo> getViewHolder(ViewGroup parent, int baseRecyclerViewType) {
        TMPinglunItem item = new TMPinglunItem(context);
        item.setConfigVo(configVo);
        item.setFromId(fromId).setFromTo(fromTo);
        TMBaseViewHolderFromRecycler<TMCommentVo> viewHolder = new TMBaseViewHolderFromRecycler<>(item);
        return viewHolder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int index, List<TMCommentVo> mData, int baseRecyclerViewType) {
        holder.baseItemView.setData(mData.get(index),mData,index);
        ((TMPinglunItem)holder.baseItemView).setPingLunItemRemoveListener((position)->{
            removeItem(position);
        });
    }
}
