/*
 * Horizontal list of recommended-user cards built on TMBaseNormalRecycler. It reports a single
 * view type and as many items as its data holds, and it creates one TMTabHomeTuiJianDaRenItemView
 * per holder. On each bind it fills the card, then wraps the card's follow callback, adding the
 * bound position and that item's user id before passing the tap to this list's listener.
 */
package com.dortefen.jiansport.expand.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseNormalRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public class TMTabHomeTuijianDaRenRecycler extends TMBaseNormalRecycler<TMDaRenVo> {
    public TMTabHomeTuijianDaRenRecycler(Context context) {
        super(context);
    }

    public TMTabHomeTuijianDaRenRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeTuijianDaRenRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row uses the same card, so the one type 0 is enough.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDaRenVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a new card built with this list's context, which the card's Activity
        // cast on click relies on.
        return new TMBaseViewHolderFromRecycler<TMDaRenVo>(new TMTabHomeTuiJianDaRenItemView(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, final List<TMDaRenVo> data, int viewType) {
        // The card is filled before its listener is replaced, so each rebind drops the callback
        // that was captured for the previous item.
        holder.baseItemView.setData(data.get(position), data, position);
        TMTabHomeTuiJianDaRenItemView itemView = (TMTabHomeTuiJianDaRenItemView) holder.baseItemView;
        itemView.setHomeTuiJianDaRenItemAttentionListener(new TMTabHomeTuiJianDaRenItemView.HomeTuiJianDaRenItemAttentionListener() {
            @Override
            public void attention(String isFollow) {
                if (attentionListener != null) {
                    // position and data are captured at bind time, so tapping the third card sends
                    // position 2 with the user id from data.get(2).
                    attentionListener.attention(isFollow, position, data.get(position).getUserId());
                }
            }
        });
    }

    /**
     * While null, follow taps stop here.
     */
    HomeTuiJianDaRenItemAttentionListener attentionListener;

    public interface HomeTuiJianDaRenItemAttentionListener {
        void attention(String isFollow, int position, String userId);
    }

    /**
     * Returns this for chaining; a later call replaces the earlier listener.
     */
    public TMTabHomeTuijianDaRenRecycler setHomeTuiJianDaRenItemAttentionListener(HomeTuiJianDaRenItemAttentionListener listener) {
        attentionListener = listener;
        return this;
    }

}
