/*
 * Empty view contract, inheriting all of its methods from ITMBaseView.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;

public interface ITMZhiFuFromKaQuanView extends ITMBaseView{
}
