/*
 * Runs the in-progress cycling screen as a thin subclass of TMSportLiveBaseActivity. It supplies
 * the sport type constant, the title, its own data view, the layout and the analytics page label.
 * The finished-ride upload in postGameRun is forwarded to its presenter. The static activity field
 * holds the live instance from initView until onDestroy.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.sport.TMSportDataBaseView;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.expand.sport.TMSport_ShiWai_QiXingDataView;
import com.dortefen.jiansport.presenter.TMSportShiWai_QiXingPresenter;
import com.dortefen.jiansport.view.IView.ITMSportShiWai_QiXingView;
import com.dortefen.jiansport.vo.TMSportVo;

/**
 * @描述: 室外-骑行（运动进行中）
 */
public class TMSportShiWai_QiXing_Activity extends TMSportLiveBaseActivity implements ITMSportShiWai_QiXingView {

    /**
     * 页面存在时指向当前实例，运动广播用它关闭、重开本页
     */
    public static Activity activity;

    TMSportShiWai_QiXingPresenter presenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter field is assigned only here, so postGameRun works only after
        // getBasePresenter has been called.
        presenter = new TMSportShiWai_QiXingPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        // Set before super.initView runs, so the static reference already exists during the base
        // setup.
        activity = this;
        super.initView();
    }

    @Override
    public String getSportType() {
        return TMSportDataUtils.Sport_Type_ShiWai_QiXing;
    }

    @Override
    public String getSportTitle() {
        return "骑行";
    }

    @Override
    public TMSportDataBaseView createDataView() {
        return new TMSport_ShiWai_QiXingDataView(this);
    }

    @Override
    public void postGameRun(String userId, String meter, String second, String speedSecond, String calorie, String img, TMOneStateListener<TMSportVo> listener) {
        presenter.postGameRun(userId, meter, second, speedSecond, calorie, img, listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer instance that has replaced it keeps its
        // reference.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_shi_wai_qi_xing_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_peisu_by_bike";
    }
}
