/*
 * Holds the lesson-message screen's typed view next to what the base presenter provides, with no
 * further behaviour.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.view.IView.ITMMessageFromLessonActivityView;

public class TMMessageFromLessonActivityPresenter extends TMBasePresenter {

    ITMMessageFromLessonActivityView itmMessageFromLessonActivityView;

    public TMMessageFromLessonActivityPresenter(ITMMessageFromLessonActivityView itmView) {
        super(itmView);
        itmMessageFromLessonActivityView = itmView;
    }
}
