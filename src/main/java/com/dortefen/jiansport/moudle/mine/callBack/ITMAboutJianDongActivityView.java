/*
 * Defines the view contract for TMAboutJianDongActivity; it adds nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.mine.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMAboutJianDongActivityView extends IWYBaseView {
}
