/*
 * Presenter for the user's lesson list fragment; it only passes its view and context to
 * WYBasePresenter and defines no requests.
 */
package com.dortefen.jiansport.moudle.coach.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMMineLessonFragmentPresenter extends WYBasePresenter {

    public TMMineLessonFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }
}
