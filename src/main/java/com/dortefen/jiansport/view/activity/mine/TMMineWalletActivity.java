/*
 * Shows the signed-in user's wallet balance and sends the user on to the bill detail, recharge,
 * withdrawal, FAQ and phone-support screens. Each onResume re-fetches user info to refresh the
 * balance text and the yuEStr field. The withdraw click then reads yuEStr before it fetches fee
 * details. The click handler is wired through TMMineWalletActivity_ViewBinding, and analytics page
 * timing is started in onResume and ended in onPause using the same intent extra.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 我的钱包
 */
public class TMMineWalletActivity extends TMBaseActivity{
    private final String TAG = "(我的钱包类)-";
    @BindView(R.id.mine_money_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.mine_money_ti_xian)
    TextView tiXianText;
    @BindView(R.id.mine_money_chong_zhi)
    TextView chongZhiText;
    @BindView(R.id.mine_money_yu_e)
    TextView mineYuEText;
    @BindView(R.id.tm_mine_mingxi_text)
    TextView mingXiText;
    @BindView(R.id.tm_mine_lianxi_kefu_text)
    RelativeLayout lianXiKeFuText;
    @BindView(R.id.mine_wallet_wenti_rl)
    RelativeLayout commonProblem;//常见问题
    /**
     * Handling fee subtracted when working out the withdrawable amount; it starts at 0 and nothing
     * in this class changes it.
     */
    double shouXuFei = 0;//手续费
    /**
     * Raw balance from the last successful refresh; null until then, and it gates the withdraw
     * click.
     */
    String yuEStr;              //金额
    String totalFee;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_wallet_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name comes from the extra the opening screen put in; onPause passes the same
        // value so the timing pair matches.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
        // Refreshing on every resume means the balance is updated after returning from the
        // recharge or withdrawal screens.
        refreshMineMoney();
    }

    /**
     * 刷新我的钱包余额
     */
    private void refreshMineMoney(){
        connectorUtil.getUserInfo(getUserId_2(), new TMOneStateListener() {
            @Override
            public void result(Object data) {
                TMUserVo vo = (TMUserVo) data;
                // An empty formatted fee leaves both the label and yuEStr unchanged, so an earlier
                // balance, or null, stays in effect.
                if(!"".equals(vo.getFeeFormat())){
                    String feeStr = "￥" + vo.getFeeFormat();
                    // Shrinks the font as the text grows, counting the currency sign; for example
                    // "￥1234.56" has 8 characters and gets size 55. Text shorter than 8 characters
                    // keeps whatever size it already has.
                    switch (feeStr.length()){
                        case 8:
                            mineYuEText.setTextSize(Utils.getDimenSize(TMMineWalletActivity.this,55));
                            break;
                        case 9:
                            mineYuEText.setTextSize(Utils.getDimenSize(TMMineWalletActivity.this,52));
                            break;
                        case 10:
                            mineYuEText.setTextSize(Utils.getDimenSize(TMMineWalletActivity.this,49));
                            break;
                        case 11:
                            mineYuEText.setTextSize(Utils.getDimenSize(TMMineWalletActivity.this,46));
                            break;
                        case 12:
                            mineYuEText.setTextSize(Utils.getDimenSize(TMMineWalletActivity.this,43));
                            break;
                        case 13:
                            mineYuEText.setTextSize(Utils.getDimenSize(TMMineWalletActivity.this,40));
                            break;
                    }
                    // Any length past 13 gets the smallest size, 37, because the switch only
                    // covers lengths 8 to 13.
                    if(feeStr.length() > 13){
                        mineYuEText.setTextSize(Utils.getDimenSize(TMMineWalletActivity.this,37));
                    }

                    mineYuEText.setText(feeStr);
                    // Stores the raw fee, not the formatted text, for the withdraw checks below.
                    yuEStr = vo.getFee();
                }
            }
        });
    }

    @OnClick({R.id.mine_money_back_rl,R.id.mine_money_ti_xian,R.id.tm_mine_mingxi_text,R.id.tm_mine_lianxi_kefu_text,R.id.mine_money_chong_zhi,R.id.mine_wallet_wenti_rl})
    public void tmMineMoneyClick(View view){
        switch (view.getId()){
            case R.id.mine_money_back_rl:
                finish();
                // Called right after finish() so the exit transition replaces the default one.
                TMPageAnimUtils.finishDefailAnim(this);
                break;
                /**
                 * 明细界面
                 */
            case R.id.tm_mine_mingxi_text:
                MobclickAgent.onEvent(this,"Wallet_GoTo_FeeBill");
                final Intent mingXiIntent = new Intent(this, TMMineMoneyMingXiActivity.class);
                mingXiIntent.putExtra("Para_UmPage_Stat_Str","Wallet_GoTo_FeeBill");
                startActivity(mingXiIntent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
                /**
                 * 充值界面
                 */
            case R.id.mine_money_chong_zhi:
                MobclickAgent.onEvent(this,"Wallet_GoTo_Recharge");
                Intent intent=new Intent(this, TMChongZhiActivity.class);
                intent.putExtra("Para_UmPage_Stat_Str","Wallet_GoTo_Recharge");
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
                /**
                 * 提现界面
                 */
            case R.id.mine_money_ti_xian:
                // Rejects the common spellings of zero, empty, and null before any request is
                // made. The literal-first equals calls cannot throw on null, so the null test can
                // come last.
                if((!"0.00".equals(yuEStr)) && (!"0.0".equals(yuEStr))
                        && (!"0".equals(yuEStr)) && !"".equals(yuEStr) && yuEStr != null){
                    MobclickAgent.onEvent(this,"Wallet_GoTo_Withdrawals");
                        if(yuEStr != null){
                            // Re-fetches the fee details instead of trusting yuEStr, so the frozen
                            // amount and current balance come from the server at click time.
                            new TMMineMoneyPresenter(this).getUserFeeDetail(getUserId_2(), new TMOneStateListener() {
                                @Override
                                public void result(Object data) {
                                    TMUserFeeDetailVo tmUserFeeDetailVo = (TMUserFeeDetailVo) data;
                                    String dongJieFeex =  tmUserFeeDetailVo.getFrozenFee();
                                    // An empty frozen amount is treated as "0" so the parseDouble
                                    // below does not throw.
                                    if("".equals(dongJieFeex)){
                                        dongJieFeex = "0";
                                    }
                                    double yuE ;
                                    if("".equals(tmUserFeeDetailVo.getFee())){
                                        yuE = 0.0;
                                    }else{
                                        yuE = Double.parseDouble(tmUserFeeDetailVo.getFee());
                                    }
                                    // The frozen amount is parsed, formatted with
                                    // Utils.feeFromate, and parsed again, so the value used here
                                    // matches the formatted string passed on below.
                                    double dongJieFee = Double.parseDouble(Utils.feeFromate(Double.parseDouble(dongJieFeex)));
                                    // The balance must exceed frozen amount plus fee. For example,
                                    // a balance of 500 with 150 frozen and a 0 fee passes and
                                    // leaves 350.
                                    if(yuE > (shouXuFei + dongJieFee)){
                                        Double canTiXianFee = yuE - dongJieFee- shouXuFei;
                                        // The threshold is 100 in the units getFee returns, which
                                        // the toast describes as one yuan. For example, a balance
                                        // of 120 with 50 frozen gives 70 and shows this toast,
                                        // while the 350 above opens the withdrawal screen.
                                        if(canTiXianFee < 100){
                                            showToast("您的可提现金额不足一元,不可提现");
                                        }else{
                                            Intent intent=new Intent(TMMineWalletActivity.this, TMTiXianActivity.class);
                                            // The withdrawal screen receives the raw balance plus
                                            // formatted withdrawable, frozen and fee amounts under
                                            // its own key constants.
                                            intent.putExtra(TMTiXianActivity.YuEMoney,yuEStr);
                                            intent.putExtra(TMTiXianActivity.CanTiXianMoney,Utils.feeFromate(canTiXianFee));
                                            intent.putExtra(TMTiXianActivity.DongJieMoney,Utils.feeFromate(dongJieFee));
                                            intent.putExtra(TMTiXianActivity.ShouXuFeiMoney,Utils.feeFromate(shouXuFei));
                                            intent.putExtra("Para_UmPage_Stat_Str","Wallet_GoTo_Withdrawals");
                                            startActivity(intent);
                                            TMPageAnimUtils.skipDefailAnim(TMMineWalletActivity.this);
                                        }
                                    }else{
                                        showToast("您的可提现金额为0");
                                    }
                                }
                            });
                        }
                }else{
                    showToast("您的可提现金额为0");
                }
                break;
                /**
                 * 联系客服
                 */
            case R.id.tm_mine_lianxi_kefu_text:
                MobclickAgent.onEvent(this,"Wallet_Customer_Submit");
                // ACTION_CALL needs the CALL_PHONE permission, so the confirm dialog is only built
                // after it is granted.
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        new TMSystemDialog(TMMineWalletActivity.this,null,"拨打电话\n0000-00000000","呼叫").setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Dials immediately with the same number the dialog shows; the
                                // dialog is the user's only confirmation step.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-00000000"));
                                startActivity(intent);
                            }
                        }).show();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showToast("请到相关安全中心开启电话权限哦");
                    }
                });
                break;
                /**
                 * 常见问题
                 */
            case R.id.mine_wallet_wenti_rl:
                MobclickAgent.onEvent(this,"Wallet_GoTo_Question");
                Intent questionIntent = new Intent(this,TMCommonProblemAcitivity.class);
                questionIntent.putExtra("Para_UmPage_Stat_Str","Wallet_GoTo_Question");
                startActivity(questionIntent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // A new connector is returned on each call.
        return new TMRequestConnectorUtil();
    }
}
