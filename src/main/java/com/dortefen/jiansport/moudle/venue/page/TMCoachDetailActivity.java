/*
 * Shows one coach's detail page. init reads the coach and venue ids from the intent, binds the
 * views and wires the click and scroll listeners; request then asks the presenter for the coach
 * record and the lesson list, and their callbacks fill the header, description and lesson
 * sections. The page has two copies of the tab bar, one inline in the scrolling content and one
 * pinned under the title. They share one click listener and are always refreshed together. userVo
 * stays null until the coach record arrives, so sharing does nothing before then.
 */
package com.dortefen.jiansport.moudle.venue.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMTextShowPop;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.venue.workRoom.TMWorkRoomCoachLessonRecycler;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.common.view.TMDetailTabChangeView;
import com.dortefen.jiansport.moudle.common.view.TMHtmlWebView;
import com.dortefen.jiansport.moudle.venue.callBack.ITMCoachDetailActivityView;
import com.dortefen.jiansport.moudle.venue.presenter.TMCoachDetailActivityPresenter;
import com.dortefen.jiansport.moudle.venue.view.TMCoachSharePop;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.TMTitleTopView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseReccylerNoDataView;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.coach.TMLessonListActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 私教详情页面
 */
public class TMCoachDetailActivity extends WYBaseActivity<TMCoachDetailActivityPresenter> implements ITMCoachDetailActivityView {

    /**
     * Pixel size requested for the coach image. It is used both to load the image and to build the
     * photo browser's preview URL, so the two requests match.
     */
    int imgW, imgH;
    int topBkImgW, topBkImgH;
    ImageView topBkImg, img;
    TextView titleText, coachTitleText, showNumText;
    TextView shareText, backText;
    RelativeLayout shareRl, backRl;
    /**
     * Holds the pinned tab bar. Its bottom edge is subtracted from every scroll target, so a
     * section's edge lands just below the pinned bar rather than under it.
     */
    LinearLayout tabGoneGroupLl;
    TMDetailTabChangeView tmDetailTabChangeView, tmDetailTabChangeGoneView;
    TMShadowTextView shadowTextView;
    TMHtmlWebView webView;
    TMScrollChangeListenerScrollView scrollView;
    RelativeLayout titleGroupRl;
    TMTitleTopView topView;
    TMWorkRoomCoachLessonRecycler lessonRecycler;
    RelativeLayout toMoreLessonRl, moreDesText;
    TextView coachDesText;
    LinearLayout lessonGroupLl, desGroupLl;
    TMBaseReccylerNoDataView noDataView;
    /**
     * Both come from intent extras and are null if an extra is missing; coachId is also passed on
     * to the comment list and the lesson list.
     */
    String coachId, venueId;
    TMCoachSharePop sharePop;
    /**
     * Null until the getCoach callback runs; the share click and the more-lessons title both check
     * it.
     */
    TMUserVo userVo;
    /**
     * Records whether the title bar is in its opaque style, so the scroll listener restyles only
     * when the threshold is crossed, not on every scroll event.
     */
    boolean isVisibile = false;
    /**
     * Shared by both tab bars. Home, detail and lessons scroll inside this page, while reviews
     * opens a separate comment list; the switch matches the exact label strings passed to setData.
     */
    TMDetailTabChangeView.TMDetailTabChangeViewClickListener tabChangeViewClickListener = new TMDetailTabChangeView.TMDetailTabChangeViewClickListener() {
        @Override
        public void click(String name) {
            switch (name) {
                case "首页":
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coach_detail.get("event_tab_home_click"), "page_coach_detail");
                    TMUmengHelper.countIncident(TMCoachDetailActivity.this, "coach_detail_tab_home");
                    scrollView.scrollTo(0, 0);
                    break;
                case "详情":
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coach_detail.get("event_tab_detail_click"), "page_coach_detail");
                    TMUmengHelper.countIncident(TMCoachDetailActivity.this, "coach_detail_tab_detail");
                    // Scrolls so the bottom of the more-description row sits at the pinned bar's
                    // bottom; with that row ending at 900 px and the pinned bar at 200 px, the
                    // scroll goes to 700.
                    scrollView.scrollTo(0, moreDesText.getBottom() - tabGoneGroupLl.getBottom());
                    break;
                case "课程":
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coach_detail.get("event_tab_lesson_click"), "page_coach_detail");
                    TMUmengHelper.countIncident(TMCoachDetailActivity.this, "coach_detail_tab_lesson");
                    scrollView.scrollTo(0, lessonGroupLl.getTop() - tabGoneGroupLl.getBottom());
                    break;
                case "评价":
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coach_detail.get("event_tab_comment_click"), "page_coach_detail");
                    TMUmengHelper.countIncident(TMCoachDetailActivity.this, "coach_detail_tab_comment");
                    // 跳转页面
                    Intent intent = new Intent(TMCoachDetailActivity.this, TMPingLunListActivity.class);
                    // Passes the same from-to code 42 used in init, and a list config with replies
                    // and the top group both turned off.
                    intent.putExtra("Para_From_To", "42");
                    intent.putExtra("Para_From_Id", coachId);
                    intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo().setCanHuiFu(false).setShowTopGroup(false));
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMCoachDetailActivity.this);
                    break;
            }
            // Both bars are refreshed by name so the pinned and inline copies show the same
            // selection.
            tmDetailTabChangeView.refresh(name);
            tmDetailTabChangeGoneView.refresh(name);
        }
    };

    @Override
    public WYPageConfig getWYPageConfig() {
        // The framework title and top view are turned off because the layout supplies its own
        // title group and top view; immersive mode starts with light status-bar font to suit the
        // transparent header.
        return WYPageConfig.getInstance().setAddTitleView(false).setAddTopView(false).setImersive(true).setImersiveDark(false);
    }

    @Override
    public TMCoachDetailActivityPresenter getPresenter() {
        return new TMCoachDetailActivityPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_detail_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_coach_detail";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        coachId = getIntent().getStringExtra("Para_CoachId");
        venueId = getIntent().getStringExtra("Para_Venue_Id");
        setFromTo("42");
        setFromId(coachId);

        // imgW is the screen width less a 40dip resource and imgH a fixed 340dip resource; both
        // feed the sized image URL.
        topBkImgW = screenW;
        topBkImgH = (int) getResources().getDimension(R.dimen.dimen_530_dip);
        imgW = screenW - (int) getResources().getDimension(R.dimen.dimen_40_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_340_dip);
        topBkImg = bind(R.id.venue_detail_top_bk_img);
        img = bind(R.id.venue_detail_img);
        titleText = bind(R.id.venue_detail_title_text);
        coachTitleText = bind(R.id.venue_detail_venue_title);
        showNumText = bind(R.id.venue_detail_num_and_time_text);
        backText = bind(R.id.venue_detail_back_text);
        shareText = bind(R.id.venue_detail_share_text);
        backRl = bind(R.id.venue_detail_back_group_rl);
        shareRl = bind(R.id.venue_detail_share_group_Rl);
        tmDetailTabChangeView = bind(R.id.venue_detail_tab_chang_view);
        tmDetailTabChangeGoneView = bind(R.id.venue_detail_tab_chang_gone_view);
        tabGoneGroupLl = bind(R.id.venue_detail_tab_chang_gone_grooup_view);
        shadowTextView = bind(R.id.venue_detail_top_shadow_view);
        webView = bind(R.id.venue_detail_web);
        scrollView = bind(R.id.venue_detail_scroll_view);
        titleGroupRl = bind(R.id.venue_detail_title_group_rl);
        topView = bind(R.id.venue_detail_top_view);
        lessonRecycler = bind(R.id.coach_detail_lesson_recycler);
        coachDesText = bind(R.id.coach_detail_des_text);
        moreDesText = bind(R.id.coach_detail_more_des_rl);
        lessonGroupLl = bind(R.id.coach_detail_lesson_gorup_ll);
        noDataView = bind(R.id.coach_detail_lesson_nodata_view);
        toMoreLessonRl = bind(R.id.coach_detail_to_lesson_rl);
        desGroupLl = bind(R.id.coach_detail_des_group_ll);

        // Only the pinned copy is styled here, with orange selected text, grey unselected text and
        // a white background.
        tmDetailTabChangeGoneView.setSelectColor("#ff8f0a").setUnSelectColor("#999999").setBk("#ffffff");
        shadowTextView.setBackGroundColor("#f4f4f4").setTextColor("#00ffffff").setShadowColor("#e1e1e1").setShapeType("1").setShadowWidth((int) getResources().getDimension(R.dimen.dimen_11_dip)).setRoundRectRoundRadius((int) getResources().getDimension(R.dimen.dimen_10_dip)).setViewTranslationZ(img).ok();
        // Both bars get the same four labels in the same order: the click listener switches on
        // these strings and the scroll listener selects by index 0 to 2, so changing a label or
        // its order needs both listeners updated.
        tmDetailTabChangeView.setData(new String[]{"首页", "详情", "课程", "评价"});
        tmDetailTabChangeGoneView.setData(new String[]{"首页", "详情", "课程", "评价"});

        tmDetailTabChangeView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);
        tmDetailTabChangeGoneView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);

        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
                WYPageAnimUtils.finishDefailAnim(TMCoachDetailActivity.this);
            }
        });

        // Does nothing until the coach has loaded. It shows the share popup and a loading overlay,
        // then after 1000 ms renders the popup's animRl to a bitmap at its current width and
        // height and shares it, so animRl must be laid out by then.
        shareRl.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coach_detail.get("event_share_click"), "page_coach_detail");
            if (userVo != null) {
                TMUmengHelper.countIncident(TMCoachDetailActivity.this, "coach_detail_share");
                sharePop = new TMCoachSharePop(this);
                sharePop.setData(userVo);
                sharePop.showPop(getBigGroupView());
                showLoading(getBigGroupView());
                postDelayed(1000, () -> {
                    hideLoad();
                    new TMShareExpand(this).setBitMap(Utils.viewToBitMapFromCanvas(sharePop.animRl, sharePop.animRl.getWidth(), sharePop.animRl.getHeight())).shareBitmap();
                    // The popup is hidden once sharing starts; onResume hides it as well if it is
                    // still up.
                    TMShareListenerUtil.getInstance().setTmShareStartListener(() -> sharePop.hidePop());
                });
            }
        });

        toMoreLessonRl.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coach_detail.get("event_more_lesson_click"), "page_coach_detail");
            TMUmengHelper.countIncident(TMCoachDetailActivity.this, "coach_detail_more_lesson");
            Intent intent = new Intent(this, TMLessonListActivity.class);
            // Before the coach loads, the list page title falls back to the word for lessons.
            String title = userVo == null ? "课程" : userVo.getNickName() + " · " + userVo.getCoachType();
            intent.putExtra("Para_Page_Type", TMLessonListActivity.PAGE_TYPE_FROM_COACH);
            intent.putExtra("Para_Page_Title", title);
            intent.putExtra("Para_CoachId", coachId);
            intent.putExtra("Para_Venue_Id", venueId);
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });

        // The header flips when scrollY passes the gap between the inline tab bar's top and the
        // title group's bottom. With the bar at 800 px and the title ending at 150 px, the flip
        // happens at 650: below that the header is transparent with white icons, above it the
        // header is white, the pinned bar shows and the status-bar font turns dark.
        scrollView.setTMScrollViewScrollChangeListener((ScrollView v, int scrollX, int scrollY, int oldscrollX, int oldscrollY) -> {
            if (scrollY < tmDetailTabChangeView.getTop() - titleGroupRl.getBottom()) {
                if (isVisibile) {
                    titleText.setVisibility(View.GONE);
                    tabGoneGroupLl.setVisibility(View.GONE);
                    backText.setBackgroundResource(R.mipmap.tm_back_write_icon);
                    shareText.setBackgroundResource(R.mipmap.tm_share_write_icon);
                    titleGroupRl.setBackgroundColor(Color.parseColor("#00ffffff"));
                    topView.setBackgroundColor(Color.parseColor("#00ffffff"));
                    ImmersionBar.with(TMCoachDetailActivity.this).statusBarDarkFont(false).init();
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
                    ImmersionBar.with(TMCoachDetailActivity.this).statusBarDarkFont(true).init();
                    isVisibile = true;
                }
            }

            // Checks lessons first, then detail, otherwise home, using the same offsets as the tab
            // clicks, so a tab click lands on a position that selects that same tab. Index 3,
            // reviews, is never chosen by scrolling.
            if (scrollY >= lessonGroupLl.getTop() - tabGoneGroupLl.getBottom()) {
                tmDetailTabChangeView.refresh(2);
                tmDetailTabChangeGoneView.refresh(2);
            } else if (scrollY >= moreDesText.getBottom() - tabGoneGroupLl.getBottom()) {
                tmDetailTabChangeView.refresh(1);
                tmDetailTabChangeGoneView.refresh(1);
            } else {
                tmDetailTabChangeView.refresh(0);
                tmDetailTabChangeGoneView.refresh(0);
            }
        });

    }

    @Override
    public void request() {
        // Both requests go out together with no ordering; each callback fills only its own
        // section, so they may complete in either order.
        presenter.getCoach(coachId, vo -> initCoachDetail(vo));
        presenter.postReleaseLessonList(coachId, venueId, list -> intiLesson(list));
    }

    private void initCoachDetail(TMUserVo userVo) {
        this.userVo = userVo;
        titleText.setText(userVo.getNickName() + " · " + userVo.getCoachType());
        coachTitleText.setText(userVo.getNickName() + " · " + userVo.getCoachType());
        // An empty count is shown as 0 in the line reading lessons taught and students.
        String lessonNum = !"".equals(userVo.getLessonNum()) ? userVo.getLessonNum() : "0";
        String studentNum = !"".equals(userVo.getStudentNum()) ? userVo.getStudentNum() : "0";
        showNumText.setText("授课数" + lessonNum + "节 · 学员：" + studentNum + "人");

        // Picks the first non-empty URL from coach cover, head image, then cover image. A blurred
        // version fills the background and a sharp version sized imgW by imgH fills the foreground
        // image.
        String bkUrl = Utils.getImgUrl(userVo.getCoachCoverImg());
        if ("".equals(bkUrl)) {
            bkUrl = Utils.getImgUrl(userVo.getHeadImg());
        }
        if ("".equals(bkUrl)) {
            bkUrl = Utils.getImgUrl(userVo.getCoverImg());
        }
        ImgUtils.imgLoadPic(TMCoachDetailActivity.this, TMImageUrlUtils.getImgBlurUrl(bkUrl, 8, 8), topBkImg, "net-noDefault-noError");

        // A separate local is needed because bkUrl is reassigned above and so cannot be captured
        // by the click listener.
        String faceImgUrl = bkUrl;
        ImgUtils.imgLoadPic(TMCoachDetailActivity.this, TMImageUrlUtils.getImgUrl(faceImgUrl, imgW, imgH), img, "net-noDefault-noError");
        img.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMPhotoVo photoVo = new TMPhotoVo();
                photoVo.setType("net");
                photoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(faceImgUrl, imgW, imgH));
                // The browser gets the sized URL as the image shown before opening, plus the
                // unsized URL as its key.
                photoVo.setPicQiNiuKey(faceImgUrl);
                TMPhotoBrowserHelper.openPhoneBrowser(TMCoachDetailActivity.this, photoVo, img);
            }
        });

        webView.setHtml(userVo.getDetail());
        // Uses the experience text, falls back to the credential text, and hides the whole
        // description group if both are empty. finalCoachDes exists because coachDes is reassigned
        // and cannot be captured by the lambda.
        String coachDes = userVo.getCoachExpTxt();
        if ("".equals(coachDes)) {
            coachDes = userVo.getCoachCredentialTxt();
        }
        if ("".equals(coachDes)) {
            desGroupLl.setVisibility(View.GONE);
        } else {
            desGroupLl.setVisibility(View.VISIBLE);
            coachDesText.setText(coachDes);
            String finalCoachDes = coachDes;
            moreDesText.setOnClickListener(v -> (new TMTextShowPop(this)).setData(finalCoachDes).showPop(getBigGroupView()));
        }
    }

    /**
     * A null or empty list hides the recycler and shows the no-data view with a "no lessons found"
     * message; otherwise the list goes to the recycler.
     */
    private void intiLesson(List<TMLessonVo> list) {
        if (list == null || list.size() == 0) {
            lessonRecycler.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setNoDataStr("咦? 没有发现课程哦 ~", "").setNoDataIconRel(R.mipmap.tm_no_data_icon3).dataJudgeNoDataViewShowState();
        } else {
            lessonRecycler.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            lessonRecycler.setData(list);
        }
    }

    @Override
    protected void onResume() {
        // Clears any loading overlay left from sharing and hides the share popup if it is still
        // showing when the page comes back to the front.
        super.onResume();
        hideLoad();
        if (sharePop != null && sharePop.isShowing()) {
            sharePop.hidePop();
        }
    }
}
