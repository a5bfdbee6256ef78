/*
 * Fetches three user activity lists (IJoin, IRelease, IFollow) and a keyword search list, and
 * hands each to an IMineActivityListView. Every method follows one path: build the URL, start a
 * GET from a new thread, and parse the body into TMRespMsgVO<TMRespActivityTypeVO>. It then posts
 * to the Handler, where a non-null list goes to the matching view method, followed by requestZero
 * when the list is empty. A null object or list, and any network error, end in getFail. The
 * response's success flag is not checked here; only the presence of the list decides the outcome.
 */
package com.dortefen.jiansport.presenter;

import android.os.Handler;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.view.IMineActivityListView;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TMMineActivityListPresenter {
    private final String TAG = "TM(我的活动列表提供)-";
    /**
     * Created with no Looper argument, so it is bound to the constructing thread's Looper. View
     * calls made from onResponse run on whichever thread built the presenter.
     */
    Handler handler = new Handler();
    /**
     * Receives every result. The same getFail and requestZero callbacks serve all four requests,
     * so they alone do not tell the view which request ended.
     */
    IMineActivityListView itmMineView;

    public TMMineActivityListPresenter(IMineActivityListView itmMineView){
        this.itmMineView = itmMineView;
    }

    /**
     * userId, page and rows are passed as strings straight to the URL builder. No paging state is
     * kept here, so the caller chooses which page to ask for next.
     */
    public void getTMActivityListIJoin(final String userId,final String page,final String rows){
        new Thread(){
            @Override
            public void run() {
                // Built fresh on each call; the log line shows the exact query, including page and
                // rows.
                String url = TMRequestUrlUtils.Mine.getTMActivityListIJoin(userId,page,rows);
                TMLogUtils.d(TAG,url);
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                TMLogUtils.d(TAG,"请求我参与的活动失败，错误信息："+e.getMessage() +
                                        "\n错误码："+id);
                                // Network errors call the view directly from the callback, without
                                // going through handler.
                                itmMineView.getFail();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG,"请求我参与的活动成功"+response);
                                // Parsing and extracting the object happen on the callback thread;
                                // only the checks and view calls run inside the posted Runnable.
                                final TMRespMsgVO<TMRespActivityTypeVO> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRespActivityTypeVO.class);
                                final TMRespActivityTypeVO vo = tmRespMsgVO.getObject();
                                TMLogUtils.d(TAG,"请求我参与的活动成功"+new Gson().toJson(vo));
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: a list of 0 items calls getTMActivityListIJoin
                                        // with the empty list and then requestZero. A null object
                                        // or a null list calls only getFail, so requestZero is
                                        // never sent after a failed parse.
                                        if(vo!=null && vo.getTmRespActivityVOList()!=null){
                                            itmMineView.getTMActivityListIJoin(vo.getTmRespActivityVOList());
                                            if(vo.getTmRespActivityVOList().size() == 0){
                                                itmMineView.requestZero();
                                            }
                                        }else{
                                            itmMineView.getFail();
                                        }
                                    }
                                });
                            }
                        });
            }
        }.start();

    }
    /**
     * Same flow as getTMActivityListIJoin, but with the release URL; results go to
     * getTMActivityListIRelease.
     */
    public void getTMActivityListIRelease(final String userId,final String page,final String rows){
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.Mine.getTMActivityListIRelease(userId,page,rows);
                TMLogUtils.d(TAG,url);
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                TMLogUtils.d(TAG,"请求我发布的活动失败，错误信息："+e.getMessage() +
                                        "\n错误码："+id);
                                itmMineView.getFail();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG,"请求我发布的活动成功"+response);
                                final TMRespMsgVO<TMRespActivityTypeVO> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRespActivityTypeVO.class);
                                final TMRespActivityTypeVO vo = tmRespMsgVO.getObject();
                                TMLogUtils.d(TAG,"请求我发布的活动成功"+new Gson().toJson(vo));
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A list of 3 items gives one getTMActivityListIRelease
                                        // call and no requestZero. requestZero follows the list
                                        // call only when the size is 0.
                                        if(vo!=null && vo.getTmRespActivityVOList()!=null){
                                            itmMineView.getTMActivityListIRelease(vo.getTmRespActivityVOList());
                                            if(vo.getTmRespActivityVOList().size() == 0){
                                                itmMineView.requestZero();
                                            }
                                        }else{
                                            itmMineView.getFail();
                                        }
                                    }
                                });
                            }
                        });
            }
        }.start();

    }
    /**
     * Same flow again with the follow URL; results go to getTMActivityListIFollow.
     */
    public void getTMActivityListIFollow(final String userId,final String page,final String rows){
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.Mine.getTMActivityListIFollow(userId,page,rows);
                TMLogUtils.d(TAG,url);
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                TMLogUtils.d(TAG,"请求我关注的活动失败，错误信息："+e.getMessage() +
                                        "\n错误码："+id);
                                itmMineView.getFail();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG,"请求我关注的活动成功"+response);
                                final TMRespMsgVO<TMRespActivityTypeVO> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRespActivityTypeVO.class);
                                final TMRespActivityTypeVO vo = tmRespMsgVO.getObject();
                                TMLogUtils.d(TAG,"请求我关注的活动成功"+new Gson().toJson(vo));
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both the object and its list must be non-null. Either
                                        // one being null is reported as getFail rather than as an
                                        // empty result.
                                        if(vo!=null && vo.getTmRespActivityVOList()!=null){
                                            itmMineView.getTMActivityListIFollow(vo.getTmRespActivityVOList());
                                            if(vo.getTmRespActivityVOList().size() == 0){
                                                itmMineView.requestZero();
                                            }
                                        }else{
                                            itmMineView.getFail();
                                        }
                                    }
                                });
                            }
                        });
            }
        }.start();

    }


    /**
     * Uses the Activity URL group instead of Mine, and takes a keyword and an activity id in
     * addition to user and paging. Unlike the other three methods, it does not log the raw
     * response before parsing.
     */
    public void getTMActivityListByTypeIdKeyword(final String keyWork,final String activityId,final String userId,final String page,final String rows){
        new Thread(){
            @Override
            public void run() {
                // keyWork and activityId are forwarded unchanged, together with userId, page and
                // rows.
                String url = TMRequestUrlUtils.Activity.getTMActivityListByTypeIdKeyword(keyWork,activityId,userId,page,rows);
                TMLogUtils.d(TAG,url);
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                TMLogUtils.d(TAG,"请求关键字活动列表接口失败，错误信息："+e.getMessage() +
                                        "\n错误码："+id);
                                itmMineView.getFail();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                final TMRespMsgVO<TMRespActivityTypeVO> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMRespActivityTypeVO.class);
                                final TMRespActivityTypeVO vo = tmRespMsgVO.getObject();
                                TMLogUtils.d(TAG,"请求关键字活动列表接口成功"+new Gson().toJson(vo));
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty search result still calls
                                        // getTMActivityListByTypeIdKeyword with the empty list
                                        // before requestZero is sent.
                                        if(vo!=null && vo.getTmRespActivityVOList()!=null){
                                            itmMineView.getTMActivityListByTypeIdKeyword(vo.getTmRespActivityVOList());
                                            if(vo.getTmRespActivityVOList().size() == 0){
                                                itmMineView.requestZero();
                                            }
                                        }else{
                                            itmMineView.getFail();
                                        }
                                    }
                                });
                            }
                        });
            }
        }.start();

    }
}
