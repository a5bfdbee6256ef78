/*
 * Base presenter holding the view it reports to, a request helper built in every constructor, a
 * Handler bound to the constructing thread and an optional Context. All constructors route through
 * the two-argument (view, String) one; onDestory drops the view and helper.
 */
package com.dortefen.jiansport.base;

import android.content.Context;
import android.os.Handler;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

public class TMBasePresenter {

    public ITMBaseView itmBaseView;
    public TMRequestConnectorUtil connectorUtil;

    public Handler handler = new Handler();

    public TMBasePresenter(ITMBaseView itmBaseView) {
        this(itmBaseView, "");
    }

    public TMBasePresenter(ITMBaseView itmBaseView, String ffffff) {
        this.itmBaseView = itmBaseView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public TMBasePresenter() {
        this(null);
    }

    public Context context;

    /**
     * Delegates first so connectorUtil is created, then stores the context.
     */
    public TMBasePresenter(ITMBaseView itmBaseView, Context context) {

        this(itmBaseView, "");

        this.context = context;
    }

    /**
     * 释放对视图和请求工具的引用
     */
    public void onDestory() {
        itmBaseView = null;
        connectorUtil = null;
    }

    /**
     * 弹出框
     */
    public void showToast(String msg) {
        // Skipped during unit tests; the toast uses the application context, not the view.
        if (!TMApplication.isUnitTest) {
            WYToast.showShortToast(TMApplication.context, msg);
        }
    }
}
