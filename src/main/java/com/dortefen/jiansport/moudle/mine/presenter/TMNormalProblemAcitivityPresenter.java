/*
 * Fetches the common-question list with an empty request and passes the list from inside the
 * returned TMCommonProblemVo to the caller's listener. Nothing is delivered when iwyBaseView is
 * null, when the list is null, or when the request fails.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.vo.TMCommonProblemVo;

import java.util.List;

public class TMNormalProblemAcitivityPresenter extends WYBasePresenter {

    public TMNormalProblemAcitivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    // 获得常见问题
    public void getQuestionList(TMOneStateListener<List<TMCommonProblemVo>> listener) {
        // The WYListener is typed on the wrapper TMCommonProblemVo, not on the list, so success
        // unwraps the list itself.
        new TMRequestUtil().getQuestionList(new WYRequestData(), new WYListener<TMCommonProblemVo>() {
            @Override
            public void success(TMCommonProblemVo vo) {
                if (iwyBaseView == null) {
                    return;
                }
                // The listener receives the bare list. An empty but non-null list is still
                // forwarded.
                if (null != listener && null != vo.getTmRespQuestionVOList()) {
                    listener.result(vo.getTmRespQuestionVOList());
                }
            }

            @Override
            public void fail(String errorMessage, Throwable tr) {

            }
        });
    }

}
