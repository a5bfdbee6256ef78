/*
 * Adds nothing to ITMBaseView; only the base view methods apply.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMAccountLoginView extends ITMBaseView {
}
