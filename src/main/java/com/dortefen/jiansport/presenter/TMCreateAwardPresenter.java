/*
 * Creates the prize setting for an activity game: a new Thread builds the URL from fromId,
 * winningNum and userId and sends it as an OkHttp POST. The reply is parsed as a plain TMRespMsgVO
 * and mapped onto one of the listener's three outcomes: success, failed or error.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 奖品设置页面
 */
public class TMCreateAwardPresenter {
    private final String TAG = "(奖品设置提供)-";
    Context context;

    public TMCreateAwardPresenter(Context context) {
        this.context = context;
    }

    /** 创建奖品设置 **/
    public void postReleaseActivityGameLottery(final String fromId, final String winningNum, final String userId, final TMListener<String> listener) {
        new Thread() {
            @Override
            public void run() {
                // All three values travel in the URL; the POST builder gets no body parameters.
                String url = TMRequestUrlUtils.postReleaseActivityGameLottery(fromId, winningNum, userId);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.post().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG, "创建奖品设置，错误信息：" + e.getMessage() + "\n" +
                                "错误码：" + id);
                        // Transport errors go to error with the generic request-failed text, never
                        // to failed.
                        listener.error(TMGetResouseUtils.getRequestFailStr());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG, "创建奖品设置" + response);
                        TMRespMsgVO tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRespMsgVO.class);
                        // Success 1 yields the fixed text "设置成功". Any other value yields failed
                        // with the server message, or with the generic text when that message is
                        // null or empty.
                        if(tmRespMsgVO.getSuccess() == 1) {
                            listener.success("设置成功");
                        }else {
                            if(tmRespMsgVO.getMessage() != null && !"".equals(tmRespMsgVO.getMessage())) {
                                listener.failed(tmRespMsgVO.getMessage());
                            }else {
                                listener.failed(TMGetResouseUtils.getRequestFailStr());
                            }
                        }
                    }
                });
            }
        }.start();
    }
}
