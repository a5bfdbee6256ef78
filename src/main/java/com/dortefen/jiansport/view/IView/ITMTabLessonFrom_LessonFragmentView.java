/*
 * Empty interface extending IWYBaseView, not ITMBaseView like its sibling views.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMTabLessonFrom_LessonFragmentView extends IWYBaseView {

}
