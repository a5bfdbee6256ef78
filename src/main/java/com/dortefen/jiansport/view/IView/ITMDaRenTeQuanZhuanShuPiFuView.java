/*
 * Adds to ITMBaseView one callback, getThemeList, which receives a list of TMDaRenThemeTypeVo.
 */
package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeVo;

import java.util.List;

public interface ITMDaRenTeQuanZhuanShuPiFuView extends ITMBaseView {
    void getThemeList(List<TMDaRenThemeTypeVo> data);
}
