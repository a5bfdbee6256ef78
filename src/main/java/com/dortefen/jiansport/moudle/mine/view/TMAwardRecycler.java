/*
 * List of award entries built on TMRefreshRecycler, with a vertical LinearLayoutManager, a single
 * view type and one TMAwardRecyclerItem per holder. The type set through setType is copied into
 * each item when its holder is created. On every bind, the item's claim callback is wrapped so the
 * row position is added before it reaches the outer AwardListItemGetListener.
 */
package com.dortefen.jiansport.moudle.mine.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMAwardVo;

import java.util.List;

// 奖品列表的recycler
public class TMAwardRecycler extends TMRefreshRecycler<TMAwardVo> {

    /**
     * Starts as "". Call setType before holders are created, because getViewHolder copies the
     * value into each item only at that moment.
     */
    private String type = "";
    public static final String ActivityAwardList = "1";
    public static final String MineAwardList = "2";

    /**
     * Outer callback. It receives the claimed award plus its adapter position, which the item
     * alone does not know.
     */
    public interface AwardListItemGetListener {
        void awardGet(TMAwardVo vo, int position);
    }

    AwardListItemGetListener awardListItemGetListener;

    public TMAwardRecycler(Context context) {
        super(context);
    }

    public TMAwardRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAwardRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    public TMAwardRecycler setType(String val) {
        this.type = val;
        return this;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count follows getData().size(), so getData() must not be null whenever the list
        // asks for its count.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMAwardVo> getViewHolder(ViewGroup parent, int viewType) {
        // Each new item gets the current type, which decides in the item whether the claim button
        // is hidden.
        TMBaseViewHolderFromRecycler<TMAwardVo> result = new TMBaseViewHolderFromRecycler<>(new TMAwardRecyclerItem(context).setType(type));
        return result;
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMAwardVo> list, int viewType) {
        // A new item listener is installed on every bind. A recycled holder therefore reports the
        // position of its latest binding, captured by the lambda.
        holder.baseItemView.setData(list.get(position));

        ((TMAwardRecyclerItem) (holder.baseItemView)).setAwardListItemGetListener(vo -> {
            if (awardListItemGetListener != null) {
                awardListItemGetListener.awardGet(vo, position);
            }
        });

    }

    public void setAwardListItemGetListener(AwardListItemGetListener awardListItemGetListener) {
        this.awardListItemGetListener = awardListItemGetListener;
    }
}
