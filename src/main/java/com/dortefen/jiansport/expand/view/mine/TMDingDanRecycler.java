/*
 * Provides a refreshable vertical list of order rows. Each row is a TMDingDanListItemView of a
 * single view type, and the item count always follows getData(). On each bind, the row receives
 * its item and a new listener that forwards its four actions to this recycler's own listener, with
 * the bound position added. That outer listener is read only at click time, so it can be set or
 * replaced after the rows have been bound.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

public class TMDingDanRecycler extends TMRefreshRecycler<TMActivityVo> {
    public TMDingDanRecycler(Context context) {
        super(context);
    }

    public TMDingDanRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDingDanRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row has the same view type, so any holder can be reused for any position.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMActivityVo> getViewHolder(ViewGroup parent, int viewType) {

        return new TMBaseViewHolderFromRecycler<TMActivityVo>((new TMDingDanListItemView(context)));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler tmBaseViewHolderFromRecycler, int position, List<TMActivityVo> data, int viewType) {
        // The position given to the callbacks is the value captured when this row was last bound.
        tmBaseViewHolderFromRecycler.baseItemView.setData(data.get(position));
        ((TMDingDanListItemView)tmBaseViewHolderFromRecycler.baseItemView).setTMMineJoinActivityQianDaoListener(new TMDingDanListItemView.TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener(){

            @Override
            public void qianDao(String activityId) {
                // Each forwarder checks for null, so rows can be tapped safely before a listener
                // has been set on the recycler.
                if (tmActivityListSigninUpListener != null){
                    tmActivityListSigninUpListener.qianDao(activityId,position);
                }
            }

            @Override
            public void tuiKuan(String activityId) {
                if (tmActivityListSigninUpListener != null){
                    tmActivityListSigninUpListener.tuiKuan(activityId,position);
                }
            }

            @Override
            public void quXiaoDingDan(TMActivityVo activityVo) {
                if (tmActivityListSigninUpListener != null) {
                    tmActivityListSigninUpListener.quXiaoDingDan(activityVo,position);
                }
            }

            @Override
            public void pay(TMActivityVo activityVo) {
                if (tmActivityListSigninUpListener != null){
                    tmActivityListSigninUpListener.pay(activityVo,position);
                }
            }

        });
    }

    /**
     * Same actions as the item-level interface, each with the adapter position appended so the
     * caller can update that row.
     */
    public interface TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener{
        void qianDao(String activityId,int position);
        void tuiKuan(String activityId,int position);
        void quXiaoDingDan(TMActivityVo activityVo,int position);
        void pay(TMActivityVo activityVo,int position);
    }
    TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener tmActivityListSigninUpListener;

    /**
     * Returns this so it can be chained.
     */
    public TMDingDanRecycler setTMMineJoinActivityQianDaoListener(TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener tmActivityListSigninUpListener){
        this.tmActivityListSigninUpListener = tmActivityListSigninUpListener;
        return this;
    }
}
