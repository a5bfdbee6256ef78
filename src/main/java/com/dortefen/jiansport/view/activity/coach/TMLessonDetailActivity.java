/*
 * Shows the detail page of one lesson. initView binds the layout's views once and reads the lesson
 * id from the launching Intent. setData then fills those views from a TMLessonVo and wires their
 * click handlers, most of which record a statistics event before opening another screen. The
 * presenter created in getBasePresenter fetches the signup users and the comment count, and its
 * callbacks fill the avatar row and the comment label. Both calls use lessonId, so initView and
 * getBasePresenter must have run before setData or initPingLunList. The inner MarkView draws the
 * label chips.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.view.coach.lesson.TMLessonDetailSignupListItem;
import com.dortefen.jiansport.moudle.common.view.TMHtmlWebView;
import com.dortefen.jiansport.presenter.TMLessonDetailActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.LiuBuJu.TMCloudLayout_FromOnlyShow;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMLessonDetailActivityView;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：TMLessonDetailActivity
 * 描述：课程详情页
 */
@SuppressLint("RtlHardcoded")
public class TMLessonDetailActivity extends TMBaseActivity implements ITMLessonDetailActivityView {

    WYTitleView titleView;                                                                  //标题栏View

    TextView classNameText;                                                                 //课程名称
    TextView classFeeText;                                                                  //课程金额

    TextView classTimeText;                                                                 //课程时间
    TextView classAddressText;                                                              //课程地点
    TextView coachText;                                                                     //课程对应的教练
    ImageView topCoverImg;                                                                  //顶部大图
    ImageView coachHeadImg;                                                                 //课程对应的教练头像
    RelativeLayout markBigRl;                                                               //标签母控件
    RelativeLayout markGroupRl;                                                             //标签父控件
    MarkView markView;                                                                      //标签子控件
    TextView classNumText;                                                                  //课程容量
    TextView stateText;                                                                     //课程状态
    public TextView jianjieText;                                                            //课程简介
    public TextView peopleText;                                                             //适宜人群
    public TextView noticesText;                                                            //注意事项
    public TextView ruleText;                                                               //课程规则
    RelativeLayout signupListGroupRl;                                                       //报名列表
    View signupListMoreView;                                                                //更多
    public RelativeLayout coachHeadGroupRl;                                                 //底部教练头像
    public TextView venueText;                                                              //教练教学地点
    TextView lessonTypeText;                                                                //课程类型
    /**
     * Public and set only in getBasePresenter, so setData and initPingLunList dereference it
     * without a null check and rely on getBasePresenter having run first.
     */
    public TMLessonDetailActivityPresenter tmClassDetailActivityPresenter;                  //presenter
    /**
     * Starts as an empty string but is overwritten in initView by getStringExtra, which yields
     * null when the extra is absent; setData therefore checks for both null and empty before
     * requesting signups.
     */
    String lessonId = "";                                                                   //课程id
    TMHtmlWebView htmlWebView;                                                              //html文本展示
    TextView pingLunNumText;                                                                //评论总数
    RelativeLayout bottomGroupRl;                                                           //底部布局
    LinearLayout signupListGroupBigLl;                                                      //报名列表整体的布局（决定他显示还是隐藏）
    TextView coachDesText;                                                                  //教练介绍底部介绍文字
    LinearLayout bottomDesGroupLl;                                                          //底部描述大类布局
    LinearLayout shiYiPeopleGroupLl;                                                        //适宜人群主布局
    LinearLayout zhuYiShiXiangGroupLl;                                                      //注意事项主布局
    TextView refundRuleText;                                                                //退款说明

    /**
     * 描述：获取资源文件ID
     */
    @Override
    public int getLayoutResId() {
        return R.layout.tm_lesson_detail_base_activity;
    }

    /**
     * 描述：获取presenter
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        // Kept in the field as well as returned, because this class calls the presenter's request
        // methods directly, while the base class receives the same instance through the return
        // value.
        tmClassDetailActivityPresenter = new TMLessonDetailActivityPresenter(this);
        return tmClassDetailActivityPresenter;
    }

    /**
     * 描述：是否添加顶部View
     */
    @Override
    public boolean isAddTopView() {
        return true;
    }

    /**
     * 描述：是否为沉浸式
     */
    @Override
    public boolean isImersive() {
        return true;
    }

    /**
     * 描述：是否为暗色字体
     */
    @Override
    public boolean isImersiveDark() {
        return false;
    }

    /**
     * 描述：初始化视图
     */
    @Override
    public void initView() {

        // The same "Para_LessonId" key is reused when forwarding to the signup list in
        // skipSignupList, so callers and that screen must agree on it.
        lessonId = getIntent().getStringExtra("Para_LessonId");
        titleView = bind(R.id.class_detail_title_view);
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        classNameText = bind(R.id.class_detail_name_text);
        classFeeText = bind(R.id.class_detail_fee_text);
        classTimeText = bind(R.id.class_detail_time_text);
        classAddressText = bind(R.id.class_detail_address_text);
        coachText = bind(R.id.class_detail_coach_nick_text);
        topCoverImg = bind(R.id.lesson_detail_top_cover_img);
        coachHeadImg = bind(R.id.class_detail_coach_head_img);
        markGroupRl = bind(R.id.class_detail_mark_group_rl);
        classNumText = bind(R.id.class_detail_num_text);
        stateText = bind(R.id.class_detail_singup_state_text);
        jianjieText = bind(R.id.class_detail_class_des_text);
        peopleText = bind(R.id.class_detail_class_people_text);
        noticesText = bind(R.id.class_detail_class_notices_text);
        ruleText = bind(R.id.class_detail_class_rule_text);
        signupListGroupRl = bind(R.id.lesson_detail_signup_list_group_rl);
        signupListGroupBigLl = bind(R.id.lesson_detail_signup_list_big_ll);
        signupListMoreView = bind(R.id.lesson_detail_signup_list_more_view);
        bottomGroupRl = bind(R.id.tm_lesson_detail_bottom_group_rl);
        coachHeadGroupRl = bind(R.id.lesson_detail_coach_group_rl);
        venueText = bind(R.id.class_detail_venue_text);
        refundRuleText = bind(R.id.class_detail_class_refund_rule_text);
        lessonTypeText = bind(R.id.lesson_detail_lesson_type_text);
        htmlWebView = bind(R.id.lesson_detail_web);
        markBigRl = bind(R.id.class_detail_mark_big_rl);
        pingLunNumText = bind(R.id.lesson_detail_pinglun_num_text);
        coachDesText = bind(R.id.lesson_detail_coach_des_text);
        bottomDesGroupLl = bind(R.id.lesson_detail_bottom_des_group_ll);
        shiYiPeopleGroupLl = bind(R.id.lesson_detail_people_group_ll);
        zhuYiShiXiangGroupLl = bind(R.id.lesson_detail_notice_group_ll);
    }


    /**
     * 描述：设置数据
     */
    @SuppressLint("SetTextI18n")
    public void setData(final TMLessonVo classVo) {

        //课程类型
        lessonTypeText.setText(classVo.getLessonType());

        //课程名称
        classNameText.setText(classVo.getTitle());

        //课程金额
        classFeeText.setText("价格：" + classVo.getFeeFormat());

        //课程时间
        if (!"".equals(classVo.getBeginTime()) && !"".equals(classVo.getEndTime())) {

            // Both times are parsed as long values, and the only guard is the empty-string check
            // above, so a non-numeric value would throw NumberFormatException. The text is the
            // getTime2_1 form of the begin time, two spaces, the getTime4 form of the begin time,
            // " - ", and the getTime4 form of the end time. If either time is empty, classTimeText
            // keeps whatever it showed before.
            String classTimeStart = Utils.getTime2_1(Long.parseLong(classVo.getBeginTime()));
            String classweek = Utils.getTime4(Long.parseLong(classVo.getBeginTime()));
            String classHmEnd = Utils.getTime4(Long.parseLong(classVo.getEndTime()));

            classTimeText.setText("时间：" + classTimeStart + "  " + classweek + " - " + classHmEnd);

        }

        //课程地点
        venueText.setText(classVo.getVenueTitle());
        // District and distance are appended inside full-width brackets after the street address,
        // separated by one space.
        classAddressText.setText(classVo.getAddress() + "  （" + classVo.getDistrict() + " " + classVo.getDistance() + "）");

        //课程标签
        List<String> list = Utils.getStrList(classVo.getLabels());
        // A non-empty label list shows the whole label block. markGroupRl is cleared before a
        // fresh MarkView is added, so calling setData again replaces the chips instead of stacking
        // a second set.
        if (list != null && list.size() > 0) {
            markBigRl.setVisibility(View.VISIBLE);
            markView = new MarkView(this);
            markGroupRl.removeAllViews();
            markView.setData(list);

            // The handler splits the labels string again and picks the entry at the tapped
            // position. That one label is sent both as the page title and as the mark filter for
            // TMLessonListActivity in its from-mark mode.
            markView.setItemClickListener(position -> {
                //统计事件
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_lesson_label_click"), getCurrentPageLabel());

                Intent intent = new Intent(TMLessonDetailActivity.this, TMLessonListActivity.class);
                intent.putExtra("Para_Page_Type", TMLessonListActivity.PAGE_TYPE_FROM_MARK);
                intent.putExtra("Para_Page_Title", Utils.getStrList(classVo.getLabels()).get(position));
                intent.putExtra("Para_Mark", Utils.getStrList(classVo.getLabels()).get(position));
                startActivity(intent);

                WYPageAnimUtils.skipDefailAnim(TMLessonDetailActivity.this);
            });

            markGroupRl.addView(markView);

        } else {
            markBigRl.setVisibility(View.GONE);
        }


        //课程退款说明
        refundRuleText.setText(classVo.getRefundRule());


        // Equal minimum and maximum show one number, and otherwise a range is shown. For example,
        // 10 and 10 give "课程容量：10人", while a minimum of 5 and a maximum of 10 give "课程容量：5 - 10人".
        if (classVo.getPeopleMax().equals(classVo.getPeopleMin())) {
            classNumText.setText("课程容量：" + classVo.getPeopleMin() + "人");
        } else {
            classNumText.setText("课程容量：" + classVo.getPeopleMin() + " - " + classVo.getPeopleMax() + "人");
        }


        //课程状态
        stateText.setText("已有" + classVo.getSignupPeopleTotal() + "人报名/" + classVo.getLessonStateTitle());

        //课程简介
        jianjieText.setText(classVo.getDescription());


        //适宜人群
        if (!"".equals(classVo.getCrowd())) {
            // Empty crowd text hides the whole section with its heading, not just the text view.
            shiYiPeopleGroupLl.setVisibility(View.VISIBLE);
            peopleText.setText(classVo.getCrowd());
        } else {
            shiYiPeopleGroupLl.setVisibility(View.GONE);
        }

        //注意事项
        if (!"".equals(classVo.getAttention())) {
            // Same rule as the crowd section: empty attention text hides the whole notice block.
            zhuYiShiXiangGroupLl.setVisibility(View.VISIBLE);
            noticesText.setText(classVo.getAttention());
        } else {
            zhuYiShiXiangGroupLl.setVisibility(View.GONE);
        }

        //课程规则
        ruleText.setText(classVo.getRule());
        //顶部封面图
        String topImgUrl = Utils.getImgUrl(classVo.getCoverImg());
        // The cover URL is sized through TMImageUrlUtils to the full screen width and a 420dip
        // height before loading.
        ImgUtils.imgLoadPic(this,
                TMImageUrlUtils.getImgUrl(topImgUrl, Utils.screenWidth(this), (int) getResources().getDimension(R.dimen.dimen_420_dip))
                , topCoverImg, "net");

        //这里如果后台有数据,则显示后台数据,否则显示教练的昵称
        String coachTitle = classVo.getCoachTitle() + "·" + classVo.getCoachType();      //教练的头衔
        // The fallback to the nickname applies only when both title and type are empty. If just
        // one is empty, the dot separator stays, so an empty title with type "X" shows "·X".
        if ("".equals(classVo.getCoachTitle()) && "".equals(classVo.getCoachType())) {
            coachTitle = classVo.getNickName();
        }

        coachDesText.setText(classVo.getCoachAdept());
        //教练名称及头像
        coachText.setText(coachTitle);
        // The coach avatar is taken from the coach's own head image. The raw head image value is
        // used when that URL comes back empty.
        String headerImgUrl = Utils.getImgUrl(classVo.getHeadImg());
        if ("".equals(headerImgUrl)) {
            headerImgUrl = classVo.getHeadImg();
        }
        // The avatar is requested as a 100dip by 100dip image.
        ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(headerImgUrl, (int) getResources().getDimension(R.dimen.dimen_100_dip), (int) getResources().getDimension(R.dimen.dimen_100_dip)), coachHeadImg, "net");

        if (lessonId != null && !"".equals(lessonId)) {
            // Old avatars are removed before the request is sent, so a refresh never leaves the
            // previous users beside the new ones.
            signupListGroupRl.removeAllViews();
            tmClassDetailActivityPresenter.getLessonSignupGroupList(lessonId, list1 -> {
                if (list1 != null && list1.size() > 0) {
                    // The whole signup block and its "more" entry are shown or hidden together,
                    // depending only on whether the returned list has entries.
                    signupListGroupBigLl.setVisibility(View.VISIBLE);
                    signupListMoreView.setVisibility(View.VISIBLE);
                } else {
                    signupListGroupBigLl.setVisibility(View.GONE);
                    signupListMoreView.setVisibility(View.GONE);
                }
                List<TMLessonDetailSignupListItem> itemList = new ArrayList<>();
                RelativeLayout.LayoutParams params;
                // Each avatar is anchored to the parent's right edge and pushed left by i times
                // 42dip. So i=0 gets a right margin of 0, i=1 gets 42dip and i=2 gets 84dip, and
                // the first user sits rightmost.
                int disWidth = (int) getResources().getDimension(R.dimen.dimen_42_dip);
                //最多显示3个报名用户
                int length = 3;
                // The loop runs at most three times. A shorter list lowers the count to its own
                // size, and an empty or null list shows no avatars.
                if (list1 == null) {
                    length = 0;
                } else if (length >= list1.size()) {
                    length = list1.size();
                }
                for (int i = 0; i < length; i++) {
                    // The loop variable changes on every pass, so an effectively final copy is
                    // needed for the click listener to capture.
                    final int index = i;
                    TMLessonDetailSignupListItem item = new TMLessonDetailSignupListItem(this);
                    // Each item receives the full list along with its own position, not just its
                    // own entry.
                    item.setData(list1.get(i), list1, i);
                    signupListGroupRl.addView(item);
                    itemList.add(item);
                    item.setOnClickListener(new CustomClickListener() {
                        @Override
                        public void click(View v) {


                            //统计事件
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_signup_user_detail_click"), getCurrentPageLabel());

                            Intent intent = new Intent(TMLessonDetailActivity.this, TMUserDetailActivity.class);
                            // Opens the detail page of the tapped user, looked up by the index
                            // captured for this item.
                            intent.putExtra("Para_User_Id", list1.get(index).getUserId());
                            startActivity(intent);


                            WYPageAnimUtils.skipDefailAnim(TMLessonDetailActivity.this);


                        }
                    });
                    // The params are read after addView, when the item is already attached to a
                    // RelativeLayout, which the cast to RelativeLayout.LayoutParams relies on.
                    params = (RelativeLayout.LayoutParams) item.getLayoutParams();
                    params.setMargins(0, 0, i * disWidth, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    item.setLayoutParams(params);
                }
            });
        }


        // Set on every setData call, and each call replaces the earlier listener; a tap opens the
        // full signup list through skipSignupList.
        signupListMoreView.setOnClickListener(v -> {

            //统计事件
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_signup_list_click"), getCurrentPageLabel());

            skipSignupList();
        });

        //地址点击事件
        classAddressText.setOnClickListener(view1 -> Utils.skipMapDaoHang(TMLessonDetailActivity.this//
                , getBigView(), classVo.getLongitude(), classVo.getLatitude(), classVo.getAddress()));

        //场地点击事件
        venueText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                //统计事件
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_venue_click"), getCurrentPageLabel());

                // The venue screen is chosen by both venue type and venue id, passed to
                // TMSkipUtils.
                TMSkipUtils.skipVenueDetail(TMLessonDetailActivity.this, classVo.getVenueType(), classVo.getVenueId());
            }
        });

        pingLunNumText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                //统计事件
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_normal_lesson_detail.get("event_comment_click"), getCurrentPageLabel());

                Intent intent = new Intent(TMLessonDetailActivity.this, TMPingLunListActivity.class);
                // A fixed source value is sent together with the lesson id as the source id, so
                // the comment list loads this lesson's comments.
                intent.putExtra("Para_From_To", "39");
                intent.putExtra("Para_From_Id", lessonId);
                // The comment list opened from here has replying and its top group switched off.
                intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo().setCanHuiFu(false).setShowTopGroup(false));
                startActivity(intent);

                WYPageAnimUtils.skipDefailAnim(TMLessonDetailActivity.this);
            }
        });


    }

    /**
     * 描述：跳转到报名列表
     */
    private void skipSignupList() {

        // Forwards the current lessonId under the same key that initView reads, so the signup list
        // shows this lesson's users.
        Intent intent = new Intent(TMLessonDetailActivity.this, TMLessonSingupListActivity.class);
        intent.putExtra("Para_LessonId", lessonId);
        startActivity(intent);

        WYPageAnimUtils.skipDefailAnim(TMLessonDetailActivity.this);

    }

    /**
     * 描述：获取评论
     */
    public void initPingLunList() {
        // Only the comment total is used here. For example, a total of 8 sets the label to
        // "评价(8)", and tapping that label opens the full list.
        tmClassDetailActivityPresenter.getContentCommentList(lessonId, vo -> pingLunNumText.setText("评价(" + vo.getTmRespContentCommentVOListTotal() + ")"));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // requestData is called with an empty string only when isFirstIntoPage is false; on the
        // first entry this method does nothing beyond super.onResume().
        if (!isFirstIntoPage) {
            requestData("");
        }
    }

    /**
     * A display-only cloud layout for the lesson labels, whose getConfig sets no horizontal
     * spacing, 7dip vertical spacing, and the item layout and text view id used for each label.
     */
    private class MarkView extends TMCloudLayout_FromOnlyShow {

        public MarkView(Context context) {
            super(context);
        }

        @Override
        public TMCloudLayout_FromOnlyShowConfig getConfig() {
            TMCloudLayout_FromOnlyShowConfig config = new TMCloudLayout_FromOnlyShowConfig();
            config.setHorSpacing(0);
            config.setVerSpacing((int) getResources().getDimension(R.dimen.dimen_7_dip));
            config.setItemRes(R.layout.tm_tab_class_recycler_item_mark_item);
            config.setItemTextId(R.id.tab_class_recycler_item_mark_item_text);
            return config;
        }


    }


    @Override
    public boolean reservedMethod() {
        return false;
    }
}
