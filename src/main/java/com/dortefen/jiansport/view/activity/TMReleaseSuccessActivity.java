/*
 * Shows the result screen after an activity has been published or joined, and offers sharing, an
 * invitation image and a link to the activity's detail page. initView stores this instance and
 * calls initData, which reads the activity and page title from the intent, sets the description
 * text, and starts two requests. One of those requests replaces the activity object when its
 * result arrives. The click handler then uses whichever activity object is current: it shares it
 * to four platforms, opens its detail page, or fetches a QR code bitmap before opening the
 * invitation screen. Umeng's share API is fed this activity's lifecycle calls so share and login
 * results reach it.
 */
package com.dortefen.jiansport.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class TMReleaseSuccessActivity extends TMBaseActivity {
    /**
     * Set in initView to the most recently created instance of this screen.
     */
    public static TMReleaseSuccessActivity activity;
    @BindView(R.id.activity_tmshare)
    LinearLayout bigLl;
    @BindView(R.id.release_success_close_rl)
    RelativeLayout backRl;
    @BindView(R.id.release_or_baoming_success_text)
    TextView descText;
    @BindView(R.id.release_success_share_friend_cirlcle_rl)
    RelativeLayout frindCircleRl;
    @BindView(R.id.release_success_share_wx_rl)
    RelativeLayout wxRl;
    @BindView(R.id.release_success_share_qq_rl)
    RelativeLayout qqRl;
    @BindView(R.id.release_success_share_qqzone_rl)
    RelativeLayout qqzoneRl;
    @BindView(R.id.release_success_create_invitation_text)
    TextView invitationText;
    @BindView(R.id.release_success_title_text)
    TextView titleText;
    @BindView(R.id.release_success_look_activity_rl)
    RelativeLayout lookActivityRl;
    /**
     * Page title from the intent; it picks the description text here and the analytics event in
     * umCountStat.
     */
    private String titleStr;
    /**
     * Starts as the object passed in the intent and is replaced by the detail request's result
     * once that returns.
     */
    TMActivityVo tmActivityVo;
    public static final String Title_Indent = "titleIndent";

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_success_activity;
    }

    @Override
    public void baseOnCreate(Bundle savedInstanceState) {
        // Lets the share SDK recover an authorisation result after this activity is recreated; the
        // listener callbacks are empty, so nothing further is done with the result here.
        UMShareAPI.get(this).fetchAuthResultWithBundle(TMReleaseSuccessActivity.this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    public void initView() {
        // The static reference is set before initData runs, so it is already in place while the
        // requests are being sent.
        activity = this;
        initData();
    }

    public void initData() {
        // The caller must supply this extra; initData reads its activity id without a null check.
        tmActivityVo = (TMActivityVo) getIntent().getSerializableExtra("Para_TMActivityVo");
        titleStr = getIntent().getStringExtra("Para_Page_Title");
        // A null title leaves the title text as the layout sets it and skips the description and
        // dialog.
        if (titleStr != null) {
            titleText.setText(titleStr);
            // Only the publish-success and sign-up-success titles set a description; any other
            // title leaves it unchanged.
            switch (titleStr) {
                case "发布成功":
                    descText.setText("活动发布成功! 推荐您生成精美邀请函图片,分享活动更加精彩。您可在我发布的活动中查看和修改哦!");
                    break;
                case "报名成功":
                    descText.setText("报名成功! 推荐您生成精美邀请函图片,分享活动更加精彩。您可在我参与的活动中查看活动!");
                    // The sign-up case also shows a single-button dialog, because its cancel
                    // button is hidden.
                    new TMSystemDialog(this, "报名成功！", "记得准时参加活动哦！", "确认")
                            .setCancleBtnInVisible().show();
                    break;
                default:
                    break;
            }
        }
        // Resets the application-wide invitation data before the invite list is requested again.
        // That request passes no listener, so its result is not handled on this screen. The detail
        // request that follows uses the current user's id.
        TMApplication.tmInvitationDataVo = null;
        //获取邀请名单数据
        connectorUtil.getActivityInviteList(tmActivityVo.getActivityId(), tmActivityVo.getSportTypeId(), null);
        //获取活动详情
        connectorUtil.getActivityDetal(tmActivityVo.getActivityId(), getUserId_2(), new TMOneStateListener<TMActivityVo>() {
            @Override
            public void result(TMActivityVo tmActivityVo) {
                // Later share, detail and invitation clicks read this refreshed object instead of
                // the one from the intent.
                TMReleaseSuccessActivity.this.tmActivityVo = tmActivityVo;
            }
        });
    }

    @OnClick({R.id.release_success_close_rl, R.id.release_success_create_invitation_text
            , R.id.release_success_share_friend_cirlcle_rl, R.id.release_success_share_wx_rl, R.id.release_success_share_qq_rl
            , R.id.release_success_share_qqzone_rl, R.id.release_success_look_activity_rl})
    public void releaseSuccessClick(View view) {
        // One handler serves all seven bound views and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.release_success_close_rl:
                finish();
                // The exit animation is applied right after finish so it runs as this screen
                // closes.
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.release_success_look_activity_rl:
                Intent tmActivityDetailIntent = new Intent(this, TMActivityDetailActivity.class);
                // The detail screen is opened with page type "1" and only the activity id, not the
                // whole object.
                tmActivityDetailIntent.putExtra("Para_Page_Type", "1");
                tmActivityDetailIntent.putExtra("Para_ActivityId", tmActivityVo.getActivityId());
                startActivity(tmActivityDetailIntent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.release_success_share_friend_cirlcle_rl://微信朋友圈分享
                // Each share branch records the analytics event first and then shares the title,
                // description, share URL and cover image of the current activity object.
                umCountStat();
                new TMShareExpand(this, bigLl).releaseOrBaoMingSuccessShare(SHARE_MEDIA.WEIXIN_CIRCLE, tmActivityVo.getTitle(), tmActivityVo.getDescription(), TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId()), tmActivityVo.getCoverImg(), tmActivityVo.getActivityId());
                break;
            case R.id.release_success_share_wx_rl://微信好友分享
                umCountStat();
                new TMShareExpand(this, bigLl).releaseOrBaoMingSuccessShare(SHARE_MEDIA.WEIXIN, tmActivityVo.getTitle(), tmActivityVo.getDescription(), TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId()), tmActivityVo.getCoverImg(), tmActivityVo.getActivityId());
                break;
            case R.id.release_success_share_qq_rl://QQ分享
                umCountStat();
                new TMShareExpand(this, bigLl).releaseOrBaoMingSuccessShare(SHARE_MEDIA.QQ, tmActivityVo.getTitle(), tmActivityVo.getDescription(), TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId()), tmActivityVo.getCoverImg(), tmActivityVo.getActivityId());
                break;
            case R.id.release_success_share_qqzone_rl://QQ空间分享
                umCountStat();
                new TMShareExpand(this, bigLl).releaseOrBaoMingSuccessShare(SHARE_MEDIA.QZONE, tmActivityVo.getTitle(), tmActivityVo.getDescription(), TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId()), tmActivityVo.getCoverImg(), tmActivityVo.getActivityId());
                break;
            case R.id.release_success_create_invitation_text:
                //友盟统计
                MobclickAgent.onEvent(this, "Release_Activity_Release_Invite");
                // The activity object is checked only in this branch; when it is null a
                // request-failure toast is shown instead.
                if (tmActivityVo != null) {
                    showLoading(getBigView(), "正在生成二维码,请稍后..");
                    // The share URL is embedded as a parameter of the QR-code service URL taken
                    // from a string resource.
                    String url = TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId());
                    //作为二维码接口参数拼接,需转义&
                    if (url.contains("&")) {
                        // Without this, a raw & in the share URL would split it into separate
                        // parameters of the QR request, for example "p?a=1&b=2" becomes
                        // "p?a=1%26b=2". Only & is escaped.
                        url = url.replace("&", "%26");
                    }
                    TMBitMapCacheUtils bitMapCacheUtils = new TMBitMapCacheUtils(this);
                    // Loading starts before this call and is hidden in both callbacks, so the
                    // indicator is cleared on success and on failure.
                    bitMapCacheUtils.getBitMapFullUrl(getResources().getString(R.string.ER_WEI_MA) + url, new TMBitMapCacheUtils.TMBitMapCacheListener() {
                        @Override
                        public void getBitMap(Bitmap bitmap) {
                            // The bitmap argument is not used here; the invitation screen is given
                            // only the activity object.
                            hideLoad();
                            Intent invitationIntent = new Intent(TMReleaseSuccessActivity.this, TMInvitationActivity.class);
                            invitationIntent.putExtra("Para_TMActivityVo", tmActivityVo);
                            startActivity(invitationIntent);
                            TMPageAnimUtils.skipDefailAnim(TMReleaseSuccessActivity.this);
                        }

                        @Override
                        public void getBitError() {
                            // On failure the user stays on this screen and sees a retry toast.
                            hideLoad();
                            showToast("系统君打盹了,稍后试下吧..");
                        }
                    });

                } else {
                    showToast(TMGetResouseUtils.getRequestFailStr());
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from other apps to the share SDK so that share and login callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK save its state so fetchAuthResultWithBundle in baseOnCreate can
        // restore it.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading indicator shown by TMShareExpand so it does not remain while this
        // screen is paused.
        TMShareExpand.hideLoad();
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    private void umCountStat() {
        // With no page title, no analytics event is recorded for a share.
        if (titleStr == null) {
            return;
        }
        // Only the two known titles map to events; any other title records nothing.
        switch (titleStr) {
            case "发布成功":
                //友盟统计
                MobclickAgent.onEvent(this, "Release_Activity_Release_Share");
                break;
            case "报名成功":
                //友盟统计
                MobclickAgent.onEvent(this, "Activity_Info_Signup_Share");
                break;
        }
    }
}
