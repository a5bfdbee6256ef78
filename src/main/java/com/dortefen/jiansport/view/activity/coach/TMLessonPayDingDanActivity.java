/*
 * Shows an order confirmation for one lesson and, in free mode, submits the signup. initView reads
 * the lesson, head count, mode and coupon id from the launching intent, fills the views, and asks
 * the presenter for the payable total. In free mode the user can move the head count between 1 and
 * the remaining places, with the total recomputed locally, and must tick the agreement box before
 * confirm calls postLessonSignup; on success it opens the success page and closes itself. In
 * charge mode the count buttons and agreement group are hidden and confirm only closes the page.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.presenter.TMLessonPayDingDanActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMLessonPayDingDanActivityView;
import com.dortefen.jiansport.view.activity.pay.paySuccess.TMLessonPaySuccessActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

/**
 * @Description: 课程支付页面
 * 包含 免费和收费两种
 */
public class TMLessonPayDingDanActivity extends TMBaseActivity implements ITMLessonPayDingDanActivityView {

    //报名 从 免费课程详情页面进入
    public static final String PageType_From_Free = "0";
    //报名 从 收费课程详情页面进入
    public static final String PageType_From_Charge = "1";

    /**
     * 页面的类型：
     * 1、收费课程 和 免费课程
     */
    public String pageType = PageType_From_Free;

    /**
     * Created in getBasePresenter; initView calls it directly, so that method must have run before
     * initView.
     */
    TMLessonPayDingDanActivityPresenter lessonPayDingDanActivityPresenter;
    WYTitleView titleView;
    TMTextView nameText;
    TextView timeText;
    TextView venueText;
    TextView coachNickText;
    TextView numJianText;
    TextView numText;
    TextView numJiaText;
    TextView singleFeeText;
    TextView neePayFeeText;
    TextView affirmText;

    /**
     * Lesson passed in as the Para_LessonVo extra; initView dereferences it with no null check, so
     * the extra is required.
     */
    TMLessonVo lessonVo;

    /**
     * Coupon id from the intent; it is sent only with the fee request, not with postLessonSignup.
     */
    String discountCouponId = "";

    //报名人数
    int currentNum = 1;

    /**
     * 是否已阅读并同意
     */
    boolean isSelect = false;
    /**
     * Tapping this toggles isSelect and swaps duiHaoText's background between the tick image and
     * the outlined circle.
     */
    RelativeLayout duiHaoRl;
    TextView duiHaoText;

    /**
     * Remaining places, peopleMax minus signupPeopleTotal, set in initView; the plus button stops
     * once currentNum reaches it. With 10 places and 7 signed up it is 3, so the count can go from
     * 1 to 3.
     */
    private int maxNum = 0;

    /**
     * 界面容器 用于关闭
     */
    public static TMLessonPayDingDanActivity activity;

    /**
     * Tapping xieYiLl opens the agreement page; protocolGroupLl holds it together with the tick
     * box and is shown only in free mode.
     */
    LinearLayout xieYiLl;
    LinearLayout protocolGroupLl;

    @Override
    public TMBasePresenter getBasePresenter() {
        lessonPayDingDanActivityPresenter = new TMLessonPayDingDanActivityPresenter(this);
        return lessonPayDingDanActivityPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_class_pay_ding_dan_activity;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public void initView() {

        // Kept in the static field so the signup callback can finish the page through it; it
        // points at whichever instance last ran initView.
        activity = this;

        lessonVo = (TMLessonVo) getIntent().getSerializableExtra("Para_LessonVo");
        // Para_Num arrives as a string and is converted with Utils.getIntger; it becomes the
        // starting head count shown in numText.
        currentNum = Utils.getIntger(getIntent().getStringExtra("Para_Num"));
        // Overwrites the default; it must be non-null, since the switch below on a null String
        // throws NullPointerException.
        pageType = getIntent().getStringExtra("Para_Page_Type");

        //优惠券Id
        discountCouponId = getIntent().getStringExtra("Para_Discount_Coupon_Id");

        titleView = (WYTitleView) bind(R.id.class_pay_dingdan_title_view);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        this.setTitleTopViewTheme(WYTitleView.THEME_WHITE);

        nameText = (TMTextView) bind(R.id.class_pay_dingdan_name_text);
        timeText = (TextView) bind(R.id.class_pay_dingdan_time_text);
        venueText = (TextView) bind(R.id.class_pay_dingdan_venue_text);
        coachNickText = (TextView) bind(R.id.class_pay_dingdan_coach_nick_text);
        numJianText = (TextView) bind(R.id.class_pay_dingdan_num_jian_text);
        numText = (TextView) bind(R.id.class_pay_dingdan_num_text);
        numJiaText = (TextView) bind(R.id.class_pay_dingdan_num_jia_text);
        singleFeeText = (TextView) bind(R.id.class_pay_dingdan_single_fee_text);
        neePayFeeText = (TextView) bind(R.id.class_pay_dingdan_need_pay_fee_text);

        affirmText = (TextView) bind(R.id.class_pay_dingdan_affirm_text);
        duiHaoRl = (RelativeLayout) bind(R.id.class_detail_duihao_rl);
        duiHaoText = (TextView) bind(R.id.class_detail_duihao_text);

        xieYiLl = (LinearLayout) bind(R.id.lesson_pay_order_attention_ll);
        protocolGroupLl = (LinearLayout) bind(R.id.lesson_protocol_group_ll);

        numText.setText(currentNum + "");

        // Only the two known values change visibility; any other string leaves the layout's own
        // visibility in place.
        switch (pageType) {
            case PageType_From_Charge:
                //收费
                numJiaText.setVisibility(View.GONE);
                numJianText.setVisibility(View.GONE);
                protocolGroupLl.setVisibility(View.GONE);
                break;
            case PageType_From_Free:
                //免费
                numJiaText.setVisibility(View.VISIBLE);
                numJianText.setVisibility(View.VISIBLE);
                protocolGroupLl.setVisibility(View.VISIBLE);
                break;
        }

        // Counts the tap with Umeng, then opens the agreement in the web activity with page type 0
        // and the URL from TMAppConfig.
        xieYiLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMUmengHelper.countIncident(TMLessonPayDingDanActivity.this, "lesson_order_into_rule");

                Intent intent = new Intent(TMLessonPayDingDanActivity.this, TMOtherX5WebActivity.class);
                intent.putExtra("Para_Page_Type", "0");
                intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonAgreementUrl());
                intent.putExtra("Para_Page_Title", "《示例平台运动注意事项及免责声明》");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMLessonPayDingDanActivity.this);
            }
        });

        duiHaoRl.setOnClickListener(v -> {
            isSelect = !isSelect;
            if (isSelect) {
                duiHaoText.setBackgroundResource(R.mipmap.duihao_2);
            } else {
                duiHaoText.setBackgroundResource(R.drawable.tm_39414d_stoke_2_width_yuan_bk);
            }
        });

        nameText.setText(lessonVo.getTitle());
        // Begin and end times must be numeric strings, as Long.parseLong throws otherwise; the
        // text is a date from getTime7_1 followed by a start–end range from getTime4.
        timeText.setText(Utils.getTime7_1(Long.parseLong(lessonVo.getBeginTime()))
                + "  " + Utils.getTime4(Long.parseLong(lessonVo.getBeginTime()))
                + " - " + Utils.getTime4(Long.parseLong(lessonVo.getEndTime())));
        venueText.setText(lessonVo.getVenueTitle());
        // An empty nickname falls back to coach title and coach type joined by a middle dot.
        String name = lessonVo.getNickName();
        if ("".equals(name)) {
            name = lessonVo.getCoachTitle() + "·" + lessonVo.getCoachType();
        }
        coachNickText.setText(name);

        singleFeeText.setText("￥" + lessonVo.getFeeFormat());

        maxNum = Utils.getIntger(lessonVo.getPeopleMax()) - Utils.getIntger(lessonVo.getSignupPeopleTotal());

        // The first payable total comes from the presenter, which gets the lesson id, head count
        // and coupon id; the callback writes its fee string into neePayFeeText.
        lessonPayDingDanActivityPresenter.postLessonSignupFee(lessonVo.getLessonId(), currentNum + "", discountCouponId,vo -> {
            neePayFeeText.setText("￥" + vo.getFeeFormat());
        });

        //点击减
        numJianText.setOnClickListener(v -> {
            // The count never drops below 1. Later totals are recomputed locally as unit fee times
            // count, e.g. 25.00 times 2 gives 50.0 before Utils.feeFromate formats it, with no new
            // presenter request.
            if (currentNum > 1) {
                currentNum = currentNum - 1;
                numText.setText(currentNum + "");
                neePayFeeText.setText("￥" + Utils.feeFromate(Double.parseDouble(lessonVo.getFeeFormat()) * currentNum));
                TMUmengHelper.countIncident(TMLessonPayDingDanActivity.this, "lesson_change_num");
            } else {
                showToast("亲，这已经是最小人数啦！");
            }
        });

        //点击加
        numJiaText.setOnClickListener(view -> {
            // The upper bound is maxNum; if maxNum is 1 or less, every tap only shows the toast.
            if (currentNum < maxNum) {
                currentNum = currentNum + 1;
                numText.setText(currentNum + "");
                neePayFeeText.setText("￥" + Utils.feeFromate(Double.parseDouble(lessonVo.getFeeFormat()) * currentNum));
                TMUmengHelper.countIncident(TMLessonPayDingDanActivity.this, "lesson_change_num");
            } else {
                showToast("亲，这已经是最大人数啦！");
            }
        });

        //下单确认
        affirmText.setOnClickListener(v -> {

            // Records the confirm tap under page_lesson_order before branching on the mode.
            TMStatisticsHelper
                    .getInstance()
                    .event(TMEventStatisticsDic.page_lesson_order.get("event_quit_click"), "page_lesson_order");

            switch (pageType) {
                // Charge mode has no signup here; confirm just closes the page with the default
                // exit animation.
                case PageType_From_Charge:
                    finish();
                    WYPageAnimUtils.finishDefailAnim(TMLessonPayDingDanActivity.this);
                    break;
                case PageType_From_Free:

                    //判断是否已阅读并同意
                    if (!isSelect) {
                        showToast("请阅读并同意《示例平台运动注意事项及免责声明》");
                        return;
                    }

                    // On success the callback closes the page, shows a toast and opens the success
                    // page with the lesson id and the order number from
                    // tmLessonVo.getOutTradeNo().
                    lessonPayDingDanActivityPresenter.postLessonSignup(lessonVo.getLessonId(), currentNum + "", tmLessonVo -> {
                        TMUmengHelper.countIncident(TMLessonPayDingDanActivity.this, "lesson_free_order_affirm");
                        if (activity != null) {
                            activity.finish();
                        }
                        WYToast.showShortToast(TMLessonPayDingDanActivity.this, "报名成功");
                        Intent intent = new Intent(TMLessonPayDingDanActivity.this, TMLessonPaySuccessActivity.class);
                        intent.putExtra("Para_Page_Title", "报名成功");
                        intent.putExtra("Para_LessonId", lessonVo.getLessonId());
                        intent.putExtra("Para_DingDan_Code", tmLessonVo.getOutTradeNo());
                        startActivity(intent);
                        WYPageAnimUtils.finishDefailAnim(TMLessonPayDingDanActivity.this);
                        finish();
                    });
                    break;
            }

        });
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Returns the same page name used for the confirm-tap statistics event.
     */
    public String getPageType() {
        return "page_lesson_order";
    }
}
