/*
 * Ties the activity-message screen's typed view to the base presenter; it adds no requests of its
 * own.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.view.IView.ITMMessageFromActivityView;

public class TMMessageFromActivityPresenter extends TMBasePresenter {

    ITMMessageFromActivityView itmMessageFromActivityView;

    public TMMessageFromActivityPresenter(ITMMessageFromActivityView itmView) {
        super(itmView);
        itmMessageFromActivityView = itmView;
    }
}
