/*
 * Payment method sheet with three options, a close row and a close area. Tapping either of the
 * first two options notifies the optional result listener and hides the sheet. The wallet option
 * first compares the balance with the amount due, both stored by setWalletFee. select only changes
 * which radio icon is highlighted and does not decide what a tap does.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMPaySelectPop extends TMBasePopWindow {

    /**
     * 支付方式：0-->微信；1-->支付宝；2-->余额钱包
     */
    public static final String SELECT_TYPE_WX = "0", SELECT_TYPE_ALIPAY = "1", SELECT_TYPE_WALLET = "2";

    RelativeLayout closeRl, wxRl, alipayRl, walletRl;
    LinearLayout animLl;
    TextView wxIconText, alipayIconText, walletIconText, walletFeeText;
    View closeView;

    /**
     * Optional; when it is null, taps still hide the sheet but nobody is notified.
     */
    PaySelectPopResultListener paySelectPopResultListener;

    /**
     * Decimal strings parsed only on a wallet tap; setWalletFee must run before that tap.
     */
    String fee,needPayFee;

    public TMPaySelectPop(Context context,boolean isFullScreen) {
        super(context,isFullScreen);
    }

    public TMPaySelectPop(Context context) {
        super(context);
    }

    public TMPaySelectPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        animLl = bind(R.id.pay_way_pop_anim_ll);
        closeRl = bind(R.id.pay_way_pop_close_rl);
        wxRl = bind(R.id.pay_way_pop_wx_rl);
        alipayRl = bind(R.id.pay_way_pop_alipay_rl);
        walletRl = bind(R.id.pay_way_pop_wallet_rl);
        wxIconText = bind(R.id.pay_way_pop_wx_icon_text);
        alipayIconText = bind(R.id.pay_way_pop_alipay_icon_text);
        walletIconText = bind(R.id.pay_way_pop_wallet_icon_text);
        walletFeeText = bind(R.id.pay_way_pop_wallet_fee_text);
        closeView = bind(R.id.pay_way_pop_close_view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_pay_select_pop;
    }

    @Override
    protected void setClickListener() {
        closeRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
        wxRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (paySelectPopResultListener != null) {
                    paySelectPopResultListener.wx();
                }
                hidePop();
            }
        });
        alipayRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (paySelectPopResultListener != null) {
                    paySelectPopResultListener.alipay();
                }
                hidePop();
            }
        });
        walletRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Example: fee "5.00" and needPayFee "12.50" give 5.0 < 12.5, so the toast appears
                // and the sheet stays open. Equal values pass and the wallet callback runs.
                if (Double.parseDouble(fee) < Double.parseDouble(needPayFee)){
                    showToast("余额不足");
                }else {
                    if (paySelectPopResultListener != null) {
                        paySelectPopResultListener.wallet();
                    }
                    hidePop();
                }
            }
        });
        closeView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
    }

    @Override
    protected View getAnimBigView() {
        // closeRl is the view handed to the base class as the animated view.
        return closeRl;
    }

    /**
     * @param walletText 钱包显示文字
     * @return
     */
    public TMPaySelectPop setWalletFee(String fee,String walletText,String needPayFee) {
        this.fee = fee;
        this.needPayFee = needPayFee;
        walletFeeText.setText(walletText);
        return this;
    }

    /**
     * Resets all three icons to unselected, then marks the one matching the code. A code that
     * matches none of the constants leaves every icon unselected.
     */
    public TMPaySelectPop select(String paySelectType) {
        wxIconText.setBackgroundResource(R.mipmap.zhifu_weixuanzhong);
        alipayIconText.setBackgroundResource(R.mipmap.zhifu_weixuanzhong);
        walletIconText.setBackgroundResource(R.mipmap.zhifu_weixuanzhong);
        switch (paySelectType) {
            case SELECT_TYPE_ALIPAY:
                alipayIconText.setBackgroundResource(R.mipmap.zhifu_xuanzhong);
                break;
            case SELECT_TYPE_WX:
                wxIconText.setBackgroundResource(R.mipmap.zhifu_xuanzhong);
                break;
            case SELECT_TYPE_WALLET:
                walletIconText.setBackgroundResource(R.mipmap.zhifu_xuanzhong);
                break;
        }
        return this;
    }

    @Override
    protected int getPopHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Returns this so the sheet can be configured in one chained call.
     */
    public TMPaySelectPop setPaySelectPopResultListener(PaySelectPopResultListener paySelectPopResultListener) {
        this.paySelectPopResultListener = paySelectPopResultListener;
        return this;
    }

    public interface PaySelectPopResultListener {
        void wx();

        void alipay();

        void wallet();
    }

}
