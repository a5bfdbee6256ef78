/*
 * Fetches the paged lists of people who signed up for, or follow, an activity and hands them to an
 * ITMActivityPresonalListView. Each public method starts a background thread that builds the
 * request URL and sends a GET through OkHttpUtils. A reply is parsed into a TMRespMsgVO wrapping a
 * TMUserListVo, and the outcome is posted through the shared Handler. The view gets the list, then
 * requestZero if the list is empty, or fail on a transport error or an unusable reply.
 */
package com.dortefen.jiansport.presenter;

import android.os.Handler;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.view.ITMActivityPresonalListView;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserListVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @package com.dortefen.jiansport.presenter
 */

public class TMAcitivytPresonalListPresenter {
    private final String TAG = "TM(活动人员提供)-";
    /**
     * Receives every result; it is set once by the constructor and called without null checks, so
     * it must be non-null.
     */
    ITMActivityPresonalListView itmAcitivytPresonalListView;
    public TMAcitivytPresonalListPresenter(ITMActivityPresonalListView itmAcitivytPresonalListView){
        this.itmAcitivytPresonalListView = itmAcitivytPresonalListView;
    }

    /**
     * Created along with the presenter, so it is bound to the Looper of the constructing thread;
     * that thread must have a Looper, and it is where the posted view callbacks run.
     */
    Handler handler = new Handler();
    /**
     * Returns at once; the result reaches the view later. page and rows go into the URL as given,
     * with no checks.
     */
    public void getTMActivitySignup(final String activityId, final String userId,
                                    final String page, final String rows){
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.Mine.getTMActivitySignup(activityId,userId,page,rows);
                TMLogUtils.d(TAG,url);
                OkHttpUtils.get()
                        .url(url)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG,"请求报名人员信息列表失败，错误信息："+e.getMessage()+"\n错误码："
                                +id);
                        // Transport failures call the view straight from this callback, without
                        // going through the handler.
                        itmAcitivytPresonalListView.fail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG,"请求报名人员信息列表成功："+response);
                        TMRespMsgVO<TMUserListVo> tmRespMsgVO =
                                TMRespMsgVO.fromJson(response,TMUserListVo.class);
                        final TMUserListVo vo = tmRespMsgVO.getObject();
                        TMLogUtils.d(TAG,"请求报名人员信息列表成功"+new Gson().toJson(vo));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Success needs a flag of exactly 1 plus a non-null object and
                                // list; for example, a flag of 1 with a null list still ends in
                                // fail.
                                if(tmRespMsgVO.getSuccess() ==1&&vo!=null&&
                                        vo.getTmRespActivitySignupVOList()!=null) {
                                    itmAcitivytPresonalListView.getTMActivitySignup(vo.getTmRespActivitySignupVOList());
                                    // An empty list is still delivered first, so the view gets
                                    // getTMActivitySignup with zero items and then requestZero.
                                    if(vo.getTmRespActivitySignupVOList().size() ==0)
                                        itmAcitivytPresonalListView.requestZero();
                                }
                                else
                                    itmAcitivytPresonalListView.fail();
                            }
                        });
                    }
                });
            }
        }.start();
    }
    /**
     * Same flow as getTMActivitySignup but for followers: the URL takes no user id, and success
     * depends on the follow list instead of the signup list.
     */
    public void getTMActivityFollowByActivityId(final String activityId,
                                    final String page, final String rows){
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.Mine.getTMActivityFollowByActivityId(activityId,page,rows);
                TMLogUtils.d(TAG,url);
                OkHttpUtils.get()
                        .url(url)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG,"请求关注人员信息列表失败，错误信息："+e.getMessage()+"\n错误码："
                                +id);
                        itmAcitivytPresonalListView.fail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG,"请求关注人员信息列表成功："+response);
                        TMRespMsgVO<TMUserListVo> tmRespMsgVO =
                                TMRespMsgVO.fromJson(response,TMUserListVo.class);
                        final TMUserListVo vo = tmRespMsgVO.getObject();
                        TMLogUtils.d(TAG,"请求关注人员信息列表成功"+new Gson().toJson(vo));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(tmRespMsgVO.getSuccess() ==1&&vo!=null&&
                                        vo.getTmRespActivityFollowVOList()!=null) {
                                    itmAcitivytPresonalListView.getTMActivityFollowByActivityId(vo.getTmRespActivityFollowVOList());
                                    // As with sign-ups, an empty follow list is passed on first
                                    // and then requestZero is called.
                                    if(vo.getTmRespActivityFollowVOList().size() ==0)
                                        itmAcitivytPresonalListView.requestZero();
                                }
                                else
                                    itmAcitivytPresonalListView.fail();
                            }
                        });
                    }
                });
            }
        }.start();
    }
}
