/*
 * Supplies the indoor-running parts to TMSportLiveBaseActivity: the type, the title, the data view
 * and a presenter upload with no image. Indoor pages have no map, so this page builds its share
 * picture itself. It pops up a TMSportShiNeiSharePop, waits a second and captures the card. That
 * bitmap is used both for sharing and for the saved file that the base class's release-dynamic
 * flow needs.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.sport.TMSportDataBaseView;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.expand.sport.TMSport_ShiNei_PaoBuDataView;
import com.dortefen.jiansport.expand.view.other.TMSportShiNeiSharePop;
import com.dortefen.jiansport.presenter.TMSportShiNeiPresenter;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03.TMSaveBitMapHelper;
import com.dortefen.jiansport.view.IView.ITMSportShiNeiView;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;
import com.dortefen.jiansport.vo.TMSportVo;

/**
 * @描述: 室内-跑步（运动进行中），距离按步数 × 0.7 米计
 */
public class TMSportShiNei_PaoBuActivity extends TMSportLiveBaseActivity implements ITMSportShiNeiView {

    /**
     * 页面存在时指向当前实例，运动广播用它关闭、重开本页
     */
    public static Activity activity;

    TMSportShiNeiPresenter presenter;
    TMSportShiNeiSharePop sharePop;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is created here and kept in the field so postGameRun can reach it.
        presenter = new TMSportShiNeiPresenter(this);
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
        return TMSportDataUtils.Sport_Type_ShiNei_PaoBu;
    }

    @Override
    public String getSportTitle() {
        return "室内跑步";
    }

    @Override
    public TMSportDataBaseView createDataView() {
        return new TMSport_ShiNei_PaoBuDataView(this);
    }

    /**
     * 室内没有轨迹图，img 不上传
     */
    @Override
    public void postGameRun(String userId, String meter, String second, String speedSecond, String calorie, String img, TMOneStateListener<TMSportVo> listener) {
        // img is always null on this page, because saveSport posts without a screenshot when there
        // is no map fragment.
        presenter.postGameRun(userId, meter, second, speedSecond, calorie, listener);
    }

    /**
     * 分享卡片：弹出后等它布局完成再截图
     */
    private void getShareBitmap(TMOneStateListener<Bitmap> listener) {
        sharePop = new TMSportShiNeiSharePop(this);
        // The card shows the time, the whole meters, the calories, "室内" and the current time in
        // millis as its date.
        sharePop.setData(handler, second + "", (int) distance + "", getDaKa(), "室内", System.currentTimeMillis() + "").showPop(getBigView());
        // A fixed 1000 ms delay gives the popup time to lay out; the bitmap takes the card's size
        // at that moment.
        handler.postDelayed(() -> listener.result(Utils.viewToBitMapFromCanvas(sharePop.bigbkRL, sharePop.bigbkRL.getWidth(), sharePop.bigbkRL.getHeight())), 1000);
    }

    @Override
    public void share() {
        getShareBitmap(bitmap -> {
            new TMShareExpand(this).setBitMap(bitmap).shareBitmap();
            // The share card popup is closed as soon as sharing starts.
            TMShareListenerUtil.getInstance().setTmShareStartListener(() -> sharePop.hidePop());
        });
    }

    @Override
    public void getSharePicPath(TMOneStateListener<String> listener) {
        // The file is named with the current millis; only the saved path is passed on to the
        // caller.
        getShareBitmap(bitmap -> new TMSaveBitMapHelper(this).save(bitmap, Long.toString(System.currentTimeMillis()))
                .setDownFinishListener((path, fileName) -> listener.result(path)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page closes any share card that is still showing.
        if (sharePop != null) sharePop.hidePop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if a newer instance has not already replaced it.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_shi_nei_pao_bu_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_peisu_indoor_run";
    }
}
