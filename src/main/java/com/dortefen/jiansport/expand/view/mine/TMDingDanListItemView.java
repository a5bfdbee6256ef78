/*
 * Renders one order row in the user's activity order list: the organizer's name and logo, the
 * cover, title, address and start time, a fee range built from the signup options JSON, and a
 * colored status label. The order state from getFromTo decides which of the three top controls are
 * shown and what they say. The click handlers then choose their action by reading the label
 * currently displayed, so the labels set during binding and the strings checked in the handlers
 * must match. Actions leave through the listener set with setTMMineJoinActivityQianDaoListener.
 * Tapping the row body logs a statistics event and opens the activity detail page.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.List;

public class TMDingDanListItemView extends TMBaseItemView_FromRes<TMActivityVo> {

    ImageView img;

    /**
     * Pixel sizes used to request a scaled cover and organizer logo; they are set in onCreate.
     */
    int imgWidth;
    int imgHeight;
    int protraitImgWidth;
    int protraitImgHeight;
    TextView titleText;
    TextView addressText;
    TextView feeStateText;
    TextView activityStateText;
    LinearLayout bigLl;
    TextView timeText;
    TextView topLeftBtnText;
    TextView topRightBtnText;
    TextView topWanChengText;
    TextView zhuBanNameText;
    ImageView zhuBanImg;

    public TMDingDanListItemView(Context context) {
        super(context);
    }

    public TMDingDanListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDingDanListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.release_activity_recycler_item_img);
        titleText = bind(R.id.release_activity_recycler_item_title_text);
        addressText = bind(R.id.release_activity_recycler_item_address_text);
        feeStateText = bind(R.id.release_activity_recycler_item_fee_state_text);
        activityStateText = bind(R.id.release_activity_recycler_item_activity_state_text);
        bigLl = bind(R.id.release_activity_recycler_item_big_ll);
        timeText = bind(R.id.release_activity_recycler_item_time_text);
        topLeftBtnText = bind(R.id.join_activity_list_item_left_btn_text);
        topRightBtnText = bind(R.id.dingdan_item_top_right_btn_text);
        topWanChengText = bind(R.id.dingdan_item_top_wancheng_text);
        zhuBanNameText = bind(R.id.tm_join_activity_recycler_item_zhuban_name_text);
        zhuBanImg = bind(R.id.tm_join_activity_recycler_item_zhuban_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgWidth = (int) getResources().getDimension(R.dimen.dimen_300_dip);
        imgHeight = (int) getResources().getDimension(R.dimen.dimen_160_dip);

        protraitImgWidth = (int) getResources().getDimension(R.dimen.dimen_50_dip);
        protraitImgHeight = (int) getResources().getDimension(R.dimen.dimen_50_dip);

        presenter = new TMRequestConnectorUtil();
    }

    @Override
    protected void initView(TMActivityVo data) {

        zhuBanNameText.setText(data.getReleaseName());
        String avatarurl = data.getReleaseLogo();
        String avatarurl2 = TMImageUrlUtils.getImgUrl(avatarurl,protraitImgWidth,protraitImgHeight);
        ImgUtils.imgLoadPic(context, avatarurl2,zhuBanImg,"net");

        titleText.setText(data.getTitle());
        String url = data.getCoverImg();
        String url2 = TMImageUrlUtils.getImgUrl(url,imgWidth,imgHeight);
        ImgUtils.imgLoadPic(context, url2,img,"net");

        addressText.setText(data.getAddress());

        // An empty begin time leaves the time text unchanged; otherwise the value is parsed as a
        // long before formatting.
        if (!"".equals(data.getBeginTime())){
            timeText.setText(Utils.getTimeStr(Long.parseLong(data.getBeginTime())));
        }

        // Both helpers read the inherited data field rather than this method's parameter.
        setFeeStateText();
        setActivityStateText();

        // The listener is replaced on each bind so that it captures the item currently bound to
        // this view.
        bigLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_ming_signup_activity_list.get("event_item_click"),
                        "page_ming_signup_activity_list");

                // Sends the activity id and a fixed page type of "1" to the detail screen.
                Intent intent = new Intent();
                intent.setClass(context, TMActivityDetailActivity.class);
                intent.putExtra("Para_ActivityId",data.getActivityId());
                intent.putExtra("Para_Page_Type","1");
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        // A switch on a String throws NullPointerException if getFromTo returns null. Values other
        // than the three cases leave all three controls as they were.
        switch (data.getFromTo()) {
            // Unpaid orders show the cancel and pay buttons and hide the completion text.
            case "activity-unpaid":
                topWanChengText.setVisibility(View.GONE);
                topLeftBtnText.setVisibility(View.VISIBLE);
                topRightBtnText.setVisibility(View.VISIBLE);
                topLeftBtnText.setText("取消订单");
                topRightBtnText.setText("支付");
                break;
            case "activity-pending":
                topWanChengText.setVisibility(View.GONE);
                topRightBtnText.setVisibility(View.VISIBLE);
                // Refund is offered only when the modification time is later than the order-by
                // time and sign-in has not started yet. Empty strings hide the button; non-numeric
                // strings are not guarded.
                if ("".equals(data.getModifyTime()) || "".equals(data.getOrderByTime()) || "".equals(data.getSigninBeginTime())){
                    topLeftBtnText.setVisibility(View.GONE);
                }else{
                    long m = Long.parseLong(data.getModifyTime());
                    long over = Long.parseLong(data.getOrderByTime());

                    if (Utils.timeIsLater(m,over)){
                        long end = Long.parseLong(data.getSigninBeginTime());
                        long cur = System.currentTimeMillis();
                        if (Utils.timeIsLater(end,cur)){
                            topLeftBtnText.setVisibility(View.VISIBLE);
                        }else{
                            topLeftBtnText.setVisibility(View.GONE);
                        }
                    }else{
                        topLeftBtnText.setVisibility(View.GONE);
                    }
                }
                // The refund label is set even when the button is hidden, because the left
                // button's click handler decides what to do from this text.
                topLeftBtnText.setText("申请退款");
                topRightBtnText.setText("待参与");
                break;
            case "activity-finish":{
                topWanChengText.setVisibility(View.VISIBLE);
                topLeftBtnText.setVisibility(View.GONE);
                topRightBtnText.setVisibility(View.GONE);
                // The status text is shown as it is, except that the sign-in-ended text is
                // replaced with the completed label.
                if ("签到结束".equals(data.getSigninStatusStr(data.getSigninStatus()))){
                    topWanChengText.setText("已完成");
                }else{
                    topWanChengText.setText(data.getSigninStatusStr(data.getSigninStatus()));
                }

                // Status "2" gets one color resource and every other status gets a second one.
                if (data.getSigninStatus().equals("2")){
                    topWanChengText.setTextColor(getResources().getColor(R.color.cff8f0a));
                }else{
                    topWanChengText.setTextColor(getResources().getColor(R.color.c999999));
                }

            }
            break;
        }

        // Sign-in fires only when the label reads "签到" and the status is "2". This switch never
        // sets that label directly, so the case depends on getSigninStatusStr returning that text.
        topWanChengText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("签到".equals(topWanChengText.getText().toString())){
                    if (tmActivityListSigninUpListener != null){
                        if ("2".equals(data.getSigninStatus())){
                            tmActivityListSigninUpListener.qianDao(data.getActivityId());
                        }
                    }
                }
            }
        });

        topLeftBtnText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund checks from binding are repeated on click with a fresh current time.
                // A row drawn before sign-in began therefore cannot request a refund once sign-in
                // has started.
                if ("申请退款".equals(topLeftBtnText.getText().toString())) {
                    if (!"".equals(data.getModifyTime())){
                        long m = Long.parseLong(data.getModifyTime());
                        long over = Long.parseLong(data.getOrderByTime());
                        if (Utils.timeIsLater(m,over)){
                            long end = Long.parseLong(data.getSigninBeginTime());
                            long cur = System.currentTimeMillis();
                            if (Utils.timeIsLater(end,cur)){
                                if (tmActivityListSigninUpListener != null) {
                                    tmActivityListSigninUpListener.tuiKuan(data.getActivityId());
                                }
                            }
                        }
                    }
                } else if ("取消订单".equals(topLeftBtnText.getText().toString())){
                    if (tmActivityListSigninUpListener != null) {
                        tmActivityListSigninUpListener.quXiaoDingDan(data);
                    }
                }

            }
        });

        topRightBtnText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay fires only while the right button shows the pay label. In the pending state
                // that button shows a different label, so tapping it does nothing.
                if ("支付".equals(topRightBtnText.getText().toString())){
                    if (tmActivityListSigninUpListener != null) {
                        tmActivityListSigninUpListener.pay(data);
                    }
                }
            }
        });
    }

    /**
     * Item-level callbacks. TMDingDanRecycler implements them and adds the row position before
     * passing each one on.
     */
    public interface TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener{
        void qianDao(String activityId);
        void tuiKuan(String activityId);
        void quXiaoDingDan(TMActivityVo activityVo);
        void pay(TMActivityVo activityVo);
    }
    TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener tmActivityListSigninUpListener;

    /**
     * Returns this so it can be chained after construction.
     */
    public TMDingDanListItemView setTMMineJoinActivityQianDaoListener(TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener tmActivityListSigninUpListener){
        this.tmActivityListSigninUpListener = tmActivityListSigninUpListener;
        return this;
    }

    /**
     * The label text comes from getStatusStr, and the color is chosen from the raw status code.
     * Codes "21", "12" and "32" get dedicated colors, and every other code falls back to a third
     * color.
     */
    private void setActivityStateText(){
        activityStateText.setText(data.getStatusStr(data.getStatus()));

        if ("21".equals(data.getStatus())){
            activityStateText.setTextColor(Color.parseColor("#5b99ee"));
        }else if ("12".equals(data.getStatus()) || "32".equals(data.getStatus())){
            activityStateText.setTextColor(Color.parseColor("#35b87f"));
        }else{
            activityStateText.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Builds the fee label from the signupOptions JSON. Fees are in cents, so 1500 and 3000 show
     * as "15元 - 30元". A null or empty JSON string gives an empty list, shown as free.
     */
    private void setFeeStateText(){
        String signupOptionsStr = data.getSignupOptions();
        Gson gson = new Gson();
        List<TMSignupOptionsVo> list = gson.fromJson(signupOptionsStr,new TypeToken<List<TMSignupOptionsVo>>() {}.getType());
        if (list == null){
            list = new ArrayList<>();
        }
        List<String> feeStrList = new ArrayList<>();

        for (int i=0; i<list.size(); i++){
            // Every option must have a non-null fee list, because the inner loop calls size() on
            // it.
            for (int j=0; j<list.get(i).getSignupFeeList().size(); j++){
                feeStrList.add(list.get(i).getSignupFeeList().get(j).getFee());
            }
        }

        List<String> feeStrList2 = new ArrayList<>();
        for (int i=0; i<feeStrList.size(); i++){
            // Fees that truncate to 0 as an int are dropped, so "0" and "0.5" both count as free.
            // If every fee is dropped, the label reads 免费.
            if ((int)Double.parseDouble(feeStrList.get(i)) != 0){
                feeStrList2.add(feeStrList.get(i));
            }
        }

        String fanwei = "";

        if (feeStrList2.size() == 0){
            fanwei = "免费";
        }else if(feeStrList2.size() == 1){
            fanwei = Utils.feeFromate(Double.parseDouble(feeStrList2.get(0))/100) + "元";
        } else{

            // min starts at a large sentinel and max at 0, and both are updated from each
            // remaining fee. For example, the fees 2000 and 2000 give min == max, so a single
            // price is shown instead of a range.
            double min = 1000000000;
            double max = 0;
            for (int x1=0; x1<feeStrList2.size(); x1++){
                if (Double.parseDouble(feeStrList2.get(x1)) < min){
                    min = Double.parseDouble(feeStrList2.get(x1));
                }

                if (Double.parseDouble(feeStrList2.get(x1)) > max){
                    max = Double.parseDouble(feeStrList2.get(x1));
                }
            }

            if (min == max){
                double z = min;
                fanwei = Utils.feeFromate(z/100) + "元";
            }else{
                fanwei = Utils.feeFromate(min/100) + "元 - " + Utils.feeFromate(max/100) + "元";
            }

        }
        feeStateText.setText(fanwei);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_dingdan_recycler_item;
    }

    @Override
    public String getUserId(){
        // An empty stored user id is reported as "0".
        String userId = TMShareSqlUtils.getIntance(context).getString("userId");
        if (userId.equals("")){
            userId = "0";
        }
        return userId;
    }

    TMRequestConnectorUtil presenter;
}
