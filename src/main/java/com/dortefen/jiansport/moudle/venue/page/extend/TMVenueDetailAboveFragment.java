/*
 * Builds the upper part of the venue detail screen from a venue object and id passed in the
 * fragment arguments, then fills its sections and keeps the header and tab bars in step with
 * scrolling. init binds the views, styles them and wires the click and scroll listeners, then
 * calls request, which fills the fixed fields straight from the passed venue through
 * initVenueDetail. request also starts three presenter calls whose callbacks fill the banner,
 * coach and lesson sections. Two tab views, one in the content and one pinned under the title bar,
 * share one click listener and are always refreshed together. The isVisibile flag records which
 * header style is showing, so the scroll listener restyles only when it crosses the threshold.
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
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.moudle.venue.presenter.TMVenueDetailPresenter;
import com.dortefen.jiansport.moudle.venue.view.TMVenueDetailCouponView;
import com.dortefen.jiansport.moudle.venue.view.TMVenueDetailLessonView;
import com.dortefen.jiansport.moudle.venue.view.TMVenueDetailTopicPeopleView;
import com.dortefen.jiansport.moudle.venue.view.TMWorkRoomCoachView;
import com.dortefen.jiansport.moudle.venue.view.extend.ContinueSlideScrollView;
import com.dortefen.jiansport.moudle.venue.view.pop.TMVenueGetDiscountPop;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.TMTitleTopView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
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
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 场馆详情 - 上半部界面
 */

public class TMVenueDetailAboveFragment extends WYBaseV4Fragment<TMVenueDetailPresenter> implements ITMVenueDetailActivityView {
    /**
     * Cast from mContext in init, so this fragment only works when hosted by
     * TMVenueDetailActivity.
     */
    TMVenueDetailActivity tmVenueDetailActivity;
    ContinueSlideScrollView scrollView;
    /**
     * img is the main venue picture sized imgW by imgH, topBkImg shows a blurred copy of it behind
     * the header, and topicImg shows the topic cover.
     */
    ImageView topBkImg, img, topicImg;
    TextView titleText, venueTitleText, numAndTimeText, backText, shareText, addressText, topicText, topicPeopleNumText;
    RelativeLayout backRl, phoneGroupRl, topicGroupRl, shareRl;
    LinearLayout topicGroupLl, addressGroupLl;
    TMDetailTabChangeView tmDetailTabChangeView;
    TMDetailTabChangeView tmDetailTabChangeGoneView;
    TMShadowTextView shadowTextView, topicShadowView;
    /**
     * Renders the venue's HTML detail text handed to it in request.
     */
    TMSwitchHtmlWebView tm_switch_below_html_fragment_webs;
    TMLunBoBannerItemView recommendBannerView;
    TMVenueDetailCouponView tmVenueDetailCouponView;
    TMTitleTopView topView;
    TextView detailIndentText;
    RelativeLayout titleGroupRl;
    LinearLayout tabGoneGroupLl;
    TMWorkRoomCoachView coachView;
    View imptyView;
    TMVenueDetailLessonView lessonView;
    TMVenueDetailTopicPeopleView topicPeopleView;
    /**
     * Copied into scrollView once, near the end of init, so it must be set through
     * setContinueSlideScrollView before init runs; a later call changes only this field.
     */
    ContinueSlideScrollView.onContinueSlide continueSlideListener;
    /**
     * Pixel sizes worked out in init and used to request images at display size from
     * TMImageUrlUtils.
     */
    int imgW;
    int imgH;
    int topBkImgW;
    int topBkImgH;
    int topicImgW;
    int topicImgH;
    int screenW;
    /**
     * True while the white header with title and pinned tab bar is shown, false while the header
     * is transparent over the top image.
     */
    boolean isVisibile = false;
    /**
     * Read from the arguments in init and reassigned in initVenueDetail; the click listeners read
     * it when they fire.
     */
    TMVenueVo venueVo;
    String venueId;

    public TMVenueDetailAboveFragment() {
    }

    /**
     * Stores both values under the keys that init reads back, so renaming a key on one side
     * without the other leaves init with a null id or venue.
     */
    public static TMVenueDetailAboveFragment getInstance(String venueId, TMVenueVo venueVo) {
        TMVenueDetailAboveFragment fragment = new TMVenueDetailAboveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Para_TMVenueVo", venueVo);
        bundle.putString("Para_Venue_Id", venueId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.tm_venue_detail_above_fragment;
    }


    @Override
    public TMVenueDetailPresenter getBasePresenter() {
        // The presenter gets this fragment as its view callback and is the source of the discount,
        // banner, coach and lesson lists.
        return new TMVenueDetailPresenter(this, mContext);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // getArguments() is only set by getInstance; building the fragment with the public empty
        // constructor leaves it null and this line throws.
        venueId = getArguments().getString("Para_Venue_Id");
        venueVo = (TMVenueVo) getArguments().getSerializable("Para_TMVenueVo");


        tmVenueDetailActivity = (TMVenueDetailActivity) mContext;
        screenW = Utils.screenWidth(mContext);
        // The same value "2" with the venue id is passed again to the share helper and to the
        // comment list screen.
        setFromTo("2");
        setFromId(venueId);


        topBkImgW = screenW;
        // getDimension returns pixels as a float for the current density, and the int cast drops
        // the fraction.
        topBkImgH = (int) getResources().getDimension(R.dimen.dimen_530_dip);

        // The main picture spans the screen less one margin; with a 1080 px screen and a margin
        // resolving to 60 px, imgW is 1020.
        imgW = screenW - (int) getResources().getDimension(R.dimen.dimen_40_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_340_dip);


        topicImgW = (int) getResources().getDimension(R.dimen.dimen_160_dip);
        // The topic image is square, so its height copies its width.
        topicImgH = topicImgW;

        tm_switch_below_html_fragment_webs = bind(R.id.tm_switch_below_html_fragment_webs);
        topBkImg = bind(R.id.venue_detail_top_bk_img);
        img = bind(R.id.venue_detail_img);
        titleText = bind(R.id.venue_detail_title_text);
        venueTitleText = bind(R.id.venue_detail_venue_title);
        numAndTimeText = bind(R.id.venue_detail_num_and_time_text);
        backText = bind(R.id.venue_detail_back_text);//返回按钮
        shareText = bind(R.id.venue_detail_share_text);//分享按钮
        backRl = bind(R.id.venue_detail_back_group_rl);
        shareRl = bind(R.id.venue_detail_share_group_Rl);
        tmDetailTabChangeView = bind(R.id.venue_detail_tab_chang_view);
        tmDetailTabChangeGoneView = bind(R.id.venue_detail_tab_chang_gone_view);
        tabGoneGroupLl = bind(R.id.venue_detail_tab_chang_gone_grooup_view);
        shadowTextView = bind(R.id.venue_detail_top_shadow_view);
        addressGroupLl = bind(R.id.venue_detail_address_group_ll);
        phoneGroupRl = bind(R.id.venue_detail_phone_group_rl);
        addressText = bind(R.id.venue_detail_address_text);
        topicGroupRl = bind(R.id.venue_detail_topic_gorup_rl);
        topicShadowView = bind(R.id.venue_detail_topic_shadow_view);
        topicImg = bind(R.id.venue_detail_topic_img);
        topicText = bind(R.id.venue_detail_topic_text);
        topicPeopleView = bind(R.id.venue_detail_topic_people_view);
        topicPeopleNumText = bind(R.id.venue_detail_topic_people_num_text);
        recommendBannerView = bind(R.id.venue_detail_recommend_bannder_view);
        tmVenueDetailCouponView = bind(R.id.venue_detail_coupon_view);
        scrollView = bind(R.id.venue_detail_scroll_view);
        topicGroupLl = bind(R.id.venue_detail_topic_group_ll);
        titleGroupRl = bind(R.id.venue_detail_title_group_rl);
        topView = bind(R.id.venue_detail_top_view);
        coachView = bind(R.id.venue_room_detail_coach_view);
        lessonView = bind(R.id.venue_detail_lesson_view);
        detailIndentText = bind(R.id.venue_detail_detail_indent_text);
        imptyView = bind(R.id.venue_detail_impty_view);

        // Both views are given their view type before their venue id and data are set.
        coachView.setViewType(TMWorkRoomCoachView.TYPE_FROM_VENUE);
        tmVenueDetailCouponView.setViewType(TMVenueDetailCouponView.TYPE_FROM_VENUE);

        tmVenueDetailCouponView.setVenueId(venueId);
        coachView.setVenueId(venueId);
        lessonView.setVenueId(venueId);
        recommendBannerView.setVenueId(venueId);

        // Only the pinned tab bar gets explicit colours and a white background, since it sits over
        // scrolled content.
        tmDetailTabChangeGoneView
                .setSelectColor("#ff8f0a")
                .setUnSelectColor("#999999")
                .setBk("#ffffff");


        // A text colour with zero alpha leaves only the rounded shadow shape visible, drawn under
        // img by its translation Z.
        shadowTextView
                .setBackGroundColor("#f4f4f4")
                .setTextColor("#00ffffff")
                .setShadowColor("#e1e1e1")
                .setShapeType("1")
                .setShadowWidth((int) getResources().getDimension(R.dimen.dimen_11_dip))
                .setRoundRectRoundRadius((int) getResources().getDimension(R.dimen.dimen_10_dip))
                .setViewTranslationZ(img)
                .ok();


        topicShadowView
                .setBackGroundColor("#f4f4f4")
                .setTextColor("#00ffffff")
                .setShadowColor("#e1e1e1")
                .setShapeType("1")
                .setShadowWidth((int) getResources().getDimension(R.dimen.dimen_11_dip))
                .setRoundRectRoundRadius((int) getResources().getDimension(R.dimen.dimen_10_dip))
                .setViewTranslationZ(topicGroupLl)
                .ok();


        // The labels here must match the case strings in tabChangeState, which switches on the
        // tapped label text.
        tmDetailTabChangeView.setData(new String[]{"首页", "卡券", "详情", "评价"});
        tmDetailTabChangeGoneView.setData(new String[]{"首页", "卡券", "详情", "评价"});

        tmDetailTabChangeView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);
        tmDetailTabChangeGoneView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);


        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // mContext is the hosting activity, so finishing it closes the whole venue detail
                // screen, and the exit animation is applied after finish.
                Activity activity = (Activity) mContext;
                activity.finish();
                WYPageAnimUtils.finishDefailAnim(activity);
            }
        });


        shareRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Each tracked click reports one event to TMStatisticsHelper and one to
                // TMUmengHelper.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_share_click"), "page_venue_detail");
                TMUmengHelper.countIncident(mContext, "venue_detial_share");

                String shareUrl = TMAppConfig.getInstance().getAppVenueShareUrl(venueId, TMUserInfor.getInstance().getUserId());


                // Defaults are used when venueVo is null; otherwise the cover image and title
                // always replace them, and the description only when it is not exactly the empty
                // string.
                String shareDec = "我发现了一家很好玩的运动馆，快来跟我一起玩耍吧！";
                String shareImg = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
                String shareTitle = "";
                if (venueVo != null) {
                    shareImg = venueVo.getCoverImg();
                    if (!"".equals(venueVo.getVenueShareDescription())) {
                        shareDec = venueVo.getVenueShareDescription();
                    }
                    shareTitle = venueVo.getTitle();
                }

                TMShareExpand tmShareExpand = new TMShareExpand(mContext);
                // Shares as a WeChat mini program with a web URL alongside, both built from the
                // venue id and the current user id.
                tmShareExpand
                        .setShareTitle(shareTitle)
                        .setShareDes(shareDec)
                        .setShareImg(shareImg)
                        .setShareUrl(shareUrl)
                        .setWxMiniAppPath(TMAppConfig.getInstance().getVenueMiniAppSharePath(venueId, TMUserInfor.getInstance().getUserId()))
                        .setFromTo("2")
                        .setFromId(venueId)
                        .shareMiniApp();
            }
        });


        scrollView.setTMScrollViewScrollChangeListener((scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The header switches once the in-content tab bar reaches the bottom of the title bar;
            // if the tab bar top is 900 and the title bar bottom is 150, scrollY of 750 or more
            // shows the white header.
            if (scrollY < tmDetailTabChangeView.getTop() - titleGroupRl.getBottom()) {


                // Restyling only when the flag differs keeps each scroll event from resetting
                // icons, colours and the status bar again.
                if (isVisibile) {
                    titleText.setVisibility(View.GONE);
                    tabGoneGroupLl.setVisibility(View.GONE);
                    backText.setBackgroundResource(R.mipmap.tm_back_write_icon);
                    shareText.setBackgroundResource(R.mipmap.tm_share_write_icon);
                    titleGroupRl.setBackgroundColor(Color.parseColor("#00ffffff"));
                    topView.setBackgroundColor(Color.parseColor("#00ffffff"));
                    // Light status bar text is used over the transparent header, dark text over
                    // the white one.
                    ImmersionBar.with(TMVenueDetailAboveFragment.this)
                            .statusBarDarkFont(false)
                            .init();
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
                    ImmersionBar.with(TMVenueDetailAboveFragment.this)
                            .statusBarDarkFont(true)
                            .init();
                    isVisibile = true;
                }
            }


            // 按滚动位置高亮对应的标签
            if (scrollY >= detailIndentText.getTop() - tabGoneGroupLl.getBottom()) {
                tmDetailTabChangeView.refresh(2);
                tmDetailTabChangeGoneView.refresh(2);
            } else if (scrollY >= tmVenueDetailCouponView.getTop() - tabGoneGroupLl.getBottom()) {
                tmDetailTabChangeView.refresh(1);
                tmDetailTabChangeGoneView.refresh(1);
            } else {
                tmDetailTabChangeView.refresh(0);
                tmDetailTabChangeGoneView.refresh(0);
            }
        });

        // The discount popup is only offered to logged-in users, one second after setup.
        if (userIsLoginState()) {
            postDelayed(1000L, () -> {

                TMLogUtils.d("时间统计", "场馆详情 - 可领取的优惠券 - start()：" + System.currentTimeMillis());
                presenter.getDiscountList(venueId, list -> {
                    TMLogUtils.d("时间统计", "场馆详情 - 可领取的优惠券 - end()：" + System.currentTimeMillis());
                    new TMVenueGetDiscountPop(mContext, false)
                            .setData(list)
                            .setTMBasePopAffrimClickListener((text1, text2, text3, text4, text5, text6, text7, window) -> {
                                showToast("领取成功");
                                for (int i = 0; i < list.size(); i++) {
                                    presenter.postDiscount(list.get(i).getDiscountId(), null);
                                }
                            })
                            .showPop(view);
                });


            });
        }

        // Uses whatever listener was stored before init; see the field.
        scrollView.setonContinueSlideListener(continueSlideListener);

        // Runs after all views are bound and styled, since request writes into them.
        request();


    }


    /**
     * One listener instance serves both tab bars, so a tap on either goes through tabChangeState.
     */
    TMDetailTabChangeView.TMDetailTabChangeViewClickListener tabChangeViewClickListener = tabName -> tabChangeState(tabName);

    /**
     * The first three tabs scroll to their section using the same offsets the scroll listener
     * tests, so the highlight that follows agrees with the position; the comment tab opens a
     * separate list screen instead of scrolling.
     */
    public void tabChangeState(String tabName) {
        switch (tabName) {
            case "首页":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_tab_home_click"), "page_venue_detail");
                TMUmengHelper.countIncident(mContext, "venue_detail_tab_home");
                scrollView.scrollTo(0, 0);
                break;
            case "卡券":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_tab_coupon_click"), "page_venue_detail");
                TMUmengHelper.countIncident(mContext, "venue_detail_tab_coupon");
                // Subtracting the pinned tab bar bottom keeps the coupon view just below the
                // pinned bars instead of under them.
                scrollView.scrollTo(0, tmVenueDetailCouponView.getTop() - tabGoneGroupLl.getBottom());
                break;
            case "详情":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_tab_detail_click"), "page_venue_detail");
                TMUmengHelper.countIncident(mContext, "venue_detail_tab_detail");
                scrollView.scrollTo(0, detailIndentText.getTop() - tabGoneGroupLl.getBottom());
                break;
            case "评价":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_tab_comment_click"), "page_venue_detail");
                TMUmengHelper.countIncident(mContext, "venue_detail_tab_comment");
                Intent intent = new Intent(mContext, TMPingLunListActivity.class);
                intent.putExtra("Para_From_To", "2");
                intent.putExtra("Para_From_Id", venueId);
                // Comments for this venue are shown with replying disabled and the top group
                // hidden.
                intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo().setCanHuiFu(false).setShowTopGroup(false));
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                break;
        }
        // Both bars are refreshed by label for every tab, including the comment tab that leaves
        // the screen.
        tmDetailTabChangeView.refresh(tabName);
        tmDetailTabChangeGoneView.refresh(tabName);
    }

    public void request() {

        // Reads venueVo straight from the arguments, so a null venue stops request here.
        tm_switch_below_html_fragment_webs.setHtml(venueVo.getDetail());


        TMLogUtils.d("时间统计", "场馆详情 - request()：" + System.currentTimeMillis());
        TMLogUtils.d("时间统计", "场馆详情 - 请求场馆详情 - start()：" + System.currentTimeMillis());
        // The venue fields come from the passed object with no presenter call; only the three
        // lists below are fetched.
        initVenueDetail(venueVo);

        TMLogUtils.d("时间统计", "场馆详情 - 请求轮播图 - start()：" + System.currentTimeMillis());
        // The three lists are requested independently, and each callback fills or hides its own
        // section, so their order of arrival does not matter.
        presenter.getRecommendLunBoList(venueId, list -> {
            TMLogUtils.d("时间统计", "场馆详情 - 请求轮播图 - end()：" + System.currentTimeMillis());
            initBanner(list);
        });


        TMLogUtils.d("时间统计", "场馆详情 - 请求场馆对应教练列表 - start()：" + System.currentTimeMillis());
        presenter.getCoachList(venueId, list -> {
            TMLogUtils.d("时间统计", "场馆详情 - 请求场馆对应教练列表 - end()：" + System.currentTimeMillis());
            initCoach(list);
        });

        TMLogUtils.d("时间统计", "场馆详情 - 请求教练所属课程 - start()：" + System.currentTimeMillis());
        presenter.postLessonList(venueId, list -> {
            TMLogUtils.d("时间统计", "场馆详情 - 请求教练所属课程 - end()：" + System.currentTimeMillis());
            intiLesson(list);
        });

    }


    /**
     * Fills the header, address, phone, picture, coupons and topic block from one venue object,
     * and attaches click listeners that read venueVo when tapped.
     */
    private void initVenueDetail(TMVenueVo venueVo) {
        this.venueVo = venueVo;

        // The background reuses the main image, requested with a blur of 8 and 8 through
        // TMImageUrlUtils.
        String imgBlurUrl = TMImageUrlUtils.getImgBlurUrl(Utils.getImgUrl(venueVo.getImg()), 8, 8);
        ImgUtils.imgLoadPic(mContext, imgBlurUrl, topBkImg, "net-noDefault-noError");


        // Requests the image at the displayed size; the same URL is passed below as the photo
        // browser's starting image.
        String imgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(venueVo.getImg()), imgW, imgH);
        ImgUtils.imgLoadPic(mContext, imgUrl, img, "net-noDefault-noError");

        titleText.setText(venueVo.getTitle());
        venueTitleText.setText(venueVo.getTitle());
        // Joins the formatted browse count and business hours into one line.
        numAndTimeText.setText("浏览量" + venueVo.getBrowseNumFormat() + " · 营业时间：" + venueVo.getBusinessHours());
        "".equals(venueVo.getDetail());
        addressText.setText(venueVo.getAddress());


        addressGroupLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_address_click"), "page_venue_detail");
                TMUmengHelper.countIncident(mContext, "venue_detial_navigation");
                // Hands longitude, latitude and address to the navigation helper, with the tapped
                // view as its anchor.
                Utils.skipMapDaoHang(mContext, v, venueVo.getLongitude(), venueVo.getLatitude(), venueVo.getAddress());
            }
        });


        phoneGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_phone_click"), "page_venue_detail");
                TMUmengHelper.countIncident(mContext, "venue_detial_phone");
                String phone = venueVo.getPhoneNum();
                Utils.tellPhone2(mContext, phone, v);
            }
        });


        img.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                TMPhotoVo tmPhotoVo = new TMPhotoVo();
                tmPhotoVo.setType("net");
                tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(Utils.getImgUrl(venueVo.getImg()), imgW, imgH));
                // The browser gets the sized URL for its first frame and the unsized image URL for
                // the full picture.
                tmPhotoVo.setPicQiNiuKey(Utils.getImgUrl(venueVo.getImg()));
                TMPhotoBrowserHelper.openPhoneBrowser(mContext, tmPhotoVo, img);
            }
        });


        // Coupons come with the venue object itself, not from a separate request.
        tmVenueDetailCouponView.setData(venueVo.getTmResCouponVOList());

        String imgUrl1 = TMImageUrlUtils.getImgUrl(venueVo.getTopicImg(), topicImgW, topicImgH);
        ImgUtils.imgLoadPic(mContext, imgUrl1, topicImg, "net");

        topicText.setText("#" + venueVo.getTopicName() + "#");
        // The topic participant avatars arrive as one value that Utils.getStrList splits into a
        // list.
        List<String> strList = Utils.getStrList(venueVo.getTopicPartakeHeadImg());

        // With avatars present the people view and the participant count are shown; with none the
        // view is hidden and the prompt text is shown instead.
        if (strList.size() > 0) {
            topicPeopleView.setVisibility(View.VISIBLE);
            topicPeopleView.setData(strList);
            topicPeopleNumText.setText(venueVo.getPartakeUserNumber() + "人正在参与>>");
        } else {
            topicPeopleView.setVisibility(View.GONE);
            topicPeopleNumText.setText("快去抢沙发吧 ~");
        }


        // The topic block is hidden only when the topic id is exactly the empty string.
        if (!"".equals(venueVo.getVenueTopicId())) {
            topicGroupRl.setVisibility(View.VISIBLE);
        } else {
            topicGroupRl.setVisibility(View.GONE);
        }


        topicGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_topic_click"), "page_venue_detail");

                // Opens the topic through the shared skip helper with type "8", the topic id and
                // the message state.
                TMSkipUtils.skip("8", venueVo.getVenueTopicId(), venueVo.getMsgState(), mContext);
            }
        });


        // Runs 300 ms later and only while the fragment is attached and not destroyed, adding 20
        // dip to the spacer's current height; it adds to the height rather than setting it, so
        // each call of this method grows the spacer again.
        postDelayed(300L, () -> {
            if (!isOnDestory && isAttach) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imptyView.getLayoutParams();
                layoutParams.height = (int) (layoutParams.height + getResources().getDimension(R.dimen.dimen_20_dip));
                imptyView.setLayoutParams(layoutParams);
            }
        });

        TMLogUtils.d("时间统计", "场馆详情 - 渲染完成()：" + System.currentTimeMillis());
    }


    /**
     * Tags every banner item with a canvas type and module type before the banner view gets the
     * list, and hides the banner when the list is empty.
     */
    private void initBanner(List<TMLunBoVo> list) {

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCanvesType("fromNormal");
            list.get(i).setMoudleType("3");
        }

        // A list that is null or empty hides the banner; otherwise the items are set and auto
        // scrolling starts.
        if (list != null && list.size() > 0) {
            recommendBannerView.setVisibility(View.VISIBLE);
            recommendBannerView.setSource(list).startScroll();
        } else {
            recommendBannerView.setVisibility(View.GONE);
        }


        TMLogUtils.d("时间统计", "场馆详情 - 轮播图赋值 - end()：" + System.currentTimeMillis());
    }


    /**
     * Shows the coach view with the list, or hides it when the list is null or empty.
     */
    private void initCoach(List<TMUserVo> list) {

        if (list != null && list.size() > 0) {
            coachView.setVisibility(View.VISIBLE);
            coachView.setData(list);
        } else {
            coachView.setVisibility(View.GONE);
        }

    }


    /**
     * Same show or hide rule as initCoach, applied to the lesson view.
     */
    private void intiLesson(List<TMLessonVo> list) {
        if (list != null && list.size() > 0) {
            lessonView.setVisibility(View.VISIBLE);
            lessonView.setData(list);
        } else {
            lessonView.setVisibility(View.GONE);
        }
    }


    /**
     * Must be called before init to take effect, since init is the only place that passes this
     * listener to scrollView.
     */
    public void setContinueSlideScrollView(ContinueSlideScrollView.onContinueSlide onContinueSlide) {
        this.continueSlideListener = onContinueSlide;
    }

}
