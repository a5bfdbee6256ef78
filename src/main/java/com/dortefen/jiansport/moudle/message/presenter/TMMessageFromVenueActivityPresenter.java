/*
 * Presenter for the venue message page that only forwards its view and Context to WYBasePresenter;
 * TMMessageFromVenueActivity passes itself as both.
 */
package com.dortefen.jiansport.moudle.message.presenter;

import android.content.Context;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;

public class TMMessageFromVenueActivityPresenter extends WYBasePresenter {
    public TMMessageFromVenueActivityPresenter(IWYBaseView view, Context context) {
        super(view, context);
    }
}
