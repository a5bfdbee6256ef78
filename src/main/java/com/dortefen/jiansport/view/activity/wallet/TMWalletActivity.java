/*
 * Shows the user's wallet balance and sends taps to recharge, withdrawal, wallet details, a
 * customer-service call, common questions or back. Every onResume fetches the fee details for
 * getUserId_2() through a new presenter; its callback writes the balance with a leading ￥, shrinks
 * the text as the string grows and keeps the raw total in totalFee. Each clickable view is passed
 * to tmMineMoneyClick, which dispatches on view id. The withdrawal branch reads totalFee, so it
 * depends on a refresh having completed, and then fetches the details again to decide between a
 * popup and the withdrawal screen.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.mine.TMUserMoneyDetailPop;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.moudle.mine.page.TMNormalProblemAcitivity;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.mine.TMWalletMingXiActivity;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 *
 * 我的钱包类
 */
public class TMWalletActivity extends TMBaseActivity {
    private final String TAG="(我的钱包类)-";
    //充值
    TextView chongZhiText;
    //提现
    TextView tiXianText;
    //明细
    TextView mingXiText;
    //联系客服
    RelativeLayout lianXiKeFuText;
    //常见问题
    RelativeLayout commonProblem;
    //返回
    RelativeLayout backRl;
    /**
     * Balance label; refreshMineMoney sets both its text and its text size.
     */
    TMTextView mineYuEText;
    //总金额
    String totalFee="0";
    //提现说明
    TextView tixianExplanText;
    @Override
    public int getLayoutResId() {
        return R.layout.tm_wallet_activity;
    }

    @Override
    public void initView() {
        chongZhiText=bind(R.id.mine_money_chong_zhi);
        tiXianText =bind(R.id.mine_money_ti_xian);
        backRl=bind(R.id.mine_money_back_rl);
        mineYuEText=bind(R.id.mine_money_yu_e);
        mingXiText=bind(R.id.tm_mine_mingxi_text);
        lianXiKeFuText=bind(R.id.tm_mine_lianxi_kefu_text);
        commonProblem=bind(R.id.mine_wallet_wenti_rl);
        tixianExplanText=bind(R.id.wallet_tixian_explan_text);
        // Every listener passes its own view to tmMineMoneyClick, so a new button also needs a
        // matching case on its id there.
        tiXianText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                tmMineMoneyClick(tiXianText);
            }
        });
        chongZhiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                tmMineMoneyClick(chongZhiText);
            }
        });
        backRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                tmMineMoneyClick(backRl);
            }
        });
        mingXiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                tmMineMoneyClick(mingXiText);
            }
        });
        lianXiKeFuText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                tmMineMoneyClick(lianXiKeFuText);
            }
        });
        commonProblem.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                tmMineMoneyClick(commonProblem);
            }
        });
        // Read once when the view is built; onResume does not update this text.
        tixianExplanText.setText(TMAppConfig.getInstance().getUserTiXianExplan());
    }

    @Override
    public String getPageLabel() {
        return "page_mine_wallet";
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(TMWalletActivity.this,"page_wallet");
        // The balance is fetched again on every resume, including each return from a screen opened
        // here.
        refreshMineMoney();
    }

    /**
     * 刷新页面
     */
    private void refreshMineMoney(){
        // A new presenter is built on each refresh, and the result arrives in the lambda below.
        TMMineMoneyPresenter reservePresenter=new TMMineMoneyPresenter(TMWalletActivity.this);
        reservePresenter.getUserFeeDetail(getUserId_2(), moneyDetailVo -> {
            // An empty formatted total skips everything, so the label and totalFee keep their
            // previous values.
            if (!"".equals(moneyDetailVo.getTotalFeeFormat())){
                String s="￥"+moneyDetailVo.getTotalFeeFormat();
                // The length counts the ￥ sign: "12345.67" gives "￥12345.67", length 9, so
                // dimen_110_dip is used. Lengths below 8 hit no case and leave the size as it was
                // last set.
                switch (s.length()){
                    case 8:
                        mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_115_dip));
                        break;
                    case 9:
                        mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_110_dip));
                        break;
                    case 10:
                        mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_105_dip));
                        break;
                    case 11:
                        mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_100_dip));
                        break;
                    case 12:
                        mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_95_dip));
                        break;
                    case 13:
                        mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_90_dip));
                        break;
                }
                // These checks run after the switch and override it: length 15 gives dimen_70_dip,
                // and length 18 passes both checks and ends at dimen_50_dip.
                if (s.length()>13){
                    mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_70_dip));
                }
                if (s.length()>17){
                    mineYuEText.setTextSize(getResources().getDimension(R.dimen.dimen_50_dip));
                }
                mineYuEText.setText(s);
                // Holds the raw total rather than the formatted one, and the withdrawal branch of
                // tmMineMoneyClick reads it.
                totalFee=moneyDetailVo.getTotalFee();
            }
        });
    }

    /**
     * Ids with no matching case do nothing. Every case except back records a statistics event
     * under getPageLabel() before acting.
     */
    public void tmMineMoneyClick(View v){
        switch (v.getId()){
            case R.id.mine_money_back_rl:
                //返回
                finish();
                // finish() comes first, then the exit animation for this activity is set.
                WYPageAnimUtils.finishDefailAnim(TMWalletActivity.this);
                break;
            case R.id.mine_money_chong_zhi:
                //充值金额
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_wallet.get("event_recharge_click"),getPageLabel());
                startActivity(new Intent(TMWalletActivity.this,TMChongZhiActivity.class));
                WYPageAnimUtils.skipDefailAnim(TMWalletActivity.this);
                break;
            case R.id.mine_money_ti_xian:
                //提现金额
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_wallet.get("event_detailed_click"),getPageLabel());
                // totalFee starts as "0", so until a refresh callback has stored a value, this
                // branch shows the toast.
                if (Utils.getIntger(totalFee)<=0){
                    showToast("您的可提现金额为0");
                }else {
                    // Fetches the details again through the inherited connectorUtil, because the
                    // decision below uses the withdrawable amount, not the total held in totalFee.
                    connectorUtil.getUserFeeDetail(getUserId_2(), moneyDetailVo -> {
                        // The threshold is 100 on the withdrawable amount. For example, 99.5 shows
                        // the detail popup anchored to getBigView(), while 100 or more opens
                        // TMUserTiXianActivity.
                        if (Double.valueOf(Utils.getDouble(moneyDetailVo.getCanWithdrawFee())) < 100) {
                            TMUserMoneyDetailPop tmUserMoneyDetailPop = new TMUserMoneyDetailPop(TMWalletActivity.this);
                            tmUserMoneyDetailPop.setData(moneyDetailVo).showPop(getBigView());
                        } else {
                            TMWalletActivity.this.startActivity(new Intent(TMWalletActivity.this, TMUserTiXianActivity.class));
                            WYPageAnimUtils.skipDefailAnim(TMWalletActivity.this);
                        }
                    });
                }
                break;
            case R.id.tm_mine_mingxi_text:
                //钱包明细
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_wallet.get("event_cashWithdrawal_click"),getPageLabel());
                TMWalletActivity.this.startActivity(new Intent(TMWalletActivity.this,TMWalletMingXiActivity.class));
                WYPageAnimUtils.skipDefailAnim(TMWalletActivity.this);
                break;
            case R.id.tm_mine_lianxi_kefu_text:
                //客服联系
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_wallet.get("event_contact_click"),getPageLabel());
                // CALL_PHONE is requested first because the confirm button places the call
                // directly with ACTION_CALL. If it is granted, a dialog shows the service number.
                // If it is denied, only a toast is shown.
                Acp.getInstance(TMWalletActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        TMSystemDialog dialog = new TMSystemDialog(TMWalletActivity.this,
                                null, "拨打电话\n" + TMAppConfig.getInstance().getServicePhoneNum(),
                                "呼叫");
                        dialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // ACTION_CALL dials at once instead of opening the dialer, so it
                                // needs the permission granted above.
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + TMAppConfig.getInstance().getServicePhoneNum()));
                                TMWalletActivity.this.startActivity(intent);
                            }
                        }).show();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        TMWalletActivity.this.showToast("请到相关安全中心开启电话权限哦");
                    }
                });
                break;
            case R.id.mine_wallet_wenti_rl:
                //常见问题
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_wallet.get("event_commonProblem_click"),getPageLabel());
                startActivity(new Intent(TMWalletActivity.this, TMNormalProblemAcitivity.class));
                WYPageAnimUtils.skipDefailAnim(TMWalletActivity.this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onResume so the pair matches.
        TMUmengHelper.onlyActivityPause(TMWalletActivity.this,"page_wallet");
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }
}
