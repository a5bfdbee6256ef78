/*
 * Shows a vertical list of signup groups, each row a TMActivitySignupManagerRecyclerNewItem that
 * holds its own nested list of users. Each item receives signupWays when its view holder is
 * created and passes it on to its nested list. A sign-in tap travels upward: the nested list
 * reports a phone and an inner position, the item forwards only the phone, and this recycler adds
 * the outer row position before calling its own listener.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMActivitySignupManagerRecyclerNew extends TMRefreshRecycler<TMUserVo> {

    /**
     * Read only in getViewHolder, so it must be set before rows are first created; holders already
     * built keep the value they were given.
     */
    String signupWays;
    public TMActivitySignupManagerRecyclerNew setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }

    public TMActivitySignupManagerRecyclerNew(Context context) {
        super(context);
    }

    public TMActivitySignupManagerRecyclerNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupManagerRecyclerNew(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserVo> getViewHolder(ViewGroup parent, int viewType) {
        TMActivitySignupManagerRecyclerNewItem item = new TMActivitySignupManagerRecyclerNewItem(context);
        item.setSignupWays(signupWays);
        return new TMBaseViewHolderFromRecycler<>(item);
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, List<TMUserVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
        ((TMActivitySignupManagerRecyclerNewItem)holder.baseItemView).setUserLocaleSigninListener((phone) -> {
            // With no listener set, the tap is ignored.
            if(userLocaleSigninListener != null){
                userLocaleSigninListener.click(phone, position);
            }
        });
    }

    UserLocaleSigninListener userLocaleSigninListener;

    /**
     * Returns this so it can be chained with setSignupWays.
     */
    public TMActivitySignupManagerRecyclerNew setUserLocaleSigninListener(UserLocaleSigninListener userLocaleSigninListener) {
        this.userLocaleSigninListener = userLocaleSigninListener;
        return this;
    }

    public interface UserLocaleSigninListener {
        void click(String phone, int position);
    }
}
