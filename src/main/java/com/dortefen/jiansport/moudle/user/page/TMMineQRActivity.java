/*
 * Shows the signed-in user's nickname, avatar and a QR code built from an authorization code
 * fetched for their user id. initView first computes the image sizes and binds the views, then
 * fills in the profile fields and calls requestQrCode. requestQrCode needs both those sizes and
 * the presenter assigned in getBasePresenter. The refresh label logs a statistics event and
 * fetches a new code, while the back area closes the page.
 */
package com.dortefen.jiansport.moudle.user.page;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.user.callBack.ITMMineQRActivityView;
import com.dortefen.jiansport.moudle.user.presenter.TMMineQRActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class TMMineQRActivity extends TMBaseActivity implements ITMMineQRActivityView {

    /**
     * Pixel sizes computed in initView; the QR pair is reused each time a new code is rendered.
     */
    int qrImgW, qrImgH, headImgW, headImgH;
    ImageView qrImg, headImg;
    TextView nickText, numText, refreshText;
    /**
     * Assigned only in getBasePresenter; requestQrCode dereferences it, so it must be set before
     * initView runs.
     */
    TMMineQRActivityPresenter tmMineQRActivityPresenter;
    RelativeLayout backRl;

    @Override
    public TMBasePresenter getBasePresenter() {
        tmMineQRActivityPresenter = new TMMineQRActivityPresenter(this);
        return tmMineQRActivityPresenter;
    }

    @Override
    public void initView() {
        // getDimension returns a float, so the difference is truncated when cast. For example, a
        // 1080 px screen with dimen_310_dip at 465 px gives a 615 px square.
        qrImgW = (int) (Utils.screenWidth(this) - getResources().getDimension(R.dimen.dimen_310_dip));
        qrImgH = qrImgW;
        // The avatar's side length is used to request a portrait URL sized to match the view.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_160_dip);
        headImgH = headImgW;
        qrImg = (ImageView) bind(R.id.mine_qr_img);
        headImg = (ImageView) bind(R.id.mine_qr_head_img);
        nickText = (TextView) bind(R.id.mine_qr_nick_text);
        numText = (TextView) bind(R.id.mine_qr_num_text);
        backRl = (RelativeLayout) bind(R.id.tm_title_back_rl);
        refreshText = (TextView) bind(R.id.mine_qr_refresh_text);

        // The cast assumes qrImg sits in a RelativeLayout; any other parent type would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)qrImg.getLayoutParams();
        layoutParams.width=qrImgW;
        layoutParams.height=qrImgH;
        qrImg.setLayoutParams(layoutParams);

        //设置数据
        nickText.setText(TMUserInfor.getInstance().getNickName());
        ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(TMUserInfor.getInstance().getPortrait(), headImgW, headImgH), headImg, "net");
        // Runs after the size fields are set, because the QR bitmap is rendered at qrImgW by
        // qrImgH.
        requestQrCode();
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
                // Called after finish(), with this activity passed in.
                WYPageAnimUtils.finishDefailAnim(TMMineQRActivity.this);
            }
        });
        // Each tap logs the refresh event under the page_mine_QR label and then issues a new code
        // request.
        refreshText.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_QR.get("event_refresh_click"), "page_mine_QR");
            requestQrCode();
        });
    }

    private void requestQrCode() {
        tmMineQRActivityPresenter.getAuthorizationCode(TMUserInfor.getInstance().getUserId(), vo -> {
            // The encoded payload is the fixed prefix JianSport_MyCode_ followed by the code,
            // while numText shows the bare code. For example, code 123456 is encoded as
            // JianSport_MyCode_123456.
            Bitmap mBitmap = CodeUtils.createImage("JianSport_MyCode_"+vo.getAuthorizationCode(), qrImgW, qrImgH, null);
            qrImg.setImageBitmap(mBitmap);
            numText.setText(vo.getAuthorizationCode());
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_qr_activity;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public String getPageLabel() {
        // Matches the label passed with the refresh event in initView.
        return "page_mine_QR";
    }
}
