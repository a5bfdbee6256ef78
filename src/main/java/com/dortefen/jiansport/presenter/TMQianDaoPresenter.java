/*
 * Handles daily sign-in and the sign-in detail page, and hands each parsed TMQianDaoVo to a
 * TMOneStateListener supplied by the caller rather than to a view interface. postUserSign goes
 * through the TMRequestConnectorUtil made in the constructor and fills in the current user id from
 * TMUserInfor. getUserSignDetal instead sends its own GET request on a background thread, parses
 * the reply itself, and shows toasts when the server reports failure.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMQianDaoVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @描述: 签到提供类
 */

public class TMQianDaoPresenter extends TMBasePresenter {
    private final String TAG = "(签到提供)";

    Context context;
    /**
     * Set once in the constructor; postUserSign does nothing if it is null.
     */
    TMRequestConnectorUtil connectorUtil;

    public TMQianDaoPresenter(Context context) {
        this.context = context;
        this.connectorUtil = new TMRequestConnectorUtil();
    }

    /**
     * 用户签到
     *
     * @param resourceId 资源id
     */
    public void postUserSign(String resourceId, TMOneStateListener<TMQianDaoVo> listener) {
        if (connectorUtil != null) {
            // The user id comes from TMUserInfor at the moment of the call, not from the caller.
            connectorUtil.postUserSign(TMUserInfor.getInstance().getUserId(), resourceId, qiandaoVo -> {
                if (listener != null) {
                    listener.result(qiandaoVo);
                }
            });
        }
    }

    /**
     * 进入签到详情页
     */
    public void getUserSignDetal(String userId, TMOneStateListener<TMQianDaoVo> listener) {

        // The URL is built and the request started on a new thread; the listener is called only
        // from onResponse, and only on success.
        new Thread() {
            @Override
            public void run() {
                final String url = TMRequestUrlUtils.getUserSignDetal(userId);
                TMLogUtils.d(TAG, "进入签到详情页:" + url);

                OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Network failures are only logged with the endpoint name and URL;
                                // no toast is shown and the listener is not called.
                                TMLogUtils.umError(e, "接口名称：84.签到-进入签到详情页\n"
                                        + "请求url：" + url + "\n");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "进入签到详情页：" + response);

                                TMRespMsgVO<TMQianDaoVo> respMsgVO = TMRespMsgVO.fromJson(response, TMQianDaoVo.class);
                                // There are three outcomes: success 1 with a non-null object
                                // reaches the listener; success 0 with a message shows that
                                // message as a toast; anything else, including a null respMsgVO,
                                // shows the generic request-failure text.
                                if (respMsgVO != null && respMsgVO.getSuccess() == 1 && respMsgVO.getObject() != null) {
                                    TMQianDaoVo tmQianDaoVo = respMsgVO.getObject();
                                    TMLogUtils.d(TAG, "进入签到详情页2：" + new Gson().toJson(tmQianDaoVo));
                                    if (listener != null) {
                                        listener.result(tmQianDaoVo);
                                    }
                                } else if (respMsgVO != null && respMsgVO.getSuccess() == 0 && respMsgVO.getMessage() != null) {
                                    showToast(respMsgVO.getMessage());
                                } else {
                                    showToast(TMGetResouseUtils.getRequestFailStr());
                                }
                            }
                        });
            }
        }.start();
    }

}
