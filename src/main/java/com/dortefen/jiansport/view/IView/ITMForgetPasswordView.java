/*
 * Nothing beyond ITMBaseView is required of implementers.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMForgetPasswordView extends ITMBaseView {
}
