/*
 * Marker view contract adding no methods beyond those inherited from ITMBaseView.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMVideodetailView extends ITMBaseView{
}
