/*
 * Lets a venue manager verify a customer's coupon, either by typing its code or by scanning a QR
 * code. Both paths end in erWeiMaRequest, which asks the presenter to check the code against the
 * manager's venue. On success it clears the inputs, reloads the list of coupon records and shows a
 * popup with the coupon. initView and every click handler use the presenter field, which
 * getBasePresenter assigns.
 */
package com.dortefen.jiansport.view.activity.mine.kaQuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.mine.TMMineKaQuanFromVenueManagerRecycler;
import com.dortefen.jiansport.expand.view.mine.TMVenueManagerVerifKaQuanPop;
import com.dortefen.jiansport.presenter.TMMineKaQuanFromVenueManagerPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMMineKaQuanFromVenueManagerView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 场馆卡券销售
 */

public class TMMineKaQuanFromVenueManagerActivity extends TMBaseActivity implements ITMMineKaQuanFromVenueManagerView {

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    /**
     * 返回按钮
     */
    RelativeLayout backRl;

    /**
     * 用户的手机号
     */
    EditText phoneEdt;

    /**
     * 二维码/用户拥有卡券编码
     */
    EditText codeEdt;

    TextView affirmText;

    TMMineKaQuanFromVenueManagerRecycler sellKaQuanRecycler;

    /**
     * 用户购买的卡券盒券列表
     */
    TextView mineBuyKaQuanText;

    TextView erWeiMaText;

    TMMineKaQuanFromVenueManagerPresenter mineKaQuanFromVenueManagerPresenter;

    /**
     * Tags the scanner launch so that onActivityResult handles only results coming back from
     * CaptureActivity.
     */
    final private int SkipErWeiMaRequestCode = 1221;

    @Override
    public TMBasePresenter getBasePresenter() {
        // A new presenter is built on each call and stored in the field, so later calls go to the
        // most recent instance.
        mineKaQuanFromVenueManagerPresenter = new TMMineKaQuanFromVenueManagerPresenter(this);
        return mineKaQuanFromVenueManagerPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_ka_quan_from_venue_manager_activity;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) TMMineKaQuanFromVenueManagerActivity.this.bind(R.id.mine_kaquan_verif_back_rl);
        phoneEdt = (EditText) TMMineKaQuanFromVenueManagerActivity.this.bind(R.id.mine_kaquan_verif_phone_edt);
        codeEdt = (EditText) TMMineKaQuanFromVenueManagerActivity.this.bind(R.id.mine_kaquan_verif_code_edt);
        affirmText = (TextView) TMMineKaQuanFromVenueManagerActivity.this.bind(R.id.mine_kaquan_verif_affirm_text);
        sellKaQuanRecycler = (TMMineKaQuanFromVenueManagerRecycler) TMMineKaQuanFromVenueManagerActivity.this.bind(R.id.venue_manager_sell_kaquan_recycler);
        mineBuyKaQuanText = (TextView) TMMineKaQuanFromVenueManagerActivity.this.bind(R.id.mine_kaquan_from_manager_buy_list_text);
        erWeiMaText = (TextView) TMMineKaQuanFromVenueManagerActivity.this.bind(R.id.kaquan_manager_erweima_text);

        // The recycler is told not to show its failure view.
        sellKaQuanRecycler.setFailViewIsShow(false);

        setListener();

        // Loads the coupon record list for the logged-in user id; the callback passes the result
        // to the recycler as a raw List.
        mineKaQuanFromVenueManagerPresenter.getCouponBillList(TMUserInfor.getInstance().getUserId(), data -> sellKaQuanRecycler.setData((List) data));

    }

    private void setListener() {
        backRl.setOnClickListener(v->{
            TMMineKaQuanFromVenueManagerActivity.this.finish();
            TMPageAnimUtils.finishDefailAnim(this);
        });

        affirmText.setOnClickListener(v->{
            Utils.viewClickBigAnim(this,affirmText);
            Utils.keyBoradHide(codeEdt,this);
            // Whatever is typed is sent, including an empty string; nothing is checked locally,
            // and the phone argument is always empty here.
            String code = "";
            code = codeEdt.getText().toString();
            if(code == null) code = "";
            erWeiMaRequest(code,"");

        });

        mineBuyKaQuanText.setOnClickListener(v->{
            Intent toUserKaQUanIntent = new Intent(TMMineKaQuanFromVenueManagerActivity.this,TMMineKaQuanFromUserActivity.class);
            startActivity(toUserKaQUanIntent);
            TMPageAnimUtils.skipDefailAnim(this);
        });

        erWeiMaText.setOnClickListener(v->{
            Intent intent = new Intent(TMMineKaQuanFromVenueManagerActivity.this, CaptureActivity.class);
            // The scan result comes back through onActivityResult with this request code.
            startActivityForResult(intent,SkipErWeiMaRequestCode);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String erWeiMaStr = "";
        if(requestCode == SkipErWeiMaRequestCode){
            if(data != null){
                Bundle bundle = data.getExtras();
                if(bundle !=null) {
                    // A result_type of 1 carries the decoded text in result_string, 2 only shows a
                    // retry toast, and any other value is ignored.
                    if(bundle.getInt("result_type") == 1){
                        erWeiMaStr = bundle.getString("result_string");

                        // The prefix may appear anywhere in the text, not only at the start.
                        // Example: "JianSport_KaQuan_AB12" splits on "_" into three parts, and
                        // "AB12" is sent. A code that itself contains "_" gives more than three
                        // parts and shows the 1101 toast instead.
                        if(!erWeiMaStr.contains("JianSport_KaQuan_")){
                            showToast("抱歉您扫描的不是简动的二维码");
                        }else {
                            List<String> erWeiMaCodes = Arrays.asList(erWeiMaStr.split("_"));

                            if(erWeiMaCodes.size() != 3) showToast("请重新尝试_1101");
                            else erWeiMaRequest(erWeiMaCodes.get(2),"");
                        }
                    }else if(bundle.getInt("result_type") == 2){
                        showToast("请重新尝试_1100");
                    }

                }
            }
        }
    }

    /**
     * 二维码请求
     */
    private void erWeiMaRequest(String erWeiMaStr,String phone){
        // The code is checked against the venue the current user manages. The callback gets the
        // matching coupon object.
        mineKaQuanFromVenueManagerPresenter.getSaleCoupon(TMUserInfor.getInstance().getUserVenueManagerVenueId(), erWeiMaStr, phone, data -> {
            TMVenueCouponVO tmVenueCouponVO = data;
            showToast("验证通过");
            phoneEdt.setText("");
            codeEdt.setText("");
            // The record list is reloaded after a successful check, so the newly verified coupon
            // appears without leaving the screen.
            mineKaQuanFromVenueManagerPresenter.getCouponBillList(TMUserInfor.getInstance().getUserId(), data1 -> {
                sellKaQuanRecycler.setData((List) data1);
            });

            // The popup shows the coupon returned by the check and is anchored to the activity's
            // root view from getBigView.
            new TMVenueManagerVerifKaQuanPop(this).setData(tmVenueCouponVO).showPop(getBigView());
        });
    }


    @Override
    public boolean isPuch() {
        return false;
    }

}
