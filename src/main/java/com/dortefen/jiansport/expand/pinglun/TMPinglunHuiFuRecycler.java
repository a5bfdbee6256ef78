/*
 * Shows a vertical, single-type list of TMCommentVo entries as TMHuiFuItem rows and relays each
 * row's huiFu callback to one listener set on the recycler. configVo, fromTo and fromId reach a
 * row only when its holder is created. They must therefore be set before rows are built, and rows
 * built earlier keep the old values.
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

public class TMPinglunHuiFuRecycler extends TMNormalRecycler<TMCommentVo> {
    TMPingLunConfigVo configVo;
    public TMPinglunHuiFuRecycler setConfigVo(TMPingLunConfigVo configVo) {
        this.configVo = configVo;
        return this;
    }
    String fromTo;
    public TMPinglunHuiFuRecycler setFromTo(String fromTo) {
        this.fromTo = fromTo;
        return this;
    }
    String fromId;
    public TMPinglunHuiFuRecycler setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }

    public TMPinglunHuiFuRecycler(Context context) {
        super(context);
    }

    public TMPinglunHuiFuRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPinglunHuiFuRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Type 0 for every position means any TMHuiFuItem row can be rebound to any entry.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMCommentVo> getViewHolder(ViewGroup parent, int baseRecyclerViewType) {

        TMHuiFuItem item = new TMHuiFuItem(context);
        item.setFromId(fromId).setFromTo(fromTo).setConfigVo(configVo);
        TMBaseViewHolderFromRecycler<TMCommentVo> viewHolder = new TMBaseViewHolderFromRecycler<>(item);
        return viewHolder;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int index, List<TMCommentVo> mData, int baseRecyclerViewType) {

        holder.baseItemView.setData(mData.get(index),mData,index);
        ((TMHuiFuItem)holder.baseItemView).setHuiFuListener((vo)->{
            if(huiFuListener!=null){
                huiFuListener.huiFu(vo);
            }
        });

    }
    /**
     * Receives the TMCommentVo that a row passes up through its own callback.
     */
    public interface HuiFuListener{
        void huiFu(TMCommentVo commentVo);
    }
    HuiFuListener huiFuListener;
    /**
     * Returns this so it can be chained with the other setters before the list is filled.
     */
    public TMPinglunHuiFuRecycler setHuiFuListener(HuiFuListener huiFuListener) {
        this.huiFuListener = huiFuListener;
        return this;
    }
}
