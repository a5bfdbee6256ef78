/*
 * Supplies the outdoor brisk-walking parts to TMSportLiveBaseActivity: the type, the title, the
 * data view and a presenter upload. Timing, tracking, saving and sharing all come from the base
 * class and its map fragment.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.app.Activity;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.sport.TMSportDataBaseView;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.expand.sport.TMSport_ShiWai_JianBuZouDataView;
import com.dortefen.jiansport.presenter.TMSportShiWai_JianBuZouPresenter;
import com.dortefen.jiansport.view.IView.ITMSportShiWai_JianBuZouView;
import com.dortefen.jiansport.vo.TMSportVo;

/**
 * @描述: 室外-健步走（运动进行中）
 */
public class TMSportShiWai_JianBuZou_Activity extends TMSportLiveBaseActivity implements ITMSportShiWai_JianBuZouView {

    /**
     * 页面存在时指向当前实例，运动广播用它关闭、重开本页
     */
    public static Activity activity;

    TMSportShiWai_JianBuZouPresenter presenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is created here and kept in the field so postGameRun can forward to it.
        presenter = new TMSportShiWai_JianBuZouPresenter(this);
        return presenter;
    }

    @Override
    public void initView() {
        // Set before super.initView, so the reference already exists when the base class starts or
        // restores the sport.
        activity = this;
        super.initView();
    }

    @Override
    public String getSportType() {
        return TMSportDataUtils.Sport_Type_ShiWai_JianBuZou;
    }

    @Override
    public String getSportTitle() {
        return "健步走";
    }

    @Override
    public TMSportDataBaseView createDataView() {
        return new TMSport_ShiWai_JianBuZouDataView(this);
    }

    @Override
    public void postGameRun(String userId, String meter, String second, String speedSecond, String calorie, String img, TMOneStateListener<TMSportVo> listener) {
        // Unlike the indoor page, this page sends the track image file name along with the record.
        presenter.postGameRun(userId, meter, second, speedSecond, calorie, img, listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points at this instance.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_shi_wai_jian_bu_zou_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_peisu_step";
    }
}
