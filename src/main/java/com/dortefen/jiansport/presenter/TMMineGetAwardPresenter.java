/*
 * Fetches a user's prize records with a direct OkHttp POST instead of the shared connector and
 * turns the JSON reply into one listener outcome. The request is started from a new background
 * thread, and every listener call is posted through a Handler so it runs on the thread that
 * constructed the presenter. A list with entries goes to success, an empty or missing list or a
 * non-success flag goes to failed with the same no-prize message, and a transport error goes to
 * error.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMAwardVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class TMMineGetAwardPresenter {
    private final String TAG = "(我获得奖品提供)-";
    Context context;
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the presenter must
     * be created on a thread that has one, normally the main thread, and all listener calls are
     * delivered there.
     */
    Handler handler = new Handler();

    public TMMineGetAwardPresenter(Context context) {
        this.context = context;
    }

    /**
     * userId only builds the request URL; listener must be non-null because each outcome calls it
     * without a check.
     */
    public void myGetLotteryRecord(final String userId, final TMListener<List<TMAwardVo>> listener){
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.myGetLotteryRecord(userId);
                TMLogUtils.d(TAG, url);
                OkHttpUtils.post()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Logs the message and id, then reports the shared request-failure
                                // string from TMGetResouseUtils.
                                TMLogUtils.d(TAG, "请求获奖名单，错误信息：" + e.getMessage() + "\n错误码：" + id);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.error(TMGetResouseUtils.getRequestFailStr());
                                    }
                                });
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG, "请求获奖名单：" + response);
                                // The reply is parsed with TMAwardVo as the object type, which is
                                // why getObject is cast back to it when getSuccess is 1.
                                TMRespMsgVO respMsgVO = TMRespMsgVO.fromJson(response, TMAwardVo.class);
                                if(respMsgVO.getSuccess() == 1){
                                    final TMAwardVo awardVo = (TMAwardVo) respMsgVO.getObject();
                                    TMLogUtils.d(TAG, "请求获奖名单2：" + new Gson().toJson(awardVo));
                                    // When the object is null no listener method runs, so the
                                    // caller gets no callback for that reply.
                                    if(awardVo != null){
                                        // A null list and a list of size 0 are treated alike: an
                                        // empty record list leads to failed, not to success with
                                        // an empty list.
                                        if(awardVo.getTmRespGameLotteryRecordVOList() != null
                                                && awardVo.getTmRespGameLotteryRecordVOList().size() != 0){
                                            TMLogUtils.d(TAG, "请求获奖名单3：" + new Gson().toJson(awardVo.getTmRespGameLotteryRecordVOList()));
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.success(awardVo.getTmRespGameLotteryRecordVOList());
                                                }
                                            });
                                        }else{
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.failed("暂时您没有获得奖品哦");
                                                }
                                            });
                                        }
                                    }
                                }else{
                                    TMLogUtils.d(TAG, "请求获奖名单失败");
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.failed("暂时您没有获得奖品哦");
                                        }
                                    });
                                }
                            }
                        });
            }
        }.start();
    }
}
