/*
 * A refreshable list of registrants for the sign-up management screen. signupWays is copied into
 * each item when its holder is created, so it must be set before holders exist, and later changes
 * reach only new holders. Each bind connects the item's one-argument on-site sign-in callback to
 * this class's two-argument listener and adds the row position.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

/**
 *  报名管理界面 --- 报名列表
 */
public class TMActivitySignupManagerRecycler extends TMRefreshRecycler<TMUserVo> {
    /**
     * The sign-up mode string handed to every item created by getViewHolder.
     */
    String signupWays;
    /**
     * The outer sign-in listener. It may be null, and it is checked at click time, so it can be
     * set after rows are bound.
     */
    UserLocaleSigninListener userLocaleSigninListener;

    public TMActivitySignupManagerRecycler(Context context) {
        super(context);
    }

    public TMActivitySignupManagerRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupManagerRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {

    }

    public TMActivitySignupManagerRecycler setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        // Returns this instance so the setters can be chained.
        return TMActivitySignupManagerRecycler.this;
    }


    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup view, int viewType) {
        // setSignupWays returns the item, which lets the item be configured inside the holder
        // constructor call.
        return new TMBaseViewHolderFromRecycler(new TMActivitySignupManagerRecyclerItem(context).setSignupWays(signupWays));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler itemView, int position, List<TMUserVo> t, int viewType) {
        // The listener is reset on every bind, so a recycled holder reports the position it is
        // bound to now. The cast holds because getViewHolder builds only this item type.
        itemView.baseItemView.setData(t.get(position));
        ((TMActivitySignupManagerRecyclerItem) (itemView.baseItemView)).setUserLocaleSigninListener(uid -> {
            if (userLocaleSigninListener != null) {
                userLocaleSigninListener.click(uid, position);
            }
        });
    }

    public TMActivitySignupManagerRecycler setUserLocaleSigninListener(final UserLocaleSigninListener userLocaleSigninListener) {
        this.userLocaleSigninListener = userLocaleSigninListener;
        // Returns this instance so it can be chained with setSignupWays.
        return TMActivitySignupManagerRecycler.this;
    }

    public interface UserLocaleSigninListener {
        void click(String uid, int position);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }
}
