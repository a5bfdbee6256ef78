/*
 * Binds an ITMUserAllDynamicItemFragmentView to TMBasePresenter and keeps the same view in a typed
 * field; it issues no requests of its own.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.view.IView.ITMUserAllDynamicItemFragmentView;

public class TMUserAllDynamicItemFragmentPresenter extends TMBasePresenter {
    ITMUserAllDynamicItemFragmentView itmUserAllDynamicItemFragmentView;

    public TMUserAllDynamicItemFragmentPresenter(ITMUserAllDynamicItemFragmentView itmBaseView) {
        super(itmBaseView);
        itmUserAllDynamicItemFragmentView = itmBaseView;
    }
}
