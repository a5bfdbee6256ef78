/*
 * Fetches the sponsor map markers of one activity and hands them to a listener through the
 * presenter's Handler. A new Thread runs the OkHttp GET, the response is parsed as a TMRespMsgVO
 * wrapping TMActivityMapMarkListVo, and the list is posted back through the handler. Request
 * errors are only logged.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.os.Handler;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMActivityMapMarkVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.redpacket.TMActivityMapMarkListVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 获得地图相关活动信息
 */
public class TMActivityMapPresenter {
    private final String TAG = "(活动地图提供)-";
    Context context;
    /**
     * Created with the constructing thread's Looper, so the presenter must be built on a thread
     * that has one; listener callbacks are posted to that thread.
     */
    Handler handler = new Handler();
    public TMActivityMapPresenter(Context context) {
        this.context = context;
    }

    public void getActivitySponsorList(final String activityId, final TMOneStateListener<List<TMActivityMapMarkVo>> listener) {
        new Thread() {
            @Override
            public void run() {
                String url = TMRequestUrlUtils.getActivitySponsorList(activityId);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG, "请求获得活动地图商家描点，错误信息：" + e.getMessage() + "\n" +
                                "错误码：" + id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG, "请求获得活动地图商家描点：" + response);

                        TMRespMsgVO<TMActivityMapMarkListVo> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMActivityMapMarkListVo.class);
                        // The listener is reached only when success equals 1, the wrapper object
                        // is present and the sponsor list has at least one entry; an empty list, a
                        // null object or any other success value gives no callback at all.
                        if (tmRespMsgVO.getSuccess() == 1) {
                            if (tmRespMsgVO.getObject() != null) {
                                final List<TMActivityMapMarkVo> listData = tmRespMsgVO.getObject().getActivitySponsorList();
                                if (listData != null && listData.size() != 0) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.result(listData);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        }.start();
    }
}
