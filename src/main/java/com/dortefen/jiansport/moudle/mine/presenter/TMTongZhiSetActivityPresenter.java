/*
 * Presenter that only passes the view and context to WYBasePresenter. It adds no requests or state
 * of its own.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMTongZhiSetActivityPresenter extends WYBasePresenter {

    public TMTongZhiSetActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

}
