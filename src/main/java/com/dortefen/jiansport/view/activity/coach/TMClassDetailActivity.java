/*
 * Shows one course's details and sets up the bottom buttons and actions for three kinds of viewer:
 * the coach who published it, a student who signed up, or anyone else. initView binds the views,
 * sets up a read-only review list and calls requestClassDetail; onResume calls it again after the
 * first entry. Each response runs viewRestart to hide every conditional view, fills the shared
 * header in initClassDetail, then goes to initMyReleaseClassPageView for the publishing coach.
 * Other viewers get the teacher profile and comment requests plus initClassState, which hands
 * signed-up students to initMineSignupClassPageView. Click handlers read the shared classVo and
 * coachVo fields when tapped, so they see the latest response.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.coachStudentMoudle.TMMineClassRemoveItemListenerUtils;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.other.TMSystemDialog2;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.TMBottomOneBlackStatePop;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.TMSignupClassInputUserInforPop;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.expand.view.coach.TMClassBaoMingUserListRecycler;
import com.dortefen.jiansport.expand.view.coach.TMClassCodeInputPop;
import com.dortefen.jiansport.expand.view.coach.TMCodeShowPop;
import com.dortefen.jiansport.presenter.TMClassDetailPresneter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMClassDetailView;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromClassActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMClassSignupUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：课程详情界面
 *
 */
public class TMClassDetailActivity extends TMBaseActivity implements ITMClassDetailView {

    /**
     * Phone number of the first entry in the signup list, dialled by the call-student button,
     * which ignores taps while it is empty. Being static, it is shared by every instance of this
     * activity, and viewRestart does not clear it.
     */
    public static String studentPhone = "";

    /**
     * Bound in initView; each stays null until then.
     */
    RelativeLayout backRl;
    TextView classNameText;
    TextView singleFeeText;
    TextView timeText;
    TextView addressToTimeText;
    ImageView coachImg;
    TextView sexStokeText;
    TextView sexIconText;
    TMStarView starView;
    TextView coachNameText;
    TextView coachAgeSexText;
    TextView sportTypeAgeText;
    TextView coachCommentNumText;
    TMPingLunView pingLunView;
    TextView pingJiaRightJianTouText;
    LinearLayout morePingJiaLl;
    RelativeLayout toCoachDetailRl;
    RelativeLayout moreRl;
    TextView signupUpText;
    TextView inviteText;
    LinearLayout coachInforAndPingLunLl;
    RelativeLayout noSignupRl;
    LinearLayout signUpUserListLl;
    TMClassBaoMingUserListRecycler userListRecycler;
    TextView phoneToCoachText;
    TextView phoneToStudentText;
    TextView classOkText;
    TextView classCodeText, classStateText;
    TextView totalFeeText;
    RelativeLayout bottomBtnRl;
    TextView bottomMoreText;

    /**
     * Created in getBasePresenter. requestClassDetail uses it, so getBasePresenter must have run
     * before initView.
     */
    TMClassDetailPresneter classDetailPresneter;
    /**
     * Read from the "Para_ClassId" extra in initView. It is used for the lesson request, the
     * signup list, the share URL and code entry, while delete and refund use classVo.getLessonId()
     * instead.
     */
    String classId;

    /**
     * Replaced by each getLesson response and null before the first one. moreRl's handler checks
     * for null; the other handlers are only attached after a response has arrived.
     */
    TMCoachStudentMoudleVo classVo = null;
    /**
     * Set only on the non-owner path by the getTeacher response, so it stays null for the
     * publishing coach. It is not cleared on refresh, and the phone and complaint handlers check
     * it for null before use.
     */
    TMCoachStudentMoudleVo coachVo = null;

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * Stores the presenter in classDetailPresneter as well as returning it, so the rest of the
     * class can issue requests through the field.
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        classDetailPresneter = new TMClassDetailPresneter(this);
        return classDetailPresneter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_class_detail_activity;
    }

    /**
     * Shared by popupAnim and removeAnim; each call replaces it with a new animator.
     */
    ObjectAnimator animator;
    /**
     * Gate for opening the full review list: it is true only after a comment response whose total
     * parses to 20 or more.
     */
    boolean pinJiaListIsCanInto = false;

    @Override
    public void initView() {
        // When the extra is absent this is null, and it is passed on unchanged to every request
        // that uses it.
        classId = getIntent().getStringExtra("Para_ClassId");
        classNameText = (TextView) bind(R.id.class_detail_class_name_text);
        singleFeeText = (TextView) bind(R.id.class_detail_single_fee_text);
        timeText = (TextView) bind(R.id.class_detail_time_text);
        addressToTimeText = (TextView) bind(R.id.class_detail_address_and_totime_text);
        coachImg = (ImageView) bind(R.id.class_detail_coach_img);
        sexStokeText = (TextView) bind(R.id.class_detail_sex_stoke_text);
        sexIconText = (TextView) bind(R.id.class_detail_sex_icon_text);
        starView = (TMStarView) bind(R.id.class_detail_detail_star_view);
        coachNameText = (TextView) bind(R.id.class_detail_coack_name_text);
        coachAgeSexText = (TextView) bind(R.id.class_detail_age_text);
        sportTypeAgeText = (TextView) bind(R.id.class_detail_sport_type_sport_text);
        pingLunView = (TMPingLunView) bind(R.id.class_detail_pinglun_view);
        backRl = (RelativeLayout) bind(R.id.coach_detail_back_rl);
        morePingJiaLl = (LinearLayout) bind(R.id.class_detail_more_comment_ll);
        pingJiaRightJianTouText = (TextView) bind(R.id.class_detail_pingjia_right_jiantou_text);
        coachCommentNumText = (TextView) bind(R.id.coach_detail_comment_num_text);
        toCoachDetailRl = (RelativeLayout) bind(R.id.class_detail_to_coach_detail_rl);
        moreRl = (RelativeLayout) bind(R.id.class_detail_more_rl);
        signupUpText = (TextView) bind(R.id.class_detail_signup_up_text);
        inviteText = (TextView) bind(R.id.class_detail_none_singup_invite_text);
        coachInforAndPingLunLl = (LinearLayout) bind(R.id.class_detail_coach_infor_and_pinglun_ll);
        noSignupRl = (RelativeLayout) bind(R.id.class_detail_none_singup_rl);
        signUpUserListLl = (LinearLayout) bind(R.id.class_detail_baoming_list_ll);
        userListRecycler = (TMClassBaoMingUserListRecycler) bind(R.id.class_detail_baoming_user_list_recycler);
        phoneToCoachText = (TextView) bind(R.id.class_detail_phone_to_coach);
        phoneToStudentText = (TextView) bind(R.id.class_detail_phone_to_student_text);
        classOkText = (TextView) bind(R.id.class_detail_class_ok_text);
        bottomBtnRl = (RelativeLayout) bind(R.id.class_detail_bottom_btn_rl);
        classCodeText = (TextView) bind(R.id.class_detail_class_code_text);
        classStateText = (TextView) bind(R.id.class_detail_class_state_text);
        totalFeeText = (TextView) bind(R.id.class_detail_total_fee_text);
        bottomMoreText = (TextView) bind(R.id.class_detail_bottom_more_text);
        // Finishes first, then applies the exit transition through TMPageAnimUtils.
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TMClassDetailActivity.this.finish();
                TMPageAnimUtils.finishDefailAnim(TMClassDetailActivity.this);
            }
        });
        // Sets up the review widget as a display-only list: the comment button, likes, count text,
        // top view and time are hidden, star grades are shown, clicks are disabled, and the type
        // is coach reviews.
        pingLunView.setPingLunBtnIsVisibile(false)
                .setPriseListIsVisible(false)
                .setIsCommentNumTextVisible(false)
                .setTopViewIsVisible(false)
                .setLeftTimeIsShow(false)
                .setStarGradeIsShow(true)
                .setListHorViewShowType("2")
                .setIsOpenClick(false)
                .setPingLunType(TMPingLunView.PingLunType_CoachPingJia)
                .setPingLunListPriseIconGone();
        // First load. Later loads come from onResume, from code-popup confirmations and from a
        // successful code entry.
        requestClassDetail();
        setClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume because initView has just requested. When the user returns from
        // payment, complaint, review or coach pages, the lesson state is reloaded.
        if (!isFirstIntoPage) {
            requestClassDetail();
        }
    }

    /**
     * Fetches the lesson for classId and the current user, then builds the page from the response.
     * The flow is reset views, store classVo, fill the header, then choose the publishing-coach
     * layout or the visitor layout with its two extra requests.
     */
    public void requestClassDetail() {
        classDetailPresneter.getLesson(classId, getUserId_2(), new TMOneStateListener<TMCoachStudentMoudleVo>() {
            @Override
            public void result(final TMCoachStudentMoudleVo classVo) {
                // Must come before any branch makes views visible. Otherwise views from an earlier
                // state, such as a signup button before the user paid, would stay on screen after
                // a refresh.
                viewRestart();
                // Stored before the methods below run, because they all read the field rather than
                // the callback parameter.
                TMClassDetailActivity.this.classVo = classVo;
                initClassDetail();
                // Owner test: the user's coach flag is "1" and their coach id matches the lesson's
                // teacher id. A coach viewing another coach's lesson takes the visitor path.
                if ("1".equals(getIsCoach()) && getCoachId().equals(classVo.getTeacherId())) {
                    //如果是教练并且是自己发布的课程
                    TMClassDetailActivity.this.initMyReleaseClassPageView();
                } else {
                    // Visitor path. The teacher and comment responses fill their own views when
                    // they arrive, while initClassState runs at once after both requests are
                    // issued, without waiting for them.
                    coachInforAndPingLunLl.setVisibility(View.VISIBLE);
                    classDetailPresneter.getTeacher(getUserId_2(), classVo.getTeacherId(), new TMOneStateListener<TMCoachStudentMoudleVo>() {
                        @Override
                        public void result(final TMCoachStudentMoudleVo coachVo) {
                            TMClassDetailActivity.this.coachVo = coachVo;
                            // Requests the head image scaled to a 120dip square, matching the
                            // image view.
                            String url = TMImageUrlUtils.getImgUrl2(coachVo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_120_dip), (int) getResources().getDimension(R.dimen.dimen_120_dip));
                            Utils.imgLoadPic(TMClassDetailActivity.this, url, coachImg, "net-z");
                            coachNameText.setText(coachVo.getRealName());
                            // Produces text such as "28岁  男" from the coach's age and gender.
                            coachAgeSexText.setText(coachVo.getAge() + "岁  " + coachVo.getGender());
                            String sportAgeStr = "";
                            // Uses classVo's teaching age, not coachVo's. An empty or "0" age
                            // shows the sport title alone; otherwise the text reads "<sport> ·
                            // <age title><age>年", e.g. an age of "3" ends in "3年".
                            if ("".equals(classVo.getTeachingAge()) || "0".equals(classVo.getTeachingAge())) {
                                sportAgeStr = classVo.getSportTypeTitle();
                            } else {
                                sportAgeStr = classVo.getSportTypeTitle() + " · " + classVo.getTeachingAgeTitle() + classVo.getTeachingAge() + "年";
                            }
                            sportTypeAgeText.setText(sportAgeStr);
                            // Attached inside the teacher callback, so taps before the profile
                            // arrives do nothing. It opens the coach page with this response's
                            // teacher id.
                            toCoachDetailRl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent coachDetailIntent = new Intent(TMClassDetailActivity.this, TMCoachDetailActivity.class);
                                    coachDetailIntent.putExtra("Para_CoachId", coachVo.getTeacherId());
                                    startActivity(coachDetailIntent);
                                    TMPageAnimUtils.skipDefailAnim(TMClassDetailActivity.this);
                                }
                            });
                            // Only "男" and "女" change the icon and ring; any other gender value
                            // leaves the backgrounds as the layout set them.
                            if ("男".equals(coachVo.getGender())) {
                                sexIconText.setBackgroundResource(R.mipmap.sex_man_icon);
                                sexStokeText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
                            } else if ("女".equals(coachVo.getGender())) {
                                sexIconText.setBackgroundResource(R.mipmap.sex_woman_icon);
                                sexStokeText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
                            }
                            // An empty star level shows 0 of 5 stars. A fractional value is
                            // truncated to whole stars.
                            int start = 0;
                            if (!"".equals(coachVo.getStarLevel())) {
                                start = (int) Double.parseDouble(coachVo.getStarLevel());
                            }
                            starView.setMaxStarLengh(5).setUnSelectRes(R.mipmap.star_unselect_black).setSelectRes(R.mipmap.star_select_icon_1).setData(start);
                        }
                    });

                    // Fetches the teacher's comments for the visitor's review section.
                    classDetailPresneter.getContentCommentList(getUserId_2(), classVo.getTeacherId(), new TMOneStateListener<TMCommunityVo>() {
                        @Override
                        public void result(TMCommunityVo communityVo) {
                            // The section is shown only for a non-null response with a non-null,
                            // non-empty list; otherwise it is hidden and the header reads "暂无评价".
                            if (communityVo != null && communityVo.getTmRespContentCommentVOList() != null && communityVo.getTmRespContentCommentVOList().size() != 0) {
                                morePingJiaLl.setVisibility(View.VISIBLE);
                                // The count in brackets is the server's total, not the number of
                                // items shown below.
                                coachCommentNumText.setText("教练评价（" + communityVo.getTmRespContentCommentVOListTotal() + "）");
                                pingLunView.setVisibility(View.VISIBLE);
                                List<TMCommunityVo> pingLunList = new ArrayList<>();
                                // Copies at most 20 items into the widget. With 35 returned, the
                                // first 20 are shown; with 7, all 7. The first branch reassigns
                                // the same 20.
                                int max = 20;
                                if (communityVo.getTmRespContentCommentVOList().size() > max) {
                                    max = 20;
                                } else {
                                    max = communityVo.getTmRespContentCommentVOList().size();
                                }
                                for (int i = 0; i < max; i++) {
                                    pingLunList.add(communityVo.getTmRespContentCommentVOList().get(i));
                                }
                                pingLunView.initPingLunList(pingLunList);
                                String totalStr = communityVo.getTmRespContentCommentVOListTotal();
                                // Enables the arrow and the review-list link only when the total
                                // parses to 20 or more. For example, "19" disables it and "20"
                                // enables it; a null or empty total also disables it.
                                if (totalStr == null || "".equals(totalStr) || Integer.parseInt(totalStr) < 20) {
                                    pinJiaListIsCanInto = false;
                                    pingJiaRightJianTouText.setVisibility(View.GONE);
                                } else {
                                    pinJiaListIsCanInto = true;
                                    pingJiaRightJianTouText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                pingLunView.setVisibility(View.GONE);
                                morePingJiaLl.setVisibility(View.GONE);
                                coachCommentNumText.setText("暂无评价");
                            }
                        }
                    });
                    // Attached on every visitor refresh. It checks pinJiaListIsCanInto when
                    // tapped, so it only navigates once a comment response has set the flag.
                    morePingJiaLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pinJiaListIsCanInto) {
                                Intent intent = new Intent(TMClassDetailActivity.this, TMPingLunListActivity.class);
                                intent.putExtra("Para_Page_Type", "1");
                                intent.putExtra("Para_From_Id", classVo.getTeacherId());
                                intent.putExtra("Para_From_To", "22");
                                startActivity(intent);
                                TMPageAnimUtils.skipDefailAnim(TMClassDetailActivity.this);
                            }
                        }
                    });
                    // Runs with classVo already stored, before the teacher and comment responses
                    // come back.
                    initClassState();
                }
            }
        });
    }

    /**
     * Chooses between the signup button and a status text for viewers who are not the publishing
     * coach. A signup count of "0" or empty means nobody has signed up; any other value means at
     * least one signup.
     */
    public void initClassState() {
        if ("0".equals(classVo.getSignupNum()) || "".equals(classVo.getSignupNum())) {
            //代表没有人报名
            if ("".equals(classVo.getBeginTime())) {
                //未获取到开始时间
            } else {
                // Offers signup only while Utils.timeIsLater reports the begin time as later than
                // now; otherwise a status text is shown.
                if (Utils.timeIsLater(Long.parseLong(classVo.getBeginTime()), System.currentTimeMillis())) {
                    signupUpText.setVisibility(View.VISIBLE);
                    signupUpText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Nothing happens unless userIsLogin reports a logged-in user.
                            if (userIsLogin(TMClassDetailActivity.this)) {
                                // A user with both a phone number and a name on record goes
                                // straight to payment. Otherwise a popup pre-filled with the
                                // stored values is shown first, and its confirm builds the same
                                // payment intent.
                                if (!"".equals(TMUserInfor.getInstance().getPhoneNum()) && !"".equals(TMUserInfor.getInstance().getUserName())) {
                                    // The payment page receives the fee, lesson id, description as
                                    // title and sport type id.
                                    Intent intent = new Intent(TMClassDetailActivity.this, TMZhiFuFromClassActivity.class);
                                    intent.putExtra("Para_Pay_Fee", classVo.getSignupFee());
                                    intent.putExtra("Para_ClassId", classVo.getLessonId());
                                    intent.putExtra("Para_Pay_Title", classVo.getDescription());
                                    intent.putExtra("Para_Sport_Category_Id", classVo.getSportTypeId());
                                    startActivity(intent);
                                    TMPageAnimUtils.skipDefailAnim(TMClassDetailActivity.this);
                                } else {
                                    new TMSignupClassInputUserInforPop(TMClassDetailActivity.this).setPhoneNumAndUserName(TMUserInfor.getInstance().getPhoneNum(), TMUserInfor.getInstance().getUserName())
                                            .setTMBasePopAffrimClickListener(new TMBasePopWindow2.TMBasePopAffrimClickListener() {
                                                @Override
                                                public void affirm(String phoneNum, String userName, String result3, String isNoUserAgreement, String result5,
                                                                   String result6, String result7, TMBasePopWindow2 basePopWindow) {
                                                    Intent intent = new Intent(TMClassDetailActivity.this, TMZhiFuFromClassActivity.class);
                                                    intent.putExtra("Para_Pay_Fee", classVo.getSignupFee());
                                                    intent.putExtra("Para_ClassId", classVo.getLessonId());
                                                    intent.putExtra("Para_Pay_Title", classVo.getDescription());
                                                    intent.putExtra("Para_Sport_Category_Id", classVo.getSportTypeId());
                                                    startActivity(intent);
                                                    TMPageAnimUtils.skipDefailAnim(TMClassDetailActivity.this);
                                                }
                                            })
                                            .showPop(getBigView());
                                }
                            }
                        }
                    });
                } else {
                    //课程已开始或已结束
                    bottomBtnRl.setVisibility(View.VISIBLE);
                    classStateText.setVisibility(View.VISIBLE);
                    // Shows "课程已开始" when now is after the begin time and the end time is still
                    // ahead, and "课程已结束" once now passes the end time.
                    if (Utils.timeIsLater(System.currentTimeMillis(), Long.parseLong(classVo.getBeginTime())) && Utils.timeIsLater(Long.parseLong(classVo.getEndTime()), System.currentTimeMillis())) {
                        classStateText.setText("课程已开始");
                    } else if (Utils.timeIsLater(System.currentTimeMillis(), Long.parseLong(classVo.getEndTime()))) {
                        classStateText.setText("课程已结束");
                    }
                }
            }
        } else {
            //代表有人报名
            signupUpText.setVisibility(View.GONE);
            // isSignup "1" marks the current user as one of the signups; any other value gets the
            // read-only status path.
            if ("1".equals(classVo.getIsSignup())) {
                //我报名的
                initMineSignupClassPageView();
            } else {
                //不是我报名的
                bottomBtnRl.setVisibility(View.VISIBLE);
                classStateText.setVisibility(View.VISIBLE);
                // Compares the two counts as strings, e.g. "10" and "10" means full. The full
                // check takes priority over the started or ended check.
                if (classVo.getSignupTotalNum().equals(classVo.getSignupNum())) {//已满
                    classStateText.setText("报名人数已满");
                } else {
                    if (Utils.timeIsLater(System.currentTimeMillis(), Long.parseLong(classVo.getBeginTime())) && Utils.timeIsLater(Long.parseLong(classVo.getEndTime()), System.currentTimeMillis())) {
                        classStateText.setText("课程已开始");
                    } else if (Utils.timeIsLater(System.currentTimeMillis(), Long.parseLong(classVo.getEndTime()))) {
                        classStateText.setText("课程已结束");
                    }
                }
            }
        }
    }

    /**
     * 参与者进入该界面后的初始化工作
     */
    public void initMineSignupClassPageView() {
        // Layout for a student who signed up: total fee, a more button, and actions that depend on
        // isLesson, isAffirm and isComment.
        totalFeeText.setVisibility(View.VISIBLE);
        bottomMoreText.setVisibility(View.VISIBLE);
        bottomMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decided at click time: after the begin time the menu offers a complaint, before
                // it a refund. The complaint needs a loaded coachVo with a non-empty teacher id,
                // otherwise the tap does nothing.
                if (Utils.timeIsLater(System.currentTimeMillis(), Long.parseLong(classVo.getBeginTime()))) {//已开始
                    if (coachVo != null && !"".equals(coachVo.getTeacherId())) {
                        new TMBottomOneBlackStatePop(TMClassDetailActivity.this).setData("投诉")
                                .setTMBasePopAffrimClickListener(new TMBasePopWindow.TMBasePopAffrimClickListener() {
                                    @Override
                                    public void affirm(String result1, String result2, String result3, String result4, String result5,
                                                       String result6, String result7, TMBasePopWindow basePopWindow) {
                                        // The complaint page receives source "23" and the teacher
                                        // id.
                                        Intent intent = new Intent(TMClassDetailActivity.this, TMClassTouSuActivity.class);
                                        intent.putExtra("Para_From_To", "23");
                                        intent.putExtra("Para_From_Id", coachVo.getTeacherId());
                                        startActivity(intent);
                                        TMPageAnimUtils.skipDefailAnim(TMClassDetailActivity.this);
                                    }
                                })
                                .showPop(bottomMoreText);
                    }
                } else {//未开始
                    new TMBottomOneBlackStatePop(TMClassDetailActivity.this).setData("申请退款")
                            .setTMBasePopAffrimClickListener(new TMBasePopWindow.TMBasePopAffrimClickListener() {
                                @Override
                                public void affirm(String result1, String result2, String result3, String result4, String result5,
                                                   String result6, String result7, TMBasePopWindow basePopWindow) {//申请退款
                                    // After the dialog is confirmed, the signup is cancelled. On
                                    // success, a toast is shown, a registered remove listener
                                    // drops the lesson, and the page closes.
                                    new TMSystemDialog2(TMClassDetailActivity.this, "是否申请退款", "申请退款后会将报名费退还到账户", "").setAffirmClickListener(new TMSystemDialog2.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            classDetailPresneter.postCancelLessonSignup(classVo.getLessonId(), getUserId_2(), new TMOneStateListener<Object>() {
                                                @Override
                                                public void result(Object vo) {
                                                    showToast("退款成功");
                                                    TMMineClassRemoveItemListenerUtils.getInstence();
                                                    // The remove listener is only notified when one is
                                                    // registered in TMMineClassRemoveItemListenerUtils;
                                                    // the page finishes either way.
                                                    if (TMMineClassRemoveItemListenerUtils.removeItemListener != null) {
                                                        TMMineClassRemoveItemListenerUtils.getInstence();
                                                        TMMineClassRemoveItemListenerUtils.removeItemListener.removeMySignupClass(classVo.getLessonId());
                                                    }
                                                    finish();
                                                    TMPageAnimUtils.finishDefailAnim(TMClassDetailActivity.this);
                                                }
                                            });
                                        }
                                    }).show();
                                }
                            })
                            .showPop(bottomMoreText);
                }
            }
        });
        // Any isLesson value other than "1", including empty, counts as not finished: the student
        // gets the course-code button and a call-coach button.
        if (!"1".equals(classVo.getIsLesson())) {//未完课
            bottomBtnRl.setVisibility(View.VISIBLE);
            phoneToCoachText.setVisibility(View.VISIBLE);
            classCodeText.setVisibility(View.VISIBLE);
            classCodeText.setText("课程码");
            classCodeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Prefers the server's auth code. When that is empty it falls back to the
                    // "Para_Class_Code" extra, and if that is missing or empty too, no popup
                    // opens.
                    String classCodeStr = classVo.getAuthCode();
                    if ("".equals(classCodeStr)) {
                        classCodeStr = getIntent().getStringExtra("Para_Class_Code");
                        if (classCodeStr == null || "".equals(classCodeStr)) {
                            return;
                        }
                    }
                    new TMCodeShowPop(TMClassDetailActivity.this, TMCodeShowPop.CodeType_Class).setClassCodeShowStr(classCodeStr)
                            .setTMBasePopAffrimClickListener(new TMBasePopWindow.TMBasePopAffrimClickListener() {
                                @Override
                                public void affirm(String result1, String result2, String result3, String result4, String result5,
                                                   String result6, String result7, TMBasePopWindow basePopWindow) {
                                    // Confirming the code popup reloads the lesson so the page
                                    // reflects any change in state.
                                    requestClassDetail();
                                }
                            })
                            .showPop(getBigView());
                }
            });
            phoneToCoachText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads coachVo at click time. The tap is ignored until getTeacher has
                    // returned.
                    if (coachVo != null) {
                        Utils.tellPhone(TMClassDetailActivity.this, coachVo.getTeacherPhoneNum());
                    }
                }
            });
        } else {//完课了。
            // Finished lessons have three states. Confirmed and reviewed shows "已评价"; confirmed
            // but not reviewed offers a review and a call; not yet confirmed offers confirmation
            // and a call.
            if ("1".equals(classVo.getIsAffirm())) {//学员已经确认完课了。
                if ("1".equals(classVo.getIsComment())) {//学员已评价
                    bottomBtnRl.setVisibility(View.VISIBLE);
                    classStateText.setVisibility(View.VISIBLE);
                    classStateText.setText("已评价");
                } else {//学员未评价
                    bottomBtnRl.setVisibility(View.VISIBLE);
                    classOkText.setVisibility(View.VISIBLE);
                    phoneToCoachText.setVisibility(View.VISIBLE);
                    classOkText.setText("评价");
                    phoneToCoachText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (coachVo != null) {
                                Utils.tellPhone(TMClassDetailActivity.this, coachVo.getTeacherPhoneNum());
                            }
                        }
                    });
                    classOkText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the review web page at the URL TMAppConfig builds from the
                            // lesson id and user id.
                            Intent webIntent = new Intent(TMClassDetailActivity.this, TMOtherX5WebActivity.class);
                            webIntent.putExtra("Para_Page_Type", "0");
                            webIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonDiscussUrl(classVo.getLessonId(), getUserId_2()));
                            webIntent.putExtra("Para_Page_Title", "评价");
                            startActivity(webIntent);
                            TMPageAnimUtils.skipDefailAnim(TMClassDetailActivity.this);
                        }
                    });
                }
            } else {//学员未点击确认课程完成
                bottomBtnRl.setVisibility(View.VISIBLE);
                classOkText.setVisibility(View.VISIBLE);
                phoneToCoachText.setVisibility(View.VISIBLE);
                classOkText.setText("确认完课");
                classOkText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new TMSystemDialog(TMClassDetailActivity.this, "温馨提示", "是否确认完课?", "确认").setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // On success the review page opens directly, with no refresh here;
                                // onResume reloads the lesson when the user comes back.
                                classDetailPresneter.postAffirmLessonSignup(classVo.getLessonId(), getUserId_2(), new TMOneStateListener<Object>() {
                                    @Override
                                    public void result(Object vo) {
                                        Intent webIntent = new Intent(TMClassDetailActivity.this, TMOtherX5WebActivity.class);
                                        webIntent.putExtra("Para_Page_Type", "0");
                                        webIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonDiscussUrl(classVo.getLessonId(), getUserId_2()));
                                        webIntent.putExtra("Para_Page_Title", "评价");
                                        startActivity(webIntent);
                                        TMPageAnimUtils.skipDefailAnim(TMClassDetailActivity.this);
                                    }
                                });
                            }
                        }).show();
                    }
                });
                phoneToCoachText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (coachVo != null) {
                            Utils.tellPhone(TMClassDetailActivity.this, coachVo.getTeacherPhoneNum());
                        }
                    }
                });
            }
        }
    }

    /**
     * 教练自己进入该界面后的初始化工作
     */
    public void initMyReleaseClassPageView() {
        // Layout for the publishing coach: the signup button and coach profile block are hidden,
        // and only invite, signup list, code entry or status remain.
        signupUpText.setVisibility(View.GONE);
        coachInforAndPingLunLl.setVisibility(View.GONE);
        // A count of "0" or empty shows the invite state without requesting the signup list.
        if ("0".equals(classVo.getSignupNum()) || "".equals(classVo.getSignupNum())) {//没有报名人信息
            bottomBtnRl.setVisibility(View.VISIBLE);
            inviteText.setVisibility(View.VISIBLE);
            noSignupRl.setVisibility(View.VISIBLE);
            inviteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares with the current user's coach portrait, a fixed title and text, and
                    // the lesson share URL built from classId.
                    new TMShareExpand(TMClassDetailActivity.this, getBigView()).setSharePingTaiType(TMShareExpand.SharePingTaiType_Normal)
                            .share(TMImageUrlUtils.getImgUrlNotWidthAndHigth(TMUserInfor.getInstance().getCoachProtraitUrl()), "马上预约！",
                                    TMAppConfig.getInstance().getlessonShareUrl(classId),
                                    "想要进步，这个课程可别错过了！", classId, TMShareExpand.ClassDetail);
                }
            });
        } else {//有人报名
            // A non-zero count fetches the signup list. A null or empty list still falls back to
            // the invite state, but without attaching the invite click handler.
            classDetailPresneter.getLessonSignupList(classId, new TMOneStateListener<List<TMClassSignupUserVo>>() {
                @Override
                public void result(List<TMClassSignupUserVo> vos) {
                    if (vos == null || vos.size() == 0) {//没有人报名
                        bottomBtnRl.setVisibility(View.VISIBLE);
                        inviteText.setVisibility(View.VISIBLE);
                        noSignupRl.setVisibility(View.VISIBLE);
                    } else {//有人报名
                        bottomBtnRl.setVisibility(View.VISIBLE);
                        signUpUserListLl.setVisibility(View.VISIBLE);
                        userListRecycler.setData(vos);
                        // Only the first signup's phone is kept, so the call button dials that
                        // student even when several have signed up.
                        studentPhone = vos.get(0).getPhoneNum();
                        // isLesson "0" or empty means not finished: the coach can call the student
                        // and enter the course code.
                        if ("0".equals(classVo.getIsLesson()) || "".equals(classVo.getIsLesson())) {
                            phoneToStudentText.setVisibility(View.VISIBLE);
                            classCodeText.setVisibility(View.VISIBLE);
                            classCodeText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new TMClassCodeInputPop(TMClassDetailActivity.this)
                                            .setTMBasePopAffrimClickListener(new TMBasePopWindow2.TMBasePopAffrimClickListener() {
                                                @Override
                                                public void affirm(String result1, String result2, String result3, String result4, String result5,
                                                                   String result6, String result7, final TMBasePopWindow2 basePopWindow) {
                                                    // Submits the first popup value as the auth code for
                                                    // classId. Success closes the popup and reloads the
                                                    // lesson; failure keeps it open, shows the message
                                                    // in colour, clears the hidden input and lets the
                                                    // coach retry; error only removes the loading view.
                                                    showLoading(getBigView());
                                                    classDetailPresneter.postInsertAuthCode(classId, result1, new TMListener<String>() {
                                                        @Override
                                                        public void success(String vo) {
                                                            hideLoad();
                                                            basePopWindow.hidePop();
                                                            requestClassDetail();
                                                        }

                                                        @Override
                                                        public void failed(String failMessage) {
                                                            TMClassCodeInputPop pop = (TMClassCodeInputPop) basePopWindow;
                                                            pop.stateText.setTextColor(getResources().getColor(R.color.cff8f0a));
                                                            pop.stateText.setText(failMessage);
                                                            pop.goneEdt.setText("");
                                                            hideLoad();
                                                        }

                                                        @Override
                                                        public void error(String errorMessage) {
                                                            hideLoad();
                                                        }
                                                    });
                                                }
                                            })
                                            .showPop(getBigView());
                                }
                            });
                        } else if ("1".equals(classVo.getIsLesson())) {
                            // Finished lesson, with the text chosen by the two flags: isAffirm "0"
                            // gives "学员待确认", "1" with isComment "0" gives "学员待评价", and "1" with
                            // "1" gives "已完成". Any other combination leaves the text unchanged.
                            classStateText.setVisibility(View.VISIBLE);
                            if ("0".equals(classVo.getIsAffirm())) {
                                classStateText.setText("学员待确认");
                            } else if ("1".equals(classVo.getIsAffirm()) && "0".equals(classVo.getIsComment())) {
                                classStateText.setText("学员待评价");
                            } else if ("1".equals(classVo.getIsAffirm()) && "1".equals(classVo.getIsComment())) {//学员已评价
                                classStateText.setText("已完成");
                            }
                        }
                    }
                }
            });
            // Attached before the list response arrives, so taps dial nothing until studentPhone
            // has been filled.
            phoneToStudentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!"".equals(studentPhone)) {
                        Utils.tellPhone(TMClassDetailActivity.this, studentPhone);
                    }
                }
            });
        }
    }

    /**
     * Fills the header shown to every viewer. The distance is appended in brackets when non-empty,
     * e.g. address "A" with distance "2km" gives "A(2km)". Both fee fields use the same formatted
     * signup fee.
     */
    public void initClassDetail() {
        classNameText.setText(classVo.getSportTypeTitle() + " · " + classVo.getDescription());
        singleFeeText.setText(classVo.getSignupFeeFormat() + "元");
        timeText.setText(classVo.getLessonTimeFormat());
        String addressStr = "";
        if (!"".equals(classVo.getDistance())) {
            addressStr = classVo.getAddress() + "(" + classVo.getDistance() + ")";
        } else {
            addressStr = classVo.getAddress();
        }
        addressToTimeText.setText(addressStr);
        totalFeeText.setText("总花费：" + classVo.getSignupFeeFormat() + "元");
    }

    /**
     * Sets up the top-right menu. It acts only for a logged-in user once classVo has loaded. The
     * publishing coach gets share and delete; other viewers get share only, whether signed up or
     * not.
     */
    public void setClickListener() {
        moreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View moreRlView) {
                if (userIsLogin(TMClassDetailActivity.this)) {
                    if (classVo != null) {
                        if ("1".equals(getIsCoach()) && getCoachId().equals(classVo.getTeacherId())) {
                            new TMBlackReminderPop(TMClassDetailActivity.this).initView(new TMBlackReminderPop.BlackReminderPopClickListener() {
                                @Override
                                public void click(String str) {
                                    moreClick(str);
                                }
                            }, "分享", "删除课程").showPop(getBigView());
                        } else {
                            if ("1".equals(classVo.getIsSignup())) {
                                new TMBlackReminderPop(TMClassDetailActivity.this).initView(new TMBlackReminderPop.BlackReminderPopClickListener() {
                                    @Override
                                    public void click(String str) {
                                        moreClick(str);
                                    }
                                }, "分享").showPop(getBigView());
                            } else {
                                new TMBlackReminderPop(TMClassDetailActivity.this).initView(new TMBlackReminderPop.BlackReminderPopClickListener() {
                                    @Override
                                    public void click(String str) {
                                        moreClick(str);
                                    }
                                }, "分享").showPop(getBigView());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Dispatches on the label tapped in TMBlackReminderPop, so the cases must match the strings
     * passed to initView exactly. "取消报名" does nothing, and an unknown label falls through with no
     * action.
     */
    private void moreClick(String str) {
        switch (str) {
            case "分享":
                // The image comes from the logged-in user's coach portrait, whoever is viewing.
                new TMShareExpand(TMClassDetailActivity.this, getBigView()).setSharePingTaiType(TMShareExpand.SharePingTaiType_Normal)
                        .share(TMImageUrlUtils.getImgUrlNotWidthAndHigth(TMUserInfor.getInstance().getCoachProtraitUrl()), "马上预约！",
                                TMAppConfig.getInstance().getlessonShareUrl(classId),
                                "想要进步，这个课程可别错过了！", classId, TMShareExpand.ClassDetail);
                break;
            case "删除课程":
                // After the dialog is confirmed, the lesson is deleted using its lesson id and the
                // coach id. On success, a registered listener removes it from the published list
                // and the page closes.
                new TMSystemDialog2(TMClassDetailActivity.this, "", "已有多人浏览您的课程\n是否取消课程", "").setAffirmClickListener(new TMSystemDialog2.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        classDetailPresneter.postDelLesson(classVo.getLessonId(), getCoachId(), new TMOneStateListener<Object>() {
                            @Override
                            public void result(Object vo) {
                                showToast("删除成功");
                                TMMineClassRemoveItemListenerUtils.getInstence();
                                if (TMMineClassRemoveItemListenerUtils.removeItemListener != null) {
                                    TMMineClassRemoveItemListenerUtils.getInstence();
                                    TMMineClassRemoveItemListenerUtils.removeItemListener.removeMyReleaseClass(classVo.getLessonId());
                                }
                                finish();
                                TMPageAnimUtils.finishDefailAnim(TMClassDetailActivity.this);
                            }
                        });
                    }
                }).show();
                break;
            case "取消报名":
                break;
        }
    }

    /**
     * Hides every view that any branch may show, so each refresh starts from the same base. A new
     * conditional view must be added here, or it stays visible after the state changes. Texts and
     * click listeners are not reset.
     */
    private void viewRestart() {
        coachInforAndPingLunLl.setVisibility(View.GONE);
        morePingJiaLl.setVisibility(View.GONE);
        pingLunView.setVisibility(View.GONE);
        pingJiaRightJianTouText.setVisibility(View.GONE);
        signupUpText.setVisibility(View.GONE);
        bottomBtnRl.setVisibility(View.GONE);
        classStateText.setVisibility(View.GONE);
        phoneToCoachText.setVisibility(View.GONE);
        classCodeText.setVisibility(View.GONE);
        classOkText.setVisibility(View.GONE);
        totalFeeText.setVisibility(View.GONE);
        inviteText.setVisibility(View.GONE);
        noSignupRl.setVisibility(View.GONE);
        signUpUserListLl.setVisibility(View.GONE);
        phoneToStudentText.setVisibility(View.GONE);
        bottomMoreText.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(View view, float height) {

        // Animates translationY from its current value to minus height, so a slide interrupted
        // midway continues from where the view is. ObjectAnimator needs API 11, hence the
        // annotation.
        animator = ObjectAnimator.ofFloat(view, "translationY",
                view.getTranslationY(), -height);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void removeAnim(View view, float height) {

        // Mirror of popupAnim: moves translationY from its current value to plus height over the
        // same 300 ms, slowing at the end.
        animator = ObjectAnimator.ofFloat(view, "translationY",
                view.getTranslationY(), height);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
