/*
 * Adds no members; implementers need only satisfy the inherited IWYBaseView contract.
 */
package com.dortefen.jiansport.moudle.coach.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;

public interface ITMMineReleaseLessonActivityView extends IWYBaseView {

}
