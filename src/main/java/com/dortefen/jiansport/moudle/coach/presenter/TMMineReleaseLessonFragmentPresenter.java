/*
 * Presenter for the lesson release fragment; it only passes its view and context to
 * WYBasePresenter and defines no requests.
 */
package com.dortefen.jiansport.moudle.coach.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMMineReleaseLessonFragmentPresenter extends WYBasePresenter {

    public TMMineReleaseLessonFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

}
