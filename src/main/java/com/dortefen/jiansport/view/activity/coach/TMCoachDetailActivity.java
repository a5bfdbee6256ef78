/*
 * Shows one coach's profile page. initView reads the coach id from the launching intent and asks
 * the presenter for three things: the coach record, the coach's lessons and the coach's reviews.
 * The presenter hands each result back through getTeacher, getLessonList and
 * getContentCommentList, which fill or hide the matching views. Click handlers then work from that
 * loaded state: coachVo gates sharing and following, and pinJiaListIsCanInto gates the full review
 * list. Tapping a lesson leads to payment, and tapping invite leads to the demand page. onResume
 * reloads only the lesson list after the first visit.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.TMSignupClassInputUserInforPop;
import com.dortefen.jiansport.expand.view.TMStarView;
import com.dortefen.jiansport.expand.view.coach.TMCoachClassRecyler;
import com.dortefen.jiansport.presenter.TMCoachDetailPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMCoachDetailView;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromClassActivity;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.video.TMCoachDemandSportVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练的详情
 */
public class TMCoachDetailActivity extends TMBaseActivity implements ITMCoachDetailView, View.OnClickListener {

    /**
     * Created in getBasePresenter. initView and onResume call it directly, so getBasePresenter has
     * to have run before either of them.
     */
    TMCoachDetailPresenter coachDetailPresenter;
    TMCoachClassRecyler classRecyler;
    TextView classIndentText, nameText, ageText, commentNumText, sportText, attentionText;
    ImageView protraitImg;
    TextView sexIconText;
    TextView jiNengExplanText, pingjiaRightJianTouText;
    RelativeLayout moreRl;
    RelativeLayout backRl;
    RelativeLayout commentRl;
    LinearLayout moreCommentLl;
    TMPingLunView pingLunView;
    /**
     * Stays null until getTeacher delivers the coach. Until then the share and follow handlers do
     * nothing, and the follow callback reads and updates the follow flag stored here.
     */
    TMCoachStudentMoudleVo coachVo;
    TMStarView starView;
    //是否 进入 评价列表标志
    boolean pinJiaListIsCanInto = false;
    /**
     * Shown through bottomInviteLl. getTeacher hides that row when the coach has no sports or is
     * the signed-in user's own coach profile.
     */
    TextView inviteText;//邀请赴约按钮
    LinearLayout bottomInviteLl;//底部按钮 Ll


    /**
     * Stores the presenter in a field as well as returning it, because the rest of the class calls
     * coachDetailPresenter directly rather than through the base class.
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        coachDetailPresenter = new TMCoachDetailPresenter(this);
        return coachDetailPresenter;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_detail_activity;
    }

    @Override
    public void initView() {
        classRecyler = (TMCoachClassRecyler) bind(R.id.coach_detail_clasee_recycler);
        pingLunView = (TMPingLunView) bind(R.id.coach_detail_pinglun_view);

        protraitImg = (ImageView) bind(R.id.coach_detail_img);
        attentionText = (TextView) bind(R.id.coach_detail_attention_text);
        nameText = (TextView) bind(R.id.coach_detail_name_text);
        ageText = (TextView) bind(R.id.coach_detail_age_text);
        sexIconText = (TextView) bind(R.id.coach_detail_sex_text);
        sportText = (TextView) bind(R.id.coach_detail_sports_text);
        jiNengExplanText = (TextView) bind(R.id.coach_detail_jineng_explan_text);
        moreRl = (RelativeLayout) bind(R.id.coach_detial_more_rl);
        backRl = (RelativeLayout) bind(R.id.coach_detail_back_rl);
        commentNumText = (TextView) bind(R.id.coach_detail_comment_num_text);
        starView = (TMStarView) bind(R.id.coach_detail_star_view);
        commentRl = (RelativeLayout) bind(R.id.coach_detail_pinglun_rl);
        moreCommentLl = (LinearLayout) bind(R.id.coach_detail_more_comment_ll);
        classIndentText = (TextView) bind(R.id.coach_detail_class_indent_text);
        pingjiaRightJianTouText = (TextView) bind(R.id.coach_detial_pingjia_right_jiantou_text);
        inviteText = (TextView) bind(R.id.coach_detail_invite_text);
        bottomInviteLl = (LinearLayout) bind(R.id.coach_detail_bottom_invite_big_ll);
        attentionText.setOnClickListener(this);
        inviteText.setOnClickListener(this);

        // getStringExtra returns null when the extra is missing. That replaces the "" default, and
        // the null then goes into every request and intent that uses coachId.
        coachId = getIntent().getStringExtra("Para_CoachId");

        // Sets the review view up for display only: no comment button, like list, count text, top
        // view or time, with star grades shown and item clicks turned off.
        pingLunView.setPingLunBtnIsVisibile(false).setPriseListIsVisible(false).setIsCommentNumTextVisible(false).setTopViewIsVisible(false).setLeftTimeIsShow(false).setStarGradeIsShow(true)
                .setListHorViewShowType("2").setIsOpenClick(false).setPingLunType(TMPingLunView.PingLunType_CoachPingJia).setPingLunListPriseIconGone();

        // Only signed-in profile data is checked here. An empty phone number or an empty user name
        // shows the input pop first, and payment opens only when the pop is confirmed.
        classRecyler.setCoachClassRecyclerItemPayListener(vo -> {
            //判断是否已填写手机号和姓名
            if ("".equals(TMUserInfor.getInstance().getPhoneNum()) ||
                    "".equals(TMUserInfor.getInstance().getUserName())) {
                TMSignupClassInputUserInforPop pop = new TMSignupClassInputUserInforPop(TMCoachDetailActivity.this);
                // The confirm callback ignores its own arguments and builds the payment intent
                // from the tapped lesson vo, the same as the direct branch below.
                pop.setPhoneNumAndUserName(TMUserInfor.getInstance().getPhoneNum(), TMUserInfor.getInstance().getUserName()).setTMBasePopAffrimClickListener((fromId, price, fromTo, coachId, isCanUseCoupon, className, sportTypeId, basePopWindow) -> {
                    Intent intent = new Intent(TMCoachDetailActivity.this, TMZhiFuFromClassActivity.class);
                    intent.putExtra("Para_Pay_Fee", vo.getSignupFee());
                    intent.putExtra("Para_Pay_Title", vo.getDescription());
                    intent.putExtra("Para_ClassId", vo.getLessonId());
                    intent.putExtra("Para_Sport_Category_Id", vo.getSportTypeId());
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(TMCoachDetailActivity.this);
                }).showPop(getBigView());
            } else {
                //跳转付款页面
                Intent intent = new Intent(TMCoachDetailActivity.this, TMZhiFuFromClassActivity.class);
                intent.putExtra("Para_Pay_Fee", vo.getSignupFee());
                intent.putExtra("Para_Pay_Title", vo.getDescription());
                intent.putExtra("Para_ClassId", vo.getLessonId());
                intent.putExtra("Para_Sport_Category_Id", vo.getSportTypeId());
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(this);
            }
        });

        // Fires all three loads on entry. The results arrive asynchronously in getTeacher,
        // getLessonList and getContentCommentList, in whatever order the presenter delivers them.
        coachDetailPresenter.getTeacher(getUserId_2(), coachId);
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        // Longitude and latitude come as strings from local storage and are passed unchanged, so
        // the lesson list can depend on the user's saved location.
        coachDetailPresenter.getLessonList(coachId, tmsp.getString("myLocationLongitude"), tmsp.getString("myLocationLatitude"));
        // The "22" sent here is the same value sent as Para_From_To when the full review list is
        // opened, so both screens ask for the same comments.
        coachDetailPresenter.getContentCommentList(getUserId_2(), "22", coachId);

        // Sharing needs both a logged-in user and a loaded coach. The image is the coach avatar
        // sized to the 80dip dimension, the same as the portrait.
        moreRl.setOnClickListener(view -> {
            if (userIsLogin(this)) {
                if (coachVo != null) {
                    String imgUrl = TMImageUrlUtils.getImgUrl2(coachVo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_80_dip), (int) getResources().getDimension(R.dimen.dimen_80_dip));
                    new TMShareExpand(TMCoachDetailActivity.this, getBigView()).setSharePingTaiType(TMShareExpand.SharePingTaiType_Normal)
                            .share(imgUrl, "马上预约！", TMAppConfig.getInstance().getTeacherShareUrl(coachId), "这个教练真不错！一点也不输专业的！", coachId, TMShareExpand.CoachDetail);
                }
            }

        });

        backRl.setOnClickListener(view -> {
            // finish runs first, then the exit animation is applied to this closing activity.
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        });

        moreCommentLl.setOnClickListener(view -> {
            // The flag is true only when the reported review total is 20 or more, so smaller
            // totals leave this row inert.
            if (pinJiaListIsCanInto) {
                Intent intent = new Intent(TMCoachDetailActivity.this, TMPingLunListActivity.class);
                intent.putExtra("Para_Page_Type", "1");
                intent.putExtra("Para_From_Id", coachId);
                intent.putExtra("Para_From_To", "22");
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(this);
            }
        });
    }


    /**
     * 重新请求数据接口
     */
    @Override
    protected void onResume() {
        super.onResume();
        //根据 自定义是否需要 网络请求 进行判断
        if (!isFirstIntoPage) {
            TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
            coachDetailPresenter.getLessonList(coachId, tmsp.getString("myLocationLongitude"), tmsp.getString("myLocationLatitude"));
        }
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void getTeacher(TMCoachStudentMoudleVo coachVo) {
        this.coachVo = coachVo;
        // Loads the avatar at the 80dip square size, using "net-z" as the loader option.
        Utils.imgLoadPic(this, TMImageUrlUtils.getImgUrl2(coachVo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_80_dip), (int) getResources().getDimension(R.dimen.dimen_80_dip)), protraitImg, "net-z");
        nameText.setText(coachVo.getRealName());
        ageText.setText(coachVo.getAge() + "岁");
        sportText.setText(coachVo.getSportTypeTitles());
        // An empty slogan hides the text. A non-empty slogan sets the text but does not change
        // visibility, so the view keeps whatever visibility it already had.
        if ("".equals(coachVo.getTeachingSlogan())) {
            jiNengExplanText.setVisibility(View.GONE);
        } else {
            jiNengExplanText.setText("教学简介：" + coachVo.getTeachingSlogan());
        }

        // Only "0" and "1" change the label; any other value leaves the layout's default text.
        if ("0".equals(coachVo.getIsFollow())) {
            attentionText.setText("关注");
        } else if ("1".equals(coachVo.getIsFollow())) {
            attentionText.setText("已关注");
        }

        //判断是否自己
        if (getUserId_2().equals(coachVo.getUserId())) {
            attentionText.setVisibility(View.GONE);
        } else {
            attentionText.setVisibility(View.VISIBLE);
        }

        // An empty star level means zero stars. A fractional value is truncated to whole
        // stars.
        int star = 0;
        if (!"".equals(coachVo.getStarLevel())) {
            // For example "4.7" becomes 4 stars. A value that is not numeric makes parseDouble
            // throw NumberFormatException.
            star = (int) Double.parseDouble(coachVo.getStarLevel());
        }
        starView.setMaxStarLengh(5).setUnSelectRes(R.mipmap.star_unselect_black).setSelectRes(R.mipmap.star_select_icon_1).setData(star);

        /*运动项目*/
        List<TMCoachDemandSportVo> list = coachVo.getTmResTeacherSportsVOList();
        // This replaces the sportText set from getSportTypeTitles above whenever the list has
        // entries.
        if (list != null && list.size() > 0) {
            sportText.setVisibility(View.VISIBLE);
            String sportStr = "";
            for (int i = 0; i < list.size(); i++) {
                sportStr += list.get(i).getSportTypeTitle();

                // Teaching age is appended only when it is neither "0" nor empty. For example
                // title "Swim", age title "T" and age "3" give "Swim·T3年".
                if (!"0".equals(list.get(i).getTeachingAge()) && !"".equals(list.get(i).getTeachingAge())) {
                    sportStr += "·" + list.get(i).getTeachingAgeTitle() + list.get(i).getTeachingAge() + "年";
                }

                // Adds "/" after every entry except the last, and a single entry gets none. For
                // example three sports A, B, C give "A/B/C".
                if (i == 0 && list.size() == 1) {
                } else if (i == list.size() - 1) {

                } else {
                    sportStr += "/";
                }
            }
            sportText.setText(sportStr);
        } else {
            sportText.setVisibility(View.GONE);
        }

        // Any other gender value leaves the sex icon background unchanged.
        if ("男".equals(coachVo.getGender())) {
            sexIconText.setBackgroundResource(R.mipmap.sex_man_icon);
        } else if ("女".equals(coachVo.getGender())) {
            sexIconText.setBackgroundResource(R.mipmap.sex_woman_icon);
        }

        List<TMCoachDemandSportVo> coachDemandSportVos = coachVo.getTmResTeacherSportsVOList();
        //判断是否自己
        if (coachDemandSportVos == null || coachDemandSportVos.size() == 0 || TMUserInfor.getInstance().getCoachId().equals(coachId)) {
            bottomInviteLl.setVisibility(View.GONE);
        } else {
            bottomInviteLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLessonList(List<TMCoachStudentMoudleVo> coachVos) {
        // A null or empty list hides both the "课程" heading and the recycler.
        if (coachVos == null || coachVos.size() == 0) {
            classIndentText.setVisibility(View.GONE);
            classRecyler.setVisibility(View.GONE);
        } else {
            classIndentText.setVisibility(View.VISIBLE);
            classIndentText.setText("课程");
            classRecyler.setVisibility(View.VISIBLE);
            classRecyler.setData(coachVos);
        }
    }

    /**
     * 获取评论list（数据）
     */
    @Override
    public void getContentCommentList(TMCommunityVo vo) {
        // No reviews, whether the object is null, its list is null or its list is empty, hides the
        // preview and the more row and shows a placeholder count.
        if (vo == null || vo.getTmRespContentCommentVOList() == null || vo.getTmRespContentCommentVOList().size() == 0) {
            moreCommentLl.setVisibility(View.GONE);
            pingLunView.setVisibility(View.GONE);
            commentNumText.setText("暂无评价");
        } else {
            moreCommentLl.setVisibility(View.VISIBLE);
            pingLunView.setVisibility(View.VISIBLE);
            commentNumText.setText("教练评价（" + vo.getTmRespContentCommentVOListTotal() + "）");

            //最多显示 20 条评论
            List<TMCommunityVo> pingLunList = new ArrayList<>();
            // Caps the preview at 20 items. With 35 comments the first 20 are copied; with 7 all 7
            // are copied.
            int max = 20;
            if (vo.getTmRespContentCommentVOList().size() <= max) {
                max = vo.getTmRespContentCommentVOList().size();
            }
            for (int i = 0; i < max; i++) {
                pingLunList.add(vo.getTmRespContentCommentVOList().get(i));
            }
            pingLunView.initPingLunList(pingLunList);

            String totalStr = vo.getTmRespContentCommentVOListTotal();

            // A missing total disables the list entry and returns early, skipping the parse below.
            if (totalStr == null || "".equals(totalStr)) {
                pinJiaListIsCanInto = false;
                pingjiaRightJianTouText.setVisibility(View.GONE);
                return;
            }
            // The server-reported total, not the preview size, decides access. "25" enables the
            // list and arrow, "12" disables them, and a non-numeric total makes parseInt throw.
            if (Integer.parseInt(totalStr) >= 20) {
                pinJiaListIsCanInto = true;
                pingjiaRightJianTouText.setVisibility(View.VISIBLE);
            } else {
                pinJiaListIsCanInto = false;
                pingjiaRightJianTouText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Starts as "" and is replaced in initView from the intent extra before any request uses it.
     */
    String coachId = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coach_detail_attention_text:
                if (coachVo != null) {
                    if (userIsLogin(TMCoachDetailActivity.this)) {
                        Utils.viewClickBigAnim(this, attentionText);
                        // Sends the follow request with the coach's teacher id and "23". The
                        // callback flips the local flag from its previous value and does not
                        // inspect result, so "0" becomes "1" with a follow toast, and "1" becomes
                        // "0" with an unfollow toast.
                        coachDetailPresenter.postContentFollow(getUserId_2(), "23", coachVo.getTeacherId(), result -> {
                            //关注成功回调
                            if ("0".equals(coachVo.getIsFollow())) {
                                coachVo.setIsFollow("1");
                                attentionText.setText("已关注");
                                showToast("关注成功");
                            } else if ("1".equals(coachVo.getIsFollow())) {
                                coachVo.setIsFollow("0");
                                attentionText.setText("关注");
                                showToast("取消成功");
                            }
                        });
                    }
                }
                break;
            case R.id.coach_detail_invite_text:
                // Opens the demand page in invite-coach mode for this coachId. There is no login
                // or loaded-coach check on this path.
                Intent toReleaseDemandIntent = new Intent(TMCoachDetailActivity.this, TMReleaseDemandActivity.class);
                toReleaseDemandIntent.putExtra("Para_Page_Type", TMReleaseDemandActivity.PageType_InviteCoach);
                toReleaseDemandIntent.putExtra("Para_CoachId", coachId);
                startActivity(toReleaseDemandIntent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            default:
                break;
        }
    }
}
