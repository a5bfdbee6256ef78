/*
 * Presenter for the lesson tab that only forwards its view and context to WYBasePresenter and adds
 * no behavior of its own.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;

import com.dortefen.jiansport.moudle.home.callBack.ITMTabLessonFragmentView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMTabLessonFragmentPresenter extends WYBasePresenter {


    public TMTabLessonFragmentPresenter(ITMTabLessonFragmentView view, Context context) {
        super(view, context);
    }




}
