/*
 * Empty view contract for the activity attention list page, adding nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.activity.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMActivityAttentionActivityView extends IWYBaseView {
}
