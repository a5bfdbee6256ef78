/*
 * Fetches a theme list and passes it to ITMDaRenTeQuanZhuanShuPiFuView.getThemeList. The request
 * goes through the presenter's own TMRequestConnectorUtil, created in the constructor, and the
 * result is delivered only while the inherited itmBaseView is still set.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMDaRenTeQuanZhuanShuPiFuView;

public class TMDaRenTeQuanZhuanShuPiFuPresenter extends TMBasePresenter {


    ITMDaRenTeQuanZhuanShuPiFuView itmDaRenTeQuanZhuanShuPiFuView;
    TMRequestConnectorUtil connectorUtil;

    public TMDaRenTeQuanZhuanShuPiFuPresenter(ITMDaRenTeQuanZhuanShuPiFuView itmDaRenTeQuanZhuanShuPiFuView) {
        super(itmDaRenTeQuanZhuanShuPiFuView);
        this.itmDaRenTeQuanZhuanShuPiFuView = itmDaRenTeQuanZhuanShuPiFuView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void getThemeList() {
        if (connectorUtil != null) {
            connectorUtil.getThemeList( themeList -> {
                // The guard reads the inherited itmBaseView, not the subclass field, so a result
                // that arrives after that reference is cleared is dropped without notice.
                if (itmBaseView != null) {
                    itmDaRenTeQuanZhuanShuPiFuView.getThemeList(themeList);
                }
            });
        }
    }
}
