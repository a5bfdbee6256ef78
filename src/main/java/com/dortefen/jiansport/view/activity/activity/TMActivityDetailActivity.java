/*
 * Renders the detail page of one activity in one of two modes, chosen by the page type. In preview
 * mode ("0"), the data comes from the first locally stored publishing draft. In live mode ("1"),
 * it is fetched from the server. initView reads the activity id and page type from either a
 * deep-link URI or intent extras, routes every clickable row to the single dispatcher
 * setViewClickListener, and either builds a preview vo immediately or sets up the title menu
 * group, comments and banner. In live mode, onResume re-requests the detail, the signup list and
 * the comments on each visit. Both modes render through initActivityDetail. Click handlers and the
 * title-bar menu act on the fetched tmActivityVo, and most of them check type against "0" to stay
 * inert in preview.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.other.TMCon;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.pinglun.TMPingLunView;
import com.dortefen.jiansport.expand.richeditor.RichEditor;
import com.dortefen.jiansport.expand.sql.DBContantDic;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.expand.view.activity.TMActivityDetailFeeRecycler;
import com.dortefen.jiansport.expand.view.activity.TMActivitySignupPeopleView;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.view.other.TMBlackReminderPop;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.activity.page.TMActivitySignupListActivity;
import com.dortefen.jiansport.moudle.activity.page.fragment.TMActivityClockInPicFragment;
import com.dortefen.jiansport.moudle.activity.view.TMActivityDetailCustomFeeRecycler;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudleControl.TMToIMMoudleControl;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMActivitySuccessActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TMActivityDetailActivity extends TMBaseFragmentActivity {

    /**
     * Static handle to the instance, assigned in initView so other screens can reach this page;
     * this class does not clear it in onDestroy.
     */
    public static TMActivityDetailActivity activity;

    WYTitleView titleView;
    TextView signinText;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_activity_detail_activtiy;
    }

    @Override
    public String getPageLabel() {
        return "page_activity_detail";
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Request helper used for the detail, signup-list, follow, like, sign-in, report and delete
     * calls made from this page.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * 是否被关注
     */
    private boolean isAttention = false;

    /**
     * 是否能报名
     */
    private boolean isCanBaoMing = false;

    /**
     * Page mode read in initView: "0" renders a draft preview, "1" renders a server activity; any
     * other value gets no mode-specific setup in the switch.
     */
    private String type = "";
    /**
     * Stays null until requestActivityDetail receives a response; the preview branch builds its
     * own local vo and leaves this field null, so handlers that null-check it do nothing in
     * preview.
     */
    private TMActivityVo tmActivityVo = null;


    TMActivityDetailFeeRecycler feeRecycler;
    RelativeLayout picRl;
    TMActivityClockInPicFragment pictureFragment;
    LinearLayout pingLunLl;
    RelativeLayout toUserDetailRl;

    TextView priseText;
    TextView pinglunText;

    RichEditor activityDesHtml;
    TextView activityDesText;

    TextView zhubanDesText;
    LinearLayout zhuBanDesLl;

    TMActivitySignupPeopleView signupHeadListView;

    RelativeLayout locateRl;

    TextView locateText;
    RelativeLayout toActivityMapTl;

    ImageView zhuBanImg;

    TextView zhuBanTitleText;
    /**
     * 关注图标
     */
    TextView attentionText;
    ImageView img;

    RelativeLayout attentionLl;
    RelativeLayout attentionPriseLl;
    TextView activityTitleText;
    TextView startTimeText;
    TextView endTimeText;
    TextView numText;
    /**
     * 是否点赞
     */
    boolean isPrise = false;
    TextView baomingText;
    TextView baoMingTypeText;
    /**
     * 点赞数
     */
    int priseNum = 0;
    private String TAG = "(活动详情页)-";
    TMPingLunView pingLunView;
    RelativeLayout moreBaoMingRl;

    /**
     * True between onResume and onPause; requestActivityDetail only renders when it is true, so a
     * response that arrives while paused is dropped and the next onResume requests again.
     */
    boolean currentActivityIsDo = true;
    /**
     * Set when the page was opened from a URI; the back button and title back then go to the home
     * screen instead of just closing this page.
     */
    boolean isSkipFromExternal = false;

    /**
     * Shown instead of numText when the first fee of the first signup option has fee type "2", for
     * single or team signups.
     */
    TMActivityDetailCustomFeeRecycler customFeeRecycler;

    @Override
    public void initView() {
        activity=this;
        // Closes the success screen opened after publishing, if it is still alive, so it does not
        // sit beneath this page.
        if (TMActivitySuccessActivity.activity != null) {
            TMActivitySuccessActivity.activity.finish();
        }
        attentionText = bind(R.id.activity_detail_attention_text);
        priseText = bind(R.id.activity_detail_prise_text);
        img = bind(R.id.activity_detail_img);
        activityTitleText = bind(R.id.activity_detial_title_text);
        startTimeText = bind(R.id.activity_detail_start_time_text);
        endTimeText = bind(R.id.activity_detail_end_time_text);
        numText = bind(R.id.activity_detail_personal_num_text);
        locateText = bind(R.id.activity_detail_locate_text);
        toActivityMapTl = bind(R.id.activtiy_detail_map_rl);
        zhuBanImg = bind(R.id.activity_detail_zhuban_img);
        zhuBanTitleText = bind(R.id.activity_detail_zhuban_title_text);
        attentionLl = bind(R.id.activity_detail_attention_rl);
        attentionPriseLl = bind(R.id.activity_detail_prise_rl);
        baomingText = bind(R.id.activity_detail_baoming_text);
        baoMingTypeText = bind(R.id.activity_detail_baoming_type_title_text);
        pingLunView = bind(R.id.acivity_detail_f_pinglun_view);
        moreBaoMingRl = bind(R.id.activity_detail_fragment_more_baoming_rl);
        feeRecycler = bind(R.id.activity_detail_fee_recycler);
        picRl = bind(R.id.activity_detail_pic_rl);
        pingLunLl = bind(R.id.activity_detail_pinglun_ll);
        toUserDetailRl = bind(R.id.activity_detail_to_user_detail_rl);
        pinglunText = bind(R.id.activity_detail_pinglun_text);
        locateRl = bind(R.id.activity_detail_locate_rl);
        signupHeadListView = bind(R.id.activity_detail_baoming_view);
        activityDesHtml = bind(R.id.activity_detail_activity_des_html);
        activityDesText = bind(R.id.activity_detail_activity_des_text);
        zhubanDesText = bind(R.id.activity_detail_zhuban_des_text);
        zhuBanDesLl = bind(R.id.activity_detail_zhuban_des_ll);
        titleView = bind(R.id.tm_activity_detail_title_view);
        signinText = (TextView) bind(R.id.activity_detail_signin_text);
        bannerView = (TMLunBoBannerItemView) bind(R.id.activity_detail_recommend_lunbo_view);
        customFeeRecycler = (TMActivityDetailCustomFeeRecycler) bind(R.id.activity_detail_personal_num_recycler);

        // Every row's listener forwards its own view to setViewClickListener, which picks the
        // action by view id, so adding a clickable row means adding a case there too.
        locateRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(locateRl);
            }
        });
        attentionLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(attentionLl);
            }
        });
        attentionPriseLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(attentionPriseLl);
            }
        });
        baomingText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(baomingText);
            }
        });

        signinText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(signinText);
            }
        });

        moreBaoMingRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(moreBaoMingRl);
            }
        });
        pingLunLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(pingLunLl);
            }
        });
        toUserDetailRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(toUserDetailRl);
            }
        });

        // A deep link carries the id and mode as the query parameters Para_ActivityId and
        // Para_Page_Type; a normal launch passes the same keys as string extras.
        if (null != getIntent().getData()) {
            Uri uri = getIntent().getData();
            String data = uri.toString();
            TMLogUtils.d(TAG, "url:" + uri);
            activityId = uri.getQueryParameter("Para_ActivityId");
            type = uri.getQueryParameter("Para_Page_Type");

            isSkipFromExternal = true;
        } else {
            activityId = getIntent().getStringExtra("Para_ActivityId");
            type = getIntent().getStringExtra("Para_Page_Type");
        }

        // "1" is the same content-type code this page passes for activities in its follow, like,
        // comment and share calls.
        setFromTo("1");
        setFromId(activityId);


        // The rich editor is used only as a read-only HTML viewer for descriptions, so input is
        // disabled and its padding removed.
        activityDesHtml.setEditorFontSize(30);
        activityDesHtml.setEditorFontColor(getResources().getColor(R.color.c39414d));
        activityDesHtml.setPadding(0, 0, 0, 0);
        activityDesHtml.setInputEnabled(false);


        // Must run after activityId and type are read, because the picture fragment is created
        // with both values.
        initPicFragment();

        titleView.setTheme(WYTitleView.THEME_WHITE);
        this.setTitleTopViewTheme(WYTitleView.THEME_WHITE);

        // Same back behaviour as onKeyDown: a normal close with animation, or a jump to home when
        // opened from a link.
        titleView.setBackListener(() -> {
            if (!isSkipFromExternal) {
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
            } else {
                Utils.skipHome(this);
            }
        });

        switch (type) {
            case "0"://预览
                titleView.setRightTextGroup(new TMTitleRightTextGroup(this));
                // Preview-only "publish" button. After confirmation, this page only sends the
                // broadcast action and finishes; it makes no publish request itself.
                titleView.getRightTextGroup().addItem_TextView("发布", v -> {

                    new TMSystemDialog(this, "温馨提示", "您确认发布吗？", "确认")
                            .setAffirmClickListener(() -> {
                                Intent intent = new Intent();
                                intent.setAction("Action_Activity_Detail_YuLan_Release");
                                sendBroadcast(intent);

                                finish();
                            }).show();

                }, new TMTitleRightTextGroupItemTextViewParams(this).setColor("#ff8f0a").setSize((int) getResources().getDimension(R.dimen.dimen_32_dip)));

                // A local vo that shadows the field, filled from the first draft row; get(0) needs
                // at least one stored draft row.
                TMActivityVo tmActivityVo = new TMActivityVo();
                Map<String, String> draftMap = DBUtil.getTM_ActivityTableFaBuDraft().get(0);
                tmActivityVo.setAddress(getYuLanText(draftMap, DBContantDic.TM_Activity.Address));
                tmActivityVo.setTitle(getYuLanText(draftMap, DBContantDic.TM_Activity.Title));
                String beginTime = getYuLanText(draftMap, DBContantDic.TM_Activity.BeginTime);
                // Draft times are stored without seconds, so ":00" is appended before converting
                // to seconds. A result of -1 signals a failed parse, and the vo's begin time is
                // then left at its default.
                if (!"".equals(beginTime)) {
                    Long time = Utils.timeStrToSecond(beginTime + ":00");
                    if (time != -1) {
                        tmActivityVo.setBeginTime(Long.toString(time));
                    }
                }

                String endTime = getYuLanText(draftMap, DBContantDic.TM_Activity.EndTime);
                if (!"".equals(endTime)) {
                    Long time = Utils.timeStrToSecond(endTime + ":00");
                    if (time != -1) {
                        tmActivityVo.setEndTime(Long.toString(time));
                    }
                }

                // A preview has no server data, so the publisher avatar, nickname and description
                // come from the current user.
                tmActivityVo.setReleaseLogo(getPortrait());
                tmActivityVo.setCoverImg(getYuLanText(draftMap, DBContantDic.TM_Activity.ImageUrl));
                tmActivityVo.setReleaseName(getNickName());
                tmActivityVo.setSignupWays(getYuLanText(draftMap, DBContantDic.TM_Activity.SignupWays));
                tmActivityVo.setSignupTotalNum(getYuLanText(draftMap, DBContantDic.TM_Activity.SignupTotalNum));
                tmActivityVo.setDescription(getYuLanText(draftMap, DBContantDic.TM_Activity.Description));
                tmActivityVo.setReleaseDescribe(TMUserInfor.getInstance().getReleaseDes());
                // Preview shows zero signups, and description type "2" makes initActivityDetail
                // render the description as HTML.
                tmActivityVo.setCurrentSignupNum("0");
                tmActivityVo.setSignupOptions(getYuLanText(draftMap, DBContantDic.TM_Activity.SignupOptions));
                tmActivityVo.setTeamMemberNum(getYuLanText(draftMap, DBContantDic.TM_Activity.TeamMemberNum));
                tmActivityVo.setDescriptionType("2");

                // Passes the draft's local image path, so the cover is loaded from the file rather
                // than by URL.
                initActivityDetail(tmActivityVo, "0", getYuLanText(draftMap, DBContantDic.TM_Activity.ImagePath));
                break;
            case "1":


                // Live mode only prepares the title menu group, the comment view and the banner
                // here; the detail, signup list and comments are requested in onResume.
                titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this));
                pingLunView.setFromTo("1").setFromId(activityId).setConfigVo(Utils.getPinglunConfigVo("1"));
                requestLunboList();

                break;

        }
    }

    /**
     * Fetches the banners for this activity. Each item is tagged with canvas type "fromNormal" and
     * module type "6" before scrolling starts, and a null or empty list hides the banner.
     */
    private void requestLunboList() {
        requestLunboVo(activityId, tmLunBoVos -> {
            if (tmLunBoVos != null && tmLunBoVos.size() > 0) {
                bannerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < tmLunBoVos.size(); i++) {
                    tmLunBoVos.get(i).setCanvesType("fromNormal");
                    tmLunBoVos.get(i).setMoudleType("6");
                }
                bannerView.setSource(tmLunBoVos).startScroll();
            } else {
                bannerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns "" for a missing key or a null value, so draft fields can be compared with ""
     * directly; for example, a map holding Title=null yields "".
     */
    private String getYuLanText(Map<String, String> map, String key) {
        return map.containsKey(key) ? ((null == map.get(key)) ? "" : map.get(key)) : "";
    }


    @Override
    protected void onResume() {
        super.onResume();

        TMLogUtils.d("时间统计", "tab 活动详情 onResume()：" + System.currentTimeMillis());
        TMUmengHelper.onlyActivityResume(this, "page_activity_detail");
        currentActivityIsDo = true;
        // Skipped on the first entry because the fragment was just added; on later returns the
        // picture fragment refreshes its own state.
        if (!isFirstIntoPage) {
            if (null != pictureFragment) {
                pictureFragment.refreshState();
            }
        }

        // Live pages reload detail, signup heads and comments on every resume, so data changed on
        // other screens shows up when the user comes back.
        if (type.equals("1")) {
            requestActivityDetail();
            initBaoMingList();
            initPingLunList();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_activity_detail");
        // Cleared so a detail response arriving while the page is paused is not rendered.
        currentActivityIsDo = false;
    }

    /**
     * Adds a new picture fragment into the picture container with the current activity id and
     * mode; it uses add, not replace.
     */
    public void initPicFragment() {
        pictureFragment = TMActivityClockInPicFragment.getInstance(activityId, type);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.activity_detail_pic_rl, pictureFragment);
        transaction.commit();
    }

    /**
     * Created with the activity, so posted runnables run on the UI thread; used for the 150 ms
     * delays that let a fade-out finish before an icon is swapped.
     */
    Handler handler = new Handler();
    TMLunBoBannerItemView bannerView;

    /**
     * 活动Id*
     */
    String activityId = "";


    /**
     * Stores the server vo and builds the title "more" menu, but only for logged-in users.
     * Non-owners get share and report, plus group chat when they have signed up and a group id
     * exists. Owners of an approved activity (audit "3") get share and modify, plus group chat
     * when a group id exists. Owners of any other audit state get only modify. The item strings
     * must match the cases in moreClick.
     */
    public void requestActivityDetail() {
        presenter.getActivityDetal(activityId, getUserId_2(), tmActivityVo -> {

            this.tmActivityVo = tmActivityVo;

            if (!"0".equals(type)) {
                if (userIsLogin_WithoutLogin(this)) {
                    if (!this.tmActivityVo.getUserId().equals(getUserId_2())) {
                        String[] items = new String[]{"分享", "举报"};
                        if ("1".equals(tmActivityVo.getIsSignup()) && !"".equals(this.tmActivityVo.getImGroupId())) {
                            items = new String[]{"分享", "举报", "进入群聊"};
                        }
                        String[] finalItems = items;
                        titleView.getRightJiaoHuGroup().addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More, v -> {
                            new TMBlackReminderPop(this)
                                    .initView(s -> {
                                        moreClick(s);
                                    }, finalItems).showPop(getBigView());
                        });
                    } else {
                        if ("3".equals(this.tmActivityVo.getAuditType())) {
                            String[] items = new String[]{"分享", "修改"};
                            if (!"".equals(this.tmActivityVo.getImGroupId())) {
                                items = new String[]{"分享", "修改", "进入群聊"};
                            }
                            String[] finalItems = items;
                            titleView.getRightJiaoHuGroup().addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More, v -> {
                                new TMBlackReminderPop(this)
                                        .initView(s -> {
                                            moreClick(s);
                                        }, finalItems).showPop(getBigView());
                            });
                        } else {
                            titleView.getRightJiaoHuGroup().addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More, v -> {
                                new TMBlackReminderPop(this)
                                        .initView(s -> {
                                            moreClick(s);
                                        }, "修改").showPop(getBigView());
                            });
                        }
                    }
                }
            }

            // Renders only while the page is in the foreground; otherwise onResume will request
            // and render again.
            if (currentActivityIsDo) {
                initActivityDetail(tmActivityVo, "1", "");
            }
        });
    }

    /**
     * pageType "0" is preview and "1" is live. A non-empty activityImgFile is a local cover path,
     * and an empty one means the cover is a server image key.
     */
    private void initActivityDetail(TMActivityVo tmActivityVo, String pageType, String activityImgFile) {
        if (!"".equals(activityImgFile)) {
            // "nat" and "net" select the loading mode in ImgUtils; the network URL is sized to
            // screen width by 317 dip.
            ImgUtils.imgLoadPic(this, activityImgFile, img, "nat");
        } else {
            ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(tmActivityVo.getCoverImg(), Utils.screenWidth(this), (int) getResources().getDimension(R.dimen.dimen_317_dip)), img, "net");
        }

        // Opens the photo browser in the same mode the cover was loaded with; for network images
        // it passes the same sized URL that was displayed.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TMPhotoVo tmPhotoVo = new TMPhotoVo();
                if (!"".equals(activityImgFile)) {
                    tmPhotoVo.setType("nat");
                } else {
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(tmActivityVo.getCoverImg(), Utils.screenWidth(TMActivityDetailActivity.this), (int) getResources().getDimension(R.dimen.dimen_317_dip)));
                }
                tmPhotoVo.setPicNativePath(activityImgFile);
                tmPhotoVo.setPicQiNiuKey(tmActivityVo.getCoverImg());
                TMPhotoBrowserHelper.openPhoneBrowser(TMActivityDetailActivity.this, tmPhotoVo, img);
            }
        });

        Utils.textOverStriking(activityTitleText);
        activityTitleText.setText(tmActivityVo.getTitle());
        // Empty times are skipped; non-empty ones are second values in string form, parsed to long
        // before formatting.
        if (!"".equals(tmActivityVo.getBeginTime())) {
            startTimeText.setText(Utils.getActivityTimeFormate(Long.parseLong(tmActivityVo.getBeginTime())));
        }
        if (!"".equals(tmActivityVo.getEndTime())) {
            endTimeText.setText(Utils.getActivityTimeFormate(Long.parseLong(tmActivityVo.getEndTime())));
        }

        // "99999" means no limit and shows "不限". Otherwise signup way "1" counts people ("人") and
        // other ways count groups ("个"); for example, total "30" with way "2" gives "30个".
        String maxCount = tmActivityVo.getSignupTotalNum();//定额
        String maxCountInf = "";
        if (maxCount.equals("99999")) {
            maxCountInf = "不限";
        } else {
            if ("1".equals(tmActivityVo.getSignupWays())) {
                maxCountInf = maxCount + "人";
            } else {
                maxCountInf = maxCount + "个";
            }
        }

        String currentCont = tmActivityVo.getCurrentSignupNum();//现在报名人数
        String signType = "";//报名方式

        // Builds the count line from the current count, the limit and a mode suffix. For example,
        // current "5", total "30", way "2" and team size "4" produce "5个/30个(4 人团队)". A way other
        // than 1, 2 or 3 leaves the label and suffix unchanged.
        if ("1".equals(tmActivityVo.getSignupWays())) {
            signType = " (单人活动)";
            baoMingTypeText.setText("报名人数：");
            currentCont += "人";
        } else if ("2".equals(tmActivityVo.getSignupWays())) {
            signType = "(" + tmActivityVo.getTeamMemberNum() + " 人团队)";
            baoMingTypeText.setText("团队报名数：");
            currentCont += "个";
        } else if ("3".equals(tmActivityVo.getSignupWays())) {
            signType = "(亲子活动)";
            baoMingTypeText.setText("亲子报名数：");
            currentCont += "个";
        }

        if (!"".equals(maxCountInf)) {
            numText.setText(currentCont + "/" + maxCountInf + signType);
        } else {
            numText.setText(currentCont + signType);
        }

        locateText.setText(tmActivityVo.getAddress());

        // The address value "线上" marks an online activity, so the map shortcut is hidden.
        if (tmActivityVo.getAddress().equals("线上")) {
            toActivityMapTl.setVisibility(View.GONE);
        } else {
            toActivityMapTl.setVisibility(View.VISIBLE);
        }

        // Only the liked state changes the background here; the unliked icon is left as it is, and
        // the click handler swaps it later.
        if (tmActivityVo.getIsLike().equals("1")) {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_select_icon);
            isPrise = true;
        } else {
            isPrise = false;
        }


        if (tmActivityVo.getIsFollow().equals("1")) {
            attentionText.setBackgroundResource(R.mipmap.tm_attention_select_icon);
            isAttention = true;
        } else {
            isAttention = false;
        }


        // Parses the signup options JSON with Gson. Any failure, such as bad JSON, a null list or
        // an empty list at get(0), is caught and printed, leaving the fee views as far as they
        // were set.
        try {
            String json = tmActivityVo.getSignupOptions();
            Gson gson = new Gson();
            signupOptionsVos = gson.fromJson(json,
                    new TypeToken<List<TMSignupOptionsVo>>() {
                    }.getType());

            feeRecycler.init(signupOptionsVos, tmActivityVo.getSignupWays());
            // Resets to numText visible on each render before the fee type is checked, so a later
            // render without custom fees restores the plain count.
            customFeeRecycler.setVisibility(View.GONE);
            numText.setVisibility(View.VISIBLE);

            // Only single and team signups inspect the first option's fee list; fee type "2" on
            // its first fee swaps numText for the custom fee list.
            if ("1".equals(tmActivityVo.getSignupWays()) || "2".equals(tmActivityVo.getSignupWays())) {

                List<TMSignupOptionsFeeVo> tmSignupOptionsFeeVoList = signupOptionsVos.get(0).getSignupFeeList();

                if (tmSignupOptionsFeeVoList != null && tmSignupOptionsFeeVoList.size() > 0) {
                    if ("2".equals(tmSignupOptionsFeeVoList.get(0).getFeeType())) {
                        customFeeRecycler.setVisibility(View.VISIBLE);
                        numText.setVisibility(View.GONE);
                        customFeeRecycler.setDataRetart(tmSignupOptionsFeeVoList);
                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Audit "3" is an approved activity; only then does the live page show sign-in status and
        // enable signing up.
        if ("3".equals(tmActivityVo.getAuditType())) {

            String currentSignupStatus = tmActivityVo.getStatus();
            if ("1".equals(pageType)) {

                // Statuses 32, 33 and 34 show the status text from getStatusStr; 32 gets its own
                // background and is the only status on which the sign-in click acts.
                if ("32".equals(currentSignupStatus) || "33".equals(currentSignupStatus) || "34".equals(currentSignupStatus)) {
                    signinText.setText(tmActivityVo.getStatusStr(currentSignupStatus));
                    signinText.setVisibility(View.VISIBLE);
                    if ("32".equals(currentSignupStatus)) {
                        signinText.setBackgroundResource(R.drawable.tm_5ed125_sold_yuan_bk);
                    } else {
                        signinText.setBackgroundResource(R.drawable.tm_a2a2a2_sold_yuan_bk);
                    }
                } else {
                    signinText.setVisibility(View.GONE);
                }


                // Signup status "1" opens signing up. "2" labels the button as full and "3" as
                // ended; any other value keeps the previous text but still disables the button.
                if ("1".equals(tmActivityVo.getSignupStatus())) {
                    //可以报名
                    isCanBaoMing = true;
                    baomingText.setBackgroundResource(R.drawable.tm_00ccff_sold_yuan_bk);
                    baomingText.setText("报名中");
                } else {
                    isCanBaoMing = false;
                    baomingText.setBackgroundResource(R.drawable.tm_a2a2a2_sold_yuan_bk);
                    if ("2".equals(tmActivityVo.getSignupStatus())) {
                        baomingText.setText("人数已满");
                    } else if ("3".equals(tmActivityVo.getSignupStatus())) {
                        baomingText.setText("报名结束");
                    }
                }


            } else {
                // Approved activity shown in preview: a fixed, greyed signup label.
                baomingText.setText("立即报名");
                baomingText.setBackgroundResource(R.drawable.tm_a2a2a2_sold_yuan_bk);
            }

        } else if ("1".equals(tmActivityVo.getAuditType())) {

            // Under review (audit "1") or rejected (audit "2"): the label states this and
            // isCanBaoMing is untouched, but the signup click also requires audit "3".
            baomingText.setText("审核中");
            baomingText.setBackgroundResource(R.drawable.tm_a2a2a2_sold_yuan_bk);

        } else if ("2".equals(tmActivityVo.getAuditType())) {

            baomingText.setText("审核驳回");
            baomingText.setBackgroundResource(R.drawable.tm_a2a2a2_sold_yuan_bk);

        }


        // Applied last, so in preview the greyed "立即报名" label wins over every audit branch above.
        if ("0".equals(pageType)) {
            //预览
            baomingText.setText("立即报名");
            baomingText.setBackgroundResource(R.drawable.tm_a2a2a2_sold_yuan_bk);
        }

        locateText.setText(tmActivityVo.getAddress());

        // Publisher avatar requested as a 90 dip square image in "net-p" mode.
        ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(tmActivityVo.getReleaseLogo(), (int) getResources().getDimension(R.dimen.dimen_90_dip), (int) getResources().getDimension(R.dimen.dimen_90_dip))
                , zhuBanImg, "net-p");

        zhuBanTitleText.setText(tmActivityVo.getReleaseName());
        // Description type "1" is plain text; any other value is treated as HTML and shown in the
        // read-only rich editor.
        if ("1".equals(tmActivityVo.getDescriptionType())) {
            activityDesText.setVisibility(View.VISIBLE);
            activityDesHtml.setVisibility(View.GONE);
            activityDesText.setText(tmActivityVo.getDescription());
        } else {
            activityDesText.setVisibility(View.GONE);
            activityDesHtml.setVisibility(View.VISIBLE);
            activityDesHtml.setHtml(tmActivityVo.getDescription());
        }

        if (!"".equals(tmActivityVo.getReleaseDescribe()) && tmActivityVo.getReleaseDescribe() != null) {
            zhuBanDesLl.setVisibility(View.VISIBLE);
            zhubanDesText.setText(tmActivityVo.getReleaseDescribe());
        } else {
            zhuBanDesLl.setVisibility(View.GONE);
        }

    }

    /**
     * Separate throttle timestamps: beforeClickTime1 for follow and beforeClickTime for like. A
     * rejected tap also updates the stamp, so steady tapping stays rejected until a full interval
     * passes between taps.
     */
    private long beforeClickTime1 = 0;
    private long beforeClickTime = 0;

    /**
     * Parsed signup options from the last render, replaced on each initActivityDetail call.
     */
    List<TMSignupOptionsVo> signupOptionsVos;

    /**
     * Loads the first page of 20 comments for content type "1"; the result is ignored once the
     * page is being left.
     */
    private void initPingLunList() {
        connectorUtil.getContentCommentMapList("1", activityId, TMUserInfor.getInstance().getUserId(),
                "1", "20", vo -> {
                    if (!isLeavePage) {
                        pingLunView.setData(vo);
                    }
                });
    }

    /**
     * Requests the first 20 signups and shows at most 8 heads, taking the first num entries in
     * reverse order. With 12 users, num is 8 and indices 7 down to 0 are added; with 3 users,
     * indices 2, 1, 0 are added. An empty or null result hides both the head row and the "more"
     * row.
     */
    private void initBaoMingList() {
        presenter.getActivitySignupUserList(getUserId_2(), activityId, "1", "20", vo -> {
            if (vo == null || vo.getAcitvitySignupUserVOList() == null || vo.getAcitvitySignupUserVOList().size() == 0) {
                moreBaoMingRl.setVisibility(View.GONE);
                signupHeadListView.setVisibility(View.GONE);
            } else {
                moreBaoMingRl.setVisibility(View.VISIBLE);
                signupHeadListView.setVisibility(View.VISIBLE);
                signupHeadListView.removeAllViews();
                int num = 8;
                if (vo.getAcitvitySignupUserVOList().size() < 8) {
                    num = vo.getAcitvitySignupUserVOList().size();
                }
                List tmUserVoList = new ArrayList<>();
                for (int i = num - 1; i >= 0; i--) {
                    tmUserVoList.add(vo.getAcitvitySignupUserVOList().get(i));
                }
                signupHeadListView.setData(tmUserVoList);
            }
        });
    }

    /**
     * Single click dispatcher keyed on view id. Most branches do nothing in preview (type "0") and
     * need a logged-in user via userIsLogin.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setViewClickListener(View v) {
        switch (v.getId()) {
            case R.id.activity_detail_attention_rl:
                //点击关注按钮

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_collection_click"), "page_activity_detail");

                if (!"0".equals(type)) {
                    if (this.userIsLogin(this)) {
                        TMUmengHelper.countIncident(this, "activity_detail_attention");
                        Utils.viewClickBigAnim(this, attentionText);
                        if ((System.currentTimeMillis() - beforeClickTime1) < TMCon.constant.Click_Time_Interval) {
                            //不允许连点
                            WYToast.showShortToast(this, "您点击的过于频繁");
                            beforeClickTime1 = System.currentTimeMillis();
                            return;
                        }
                        beforeClickTime1 = System.currentTimeMillis();
                        // The loading view is hidden in the response callback, which also runs for
                        // a null vo. The icon fades to 0.3 over 150 ms, then after 150 ms the icon
                        // is swapped according to the pre-flip isAttention, faded back, and the
                        // flag is flipped. For example, isAttention false selects the followed
                        // icon and becomes true.
                        showLoading(getBigView());

                        presenter.postContentFollow(getUserId_2(), "1", activityId, new TMOneStateListener<TMUserContentVo>() {
                            @Override
                            public void result(TMUserContentVo vo) {
                                hideLoad();
                                viewGoneAnim(attentionText);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (vo != null) {
                                            // An award popup appears only when the response
                                            // carries a non-empty earned value.
                                            if (!"".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                                                new TMAwardValPop(TMActivityDetailActivity.this).setData(vo.getTmRespValVO().getVal()).showPop(attentionLl);
                                            }
                                        }

                                        if (isAttention) {
                                            attentionText.setBackgroundResource(R.mipmap.tm_attention_hui_icon);
                                        } else {
                                            attentionText.setBackgroundResource(R.mipmap.tm_attention_select_icon);
                                        }
                                        viewShowAnim(attentionText);
                                        isAttention = !isAttention;
                                    }
                                }, 150);
                            }
                        });
                    }
                }
                break;
            case R.id.activity_detail_baoming_text:

                Utils.viewClickBigAnim(this, baomingText);

                if (!"0".equals(type)) {
                    if (this.userIsLogin(this)) {
                        // Signing up needs a loaded vo with audit "3", signup status "1" and
                        // isCanBaoMing. Way "3" (family) goes to the fee calculation page, and
                        // other ways go to the signup page with page type "1". Both pages receive
                        // the vo as an intent extra.
                        if (tmActivityVo != null && "3".equals(tmActivityVo.getAuditType())) {
                            if ("1".equals(tmActivityVo.getSignupStatus())) {
                                //可以报名
                                if (isCanBaoMing) {


                                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_signup_click"), "page_activity_detail");


                                    if ("3".equals(tmActivityVo.getSignupWays())) {
                                        Intent intent = new Intent(this, TMCalculateFeeActivity.class);
                                        intent.putExtra("Para_TMActivityVo", tmActivityVo);
                                        startActivity(intent);
                                        WYPageAnimUtils.skipDefailAnim(this);
                                    } else {
                                        Intent intent = new Intent(this, TMBaoMingActivity.class);
                                        intent.putExtra("Para_TMActivityVo", tmActivityVo);
                                        intent.putExtra("Para_Page_Type", "1");
                                        startActivity(intent);
                                        WYPageAnimUtils.skipFromBottom(this);
                                    }

                                }
                            }
                        }

                    }
                }
                break;
            case R.id.activity_detail_fragment_more_baoming_rl:
                //进入报名列表
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_all_signUp_click"), "page_activity_detail");
                Utils.viewClickBigAnim(this, moreBaoMingRl);
                if (!"0".equals(type)) {
                    if (this.userIsLogin(this)) {
                        TMUmengHelper.countIncident(this, "activity_detail_goto_singup_list");
                        // Opens the full signup list with the activity id and the signup way of
                        // the loaded vo.
                        Intent intent = new Intent(this, TMActivitySignupListActivity.class);
                        intent.putExtra("Para_ActivityId", activityId);
                        intent.putExtra("Para_SignupWay", tmActivityVo.getSignupWays());
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(this);
                    }

                }
                break;
            case R.id.activity_detail_locate_rl:
                if (!"0".equals(type)) {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_map_click"), "page_activity_detail");
                    // Navigation starts only when the loaded vo has both a longitude and a
                    // latitude.
                    if (tmActivityVo != null && !"".equals(tmActivityVo.getLongitude()) && !"".equals(tmActivityVo.getLatitude())) {
                        Utils.viewClickBigAnim(this, toActivityMapTl);
                        Utils.skipMapDaoHang(this, getBigView(), tmActivityVo.getLongitude(), tmActivityVo.getLatitude(), tmActivityVo.getAddress());
                        TMLogUtils.d(TAG, "地址：" + tmActivityVo.getAddress());
                    }
                }
                break;
            case R.id.activity_detail_pinglun_ll:
                //评论

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_comment_click"), "page_activity_detail");

                if (!"0".equals(type)) {
                    if (this.userIsLogin(this)) {
                        TMUmengHelper.countIncident(this, "activity_detail_comment");

                        // After the comment view finishes posting, the comment list is reloaded.
                        pingLunView.userPingLun(() -> {
                            initPingLunList();
                        });
                    }
                }
                break;
            case R.id.activity_detail_prise_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_activity_isLike_click"), "page_activity_detail");
                if (!"0".equals(type)) {
                    if (this.userIsLogin(this)) {
                        TMUmengHelper.countIncident(this, "activity_detail_prise");
                        Utils.viewClickBigAnim(this, priseText);
                        if ((System.currentTimeMillis() - beforeClickTime) < TMCon.constant.Click_Time_Interval) {
                            //不允许连点
                            WYToast.showShortToast(this, "您点击的过于频繁");
                            beforeClickTime = System.currentTimeMillis();
                            return;
                        }
                        beforeClickTime = System.currentTimeMillis();
                        showLoading(getBigView());
                        // Liking mirrors the follow flow, but returns early if the page is being
                        // left. The award popup needs a value that is neither "" nor "0", and the
                        // comment list is reloaded after each response.
                        presenter.postContentLike(getUserId_2(), "1", activityId, vo -> {
                            if (isLeavePage) {
                                return;
                            }
                            hideLoad();
                            viewGoneAnim(priseText);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (vo != null && !"".equals(vo.getVal()) && !"0".equals(vo.getVal())) {
                                        new TMAwardValPop(TMActivityDetailActivity.this).setData(vo.getVal()).showPop(attentionPriseLl);
                                    }

                                    if (isPrise) {
                                        priseText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
                                    } else {
                                        priseText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
                                    }
                                    viewShowAnim(priseText);
                                    isPrise = !isPrise;
                                }
                            }, 150);
                            initPingLunList();
                        });

                    }
                }
                break;
            case R.id.activity_detail_signin_text:
                // Sign-in acts only on status "32". On success the label becomes "已签到" and is
                // greyed locally; the next onResume re-renders from the server.
                if ("32".equals(tmActivityVo.getStatus())) {

                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_signin_click"), "page_activity_detail");

                    TMUmengHelper.countIncident(this, "activity_detail_singin");

                    new TMSystemDialog(this, getResources().getString(R.string.system_dialog_title), "是否确认签到", "确认")
                            .setAffirmClickListener(() -> {
                                presenter.postActivitySignin(activityId, getUserId_2(), vo -> {
                                    if (vo != null && !"".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                                        showToast(vo.getTmRespValVO().getTitle());
                                    } else {
                                        showToast("签到成功");
                                    }
                                    signinText.setText("已签到");
                                    signinText.setBackgroundResource(R.drawable.tm_a2a2a2_sold_yuan_bk);
                                });
                            }).show();

                }
                break;
            case R.id.activity_detail_to_user_detail_rl:

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_sponsor_click ="), "page_activity_detail");

                // Opens the publisher's profile, but only after the detail has loaded.
                if (tmActivityVo != null) {
                    Intent intent = new Intent(this, TMUserDetailActivity.class);
                    intent.putExtra("Para_User_Id", tmActivityVo.getUserId());
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(this);
                }
                break;

        }
    }

    /**
     * The argument is the text of the chosen menu item, so the case labels must equal the strings
     * built in requestActivityDetail.
     */
    private void moreClick(String moreClick) {

        switch (moreClick) {
            case "分享":

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_share_click"), "page_activity_detail");

                TMUmengHelper.countIncident(this, "activity_detail_share");

                String activityShareDescription = tmActivityVo.getActivityShareDescription();

                // Falls back to the app-wide share description when the activity has none; the
                // share URL is built from the activity id and the current user id.
                if ("".equals(activityShareDescription)) {
                    activityShareDescription = TMAppConfig.getInstance().getActivityShareDescription();
                }

                new TMShareExpand(this).setShareTitle(tmActivityVo.getTitle()).setShareDes(activityShareDescription).setShareImg(tmActivityVo.getCoverImg()).setShareUrl(TMAppConfig.getInstance().getActivityShareUrl(tmActivityVo.getActivityId(), TMUserInfor.getInstance().getUserId())).setFromTo("1").setFromId(tmActivityVo.getActivityId()).share();
                break;
            case "举报":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_report_click"), "page_activity_detail");
                TMUmengHelper.countIncident(this, "activity_detail_report");
                // Reports the activity with content type "1"; no callback is given, so nothing on
                // this page changes afterwards.
                presenter.postReport(getUserId_2(), "1", tmActivityVo.getActivityId());
                break;
            case "删除":

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_remove_click"), "page_activity_detail");

                TMUmengHelper.countIncident(this, "activity_detail_delete");
                // After the delete response, waits 150 ms, then closes the success screen if it is
                // alive and this page.
                presenter.postDeleteActivity(getUserId_2(), tmActivityVo.getActivityId(), new TMOneStateListener() {
                    @Override
                    public void result(Object vo) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (TMActivitySuccessActivity.activity != null) {
                                    TMActivitySuccessActivity.activity.finish();
                                }
                                finish();
                                WYPageAnimUtils.finishDefailAnim(TMActivityDetailActivity.this);
                            }
                        }, 150);

                    }
                });
                break;


            case "修改":

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_modification_click"), "page_activity_detail");

                TMUmengHelper.countIncident(this, "activity_detail_modification");
                String auditType = tmActivityVo.getAuditType();

                // An approved activity cannot be edited here: an informational dialog with only a
                // confirm button is shown.
                if ("3".equals(tmActivityVo.getAuditType())) {
                    //审核通过
                    new TMSystemDialog(TMActivityDetailActivity.this, null, "您的活动已经成功发布展示,如需更改,请联系客服人员\n电话：" + TMAppConfig.getInstance().getServicePhoneNum() + "\n微信：demo_service\nQQ：100000000", "确认").setCancleBtnInVisible().show();
                } else if ("1".equals(tmActivityVo.getAuditType()) || "2".equals(tmActivityVo.getAuditType())) {
                    //审核中或者驳回
                    String msg = "修改信息后需要重新审核，是否继续？";
                    // A rejected activity with a rejection reason shows that reason instead of the
                    // default re-review prompt.
                    if ("2".equals(auditType)) {
                        if (!"".equals(tmActivityVo.getReject())) {
                            msg = tmActivityVo.getReject();
                        }
                    }
                    // On confirm, the detail is fetched again and stored through
                    // Utils.updateActivity; after 150 ms the publish page opens in edit mode "2"
                    // with the activity id, if TMTimeRestraint allows the click.
                    new TMSystemDialog(TMActivityDetailActivity.this, "温馨提示", msg, "确认").setAffirmClickListener(() -> presenter.getActivityDetal(tmActivityVo.getActivityId(), getUserId_2(), vo -> {
                        Utils.updateActivity(vo);
                        handler.postDelayed(() -> {
                            if (TMTimeRestraint.getInstance().isCanClick()) {
                                Intent intent = new Intent(this, TMFaBuActivityActivity.class);
                                intent.putExtra("Para_Page_Type", "2");
                                intent.putExtra("Para_ActivityId", vo.getActivityId());
                                startActivity(intent);
                                WYPageAnimUtils.skipFromBottom(this);
                            }
                        }, 150);

                    })).show();
                }

                break;

            case "进入群聊":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_groupChat_click"), "page_activity_detail");

                // Group chat opens only when the activity has an IM group id.
                if (!"".equals(tmActivityVo.getImGroupId())) {
                    TMLogUtils.d("检查", "1");
                    TMUmengHelper.countIncident(this, "activity_detail_into_im_group");
                    TMToIMMoudleControl.skipIMGroup(this, tmActivityVo.getTitle(), tmActivityVo.getImGroupId(), "", "");
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the title back button, except that the external-link path also finishes
        // this page after going home; it returns false without calling super.
        switch (keyCode) {
            //返回键
            case KeyEvent.KEYCODE_BACK:
                if (!isSkipFromExternal) {
                    finish();
                    WYPageAnimUtils.finishDefailAnim(TMActivityDetailActivity.this);
                } else {
                    Utils.skipHome(this);
                    finish();
                }
                return false;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void viewGoneAnim(View view) {
        // Fades to 0.3 alpha over 150 ms; paired with viewShowAnim, and the 150 ms handler delays
        // in the click branches wait for this fade before swapping icons.
        ObjectAnimator goneAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.3f);
        goneAnimator.setDuration(150);
        goneAnimator.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void viewShowAnim(View view) {
        // Reverse of viewGoneAnim: 0.3 back to full alpha over 150 ms.
        ObjectAnimator goneAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        goneAnimator.setDuration(150);
        goneAnimator.start();
    }


    @Override
    protected void onDestroy() {
        // Clears the picture cache through the base class and releases the comment view once the
        // page is gone.
        super.onDestroy();
        canclePictureLibraryCache(this);
        pingLunView.onDestory();
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new helper on each call instead of the presenter field.
        return new TMRequestConnectorUtil();
    }


    /**
     * Requests the banner images with showTo "105", this activity's id and the current user id. On
     * success, the listener receives the list, which may be null or empty. On failure nothing is
     * called, so the banner keeps its layout visibility.
     */
    private void requestLunboVo(String activityId, TMOneStateListener<List<TMLunBoVo>> listener) {
        TMRequestUtil requestUtil = new TMRequestUtil();

        requestUtil.getScrollImgByShowTypeList(new WYRequestData().setKV("showTo", "105").setKV("showId", activityId).setKV("userId", TMUserInfor.getInstance().getUserId()), new WYListener<TMLunBoVo>() {
            @Override
            public void success(TMLunBoVo tmBaseRequest) {
                if (listener != null) {
                    listener.result(tmBaseRequest.getTmRespScrollImgVOList());
                }
            }

            @Override
            public void fail(String s, Throwable throwable) {

            }
        });

    }
}
