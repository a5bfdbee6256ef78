/*
 * Shows a refreshable vertical list of TMUserVo rows, each drawn by TMBaoMingAndAttentionItemView.
 * peopleType, signupWays and the list type are copied into each item view when its holder is
 * created. They should be set before rows are created, because later changes do not reach existing
 * rows. On every bind, the row's sign-in callback is replaced with one that adds the row position
 * and forwards to this list's listener.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseRefreshRecycler;
import com.dortefen.jiansport.base.view.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMBaoMingAndAttentionRecycler extends TMBaseRefreshRecycler<TMUserVo> {

    String peopleType;//人员类型

    String signupWays;//报名方式

    TMBaoMingAndAttentionRecycler.UserLocaleSigninListener userLocaleSigninListener;

    public TMBaoMingAndAttentionRecycler(Context context) {
        super(context);
    }

    public TMBaoMingAndAttentionRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBaoMingAndAttentionRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public LinearLayoutManager getLayoutManager() {

        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // All rows share view type 0, so one holder kind serves the whole list.
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {

        // The item count is exactly the size of the current data list.
        return getData().size();
    }

    public TMBaoMingAndAttentionRecycler setPeopleType(String peopleType) {
        this.peopleType = peopleType;
        return this;
    }

    public TMBaoMingAndAttentionRecycler setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMBaoMingAndAttentionItemView(context).setPeopleType(peopleType).setSignupWays(signupWays).setViewType(getListType()));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserVo> data, int viewType) {

        ((TMBaoMingAndAttentionItemView)holder.baseItemView).setUserLocaleSigninListener(userId -> {
            if (userLocaleSigninListener != null) {
                userLocaleSigninListener.click(userId, position);
            }
        });

        holder.baseItemView.setData(data.get(position));

    }

    public void setUserLocaleSigninListener(TMBaoMingAndAttentionRecycler.UserLocaleSigninListener userLocaleSigninListener) {
        this.userLocaleSigninListener = userLocaleSigninListener;
    }

    /**
     * Receives the user id and the position of the row that was bound when the callback was set.
     */
    public interface UserLocaleSigninListener{
        void click(String userId, int position);
    }
}
