/*
 * Fills the top half of a work-room detail screen from a TMVenueVo passed in the fragment
 * arguments, plus three lists the presenter fetches for recommend banners, classes and coaches.
 * init reads the arguments, computes image sizes, binds and styles the views, and wires the clicks
 * and the scroll listener. It then calls request, which draws the venue data at once and fills the
 * other sections as each presenter callback arrives. A scroll listener switches the header between
 * a clear and a white style, with isVisibile recording the current one, and keeps two tab bars in
 * step with the scroll position. Tab clicks scroll to the matching section or open the comment
 * list.
 */
package com.dortefen.jiansport.moudle.venue.page.extend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.common.view.TMDetailTabChangeView;
import com.dortefen.jiansport.moudle.common.view.TMSwitchHtmlWebView;
import com.dortefen.jiansport.moudle.venue.callBack.ITMVenueDetailActivityView;
import com.dortefen.jiansport.moudle.venue.page.TMWorkRoomDetailActivity;
import com.dortefen.jiansport.moudle.venue.presenter.TMVenueDetailPresenter;
import com.dortefen.jiansport.moudle.venue.view.TMVenueDetailCouponView;
import com.dortefen.jiansport.moudle.venue.view.TMVenueDetailTopicPeopleView;
import com.dortefen.jiansport.moudle.venue.view.TMWorkRoomCoachView;
import com.dortefen.jiansport.moudle.venue.view.TMWorkRoomSkillView;
import com.dortefen.jiansport.moudle.venue.view.extend.ContinueSlideScrollView;
import com.dortefen.jiansport.moudle.venue.view.pop.TMVenueGetDiscountPop;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.TMTitleTopView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 场馆详情页，包含图片、热度、评价，整个上半部分
 */
public class TMWorkRoomDetailAboveFragment extends WYBaseV4Fragment<TMVenueDetailPresenter> implements ITMVenueDetailActivityView {
    /**
     * Host screen, cast from mContext in init; a host of any other class makes that cast throw
     * ClassCastException.
     */
    TMWorkRoomDetailActivity activity;
    String venueId;
    TMLunBoBannerItemView recommendBannerView;
    ContinueSlideScrollView scrollView;
    RelativeLayout titleGroupRl;
    RelativeLayout topicGroupRl;
    TMTitleTopView topView;
    ImageView topicImg, topBkImg, img;
    TextView titleText, venueTitleText;
    TextView topicText, topicPeopleNumText, numAndTimeText, addressText;
    TextView backText, shareText;
    RelativeLayout backRl, shareRl;
    RelativeLayout phoneGroupRl;
    LinearLayout addressGroupLl;
    TMShadowTextView topicShadowView;
    TMDetailTabChangeView tmDetailTabChangeView, tmDetailTabChangeGoneView;
    LinearLayout tabGoneGroupLl;
    TMShadowTextView shadowTextView;
    LinearLayout topicGroupLl;
    /**
     * Set from the arguments in init and set again by initVenueDetail; the share click reads it
     * and copes with null.
     */
    TMVenueVo venueVo;
    TMWorkRoomCoachView coachView;
    TMWorkRoomSkillView skillView;
    TMVenueDetailTopicPeopleView topicPeopleView;
    TMVenueDetailCouponView couponView;
    /**
     * Pixel sizes set in init before request runs, so the image URLs built in initVenueDetail ask
     * for images at the size they are shown.
     */
    int imgW, imgH, topicImgW, topicImgH, topBkImgW, topBkImgH;
    /**
     * Read only once, at the end of init, so a listener set after init never reaches the scroll
     * view.
     */
    ContinueSlideScrollView.onContinueSlide continueSlideListener;
    TMSwitchHtmlWebView tm_work_room_switch_below_html_fragment_webs;
    TextView detailExplainText;
    View imptyView;

    /**
     * True while the header is in its white, opaque style; lets the scroll listener restyle only
     * when the state changes.
     */
    boolean isVisibile = false;

    /**
     * The keys written here must match those init reads, or init gets a null id and a null venue.
     */
    public static TMWorkRoomDetailAboveFragment getInstance(String venueId, TMVenueVo tmVenueVo) {
        TMWorkRoomDetailAboveFragment tmWorkRoomDetailAboveFragment = new TMWorkRoomDetailAboveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Para_TMVenueVo", tmVenueVo);
        bundle.putString("Para_Venue_Id", venueId);
        tmWorkRoomDetailAboveFragment.setArguments(bundle);
        return tmWorkRoomDetailAboveFragment;
    }

    /**
     * Order matters: sizes and view bindings come first because request, called last, loads images
     * with those sizes into those views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        activity = (TMWorkRoomDetailActivity) mContext;
        venueId = getArguments().getString("Para_Venue_Id");
        venueVo = (TMVenueVo) getArguments().getSerializable("Para_TMVenueVo");
        topBkImgW = screenW;
        topBkImgH = (int) getResources().getDimension(R.dimen.dimen_530_dip);
        // Main image width is the screen width less a side margin; for example, with a 1080 px
        // screen and dimen_40_dip at 60 px, imgW is 1020.
        imgW = screenW - (int) getResources().getDimension(R.dimen.dimen_40_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_340_dip);
        topicImgW = (int) getResources().getDimension(R.dimen.dimen_160_dip);
        topicImgH = topicImgW;
        topBkImg = bind(R.id.venue_detail_top_bk_img);
        img = bind(R.id.venue_detail_img);
        topicImg = bind(R.id.venue_detail_topic_img);
        topicText = bind(R.id.venue_detail_topic_text);
        titleText = bind(R.id.venue_detail_title_text);
        venueTitleText = bind(R.id.venue_detail_venue_title);
        numAndTimeText = bind(R.id.venue_detail_num_and_time_text);
        topicPeopleNumText = bind(R.id.venue_detail_topic_people_num_text);
        addressText = bind(R.id.venue_detail_address_text);
        backText = bind(R.id.venue_detail_back_text);
        shareText = bind(R.id.venue_detail_share_text);
        tm_work_room_switch_below_html_fragment_webs = bind(R.id.tm_work_room_switch_below_html_fragment_webs);

        backRl = bind(R.id.venue_detail_back_group_rl);
        shareRl = bind(R.id.venue_detail_share_group_Rl);
        tmDetailTabChangeView = bind(R.id.venue_detail_tab_chang_view);
        tmDetailTabChangeGoneView = bind(R.id.venue_detail_tab_chang_gone_view);
        tabGoneGroupLl = bind(R.id.venue_detail_tab_chang_gone_grooup_view);
        shadowTextView = bind(R.id.venue_detail_top_shadow_view);
        addressGroupLl = bind(R.id.venue_detail_address_group_ll);
        phoneGroupRl = bind(R.id.venue_detail_phone_group_rl);
        topicGroupRl = bind(R.id.venue_detail_topic_gorup_rl);
        topicShadowView = bind(R.id.venue_detail_topic_shadow_view);
        topicPeopleView = bind(R.id.venue_detail_topic_people_view);
        recommendBannerView = bind(R.id.venue_detail_recommend_bannder_view);
        scrollView = bind(R.id.venue_detail_scroll_view);
        topicGroupLl = bind(R.id.venue_detail_topic_group_ll);
        titleGroupRl = bind(R.id.venue_detail_title_group_rl);
        topView = bind(R.id.venue_detail_top_view);
        coachView = bind(R.id.work_room_coach_view);
        skillView = bind(R.id.work_room_skill_view);
        couponView = bind(R.id.work_room_detail_coupon_view);
        detailExplainText = bind(R.id.work_room_detail_detail_indent_text);
        imptyView = bind(R.id.venue_detail_impty_view);


        // Each section view gets the venue id here, before request gives it any data.
        coachView.setViewType(TMWorkRoomCoachView.TYPE_FROM_WORK_ROOM);
        couponView.setViewType(TMVenueDetailCouponView.TYPE_FROM_WORK_ROOM);
        couponView.setVenueId(venueId);
        skillView.setVenueId(venueId);
        coachView.setVenueId(venueId);
        recommendBannerView.setVenueId(venueId);

        // Only the sticky copy of the tab bar gets explicit colours and a white background, since
        // it floats over the content once the header turns white.
        tmDetailTabChangeGoneView.setSelectColor("#ff8f0a").setUnSelectColor("#999999").setBk("#ffffff");

        // Draws a rounded shadow card behind the main image; the text colour has zero alpha, so
        // the view shows only its shape.
        shadowTextView.setBackGroundColor("#f4f4f4").setTextColor("#00ffffff").setShadowColor("#e1e1e1").setShapeType("1").
                setShadowWidth((int) getResources().getDimension(R.dimen.dimen_11_dip)).
                setRoundRectRoundRadius((int) getResources().getDimension(R.dimen.dimen_10_dip)).setViewTranslationZ(img).ok();

        topicShadowView.setBackGroundColor("#f4f4f4").setTextColor("#00ffffff").setShadowColor("#e1e1e1").setShapeType("1").
                setShadowWidth((int) getResources().getDimension(R.dimen.dimen_11_dip)).
                setRoundRectRoundRadius((int) getResources().getDimension(R.dimen.dimen_10_dip)).setViewTranslationZ(topicGroupLl).ok();


        // These labels must match the case strings in tabChangeState exactly, because the click
        // handler dispatches on the label text.
        tmDetailTabChangeView.setData(new String[]{"首页", "教练", "详情", "评价"});
        tmDetailTabChangeGoneView.setData(new String[]{"首页", "教练", "详情", "评价"});
        tmDetailTabChangeView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);
        tmDetailTabChangeGoneView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);

        // Finishes the host screen, then plays the exit transition for it.
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                activity.finish();
                WYPageAnimUtils.finishDefailAnim((Activity) mContext);
            }
        });

        // Shares the venue as a mini-program card; the default text and logo image stay in place
        // only when venueVo is null.
        shareRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_share_click"), "page_work_room_detail");
                TMUmengHelper.countIncident(mContext, "work_room_detial_share");
                String shareDes = "我发现了一家很好玩的运动馆，快来跟我一起玩耍吧！";
                String shareImg = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
                String shareTitle = "";
                if (venueVo != null) {
                    shareImg = venueVo.getCoverImg();
                    // Keeps the default description when the venue's share text is an empty
                    // string.
                    if (!"".equals(venueVo.getVenueShareDescription())) {
                        shareDes = venueVo.getVenueShareDescription();
                    }
                    shareTitle = venueVo.getTitle();
                }
                new TMShareExpand(mContext).setShareTitle(shareTitle).setShareDes(shareDes).setShareImg(shareImg)
                        .setShareUrl(TMAppConfig.getInstance().getWorkRoomSharePath(venueId, TMUserInfor.getInstance().getUserId()))
                        .setWxMiniAppPath(TMAppConfig.getInstance().getWorkRoomWXMiniShareUrl(venueId, TMUserInfor.getInstance().getUserId()))
                        .setFromTo("2").setFromId(venueId).shareMiniApp();
            }
        });

        // The header turns white once the in-page tab bar would slide under the title bar; for
        // example, a tab bar top of 900 and a title bottom of 150 switch it at scrollY 750.
        scrollView.setTMScrollViewScrollChangeListener((scrollViewParam, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (scrollY < tmDetailTabChangeView.getTop() - titleGroupRl.getBottom()) {
                // The isVisibile check keeps this restyling and the status-bar update from running
                // on every scroll event, so they run only when crossing the threshold.
                if (isVisibile) {
                    titleText.setVisibility(View.GONE);
                    tabGoneGroupLl.setVisibility(View.GONE);
                    backText.setBackgroundResource(R.mipmap.tm_back_write_icon);
                    shareText.setBackgroundResource(R.mipmap.tm_share_write_icon);
                    titleGroupRl.setBackgroundColor(Color.parseColor("#00ffffff"));
                    topView.setBackgroundColor(Color.parseColor("#00ffffff"));
                    ImmersionBar.with(activity).statusBarDarkFont(false).init();
                    isVisibile = false;
                }

            } else {
                if (!isVisibile) {
                    titleText.setVisibility(View.VISIBLE);
                    tabGoneGroupLl.setVisibility(View.VISIBLE);
                    backText.setBackgroundResource(R.mipmap.tm_back_black_icon);
                    shareText.setBackgroundResource(R.mipmap.tm_share_black_icon);
                    titleGroupRl.setBackgroundColor(Color.parseColor("#ffffff"));
                    topView.setBackgroundColor(Color.parseColor("#ffffff"));
                    ImmersionBar.with(activity).statusBarDarkFont(true).init();
                    isVisibile = true;
                }
            }

            // Tests the lowest section first so the largest threshold wins. Each threshold
            // subtracts the sticky bar's bottom so that a section counts as current once its top
            // reaches the bar. Scrolling never selects index 3, the comment tab.
            if (scrollY >= detailExplainText.getTop() - tabGoneGroupLl.getBottom()) {
                tmDetailTabChangeView.refresh(2);
                tmDetailTabChangeGoneView.refresh(2);
            } else if (scrollY >= coachView.getTop() - tabGoneGroupLl.getBottom()) {
                tmDetailTabChangeView.refresh(1);
                tmDetailTabChangeGoneView.refresh(1);
            } else {
                tmDetailTabChangeView.refresh(0);
                tmDetailTabChangeGoneView.refresh(0);
            }
        });

        // Only for a logged-in user, one second after setup: fetch the venue's discounts and show
        // a popup listing them.
        if (userIsLoginState()) {
            postDelayed(1000, () -> {
                presenter.getDiscountList(venueId, list -> {
                    TMVenueGetDiscountPop tmVenueGetDiscountPop = new TMVenueGetDiscountPop(mContext, false);
                    // Confirming the popup claims each listed discount in turn; the toast shows at
                    // once and each post passes a null callback.
                    tmVenueGetDiscountPop.setData(list).setTMBasePopAffrimClickListener((tmBasePopAffrimClickListener, view, flag, content, content1, content2, content3, tmBasePopWindow) -> {
                        showToast("领取成功");
                        for (int i = 0; i < list.size(); i++) {
                            presenter.postDiscount(list.get(i).getDiscountId(), null);
                        }
                    }).showPop(view);
                });
            });
        }

        // Gives the scroll view whatever setContinueSlideScrollView stored before this point,
        // which may be null.
        scrollView.setonContinueSlideListener(continueSlideListener);
        request();
    }

    /**
     * A field initialiser, so it exists before init attaches it to both tab bars.
     */
    TMDetailTabChangeView.TMDetailTabChangeViewClickListener tabChangeViewClickListener = state -> tabChangeState(state);

    /**
     * Scroll targets use the same formula as the scroll listener, so after a jump the listener
     * marks the same tab. The comment tab opens a separate list screen instead of scrolling. Both
     * bars are then refreshed by label, including for a label no case matches.
     */
    public void tabChangeState(String state) {
        switch (state) {
            case "首页":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_tab_home_click"), "page_work_room_detail");
                TMUmengHelper.countIncident(mContext, "work_room_detail_tab_home");
                scrollView.scrollTo(0, 0);
                break;
            case "教练":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_tab_coach_click"), "page_work_room_detail");
                TMUmengHelper.countIncident(mContext, "work_room_detail_tab_coach");
                scrollView.scrollTo(0, coachView.getTop() - tabGoneGroupLl.getBottom());
                break;
            case "详情":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_tab_detail_click"), "page_work_room_detail");
                TMUmengHelper.countIncident(mContext, "work_room_detail_tab_detail");
                scrollView.scrollTo(0, detailExplainText.getTop() - tabGoneGroupLl.getBottom());
                break;
            case "评价":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_tab_comment_click"), "page_work_room_detail");
                TMUmengHelper.countIncident(mContext, "work_room_detail_tab_comment");
                Intent intent = new Intent(mContext, TMPingLunListActivity.class);
                // Opens the comment list for this venue, with replies turned off and the top group
                // hidden.
                intent.putExtra("Para_From_To", "2")
                        .putExtra("Para_From_Id", venueId).putExtra("Para_PingLunListConfig", new TMPingLunConfigVo().setCanHuiFu(false).setShowTopGroup(false));
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                break;

        }
        tmDetailTabChangeView.refresh(state);
        tmDetailTabChangeGoneView.refresh(state);
    }

    /**
     * Needs a non-null venueVo, since its detail HTML and fields are read straight away. The three
     * fetches run on their own, each callback fills one section, and arrival order does not
     * matter.
     */
    private void request() {
        tm_work_room_switch_below_html_fragment_webs.setHtml(venueVo.getDetail());
        initVenueDetail(venueVo);
        presenter.getRecommendLunBoList(venueId, list -> {
            initBanner(list);
        });
        presenter.getClassList(venueId, list -> {
            initSkill(list);
        });
        presenter.getCoachList(venueId, list -> {
            initCoach(list);
        });
    }

    /**
     * 初始化场馆信息
     */
    private void initVenueDetail(TMVenueVo tmVenueVo) {
        // Stores the venue so later clicks such as share use the same object that was drawn.
        venueVo = tmVenueVo;
        // The blurred background and the sharp main image come from the same source image, each
        // built through its own URL helper.
        String blurImage = TMImageUrlUtils.getImgBlurUrl(Utils.getImgUrl(tmVenueVo.getImg()), 8, 8);
        ImgUtils.imgLoadPic(mContext, blurImage, topBkImg, "net-noDefault-noError");
        String venueImg = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(tmVenueVo.getImg()), imgW, imgH);
        ImgUtils.imgLoadPic(mContext, venueImg, img, "net-noDefault-noError");
        titleText.setText(tmVenueVo.getTitle());
        venueTitleText.setText(tmVenueVo.getTitle());
        numAndTimeText.setText("浏览量" + tmVenueVo.getBrowseNumFormat() + " · 营业时间：" + tmVenueVo.getBusinessHours());

        // The coupon section shows only for a non-null, non-empty coupon list and is hidden in
        // every other case.
        if (tmVenueVo.getTmResCouponVOList() != null && tmVenueVo.getTmResCouponVOList().size() > 0) {
            couponView.setVisibility(View.VISIBLE);
            couponView.setData(tmVenueVo.getTmResCouponVOList());
        } else {
            couponView.setVisibility(View.GONE);
        }
        addressText.setText(tmVenueVo.getAddress());
        // These click handlers capture tmVenueVo, so they keep acting on the venue passed to this
        // call.
        addressGroupLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_address_click"), "page_work_room_detail");
                TMUmengHelper.countIncident(mContext, "work_room_detial_navigation");
                Utils.skipMapDaoHang(mContext, view, tmVenueVo.getLongitude(), tmVenueVo.getLatitude(), tmVenueVo.getAddress());
            }
        });
        phoneGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_phone_click"), "page_work_room_detail");
                TMUmengHelper.countIncident(mContext, "work_room_detial_phone");
                String tel = tmVenueVo.getPhoneNum();
                Utils.tellPhone2(mContext, tel, view);
            }
        });
        // Tapping the image opens the photo browser, with the already-sized URL as the image shown
        // before the full one loads.
        img.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMPhotoVo tmPhotoVo = new TMPhotoVo();
                tmPhotoVo.setType("net");
                tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(Utils.getImgUrl(tmVenueVo.getImg()), imgW, imgH));
                tmPhotoVo.setPicQiNiuKey(Utils.getImgUrl(tmVenueVo.getImg()));
                TMPhotoBrowserHelper.openPhoneBrowser(mContext, tmPhotoVo, img);
            }
        });

        String topicImgLoad = TMImageUrlUtils.getImgUrl(tmVenueVo.getTopicImg(), topicImgW, topicImgH);
        ImgUtils.imgLoadPic(mContext, topicImgLoad, topicImg, "net");

        topicText.setText("#" + tmVenueVo.getTopicName() + "#");
        List<String> headImgList = Utils.getStrList(tmVenueVo.getTopicPartakeHeadImg());
        // With no participant avatars, the people strip is hidden and a prompt replaces the count
        // text.
        if (headImgList.size() > 0) {
            topicPeopleView.setVisibility(View.VISIBLE);
            topicPeopleView.setData(headImgList);
            topicPeopleNumText.setText(tmVenueVo.getPartakeUserNumber() + "人正在参与>>");
        } else {
            topicPeopleView.setVisibility(View.GONE);
            topicPeopleNumText.setText("快去抢沙发吧 ~");
        }

        // The topic block is hidden only when the topic id is exactly an empty string.
        if (!"".equals(tmVenueVo.getVenueTopicId())) {
            topicGroupRl.setVisibility(View.VISIBLE);
        } else {
            topicGroupRl.setVisibility(View.GONE);
        }

        topicGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_topic_click"), "page_work_room_detail");
                TMSkipUtils.skip("8", tmVenueVo.getVenueTopicId(), tmVenueVo.getMsgState(), mContext);
            }
        });

        // After 300 ms, grows the bottom spacer by 10 dip, unless the fragment has been destroyed
        // or detached by then. Each call adds another 10 dip, so calling initVenueDetail again
        // grows the spacer again.
        postDelayed(300, () -> {
            if (isOnDestory || !isAttach) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imptyView.getLayoutParams();
            layoutParams.height = (int) (layoutParams.height + getResources().getDimension(R.dimen.dimen_10_dip));
            imptyView.setLayoutParams(layoutParams);
        });
    }

    /**
     * Tags every banner item with "fromNormal" before it goes to the banner view; an empty list
     * hides the banner, and a non-empty one shows it and starts it scrolling.
     */
    private void initBanner(List<TMLunBoVo> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCanvesType("fromNormal");
        }
        if (list == null || list.size() <= 0) {
            recommendBannerView.setVisibility(View.GONE);
        } else {
            recommendBannerView.setVisibility(View.VISIBLE);
            recommendBannerView.setSource(list).startScroll();
        }
    }


    //初始化技能
    private void initSkill(List<TMCoachSkillVo> list) {
        // Passes the class list straight to the skill section, which handles how it is drawn.
        skillView.setData(list);
    }

    //初始化教练
    private void initCoach(List<TMUserVo> list) {
        // Passes the coach list straight to the coach section, which was set to its work-room mode
        // in init.
        coachView.setData(list);
    }

    /**
     * Builds the presenter with this fragment as its view, so presenter calls report back to these
     * methods.
     */
    @Override
    public TMVenueDetailPresenter getBasePresenter() {
        return new TMVenueDetailPresenter(this, mContext);
    }

    /**
     * Must be called before init runs, because init is the only place this listener is handed to
     * the scroll view.
     */
    public void setContinueSlideScrollView(ContinueSlideScrollView.onContinueSlide onContinueSlide) {
        this.continueSlideListener = onContinueSlide;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.tm_work_room_detail_above_fragment;
    }
}
