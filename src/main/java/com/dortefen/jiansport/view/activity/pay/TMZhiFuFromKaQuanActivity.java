/*
 * Runs the payment page for either a coupon purchase (type 0) or a group-buy signup (any other
 * type), reading the order details from the launching Intent and letting the user pay by balance,
 * weiXinPay or alipayPay. initZhiFuData reads the type and branches. The coupon branch wires the
 * quantity controls, a remark field, an optional agreement view and the discount-coupon popup, and
 * each change calls changeFeeState. The group branch asks setGroupBuy for one fee quote. Both
 * quote paths overwrite the shared totalFee, youHuiFee and needPayFee fields, which later pay
 * calls and the success page read. Every pay method passes isCanPay first, posts an order through
 * connectorUtil, and on success opens the coupon success page or the group detail page and
 * finishes this activity.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMSingleWheelPickerPop;
import com.dortefen.jiansport.expand.TMZhiFuSelectDiscountCouponPop;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.moudle.pay.view.TMCouponPayBottomRuleView;
import com.dortefen.jiansport.moudle.pay.view.TMCoupon_u5907u6ce8_edtView;
import com.dortefen.jiansport.presenter.TMZhiFuFromKaQuanViewPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.view.IView.ITMZhiFuFromKaQuanView;
import com.dortefen.jiansport.view.activity.groupb.TMGroupDetailActivity;
import com.dortefen.jiansport.view.activity.pay.paySuccess.TMKaQuanPaySuccessActivity;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TMZhiFuFromKaQuanActivity extends TMZhiFuActivity implements ITMZhiFuFromKaQuanView {

    /**
     * Static handle to the last instance that ran initZhiFuData; this class only ever writes it.
     */
    public static TMZhiFuFromKaQuanActivity activity = null;

    /**公共参数**/
    /**卡卷id**/
    String kaQuanId = "";
    /**订单总费用**/
    String totalFee = "";
    /**优惠费用**/
    String youHuiFee = "";
    /**最终需要支付金额**/
    String needPayFee = "";
    /**优惠费用的简单说明**/
    String youHuiFeeDes = "";

    /**0 卡券支付订单,1 拼团活动支付订单**/
    int type = 0;

    /**特有参数--start**/

    /**最大，最小显示数量**/
    int showMinNum = 0;
    /**
     * Inclusive bounds for currentSelectNum, converted from Intent strings. The minus, plus and
     * typed-entry paths each check against them, and the wheel picker only offers values between
     * them.
     */
    int showMaxNum = 0;

    /**优惠卷的具体列表**/
    List<TMDiscountCouponVo> discountCouponVos;
    /**当前选择的优惠卷的id**/
    String selectDiscountRecordId = "0";

    /**是否存在专项优惠**/
    boolean isExistJianMian = false;
    /**报名活动id**/
    String pid;
    /**场馆id**/
    String venueId = "";
    /**备注字符串**/
    String beiZhuStr = "";

    /**服务器协议说明**/
    TMVenueCouponVO couponVO;
    /**下部的协议说明item**/
    TMCouponPayBottomRuleView bottomRuleView;

    /**特有参数--end**/


    TMZhiFuFromKaQuanViewPresenter zhiFuFromKaQuanViewPresenter;

    /**
     * The presenter is stored as well as returned, because setGroupBuy and changeFeeState call it
     * through this field; this method must therefore have run before any fee quote is requested.
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        zhiFuFromKaQuanViewPresenter = new TMZhiFuFromKaQuanViewPresenter(this);
        return zhiFuFromKaQuanViewPresenter;
    }

    @Override
    public String getPageLabel() {
        // This label matches the page key used for the statistics events below, while onResume and
        // onPause report a different key to TMUmengHelper.
        return "page_coupon_pay";
    }

    @Override
    public void initZhiFuData() {

        // Stored before anything else, so the static handle is set even when the Intent lacks some
        // extras.
        activity = this;

        // The default 0 means an Intent without this extra takes the coupon flow.
        type = getIntent().getIntExtra("Para_Ka_Quan_Group_type", 0);

        kaQuanId = getIntent().getStringExtra("Para_Ka_Quan_Id");
        pid = getIntent().getStringExtra("Para_Ka_Quan_Group_Order_Id");

        // Only exactly 0 selects the coupon flow; 1 or any other value falls through to
        // setGroupBuy.
        if (type == 0){

            /**获取传递的信息**/
            totalFee = getIntent().getStringExtra("Para_Pay_Total_Fee");
            youHuiFee = getIntent().getStringExtra("Para_YouHuiFee");
            needPayFee = getIntent().getStringExtra("Para_NeedPayFee");
            youHuiFeeDes = getIntent().getStringExtra("Para_YouHuiDes");
            // Unchecked cast of the serialized list; when the extra is absent the field stays
            // null, and both initDiscountExplainText and the discount tap handler check for null
            // before using it.
            discountCouponVos = (List<TMDiscountCouponVo> ) getIntent().getSerializableExtra("Para_Discount_Coupon_List");
            venueId = getIntent().getStringExtra("Para_Venue_Id");

            // The bounds arrive as strings and are converted with Utils.getIntger, so the
            // launching screen must put them as strings, not ints.
            showMinNum = Utils.getIntger(getIntent().getStringExtra("Para_Show_Min_Num"));
            showMaxNum = Utils.getIntger(getIntent().getStringExtra("Para_Show_Max_Num"));

            couponVO = (TMVenueCouponVO)getIntent().getSerializableExtra("Para_TMVenueCouponVO");

            // Only the exact pair 1/1 hides the selector. A pair such as 2/2 still shows it, and
            // tapping the number then just toasts that the count is fixed.
            if (showMinNum == 1 && showMaxNum == 1){/**数量选择组件不显示**/

                selectNumGroupRl.setVisibility(View.GONE);
            }else {

                selectNumGroupRl.setVisibility(View.VISIBLE);

                // The count starts at the lower bound. The fees shown at first come from the
                // Intent extras, and no quote is requested until the user changes something.
                currentSelectNum = showMinNum;
                numText.setText(currentSelectNum + "");
            }

            /**备注组件--start**/

            TMCoupon_u5907u6ce8_edtView couponEdtView = new TMCoupon_u5907u6ce8_edtView(this){
                @Override
                public void edtResult(String result) {
                    // Stores the latest remark text, which every coupon-flow payment sends as the
                    // last order argument of postBuyCoupon_HaveBeiZhu.
                    TMZhiFuFromKaQuanActivity.this.beiZhuStr = result;
                }
            };
            // The remark view is created for every coupon purchase, regardless of quantity or
            // agreement settings.
            bottomGroupRl.addView(couponEdtView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));

            /**备注组件--end**/

            if (couponVO != null && !"".equals(couponVO.getAgreementTitle())) {
                // The agreement view exists only when couponVO was passed and its title is not the
                // empty string; a null title also passes this test. While bottomRuleView stays
                // null, isCanPay skips the agreement check.
                bottomRuleView = new TMCouponPayBottomRuleView(this);
                bottomRuleView.setCouponId(kaQuanId)
                        .setUserId(TMUserInfor.getInstance().getUserId())
                        .setData(couponVO);
                bottomGroupRl2.addView(bottomRuleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }

            // The same quantity row is relabelled here for coupon purchases.
            numTitleText.setText("购买数量");

            // Minus button: statistics are recorded on every tap, even one that is then refused at
            // the lower bound.
            jianText.setOnClickListener((View v) -> {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_pay.get("event_num_minus_click"),"page_coupon_pay");

                TMUmengHelper.countIncident(this,"coupon_pay_minus_click");

                Utils.viewClickBigAnim(this, jianText);

                // With showMinNum 1 and the count at 1, the tap only toasts the minimum; with the
                // count at 3 it drops to 2 and requests a new quote.
                if (currentSelectNum <= showMinNum){

                    showToast("数量最低为：" + showMinNum);
                }else{
                    currentSelectNum--;
                    numText.setText(currentSelectNum + "");

                    changeFeeState();
                }
            });

            // Plus button, the mirror of the minus handler: events and animation first, then a
            // bounded increment.
            jiaText.setOnClickListener((View v) -> {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_pay.get("event_num_add_click"),"page_coupon_pay");

                TMUmengHelper.countIncident(this,"coupon_pay_add_click");

                Utils.viewClickBigAnim(this, jiaText);

                // With showMaxNum 5 and the count at 5, the tap only toasts the maximum; below 5
                // it increments and re-quotes.
                if (currentSelectNum >= showMaxNum){

                    showToast("数量最高为：" + showMaxNum);
                }else {

                    currentSelectNum++;
                    numText.setText(currentSelectNum + "");
                    changeFeeState();
                }
            });

            // Tapping the number opens the entry popups, unless the range holds a single value.
            numText.setOnClickListener((View v) -> {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_pay.get("event_num_click"),"page_coupon_pay");

                TMUmengHelper.countIncident(this,"coupon_pay_num_click");

                // Builds one string entry per allowed value, e.g. bounds 1 and 3 give "1", "2",
                // "3" for the wheel picker.
                List<String> items = new ArrayList<>();

                for (int i = showMinNum; i <= showMaxNum; i++){

                    items.add(i + "");
                }

                // When the bounds are equal the handler returns here, so neither popup opens and
                // the list built above goes unused.
                if (showMaxNum == showMinNum){

                    showToast("数量只能为：" + showMaxNum);
                    return;
                }

                // The edit popup is prefilled with the current count and shows both bounds as a
                // hint.
                TMEditPop editPop = new TMEditPop(this);

                // The typed amount is checked for being numeric and within the range, then it
                // sets the count, asks for a new fee quote and the popup is dismissed.
                editPop.setTitle("填写数量").setContentExplain("数量").setOneEdtMaxLenght(10).setContentEdtHit("数量最小为：" + showMinNum + "，最大为：" + showMaxNum).setContentEdtStr(numText.getText().toString()).setEditPopAffirmListener((TMEditPop dialog,String editOneStr,String editTwoStr,String editThreeStr)->{

                    if (!Utils.isNum(editOneStr)){

                        showToast("请输入正确数量");
                        return;
                    }

                    if (Utils.getIntger(editOneStr) < showMinNum){

                        showToast("请输入范围内的数量，最小为：" + showMinNum);
                        return;
                    }

                    if (Utils.getIntger(editOneStr) > showMaxNum){

                        showToast("请输入范围内的数量，最大为：" + showMaxNum);
                        return;
                    }

                    currentSelectNum = Utils.getIntger(editOneStr);
                    numText.setText(currentSelectNum + "");
                    changeFeeState();

                    // Each rejected entry returns before this line, so the popup stays open for
                    // another try; only a valid in-range value closes it.
                    dialog.dismissPop();

                }).showPop(getBigView());

                // The keyboard is raised 180 ms after showPop through the activity handler rather
                // than straight away.
                handler.postDelayed(() -> Utils.keyBoradPop(editPop.contentEdt,this),180);

                // The same tap also shows a wheel picker over the bounded list. Choosing an entry
                // sets the count and re-quotes like the typed path, with no range check, because
                // the list holds only in-range values.
                new TMSingleWheelPickerPop(this).setData(items).setTMSingleWheelPickerPopAffirmListener((String markStr,int position)->{

                    currentSelectNum = Utils.getIntger(markStr);
                    numText.setText(currentSelectNum + "");
                    changeFeeState();
                }).showPop(getBigView());
            });

            // A discount counts as absent when it is null, empty, "0" or parses to 0 or less.
            // Otherwise it is shown as the string divided by 100, e.g. "500" becomes 5.0 before
            // Utils.feeFromate formats it.
            if (youHuiFee == null || "".equals(youHuiFee) || "0".equals(youHuiFee) || Utils.getIntger(youHuiFee) <= 0){/**优惠费用为零**/

                isExistJianMian = false;

                youHuiRl.setVisibility(View.GONE);
            }else{/**优惠费不为零**/

                // This flag changes the wording chosen by initDiscountExplainText and is passed to
                // the coupon popup.
                isExistJianMian = true;

                youHuiRl.setVisibility(View.VISIBLE);

                youHuiText.setText(Utils.feeFromate(Utils.getDouble(youHuiFee) / 100.0));
            }

            // The first explanation uses the coupon list from the Intent. Later calls, made after
            // each quote, use the list held at the time of the call.
            initDiscountExplainText();

            // The popup opens only when there are coupons to pick from; with a null or empty list
            // the tap only records the statistics event.
            discountCouponDesText.setOnClickListener((View v) -> {

                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_pay.get("event_discount_click"),"page_coupon_pay");

                if (discountCouponVos != null && discountCouponVos.size() > 0) {

                    new TMZhiFuSelectDiscountCouponPop(this,false).setZhuanXiangDiscountIsExist(isExistJianMian).setSelectDiscountRecordId(selectDiscountRecordId).setData(discountCouponVos).setTMZhiFuSelectDiscountCouponPopRecyclerItemClickListener((TMDiscountCouponVo vo) ->{

                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_pay.get("event_discount_item_click"),"page_coupon_pay");

                        TMUmengHelper.countIncident(this,"coupon_pay_select_discount_coupon");

                        // The chosen record id replaces any earlier choice and is sent with the
                        // next quote and with the order.
                        selectDiscountRecordId = vo.getDiscountRecordId();

                        changeFeeState();

                    }).setTMZhiFuSelectDiscountCouponPopCancleListener(() ->{

                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_pay.get("event_discount_cancle_click"),"page_coupon_pay");

                        TMUmengHelper.countIncident(this,"coupon_pay_cancle_discount_coupon");

                        // "0" is the no-coupon marker. The quote callbacks test for it and keep
                        // the generic explanation instead of a deduction amount.
                        selectDiscountRecordId = "0";
                        changeFeeState();

                    }).showPop(getBigView());
                }
            });
        }else{
            // Group purchases skip all the quantity, remark, agreement and popup wiring above, so
            // currentSelectNum, venueId and bottomRuleView keep their initial values.
            setGroupBuy();
        }
    }

    /**
     * Requests the group fee once for kaQuanId. The callback copies the server fees into the
     * shared fields, so the later pay methods and getNeedPayFee return the quoted values.
     */
    private void setGroupBuy(){

        zhiFuFromKaQuanViewPresenter.postBuyGroupFee(kaQuanId, vo -> {

            totalFee = vo.getTotalFee();
            youHuiFee = vo.getDisFee();
            needPayFee = vo.getFee();

            // The labels use the server's preformatted strings, not values derived from the raw
            // fee fields.
            youHuiText.setText(vo.getSubFeeFormat());

            totalMoneyText.setText(vo.getTotalFeeFormat());

            affirmText.setText("确认支付" + vo.getFeeFormat() + "元");

            // The explanation is rebuilt before discountCouponVos is replaced on the next line, so
            // it counts coupons from the list held before this quote.
            initDiscountExplainText();

            if (!"".equals(selectDiscountRecordId) && !"0".equals(selectDiscountRecordId)){

                discountCouponDesText.setText("- ￥" + vo.getDisFeeFormat());
            }

            discountCouponVos = vo.getCanDiscountList();
        });
    }

    /**
     * Re-quotes the coupon order from the current count, the selected coupon record id and
     * venueId. Every count or coupon change ends here, so the shared fee fields track the latest
     * reply.
     */
    private void changeFeeState(){

        zhiFuFromKaQuanViewPresenter.postBuyCouponFee(kaQuanId, currentSelectNum + "",selectDiscountRecordId,venueId, vo -> {

            // After this reply, needPayFee is what the balance and third-party success pages
            // receive.
            totalFee = vo.getTotalFee();
            youHuiFee = vo.getDisFee();
            needPayFee = vo.getFee();

            youHuiText.setText(vo.getSubFeeFormat());

            totalMoneyText.setText(vo.getTotalFeeFormat());

            affirmText.setText("确认支付" + vo.getFeeFormat() + "元");

            // The generic coupon text has to be written first, so that the deduction line below
            // can overwrite it when a coupon is selected.
            initDiscountExplainText();

            // Only a real selection, neither "" nor "0", replaces the text with the deduction; for
            // example, a deduction formatted as "5.00" shows "- ￥5.00".
            if (!"".equals(selectDiscountRecordId) && !"0".equals(selectDiscountRecordId)){

                discountCouponDesText.setText("- ￥" + vo.getDisFeeFormat());
            }

            // The server's current list of usable coupons replaces the old one, and the next popup
            // opening and explanation use it.
            discountCouponVos = vo.getCanDiscountList();
        });
    }

    /**
     * Builds the coupon summary line. It counts the entries whose useType is "1", then picks the
     * text from that count and from whether an exclusive discount exists.
     */
    private void initDiscountExplainText(){

        // The row is made visible on every call, so it shows even when the only text is that no
        // coupons are usable.
        discountCouponGroupRl.setVisibility(View.VISIBLE);

        if (discountCouponVos != null && discountCouponVos.size() > 0){

            youHuiJianTouText.setVisibility(View.VISIBLE);

            int canUseCount = 0;

            for (int i = 0; i < discountCouponVos.size(); i++){

                // With use types "1", "0", "1" the count is 2. Without an exclusive discount the
                // text then offers two usable coupons; with one, any count above 0 gives the
                // message that coupons cannot be combined with it.
                if ("1".equals(discountCouponVos.get(i).getUseType())){

                    canUseCount++;
                }
            }

            if (isExistJianMian){

                if (canUseCount > 0){

                    discountCouponDesText.setText("优惠券不可和专享优惠一起使用");
                }else{

                    discountCouponDesText.setText("您没有可用的优惠券");
                }
            }else{

                if (canUseCount > 0){

                    discountCouponDesText.setText("您有" + canUseCount + "张可用优惠券");
                }else {

                    discountCouponDesText.setText("您没有可用的优惠券");
                }
            }
        }else{

            // The arrow is hidden whenever the list is null or empty, which matches the tap
            // handler refusing to open the popup.
            discountCouponDesText.setText("您没有可用的优惠券");
            youHuiJianTouText.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTotalFee() {
        // In the coupon flow this is the Intent value until the first quote reply overwrites it.
        return totalFee;
    }

    @Override
    public String getNeedPayFee() {
        return needPayFee;
    }

    @Override
    public String getPayTitle() {

        // Read from the Intent on each call, not cached, so it can be null when the extra is
        // missing.
        return getIntent().getStringExtra("Para_Pay_Title");
    }

    /**余额支付**/
    @Override
    public void yuEPay() {

        // The agreement gate runs before any order is posted; on refusal isCanPay has already
        // shown the toast.
        if (!isCanPay()){

            return;
        }

        TMUmengHelper.countIncident(this,"coupon_pay_select_yu_e");

        // The coupon order carries the count as a string, the selected coupon record id ("0" for
        // none), venueId and the remark. payState is passed through unchanged to mark the payment
        // channel.
        if (type == 0) {
            /**商品下单**/
            connectorUtil.postBuyCoupon_HaveBeiZhu(kaQuanId, TMUserInfor.getInstance().getUserId(),payState, currentSelectNum + "",selectDiscountRecordId,venueId,beiZhuStr, tmAppResponse -> {

                TMUmengHelper.countIncident(this,"coupon_pay_yu_e_success");

                showToast("支付成功");

                /**支付成功之后再去做跳转**/
                Intent intent = new Intent(this,TMKaQuanPaySuccessActivity.class);
                intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                intent.putExtra("Para_NeedPayFee",needPayFee);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                // finish removes the payment page, so Back from the success page does not return
                // to an order that is already paid.
                finish();
            });
        }else{

            /**拼团报名**/
            connectorUtil.postBuyGroupCou(kaQuanId, TMUserInfor.getInstance().getUserId(),pid,payState, tmAppResponse ->{

                TMUmengHelper.countIncident(this,"coupon_pay_yu_e_success");

                showToast("支付成功");

                /**支付成功之后再去做跳转**/
                Intent intent = new Intent(this,TMGroupDetailActivity.class);
                intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                intent.putExtra("Para_Ka_Quan_Group_Order_Id",pid);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                finish();
            });
        }
    }

    @Override
    public void weiXinPay() {

        // Same gate as yuEPay. The rest is a two-step flow: create the order, then sign a payment
        // for the returned trade number and fee.
        if (!isCanPay()){

            return;
        }

        TMUmengHelper.countIncident(this,"coupon_pay_select_wx");

        if (type == 0){
            connectorUtil.postBuyCoupon_HaveBeiZhu(kaQuanId, TMUserInfor.getInstance().getUserId(), payState,currentSelectNum + "",selectDiscountRecordId,venueId,beiZhuStr, tmAppResponse -> {

                // The response is cast to TMOutTradeNoVo, which requires the order call to return
                // that type.
                TMOutTradeNoVo outTradeNoVo = (TMOutTradeNoVo)tmAppResponse;

                // An empty trade number or fee, or a missing object, stops the flow here with a
                // log entry and a toast, before any payment request is made.
                if (outTradeNoVo == null || outTradeNoVo.getTmRespOutTradeNoVO() == null || "".equals(outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo()) || "".equals(outTradeNoVo.getFee())){

                    TMLogUtils.d("(在线支付页)-","TMRequestFail: 卡券支付 数据异常");
                    showToast("用户取消");
                    return;
                }

                // The TMListener only hides the loading indicator, whatever the signing outcome.
                // The payment result itself arrives through the TMPayCallback.
                connectorUtil.getAppUnifiedOrderAndSign("报名费用", outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo(), outTradeNoVo.getFee(), new TMListener() {
                    @Override
                    public void success(Object o) {

                        hideLoad();
                    }

                    @Override
                    public void failed(String resultsFailedStr) {

                        hideLoad();
                    }

                    @Override
                    public void error(String resultsErrorStr) {

                        hideLoad();
                    }
                }, new TMPayManager.TMPayCallback() {
                    @Override
                    public void success(String s, Map<String, String> map) {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_wx_success");

                        TMLogUtils.d("(在线支付页)-","支付成功");
                        showToast("支付成功");

                        // On success the latest needPayFee is handed to the coupon success page.
                        Intent intent = new Intent(TMZhiFuFromKaQuanActivity.this,TMKaQuanPaySuccessActivity.class);
                        intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                        intent.putExtra("Para_NeedPayFee",needPayFee);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMZhiFuFromKaQuanActivity.this);
                        finish();
                    }

                    @Override
                    public void fail(String s, Map<String, String> map) {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_wx_fail");

                        TMLogUtils.d("(在线支付页)-","支付失败");
                        WYToast.showShortToast(TMZhiFuFromKaQuanActivity.this,"支付失败");
                        // On failure the page is closed after the toast, so the user leaves the
                        // payment screen instead of retrying here.
                        finish();
                    }
                });
            });
        }else{

            // The group branch follows the coupon branch step by step; only the order call and the
            // success destination differ.
            connectorUtil.postBuyGroupCou(kaQuanId, TMUserInfor.getInstance().getUserId(),pid,payState, tmAppResponse ->{

                TMOutTradeNoVo outTradeNoVo = (TMOutTradeNoVo)tmAppResponse;

                if (outTradeNoVo == null || outTradeNoVo.getTmRespOutTradeNoVO() == null || "".equals(outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo()) || "".equals(outTradeNoVo.getFee())){

                    TMLogUtils.d("(在线支付页)-","TMRequestFail: 卡券支付 数据异常");
                    showToast("用户取消");
                    return;
                }

                connectorUtil.getAppUnifiedOrderAndSign("报名费用", outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo(), outTradeNoVo.getFee(), new TMListener() {
                    @Override
                    public void success(Object o) {

                        hideLoad();
                    }

                    @Override
                    public void failed(String resultsFailedStr) {

                        hideLoad();
                    }

                    @Override
                    public void error(String resultsErrorStr) {

                        hideLoad();
                    }
                }, new TMPayManager.TMPayCallback() {
                    @Override
                    public void success(String s, Map<String, String> map) {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_wx_success");

                        TMLogUtils.d("(在线支付页)-","支付成功");
                        showToast("支付成功");

                        // Group success goes to the detail page for pid rather than to the coupon
                        // success page.
                        Intent intent = new Intent(TMZhiFuFromKaQuanActivity.this,TMGroupDetailActivity.class);
                        intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                        intent.putExtra("Para_Ka_Quan_Group_Order_Id",pid);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMZhiFuFromKaQuanActivity.this);
                        finish();
                    }

                    @Override
                    public void fail(String s, Map<String, String> map) {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_wx_fail");

                        TMLogUtils.d("(在线支付页)-","支付失败");
                        WYToast.showShortToast(TMZhiFuFromKaQuanActivity.this,"支付失败");
                        finish();
                    }
                });
            });
        }
    }

    @Override
    public void alipayPay() {

        // Same gate and order step as weiXinPay. The signing call here also takes this activity
        // and reports through AlipayCallBack, which has three outcomes.
        if (!isCanPay()){

            return;
        }

        if (type == 0){
            connectorUtil.postBuyCoupon_HaveBeiZhu(kaQuanId, TMUserInfor.getInstance().getUserId(),payState, currentSelectNum + "",selectDiscountRecordId,venueId,beiZhuStr, tmAppResponse -> {

                TMOutTradeNoVo outTradeNoVo = (TMOutTradeNoVo)tmAppResponse;

                if (outTradeNoVo == null || outTradeNoVo.getTmRespOutTradeNoVO() == null || "".equals(outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo()) || "".equals(outTradeNoVo.getFee())){

                    TMLogUtils.d("(在线支付页)-","TMRequestFail: 卡券支付 数据异常");
                    showToast("用户取消");
                    return;
                }

                // The signing request is given the trade number and fee validated just above.
                connectorUtil.postAppUnifiedOrderAndSign("商品费用", outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo(), outTradeNoVo.getFee(), new TMListener() {
                    @Override
                    public void success(Object o) {

                        hideLoad();
                    }

                    @Override
                    public void failed(String resultsFailedStr) {

                        hideLoad();
                    }

                    @Override
                    public void error(String resultsErrorStr) {

                        hideLoad();
                    }
                }, this, new TMPayManager.AlipayCallBack() {
                    @Override
                    public void success() {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_success");

                        TMLogUtils.d("(在线支付页)-","支付成功");
                        showToast("支付成功");

                        Intent intent = new Intent(TMZhiFuFromKaQuanActivity.this,TMKaQuanPaySuccessActivity.class);
                        intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                        intent.putExtra("Para_NeedPayFee",needPayFee);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMZhiFuFromKaQuanActivity.this);
                        finish();
                    }

                    // When the client result is not conclusive, the server is asked for the
                    // order's status by trade number. Only "TRADE_SUCCESS" counts as paid; any
                    // other status takes the failure path and closes the page.
                    @Override
                    public void needRequestSearch() {

                        // Without connectorUtil the query is skipped and no further callback runs,
                        // so the page stays open with no result shown.
                        if (connectorUtil != null){
                            // outTradeNoVo is captured from the enclosing lambda; it already
                            // passed the null checks, so reading the trade number again here is
                            // covered.
                            connectorUtil.postAliAppOrderQuery(outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo(), queryGetVo ->{

                                if ("TRADE_SUCCESS".equals(queryGetVo.getTrade_status())){

                                    TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_success");

                                    TMLogUtils.d("(在线支付页)-","支付成功");
                                    showToast("支付成功");
                                    Intent intent = new Intent(TMZhiFuFromKaQuanActivity.this,TMKaQuanPaySuccessActivity.class);
                                    intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                                    intent.putExtra("Para_NeedPayFee",needPayFee);
                                    startActivity(intent);
                                    WYPageAnimUtils.skipDefailAnim(TMZhiFuFromKaQuanActivity.this);
                                    finish();
                                }else{

                                    TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_fail");

                                    TMLogUtils.d("(在线支付页)-","支付失败");
                                    WYToast.showShortToast(TMZhiFuFromKaQuanActivity.this,"支付失败");
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail() {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_fail");

                        TMLogUtils.d("(在线支付页)-","支付失败");
                        WYToast.showShortToast(TMZhiFuFromKaQuanActivity.this,"支付失败");
                        finish();
                    }
                });
            });
        }else {

            // The group branch mirrors the coupon branch, including the status query, but success
            // leads to the group detail page for pid.
            connectorUtil.postBuyGroupCou(kaQuanId, TMUserInfor.getInstance().getUserId(), pid, payState, tmAppResponse -> {

                TMOutTradeNoVo outTradeNoVo = (TMOutTradeNoVo)tmAppResponse;

                if (outTradeNoVo == null || outTradeNoVo.getTmRespOutTradeNoVO() == null || "".equals(outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo()) || "".equals(outTradeNoVo.getFee())){

                    TMLogUtils.d("(在线支付页)-","TMRequestFail: 卡券支付 数据异常");
                    showToast("用户取消");
                    return;
                }

                connectorUtil.postAppUnifiedOrderAndSign("商品费用", outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo(), outTradeNoVo.getFee(), new TMListener() {
                    @Override
                    public void success(Object o) {

                        hideLoad();
                    }

                    @Override
                    public void failed(String resultsFailedStr) {

                        hideLoad();
                    }

                    @Override
                    public void error(String resultsErrorStr) {

                        hideLoad();
                    }
                }, this, new TMPayManager.AlipayCallBack() {
                    @Override
                    public void success() {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_success");

                        TMLogUtils.d("(在线支付页)-","支付成功");
                        showToast("支付成功");

                        /**支付成功之后再去做跳转**/
                        Intent intent = new Intent(TMZhiFuFromKaQuanActivity.this,TMGroupDetailActivity.class);
                        intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                        intent.putExtra("Para_Ka_Quan_Group_Order_Id",pid);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMZhiFuFromKaQuanActivity.this);
                        finish();
                    }

                    @Override
                    public void needRequestSearch() {

                        if (connectorUtil != null){
                            // Uses the same status rule as the coupon branch: anything but
                            // "TRADE_SUCCESS" is reported as a failure.
                            connectorUtil.postAliAppOrderQuery(outTradeNoVo.getTmRespOutTradeNoVO().getOutTradeNo(), queryGetVo ->{

                                if ("TRADE_SUCCESS".equals(queryGetVo.getTrade_status())){

                                    TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_success");

                                    TMLogUtils.d("(在线支付页)-","支付成功");
                                    showToast("支付成功");

                                    /**支付成功之后再去做跳转**/
                                    Intent intent = new Intent(TMZhiFuFromKaQuanActivity.this,TMGroupDetailActivity.class);
                                    intent.putExtra("Para_Ka_Quan_Id",kaQuanId);
                                    intent.putExtra("Para_Ka_Quan_Group_Order_Id",pid);
                                    startActivity(intent);
                                    WYPageAnimUtils.skipDefailAnim(TMZhiFuFromKaQuanActivity.this);
                                    finish();
                                }else{

                                    TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_fail");

                                    TMLogUtils.d("(在线支付页)-","支付失败");
                                    WYToast.showShortToast(TMZhiFuFromKaQuanActivity.this,"支付失败");
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail() {

                        TMUmengHelper.countIncident(TMZhiFuFromKaQuanActivity.this,"coupon_pay_alipay_fail");

                        TMLogUtils.d("(在线支付页)-","支付失败");
                        WYToast.showShortToast(TMZhiFuFromKaQuanActivity.this,"支付失败");
                        finish();
                    }
                });
            });
        }
    }

    @Override
    public boolean isCanPay() {

        // The agreement must be ticked only when its view was built. In this class that happens
        // only in the coupon flow with a titled agreement, so group purchases always pass.
        if (bottomRuleView != null && couponVO != null && !bottomRuleView.isAddRule()){//代表存在勾选框

            // The toast names the agreement from couponVO, which is why couponVO is also tested
            // for null above.
            showToast("请仔细阅读《" + couponVO.getAgreementTitle() + "》");
            return false;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the analytics page session under "page_kaquan_pay"; onPause closes it with the
        // same key.
        TMUmengHelper.onlyActivityResume(this,"page_kaquan_pay");
    }

    @Override
    protected void onPause() {
        super.onPause();

        TMUmengHelper.onlyActivityPause(this,"page_kaquan_pay");
    }
}
