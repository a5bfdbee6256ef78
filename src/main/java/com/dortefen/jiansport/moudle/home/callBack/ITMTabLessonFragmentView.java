/*
 * Lesson tab view contract, adding nothing to IWYBaseView.
 */
package com.dortefen.jiansport.moudle.home.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMTabLessonFragmentView extends IWYBaseView {

}
