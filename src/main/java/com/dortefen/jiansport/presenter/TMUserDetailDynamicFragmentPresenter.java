/*
 * Forwards content requests from an ITMUserDetailDynamicFragmentView screen to the connector
 * utility or a request helper and passes results to the caller's listener. connectorUtil and
 * itmBaseView come from TMBasePresenter. The three connector-based methods do nothing when
 * connectorUtil is null, and all four drop results once itmBaseView is null. The current user's id
 * is read from TMUserInfor at call time for the list and delete requests.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMUserDetailDynamicFragmentView;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMUserDetailDynamicFragmentPresenter extends TMBasePresenter {
    ITMUserDetailDynamicFragmentView itmUserDetailDynamicFragmentView;

    public TMUserDetailDynamicFragmentPresenter(ITMUserDetailDynamicFragmentView itmBaseView) {
        super(itmBaseView);
        itmUserDetailDynamicFragmentView = itmBaseView;
    }

    public void postContentLike(String type, String contentId, String activityId, final TMOneStateListener<TMAwardValHintVo> listener) {
        if (connectorUtil != null) {
            // Unlike the other methods, the listener is not null-checked, so the caller must pass
            // one.
            connectorUtil.postContentLike(type, contentId, activityId, vo -> {
                if (itmBaseView != null) {
                    listener.result(vo);
                }
            });
        }
    }

    public void getDynamicContentList(String otherUserId, String type, String actualPage, String actualRows, final TMOneStateListener<List<TMActivityVo>> listener) {
        if (connectorUtil != null) {
            // The current user's id goes first and the viewed user's id second, so the connector
            // can tell whose content to list and who is asking.
            connectorUtil.getDynamicContentList(TMUserInfor.getInstance().getUserId(), otherUserId, type, actualPage, actualRows,
                    list -> {
                        if (itmBaseView != null && listener != null) {
                            listener.result(list);
                        }
                    });
        }
    }

    public void getDynamicContentList_Single(String otherUserId, String type, String actualPage, String actualRows, String sortType, final TMOneStateListener<TMActivityVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.getDynamicContentList_Single(TMUserInfor.getInstance().getUserId(), otherUserId, type, actualPage, actualRows, sortType,
                    list -> {
                        // Only the first element is delivered; e.g. a list of three items yields
                        // item 0, and a null or empty list gives no callback at all.
                        if (itmBaseView != null && listener != null && list != null && list.size() > 0) {
                            listener.result(list.get(0));
                        }
                    });
        }
    }

    public void postDeleteContent(String contentId, final TMOneStateListener<TMUserContentVo> listener) {
        // Uses a fresh TMRequestUtil with a keyed WYRequestData instead of connectorUtil, so it
        // runs even when connectorUtil is null.
        TMRequestUtil requestUtil = new TMRequestUtil();
        WYRequestData requestData = new WYRequestData().setKV("userId", TMUserInfor.getInstance().getUserId())
                .setKV("contentId", contentId);
        requestUtil.postDeleteContent(requestData, new WYListener<TMUserContentVo>() {
            @Override
            public void success(TMUserContentVo tmUserContentVo) {
                if (itmBaseView == null) {
                    return;
                }
                if (listener != null) {
                    listener.result(tmUserContentVo);
                }
            }

            // Failures are ignored, so the listener is never called when the delete fails.
            @Override
            public void fail(String s, Throwable throwable) {

            }
        });
    }
}
