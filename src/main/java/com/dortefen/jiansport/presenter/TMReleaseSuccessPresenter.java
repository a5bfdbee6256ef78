/*
 * Shares a web link with a thumbnail through the Umeng share API, shows a toast for each outcome,
 * and sends two kinds of background requests to the server. share stores the activity id in a
 * field that the share listener reads; when a share starts, the listener posts a share-count
 * update for that id. getTMActivityBaseInfo fetches invitation data off the main thread and then,
 * on the handler's thread, stores it application-wide and pre-requests QR-code and template
 * bitmaps. Both network methods first clear TMApplication.tmInvitationDataVo, so starting a share
 * discards any prefetched invitation data.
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
import com.dortefen.jiansport.view.activity.TMReleaseSuccessActivity;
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

public class TMReleaseSuccessPresenter {

    private final String TAG = "(发布成功分享提供)-";

    /**
     * Used for toasts, resources and bitmap caching, and cast to TMReleaseSuccessActivity in
     * share, so it must be that activity.
     */
    Context context;

    /**
     * Handler() binds to the Looper of the thread that builds the presenter, so construct it on
     * the main thread; posted invitation work runs there.
     */
    Handler handler = new Handler();

    public TMReleaseSuccessPresenter(Context context) {
        this.context = context;
    }

    /**
     * 参数：平台名字
     * 参数：分享标题
     * 参数：分享内容
     * 参数：分享的原始链接
     * 参数：分享图片的路径(还没有拼接地址)
     */
    public void share(SHARE_MEDIA platform, String shareTitle, String shareContent, String shareUrl, String shareImg, String activityId) {

        //分享完成提示数更新
        this.activityId = activityId;

        TMLogUtils.d(TAG, "shareImg:" + shareImg);
        TMLogUtils.d(TAG, "shareContent:" + shareContent);
        TMLogUtils.d(TAG, "shareUrl:" + shareUrl);
        TMLogUtils.d(TAG, "shareTitle:" + shareTitle);

        // The resource base path and shareImg are joined with no separator added, so one of them
        // must carry the slash between them.
        String shareImgUrl = TMGetResouseUtils.getString(R.string.qi_niu_base_path) + shareImg;

        UMWeb webOrj = new UMWeb(shareUrl);
        webOrj.setTitle(shareTitle);
        webOrj.setThumb(new UMImage(context, shareImgUrl));
        webOrj.setDescription(shareContent);

        TMLogUtils.d(TAG, "分享的图片的url(未拼接):" + shareImgUrl);

        // The cast throws ClassCastException if the context is any other type; umShareListener
        // receives the start, result, error and cancel events.
        new ShareAction((TMReleaseSuccessActivity) context).setPlatform(platform)
                .withText(shareContent)
                .setCallback(umShareListener)
                .withMedia(webOrj)
                .share();
    }

    /**
     * The listener reads the activityId field when each event fires, so it sees the value from the
     * latest share call.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            TMLogUtils.d(TAG, "分享开始：platform" + platform);

            // The count is posted when sharing starts, not on success, so cancelled or failed
            // shares are counted too; nothing is posted until share has set a non-null id.
            if (activityId != null) {
                postTMActivityRemarkUpdateShareNum(activityId);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            TMLogUtils.d(TAG, "分享成功platform" + platform);
            Toast.makeText(context, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败啦", Toast.LENGTH_SHORT).show();

            // Failures also go to the Umeng error log with the platform and the exception message.
            TMLogUtils.umError(context, "分享失败，平台：" + platform + "，错误信息："+ t.getMessage());

            TMLogUtils.d(TAG, "分享失败啦0:throw:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            TMLogUtils.d(TAG, "分享取消");
            Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Set by share and never cleared, so later share starts keep reporting against the last id.
     */
    private String activityId;
    public void getTMActivityBaseInfo(final String activityId) {

        // Cleared before the request so stale data is not read while the fetch runs; after a
        // failure it stays null.
        TMApplication.tmInvitationDataVo = null;

        new Thread() {

            @Override
            public void run() {
                String url = TMRequestUrlUtils.Invitation.getTMActivityBaseInfo(activityId);
                TMLogUtils.d(TAG, url);

                OkHttpUtils.get().url(url).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        TMLogUtils.d(TAG, "预请求获取邀请函数据失败，错误信息：" + e.getMessage() + "\n"
                                + "错误码：" + i);
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        TMLogUtils.d(TAG, "预请求获取邀请函数据成功" + result);

                        //解析json数据
                        final TMRespMsgVO<TMInvitationDataVo> tmRespMsgVO = TMRespMsgVO.fromJson(result, TMInvitationDataVo.class);
                        // The body is parsed on the callback thread, and only the results are
                        // handed to the handler.
                        final TMInvitationDataVo invitationVo = tmRespMsgVO.getObject();
                        TMLogUtils.d(TAG, "预请求获取邀请函数据成功" + new Gson().toJson(invitationVo));

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A success value of 1 marks success; any other value logs the
                                // server message and stores nothing.
                                if (tmRespMsgVO.getSuccess() == 1) {
                                    if (invitationVo != null) {
                                        TMApplication.tmInvitationDataVo = invitationVo;

                                        //预请求有用数据
                                        //预请求二维码
                                        new TMBitMapCacheUtils(context).getBitMapFullUrl(context.getResources().getString(R.string.ER_WEI_MA) + invitationVo.getShareUrl(), (int) context.getResources().getDimension(R.dimen.dimen_204_dip), (int) context.getResources().getDimension(R.dimen.dimen_204_dip), null);
                                        //预请求被qq拦截过的二维码
                                        new TMBitMapCacheUtils(context).getBitMapFullUrl(context.getResources().getString(R.string.ER_WEI_MA) + invitationVo.getShareUrl() + "%26type=qq", (int) context.getResources().getDimension(R.dimen.dimen_204_dip), (int) context.getResources().getDimension(R.dimen.dimen_204_dip), null);

                                        //预浏览模板图片
                                        for (int i = 0; i < invitationVo.getTemplateImgList().size(); i++) {
                                            // Each template image is requested at full screen
                                            // width and height, so later views can find it in the
                                            // bitmap cache.
                                            new TMBitMapCacheUtils(context).getBitMap(invitationVo.getTemplateImgList().get(i), Utils.screenWidth(context), Utils.screenHeigth(context), null);
                                        }


                                    } else {
                                        TMLogUtils.d(TAG, "预请求获取邀请函数据失败，错误信息：TMInvitationDataVo 为空");
                                    }
                                } else {
                                    TMLogUtils.d(TAG, "预请求获取邀请函数据失败，错误信息：" + tmRespMsgVO.getMessage());
                                }
                            }
                        });

                    }
                });
            }
        }.start();
    }


    /**
     * Sends a bodiless POST whose response is only logged; it also clears the cached invitation
     * data, and onStart calls it whenever sharing begins.
     */
    public void postTMActivityRemarkUpdateShareNum(final String activityId) {

        TMApplication.tmInvitationDataVo = null;

        new Thread() {

            @Override
            public void run() {
                String url = TMRequestUrlUtils.postTMActivityRemarkUpdateShareNum(activityId);
                TMLogUtils.d(TAG, url);

                OkHttpUtils.post().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        TMLogUtils.d(TAG, "分享数更新，错误信息：" + e.getMessage() + "\n"
                                + "错误码：" + i);
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        TMLogUtils.d(TAG, "分享数更新" + result);

                    }
                });
            }
        }.start();
    }
}
