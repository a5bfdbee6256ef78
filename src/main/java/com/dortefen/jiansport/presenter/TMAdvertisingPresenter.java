/*
 * Loads the advert page list through the inherited connectorUtil and passes the result to the
 * advertising view.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.view.IView.ITMAdvertisingView;

import java.util.List;

public class TMAdvertisingPresenter extends TMBasePresenter {
    Context context;
    ITMAdvertisingView itmAdvertisingView;
    public TMAdvertisingPresenter(ITMAdvertisingView itmBaseView, Context context) {
        super(itmBaseView);
        this.context = context;
        this.itmAdvertisingView = itmBaseView;
    }

    /** 获取广告列表 **/
    public void getAdvertPageList() {
        // No request is made when connectorUtil is null, and the view is not called when the
        // base-class view reference is null.
        if(connectorUtil != null) {
            connectorUtil.getAdvertPageList(list -> {
                if(itmBaseView != null){
                    itmAdvertisingView.getAdvertPageList(list);
                }
            });
        }
    }
}
