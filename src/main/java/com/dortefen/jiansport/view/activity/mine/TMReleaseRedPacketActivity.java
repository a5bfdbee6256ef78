/*
 * Lets the user enter an amount in yuan and a count for red packets tied to an activity, checks
 * both, and posts the red packet through the money presenter. initView wires the clicks, focuses
 * the amount field after a delay, loads the available balance into yuEStr in fen, and reads the
 * activity id and title from the launching intent. On confirm, sendRedPacketClick asks
 * isCanSendRedPacket for a status code. When the amount in fen exceeds yuEStr, it creates a
 * recharge order, runs a payment, and posts the red packet from the payment success callback;
 * otherwise it posts directly. moneyPresenter is only assigned in getBasePresenter, so that must
 * run before initView uses it.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Map;
import java.util.regex.Pattern;

public class TMReleaseRedPacketActivity extends TMBaseActivity {

    RelativeLayout backRl ;
    EditText moneyEdt ;
    EditText numEdt ;
    TextView sendText,moneyText,numText ;
    LinearLayout bigLl ;

    /**
     * Status codes returned by isCanSendRedPacket. Being private final Strings set from literals,
     * they are compile-time constants, which is what lets sendRedPacketClick use them as switch
     * case labels.
     */
    private final String fromatFail = "0" ;//代表格式不对
    private final String yuELittle = "1" ;//提示余额不足，直接支付。
    private final String canSend = "2" ;//正常支付提示
    private final String other = "3" ;//一些不符合提示而已

    private String activityTitle ="" ;
    /**
     * The activity id is sent with every red packet request.
     */
    private String activityId ="" ;

    /**
     * Extra keys that callers use to pass the title and id in the Intent.
     */
    public final static String  ActivityTitle  = "activityTitle" ;
    public final static String  ActivityId  = "activityId" ;

    /**
     * Assigned only in getBasePresenter.
     */
    TMMineMoneyPresenter moneyPresenter ;//所以的presenter

    /** 红包个数*/
    String  redPackNum ;
    /** 可用余额*/
    String yuEStr = "0" ;
    /**
     * 支付总额，单位是分
     */
    String totalFee ;

    /**
     * Order number from the recharge response, saved when the order is created.
     */
    String outTradeNo ;
    String sign ;


    @Override
    public void initView() {
        backRl = (RelativeLayout)findViewById(R.id.send_redpacket_bakc_rl) ;
        moneyEdt = (EditText)findViewById(R.id.send_redpacket_money_edt) ;
        numEdt = (EditText)findViewById(R.id.send_redpacket_num_edt) ;
        sendText = (TextView)findViewById(R.id.send_redpacket_text) ;
        moneyText = (TextView)findViewById(R.id.send_redpacket_money_text) ;
        numText = (TextView)findViewById(R.id.send_redpacket_num_text) ;
        bigLl = (LinearLayout)findViewById(R.id.tm_send_red_packet_activity) ;

        //点击监听
        backRl.setOnClickListener((View v)->{
            sendRedPacketClick(backRl);
        });
        sendText.setOnClickListener((View v)->{
            sendRedPacketClick(sendText);
        });
        //延迟弹出键盘
        Handler handler = new Handler() ;
        // Runs on the main thread 800 ms after initView, makes the amount field focusable, focuses
        // it and forces the soft keyboard open on it.
        handler.postDelayed(new Runnable(){
            public void run() {
                moneyEdt.setFocusable(true);
                moneyEdt.setFocusableInTouchMode(true);
                moneyEdt.requestFocus();
                InputMethodManager imm  = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(moneyEdt, InputMethodManager.SHOW_FORCED);
            }
        }, 800);

        //获取余额
        moneyPresenter.getUserFeeDetail(getUserId_2(), (TMUserFeeDetailVo userCashFlowMoneyVo)->{
            String frozenStr = userCashFlowMoneyVo.getFrozenFee() ;
            if("".equals(frozenStr)){
                frozenStr = "0" ;
            }
            // Frozen and total fee arrive as fen strings. An empty frozen fee counts as zero; a
            // non-numeric value makes parseDouble throw.
            double frozenD =Double.parseDouble(frozenStr) ;//单位是分
            // Available balance is total fee minus frozen fee, in fen. For fee "2000" and frozen
            // "500", yuEStr becomes "1500.0" and the hint passes 15.0 yuan to Utils.feeFromate.
            // When fee does not exceed frozen, only the hint changes and yuEStr keeps its earlier
            // value.
            if(Double.parseDouble(userCashFlowMoneyVo.getFee()) > frozenD){
                yuEStr = Double.toString(Double.parseDouble(userCashFlowMoneyVo.getFee())-frozenD) ;
                moneyEdt.setHint("账户可用余额"+ Utils.feeFromate(Double.parseDouble(yuEStr)/100));//这是单位是分转元的
            }else{
                moneyEdt.setHint("账户可用余额 0.00");
            }
        } ) ;

        //接收上一页传来的参数
        Intent intent = getIntent() ;
        // getStringExtra returns null for a missing extra, which replaces the "" defaults.
        activityTitle = intent.getStringExtra(ActivityTitle) ;
        activityId = intent.getStringExtra(ActivityId) ;
    }

    public void sendRedPacketClick(View view){

        switch (view.getId()) {
            case R.id.send_redpacket_bakc_rl://退出
                finishActivtiy();
                break;
            case R.id.send_redpacket_text:
                // Records the confirm click before validation, so it counts rejected attempts too.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_release_redpacket.get("event_affirm_click"),"page_activity_release_redpacket");//统计事件

                // Hides the keyboard before any toast or dialog appears.
                hideSoftKeyBoard(); //隐藏软键盘

                String money = moneyEdt.getText().toString().trim() ;
                // Kept in a field because the confirm and payment callbacks read it later.
                redPackNum = numEdt.getText().toString().trim() ;//红包个数
                String isCanSend =  isCanSendRedPacket(money,redPackNum) ;
                switch (isCanSend){
                    case fromatFail://格式错误
                        break ;
                    case yuELittle:
                        //余额不足，先充值再发红包
                        final String canSendMoney = money ;
                        // Nothing is charged or posted until the user confirms this dialog.
                        TMSystemDialog tmSystemDialog = new TMSystemDialog(this, "提示", "确定要发送:\n"+redPackNum +"个红包，金额" + money+"元吗", "确定");
                        tmSystemDialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Same yuan-to-fen conversion as the normal send path. Rounding to
                                // the nearest fen decides the amount sent to both the recharge
                                // and the red packet request.
                                totalFee = Long.toString(Math.round(Double.parseDouble(canSendMoney)*100)) ;
                                if(totalFee.contains(".")){
                                    totalFee = totalFee.substring(0,totalFee.indexOf(".")) ;
                                }
                                //充值
                                showLoading(bigLl);
                                // Starts the recharge chain: create an order for totalFee fen,
                                // then place and pay the unified order, then post the red packet.
                                // The loading view shown just above is hidden by every callback of
                                // the unified order step, or by a failure of this order step.
                                moneyPresenter.postUserRechargeOutTradeNo(getUserId_2(), totalFee, "2", new TMListener(){

                                    @Override
                                    public void success(Object object) {
                                        TMOutTradeNoVo tmOutTradeNoVo = (TMOutTradeNoVo)object ;
                                        // Stored for later use; the unified order call below reads
                                        // the order number straight from the response.
                                        outTradeNo = tmOutTradeNoVo.getOutTradeNo() ;
                                        sign = "key=YOUR_PAY_KEY&outtradeno="+tmOutTradeNoVo.getOutTradeNo()+"&totalfee="+totalFee+"&userid="+getUserId_2();//签名的字段

                                        // The TMListener here only hides the loading view; whether
                                        // the money was actually paid is reported through the
                                        // TMPayCallback that follows.
                                        moneyPresenter.getAppUnifiedOrderAndSign("红包充值",tmOutTradeNoVo.getOutTradeNo(),totalFee,  new TMListener(){

                                            @Override
                                            public void success(Object object) {
                                                hideLoad();
                                            }

                                            @Override
                                            public void failed(String str) {
                                                hideLoad();
                                            }

                                            @Override
                                            public void error(String str) {
                                                hideLoad();
                                            }


                                        },new TMPayManager.TMPayCallback() {

                                            // Posts the red packet with the same fen amount that
                                            // was recharged. totalFee and redPackNum are read from
                                            // the fields when this callback runs.
                                            @Override
                                            public void success(String paykind, Map<String, String> payResult) {
                                                //充值成功，发起红包
                                                moneyPresenter.postReleaseActivityGameRedPacket(activityId,getUserId_2(),totalFee, redPackNum, new TMOneStateListener() {
                                                    @Override
                                                    public void result(Object obj) {
                                                        finishActivtiy();//退出当前页面
                                                    }
                                                });

                                            }

                                            @Override
                                            public void fail(String s, Map<String, String> map) {
                                                // On payment failure the page stays open and no red
                                                // packet is posted.
                                                showToast("支付失败");
                                            }
                                        });
                                    }

                                    @Override
                                    public void failed(String str) {
                                        // Order creation failed or errored: the loading view is
                                        // hidden with no message and the chain stops.
                                        hideLoad();
                                    }

                                    @Override
                                    public void error(String str) {
                                        hideLoad();
                                    }

                                }) ;








                            }
                        });
                        tmSystemDialog.show();
                        break ; //余额不足
                    case other://其他情况，提示请求失败
                        // Falls back to the generic request-failure text from TMGetResouseUtils.
                        showToast(TMGetResouseUtils.getRequestFailStr()) ;
                        break ;
                    case canSend:
                        //正常请求
                        final String canSendMoney2 = money ;
                        TMSystemDialog tmSystemDialog2 = new TMSystemDialog(this, "提示", "确定要发送:\n"+redPackNum +"个红包，金额" + money+"元吗", "确定");
                        tmSystemDialog2.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Yuan to fen by multiplying by 100 and rounding to the nearest
                                // whole fen. "12.5" gives "1250". Rounding keeps a product that
                                // lands just below the whole number from losing one fen.
                                String canSendMoneyStr =Long.toString(Math.round(Double.parseDouble(canSendMoney2)*100));
                                if(canSendMoneyStr.contains(".")){
                                    canSendMoneyStr = canSendMoneyStr.substring(0,canSendMoneyStr.indexOf(".")) ;
                                }
                                // The balance covers the amount, so no recharge is made. The
                                // result callback ignores its argument and closes the page on any
                                // result.
                                moneyPresenter.postReleaseActivityGameRedPacket(activityId,getUserId_2(), canSendMoneyStr, redPackNum, new TMOneStateListener() {
                                    @Override
                                    public void result(Object arg0) {
                                        finishActivtiy();//退出当前页面
                                    }
                                }) ;
                            }
                        });
                        tmSystemDialog2.show();
                        break ;
                    default:
                        break ;
                }





                break;
        }
    }

    /**
     * 用户是否可以发
     * @param money
     * @return
     */
    private String isCanSendRedPacket(String money,String num){

        // Checks run in a fixed order and stop at the first failure: amount empty, amount not a
        // number, more than two decimals, amount below 1 yuan, count empty, count not plain
        // digits, then the count bounds and the balance. Each failure turns the label or field
        // red, blinks it, turns it back to black after 510 ms, and shows a toast.
        if (money == null || "".equals(money)) {
            moneyText.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyText);
            restoreText(moneyText) ;
            //提示金额
            showToast("请输入红包金额");
            return fromatFail;
        } else {

            // Accepts anything Double.parseDouble can parse.
            if (!isMoney(money)){
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                startAnima(moneyEdt);
                restoreEdt(moneyEdt) ;
                showToast("您输入的格式不正确");
                return fromatFail;
            }

            // Counts the characters after the first dot: "12.34" passes and "12.345" is rejected.
            // "0.5" passes here but fails the next check for being below 1.
            if (money.contains(".") && money.substring(money.indexOf(".") + 1, money.length()).length() > 2) {
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                startAnima(moneyEdt);
                restoreEdt(moneyEdt) ;
                showToast("您输入的格式不正确");
                return fromatFail;
            }else if(Double.parseDouble(money)<1){
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                startAnima(moneyEdt);
                restoreEdt(moneyEdt) ;
                showToast("金额不能小于1元哦");
                return fromatFail;
            }

        }

        if (num == null || "".equals(num)) {
                numText.setTextColor(getResources().getColor(R.color.red));
                startAnima(numText);
                restoreText(numText) ;
            showToast("请输入红包个数");
            return fromatFail;
        } else {
            // Only plain digits get this far. "05" passes and parses to 5.
            if(!isNumeric(num)){
                    numEdt.setTextColor(getResources().getColor(R.color.red));
                    startAnima(numEdt);
                    restoreEdt(numEdt) ;
                showToast("红包数量格式不正确");
                return fromatFail;
            }else{
                if(Double.parseDouble(num)>100){
                    numEdt.setTextColor(getResources().getColor(R.color.red));
                    startAnima(numEdt);
                    restoreEdt(numEdt) ;
                    showToast("红包数量不能大于100哦");
                }else if(Double.parseDouble(num)==0){
                    numEdt.setTextColor(getResources().getColor(R.color.red));
                    startAnima(numEdt);
                    restoreEdt(numEdt) ;
                    showToast("红包数量不能为0哦");
                }else{
                    // Compares in fen without rounding. "20" yuan gives 2000.0, which is more than
                    // a yuEStr of "1500.0", so the result is yuELittle; "15" gives 1500.0, which
                    // is not more, so canSend.
                    double moneyD = Double.parseDouble(money)*100 ;
                    if(moneyD>Double.parseDouble(yuEStr)){
                        return yuELittle ;
                    }else{
                        return canSend ;
                    }

                }
            }
        }
        return other ;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_red_packet_activity;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creates the presenter and stores it in moneyPresenter for the rest of the page to use.
        moneyPresenter = new TMMineMoneyPresenter(this) ;
        return moneyPresenter;
    }

    @Override
    public String getPageLabel() {
        return "page_activity_release_redpacket";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }



    /**
     * 恢复text颜色
     * @param textView
     */
    private void restoreText(final TextView textView){

        // Restores black after 510 ms, just after the 500 ms blink in startAnima ends.
        Handler handler = new Handler() ;
        handler.postDelayed(new Runnable(){
            public void run() {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }, 510);
    }

    /**
     * 恢复text颜色
     * @param editText
     */
    private void restoreEdt(final EditText editText){

        Handler handler = new Handler() ;
        handler.postDelayed(new Runnable(){
            public void run() {
                editText.setTextColor(getResources().getColor(R.color.black));
            }
        }, 510);
    }

    /**
     * 闪烁
     * @param view
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void startAnima(View view){
        // Animates alpha through 1, 0, 1, 0, 1 over 500 ms, so the view fades out and back twice.
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(view, "alpha", 1f,0f, 1f,0f,1f);
        anim.setDuration(500);// 动画时长
        anim.start();
    }

    /**
     * TextView是否显示正确的数字价格*/
    private boolean isNumeric(String str){
        // Any dot fails. Otherwise "[0-9]*" with matches() requires the whole string to be digits.
        // An empty string would match, but callers check for empty before calling this.
        if(str.contains(".")){//可能是0.00 可能是000 防止这样的
           return false ;
        }else{
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(str).matches();
        }
    }


    private boolean isMoney(String str){
        try {
            // 解析失败，说明不是Double类型（不是货币类型）
            Double.parseDouble(str);
        } catch (Exception e) {
            // Any parse error, such as "abc", is printed and reported as not money.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 退出当前页面
     */
    private void finishActivtiy(){
        // Closes this page with the default transition, then also closes the activity manager page
        // when its static reference is set.
        finish();
        WYPageAnimUtils.finishDefailAnim(this);

        if(TMActivityManagerActivity.activity!=null){//一并关闭管理页面
            TMActivityManagerActivity.activity.finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The resume and pause hooks report this page to the analytics helper under the same label
        // that getPageLabel returns.
        TMUmengHelper.onlyActivityResume(this,"page_activity_release_redpacket");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_activity_release_redpacket");
    }

}
