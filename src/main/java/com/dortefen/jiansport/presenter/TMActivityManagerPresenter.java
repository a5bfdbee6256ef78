/*
 * Drives sharing and invitation data for the activity-management screen. share opens a share panel
 * for a web link and remembers the activity id, so the listener can post a share-count update when
 * a share starts. getTMActivityBaseInfo fetches invitation data on a background thread, stores it
 * in the static TMApplication.tmInvitationDataVo and preloads its QR-code and template bitmaps
 * into the cache. Results are applied through a Handler made in the constructor, so the presenter
 * must be built on a thread that has a Looper.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.view.activity.mine.TMActivityManagerActivity;
import com.dortefen.jiansport.vo.TMInvitationDataVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @package com.dortefen.jiansport.presenter
 */

public class TMActivityManagerPresenter {
    private final String TAG = "TM(活动管理提供)-";
    /**
     * Must be a TMActivityManagerActivity whenever share is used, because share casts it to that
     * type.
     */
    Context context;
    Handler handler ;

    public TMActivityManagerPresenter(Context context) {
        handler = new Handler();
        this.context = context;
    }


    /**
     * Written by share and read by the listener's onStart; each share overwrites it, so a share
     * called with a null id skips the count update.
     */
    private String activityId;

    public void share(String shareImgUrl ,String shareContent, String shareUrl, String shareTitle, String activityId) {
        this.activityId = activityId;
        TMLogUtils.d(TAG,"shareImg:"+shareImgUrl);
        TMLogUtils.d(TAG,"shareContent:"+shareContent);
        TMLogUtils.d(TAG,"shareUrl:"+shareUrl);
        TMLogUtils.d(TAG,"shareTitle:"+shareTitle);
        // Only the exact empty string is replaced, and a null URL passes through unchanged; the
        // fallback link is used and the case is reported through umError.
        if("".equals(shareUrl)){
            TMLogUtils.umError(context,"活动管理页面分享的网址为空，分享title为："+shareTitle);
            shareUrl = "https://";
        }
        // shareImgUrl is treated as a relative path: the base path from R.string.qi_niu_base_path
        // is put in front of it to form the full image URL.
        String url=TMGetResouseUtils.getString(R.string.qi_niu_base_path)+shareImgUrl;
        final UMImage image = new UMImage(context, url);
        TMLogUtils.d(TAG,"分享的图片的url(未拼接):"+url);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setDescription(shareContent);
        web.setThumb(image);
        // The panel offers four targets, and the outcome of whichever one is chosen comes back
        // through umShareListener.
        new ShareAction((TMActivityManagerActivity) context).setDisplayList(
                SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(umShareListener).open();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The count update is sent as soon as a share starts, so it goes out even when the
            // share is later cancelled or fails.
            if(activityId!=null)
                postTMActivityRemarkUpdateShareNum(activityId);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败啦", Toast.LENGTH_SHORT).show();
            if(t!=null){
                TMLogUtils.d(TAG,"分享 throw:"+t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };

    public void getTMActivityBaseInfo(final String activityId) {
        // Cleared first, so readers see null rather than stale data until this request succeeds;
        // after a failure it stays null.
        TMApplication.tmInvitationDataVo = null;
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.Invitation.getTMActivityBaseInfo(activityId);
                TMLogUtils.d(TAG,url);
                OkHttpUtils.get()
                        .url(url)
                        .build().execute(new StringCallback() {
                    // Failures are only logged; no view or caller is told.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                            TMLogUtils.d(TAG,"预请求获取邀请函数据失败，错误信息："+e.getMessage()+"\n错误码："
                                    +id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG,"预请求获取邀请函数据成功"+response);
                        TMRespMsgVO<TMInvitationDataVo> tmRespMsgVO =
                                TMRespMsgVO.fromJson(response,TMInvitationDataVo.class);
                        final TMInvitationDataVo vo = tmRespMsgVO.getObject();
                        TMLogUtils.d(TAG,"预请求获取邀请函数据成功"+new Gson().toJson(vo));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Data is stored only when the flag is 1 and the object is
                                // non-null; every other case is only logged.
                                if(tmRespMsgVO.getSuccess() ==1){
                                    if(vo!=null) {
                                        TMApplication.tmInvitationDataVo = vo;
                                        // Preloads two QR-code bitmaps at the dimen_204_dip size:
                                        // one for the share URL, and one with "%26type=qq"
                                        // appended, which is the URL-encoded form of "&type=qq".
                                        new TMBitMapCacheUtils(context).getBitMapFullUrl(context.getResources().getString(R.string.ER_WEI_MA)+
                                                vo.getShareUrl(), (int) context.getResources().getDimension(R.dimen.dimen_204_dip), (int) context.getResources().getDimension(R.dimen.dimen_204_dip), null);
                                        new TMBitMapCacheUtils(context).getBitMapFullUrl(context.getResources().getString(R.string.ER_WEI_MA)+
                                                vo.getShareUrl()+"%26type=qq", (int) context.getResources().getDimension(R.dimen.dimen_204_dip), (int) context.getResources().getDimension(R.dimen.dimen_204_dip), null);
                                        // Each template image is cached at full screen width and
                                        // height.
                                        for(int i =0;i<vo.getTemplateImgList().size();i++) {
                                            new TMBitMapCacheUtils(context).getBitMap((String) vo.getTemplateImgList().get(i),
                                                    Utils.screenWidth(context), Utils.screenHeigth(context), null);
                                        }
                                    }
                                    else
                                        TMLogUtils.d(TAG,"预请求获取邀请函数据失败，错误信息：TMInvitationDataVo 为空");
                                } else
                                    TMLogUtils.d(TAG,"预请求获取邀请函数据失败，错误信息："+tmRespMsgVO.getMessage());
                            }
                        });
                    }
                });
            }
        }.start();
    }
    /**
     * Fire-and-forget POST that updates the share count; the reply is only logged. It also sets
     * TMApplication.tmInvitationDataVo to null, so once a share starts, data loaded by
     * getTMActivityBaseInfo is gone until it is fetched again.
     */
    public void postTMActivityRemarkUpdateShareNum(final String activityId) {
        TMApplication.tmInvitationDataVo = null;
        new Thread(){
            @Override
            public void run() {
                String url = TMRequestUrlUtils.postTMActivityRemarkUpdateShareNum(activityId);
                TMLogUtils.d(TAG,url);
                OkHttpUtils.post()
                        .url(url)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG,"分享数更新，错误信息："+e.getMessage()+"\n错误码："
                                +id);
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
