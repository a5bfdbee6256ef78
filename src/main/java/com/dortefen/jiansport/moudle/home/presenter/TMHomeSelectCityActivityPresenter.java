/*
 * Presenter whose only member is a constructor passing the view and context to WYBasePresenter; it
 * adds no requests or state of its own.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMHomeSelectCityActivityPresenter extends WYBasePresenter {

    public TMHomeSelectCityActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }
}
