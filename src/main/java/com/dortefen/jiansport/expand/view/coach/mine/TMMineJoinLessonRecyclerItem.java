/*
 * Binds one TMLessonVo to a row of the joined-lessons list, filling type, title, fee, venue, time
 * range, coach avatar, nickname and a state button. bindView looks up the views, and onCreate
 * fixes the avatar size; initView then relies on both. The user-lesson state code sets the
 * button's look: states "2", "4" and "6" get one background with white text, and all others get a
 * second background with c999999 text. Tapping the button also acts by state: "2" asks the pop
 * listener for the signup id, "4" opens a web page for commenting, "6" records a statistic and
 * opens the refund detail screen, and other states do nothing.
 */
package com.dortefen.jiansport.expand.view.coach.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.coach.fragment.TMLessonRefundDetailActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

/**
 * 类描述:我参与的课程列表项
 */

@SuppressWarnings("ALL")
public class TMMineJoinLessonRecyclerItem extends TMBaseItemView_FromRes<TMLessonVo> {

    TextView nameText;
    TextView feeText;
    TextView venueText;
    TextView timeText;
    ImageView coachImg;
    TextView coachNickText;
    TextView stateText;
    TextView affirmText;

    /**
     * Square avatar request size in pixels, set once in onCreate.
     */
    int imgW;
    int imgH;
    //课程类型
    TextView lessonTypeText;

    MineJoinLessonRecyclerItemShowPopListener showPopListener;
    public TMMineJoinLessonRecyclerItem(Context context) {
        super(context);
    }

    public TMMineJoinLessonRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineJoinLessonRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_join_lesson_recycler_item;
    }

    @Override
    protected void bindView(View contentView) {
        nameText = (TextView) bind(R.id.mine_lesson_recycler_item_name_text);
        feeText = (TextView) bind(R.id.mine_lesson_recycler_item_fee_text);
        venueText = (TextView) bind(R.id.mine_lesson_recycler_item_venue_text);
        timeText = (TextView) bind(R.id.mine_lesson_recycler_item_time_text);
        coachImg = (ImageView) bind(R.id.mine_lesson_recycler_item_coach_head_img);
        coachNickText = (TextView) bind(R.id.mine_lesson_recycler_item_coach_nick_text);
        stateText = (TextView) bind(R.id.mine_lesson_recycler_item_class_state_text);
        affirmText = (TextView) bind(R.id.mine_lesson_recycler_item_affirm_text);
        lessonTypeText = (TextView) bind(R.id.mine_lesson_recycler_item_lesson_type_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns a float, and the cast drops the fraction.
        imgW = (int) getResources().getDimension(R.dimen.dimen_60_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(final TMLessonVo data) {

        //课程类型
        lessonTypeText.setText(data.getLessonType());

        //课程名
        nameText.setText(data.getTitle());

        //费用
        feeText.setText("￥" + data.getFeeFormat());

        //上课地点
        venueText.setText(data.getVenueTitle());

        //时间
        if (!"".equals(data.getBeginTime()) && !"".equals(data.getEndTime())) {
            // Both times are parsed as longs. The date comes from getTime7 of the begin time,
            // followed by the getTime4 of begin and end joined by " - ".
            String time = Utils.getTime7(Long.parseLong(data.getBeginTime())) + "  " +
                    Utils.getTime4(Long.parseLong(data.getBeginTime())) + " - " +
                    Utils.getTime4(Long.parseLong(data.getEndTime()));
            timeText.setText(time);
        }

        //教练头像
        String headUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, headUrl, coachImg, "net");

        //教练昵称
        coachNickText.setText(data.getNickName());

        //课程状态
        int stateType;
        // Maps the state code to an index. For example, "6" gives 2 and the highlighted style.
        // "3", "5" and "7" give 3 to 5, and unknown codes give -1; all of these fall to the
        // default style.
        switch (data.getUserLessonState()) {
            case "2":
                stateType = 0;
                break;
            case "4":
                stateType = 1;
                break;
            case "6":
                stateType = 2;
                break;
            case "3":
                stateType = 3;
                break;
            case "5":
                stateType = 4;
                break;
            case "7":
                stateType = 5;
                break;
            default:
                stateType = -1;
                break;
        }
        // Cases 0, 1 and 2 apply the same style.
        switch (stateType) {
            case 0: {
                affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
                affirmText.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            case 1: {
                affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
                affirmText.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            case 2: {
                affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
                affirmText.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            default: {
                affirmText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                affirmText.setTextColor(getResources().getColor(R.color.c999999));
            }
            break;
        }

        // The label text comes from the value object, not from the state code.
        affirmText.setText(data.getUserLessonStateTitle());
        // Replaced on every bind, so the closure always sees the data currently shown.
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                //处理事件
                switch (data.getUserLessonState()) {
                    case "2": {
                        // With no listener set, a tap in state "2" does nothing.
                        if (showPopListener != null) {
                            showPopListener.showPop(data.getLessonSignupId());
                        }
                    }
                    break;
                    case "4": {

                        //打开评论页
                        Intent intent = new Intent(context, TMOtherX5WebActivity.class);
                        intent.putExtra("Para_Page_Type", "0");
                        // The page URL is built from the current user id, the lesson id and the
                        // signup id.
                        intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonDiscussUrl(TMUserInfor.getInstance().getUserId(), data.getLessonId(), data.getLessonSignupId()));
                        intent.putExtra("Para_Page_Title", data.getTitle());
                        context.startActivity(intent);

                        // Casts context to Activity, as does the refund branch below.
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
                    case "6": {

                        //埋点 - 已退款
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_lesson_list.get("event_refunded_click"),
                                "page_mine_lesson_list");

                        //打开退款详情页
                        Intent intent = new Intent(context, TMLessonRefundDetailActivity.class);
                        intent.putExtra("Para_LessonId", data.getLessonId());
                        intent.putExtra("Para_lessonSignupId", data.getLessonSignupId());
                        context.startActivity(intent);

                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Holds a single listener, replaced on each call. The recycler calls this on every bind.
     */
    public void setShowPopListener(MineJoinLessonRecyclerItemShowPopListener showPopListener) {
        this.showPopListener = showPopListener;
    }

    public interface MineJoinLessonRecyclerItemShowPopListener {
        void showPop(String lessonSignupId);
    }
}
