/*
 * Requests a custom form list through the inherited connectorUtil and hands the result, cast to
 * TMWanNengVo, to the caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMDarenApplyForExplanView;
import com.dortefen.jiansport.vo.TMWanNengVo;

public class TMDarenApplyForExplanPresenter extends TMBasePresenter {

    ITMDarenApplyForExplanView itmDarenApplyForExplanView;

    public TMDarenApplyForExplanPresenter(ITMDarenApplyForExplanView itmDarenApplyForExplanView) {
        super(itmDarenApplyForExplanView);
        this.itmDarenApplyForExplanView = itmDarenApplyForExplanView;
    }

    /**
     * Both string arguments are fixed. The listener fires only when it is non-null and the
     * inherited itmBaseView is still set.
     */
    public void getCustomFormList(final TMOneStateListener<TMWanNengVo> listener) {
        connectorUtil.getCustomFormList("1", "9", new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                if (listener != null && itmBaseView != null) {
                    listener.result((TMWanNengVo) vo);
                }
            }
        });
    }
}
