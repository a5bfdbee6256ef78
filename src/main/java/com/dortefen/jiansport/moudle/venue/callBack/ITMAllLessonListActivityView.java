/*
 * Contract for the all-lessons screen. It adds nothing beyond IWYBaseView.
 */
package com.dortefen.jiansport.moudle.venue.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMAllLessonListActivityView extends IWYBaseView {
}
