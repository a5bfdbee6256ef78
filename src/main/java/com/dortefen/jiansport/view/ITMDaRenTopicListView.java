/*
 * Extends ITMBaseView with one callback that receives a list of TMDaRenVo items.
 */
package com.dortefen.jiansport.view;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public interface ITMDaRenTopicListView extends ITMBaseView {

    void postMasterList(List<TMDaRenVo> data);

}
