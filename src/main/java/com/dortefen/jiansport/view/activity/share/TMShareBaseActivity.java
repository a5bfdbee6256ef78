/*
 * Base for share panels. initView reads the source id and type from extras and wires the four
 * platform rows, each of which shows a loading view and calls an abstract share method implemented
 * by a subclass. umShareListener receives the Umeng share outcome and records failure or
 * cancellation in shareFail. When the activity resumes after the share, onResume waits 300 ms,
 * hides loading, reports the share through appShare or updateShareNum unless it failed, then
 * closes with a fade. Both report methods share isRequestSuccess with a 450 ms fallback that
 * toasts success if no reply has come.
 */
package com.dortefen.jiansport.view.activity.share;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 简介：分享基类
 */
public abstract class TMShareBaseActivity extends TMBaseActivity {
    public String TAG = "SHARE_BASE";
    /**
     * Filled from the Para_From_Id and Para_From_To extras; together they decide which report
     * onResume sends.
     */
    public String fromId = "";
    public String fromTo = "";

    RelativeLayout bigRl;
    TextView cancleText;
    RelativeLayout shareWxRl;
    RelativeLayout shareWxCircleRl;
    RelativeLayout shareQQRl;
    RelativeLayout shareQQZoneRl;
    /**
     * Set by onError and onCancel; once true, onResume closes the page without reporting the
     * share.
     */
    boolean shareFail = false;

    /**
     * Public so that subclasses can hand it to their share calls. onStart logs the platform and
     * fires the optional start listener kept by TMShareListenerUtil.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (platform.equals(SHARE_MEDIA.QQ)) {
                TMLogUtils.d(TAG, "分享：QQ");
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                TMLogUtils.d(TAG, "分享：QZONE");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                TMLogUtils.d(TAG, "分享：WEIXIN");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                TMLogUtils.d(TAG, "分享：WEIXIN_CIRCLE");
            }
            if (TMShareListenerUtil.getInstance().getTmShareStartListener() != null) {
                TMShareListenerUtil.getInstance().getTmShareStartListener().start();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideLoad();
            showToast("分享成功");
            TMLogUtils.d(TAG, "onResult" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Both branches hide the loading view and toast a failure; they differ only in whether
            // the error message is logged.
            if (t != null) {
                TMLogUtils.d(TAG, "分享失败，平台：" + platform + "，错误信息：" + t.getMessage());
                hideLoad();
                showToast("分享失败");
            } else {
                TMLogUtils.d(TAG, "onError");
                hideLoad();
                showToast("分享失败");
            }
            shareFail = true;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            TMLogUtils.d(TAG, "onCancel");
            hideLoad();
            shareFail = true;
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.tm_share_activity;
    }

    @Override
    public void initView() {
        fromId = getIntent().getStringExtra("Para_From_Id");
        fromTo = getIntent().getStringExtra("Para_From_To");
        TMLogUtils.d(TAG, "fromId:" + fromId);
        TMLogUtils.d(TAG, "fromTo:" + fromTo);
        cancleText = (TextView) bind(R.id.share_cancle_text);
        bigRl = (RelativeLayout) bind(R.id.share_big_rl);
        shareWxRl = (RelativeLayout) bind(R.id.share_wx_rl);
        shareWxCircleRl = (RelativeLayout) bind(R.id.share_wx_circle_rl);
        shareQQRl = (RelativeLayout) bind(R.id.share_qq_rl);
        shareQQZoneRl = (RelativeLayout) bind(R.id.share_qq_zone_rl);

        // Tapping either the backdrop or the cancel text closes the panel with a fade.
        bigRl.setOnClickListener(new CancleClickListener());
        cancleText.setOnClickListener(new CancleClickListener());
        // The loading shown here is cleared by the share callbacks or by the delayed task in
        // onResume.
        shareWxRl.setOnClickListener((view) -> {
            showLoading(getBigView());
            wxShare();
        });
        shareWxCircleRl.setOnClickListener((view) -> {
            showLoading(getBigView());
            wxCircleShare();
        });
        shareQQRl.setOnClickListener((view) -> {
            showLoading(getBigView());
            qqShare();
        });
        shareQQZoneRl.setOnClickListener((view) -> {
            showLoading(getBigView());
            qqZoneShare();
        });
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * 朋友圈分享
     */
    public abstract void wxCircleShare();

    /**
     * 微信分享
     */
    public abstract void wxShare();

    /**
     * qq分享
     */
    public abstract void qqShare();

    /**
     * qq空间分享
     */
    public abstract void qqZoneShare();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with the same fade as cancel instead of the default back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            WYPageAnimUtils.closeAlphAnim(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getBigViewBkColor() {
        return R.color.c00ffffff;
    }

    @Override
    public boolean isImersiveDark() {
        return false;//设置状态栏字体为白色还是黑色  true:黑色 ，false：白色
    }

    /**
     * 点击取消分享 关闭
     */
    private class CancleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            finish();
            WYPageAnimUtils.closeAlphAnim(TMShareBaseActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(() -> {// 0.3秒后处理分享结果并关闭页面
            hideLoad();

            // Reporting and closing happen only when isFirstIntoPage is false.
            if (!isFirstIntoPage) {
                if (!shareFail) {
                    // Source "1001" reports through appShare. Any other source reports a content
                    // share, but only when both fromId and fromTo are non-empty.
                    switch (fromTo) {
                        case "1001":
                            appShare(o -> {});
                            break;
                        default:
                            if (fromId != null && !"".equals(fromId)) {
                                if (fromTo != null && !"".equals(fromTo)) {
                                    updateShareNum(o -> {});
                                }
                            }
                            break;
                    }
                }
                // The page closes right after the report request is sent, without waiting for the
                // reply.
                finish();
                WYPageAnimUtils.closeAlphAnim(this);
            }
        }, 300);
    }

    /**
     * Shared by updateShareNum and appShare and never reset. It tells the 450 ms fallback whether
     * a reply has already arrived.
     */
    boolean isRequestSuccess = false;

    /**
     * 更新分享数量
     */
    public void updateShareNum(TMOneStateListener listener) {
        // On reply, this notifies the share-count listener, toasts plain success or the awarded
        // value, calls the listener and marks success.
        new TMRequestConnectorUtil().postContentShare(getUserId_2(), fromTo, fromId, (tmAwardValHintVo) -> {
            if (TMShareListenerUtil.getInstance().getShareNumUpdateListener() != null) {
                TMShareListenerUtil.getInstance().getShareNumUpdateListener().update();
            }
            // No award hint is shown when the reply is null or when getEarnVal returns an empty
            // string.
            if (tmAwardValHintVo == null || "".equals(Utils.getEarnVal(tmAwardValHintVo))) {// 没有 简动值 提示
                showToast("分享成功");
            } else {// 有简动值提示
                showToast("简动值+" + tmAwardValHintVo.getVal());
            }
            if (listener != null) {
                listener.result("");
            }
            isRequestSuccess = true;
        });

        // If no reply has come within 450 ms, the listener is called and success is toasted
        // anyway. A reply that arrives later still runs its own toast and listener call.
        handler.postDelayed(() -> {
            if (!isRequestSuccess) {
                if (listener != null) {
                    listener.result("");
                }
                showToast("分享成功");
            }
        }, 450);
    }

    /**
     * app分享数量更新
     */
    public void appShare(TMOneStateListener listener) {
        // Follows the same flow as updateShareNum, but reports an app share for TMUserInfor's user
        // id and does not notify the share-count listener.
        new TMRequestConnectorUtil().getShareApp(TMUserInfor.getInstance().getUserId(), (tmAwardValHintVo) -> {
            if (tmAwardValHintVo == null || "".equals(Utils.getEarnVal(tmAwardValHintVo))) {// 没有 简动值 提示
                showToast("分享成功");
            } else {// 有简动值提示
                showToast("简动值+" + tmAwardValHintVo.getVal());
            }
            if (listener != null) {
                listener.result("");
            }
            isRequestSuccess = true;
        });

        // This is the same 450 ms fallback, driven by the same isRequestSuccess flag.
        handler.postDelayed(() -> {
            if (!isRequestSuccess) {
                if (listener != null) {
                    listener.result("");
                }
                showToast("分享成功");
            }
        }, 450);
    }
}
