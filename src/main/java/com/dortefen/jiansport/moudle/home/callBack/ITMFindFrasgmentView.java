/*
 * View contract for a find fragment; it adds nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.home.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMFindFrasgmentView extends IWYBaseView {

}
