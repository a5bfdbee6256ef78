/*
 * Keeps the view passed to the base presenter constructor in its own field and adds no requests or
 * other behaviour.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.view.IView.ITMSportShiWaiView;

public class TMSportShiWaiPresenter extends TMBasePresenter{

    ITMSportShiWaiView itmSportShiWaiView;

    public TMSportShiWaiPresenter(ITMSportShiWaiView view) {
        super(view);

        itmSportShiWaiView = view;
    }


}
