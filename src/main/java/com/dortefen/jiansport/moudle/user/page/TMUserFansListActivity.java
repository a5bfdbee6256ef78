/*
 * Shows a paged list of a user's followers for the id in the Para_OtherUserId extra. init binds
 * the recycler and registers its paging listener. request and that listener both call
 * getUserFansList, which passes the id and page string to the presenter and pushes the returned
 * list into the recycler.
 */
package com.dortefen.jiansport.moudle.user.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.user.callBack.ITMUserFansListActivityView;
import com.dortefen.jiansport.moudle.user.presenter.TMUserFansListActivityPresenter;
import com.dortefen.jiansport.moudle.user.view.TMUserFansRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;

public class TMUserFansListActivity extends WYBaseActivity<TMUserFansListActivityPresenter> implements ITMUserFansListActivityView {

    TMUserFansRecycler fansRecycler;
    /**
     * The empty default lasts only until init, where getStringExtra returns null if the extra is
     * missing.
     */
    String otherUserId = "";

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("粉丝列表");
        otherUserId = getIntent().getStringExtra("Para_OtherUserId");
        fansRecycler = (TMUserFansRecycler) bind(R.id.tm_user_fans_recycler);
        fansRecycler.setNoDataStr("咦，没有发现相关数据哦~", "").setRequestListDataListener((page, size) -> {
            // The int page is converted to a string; for example, 5 becomes "5".
            getUserFansList("" + page);
        });
    }

    @Override
    public void request() {
        getUserFansList("1");
    }

    private void getUserFansList(String page) {
        // Relies on fansRecycler and otherUserId having been set in init.
        presenter.getUserFansList(otherUserId, page, list -> {
            fansRecycler.setDataRetart(list);
        });
    }

    @Override
    public TMUserFansListActivityPresenter getPresenter() {
        return new TMUserFansListActivityPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_user_fans_list_activity;
    }
}
