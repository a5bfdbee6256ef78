/*
 * Shows the detail page for a lesson the signed-in coach published, and lets them share, dissolve
 * or re-release it and verify students' lesson codes. initView builds the bottom action bar, the
 * coach header click and two title-bar menus. All of them act on the lessonVo that requestData
 * loads through the inherited presenter. Codes come either from the scanner activity, returning
 * through onActivityResult into verifCodeRequest, or from an input popup. A successful check calls
 * requestData again so the page shows fresh data. Each user action also logs an event under this
 * page's label.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sql.TMReleaseLessonSaveUtil;
import com.dortefen.jiansport.expand.view.coach.TMInputCodePop;
import com.dortefen.jiansport.expand.view.coach.lesson.TMLessonDetail_FromMineReleaseBottomView;
import com.dortefen.jiansport.expand.view.other.TMBlackReminderPop;
import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.moudleControl.TMToIMMoudleControl;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMSaoErWeiMaActivity;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonDissolveListenerUtil;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseLessonActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 自己发布的课程详情
 */

public class TMLessonDetail_FromMineReleaseActivity extends TMLessonDetailActivity {

    /**
     * Stays null until the first getLesson_Normal response and is then replaced on each refresh;
     * handlers check it for null before reading, and moreClick relies on its caller having done
     * that check.
     */
    TMLessonVo lessonVo = null;
    /**
     * requestData pushes each loaded lesson into this view, so it must be assigned here before any
     * lesson response arrives.
     */
    TMLessonDetail_FromMineReleaseBottomView bottomView;

    /**
     * super.initView runs first; lessonId, the presenter and the layout groups used below are
     * inherited from the parent activity.
     */
    @Override
    public void initView() {
        super.initView();
        // The same source code "39" and the lesson id are passed to both share builders in this
        // class, so the page and its shares are tagged alike.
        setFromTo("39");
        setFromId(lessonId);

        initPingLunList();

        // Only this subclass fills in the bottom bar's three actions, each of which uses the
        // lessonVo loaded for this page.
        bottomView = new TMLessonDetail_FromMineReleaseBottomView(this) {
            @Override
            public void inviteStudent() {//邀请学员信息

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_invitePeople_click"), "page_mine_release_lesson_detail");

                // The click event is logged before the login check, so it is recorded even when
                // sharing is refused.
                if (userIsLogin()) {
                    if (lessonVo == null) {
                        return;
                    }
                    //第三方统计，课程分享
                    TMUmengHelper.countIncident(TMLessonDetail_FromMineReleaseActivity.this, "lesson_share");

                    // If getImgUrl gives an empty string for the cover, the share uses the
                    // lesson's head image instead.
                    String coverImg = Utils.getImgUrl(lessonVo.getCoverImg());
                    if ("".equals(coverImg)) {
                        coverImg = lessonVo.getHeadImg();
                    }

                    //分享课程
                    new TMShareExpand(TMLessonDetail_FromMineReleaseActivity.this)
                            .setShareTitle(lessonVo.getTitle())
                            .setShareDes(lessonVo.getDescription())
                            .setShareImg(coverImg)
                            .setShareUrl(TMAppConfig.getInstance().getlessonShareUrl(lessonVo.getLessonId(), TMUserInfor.getInstance().getUserId()))
                            .setFromTo("39")
                            .setFromId(lessonVo.getLessonId())
                            .share();
                }
            }

            @Override
            public void dissolveLesson() {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_dissolveLesson_click"), "page_mine_release_lesson_detail");

                // The click is logged first; the Umeng count and the confirmation dialog only
                // happen for a logged-in user with a loaded lesson.
                if (lessonVo == null || !userIsLogin()) {
                    return;
                }

                //第三方统计，解散课程
                TMUmengHelper.countIncident(TMLessonDetail_FromMineReleaseActivity.this, "lesson_dissovle");

                // Nothing is sent until the user presses the confirm button in this dialog.
                new TMSystemDialog(TMLessonDetail_FromMineReleaseActivity.this, "温馨提示", "是否确认解散该课程", "确认")
                        .setAffirmClickListener(() -> {
                            // On success the page closes with its exit animation, then the
                            // dissolve listener is notified with this activity's lessonId rather
                            // than the id inside lessonVo.
                            tmClassDetailActivityPresenter.postDissolveLesson(lessonVo.getLessonId(), tmBaseVo -> {
                                showToast("解散成功");
                                finish();
                                WYPageAnimUtils.finishDefailAnim(TMLessonDetail_FromMineReleaseActivity.this);
                                TMLessonDissolveListenerUtil.getInstance().dissolve(lessonId);
                            });
                        }).show();
            }

            @Override
            public void verifyLessonCode() {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_verifyLessonCode_click"), "page_mine_release_lesson_detail");

                if (!userIsLogin()) {
                    return;
                }

                // The scan result comes back to onActivityResult under SkipErWeiMaRequestCode and
                // is parsed there.
                Intent intent1 = new Intent(TMLessonDetail_FromMineReleaseActivity.this, TMSaoErWeiMaActivity.class);
                startActivityForResult(intent1, SkipErWeiMaRequestCode);
            }
        };
        // The bar is added to the inherited bottom container only after its overrides are in
        // place.
        bottomGroupRl.addView(bottomView);

        //发布人
        coachHeadGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_coach_click"), "page_mine_release_lesson_detail");

                if (lessonVo != null) {
                    Intent intent = new Intent(TMLessonDetail_FromMineReleaseActivity.this, TMCoachDetailActivity.class);
                    intent.putExtra("Para_CoachId", lessonVo.getCoachId());
                    intent.putExtra("Para_Venue_Id", lessonVo.getVenueId());
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMLessonDetail_FromMineReleaseActivity.this);
                }
            }
        });

        // The title bar gets two items, a scan/verify entry and a "more" entry, and both need a
        // logged-in user and a loaded lesson.
        titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this)
                .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Sao_Yi_Sao_Write, view -> {//验证课程码
                    if (userIsLogin(this)) {
                        if (lessonVo != null) {
                            // States "1", "2" and "3" offer the two ways to verify a code, "4"
                            // only shows a dissolved toast, and any other state string does
                            // nothing.
                            switch (lessonVo.getCoachLessonState()) {
                                case "1":
                                case "2":
                                case "3": {
                                    new TMBlackReminderPop(this)
                                            .initView((s) -> {
                                                switch (s) {
                                                    case "扫描课程码": {

                                                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_scanLessonCode_click"), "page_mine_release_lesson_detail");

                                                        //跳转二维码
                                                        TMUmengHelper.countIncident(this, "lesson_verif_scan_qr");
                                                        Intent intent = new Intent(this, TMSaoErWeiMaActivity.class);
                                                        startActivityForResult(intent, SkipErWeiMaRequestCode);
                                                        break;
                                                    }
                                                    case "输入课程码": {

                                                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_inputLessonCode_click"), "page_mine_release_lesson_detail");

                                                        //第三方统计，课程验证，输入课程码
                                                        TMUmengHelper.countIncident(this, "lesson_verif_input");
                                                        //输入课程码
                                                        TMInputCodePop inputCodePop = new TMInputCodePop(this);
                                                        // Only the combined code is used; the six edit-text
                                                        // arguments and the window argument are ignored
                                                        // here.
                                                        inputCodePop.setTMBasePopAffrimClickListener((code, edt1, edt2, edt3, edt4, edt5, edt6, tmBaseEnterActionPopWindow) -> {
                                                            if (lessonVo == null) {
                                                                return;
                                                            }
                                                            // Unlike verifCodeRequest, the success path here
                                                            // also hides the keyboard and the popup before it
                                                            // reloads the lesson.
                                                            tmClassDetailActivityPresenter.postVerifyLessonSignupCode(lessonVo.getVenueId(), lessonVo.getLessonId(), code, tmBaseLessonSignupListVo -> {
                                                                showToast("验证成功");
                                                                //关闭键盘
                                                                Utils.keyBoradHide(inputCodePop.edt, this);
                                                                //隐藏弹窗
                                                                inputCodePop.hidePop();
                                                                //刷新数据
                                                                requestData("");
                                                            });
                                                        })
                                                                .showPop(getBigView());
                                                        break;
                                                    }
                                                }
                                            }, "扫描课程码", "输入课程码")
                                            .showPop(getBigView());
                                    break;
                                }
                                case "4": {
                                    showToast("课程已解散");
                                    break;
                                }
                            }
                        }
                    }
                })
                .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More_Write, view -> {//更多操作
                    if (userIsLogin(this)) {
                        if (lessonVo != null) {

                            // The chat entry is offered only when the lesson has a group id; for
                            // example, an empty id gives just "分享" and "再发一个".
                            String[] data = new String[]{"分享", "再发一个"};
                            if (!"".equals(lessonVo.getImGroupId())) {//如果有群聊
                                data = new String[]{"分享", "进入群聊", "再发一个"};
                            }
                            new TMBlackReminderPop(this)
                                    .initView((s) -> {
                                        moreClick(s);
                                    }, data)
                                    .showPop(getBigView());
                        }
                    }
                })
        );
    }

    /**
     * Dispatches on the exact label text, so the strings here must match those built in the "more"
     * menu; labels that match no case are ignored.
     */
    private void moreClick(String s) {
        switch (s) {
            case "分享": {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_share_click"), "page_mine_release_lesson_detail");

                //第三方统计，课程分享
                TMUmengHelper.countIncident(TMLessonDetail_FromMineReleaseActivity.this, "lesson_share");

                // An empty share description from the server falls back to a fixed promotional
                // line.
                String shareDescription = lessonVo.getLessonShareDescription();
                if ("".equals(shareDescription)) {
                    shareDescription = "你身边朋友都在选择的精品课程，你不尝试一下吗？";
                }
                new TMShareExpand(this)
                        .setShareTitle(lessonVo.getTitle())
                        .setShareDes(shareDescription)
                        .setShareImg(lessonVo.getHeadImg())
                        .setShareUrl(TMAppConfig.getInstance().getlessonShareUrl(lessonVo.getLessonId(), TMUserInfor.getInstance().getUserId()))
                        .setFromTo("39")
                        .setFromId(lessonVo.getLessonId())
                        .share();
                break;
            }
            case "进入群聊": {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_chat_click"), "page_mine_release_lesson_detail");

                TMUmengHelper.countIncident(TMLessonDetail_FromMineReleaseActivity.this, "lesson_from_mine_release_into_im_group");
                TMToIMMoudleControl.skipIMGroup(this, lessonVo.getTitle(), lessonVo.getImGroupId(), "", "");
                break;
            }
            case "再发一个": {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_release_lesson_detail.get("event_release_again_click"), "page_mine_release_lesson_detail");

                // The calls are nested: the coach's permit list is fetched first, then the venue
                // detail, and only when both succeed does the release page open.
                tmClassDetailActivityPresenter.getCoachLessonPermitList(tmCoachLessonPermitListVo -> {
                    tmClassDetailActivityPresenter.getVenueDetal(lessonVo.getVenueId(), TMUserInfor.getInstance().getUserId(), vo -> {
                        // This changes the loaded lessonVo in place before it is handed to the
                        // save util, which is where the release page in modify mode finds its
                        // data.
                        lessonVo.setVenueVo(vo);
                        TMReleaseLessonSaveUtil.getInstance().setData(lessonVo);
                        Intent intent = new Intent(this, TMReleaseLessonActivity.class);
                        intent.putExtra("Para_Release_Lesson_Astrict", (Serializable) tmCoachLessonPermitListVo);
                        intent.putExtra("Para_Page_Type", TMReleaseLessonActivity.PAGE_TYPE_MODIFIC);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(this);
                    });
                });
                break;
            }
        }
    }

    /**
     * Matches the request code used by both scanner launches above; it is a compile-time constant,
     * so it can serve as a switch case label.
     */
    private final int SkipErWeiMaRequestCode = 1221;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only whether the data and its extras are present decides
        // whether a scan is handled.
        switch (requestCode) {
            case SkipErWeiMaRequestCode:
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b == null) {
                        return;
                    }
                    // 处理扫描结果
                    if (b.getInt("result_type") == 1) {
                        String code = b.getString("result_string");

                        // The check uses contains, not a prefix test, so the marker may appear
                        // anywhere in the scanned text.
                        if (!code.contains("JianSport_Class_")) {
                            showToast("抱歉您扫描的不是简动的二维码");
                            return;
                        }
                        // The code must split into exactly three parts: "JianSport_Class_AB12"
                        // gives ["JianSport", "Class", "AB12"] and sends "AB12", while
                        // "JianSport_Class_A_B" gives four parts and is rejected.
                        List<String> list = Arrays.asList(code.split("_"));
                        if (list.size() != 3) {
                            showToast("请重新尝试_课程码未识别...1");
                            return;
                        }

                        verifCodeRequest(list.get(2));

                    } else if (b.getInt("result_type") == 2) {
                        showToast("请重新尝试_课程码未识别...0");
                    }
                    break;
                }
        }
    }

    /**
     * Sends a scanned code for this lesson and venue, and on success shows a toast and reloads the
     * lesson; it does nothing before the lesson has loaded.
     */
    private void verifCodeRequest(String code) {
        if (lessonVo == null) {
            return;
        }
        tmClassDetailActivityPresenter.postVerifyLessonSignupCode(lessonVo.getVenueId(), lessonVo.getLessonId(), code, tmBaseLessonSignupListVo -> {
            showToast("验证成功");
            requestData("");
        });
    }

    /**
     * The url argument is not used; the lesson is always fetched by the current user id and
     * lessonId.
     */
    @Override
    public void requestData(String url) {
        // Each response replaces the stored lessonVo and refreshes both the bottom bar and the
        // inherited detail views.
        tmClassDetailActivityPresenter.getLesson_Normal(TMUserInfor.getInstance().getUserId(), lessonId, lessonVo -> {
            this.lessonVo = lessonVo;
            bottomView.setData(lessonVo);
            setData(lessonVo);
            // A non-empty HTML detail is shown in the web view in place of the plain description
            // group; an empty one shows the plain group instead.
            if (!"".equals(lessonVo.getDetail())) {
                htmlWebView.setVisibility(View.VISIBLE);
                htmlWebView.setHtml(lessonVo.getDetail());
                bottomDesGroupLl.setVisibility(View.GONE);
            } else {
                htmlWebView.setVisibility(View.GONE);
                bottomDesGroupLl.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        TMUmengHelper.onlyActivityResume(this, "page_mine_release_lesson_detail");

        // initView already loads the comment list on first entry, so it is reloaded here only when
        // the page is shown again later.
        if (!isFirstIntoPage) {
            initPingLunList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the resume call above under the same page label.
        TMUmengHelper.onlyActivityPause(this, "page_mine_release_lesson_detail");
    }

    @Override
    public String getPageLabel() {
        // The same label is used for the statistics events and the Umeng page tracking in this
        // class.
        return "page_mine_release_lesson_detail";
    }
}
