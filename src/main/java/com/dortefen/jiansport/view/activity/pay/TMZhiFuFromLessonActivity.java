/*
 * Drives the checkout screen for signing up to a lesson. initZhiFuData reads the lesson, price,
 * reduction and coupon extras from the launching Intent, fills the inherited fee and headcount
 * views, and wires their click handlers. Each change of headcount or coupon goes through
 * changeFeeState, which asks the server for a fresh quote. The quote is stored in fields that
 * getTotalFee and getNeedPayFee return. isCanPay answers false until the agreement box is ticked.
 * The three pay methods first register the signup with the server, and each of their success
 * routes opens the success page with the order number.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.TMSingleWheelPickerPop;
import com.dortefen.jiansport.expand.TMZhiFuSelectDiscountCouponPop;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.view.activity.coach.TMLessonPayDingDanActivity;
import com.dortefen.jiansport.view.activity.pay.paySuccess.TMLessonPaySuccessActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程直接支付页面
 */
public class TMZhiFuFromLessonActivity extends TMZhiFuActivity {
    /**
     * Lesson id from the Intent; it is sent with every fee quote and signup request and handed to
     * the success page.
     */
    String lessonId = "";
    private String buyNum = "1";
    /**
     * Order total as last received: first from the Intent, then replaced by each fee quote;
     * getTotalFee returns it.
     */
    private String totalFee = "";
    /**
     * Reduction amount; only its Intent value decides isExistJianMian, and later quotes just
     * overwrite the field.
     */
    private String youHuiFee = "";
    /**
     * Amount the user must pay, as a numeric string. The online pay paths compare its integer part
     * with the server's order fee and send that integer part as the payment amount, so it must
     * parse with Double.parseDouble.
     */
    String needPayFee = "1";
    /**
     * Upper bound for the headcount, parsed from the Intent; both the plus button and the picker's
     * list from 1 to showMaxNum are limited by it.
     */
    int showMaxNum = 1;

    /**
     * Lesson passed through unchanged to the order detail page.
     */
    TMLessonVo lessonVo;
    //优惠券&减免
    List<TMDiscountCouponVo> discountCouponVos;

    /**
     * Tick icon inside the inflated notice view; its background shows whether isAgreement is set.
     */
    TextView protocolIconText;
    /**
     * Tap area that toggles the agreement flag.
     */
    RelativeLayout protocolRl;

    /**
     * Tap area that opens the agreement text in a web page.
     */
    LinearLayout toProtocolLl;
    /**
     * Order returned by the last online signup; kept in a field because the asynchronous pay
     * callbacks read the order number from it after the signup callback has returned.
     */
    TMOutTradeNoVo outTradeNoVo;
    /**
     * Starts false, and isCanPay refuses payment until a tap sets it to true.
     */
    boolean isAgreement = false;

    /**
     * Record id of the chosen coupon, with "0" meaning none; it is sent with every quote, signup
     * and order detail request.
     */
    String selectDiscountRecordId = "0";
    /**
     * True when the Intent carried a positive reduction; it chooses the coupon hint text and is
     * passed to the coupon pop.
     */
    boolean isExistJianMian = false;

    /***
     * @desc 初始化支付页面数据
     */
    @Override
    public void initZhiFuData() {
        // Each getStringExtra yields null for a missing extra, which then replaces the field's
        // default value.
        lessonId = getIntent().getStringExtra("Para_LessonId");
        buyNum = getIntent().getStringExtra("Para_Num");
        totalFee = getIntent().getStringExtra("Para_Pay_Total_Fee");
        youHuiFee = getIntent().getStringExtra("Para_YouHuiFee");
        needPayFee = getIntent().getStringExtra("Para_NeedPayFee");
        // Unchecked cast: the extra must hold a serialized List of TMDiscountCouponVo; the field
        // is later replaced by the list from each fee quote.
        discountCouponVos = (List<TMDiscountCouponVo>) getIntent().getSerializableExtra("Para_Discount_Coupon_List");

        showMaxNum = Utils.getIntger(getIntent().getStringExtra("Para_Show_Max_Num"));
        lessonVo = (TMLessonVo) getIntent().getSerializableExtra("Para_LessonVo");

        // Null, "" and "0" hide the reduction row and clear the flag. Otherwise, if
        // Utils.getIntger gives a value above zero, the row shows youHuiFee divided by 100, so
        // "1250" is formatted from 12.5.
        if (youHuiFee == null||"".equals(youHuiFee) ||"0".equals(youHuiFee) ||Utils.getIntger(youHuiFee)<=0) {
            isExistJianMian = false;
            youHuiRl.setVisibility(View.GONE);
        }else {
            isExistJianMian = true;
            youHuiRl.setVisibility(View.VISIBLE);
            youHuiText.setText(Utils.feeFromate(Utils.getDouble(youHuiFee) / 100));
        }

        // The headcount selector and its label are enabled for lesson payment.
        selectNumGroupRl.setVisibility(View.VISIBLE);
        numTitleText.setText("人数");

        orderDetailText.setVisibility(View.VISIBLE);
        // Opens the order detail page with the current headcount and chosen coupon id, so it shows
        // the same selection as this screen.
        orderDetailText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                // Each handler on this screen first reports its event under the "page_lesson_pay"
                // page name, the same label getPageLabel returns.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_orderDetail_click"), "page_lesson_pay");

                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_into_order_detail");


                Intent intent = new Intent(TMZhiFuFromLessonActivity.this, TMLessonPayDingDanActivity.class);
                intent.putExtra("Para_LessonVo", lessonVo);
                intent.putExtra("Para_Num", currentSelectNum + "");
                intent.putExtra("Para_Page_Type", TMLessonPayDingDanActivity.PageType_From_Charge);
                intent.putExtra("Para_Discount_Coupon_Id", selectDiscountRecordId);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMZhiFuFromLessonActivity.this);
            }
        });
        jianText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_num_minus_click"), "page_lesson_pay");

                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_minus_click");
                Utils.viewClickBigAnim(TMZhiFuFromLessonActivity.this, jianText);
                // This button never takes the headcount below 1; at 1 a toast is shown and no
                // quote is requested.
                if (currentSelectNum <= 1) {
                    showToast("人数最低为：" + 1);
                } else {
                    currentSelectNum--;
                    numText.setText("" + currentSelectNum);

                    // Every change of headcount is followed by a fresh server quote rather than a
                    // local price calculation.
                    changeFeeState();
                }
            }
        });
        jiaText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_num_add_click"), "page_lesson_pay");

                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_add_click");
                Utils.viewClickBigAnim(TMZhiFuFromLessonActivity.this, jiaText);

                // At showMaxNum the count stays put; with showMaxNum 3 and a count of 3, the tap
                // only shows a toast.
                if (currentSelectNum >= showMaxNum) {
                    showToast("人数最高为：" + showMaxNum);
                } else {
                    currentSelectNum++;
                    numText.setText("" + currentSelectNum);

                    changeFeeState();
                }
            }
        });
        numText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_peopleCount_click"), "page_lesson_pay");

                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_num_click");
                // Offers every count from 1 to showMaxNum; with showMaxNum 4 the wheel shows "1"
                // to "4".
                List<String> showData = new ArrayList<>();
                for (int i = 1; i <= showMaxNum; i++) {
                    showData.add("" + i);
                }
                new TMSingleWheelPickerPop(TMZhiFuFromLessonActivity.this)
                        .setData(showData)
                        .setTMSingleWheelPickerPopAffirmListener(new TMSingleWheelPickerPop.TMSingleWheelPickerPopAffirmListener() {
                            @Override
                            public void affirm(String item,int position) {
                                // The chosen item string is parsed back into the count, then a new
                                // quote is requested.
                                currentSelectNum = Utils.getIntger(item);
                                numText.setText("" + currentSelectNum);

                                changeFeeState();
                            }
                        })
                        .showPop(getBigView());
            }
        });

        //用户协议
        View view = LayoutInflater.from(TMZhiFuFromLessonActivity.this).inflate(R.layout.tm_lesson_pay_notice_view, bottomGroupRl, false);
        // The agreement row is inflated into the inherited bottom container; the three views below
        // come from that layout and must exist in it.
        bottomGroupRl.addView(view);
        protocolRl = (RelativeLayout) view.findViewById(R.id.class_detail_duihao_rl);
        protocolIconText = (TextView) view.findViewById(R.id.class_detail_duihao_text);
        toProtocolLl = (LinearLayout) view.findViewById(R.id.lesson_pay_order_attention_ll);

        protocolRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_agreement_click"), "page_lesson_pay");

                // Each tap flips the agreement flag and swaps the icon to match.
                isAgreement = !isAgreement;
                if (isAgreement) {
                    protocolIconText.setBackgroundResource(R.mipmap.duihao_2);
                } else {
                    protocolIconText.setBackgroundResource(R.drawable.tm_39414d_stoke_2_width_yuan_bk);
                }
            }
        });

        toProtocolLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_rule_click"), "page_lesson_pay");

                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_into_rule");
                // Shows the agreement page in the web activity, using the URL from the app config.
                Intent intent = new Intent(TMZhiFuFromLessonActivity.this, TMOtherX5WebActivity.class);
                intent.putExtra("Para_Page_Type", "0");
                intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonAgreementUrl());
                intent.putExtra("Para_Page_Title", "《简动平台运动注意事项及免责声明》");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMZhiFuFromLessonActivity.this);
            }
        });

        discountCouponGroupRl.setVisibility(View.VISIBLE);
        // The hint text is first set from the Intent's coupon list, before any quote arrives.
        initDiscountExplainText();
        discountCouponDesText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_discount_click"), "page_lesson_pay");

                // The coupon pop opens only when the list has at least one entry; with an empty or
                // null list the tap does nothing beyond the stats event.
                if (discountCouponVos != null && discountCouponVos.size() > 0) {
                    new TMZhiFuSelectDiscountCouponPop(TMZhiFuFromLessonActivity.this,  false)
                            .setZhuanXiangDiscountIsExist(isExistJianMian)
                            .setSelectDiscountRecordId(selectDiscountRecordId)
                            .setData(discountCouponVos)
                            .setTMZhiFuSelectDiscountCouponPopRecyclerItemClickListener(new TMZhiFuSelectDiscountCouponPop.TMZhiFuSelectDiscountCouponPopRecyclerItemClickListener() {
                                @Override
                                public void click(TMDiscountCouponVo vo) {

                                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_discount_item_click"), "page_lesson_pay");

                                    TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"coupon_pay_select_discount_coupon");
                                    // Picking a coupon stores its record id and requests a quote
                                    // that applies it.
                                    selectDiscountRecordId = vo.getDiscountRecordId();

                                    changeFeeState();
                                }
                            })
                            .setTMZhiFuSelectDiscountCouponPopCancleListener(new TMZhiFuSelectDiscountCouponPop.TMZhiFuSelectDiscountCouponPopCancleListener() {
                                @Override
                                public void cancle() {

                                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay.get("event_discount_cancle_click"), "page_lesson_pay");

                                    TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"coupon_pay_cancle_discount_coupon");
                                    // Cancelling returns to no coupon and requests a quote without
                                    // one.
                                    selectDiscountRecordId = "0";

                                    changeFeeState();
                                }
                            })
                            .showPop(getBigView());
                }
            }
        });
    }

    /**
     * Asks the server for a quote for the current headcount and coupon. After start-up, its
     * callback is the only place that updates the three fee fields and the fee labels, so
     * getNeedPayFee reflects the latest quote once it arrives.
     */
    final void changeFeeState() {
        connectorUtil.postLessonSignupFee_addDiscount(TMUserInfor.getInstance().getUserId(), lessonId, currentSelectNum + "", selectDiscountRecordId, feeVo -> {
            // These fields feed getTotalFee, getNeedPayFee and the fee check in the online pay
            // paths.
            totalFee = feeVo.getTotalFee();
            youHuiFee = feeVo.getDisFee();
            needPayFee = feeVo.getFee();

            youHuiText.setText(feeVo.getSubFeeFormat());
            totalMoneyText.setText(feeVo.getTotalFeeFormat());
            // The button label shows the formatted payable amount from the quote.
            affirmText.setText("确认支付" + feeVo.getFeeFormat() + "元");

            // The hint is rebuilt from the coupon list held before this response, because the list
            // is replaced only at the end of the callback; when a coupon is chosen, the hint is
            // then overwritten by the discount amount.
            initDiscountExplainText();
            // Both "" and "0" mean no coupon, which leaves the rebuilt hint text in place.
            if (!"".equals(selectDiscountRecordId) && !"0".equals(selectDiscountRecordId)){
                discountCouponDesText.setText("- ￥" + feeVo.getDisFeeFormat());
            }

            // The next coupon pop and the next hint rebuild use this new list.
            discountCouponVos = feeVo.getCanDiscountList();
        });
    }

    /**
     * Chooses the coupon hint from the number of entries whose useType is "1". The arrow shows
     * whenever the list is non-empty, even when that count is zero.
     */
    private void initDiscountExplainText(){
        discountCouponGroupRl.setVisibility(View.VISIBLE);
        if (discountCouponVos != null && discountCouponVos.size() > 0) {
            youHuiJianTouText.setVisibility(View.VISIBLE);
            int inspireNum = 0;
            for (int i = 0; i < discountCouponVos.size(); i++) {
                if ("1".equals(discountCouponVos.get(i).getUseType())) {
                    inspireNum++;
                }
            }

            // With a reduction present, usable coupons produce a notice that they cannot be
            // combined. Without one, for example, 2 usable coupons give the text counting 2 usable
            // coupons.
            if (isExistJianMian) {
                if (inspireNum > 0) {
                    discountCouponDesText.setText("优惠券不可和专享优惠一起使用");
                }else {
                    discountCouponDesText.setText("您没有可用的优惠券");
                }
            }else {
                if (inspireNum > 0) {
                    discountCouponDesText.setText("您有" + inspireNum + "张可用优惠券");
                }else {
                    discountCouponDesText.setText("您没有可用的优惠券");
                }
            }
        } else {
            // A null or empty list hides the arrow, matching the pop's refusal to open.
            discountCouponDesText.setText("您没有可用的优惠券");
            youHuiJianTouText.setVisibility(View.GONE);
        }
    }

    /***
     * @desc 当前支付方式是否允许支付
     */
    @Override
    public boolean isCanPay() {
        // Payment is refused with a toast until the agreement has been ticked; this is the only
        // condition checked here.
        if (!isAgreement) {
            showToast("请阅读并同意《简动平台运动注意事项及免责声明》");
            return false;
        } else {
            return true;
        }
    }

    /***
     * @desc 获取订单总费用
     */
    @Override
    public String getTotalFee() {
        // Holds the Intent value until the first quote replaces it.
        return totalFee;
    }

    /***
     * @desc 获取实际需要支付的费用
     */
    @Override
    public String getNeedPayFee() {
        // Follows the same source rule as getTotalFee; the online pay paths read the field
        // directly.
        return needPayFee;
    }

    /***
     * @desc 获取页面title
     */
    @Override
    public String getPayTitle() {
        // Returns null when the launching Intent has no title extra.
        return getIntent().getStringExtra("Para_Page_Title");
    }

    /***
     * @desc 余额支付（子类重写实现）
     */
    @Override
    public void yuEPay() {
        // Balance payment needs only the signup call; on success, the order number comes straight
        // from the response.
        connectorUtil.postLessonSignup(TMUserInfor.getInstance().getUserId(), lessonId, payState, currentSelectNum + "", selectDiscountRecordId, new TMListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMOutTradeNoVo vo) {
                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_yu_e");

                // The order detail page is closed through its static reference when that reference
                // is set, so back navigation does not return to it.
                if (TMLessonPayDingDanActivity.activity != null) {
                    TMLessonPayDingDanActivity.activity.finish();
                }
                WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "报名成功");
                Intent paySuccessIntent = new Intent(TMZhiFuFromLessonActivity.this, TMLessonPaySuccessActivity.class);
                paySuccessIntent.putExtra("Para_Page_Title", "报名成功");
                paySuccessIntent.putExtra("Para_LessonId", lessonId);
                paySuccessIntent.putExtra("Para_DingDan_Code", vo.getOutTradeNo());
                startActivity(paySuccessIntent);
                // The success page is started before this page finishes with its exit animation.
                WYPageAnimUtils.finishDefailAnim(TMZhiFuFromLessonActivity.this);
                finish();
            }

            @Override
            public void failed(String msg) {

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /***
     * @desc 微信支付（子类重写实现）
     */
    @Override
    public void weiXinPay() {
        // Registers the signup with the chosen pay state, headcount and coupon before any WeChat
        // request.
        connectorUtil.postLessonSignup(TMUserInfor.getInstance().getUserId(), lessonId, payState, currentSelectNum + "", selectDiscountRecordId, new TMListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMOutTradeNoVo outTradeNoVo) {
                // The parameter shadows the field, hence the qualified assignment; the pay
                // callback later reads the order number from the field.
                TMZhiFuFromLessonActivity.this.outTradeNoVo = outTradeNoVo;
                // An empty server fee stops here before any parsing. Otherwise only the integer
                // parts are compared, so "1000.0" matches "1000". On a mismatch no payment is
                // started; the loading view is closed and the user is told the payment failed.
                if ("".equals(outTradeNoVo.getFee()) || (int) Double.parseDouble(outTradeNoVo.getFee())
                        != (int) Double.parseDouble(needPayFee)) {
                    TMLogUtils.d("(在线支付页)-", "本地计算费用与后台返回费用不匹配" + needPayFee + "\n后台返回：" + outTradeNoVo.getFee());
                    hideLoad();
                    WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "支付失败");
                    return;
                }
                // The amount sent is the integer part of needPayFee as a string, so "2500.0"
                // becomes "2500".
                connectorUtil.getAppUnifiedOrderAndSign("报名费用", outTradeNoVo.getOutTradeNo(),
                        Integer.toString((int) Double.parseDouble(needPayFee))
                        , new TMListener<Object>() {
                            @Override
                            public void success(Object info) {
                                // This listener covers only the order-and-sign request: it clears
                                // the loading view and closes the order detail page. The payment
                                // result arrives separately through the TMPayManager callback
                                // below.
                                hideLoad();

                                if (TMLessonPayDingDanActivity.activity != null) {
                                    TMLessonPayDingDanActivity.activity.finish();
                                }
                            }

                            @Override
                            public void failed(String msg) {
                                hideLoad();
                            }

                            @Override
                            public void error(String msg) {
                                hideLoad();
                            }
                        }, new TMPayManager.TMPayCallback() {
                            @Override
                            public void success(String msg, Map<String, String> payResultMap) {
                                // A confirmed WeChat payment leads to the success page with the
                                // order number saved at signup.
                                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_wx");
                                TMLogUtils.d("(在线支付页)-", "支付成功");
                                showToast("支付成功");
                                WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "报名成功");
                                Intent paySuccessIntent = new Intent(TMZhiFuFromLessonActivity.this, TMLessonPaySuccessActivity.class);
                                paySuccessIntent.putExtra("Para_Page_Title", "报名成功");
                                paySuccessIntent.putExtra("Para_LessonId", lessonId);
                                paySuccessIntent.putExtra("Para_DingDan_Code", TMZhiFuFromLessonActivity.this.outTradeNoVo.getOutTradeNo());
                                startActivity(paySuccessIntent);
                                WYPageAnimUtils.finishDefailAnim(TMZhiFuFromLessonActivity.this);
                                finish();
                            }

                            @Override
                            public void fail(String msg, Map<String, String> payResultMap) {
                                // On failure, this page closes after a toast, so the user leaves
                                // the checkout.
                                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_wx_fail");
                                TMLogUtils.d("(在线支付页)-", "支付失败");
                                WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "支付失败");
                                finish();
                            }
                        });
            }

            @Override
            public void failed(String msg) {
                // A failed signup request only clears the loading view; the page stays open for
                // another attempt.
                hideLoad();
            }

            @Override
            public void error(String msg) {
                hideLoad();
            }
        });
    }

    /***
     * @desc 支付宝支付（子类重写实现）
     */
    @Override
    public void alipayPay() {
        // Same signup request as the other paths; the Alipay path also passes this activity to the
        // order call and handles an unclear result with a lookup.
        connectorUtil.postLessonSignup(TMUserInfor.getInstance().getUserId(), lessonId, payState, currentSelectNum + "", selectDiscountRecordId, new TMListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMOutTradeNoVo outTradeNoVo) {
                TMZhiFuFromLessonActivity.this.outTradeNoVo = outTradeNoVo;
                // The same fee check as the WeChat path applies here. An empty or mismatched
                // server fee returns without requesting payment, telling the user it failed.
                if ("".equals(outTradeNoVo.getFee()) || (int) Double.parseDouble(outTradeNoVo.getFee())
                        != (int) Double.parseDouble(needPayFee)) {
                    TMLogUtils.d("(在线支付页)-", "本地计算费用与后台返回费用不匹配" + needPayFee + "\n后台返回：" + outTradeNoVo.getFee());
                    hideLoad();
                    WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "支付失败");
                    return;
                }
                // The amount is the integer part of needPayFee, as in the WeChat path. This
                // listener only clears the loading view, and the payment outcome reaches the
                // AlipayCallBack.
                connectorUtil.postAppUnifiedOrderAndSign("报名费用", outTradeNoVo.getOutTradeNo(),
                        Integer.toString((int) Double.parseDouble(needPayFee))
                        , new TMListener<Object>() {
                            @Override
                            public void success(Object info) {
                                hideLoad();
                            }

                            @Override
                            public void failed(String msg) {
                                hideLoad();
                            }

                            @Override
                            public void error(String msg) {
                                hideLoad();
                            }
                        }, TMZhiFuFromLessonActivity.this, new TMPayManager.AlipayCallBack() {
                            @Override
                            public void success() {
                                // A confirmed Alipay payment leads to the success page with the
                                // order number saved at signup.
                                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_alipay_success");
                                TMLogUtils.d("(在线支付页)-", "支付成功");
                                showToast("支付成功");
                                WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "报名成功");
                                Intent paySuccessIntent = new Intent(TMZhiFuFromLessonActivity.this, TMLessonPaySuccessActivity.class);
                                paySuccessIntent.putExtra("Para_Page_Title", "报名成功");
                                paySuccessIntent.putExtra("Para_LessonId", lessonId);
                                paySuccessIntent.putExtra("Para_DingDan_Code", TMZhiFuFromLessonActivity.this.outTradeNoVo.getOutTradeNo());
                                startActivity(paySuccessIntent);
                                WYPageAnimUtils.finishDefailAnim(TMZhiFuFromLessonActivity.this);
                                finish();
                            }

                            @Override
                            public void needRequestSearch() {
                                // When the outcome must be looked up, the order is queried by its
                                // number. Only the status "TRADE_SUCCESS" counts as paid; any
                                // other status is handled like a failure and closes this page.
                                if (connectorUtil != null) {
                                    connectorUtil.postAliAppOrderQuery(outTradeNoVo.getOutTradeNo(), info -> {
                                        boolean paySuccess = "TRADE_SUCCESS".equals(info.getTrade_status());
                                        if (paySuccess) {
                                            TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this, "lesson_pay_alipay_success");
                                            TMLogUtils.d("(在线支付页)-", "支付成功");
                                            showToast("支付成功");
                                            WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "报名成功");
                                            Intent paySuccessIntent = new Intent(TMZhiFuFromLessonActivity.this, TMLessonPaySuccessActivity.class);
                                            paySuccessIntent.putExtra("Para_Page_Title", "报名成功");
                                            paySuccessIntent.putExtra("Para_LessonId", lessonId);
                                            paySuccessIntent.putExtra("Para_DingDan_Code", TMZhiFuFromLessonActivity.this.outTradeNoVo.getOutTradeNo());
                                            startActivity(paySuccessIntent);
                                            WYPageAnimUtils.finishDefailAnim(TMZhiFuFromLessonActivity.this);
                                            finish();
                                        } else {
                                            TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this, "lesson_pay_alipay_fail");
                                            TMLogUtils.d("(在线支付页)-", "支付失败");
                                            WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "支付失败");
                                            finish();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void fail() {
                                // A reported failure ends the checkout the same way as a failed
                                // lookup.
                                TMUmengHelper.countIncident(TMZhiFuFromLessonActivity.this,"lesson_pay_alipay_fail");
                                TMLogUtils.d("(在线支付页)-", "支付失败");
                                WYToast.showShortToast(TMZhiFuFromLessonActivity.this, "支付失败");
                                finish();
                            }
                        });
            }

            @Override
            public void failed(String msg) {
                hideLoad();
            }

            @Override
            public void error(String msg) {
                hideLoad();
            }
        });
    }

    @Override
    public String getPageLabel() {
        // Matches the page name used by every statistics event on this screen.
        return "page_lesson_pay";
    }
}
