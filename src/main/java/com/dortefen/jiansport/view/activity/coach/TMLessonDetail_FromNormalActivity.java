/*
 * Shows a normal lesson's detail page on top of TMLessonDetailActivity and wires its share,
 * sign-up, consult and coach actions. initView tags the page source, loads the comment list, and
 * installs the title share item, the bottom bar and the coach-header click. requestData fetches
 * the lesson through the presenter and stores it in lessonVo, then fills the base views and the
 * bottom bar. The click handlers all read lessonVo, which stays null until that fetch returns, so
 * each one checks it first. onResume reloads the comment list on every resume after the first.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.view.View;

import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.view.coach.TMZiXunXiaoJianPop;
import com.dortefen.jiansport.expand.view.coach.lesson.TMLessonDetail_FromNormalBottomView;
import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromLessonActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

import java.io.Serializable;

public class TMLessonDetail_FromNormalActivity extends TMLessonDetailActivity {

    /**
     * Kept as a field because the fetch callback in requestData calls setData on it, so initView
     * must assign it before that callback runs.
     */
    TMLessonDetail_FromNormalBottomView bottomView;

    @Override
    public void initView() {
        super.initView();

        setFromTo("39");
        // lessonId comes from the base activity and becomes the source id alongside the fixed
        // source tag.
        setFromId(lessonId);


        // 获取评论列表
        initPingLunList();


        titleView.setRightJiaoHuGroup(
                new TMTitleRightJiaoHuGroup(this)
                        .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Share_Write, view -> {
                            // 分享点击统计
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_share_click"), "page_normal_lesson_detail");
                            // Sharing only proceeds when userIsLogin(this) returns true and the
                            // lesson has already loaded.
                            if(userIsLogin(this) && lessonVo != null){
                                // 分享
                                TMUmengHelper.countIncident(this, "lesson_share");

                                // Only an exactly empty image URL falls back to the head image.
                                String img = Utils.getImgUrl(lessonVo.getCoverImg());
                                if ("".equals(img)) {
                                    img = lessonVo.getHeadImg();
                                }

                                String desc = lessonVo.getLessonShareDescription();
                                // An exactly empty share description is replaced by the built-in
                                // default text.
                                if ("".equals(desc)) {
                                    desc = "\u4f60\u8eab\u8fb9\u670b\u53cb\u90fd\u5728\u9009\u62e9\u7684\u7cbe\u54c1\u8bfe\u7a0b\uff0c\u4f60\u4e0d\u5c1d\u8bd5\u4e00\u4e0b\u5417\uff1f";
                                }

                                // The share URL combines the lesson id with the current user's id,
                                // and the share carries the same source tag as the page.
                                new TMShareExpand(this)
                                        .setShareTitle(lessonVo.getTitle())
                                        .setShareDes(desc)
                                        .setShareImg(img)
                                        .setShareUrl(TMAppConfig.getInstance().getlessonShareUrl(lessonVo.getLessonId(), TMUserInfor.getInstance().getUserId()))
                                        .setFromTo("39")
                                        .setFromId(lessonVo.getLessonId())
                                        .share();

                            }
                        })
        );



        // 获取最底部的view
        bottomView = new TMLessonDetail_FromNormalBottomView(this) {
            @Override
            public void affirmClickListener() {
                // 预约点击统计
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_signUp_click"), "page_normal_lesson_detail");
                // Three gates in order: the user is logged in, TMTimeRestraint allows the click,
                // and the lesson is loaded.
                if (userIsLogin()) {
                    if(TMTimeRestraint.getInstance().isCanClick()){

                        if(lessonVo != null){
                            // The fee string is parsed to a double and truncated to int, so "0.50"
                            // becomes 0.5 and then 0, taking the free path, while "1.00" becomes 1
                            // and takes the paid path.
                            if (((int) (Utils.getDouble(lessonVo.getFee()))) == 0) {
                                // 友盟 免费课程预约统计
                                TMUmengHelper.countIncident(TMLessonDetail_FromNormalActivity.this , "lesson_free_into_order_detial");
                                // The free path opens the order page directly with a quantity of
                                // "1" and the free page type, without asking the server for a fee.
                                Intent intent = new Intent(TMLessonDetail_FromNormalActivity.this, TMLessonPayDingDanActivity.class);
                                intent.putExtra("Para_LessonVo", lessonVo);
                                intent.putExtra("Para_Num", "1");
                                intent.putExtra("Para_Page_Type", TMLessonPayDingDanActivity.PageType_From_Free);
                                startActivity(intent);
                                WYPageAnimUtils.skipDefailAnim(TMLessonDetail_FromNormalActivity.this);
                            } else {
                                // The paid path first asks the server to compute the sign-up fee
                                // for quantity "1"; the payment page opens only inside that
                                // callback.
                                tmClassDetailActivityPresenter.postLessonSignupFee(lessonVo.getLessonId(), "1", vo -> {
                                    // 跳转结算中心之前，需要完成数据计算
                                    Intent intent = new Intent(TMLessonDetail_FromNormalActivity.this, TMZhiFuFromLessonActivity.class);
                                    intent.putExtra("Para_Num", "1");
                                    intent.putExtra("Para_Page_Title", lessonVo.getTitle());
                                    intent.putExtra("Para_LessonId", lessonVo.getLessonId());
                                    intent.putExtra("Para_Pay_Total_Fee", vo.getTotalFee());
                                    intent.putExtra("Para_NeedPayFee", vo.getFee());
                                    intent.putExtra("Para_YouHuiFee", vo.getSubFee());
                                    intent.putExtra("Para_LessonVo", lessonVo);
                                    // Remaining places are the maximum minus those already signed
                                    // up, sent as a string; for example, 20 and 12 give "8".
                                    intent.putExtra("Para_Show_Max_Num", "" + (Utils.getIntger(lessonVo.getPeopleMax()) - Utils.getIntger(lessonVo.getSignupPeopleTotal())));
                                    // The cast selects the Serializable overload of putExtra for
                                    // the discount list.
                                    intent.putExtra("Para_Discount_Coupon_List", (Serializable) vo.getCanDiscountList());
                                    startActivity(intent);
                                    WYPageAnimUtils.skipDefailAnim(TMLessonDetail_FromNormalActivity.this);
                                });
                            }
                        }else {
                            // If the lesson has not loaded yet, the click re-requests it instead
                            // of continuing, so the user has to click again once the data arrives.
                            requestData(null);

                        }
                    }
                }
            }

            @Override
            public void ziXunClickListener() {
                // 咨询点击统计
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_consult_click"), "page_normal_lesson_detail");
                // 弹出咨询窗口
                new TMZiXunXiaoJianPop(TMLessonDetail_FromNormalActivity.this).showPop(getBigView());
            }
        };
        // Attaches the bottom bar to the base layout's bottom container.
        bottomGroupRl.addView(bottomView);

        // 课程的教练view点击
        coachHeadGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                // 点击教练的统计
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_coach_click"), "page_normal_lesson_detail");

                // The coach page needs the lesson's coach id and venue id, so clicks before the
                // lesson loads do nothing.
                if (lessonVo != null) {
                    Intent intent = new Intent(TMLessonDetail_FromNormalActivity.this, TMCoachDetailActivity.class);
                    intent.putExtra("Para_CoachId", lessonVo.getCoachId());
                    intent.putExtra("Para_Venue_Id", lessonVo.getVenueId());
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMLessonDetail_FromNormalActivity.this);
                }
            }
        });

    }

    /**
     * Assigned only in the requestData callback; every click handler reads it.
     */
    TMLessonVo lessonVo = null;

    @Override
    public void requestData(String pageNum) {

        // Requests the lesson for the current user and this page's lessonId; the callback fills
        // the shared field first so later clicks can use it.
        tmClassDetailActivityPresenter.getLesson_Normal(TMUserInfor.getInstance().getUserId(), lessonId, vo -> {
            lessonVo = vo;
            setData(vo);
            bottomView.setData(vo);
            // A non-empty detail string is rendered as HTML and the bottom description group is
            // hidden; an exactly empty one shows the description group instead.
            if (!"".equals(vo.getDetail())) {
                htmlWebView.setVisibility(View.VISIBLE);
                htmlWebView.setHtml(vo.getDetail());
                bottomDesGroupLl.setVisibility(View.GONE);
            } else {
                htmlWebView.setVisibility(View.GONE);

                bottomDesGroupLl.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public String getPageLabel() {
        // This label is also the page name used in the statistics events and the Umeng calls.
        return "page_normal_lesson_detail";
    }


    @Override
    protected void onResume() {
        super.onResume();

        TMUmengHelper.onlyActivityResume(this, "page_normal_lesson_detail");

        // initView has already loaded the comments on the first entry, so only later resumes
        // reload them, for example after returning from another page.
        if(!isFirstIntoPage){
            initPingLunList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_normal_lesson_detail");
    }

}
