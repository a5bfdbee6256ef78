/*
 * Management screen for one published sports activity, which is opened with a TMActivityVo in the
 * intent extra Para_TMActivityVo. initView binds the rows and sends every row's click to
 * activityManagerClick. It also fills the join and browse counts from the passed object and starts
 * two requests: the invite list, and a fresh activity detail that is kept in activityDetailVo.
 * activityManagerClick records a statistics event for each row it handles, then opens the matching
 * page, shows a dialog, shares, or deletes the activity after confirmation. The invite row needs
 * the fetched detail and a loaded bitmap before it opens the invitation page, so it may request
 * the detail again first.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMActivityManagerView;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMUserByBlackPop;
import com.dortefen.jiansport.moudle.activity.page.TMActivityAttentionActivity;
import com.dortefen.jiansport.moudle.activity.page.TMActivitySignupManagerActivity;
import com.dortefen.jiansport.moudle.mine.page.TMAwardListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMInvitationActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityPicActivity;
import com.dortefen.jiansport.view.activity.award.TMAwardSetActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.socialize.UMShareAPI;
import com.wy.umlibrary.TMUmengHelper;

//活动管理
public class TMActivityManagerActivity extends TMBaseActivity {

    /**
     * Prefix for the TMLogUtils.d debug lines written in initView and in the award-set branch.
     */
    private final String TAG = "(活动管理)-";

    //头部
    RelativeLayout backRl;

    //活动管理
    RelativeLayout activityDetailRl;
    /**
     * Rows of the management grid; each one is bound in initView and matched by its view id in
     * activityManagerClick.
     */
    RelativeLayout baoMingManagerRl, collectManagerRl, xiuGaiRl, shareRl, yaoQingRl, faBuRl;

    //删除活动
    RelativeLayout deleteRl;

    //参与/浏览/分享
    TextView joinNumText, liulanNumText, shareNumText;

    //奖项设置
    RelativeLayout awardSetRl;
    /**
     * Opens the winners list for this activity; it sits beside awardSetRl in the award section.
     */
    RelativeLayout awardListRl;
    RelativeLayout redPacketRl;

    //照片墙
    TMActivityManagerView picAlbumView;

    /**
     * Activity handed in by the caller; it is set once in initView and read by nearly every branch
     * of activityManagerClick, so it must be non-null once initView has run.
     */
    TMActivityVo tmActivityVo;

    Handler handler = new Handler();

    /**
     * Becomes true only when the detail request started in initView returns; the invite branch
     * reads it to decide whether activityDetailVo can be used without a new request.
     */
    boolean isRequestActivityDetailSuccess = false;

    LinearLayout bigLl;

    @Override
    public void initView() {
        backRl = bind(R.id.mine_back_rl);

        //活动管理
        activityDetailRl = bind(R.id.mine_activity_detail_rl);
        baoMingManagerRl = bind(R.id.mine_baoming_manager_rl);
        collectManagerRl = bind(R.id.mine_collect_manager_rl);
        xiuGaiRl = bind(R.id.mine_xiugai_rl);
        shareRl = bind(R.id.mine_share_rl);
        yaoQingRl = bind(R.id.mine_yaoqing_rl);
        faBuRl = bind(R.id.mine_fabu_rl);

        //删除
        deleteRl = bind(R.id.activity_manager_delete_rl);

        //参与/浏览/分享
        joinNumText = bind(R.id.mine_activity_manager_join_num_text);
        liulanNumText = bind(R.id.mine_activity_manager_liulan_num_text);
        shareNumText = bind(R.id.mine_activity_manager_share_num_text);

        //奖项设置
        awardSetRl = bind(R.id.activity_manager_award_set_rl);
        awardListRl = bind(R.id.activity_manager_award_list_rl);

        //发红包
        redPacketRl = bind(R.id.activity_manager_send_red_packet_rl);

        //PictureAlbumView
        picAlbumView = bind(R.id.activity_manager_pic_album);

        bigLl = bind(R.id.tm_manager_activity);

        // Every row below forwards its own view to activityManagerClick, and the switch there
        // picks the action by view id. A new row therefore needs both a listener here and a
        // matching case there, or its clicks do nothing.
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(backRl);
            }
        });

        activityDetailRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(activityDetailRl);
            }
        });

        baoMingManagerRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(baoMingManagerRl);
            }
        });

        collectManagerRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(collectManagerRl);
            }
        });

        xiuGaiRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(xiuGaiRl);
            }
        });

        shareRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(shareRl);
            }
        });

        yaoQingRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(yaoQingRl);
            }
        });

        faBuRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(faBuRl);
            }
        });
        //奖项设置相关
        awardSetRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(awardSetRl);
            }
        });
        awardListRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(awardListRl);
            }
        });
        //发红包
        redPacketRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(redPacketRl);
            }
        });

        //删除活动
        deleteRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(deleteRl);
            }
        });

        picAlbumView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                activityManagerClick(picAlbumView);
            }
        });

        // The caller must put a TMActivityVo under Para_TMActivityVo; if the extra is missing, the
        // cast yields null and the setText calls just below throw.
        tmActivityVo = (TMActivityVo)getIntent().getSerializableExtra("Para_TMActivityVo");
        TMLogUtils.d(TAG,"活动vo："+new Gson().toJson(tmActivityVo));
        // Counts come from the passed object, not from the detail request, so they show what the
        // caller had when it opened this page.
        joinNumText.setText(tmActivityVo.getCurrentSignupNum());
        liulanNumText.setText(tmActivityVo.getBrowseNum());


        // Clears the application-wide invitation data before the invite list is requested; the
        // request gets a null listener, so this page takes no callback from it.
        TMApplication.tmInvitationDataVo = null;
        connectorUtil.getActivityInviteList(tmActivityVo.getActivityId(),tmActivityVo.getSportTypeId(),null);

        // The result lands in activityDetailVo and raises isRequestActivityDetailSuccess; only the
        // invite branch reads either one.
        connectorUtil.getActivityDetal(tmActivityVo.getActivityId(), getUserId_2(), new TMOneStateListener<TMActivityVo>() {
            @Override
            public void result(TMActivityVo obj) {
                activityDetailVo = obj;
                isRequestActivityDetailSuccess = true;
            }
        });

        // Publishes this instance through the static field so other code can reach the most
        // recently created manager page.
        activity = this;

    }

    /**
     * Filled either by the detail request in initView or by the request the invite branch makes
     * when the first one has not returned yet.
     */
    TMActivityVo activityDetailVo;

    /**
     * Dispatches on viewSource's id; an id with no case falls through the switch and does nothing.
     * Most branches log an event from the page_activity_manager statistics map under the same page
     * name, then start a page and play the default forward animation, though the award-list and
     * red-packet branches start their pages without it.
     */
    public void activityManagerClick(View viewSource) {
        Intent intent ;
        switch (viewSource.getId()) {
            case R.id.activity_manager_delete_rl://删除活动
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_delete_click"),"page_activity_manager");
                // The nested lambdas finish the page and show the toast once the server confirms
                // the delete; nothing happens if the dialog is not confirmed.
                new TMSystemDialog(this,"温馨提示","您确认删除此活动吗？","确认").setAffirmClickListener(() -> {
                    connectorUtil.postDeleteActivity(getUserId_2(), tmActivityVo.getActivityId(), jsonObject -> {
                        finish();
                        WYPageAnimUtils.finishDefailAnim(this);
                        showToast("删除成功");
                    });
                }).show();
                break;
            case R.id.activity_manager_award_set_rl://奖项设置
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_award_click"),"page_activity_manager");
                // The award-set page gets the activity id plus both the sign-in and the sign-up
                // counts from tmActivityVo, so it works on the counts this page was opened with.
                intent = new Intent(this,TMAwardSetActivity.class);
                intent.putExtra(TMAwardSetActivity.ACTIVITY_ID,tmActivityVo.getActivityId());
                intent.putExtra(TMAwardSetActivity.QianDaoNum,tmActivityVo.getCurrentSigninNum());
                TMLogUtils.d(TAG,"活动vo："+new Gson().toJson(tmActivityVo));
                TMLogUtils.d(TAG,"签到人数："+tmActivityVo.getCurrentSigninNum());
                intent.putExtra(TMAwardSetActivity.JoinNum,tmActivityVo.getCurrentSignupNum());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.activity_manager_award_list_rl://获奖名单
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_get_award_list_click"),"page_activity_manager");
                // Passes Para_Page_Type "1", the same value the detail branch sends, along with
                // the activity id.
                intent = new Intent(this,TMAwardListActivity.class);
                intent.putExtra("Para_ActivityId",tmActivityVo.getActivityId());
                intent.putExtra("Para_Page_Type","1");
                startActivity(intent);
                break;
            case R.id.activity_manager_send_red_packet_rl://发红包
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_release_red_package_click"),"page_activity_manager");
                // The red-packet page only needs the activity title and id, passed under that
                // class's own extra keys.
                intent = new Intent(this,TMReleaseRedPacketActivity.class);
                intent.putExtra(TMReleaseRedPacketActivity.ActivityTitle,tmActivityVo.getTitle());
                intent.putExtra(TMReleaseRedPacketActivity.ActivityId,tmActivityVo.getActivityId());
                startActivity(intent);
                break;
            case R.id.mine_activity_detail_rl://活动详情
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_item_click"),"page_activity_manager");
                // Plays the row's tap animation before the detail page is started.
                Utils.viewClickBigAnim(this,activityDetailRl);
                intent = new Intent(this, TMActivityDetailActivity.class);
                intent.putExtra("Para_ActivityId",tmActivityVo.getActivityId());
                intent.putExtra("Para_Page_Type","1");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.activity_manager_pic_album://图片墙
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_album_click"),"page_activity_manager");
                intent = new Intent(this, TMActivityPicActivity.class);
                intent.putExtra("Para_ActivityId",tmActivityVo.getActivityId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.mine_baoming_manager_rl://报名管理
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_signup_manager_click"),"page_activity_manager");
                // Besides the id, the sign-up manager page gets the activity's sign-up ways so it
                // can work with them without reading tmActivityVo itself.
                intent = new Intent(this, TMActivitySignupManagerActivity.class);
                intent.putExtra("Para_SignupWay",tmActivityVo.getSignupWays());
                intent.putExtra("Para_ActivityId",tmActivityVo.getActivityId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.mine_collect_manager_rl://关注管理
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_attention_manager_click"),"page_activity_manager");
                intent = new Intent(this, TMActivityAttentionActivity.class);
                intent.putExtra("Para_ActivityId",tmActivityVo.getActivityId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.mine_xiugai_rl://修改
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_modification_click"),"page_activity_manager");
                // Editing is not offered from here; the dialog shows contact details, with the
                // phone number read from TMAppConfig, and has no cancel button, so confirming just
                // closes it.
                new TMSystemDialog(this,null,"您的活动已经成功发布展示,如需更改,请联系客服人员\n电话："+ TMAppConfig.getInstance().getServicePhoneNum()+"\n微信：demo_service"+"\nQQ：123456789","确认")
                        .setCancleBtnInVisible().show();
                break;
            case R.id.mine_share_rl://分享
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_share_click"),"page_activity_manager");
                // The share link is built from the activity id and the current user's id, with
                // title and cover from tmActivityVo and the description from app config;
                // setFromTo("1") and setFromId tag the share with this activity.
                new TMShareExpand(this)
                        .setShareTitle(tmActivityVo.getTitle())
                        .setShareDes(TMAppConfig.getInstance().getActivityShareDescription())
                        .setShareImg(tmActivityVo.getCoverImg())
                        .setShareUrl(TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(),TMUserInfor.getInstance().getUserId()))
                        .setFromTo("1")
                        .setFromId(tmActivityVo.getActivityId())
                        .share();
                break;
            case R.id.mine_yaoqing_rl://邀请
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_invitation_click"),"page_activity_manager");
                // Reuses the detail fetched in initView when it has arrived. Otherwise it asks the
                // server again and opens the invitation flow from that callback, so a fast tap
                // still ends up with fresh detail data.
                if(isRequestActivityDetailSuccess){
                    skipInviActivity(activityDetailVo);
                } else {
                    connectorUtil.getActivityDetal(tmActivityVo.getActivityId(), getUserId_2(), new TMOneStateListener<TMActivityVo>() {
                        @Override
                        public void result(TMActivityVo obj) {
                            activityDetailVo = obj;
                            skipInviActivity(activityDetailVo);
                        }
                    });
                }
                break;
            case R.id.mine_fabu_rl://发布
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_manager.get("event_release_again_click"),"page_activity_manager");
                // A user flagged as black gets a popup over the page's root view and never reaches
                // the publish page; the return simply leaves the method, as break would.
                if (TMUserInfor.getInstance().getIsBlack()) {
                    new TMUserByBlackPop(this).showPop(getBigView());
                    return;
                }
                intent = new Intent(this, TMFaBuActivityActivity.class);
                intent.putExtra("Para_Page_Type","1");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            // Closes the page first and then applies the default exit animation, which is the same
            // order the delete callback uses.
            case R.id.mine_back_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }


    private void skipXiuGaiActivity(TMActivityVo result) {
        Utils.updateActivity(result);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TMTimeRestraint.getInstance().isCanClick()) {
                    Intent intent = new Intent(TMActivityManagerActivity.this,TMFaBuActivityActivity.class);
                    intent.putExtra("Para_Page_Type","2");
                    intent.putExtra("Para_ActivityId",tmActivityVo.getActivityId());
                    startActivity(intent);
                    WYPageAnimUtils.skipFromBottom(TMActivityManagerActivity.this);
                }
            }
        },150);
    }

    /**
     * Shows a loading overlay, builds the activity's share URL, and asks TMBitMapCacheUtils to
     * load the bitmap whose address is the ER_WEI_MA string resource followed by that URL. The
     * invitation page opens only after the bitmap loads, and it gets vo rather than tmActivityVo.
     */
    private void skipInviActivity(TMActivityVo vo) {
        showLoading(getBigView(),"正在生成二维码,请稍后..");
        String shareUrl = TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(),TMUserInfor.getInstance().getUserId());
        // Encodes each ampersand so the whole share URL stays one value once appended; for example
        // "x?a=1&b=2" becomes "x?a=1%26b=2".
        if (shareUrl.contains("&")) {
            shareUrl = shareUrl.replace("&","%26");
        }
        TMBitMapCacheUtils tmBitMapCacheUtils = new TMBitMapCacheUtils(this);
        // Both callbacks hide the loading overlay first, so it is dismissed whether the image
        // loads or fails; on failure the user sees a toast and stays on this page.
        tmBitMapCacheUtils.getBitMapFullUrl(getResources().getString(R.string.ER_WEI_MA) + shareUrl, new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                hideLoad();
                Intent intent = new Intent(TMActivityManagerActivity.this, TMInvitationActivity.class);
                intent.putExtra("Para_TMActivityVo",vo);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMActivityManagerActivity.this);
            }

            @Override
            public void getBitError() {
                hideLoad();
                showToast("系统君打盹了,稍后试下吧..");
            }
        });
    }

    /**
     * Set to the current instance at the end of initView and never cleared anywhere on this page.
     */
    public static TMActivityManagerActivity activity;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK, which completes share flows started through
        // TMShareExpand from this page.
        UMShareAPI.get(TMActivityManagerActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_activity_activity_manager");
        // Hides the soft keyboard 300 ms after each resume, so it runs after the page has come
        // back to the foreground.
        new Handler().postDelayed(() -> {hideSoftKeyBoard();},300L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Umeng page session begun in onResume; both calls must use the same page name
        // for the visit to be paired.
        TMUmengHelper.onlyActivityPause(this,"page_activity_activity_manager");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_manager_activity;
    }

    @Override
    public String getPageLabel() {
        // Same name that activityManagerClick passes with every statistics event.
        return "page_activity_manager";
    }

    @Override
    public boolean reservedMethod() {
        // Answers false to the base class's reservedMethod hook.
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new TMRequestConnectorUtil on every call rather than a cached one.
        return new TMRequestConnectorUtil();
    }
}
