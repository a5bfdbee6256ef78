/*
 * Asks the server whether a newer app version exists, sending the installed version code read
 * through Utils from the presenter's context. One of two listeners answers: updateListener gets
 * the file name when an update is flagged, otherwise versionCodeListener gets the local version.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMVersionVo;

public class TMSetActivityPresenter extends WYBasePresenter {

    public TMSetActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    // 判断是否用当前的版本
    public void getTMVersiond(TMOneStateListener<String> updateListener, TMOneStateListener<String> versionCodeListener) {
        // Read once before the request, so the anonymous callback can hand the same string back to
        // versionCodeListener.
        final String version = Utils.getVersionCode(context);

        new TMRequestUtil().getTMVersiond(new WYRequestData().setKV("versionNo", version), new WYListener<TMVersionVo>() {

            @Override
            public void success(TMVersionVo vo) {

                if (iwyBaseView == null) {
                    return;
                }

                // The update branch needs isUpdate to be exactly "1" and a non-null file name. For
                // example, isUpdate "0", or "1" with a null file name, falls to the else branch
                // and reports the local version. A null updateListener also falls through. A null
                // vo calls neither listener.
                if (null != updateListener && null != vo && vo.getIsUpdate() != null &&
                        "1".equals(vo.getIsUpdate()) && vo.getFileName() != null) {
                    updateListener.result(vo.getFileName());
                } else if (null != versionCodeListener && null != vo) {//已是最新版本
                    versionCodeListener.result(version);
                }
            }

            @Override
            public void fail(String errorMessage, Throwable tr) {

            }
        });
    }

}
