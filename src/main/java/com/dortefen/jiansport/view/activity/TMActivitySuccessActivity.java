/*
 * Shows the page reached after an activity is published or signed up for, taking its title,
 * description and statistics page names from the page title passed in the intent. The activity
 * passed in is refreshed once from the server. It then feeds the four share buttons, the
 * invitation QR step and the jump to the detail page. initView wires every button to
 * releaseSuccessClick, which switches on the clicked view's id. The Umeng share SDK follows the
 * lifecycle: auth results are restored on create, forwarded from onActivityResult, saved with the
 * instance state and released on destroy.
 */
package com.dortefen.jiansport.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareExpandBase;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Map;

/**
 * 功能描述：活动发布或报名成功页面
 */
public class TMActivitySuccessActivity extends TMBaseActivity {
    public final static String Title_Indent = "titleIndent";

    /**
     * Assigned in initView, and each new instance overwrites it.
     */
    public static TMActivitySuccessActivity activity;
    /**
     * Page title from the intent; only the exact strings 发布成功 and 报名成功 select a description, the
     * sign-up dialog and the statistics page names.
     */
    private String titleStr;

    /**
     * Starts as the activity sent by the previous page and is replaced by the server's detail once
     * getActivityDetal answers; the share, invitation and detail clicks read whichever value is
     * current.
     */
    TMActivityVo tmActivityVo;


    LinearLayout bigLl;
    RelativeLayout backRl;
    TextView descText;
    RelativeLayout frindCircleRl;
    RelativeLayout wxRl;
    RelativeLayout qqRl;
    RelativeLayout qqzoneRl;
    TextView invitationText;
    TextView titleText;
    RelativeLayout lookActivityRl;





    @Override
    public int getLayoutResId() {
        return R.layout.tm_activity_success_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void baseOnCreate(Bundle savedInstanceState) {
        // Restores a share authorization result that was pending when the activity was recreated;
        // the listener takes no action on any outcome.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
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
    public String getPageLabel() {
        // Label passed with each statistics event raised in releaseSuccessClick.
        return "page_activity_pay_success";
    }

    @Override
    public void initView() {
        bigLl = (LinearLayout) bind(R.id.activity_tmshare);
        backRl = (RelativeLayout) bind(R.id.release_success_close_rl);
        descText = (TextView) bind(R.id.release_or_baoming_success_text);
        frindCircleRl = (RelativeLayout) bind(R.id.release_success_share_friend_cirlcle_rl);
        wxRl = (RelativeLayout) bind(R.id.release_success_share_wx_rl);
        qqRl = (RelativeLayout) bind(R.id.release_success_share_qq_rl);
        qqzoneRl = (RelativeLayout) bind(R.id.release_success_share_qqzone_rl);
        invitationText = (TextView) bind(R.id.release_success_create_invitation_text);
        titleText = (TextView) bind(R.id.release_success_title_text);
        lookActivityRl = (RelativeLayout) bind(R.id.release_success_look_activity_rl);
        // Each button hands its own view to releaseSuccessClick, so a new button needs both a
        // binding here and a case for its id there.
        backRl.setOnClickListener(new CustomClickListener(){
                    @Override
                    public void click(View view) {
                        releaseSuccessClick(backRl);
                    }
        });
        frindCircleRl.setOnClickListener(new CustomClickListener(){
                    @Override
                    public void click(View view) {
                        releaseSuccessClick(frindCircleRl);
                    }
        });
        wxRl.setOnClickListener(new CustomClickListener(){
                    @Override
                    public void click(View view) {
                        releaseSuccessClick(wxRl);
                    }
        });
        qqRl.setOnClickListener(new CustomClickListener(){
                    @Override
                    public void click(View view) {
                        releaseSuccessClick(qqRl);
                    }
        });
        qqzoneRl.setOnClickListener(new CustomClickListener(){
                    @Override
                    public void click(View view) {
                        releaseSuccessClick(qqzoneRl);
                    }
        });
        invitationText.setOnClickListener(new CustomClickListener(){
                    @Override
                    public void click(View view) {
                        releaseSuccessClick(invitationText);
                    }
        });
        lookActivityRl.setOnClickListener(new CustomClickListener(){
                    @Override
                    public void click(View view) {
                        releaseSuccessClick(lookActivityRl);
                    }
        });




        //保存当前页实例，供其他页面结束当前页
        activity = this;

        // Runs after every view is bound because initData writes into titleText and descText and
        // may show a dialog.
        initData();
    }

    public void initData(){
        //上一个页面传过来的活动
        tmActivityVo = (TMActivityVo)getIntent().getSerializableExtra("Para_TMActivityVo");
        titleStr     = getIntent().getStringExtra("Para_Page_Title");
        // A missing title leaves the layout's default title and description; any other unknown
        // title is shown but keeps the default description.
        if(titleStr != null){
            titleText.setText(titleStr);
            switch (titleStr) {
                case "发布成功":
                    descText.setText("活动发布成功! 推荐您生成精美邀请函图片,分享活动更加精彩。您可在我发布的活动中查看和修改哦!");

                    break;
                case "报名成功":
                    descText.setText("报名成功! 推荐您生成精美邀请函图片,分享活动更加精彩。您可在我参与的活动中查看活动!");
                    // Sign-up also shows a confirmation dialog with its cancel button hidden, so
                    // only the confirm button remains.
                    new TMSystemDialog(this,"报名成功！","记得准时参加活动哦！","确认").setCancleBtnInVisible().show();
                    break;
            }
        }

        // Cleared on every load and before the null check, so earlier invitation data is dropped
        // even when this page received no activity.
        TMApplication.tmInvitationDataVo = null;
        // Without an activity no request is sent and the page keeps only what the title set.
        if(tmActivityVo == null){
            return;
        }

        //获取活动邀请列表
        connectorUtil.getActivityInviteList(tmActivityVo.getActivityId(), tmActivityVo.getSportTypeId() , null);

        // Fetches the full activity detail for the current user and swaps it in; until the reply
        // arrives, clicks use the copy from the intent.
        connectorUtil.getActivityDetal(tmActivityVo.getActivityId(), getUserId_2(), new TMOneStateListener<TMActivityVo>() {
            @Override
            public void result(TMActivityVo vo) {
                TMActivitySuccessActivity.this.tmActivityVo = vo;
            }
        });
    }

    /** 创建二维码 切 分享 切 邀请 */
    public void releaseSuccessClick(View view){
        // The four share cases differ only in the target platform and in whether a loading view is
        // shown first.
        switch (view.getId()) {
            case R.id.release_success_close_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.release_success_share_friend_cirlcle_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_pay_success.get("event_share_click"), getPageLabel());
                umCountStat();

                // This loading view is dismissed by hideLoad in onResume when the user returns
                // from the share app.
                showLoading(getBigView());

                // Only an exact empty string falls back to the app-wide description; a null value
                // is passed on unchanged.
                String des1 = tmActivityVo.getActivityShareDescription();
                if ("".equals(des1)) {
                    des1 = TMAppConfig.getInstance().getActivityShareDescription();
                }

                // The share link is built from the activity id and the signed-in user's id, and
                // setFromId carries the activity id with the fixed from-to code "1".
                new TMShareExpand(this)
                        .setShareTitle(tmActivityVo.getTitle())
                        .setShareDes(des1)
                        .setShareImg(tmActivityVo.getCoverImg())
                        .setShareUrl(TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(), TMUserInfor.getInstance().getUserId()))
                        .setFromTo("1")
                        .setFromId(tmActivityVo.getActivityId())
                        .normalSigleShare(SHARE_MEDIA.WEIXIN_CIRCLE,TMShareExpandBase.SIGNUP_ACTIVITY_SUCCESS);
                break;
            case R.id.release_success_share_wx_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_pay_success.get("event_share_click"), getPageLabel());
                umCountStat();

                showLoading(getBigView());

                String des2 = tmActivityVo.getActivityShareDescription();
                if("".equals(des2)){
                    des2 = TMAppConfig.getInstance().getActivityShareDescription();
                }

                new TMShareExpand(this)
                        .setShareTitle(tmActivityVo.getTitle())
                        .setShareDes(des2)
                        .setShareImg(tmActivityVo.getCoverImg())
                        .setShareUrl(TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(),TMUserInfor.getInstance().getUserId()))
                        .setFromTo("1")
                        .setFromId(tmActivityVo.getActivityId())
                        .normalSigleShare(SHARE_MEDIA.WEIXIN,TMShareExpandBase.SIGNUP_ACTIVITY_SUCCESS);
                break;
            // The QQ and QZone shares show no loading view, unlike the two WeChat targets.
            case R.id.release_success_share_qq_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_pay_success.get("event_share_click"), getPageLabel());
                umCountStat();

                String des3 = tmActivityVo.getActivityShareDescription();
                if("".equals(des3)){
                    des3 = TMAppConfig.getInstance().getActivityShareDescription();
                }
                new TMShareExpand(this)
                        .setShareTitle(tmActivityVo.getTitle())
                        .setShareDes(des3)
                        .setShareImg(tmActivityVo.getCoverImg())
                        .setShareUrl(TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(),TMUserInfor.getInstance().getUserId()))
                        .setFromTo("1")
                        .setFromId(tmActivityVo.getActivityId())
                        .normalSigleShare(SHARE_MEDIA.QQ,TMShareExpandBase.SIGNUP_ACTIVITY_SUCCESS);
                break;
            case R.id.release_success_share_qqzone_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_pay_success.get("event_share_click"), getPageLabel());
                umCountStat();

                String des4 = tmActivityVo.getActivityShareDescription();
                if("".equals(des4)){
                    des4 = TMAppConfig.getInstance().getActivityShareDescription();
                }
                new TMShareExpand(this)
                        .setShareTitle(tmActivityVo.getTitle())
                        .setShareDes(des4)
                        .setShareImg(tmActivityVo.getCoverImg())
                        .setShareUrl(TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(),TMUserInfor.getInstance().getUserId()))
                        .setFromTo("1")
                        .setFromId(tmActivityVo.getActivityId())
                        .normalSigleShare(SHARE_MEDIA.QZONE,TMShareExpandBase.SIGNUP_ACTIVITY_SUCCESS);
                break;




            case R.id.release_success_create_invitation_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_pay_success.get("event_invitation_click"), getPageLabel());
                // The invitation needs an activity; without one, the generic request-failure toast
                // is shown and nothing else happens.
                if(tmActivityVo == null){
                    showToast(TMGetResouseUtils.getRequestFailStr());
                    return;
                }

                showLoading(getBigView(),"正在生成二维码,请稍后..");
                String url = TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(),TMUserInfor.getInstance().getUserId());
                //转义分享地址中的&字符
                String urlFinal = url;
                // Escaping keeps the share link's query separators inside the single value
                // appended to the R.string.ER_WEI_MA prefix, so they are not read as separators of
                // the full request; for example x?a=1&b=2 becomes x?a=1%26b=2.
                if(url.contains("&")) {
                    urlFinal = url.replace("&", "%26");
                }

                // On success the loading view closes and the invitation page opens with the
                // current activity; on failure the loading view closes and a try-later toast is
                // shown.
                new TMBitMapCacheUtils(this).getBitMapFullUrl(getResources().getString(R.string.ER_WEI_MA)+urlFinal, new TMBitMapCacheUtils.TMBitMapCacheListener() {
                    @Override
                    public void getBitMap(Bitmap bitMap) {
                        hideLoad();

                        Intent intent = new Intent(TMActivitySuccessActivity.this,TMInvitationActivity.class);
                        intent.putExtra("Para_TMActivityVo",tmActivityVo);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMActivitySuccessActivity.this);
                    }
                    @Override
                    public void getBitError() {
                        hideLoad();
                        showToast("系统君打盹了,稍后试下吧..");
                    }
                });


                break;
            case R.id.release_success_look_activity_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_pay_success.get("event_detail_click"), getPageLabel());
                // Any detail page that is already open is finished first, so the new one, opened
                // as type "1" for this activity, does not stack on top of it.
                if(TMActivityDetailActivity.activity != null){
                    TMActivityDetailActivity.activity.finish();
                }
                Intent intent = new Intent(this,TMActivityDetailActivity.class);
                intent.putExtra("Para_Page_Type", "1");
                intent.putExtra("Para_ActivityId",tmActivityVo.getActivityId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results returned by the share platforms' apps to the Umeng SDK, which needs
        // them to deliver share and auth callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK resources tied to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves pending share state so that baseOnCreate can hand it back to
        // fetchAuthResultWithBundle after recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading view left over from a share that switched to another app.
        hideLoad();


        // Page-duration statistics are named by title; titles other than the two known ones are
        // not tracked.
        switch (titleStr){
            case "发布成功":
                TMUmengHelper.onlyActivityResume(this,"page_activity_release_success");
                break;
            case "报名成功":
                TMUmengHelper.onlyActivityResume(this,"page_activity_baoming_success");
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same names as onResume, so each tracked resume is matched by a pause.
        switch (titleStr){
            case "发布成功":
                TMUmengHelper.onlyActivityPause(this,"page_activity_release_success");
                break;
            case "报名成功":
                TMUmengHelper.onlyActivityPause(this,"page_activity_baoming_success");
                break;
        }
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new instance on each call.
        return new TMRequestConnectorUtil();
    }

    /** 按页面标题区分的友盟统计，目前各分支均无操作 */
    private void umCountStat(){
        switch (titleStr){
            case "发布成功":
                break;
            case "报名成功":
                break;
        }
    }
}
