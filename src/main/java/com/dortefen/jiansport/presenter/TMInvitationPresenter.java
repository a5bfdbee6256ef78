/*
 * Loads the invitation data for an activity and shares an invitation image through the Umeng share
 * panel, reporting results to an ITMInvitationView. Invitation data comes from the static
 * TMApplication.tmInvitationDataVo when it is set; otherwise it is fetched over HTTP from a new
 * thread, and the outcome is posted back through the Handler. Sharing stores the activity id so
 * the share listener can log an analytics event and post a share-count update once a platform is
 * picked. That update clears the static cache, so the next load goes to the network.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.view.ITMInvitationView;
import com.dortefen.jiansport.view.activity.TMInvitationActivity;
import com.dortefen.jiansport.vo.TMInvitationDataVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TMInvitationPresenter {
    private final String TAG = "TM(邀请函)-";
    Context context;
    ITMInvitationView itmInvitationView;
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the presenter.
     * Results posted here run on that thread, which must have a Looper.
     */
    Handler handler = new Handler();
    /**
     * Set by shareInvition and read by umShareListener.onStart. While it is null, no share-count
     * update is sent.
     */
    private String activityId;

    public TMInvitationPresenter(ITMInvitationView itmInvitationView ,Context context){
        this.itmInvitationView =itmInvitationView;
        this.context=context;
    }

    /**
     * When the cached value is non-null, the view gets it at once on the calling thread,
     * activityId is ignored and no request is made. This file reads the cache but never assigns it
     * a non-null value.
     */
    public void getTMActivityBaseInfo(final String activityId){
        if (TMApplication.tmInvitationDataVo!=null){
            itmInvitationView.getTMActivityBaseInfo(TMApplication.tmInvitationDataVo);
        }else{
            new Thread(){
                @Override
                public void run() {
                    String url = TMRequestUrlUtils.Invitation.getTMActivityBaseInfo(activityId);
                    TMLogUtils.d(TAG,url);
                    OkHttpUtils
                            .get()
                            .url(url)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    TMLogUtils.d(TAG,"请求获取邀请函数据失败，错误信息："+e.getMessage() +
                                            "\n错误码："+id);
                                    // A network failure reaches the view directly from the
                                    // callback rather than through handler.
                                    itmInvitationView.getTMActivityBaseInfoFail();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    TMLogUtils.d(TAG,"请求获取邀请函数据成功"+response);
                                    // getSuccess() is read on the UI thread. A success value other
                                    // than 1 is logged and reported to the view as a failure.
                                    final TMRespMsgVO<TMInvitationDataVo> tmRespMsgVO = TMRespMsgVO.fromJson(response, TMInvitationDataVo.class);
                                    final TMInvitationDataVo vo = tmRespMsgVO.getObject();
                                    TMLogUtils.d(TAG,"请求获取邀请函数据成功"+new Gson().toJson(vo));
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(tmRespMsgVO.getSuccess() == 1){
                                                // Even with success equal to 1, a missing object in
                                                // the body is reported as a failure.
                                                if(vo!=null){
                                                    itmInvitationView.getTMActivityBaseInfo(vo);
                                                }else{
                                                    itmInvitationView.getTMActivityBaseInfoFail();
                                                    TMLogUtils.d(TAG,"请求获取邀请函数据失败，错误信息："+"TMInvitationDataVo 为空");
                                                }
                                            }else{
                                                itmInvitationView.getTMActivityBaseInfoFail();
                                                TMLogUtils.d(TAG,"请求获取邀请函数据失败，错误信息："+ tmRespMsgVO.getMessage());
                                            }
                                        }
                                    });
                                }
                            });
                }
            }.start();
        }

    }

    /**
     * context must be a TMInvitationActivity because it is cast for ShareAction; any other Context
     * throws ClassCastException. The same bitmap serves as both the image and its own thumbnail,
     * and the panel offers four platforms.
     */
    public void shareInvition(Bitmap bitmap,String activityId){
        this.activityId=activityId;
        UMImage image = new UMImage(context, bitmap);
        UMImage location = new UMImage(context, bitmap);
        image.setThumb(location);
        new ShareAction((TMInvitationActivity)context).withText("简动").setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(image).setCallback(umShareListener).open();
    }
    /**
     * Assigned during construction, before the constructor body runs. It reads context and
     * activityId only when a callback fires, so it sees their values at that moment.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Each of the four platforms in the display list gets its own analytics event id; any
            // other platform logs no event.
            if(platform.equals(SHARE_MEDIA.QQ)){
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_QQ);//QQ
            }else if(platform.equals(SHARE_MEDIA.QZONE)){
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_QZone);//QQ空间
            }else if(platform.equals(SHARE_MEDIA.WEIXIN)){
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_WX);//微信
            }else if(platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                MobclickAgent.onEvent(context, TMUmStrIdDic.Invitation_Share_WX_Circle);//微信朋友圈
            }
            // The share count is posted when sharing starts, so a share that is later cancelled or
            // fails has already been counted.
            if(activityId!=null){
                postTMActivityRemarkUpdateShareNum(activityId);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * The POST carries only what the URL holds. Its outcome, success or error, is only logged and
     * is never reported to the view.
     */
    public void postTMActivityRemarkUpdateShareNum(final String activityId){
        // drop the cached invitation data so the next load fetches it again
        TMApplication.tmInvitationDataVo=null;
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.postTMActivityRemarkUpdateShareNum(activityId);
                TMLogUtils.d(TAG,url);
                OkHttpUtils
                        .post()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                TMLogUtils.d(TAG,"分享数更新，错误信息："+e.getMessage() +
                                        "\n错误码："+id);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                TMLogUtils.d(TAG,"分享数更新"+response);
                            }
                        });
            }
        }.start();

    }
}
