/*
 * Signup management page for one activity, under the title 报名管理. It lists signed-up users a page
 * at a time and lets the organizer sign a user in from their row. A row's signin listener calls
 * the presenter with the activity id and that row's user id. After a 300 ms delay it shows a toast
 * and reloads the list from page 1. Paging works as on the plain signup list: the recycler's page
 * requests and request both go through requestData.
 */
package com.dortefen.jiansport.moudle.activity.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.activity.callBack.ITMActivitySignupManagerActivityView;
import com.dortefen.jiansport.moudle.activity.presenter.TMActivitySignupManagerActivityPresenter;
import com.dortefen.jiansport.moudle.activity.view.TMActivitySignupManagerRecyclerNew;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

/**
 * 活动报名列表(报名管理)
 */
public class TMActivitySignupManagerActivity extends WYBaseActivity<TMActivitySignupManagerActivityPresenter> implements ITMActivitySignupManagerActivityView {
    String activityId;
    TMActivitySignupManagerRecyclerNew recycler;
    String signupWay;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_signup_manager_activity;
    }

    public void init(Bundle savedInstanceState) {
        getTitleView().setData("报名管理");
        activityId = getIntent().getStringExtra("Para_ActivityId");
        signupWay = getIntent().getStringExtra("Para_SignupWay");
        recycler = bind(R.id.tm_activity_signup_manager_recycler);
        // Only userId is used, and position is ignored. The activity id comes from the field set
        // just above, so a signin always targets the activity this page was opened for.
        recycler.setUserLocaleSigninListener((userId, position) -> {
            presenter.postActivitySignin(activityId, userId, vo -> {
                // The toast and reload run 300 ms after the presenter's callback fires, not right
                // away inside it.
                postDelayed(300, () -> {
                    // The null check comes first so that vo is not dereferenced. A null vo, or an
                    // earn value equal to the empty string, shows the fixed "签到成功" message. Any
                    // other earn value shows the title from the response value object.
                    if (vo == null || "".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                        showToast("签到成功");
                    } else
                        showToast(vo.getTmRespValVO().getTitle());

                    // Unlike request alone, this path also resets the recycler's page to 1 before
                    // reloading, so the list is rebuilt from the top after the signin.
                    recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                    recycler.setPage(1);
                    request();
                });
            });
        });
        recycler.setSignupWays(signupWay)
                .setNoDataStr("这个活动还没有人报名哦~", "")
                .setRequestListDataListener((curPage, pintcut) -> requestData(curPage + ""));

    }

    @Override
    public void request() {
        recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
        requestData("1");
    }

    /**
     * Both the signin reload and the paging listener come through here, and each result replaces
     * or extends the list according to the adapter state set beforehand.
     */
    private void requestData(String curPage) {
        presenter.getActivitySignupUserList(activityId, curPage, pmTMSignupVos -> {
            recycler.setData(pmTMSignupVos);
        });
    }

    @Override
    public TMActivitySignupManagerActivityPresenter getPresenter() {
        return new TMActivitySignupManagerActivityPresenter(this, this);
    }
}
