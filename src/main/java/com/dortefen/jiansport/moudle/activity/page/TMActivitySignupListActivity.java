/*
 * Shows a paged list of the people signed up for one activity, under the title 报名列表. init reads
 * the activity id and signup way from the intent and hands the signup way to the recycler before
 * any data loads. The recycler's own page requests and the refresh in request both go through
 * requestData, which asks the presenter for one page and passes the result to the recycler.
 */
package com.dortefen.jiansport.moudle.activity.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.activity.callBack.ITMActivitySignupListActivityView;
import com.dortefen.jiansport.moudle.activity.presenter.TMActivitySignupListActivityPresenter;
import com.dortefen.jiansport.moudle.activity.view.TMActivitySignupRecyclerNew;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

/**
 * 活动报名人列表
 */
public class TMActivitySignupListActivity extends WYBaseActivity<TMActivitySignupListActivityPresenter> implements ITMActivitySignupListActivityView {
    String activityId;
    TMActivitySignupRecyclerNew recycler;
    /**
     * Raw Para_SignupWay extra, stored only so it can be passed to the recycler. This class never
     * reads it again.
     */
    String signupWay;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_signup_list_activity;
    }

    public void init(Bundle savedInstanceState) {
        getTitleView().setData("报名列表");
        activityId = getIntent().getStringExtra("Para_ActivityId");
        signupWay = getIntent().getStringExtra("Para_SignupWay");
        recycler = bind(R.id.tm_activity_signup_list_recycler);
        // setSignupWays runs in init, before request can load any rows, so the recycler has the
        // signup way before the first data arrives.
        recycler.setSignupWays(signupWay)
                .setNoDataStr("这个活动还没有人报名哦~", "")
                .setRequestListDataListener((curPage, pintcut) -> requestData(curPage + ""));

    }

    @Override
    public void request() {
        // Refresh state is set before page 1 is requested, so a reload lands in that state and is
        // not taken as a later page.
        recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
        requestData("1");
    }

    private void requestData(String curPage) {
        // Each page comes back through the presenter callback and goes to the recycler as it is.
        // This class does no merging of its own.
        presenter.getActivitySignupUserList(activityId, curPage, pmTMSignupVos -> {
            recycler.setData(pmTMSignupVos);
        });
    }

    @Override
    public TMActivitySignupListActivityPresenter getPresenter() {
        return new TMActivitySignupListActivityPresenter(this, this);
    }
}
