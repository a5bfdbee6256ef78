/*
 * Account top-up screen: it takes an amount typed in yuan, checks it, converts it to fen and runs
 * a two-step request through TMMineMoneyPresenter, first for an out-trade number and then for a
 * unified order and sign. The payment result arrives later as a broadcast: success closes the
 * page, failure only shows a toast. getBasePresenter creates the presenter that the click handler
 * uses. The receiver is registered in initView and unregistered in onDestroy. A touch outside the
 * focused EditText hides the soft keyboard.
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
import android.view.MotionEvent;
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
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * (账户充值)
 * */
public class TMChongZhiActivity extends TMBaseActivity {
    @BindView(R.id.chongzhi_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.chongzhi_money_edt)
    EditText moneyEdt;

    @BindView(R.id.chongzhi_money_text)
    TextView moneyText;

    @BindView(R.id.like_chongzhi_text)
    TextView liKeChongZhiText;

    @BindView(R.id.activity_tmchong_zhi)
    LinearLayout bigLl;

    private final String TAG = "(充值页面)-";


    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tmchong_zhi;
    }

    @Override
    public void initView() {
        receiveBoradCast();
        // 显示软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moneyEdt.setFocusable(true);
                moneyEdt.setFocusableInTouchMode(true);
                moneyEdt.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag value 2 is InputMethodManager.SHOW_FORCED.
                imm.showSoftInput(moneyEdt, 2);
            }
        }, 800);

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @OnClick({R.id.chongzhi_back_rl,R.id.chongzhi_money_edt,R.id.chongzhi_money_text,R.id.like_chongzhi_text})
    public void chongzhiClick(View view) {
        // Only the back area and the submit text act here; clicks on the amount field and its
        // label match no case and do nothing.
        switch (view.getId()) {
            case R.id.chongzhi_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(TMChongZhiActivity.this);
                break;
            case R.id.like_chongzhi_text:
                final String moneyStr = moneyEdt.getText().toString().trim();
                if (isCanChongZhi(moneyStr)) {
                    // 充值获取OutTradeNo,然后获取签名
                    totalFee = Long.toString(Math.round(Double.parseDouble(moneyStr) * 100));
                    showLoading(bigLl);
                    MobclickAgent.onEvent(this, "Wallet_Recharge_Submit");
                    // The loading view stays up through both requests. The second request starts
                    // only from this success callback, and any failure or error at either stage
                    // hides the loading view.
                    mineMoneyPresenter.postUserRechargeOutTradeNo(getUserId_2(), totalFee, "2", new TMListener<TMOutTradeNoVo>() {
                        @Override
                        public void success(TMOutTradeNoVo vo) {
                            outTradeNo = vo.getOutTradeNo();
                            // The sign string is built from the out-trade number, the fee in fen
                            // and the user id, and is stored only in this field.
                            sign = "key=YOUR_SIGN_KEY&outtradeno=" + vo.getOutTradeNo() + "&totalfee=" + totalFee + "&userid=" + getUserId_2();
                            // The fee goes back through double to int, so "1234" is passed as
                            // "1234". "payChongZhi" is passed unchanged.
                            mineMoneyPresenter.getAppUnifiedOrderAndSign("账户充值", vo.getOutTradeNo(), ((int) Double.parseDouble(totalFee)) + "", "payChongZhi", new TMListener() {
                                @Override
                                public void success(Object vo) {
                                    // Every outcome only hides the loading view; the payment
                                    // result itself comes in through the broadcast receiver.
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
                break;
        }
    }

    TMMineMoneyPresenter mineMoneyPresenter;


    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private boolean isCanChongZhi(String moneyStr) {
        if (null == moneyStr || "".equals(moneyStr)) {
            moneyText.setTextColor(getResources().getColor(R.color.red));
            // 设置红色
            startAnima(moneyText);
            restoreText(moneyText);
            showToast("请输入充值金额");
            return false;
        } else if(!isMoney(moneyStr)) {
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            // 设置红色
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);
            showToast("您输入的格式不正确");
            return false;
        } else if (moneyStr.contains(".") && moneyStr.substring(moneyStr.indexOf(".") + 1, moneyStr.length()).length() > 2) {
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            // 设置红色
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);

            showToast("您输入的格式不正确");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any text Double.parseDouble accepts counts as valid here; the exception is caught and turned
     * into false.
     */
    private boolean isMoney(String text) {
        try {
            Double.parseDouble(text);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 延时恢复字体颜色
     * @param textView 需要恢复的textview
     */
    private void restoreText(final TextView textView) {
        // Runs after 510 ms, just after the 500 ms blink from startAnima ends, and sets the colour
        // back to black.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        },510);
    }

    /**
     * 恢复
     * @param editText 需要恢复的EditText
     */
    private void restoreEdt(final EditText editText) {
        // Same 510 ms delay as restoreText, applied to the amount field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setTextColor(getResources().getColor(R.color.black));
            }
        },510);

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void startAnima(View view) {
        // Alpha keyframes 1,0,1,0,1 over 500 ms make two blinks, and the view ends fully visible.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"alpha",1,0,1,0,1);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Set during the submit flow: outTradeNo and sign from the first response, totalFee in fen
     * before the first request.
     */
    String outTradeNo;
    String totalFee;
    String sign;

    BroadcastReceiver receiver;

    public void receiveBoradCast(){
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter admits only these two actions. Success closes the page with the exit
                // animation; failure keeps the page open so the user can try again.
                switch (intent.getAction()){
                    case "action_pay_chongzhi_success":
                        TMLogUtils.d(TAG,"接收到广播 -- > 支付成功");
                        showToast("支付成功");
                        finish();
                        TMPageAnimUtils.finishDefailAnim(TMChongZhiActivity.this);
                        break;
                    case "action_pay_chongzhi_fail":
                        TMLogUtils.d(TAG,"接收到广播 -- > 支付失败");
                        showToast("支付失败");
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_pay_chongzhi_success");
        filter.addAction("action_pay_chongzhi_fail");
        // From API 33 the receiver is registered as not exported, so only broadcasts from inside
        // the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver,filter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver,filter);
        }
    }

    @Override
    public boolean isPuch() {
        return false;
    }


    @Override
    public TMBasePresenter getBasePresenter() {
        // Keeps the created presenter in a field, because chongzhiClick calls it directly.
        mineMoneyPresenter = new TMMineMoneyPresenter(this);

        return mineMoneyPresenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden when the touch falls outside the focused
        // EditText, and the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 点击edittext以外的布局收回键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch is outside its
        // window rectangle. The bounds are strict, so a touch exactly on an edge counts as
        // outside. Any other focus, or no focus, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name for statistics comes from the launching intent, and the same extra is
        // passed to umPagePause, so both calls use the same name.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
        // Hides the keyboard when the page leaves the foreground.
        this.hideSoftKeyBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is set only by receiveBoradCast, so this check covers a page destroyed before
        // initView ran.
        if (null != receiver) {
            unregisterReceiver(receiver);
        }
    }
}
