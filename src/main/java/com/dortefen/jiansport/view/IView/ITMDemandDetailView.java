/*
 * Adds no methods; implementers satisfy ITMBaseView alone.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMDemandDetailView extends ITMBaseView {

}
