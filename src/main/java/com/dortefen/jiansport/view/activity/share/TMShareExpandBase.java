/*
 * Holds the share data fields used by TMShareExpand, plus the Umeng callback that reacts to share
 * events. When a share starts, the callback logs the platform and posts a share-count increase to
 * the server if both fromTo and fromId are set. It then calls any start listener held by
 * TMShareListenerUtil, and the server reply later fires the count-update listener there. Success
 * and failure only show toasts; failures also log the error.
 */
package com.dortefen.jiansport.view.activity.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.activity.TMActivitySuccessActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @describe：分享的扩展基类
 **/
public class TMShareExpandBase {

    // logcat标志
    public final String TAG = "(分享扩展)-";

    /**
     * 分享数据
     */

    // 图片
    public String shareImg = "";

    // 链接
    public String shareUrl = "";

    // 标题
    public String shareTitle = "";

    // 内容描述
    public String shareDes = "";

    // 图片Bitmap
    public Bitmap bitMap;

    // 分享标志id
    public String fromId = "";

    // 来自
    public String fromTo = "";

    // 分享的小程序路径
    public String wxMiniAppPath = "";

    // 原生图片的绝对路径
    public String shareNativePicAbsPath = "";

    // 上下文
    public Context context;

    /**
     * 业务常量
     */

    // 分享之后的修改
    public final static String SIGNUP_ACTIVITY_SUCCESS = "0";// 成功参加活动页分享

    /**
     * 初始化
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // These branches only log; the count update and start listener below run for every
            // platform.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                TMLogUtils.d(TAG, "分享：QQ");
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                TMLogUtils.d(TAG, "分享：QZONE");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                TMLogUtils.d(TAG, "分享：WEIXIN");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                TMLogUtils.d(TAG, "分享：WEIXIN_CIRCLE");
            }

            // The count is raised when a share starts, before the platform reports success,
            // failure or cancel, and only when both ids are non-null and non-empty.
            if (null != fromId && !"".equals(fromId) && null != fromTo && !"".equals(fromTo)){
                // 增加分享数量
                updateShareNum();
            }
            // The listener is looked up on every call, so one set or replaced later still takes
            // effect.
            if (null != TMShareListenerUtil.getInstance().getTmShareStartListener()) {
                TMShareListenerUtil.getInstance().getTmShareStartListener().start();
            }
        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
            // A null Throwable still shows the toast but logs nothing.
            if (null != t) {
                // umeng错误日志记录
                TMLogUtils.umError(t,"分享失败，平台：" + platform + "，错误信息：" + t.getMessage());
                TMLogUtils.d(TAG, "分享失败，平台：" + platform + "，错误信息：" + t.getMessage());
            }
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * 普通的单个分享
     * @param share_media QQ、WX、QQ空间、WX朋友圈
     * @param type 类型
     */
    public void normalSigleShare(SHARE_MEDIA share_media, String type) {
        // Builds a web card from the four share fields and sends it to one platform through the
        // action from getShareAction, with this class's listener receiving the callbacks.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(new UMImage(context, shareImg));
        web.setDescription(shareDes);
        getShareAction(type)
                .setPlatform(share_media)
                .withText(shareDes)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * 获取ShareAction
     * @param type 类型
     * @return ShareAction
     */
    public ShareAction getShareAction(String type) {
        ShareAction shareAction = null;
        // Only SIGNUP_ACTIVITY_SUCCESS yields an action, built on the context cast to
        // TMActivitySuccessActivity; any other type returns null, so normalSigleShare needs that
        // type called from that page.
        switch (type){
            case SIGNUP_ACTIVITY_SUCCESS:
                shareAction = new ShareAction((TMActivitySuccessActivity)context);
                break;
        }
        return shareAction;
    }

    /**
     * 增加分享数量
     */
    @SuppressWarnings("all")
    private void  updateShareNum() {
        // Sends the current user's id with fromTo and fromId; when the request calls back, a
        // registered count-update listener is told to refresh.
        new TMRequestConnectorUtil().postContentShare(TMUserInfor.getInstance().getUserId(),
                fromTo, fromId, params -> {
            if (null != TMShareListenerUtil.getInstance().getShareNumUpdateListener()) {
                TMShareListenerUtil.getInstance().getShareNumUpdateListener().update();// 通知进行更新
            }
        });
    }

    /**
     * 吐司提醒信息
     * @param message 信息
     */
    public void showToast(String message) {
        // Uses the stored context, so context must be set before any toast is shown.
        WYToast.showShortToast(context, message);
    }

}
