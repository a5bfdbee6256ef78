/*
 * Lists the coupons of one classification, using a JSON request string taken from the arguments.
 * After the view is built, initFragment stores the JSON, sets the empty-state text, routes page
 * requests to requestData and loads page "1". requestData passes the page and the JSON to
 * getCouponList and hands each result to the recycler.
 */
package com.dortefen.jiansport.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.view.venue.TMKaQuanListClassifyRecycler;
import com.dortefen.jiansport.presenter.TMKaQuanListClassifyActivityPresenter;
import com.dortefen.jiansport.view.IView.ITMKaQuanListClassifyActivityView;

/**
 *  分类页面的卡券
 */

public class TMKaQuanListClassifyFragment extends TMBaseV4Fragment_FromView implements ITMKaQuanListClassifyActivityView {
    TMKaQuanListClassifyActivityPresenter activityPresenter;
    TMKaQuanListClassifyRecycler kaquanRecycler;

    @Override
    public TMBasePresenter getBasePresenter() {
        activityPresenter=new TMKaQuanListClassifyActivityPresenter(this);
        return activityPresenter;
    }

    public static TMKaQuanListClassifyFragment getInstance(String requestJson){
        TMKaQuanListClassifyFragment fragment =new TMKaQuanListClassifyFragment();
        Bundle bundle=new Bundle();
        bundle.putString("Para_RequestJson",requestJson);
        fragment.setArguments(bundle);
        return  fragment;
    }
    /**
     * Stays empty until initFragment reads the argument, so any request made before then would
     * send "".
     */
    String requestJson="";
    @Override
    public View getContentView() {
        kaquanRecycler=new TMKaQuanListClassifyRecycler(mContext);
        return kaquanRecycler;
    }

    @Override
    public void initFragment() {

        requestJson=getArguments().getString("Para_RequestJson");
        kaquanRecycler.setNoDataStr("咦？暂时没有该分类的卡券哦..","");
        kaquanRecycler.setRequestListDataListener((page, state) -> {
            // The page number is sent as text; for example, page 3 becomes "3".
            requestData(page+"");
        });
        requestData("1");
    }

    public void requestData(String page) {
        activityPresenter.getCouponList(page,list -> {
            // Every response goes to setDataRetart, whatever the page number.
            kaquanRecycler.setDataRetart(list);
        },requestJson);
    }
}
