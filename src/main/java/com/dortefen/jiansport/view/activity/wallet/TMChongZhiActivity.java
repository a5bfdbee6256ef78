/*
 * Recharge screen: the user types an amount or taps a preset from the list fetched by
 * TMChongZhiPresenter.getTopupList. A typed amount is checked by isCanChongZhi. wxZhiFu then asks
 * the presenter for an order number and, only once that arrives, for the unified order and sign,
 * handing TMPayManager a callback that closes the page when payment succeeds. The loading view
 * shown on confirm is hidden in the success, failed and error branches of both requests. Touch
 * dispatch hides the keyboard when a press lands outside the focused input.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.view.money.TMChongZhiRecycler;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.presenter.TMChongZhiPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMCalculateUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.view.IView.ITMChongZhiView;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Map;

public class TMChongZhiActivity extends TMBaseActivity implements ITMChongZhiView {
    private final String TAG="(充值页面)-";
    EditText moneyEdt;//充值金额输入框
    TextView moneyText;//充值金额
    TextView affirmText;//确认
    WYTitleView titleView;
    TMChongZhiRecycler chongZhiRecycler;
    TMChongZhiPresenter chongZhiPresenter;
    LinearLayout bigLl;
    LinearLayout chongZhiGroupLl;

    /**
     * Order number from the last successful order request; each new payment attempt overwrites it.
     */
    String outTradeNo;
    String sign;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_chongzhi_activity;
    }

    @Override
    public void initView() {
        chongZhiRecycler=(TMChongZhiRecycler)bind(R.id.chongzhi_activity_recycer);
        titleView=(WYTitleView)bind(R.id.chongzhi_title_view);
        moneyEdt=(EditText)bind(R.id.chongzhi_money_edt);
        moneyText=(TextView)bind(R.id.chongzhi_money_text);
        affirmText=(TextView)bind(R.id.chongzhi_affirm_text);
        bigLl=(LinearLayout)bind(R.id.activity_tmchong_zhi);
        chongZhiGroupLl=(LinearLayout)bind(R.id.chongzhi_recycler_group_ll);

        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);

        // Focuses the amount input and forces the soft keyboard onto it 800 ms after setup rather
        // than immediately inside initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moneyEdt.setFocusable(true);
                moneyEdt.setFocusableInTouchMode(true);
                moneyEdt.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(moneyEdt, InputMethodManager.SHOW_FORCED);
            }
        },800);

        // Only the typed path is validated and shows the loading view; invalid input stops here
        // with the error feedback produced by isCanChongZhi.
        affirmText.setOnClickListener(view -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_chongzhi.get("event_recharge_click"),"page_chongzhi");
            String moneyStr=moneyEdt.getText().toString().trim();//获取输入的金额
            boolean isCan=isCanChongZhi(moneyStr);//判断输入的金额是否符合
            if(isCan){
                showLoading(bigLl);
                // The parsed amount and 100 go through TMCalculateUtil.cheng, and the result is
                // cast to int, dropping any fraction, before being sent as text; for example, a
                // return of 1250.0 becomes "1250".
                wxZhiFu((int) TMCalculateUtil.cheng(Utils.getDouble(moneyStr),100)+"");
            }
        });
        //查询可用充值列表
        chongZhiPresenter.getTopupList(list -> {
            // A null or empty list hides the whole preset group instead of showing an empty
            // recycler.
            if(list!=null && list.size()>0){
                chongZhiGroupLl.setVisibility(View.VISIBLE);
                chongZhiRecycler.setData(list);
            }else {
                chongZhiGroupLl.setVisibility(View.GONE);
            }
        });
        // A preset tap shows its formatted fee in the input but pays its raw getFee value
        // directly, skipping isCanChongZhi, the cheng step and showLoading.
        chongZhiRecycler.setChonZhiRecyclerItemClickListener(data->{
            moneyEdt.setText(data.getFeeFormat());
            wxZhiFu(data.getFee());
        });

    }

    /**
     * 微信支付
     */
    private void wxZhiFu(String inputFee) {
        //获取订单号
        chongZhiPresenter.postUserRechargeOutTradeNo(getUserId_2(), inputFee, "2", new TMListener<TMOutTradeNoVo>() {
            @Override
            public void success(TMOutTradeNoVo data) {
                // This order number feeds both the sign text and the unified-order request, so the
                // second request only runs after the first succeeds.
                outTradeNo=data.getOutTradeNo();
                sign="key=YOUR_SIGN_KEY&outtradeno="+data.getOutTradeNo()+"&totalfee="+inputFee+"&userid="+getUserId_2();
                //获取sign
                chongZhiPresenter.getAppUnifiedOrderAndSign("账户充值", data.getOutTradeNo(), Integer.toString((int) Double.parseDouble(inputFee)), new TMListener() {
                    // This listener only tracks the request itself; all three outcomes just clear
                    // the loading view, while payment results arrive through the TMPayCallback
                    // below.
                    @Override
                    public void success(Object data) {
                        hideLoad();
                    }

                    @Override
                    public void failed(String data) {
                        hideLoad();
                    }

                    @Override
                    public void error(String data) {
                        hideLoad();
                    }
                }, new TMPayManager.TMPayCallback() {
                    // Payment success closes the recharge page with the exit animation; payment
                    // failure below only shows a toast and leaves the page open for another try.
                    @Override
                    public void success(String msg, Map<String, String> resultCode) {
                        showToast("支付成功");
                        finish();
                        WYPageAnimUtils.finishDefailAnim(TMChongZhiActivity.this);
                    }

                    @Override
                    public void fail(String msg, Map<String, String> resultCode) {
                        showToast("支付失败");
                    }
                });
            }

            // If no order number is obtained, no payment starts and only the loading view is
            // cleared.
            @Override
            public void failed(String data) {
                hideLoad();
            }

            @Override
            public void error(String data) {
                hideLoad();
            }
        });
    }

    /**
     * 判断充值金额是否正确
     * @param moneyStr 输入的金额
     * @return 是否可充值
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private boolean isCanChongZhi(String moneyStr){
        // Checks run in order: empty input, then non-numeric input, then more than two digits
        // after the point. Each failure flashes the relevant view red and returns false. The
        // caller trims the input first, so whitespace-only input counts as empty.
        if(moneyStr==null || "".equals(moneyStr)){
            moneyText.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyText);
            restoreText(moneyText);
            showToast("请输入充值金额");
            return false;
        }else if(!isMoney(moneyStr)){
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);
            showToast("您输入的格式不正确");
            return false;
        }else if(moneyStr.contains(".") && moneyStr.substring(moneyStr.indexOf(".")+1,moneyStr.length()).length()>2){
            moneyEdt.setTextColor(getResources().getColor(R.color.red));
            startAnima(moneyEdt);
            restoreEdt(moneyEdt);
            showToast("您输入的格式不正确");
            return false;
        }else{
            return true;
        }
    }

    /**
     * 是否是金钱格式
     * @param money 输入的金额
     * @return 能否解析为数字
     */
    private boolean isMoney(String money){
        // Any string that Double.parseDouble accepts counts as money; the exception is only
        // logged.
        try{
            Double.parseDouble(money);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The 510 ms delay lets the 500 ms blink from startAnima finish before the red text turns
     * black again.
     */
    private void restoreText(TextView text){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                text.setTextColor(getResources().getColor(R.color.black));
            }
        },510);
    }
    /**
     * Same as restoreText but for the input field, restoring its colour after the blink ends.
     */
    private void restoreEdt(EditText edt){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                edt.setTextColor(getResources().getColor(R.color.black));
            }
        },510);
    }
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void startAnima(View view) {
        // Alpha runs through 1, 0, 1, 0, 1 over 500 ms, so the view blinks out twice and ends
        // fully visible.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f,0f,1f);
        animator.setDuration(500);
        animator.start();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press can hide the keyboard, and the press is still passed on to the normal
        // dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the press falls outside its
        // window rectangle; the comparisons are strict, so edges count as outside. For example, an
        // input at left 40, top 300, 600 wide and 80 high spans 40–640 by 300–380, so a press at
        // (100, 350) keeps the keyboard and one at (100, 400) hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to Umeng as page_wallet_chongzhi; onPause uses the same name so the
        // two calls pair up.
        TMUmengHelper.onlyActivityResume(this,"page_wallet_chongzhi");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_wallet_chongzhi");
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // This is the only place chongZhiPresenter is assigned, and initView dereferences it, so
        // this must run before initView.
        chongZhiPresenter=new TMChongZhiPresenter(this);
        return chongZhiPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getPageLabel() {
        // This label matches the statistics page name used on the confirm click, not the Umeng
        // name used in onResume and onPause.
        return "page_chongzhi";
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
