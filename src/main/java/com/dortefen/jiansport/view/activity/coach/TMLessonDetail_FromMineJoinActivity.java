/*
 * Shows the detail screen for a lesson the user has already signed up to, built on the general
 * lesson detail activity. initView reads the signup id and builds a bottom action bar whose
 * callbacks show the lesson code, open comments, consult, refund and view refund details. It also
 * wires the coach header and a title "more" menu. requestData loads the signup-specific lesson
 * through the inherited presenter and stores it in lessonVo, which the click handlers read.
 * Closing the code pop reloads the data after 300 ms.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.TMQRCodeShowPop;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.coach.TMZiXunXiaoJianPop;
import com.dortefen.jiansport.expand.view.coach.lesson.TMLessonDetail_FromMineJoinBttomView;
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
import com.dortefen.jiansport.view.activity.coach.fragment.TMLessonRefundDetailActivity;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonRefundListenerUtil;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

public class TMLessonDetail_FromMineJoinActivity extends TMLessonDetailActivity {

    /**
     * Read from the intent in initView and sent with the comment URL, the refund request and the
     * refund detail screen; it stays empty until initView runs.
     */
    String lessonSignupId = "";
    TMLessonDetail_FromMineJoinBttomView bottomView;
    /**
     * Null until the first requestData callback, so handlers that check it do nothing before the
     * lesson has loaded.
     */
    TMLessonVo lessonVo = null;

    @Override
    public void initView() {
        // The parent setup runs first, then this class adds its own bottom bar and listeners.
        super.initView();
        initPingLunList();

        lessonSignupId = getIntent().getStringExtra("Para_lessonSignupId");

        // The same "39" source code is passed to the share builder in moreClick.
        setFromTo("39");
        setFromId(lessonId);

        // Each callback first logs a click event under the page_mine_join_lesson_detail key, then
        // performs its action.
        bottomView = new TMLessonDetail_FromMineJoinBttomView(this) {
            @Override
            public void showLessonCode() {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_lessonCode_click"), TMLessonDetail_FromMineJoinActivity.this.getCurrentPageLabel());

                // The pop shows the signup's auth code. After it is dismissed, requestData runs
                // again 300 ms later through the handler, so the screen picks up fresh signup
                // data.
                new TMQRCodeShowPop(TMLessonDetail_FromMineJoinActivity.this, TMQRCodeShowPop.CodeType_Lesson)
                        .setClassCodeShowStr(TMLessonDetail_FromMineJoinActivity.this.lessonVo.getTmResLessonSignupVO().getAuthCode())
                        .setPopDissmissAfterListener(() -> handler.postDelayed(() -> requestData(""), 300))
                        .showPop(TMLessonDetail_FromMineJoinActivity.this.getBigView());
            }

            @Override
            public void comment() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_comment_click"), TMLessonDetail_FromMineJoinActivity.this.getCurrentPageLabel());
                // Only logged-in users reach the comment page. The URL is built from the user id,
                // lesson id and signup id.
                if (userIsLogin()) {
                    Intent intent = new Intent(TMLessonDetail_FromMineJoinActivity.this, TMOtherX5WebActivity.class);
                    intent.putExtra("Para_Page_Type", "0");
                    intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonDiscussUrl(TMUserInfor.getInstance().getUserId(), lessonId, lessonSignupId));
                    intent.putExtra("Para_Page_Title", data.getTitle());
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMLessonDetail_FromMineJoinActivity.this);
                }
            }

            @Override
            public void ziXun() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_consult_click"), TMLessonDetail_FromMineJoinActivity.this.getCurrentPageLabel());
                new TMZiXunXiaoJianPop(TMLessonDetail_FromMineJoinActivity.this).showPop(TMLessonDetail_FromMineJoinActivity.this.getBigView());
            }

            @Override
            public void refund() {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_lessonCancle_click"), TMLessonDetail_FromMineJoinActivity.this.getCurrentPageLabel());

                // Refund is a two-step flow: login check, then a confirmation dialog. Only the
                // confirm button posts the refund. On success, the returned lesson opens the
                // refund detail screen, a toast is shown, and the signup id is passed to the
                // shared refund listener's dissolve.
                if (userIsLogin()) {
                    TMUmengHelper.countIncident(TMLessonDetail_FromMineJoinActivity.this, "lesson_refund");
                    new TMSystemDialog(TMLessonDetail_FromMineJoinActivity.this, "温馨提示", "确认是否退款", "确认").setAffirmClickListener(() -> {
                        tmClassDetailActivityPresenter.postRefundLessonSignupOrder(lessonId, lessonSignupId, vo -> {
                            Intent intent = new Intent(context, TMLessonRefundDetailActivity.class);
                            intent.putExtra("Para_LessonVo", vo);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);

                            showToast("退款成功");

                            TMLessonRefundListenerUtil.getInstance().dissolve(lessonSignupId);
                        });
                    }).show();
                }
            }

            @Override
            public void skipRefundDetail() {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_to_refund_detail_click"), TMLessonDetail_FromMineJoinActivity.this.getCurrentPageLabel());

                if (userIsLogin()) {
                    // Before lessonVo has loaded, this click does nothing. After that, the refund
                    // detail screen receives ids rather than a lesson object, unlike the refund
                    // success path.
                    if (TMLessonDetail_FromMineJoinActivity.this.lessonVo != null) {
                        Intent intent = new Intent(context, TMLessonRefundDetailActivity.class);
                        intent.putExtra("Para_LessonId", TMLessonDetail_FromMineJoinActivity.this.lessonVo.getLessonId());
                        intent.putExtra("Para_lessonSignupId", lessonSignupId);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }
            }
        };
        // The bar is placed in the inherited bottom container. It receives its data later from
        // requestData.
        bottomGroupRl.addView(bottomView);

        coachHeadGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_coach_click"), getCurrentPageLabel());
                // Opens the coach page with the coach and venue ids from the loaded lesson. It is
                // ignored until the data arrives.
                if (lessonVo != null) {
                    Intent intent = new Intent(TMLessonDetail_FromMineJoinActivity.this, TMCoachDetailActivity.class);
                    intent.putExtra("Para_CoachId", lessonVo.getCoachId());
                    intent.putExtra("Para_Venue_Id", lessonVo.getVenueId());
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMLessonDetail_FromMineJoinActivity.this);
                }
            }
        });

        // The menu always offers "分享" and adds "进入群聊" when the group id is not the empty string. A
        // null id also passes this test, because "".equals(null) is false.
        titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this).addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More_Write, v -> {
            if (lessonVo != null) {
                String[] listStrs = new String[]{"分享"};
                if (!"".equals(lessonVo.getImGroupId())) {
                    listStrs = new String[]{"分享", "进入群聊"};
                }
                new TMBlackReminderPop(TMLessonDetail_FromMineJoinActivity.this).initView(this::moreClick, listStrs).showPop(getBigView());
            }
        }));
    }

    /**
     * Dispatches on the chosen label text, so these cases must match the strings built in the
     * title menu. Any other string is ignored.
     */
    private void moreClick(String str) {
        switch (str) {
            case "分享":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_share_click"), getCurrentPageLabel());

                TMUmengHelper.countIncident(this, "lesson_share");

                // Uses the cover image URL when Utils returns a non-empty value, otherwise falls
                // back to the lesson's head image.
                String imgUrl = Utils.getImgUrl(lessonVo.getCoverImg());
                if ("".equals(imgUrl)) {
                    imgUrl = lessonVo.getHeadImg();
                }
                String des = lessonVo.getLessonShareDescription();
                // An empty share description is replaced with a fixed promotional line.
                if ("".equals(des)) {
                    des = "你身边朋友都在选择的精品课程，你不尝试一下吗？";
                }
                new TMShareExpand(this)
                        .setShareTitle(lessonVo.getTitle())
                        .setShareDes(des)

                        .setShareImg(imgUrl)
                        .setShareUrl(TMAppConfig.getInstance().getlessonShareUrl(lessonVo.getLessonId(), TMUserInfor.getInstance().getUserId()))
                        .setFromTo("39")
                        .setFromId(lessonVo.getLessonId())
                        .share();
                break;
            case "进入群聊":

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_join_lesson_detail.get("event_chat_click"), getCurrentPageLabel());

                TMUmengHelper.countIncident(this, "lesson_from_mine_signup_into_im_group");

                // Opens the lesson's IM group using the lesson title as its name. The last two
                // arguments are passed as empty strings.
                TMToIMMoudleControl.skipIMGroup(this, lessonVo.getTitle(), lessonVo.getImGroupId(), "", "");
                break;
        }
    }

    @Override
    public void requestData(String para) {
        // The signup id is read from the intent again here rather than from the field. The
        // callback's lessonVo parameter shadows the field, which is why the field is assigned
        // through this.
        tmClassDetailActivityPresenter.getLesson_MySignup(TMUserInfor.getInstance().getUserId(), lessonId, getIntent().getStringExtra("Para_lessonSignupId"), lessonVo -> {
            this.lessonVo = lessonVo;
            bottomView.setData(lessonVo);

            setData(lessonVo);

            // A non-empty detail HTML is shown in the web view and the fallback description group
            // is hidden. An empty detail swaps the two.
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
        TMUmengHelper.onlyActivityResume(this, "page_mine_signup_lesson_detail");

        // initView already loads the comment list, so it is reloaded only on later resumes, once
        // isFirstIntoPage is false.
        if (!isFirstIntoPage) {
            initPingLunList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume, so the pause pairs with the resume in the Umeng
        // page tracking.
        TMUmengHelper.onlyActivityPause(this, "page_mine_signup_lesson_detail");
    }

    @Override
    public String getPageLabel() {
        // This label equals the statistics dictionary key that the click events above are logged
        // under.
        return "page_mine_join_lesson_detail";
    }
}
