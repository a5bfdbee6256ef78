/*
 * Adds to ITMBaseView a single callback that receives a list of TMAdvertisingVo entries.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;

import java.util.List;

public interface ITMAdvertisingView extends ITMBaseView {
    void getAdvertPageList(List<TMAdvertisingVo> list);
}
