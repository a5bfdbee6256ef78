/*
 * A presenter with no requests of its own; it only passes the view and context to WYBasePresenter
 * for the screen that uses it.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMAboutJianDongActivityPresenter extends WYBasePresenter {

    public TMAboutJianDongActivityPresenter(IWYBaseView iwyBaseView, Context mContext) {
        super(iwyBaseView, mContext);
    }

}
