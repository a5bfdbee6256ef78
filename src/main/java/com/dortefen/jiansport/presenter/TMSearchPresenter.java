/*
 * Gives the search view the list of activity types, from the application-wide cache when that list
 * is non-empty, or else from a GET request started on a new thread. The response is parsed into
 * TMRespMsgVO, and its inner list goes to the view. This code never writes the fetched list back
 * to TMApplication.tmRespActivityTypeVOList, so each call made while the cache is empty sends a
 * new request.
 */
package com.dortefen.jiansport.presenter;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.view.ITMSearchView;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeListVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TMSearchPresenter {

    public final String TAG = "TMSearchP(搜索提供)";

    ITMSearchView itmSearchView;
    public TMSearchPresenter(ITMSearchView itmSearchView) {
        this.itmSearchView = itmSearchView;
    }

    // 获取活动类别
    public void getTMActivityTypeList() {

        // A null list and an empty list both count as not cached and trigger the request.
        if (TMApplication.tmRespActivityTypeVOList == null || TMApplication.tmRespActivityTypeVOList.size() == 0) {
            new Thread() {
                @Override
                public void run() {
                    String url = TMRequestUrlUtils.Activity.getTMActivityTypeList();
                    TMLogUtils.d(TAG, url);

                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // On a network error the view is never called, so it gets no list and
                            // no error signal.
                            TMLogUtils.d(TAG, "请求活动类别接口失败，错误信息：" + e.getMessage() + "\n"
                                    + "错误码：" + i);
                        }

                        @Override
                        public void onResponse(String result, int i) {
                            //解析json数据
                            final TMRespMsgVO<TMRespActivityTypeListVO> tmRespMsgVO = TMRespMsgVO.fromJson(result, TMRespActivityTypeListVO.class);
                            // Guards a null parse result so that a body that does not parse is
                            // logged as null instead of throwing.
                            final TMRespActivityTypeListVO tmRespActivityTypeListVO = tmRespMsgVO == null ? null : tmRespMsgVO.getObject();

                            TMLogUtils.d(TAG, "请求活动类别接口成功" + new Gson().toJson(tmRespActivityTypeListVO));
                            // Called on the HTTP callback thread, not posted through a Handler, so
                            // the view implementation decides which thread touches the UI. A null
                            // object is only logged and the view is not called.
                            if (tmRespActivityTypeListVO == null) {
                                return;
                            }
                            // Only the inner type list is passed on; the success flag and message
                            // in the wrapper are not checked.
                            itmSearchView.getTMActivityTypeList(tmRespActivityTypeListVO.getTmRespActivityTypeVOList());
                        }
                    });
                }
            }.start();
        } else {
            // The cached list is delivered at once, on the caller's thread, with no network call.
            itmSearchView.getTMActivityTypeList(TMApplication.tmRespActivityTypeVOList);
        }

    }
}
