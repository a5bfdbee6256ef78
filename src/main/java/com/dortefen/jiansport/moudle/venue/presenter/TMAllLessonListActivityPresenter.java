/*
 * Presenter for an activity that passes its view and context to WYBasePresenter and adds no
 * requests or state of its own.
 */
package com.dortefen.jiansport.moudle.venue.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMAllLessonListActivityPresenter extends WYBasePresenter {


    public TMAllLessonListActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }





}
