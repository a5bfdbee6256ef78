/*
 * Empty marker interface; implementers get only what ITMBaseView declares.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMKaQuanPaySuccessView extends ITMBaseView {
}
