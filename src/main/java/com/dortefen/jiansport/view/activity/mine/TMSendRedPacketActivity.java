/*
 * Implements the screen for sending red packets in an activity: the user enters a total amount in
 * yuan and a packet count, and the input is checked against the available balance. initView
 * registers a payment-result receiver, focuses the amount field and loads the account balance into
 * yuEStr. A send click validates the input, then shows a confirm dialog. If the balance covers the
 * amount, the release is posted at once; otherwise a recharge order is created. The amount in fen
 * and the count are left in totalFee and redPackNum, where the receiver reads them to post the
 * release once payment succeeds.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

/**
 * @describe -> 发红包页面
 */

public class TMSendRedPacketActivity extends TMBaseActivity {

    //传参的key
    public static final String ActivityId = "activityId";
    /**
     * Intent extra keys under which the caller passes the activity id and title; initView reads
     * both back with getStringExtra.
     */
    public static final String ActivityTitle = "activityTitle";

    //返回键
    @BindView(R.id.send_redpacket_bakc_rl)
    RelativeLayout backRl;

    //红包金额输入框
    @BindView(R.id.send_redpacket_money_edt)
    EditText moneyEdt;

    //红包个数输入框
    @BindView(R.id.send_redpacket_num_edt)
    EditText numEdt;

    //发红包按钮
    @BindView(R.id.send_redpacket_text)
    TextView sendText;

    //钱数不对时的变色
    @BindView(R.id.send_redpacket_money_text)
    TextView moneyText;

    //数量不对时的变色
    @BindView(R.id.send_redpacket_num_text)
    TextView numText;

    //大Ll
    @BindView(R.id.tm_send_red_packet_activity)
    LinearLayout bigLl;


    //余额字符串
    String yuEStr;

    //Presenter
    TMMineMoneyPresenter moneyPresenter;

    //几种状态
    private final String fromatFail = "0";//格式不正确
    /**
     * Result codes of isCanSendRedPacket. The click handler switches on them, which compiles
     * because each is a final String initialised with a literal, making it a constant.
     */
    private final String yuELittle = "1";//余额不足
    private final String canSend = "2";//可以发送
    private final String other = "3";//其他

    //别人页面传进来
    private String activityTitle="";//活动标题
    /**
     * Overwritten in initView by getStringExtra, which yields null when the caller did not supply
     * the extra.
     */
    private String activityId="";//活动id

    private final String TAG = "(发红包页)-";

    //支付相关参数
    String sign;//验签
    /**
     * Filled when a recharge order comes back for the insufficient-balance path.
     */
    String outTradeNo;//商户订单号
    /**
     * Reassigned from the count field on every send click, so the receiver posts whatever count
     * was last submitted.
     */
    String redPackNum;//红包数量
    /**
     * Amount in fen, set only by the insufficient-balance branch; the payment-success broadcast
     * reads it to post the release.
     */
    String totalFee;//金额 分

    //广播
    BroadcastReceiver receiver;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_send_red_packet_activity;
    }

    /**
     * Registers the receiver first, so a payment result can be caught while this screen exists.
     * Relies on moneyPresenter having been created by getBasePresenter before this runs.
     */
    @Override
    public void initView() {

        //注册广播
        receiveBoradCast();

        //延时弹出软键盘
        new Handler().postDelayed(new Runnable() {
            // Runs 800 ms after initView, making the amount field focusable and forcing the soft
            // keyboard open on it.
            public void run() {
                moneyEdt.setFocusable(true);
                moneyEdt.setFocusableInTouchMode(true);
                moneyEdt.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(moneyEdt, InputMethodManager.SHOW_FORCED);
            }

        }, 800);

        // The balance arrives asynchronously, so yuEStr stays null until this callback sets it,
        // and a send before then sees a balance of 0.
        moneyPresenter.getUserFeeDetail(getUserId_2(), new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                Double d;//钱数
                TMUserFeeDetailVo tmUserFeeDetailVo = (TMUserFeeDetailVo) vo;
                String dongJieFeex = tmUserFeeDetailVo.getFrozenFee();
                // An empty frozen amount becomes "0" so that parseDouble below does not throw.
                if ("".equals(dongJieFeex)) {
                    dongJieFeex = "0";
                }
                double dongJieFee = Double.parseDouble(dongJieFeex);
                // Values are in fen: fee "1500" with frozen "300" gives d = 1200.0, yuEStr
                // "1200.0" and a hint built from 12.0 yuan. If fee does not exceed frozen, yuEStr
                // is left unset and the hint shows 0.00.
                if (Double.parseDouble(tmUserFeeDetailVo.getFee()) > dongJieFee) {
                    d = Double.parseDouble(tmUserFeeDetailVo.getFee()) - dongJieFee;
                    yuEStr = Double.toString(d);
                    moneyEdt.setHint("账户可用余额" + Utils.feeFromate(Double.parseDouble(yuEStr) / 100));
                } else {
                    moneyEdt.setHint("账户可用余额 0.00");
                }
            }
        });

        // Read after the balance request is sent; both are only needed once the user confirms a
        // send.
        activityTitle = getIntent().getStringExtra(ActivityTitle);
        activityId = getIntent().getStringExtra(ActivityId);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter created here is kept in moneyPresenter and serves every request on this
        // screen.
        moneyPresenter = new TMMineMoneyPresenter(this);
        return moneyPresenter;
    }

    @OnClick({R.id.send_redpacket_bakc_rl, R.id.send_redpacket_text})
    public void sendRedPacketClick(View view) {
        switch (view.getId()) {
            case R.id.send_redpacket_bakc_rl:
                finishActivtiy();
                break;
            case R.id.send_redpacket_text:
                // Closes the keyboard before validation, so the toasts and field flashes stay
                // visible.
                hideSoftKeyBoard();
                String inputMoneyStr = moneyEdt.getText().toString().trim();//金额字符串
                redPackNum = numEdt.getText().toString().trim();//红包个数
                // A fromatFail result has no case here; validation has already shown its own toast
                // and flash.
                switch (isCanSendRedPacket(inputMoneyStr, redPackNum)) {
                    //可以发送
                    case canSend:
                        //弹出提示框
                        new TMSystemDialog(this, "提示", "确定要发送:\n" + redPackNum + "个红包，金额" + inputMoneyStr + "元吗", "确定").setAffirmClickListener
                                (new TMSystemDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {

                                        //发红包
                                        MobclickAgent.onEvent(TMSendRedPacketActivity.this,"Game_RedPacket_Release");
                                        // Converts yuan to fen with rounding to absorb floating
                                        // error: "12.34" times 100 is 1233.9999999999998, which
                                        // rounds to 1234. The result is held in a local, so the
                                        // totalFee field read by the receiver is not changed on
                                        // this path.
                                        String totalFee = Long.toString(Math.round(Double.parseDouble(inputMoneyStr) * 100));
                                        if (totalFee.contains(".")) {
                                            totalFee = totalFee.substring(0, totalFee.indexOf("."));
                                        }
                                        // The screen closes only in the result callback.
                                        moneyPresenter.postReleaseActivityGameRedPacket(activityId, getUserId_2(), totalFee, redPackNum, new TMOneStateListener() {
                                            @Override
                                            public void result(Object vo) {
                                                finishActivtiy();
                                            }
                                        });
                                    }
                                }).show();
                        break;
                    //余额不足
                    case yuELittle:
                        //弹出提示框
                        new TMSystemDialog(this, "提示", "确定要发送:\n" + redPackNum + "个红包，金额" + inputMoneyStr + "元吗", "确定").setAffirmClickListener
                                (new TMSystemDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        //余额不足，先充值

                                        MobclickAgent.onEvent(TMSendRedPacketActivity.this,"Game_RedPacket_Release");

                                        // Writes the totalFee field rather than a local, because
                                        // the payment-success broadcast later posts the release
                                        // with this value.
                                        totalFee = Long.toString(Math.round(Double.parseDouble(inputMoneyStr) * 100));
                                        if (totalFee.contains(".")) {
                                            totalFee = totalFee.substring(0, totalFee.indexOf("."));
                                        }
                                        // The loading overlay covers bigLl; each success, failed
                                        // and error callback below hides it again.
                                        showLoading(bigLl);
                                        moneyPresenter.postUserRechargeOutTradeNo(getUserId_2(), totalFee, "2"
                                                , new TMListener<TMOutTradeNoVo>() {
                                                    @Override
                                                    public void success(TMOutTradeNoVo vo) {
                                                        outTradeNo = vo.getOutTradeNo();
                                                        sign = "key=YOUR_PAY_KEY&outtradeno=" + vo.getOutTradeNo() + "&totalfee=" + totalFee + "&userid=" + getUserId_2();
                                                        // The unified order callbacks only hide the loading
                                                        // overlay. The payment outcome is delivered later
                                                        // through the broadcasts handled in
                                                        // receiveBoradCast.
                                                        moneyPresenter.getAppUnifiedOrderAndSign("红包充值", vo.getOutTradeNo(), totalFee, "payRedPacket", new TMListener() {
                                                            @Override
                                                            public void success(Object vo) {
                                                                hideLoad();
                                                            }

                                                            @Override
                                                            public void failed(String failMessage) {
                                                                hideLoad();
                                                            }

                                                            @Override
                                                            public void error(String errorMessage) {
                                                                hideLoad();
                                                            }
                                                        });
                                                    }

                                                    // A failed recharge-order request just drops the
                                                    // overlay; the user stays on the screen and can
                                                    // retry.
                                                    @Override
                                                    public void failed(String failMessage) {
                                                        hideLoad();
                                                    }

                                                    @Override
                                                    public void error(String errorMessage) {
                                                        hideLoad();
                                                    }
                                                });
                                    }
                                }).show();
                        break;

                    //其他
                    case other:
                        //发个失败吐司
                        showToast(TMGetResouseUtils.getRequestFailStr());
                        break;
                }
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure: amount present, parseable, at
     * most two decimals, at least 1 yuan, then count present, digits only, not above 100, not 0,
     * and finally the balance. Each failure turns the field or its label red, blinks it for 500 ms
     * and shows a toast.
     */
    private String isCanSendRedPacket(String inputMoneyStr, String redPackNum) {
        if (inputMoneyStr == null || "".equals(inputMoneyStr)) {
            // The amount field is empty, so its label is flashed instead of the field.
            moneyText.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyText);
            restoreText(moneyText);
            showToast("请输入红包金额");
            return fromatFail;
        } else {
            // Any string parseDouble accepts passes this step; "-5", for example, passes here and
            // is rejected by the minimum check.
            if (!isMoney(inputMoneyStr)) {
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                startAnima(moneyEdt);
                restoreEdt(moneyEdt);
                showToast("您输入的格式不正确");
                return fromatFail;
            } else if (inputMoneyStr.contains(".") && inputMoneyStr.substring(inputMoneyStr.indexOf(".") + 1,
                                                                              inputMoneyStr.length()).length() >
                    2) {
                // Reached when more than two digits follow the decimal point: "1.234" has three
                // and fails, while "1.23" passes on.
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                startAnima(moneyEdt);
                restoreEdt(moneyEdt);
                showToast("您输入的格式不正确");
                return fromatFail;
            } else if (Double.parseDouble(inputMoneyStr) < 1) {
                // For example "0.5" parses to 0.5, which is under 1 yuan.
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                startAnima(moneyEdt);
                restoreEdt(moneyEdt);
                showToast("金额不能小于1元哦");
                return fromatFail;
            } else {
                if (redPackNum == null || "".equals(redPackNum)) {
                    numText.setTextColor(getResources().getColor(R.color.red));
                    startAnima(numText);
                    restoreText(numText);
                    showToast("请输入红包个数");
                    return fromatFail;
                } else {
                    // Accepts only ASCII digits, so "2.0" or "-3" fails here.
                    if (!isNumeric(redPackNum)) {
                        numEdt.setTextColor(getResources().getColor(R.color.red));
                        startAnima(numEdt);
                        restoreEdt(numEdt);
                        showToast("红包数量格式不正确");
                        return fromatFail;
                    } else {
                        // A count such as "0100" parses to 100 and is allowed; "101" is rejected.
                        if (Double.parseDouble(redPackNum) > 100) {
                            numEdt.setTextColor(getResources().getColor(R.color.red));
                            startAnima(numEdt);
                            restoreEdt(numEdt);
                            showToast("红包数量不能大于100哦");
                            return other;
                        } else if (Double.parseDouble(redPackNum) == 0) {
                            // Covers any all-zero entry such as "0" or "000".
                            numEdt.setTextColor(getResources().getColor(R.color.red));
                            startAnima(numEdt);
                            restoreEdt(numEdt);
                            showToast("红包数量不能为0哦");
                            return other;
                        } else {
                            //钱余额，未取到时按0处理
                            double yuE = yuEStr == null ? 0 : Double.parseDouble(yuEStr);
                            // Compares in fen: an entry of 20 yuan is 2000, which exceeds a
                            // balance of 1500.0, so the result is yuELittle; an entry of 15 yuan
                            // is 1500, not greater, so the result is canSend.
                            if (Double.parseDouble(inputMoneyStr) * 100 > yuE) {
                                //余额不足
                                return yuELittle;
                            }else{
                                //可以发送
                                return canSend;
                            }

                        }
                    }
                }

            }
        }

    }




    //接收红包充值结果的广播
    public void receiveBoradCast(){
        // On a success broadcast, posts the release using the totalFee and redPackNum fields
        // stored when the recharge was started.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two actions added to the filter below can reach this switch.
                switch (intent.getAction()){
                    case "action_pay_redPacket_success":
                        TMLogUtils.d(TAG,"接收到广播 -- > 支付成功");

                        moneyPresenter.postReleaseActivityGameRedPacket(activityId, getUserId_2(), totalFee, redPackNum, new TMOneStateListener() {
                            @Override
                            public void result(Object vo) {
                                finishActivtiy();
                            }
                        });

                        break;
                    case "action_pay_redPacket_fail":
                        TMLogUtils.d(TAG,"接收到广播 -- > 支付失败");
                        showToast("支付失败");
                        break;
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_pay_redPacket_success");
        filter.addAction("action_pay_redPacket_fail");
        // From Android 13 a dynamically registered receiver must declare its export state;
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids unregistering when initView never registered the receiver.
        if(receiver != null) unregisterReceiver(receiver);
    }

    /**
     * 使字体恢复黑色
     */
    private void restoreText(final TextView textView) {
        // The 510 ms delay lets the 500 ms blink in startAnima end before the text turns black
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }, 510);
    }

    private void restoreEdt(final EditText editText) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setTextColor(getResources().getColor(R.color.black));
            }
        }, 510);
    }

    /**
     * 闪烁一下
     *
     * @param view
     */
    @RequiresApi(api = 11)
    private void startAnima(View view) {
        // Alpha keyframes 1, 0, 1, 0, 1 over 500 ms make the view blink twice and end fully
        // visible.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f, 1.0f, 0f, 1.0f);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }


    //判断输入的是否是正整数
    private boolean isNumeric(String str) {
        // Rejects any string containing a dot before the regex check.
        if (str.contains(".")) {
            return false;
        } else {
            // The pattern also matches an empty string; callers test for empty input first.
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(str).matches();
        }
    }

    //判断输入的是否是数字
    private boolean isMoney(String s) {
        // Any parse exception is printed and reported as false instead of being thrown to the
        // caller.
        try {
            Double.parseDouble(s);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //返回键
    private void finishActivtiy() {
        finish();
        // The exit animation is applied right after finish so it plays as this screen leaves.
        TMPageAnimUtils.finishDefailAnim(this);//添加退出动画
        // Also finishes the activity held in TMActivityManagerActivity.activity, when one is set,
        // so it closes along with this screen.
        if (TMActivityManagerActivity.activity != null) {
            TMActivityManagerActivity.activity.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the page statistics name from the intent extra, which may be null if the caller
        // omitted it.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
        // Closes the keyboard whenever the screen loses focus, including while the payment flow
        // runs.
        hideSoftKeyBoard();
    }
}
