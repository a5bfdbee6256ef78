/*
 * Drives a withdrawal screen for a venue merchant. It loads the withdrawable balance, bank card
 * and WeChat binding through the presenter, lets the user type an amount or take the whole
 * balance, and submits the withdrawal to the bank card or to WeChat. Typed yuan amounts are turned
 * into integer cents and checked against canTiXianFee, which every comparison treats as cents;
 * each valid edit asks the presenter for the service fee shown beside the field. requestData runs
 * shortly after each resume and refills the shared fields that the click handlers read. A
 * submission passes isCanTiXian, a fee query, an optional shortfall popup and a confirmation
 * dialog before postWithdraw.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.other.TMUserTiXianUnbindWxSnackBar;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.expand.view.mine.TMTiXianHintPop;
import com.dortefen.jiansport.expand.view.other.TMPhoneVerifPop;
import com.dortefen.jiansport.presenter.TMMerchantTiXianPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMMerchantTiXianView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 场馆管理提现
 */
public class TMMerchantTiXianActivity extends TMBaseActivity implements ITMMerchantTiXianView {

    /**
     * Assigned only in getBasePresenter. Every listener and requestData reach the server through
     * it, so it has to exist before any of them run.
     */
    TMMerchantTiXianPresenter tmMerchantTiXianPresenter;

    TextView allTixianText, moneyExplanText, wxNickExplainText, moneyExplanIndentText;
    TextView problemText, nameText, bankNumText, bankNameText
            , selectBankIconText, tiXianExplanText
            , selectWxIconText
            , wxIconText, unBindExplainText, wxNickText;
    EditText moneyEdt;
    RelativeLayout selectBankGroupRl, selectWxGroupRl;
    TMShadowTextView affirmText;
    /**
     * Null until the first requestData response arrives. The WeChat click handlers return early
     * while it is null, and userBindWx and wxJieBind read the phone number from it.
     */
    TMUserFeeDetailVo userFeeDetailVo = null;
    private double fee = 0;
    private double dongJieFee = 0;
    double shouXuFee = 0;
    /**
     * Withdrawable balance parsed from getCanWithdrawFee. The code compares it directly with
     * amounts in cents (yuan times 100, rounded), and the "all" button sends its integer part as
     * the amount.
     */
    double canTiXianFee = 0;
    /**
     * Display form of the same balance, shown with a "元" suffix; it stays "0.00" until the data
     * loads.
     */
    String canTiXianFeeFromat = "0.00";
    String phoneStr = "";
    WYTitleView titleView;
    LinearLayout bindWxLl;
    TMUserTiXianUnbindWxSnackBar unbindWxSnackBar;
    /**
     * True when the loaded account has a non-empty WeChat openId. It decides whether the WeChat
     * option can be selected and whether the bind row binds or unbinds.
     */
    boolean wxBindType = false;
    public final String TIXIAN_TYPE_WX = "1";
    public final String TIXIAN_TYPE_BANK = "2";
    /**
     * Channel sent with postWithdraw: "1" for WeChat and "2" for bank card. It starts as bank and
     * is set back to bank once an unbind is confirmed.
     */
    String tiXianType = TIXIAN_TYPE_BANK;
    /**
     * Nickname handed to the unbind snackbar; it is cleared when the account has no WeChat
     * binding.
     */
    String bindWxNickName = "";

    @Override
    public TMBasePresenter getBasePresenter() {
        tmMerchantTiXianPresenter = new TMMerchantTiXianPresenter(this, this);
        return tmMerchantTiXianPresenter;
    }

    @Override
    public String getPageLabel() {
        return "page_merchant_tixian";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_merchant_ti_xian_activity;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.merchant_tixian_title_view);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        nameText = bind(R.id.merchant_tixian_name_text);
        bankNumText = bind(R.id.merchant_tixian_bank_num_text);
        bankNameText = bind(R.id.merchant_tixian_bank_name_text);
        moneyExplanText = bind(R.id.tixian_explan_money_text);
        moneyExplanIndentText = bind(R.id.tixian_explan_money_indent_text);
        allTixianText = bind(R.id.tixian_explan_all_money_text);
        affirmText = bind(R.id.tixian_affirm_text);
        moneyEdt = bind(R.id.tixian_money_edt);
        problemText = bind(R.id.tixian_problem_text);
        tiXianExplanText = bind(R.id.merchant_tixian_explan_text);

        selectBankGroupRl = bind(R.id.merchant_tixian_bank_select_group_rl);
        selectWxGroupRl = bind(R.id.merchant_tixian_wx_select_group_rl);
        selectBankIconText = bind(R.id.merchant_tixian_bank_select_icon_text);
        selectWxIconText = bind(R.id.merchant_tixian_wx_select_icon_text);
        wxIconText = bind(R.id.merchant_tixian_wxicon_text);
        unBindExplainText = bind(R.id.merchant_tixian_wx_bangding_text);
        wxNickText = bind(R.id.merchant_tixian_wx_count_text);
        wxNickExplainText = bind(R.id.merchant_tixian_wx_count_explain_text);
        bindWxLl = bind(R.id.merchant_tixian_wx_bangding_ll);

        unbindWxSnackBar = bind(R.id.merchant_tixian_unbind_view);

        moneyExplanIndentText.setText("当前账户可提现余额：");
        tiXianExplanText.setText(TMAppConfig.getInstance().getMerchantTiXianExplan());


        // Choosing the bank card needs no loaded data. The two icons are swapped so that only the
        // chosen channel shows as selected.
        selectBankGroupRl.setOnClickListener(view -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_tixian.get("event_select_bank_click"), "page_merchant_tixian");
            tiXianType = TIXIAN_TYPE_BANK;
            selectBankIconText.setBackgroundResource(R.mipmap.zhifu_xuanzhong);
            selectWxIconText.setBackgroundResource(R.mipmap.zhifu_weixuanzhong);
        });
        selectWxGroupRl.setOnClickListener(view -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_tixian.get("event_select_wx_click"), "page_merchant_tixian");
            // Taps are ignored until the first account load, because the binding state is unknown
            // before then.
            if (userFeeDetailVo == null) return;
            if (wxBindType) {
                tiXianType = TIXIAN_TYPE_WX;
                selectBankIconText.setBackgroundResource(R.mipmap.zhifu_weixuanzhong);
                selectWxIconText.setBackgroundResource(R.mipmap.zhifu_xuanzhong);
            } else {
                new TMSystemDialog(this, "温馨提示", "您需要先绑定微信才可使用微信提现\n是否继续", "是")
                        .setAffirmClickListener(() -> userBindWx())
                        .show();
            }
        });
        bindWxLl.setOnClickListener(view -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_tixian.get("event_bind_wx_click"), "page_merchant_tixian");
            if (userFeeDetailVo == null) return;
            // The same row binds when unbound and, through the snackbar, unbinds when bound.
            if (!wxBindType) {
                userBindWx();
            } else {
                wxJieBind();
            }
        });

        affirmText.setBackGroundColor("#ff910a").setText("立即提现").setTextColor("#fbebe0").setShadowColor("#fea73d").setShapeType("1").ok();

        // Focus and a forced soft keyboard are applied 800 ms after initView, through a Handler on
        // the current thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moneyEdt.setFocusable(true);
                moneyEdt.setFocusableInTouchMode(true);
                moneyEdt.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(moneyEdt, InputMethodManager.SHOW_FORCED);
            }
        }, 800);

        allTixianText.setOnClickListener((View v) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_tixian.get("event_all_tixian_click"), "page_merchant_tixian");
            // Sends the whole balance as integer cents, with any fraction dropped by the int cast
            // (12345.0 becomes "12345"). The field is then filled with the formatted fee from the
            // response, which runs afterTextChanged like typed input.
            tmMerchantTiXianPresenter.postJDServiceFee((int) canTiXianFee + "", (TMUserFeeDetailVo vo) -> {
                moneyEdt.setText(vo.getFeeFormat());
            });
        });

        moneyEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String moneyStr = s.toString();
                // Empty input restores the default state: normal color, a visible "all" button and
                // the balance label. The zero or negative branch below does the same.
                if (moneyStr == null || "".equals(moneyStr)) {
                    moneyEdt.setTextColor(getResources().getColor(R.color.c333333));
                    allTixianText.setVisibility(View.VISIBLE);
                    moneyExplanIndentText.setText("当前可提现金额：");
                    moneyExplanText.setVisibility(View.VISIBLE);
                } else {
                    allTixianText.setVisibility(View.GONE);
                    // Text that is not in money format turns red without any server request.
                    if (!Utils.isMoney(moneyStr)) {
                        moneyEdt.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        // Only positive amounts trigger a fee query, one for each text change.
                        if (Utils.getDouble(moneyStr) > 0) {
                            // The typed yuan amount is sent in integer cents, rounded to the
                            // nearest cent.
                            tmMerchantTiXianPresenter.postJDServiceFee(((int) Math.round(Utils.getDouble(moneyStr) * 100)) + "", (TMUserFeeDetailVo jdFeeVo) -> {
                                // A positive service fee replaces the balance line with the fee;
                                // otherwise the balance is shown again.
                                shouXuFee = Utils.getDouble(jdFeeVo.getServiceFee());
                                if (shouXuFee > 0) {
                                    moneyExplanIndentText.setText("额外扣除" + jdFeeVo.getServiceFeeFormat() + "元手续费");
                                    moneyExplanText.setVisibility(View.GONE);
                                } else {
                                    moneyExplanIndentText.setText("当前可提现金额：");
                                    moneyExplanText.setVisibility(View.VISIBLE);
                                    moneyExplanText.setText(canTiXianFeeFromat + "元");
                                }
                                moneyExplanIndentText.setTextColor(getResources().getColor(R.color.c999999));
                                // Example: with canTiXianFee 5000 (50.00 yuan), "50" gives 5000
                                // and stays normal, while "50.01" gives 5001 and turns red. This
                                // runs after the fee text is set, so the over-balance message
                                // replaces it.
                                if ((int) Math.round(Utils.getDouble(moneyStr) * 100) <= canTiXianFee) {
                                    moneyEdt.setTextColor(getResources().getColor(R.color.c333333));
                                } else {
                                    moneyEdt.setTextColor(getResources().getColor(R.color.red));
                                    moneyExplanText.setVisibility(View.GONE);
                                    moneyExplanIndentText.setText("输入金额超过账户可提现金额");
                                    moneyExplanIndentText.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        } else {
                            moneyEdt.setTextColor(getResources().getColor(R.color.c333333));
                            allTixianText.setVisibility(View.VISIBLE);
                            moneyExplanIndentText.setText("当前可提现金额：");
                            moneyExplanText.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });

        affirmText.setOnClickListener((View v) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_tixian.get("event_affirm_click"), "page_merchant_tixian");
            // Trimmed here, unlike in the text watcher, so surrounding spaces do not affect
            // validation.
            String moneyStr = moneyEdt.getText().toString().trim();
            // Validation is local, and only an amount that passes leads to a fee query.
            if (isCanTiXian(moneyStr)) {
                tmMerchantTiXianPresenter.postJDServiceFee(((int) Math.round(Utils.getDouble(moneyStr) * 100)) + "", (TMUserFeeDetailVo jdFeeVo) -> {
                    // Both sides are in cents. getFee is parsed as an integer and the typed yuan
                    // amount is multiplied by 100 and rounded to the nearest cent.
                    if (Utils.getIntger(jdFeeVo.getFee()) < (int) Math.round(Utils.getDouble(moneyStr) * 100)) {
                        // The popup quotes the service fee and the maximum amount from the same
                        // response. Accepting fills the field with that maximum and continues with
                        // the response.
                        new TMTiXianHintPop(this)
                                .setData("可提现金额不足以支付提现手续费￥" + jdFeeVo.getServiceFeeFormat() + ",\n当前最大可提现金额为￥" + jdFeeVo.getFeeFormat())
                                .setTMBasePopAffrimClickListener((arg0, arg1, arg2, arg3, arg4, arg5, arg6, window) -> {
                                    moneyEdt.setText(jdFeeVo.getFeeFormat());
                                    tiXian(jdFeeVo);
                                })
                                .showPop(getBigView());
                    } else {
                        // Otherwise the response goes straight to the confirmation dialog.
                        tiXian(jdFeeVo);
                    }
                });
            }
        });
        problemText.setOnClickListener(view -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_merchant_tixian.get("event_question_click"), "page_merchant_tixian");
            // Opens the help page URL from TMAppConfig in the in-app web activity, with the
            // default page animation.
            Intent webIntent = new Intent(this, TMOtherX5WebActivity.class);
            webIntent.putExtra("Para_Page_Type", "0");
            webIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getWithdrawVenuePage());
            webIntent.putExtra("Para_Page_Title", "常见问题");
            startActivity(webIntent);
            WYPageAnimUtils.skipDefailAnim(this);
        });
    }

    /**
     * Fills the phone-verification popup with the account phone, so userFeeDetailVo must already
     * be loaded; both callers check this before calling.
     */
    private void userBindWx() {
        final TMPhoneVerifPop phoneVerifPop = new TMPhoneVerifPop(this);
        phoneVerifPop.setPhone(userFeeDetailVo.getPhoneNum()).setVerifType("1").setTitle("验证手机号").setPhoneExplan("手机号").
                setTMBasePopAffrimClickListener(((String phone, String type, String dongjieMoney, String money, String descirbe, String callPhoneNum, String nickName, TMBasePopWindow window) -> {
                    //绑定微信,调取微信授权登录
                    if (phoneVerifPop.verifCodeEdt != null) {
                        // The keyboard is hidden before the popup closes, while its code field is
                        // still available.
                        Utils.keyBoradHide(phoneVerifPop.verifCodeEdt, this);
                    }
                    phoneVerifPop.hidePop();
                    // A successful WeChat login reloads the account, so wxBindType and the icons
                    // update. Error and failure leave the screen unchanged.
                    tmMerchantTiXianPresenter.wxLogin(new TMListener<String>() {
                        @Override
                        public void success(String data) {
                            requestData();
                        }

                        @Override
                        public void error(String errmsg) {

                        }

                        @Override
                        public void failed(String msg) {

                        }
                    });

                })).
                showPop(getBigView());
    }

    private void wxJieBind() {
        // Shows the snackbar with the cached nickname. Its unbind action closes it and asks for
        // phone verification before unbinding.
        unbindWxSnackBar.setNickName(this.bindWxNickName).setUnbindListener(view -> {
            unbindWxSnackBar.dissmis();

            final TMPhoneVerifPop phoneVerifPop2 = new TMPhoneVerifPop(this);
            phoneVerifPop2.setPhone(userFeeDetailVo.getPhoneNum()).setVerifType("1").setTitle("验证手机号").setPhoneExplan("手机号").
                    setTMBasePopAffrimClickListener(((String phone, String type, String dongjieMoney, String money, String descirbe, String callPhoneNum, String nickName, TMBasePopWindow window) -> {
                        if (phoneVerifPop2.verifCodeEdt != null) {
                            Utils.keyBoradHide(phoneVerifPop2.verifCodeEdt, this);
                        }
                        phoneVerifPop2.hidePop();
                        // The reload waits for the unbind call to report back, but the selection
                        // switches to bank right away without waiting.
                        tmMerchantTiXianPresenter.postUpdateUserInfo_postUpdateUserInfo_unbindWx(data -> {
                            requestData();
                        });
                        tiXianType = TIXIAN_TYPE_BANK;
                        selectBankIconText.setBackgroundResource(R.mipmap.zhifu_xuanzhong);
                        selectWxIconText.setBackgroundResource(R.mipmap.zhifu_weixuanzhong);
                    })).showPop(getBigView());
        }).show();
    }

    /**
     * 确认后发起提现
     */
    private void tiXian(TMUserFeeDetailVo jdFeeVo) {
        // Adds the service-fee line to the message only when the response's service fee is
        // positive.
        String massage = null;
        if (Utils.getDouble(jdFeeVo.getServiceFee()) > 0) {
            massage = "提现金额￥" + jdFeeVo.getFeeFormat() + "元\n额外扣除￥" + jdFeeVo.getServiceFeeFormat() + "元手续费";
        } else {
            massage = "提现金额￥" + jdFeeVo.getFeeFormat() + "元";
        }
        TMSystemDialog dialog = new TMSystemDialog(this, null, massage, "确认");
        dialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Sends the fee from the response, not the typed text, so an accepted shortfall
                // popup withdraws the reduced maximum. Only the success result is handled here.
                tmMerchantTiXianPresenter.postWithdraw(TMUserInfor.getInstance().getUserId(), jdFeeVo.getFee(), tiXianType, new TMOneStateListener() {
                    @Override
                    public void result(Object result) {
                        // On success it opens the result page, sends the update broadcast for any
                        // registered receiver and closes this screen.
                        TMMerchantTiXianActivity.this.startActivity(new Intent(TMMerchantTiXianActivity.this, TMTiXianSuccessActivity.class));
                        WYPageAnimUtils.skipDefailAnim(TMMerchantTiXianActivity.this);
                        Intent intent = new Intent();
                        intent.setAction("Action_VenueManager_Super_Page_Update");
                        sendBroadcast(intent);
                        TMMerchantTiXianActivity.this.finish();
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_merchant_tixian");

        // Reloads the account 300 ms after each resume, so the balance and binding refresh
        // whenever the screen returns to the foreground.
        handler.postDelayed(() -> requestData(), 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_merchant_tixian");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the snackbar after the base class has run its own teardown.
        unbindWxSnackBar.onDestory();
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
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
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    //网络请求获取可提现金额
    public void requestData() {
        // The response replaces all the cached values at once. Validation and the WeChat handlers
        // read these fields afterwards.
        tmMerchantTiXianPresenter.getUserFeeDetail(TMUserInfor.getInstance().getUserId(), (TMUserFeeDetailVo userFeeDetailVo) -> {
            this.userFeeDetailVo = userFeeDetailVo;
            canTiXianFee = Utils.getDouble(userFeeDetailVo.getCanWithdrawFee());
            canTiXianFeeFromat = userFeeDetailVo.getCanWithdrawFeeFormat();
            fee = Utils.getDouble(userFeeDetailVo.getFee());
            dongJieFee = Utils.getDouble(userFeeDetailVo.getFrozenFee());
            moneyExplanText.setText(canTiXianFeeFromat + "元");
            phoneStr = userFeeDetailVo.getPhoneNum();
            nameText.setText(userFeeDetailVo.getEncTrueName());
            //银行卡显示
            String bankNo = userFeeDetailVo.getEncBankNo();
            String bankCardNoStr = "";
            // Groups the card number in fours with two spaces between groups. "123456789" becomes
            // "1234  5678  9", and "12345678" becomes "1234  5678  " before trim removes the
            // trailing separator.
            for (int i = 0; i < bankNo.length(); ++i) {
                bankCardNoStr += bankNo.charAt(i);
                if ((i + 1) % 4 == 0) {
                    bankCardNoStr += "  ";
                }
            }
            bankNumText.setText(bankCardNoStr.trim());
            bankNameText.setText(userFeeDetailVo.getBankCode());
            // An empty openId means unbound; any other value counts as bound.
            if (!"".equals(userFeeDetailVo.getWxOpenId())) {
                wxBindType = true;
                wxIconText.setBackgroundResource(R.mipmap.tixian_wx_bind_icon);
                // An empty nickname hides the label and leaves bindWxNickName unchanged.
                if (!"".equals(userFeeDetailVo.getWxNickName())) {
                    wxNickText.setVisibility(View.VISIBLE);
                    wxNickText.setText(userFeeDetailVo.getWxNickName());
                    bindWxNickName = userFeeDetailVo.getWxNickName();
                } else {
                    wxNickText.setVisibility(View.GONE);
                }
                unBindExplainText.setVisibility(View.GONE);
                wxNickExplainText.setTextColor(getResources().getColor(R.color.c333333));
            } else {
                // The unbound state shows the bind hint, greys the label and clears the cached
                // nickname.
                wxBindType = false;
                bindWxNickName = "";
                wxIconText.setBackgroundResource(R.mipmap.tixian_wx_unbind_icon);
                wxNickText.setVisibility(View.GONE);
                unBindExplainText.setVisibility(View.VISIBLE);
                wxNickExplainText.setTextColor(getResources().getColor(R.color.c999999));
            }
        });
    }


    /**
     * 判断是否可以提现
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private boolean isCanTiXian(String money) {
        // Checks run in order: empty, format, over balance, then below 1 yuan. The first that
        // fails shows its toast and returns false. With canTiXianFee 10000, "0.5" (50 cents)
        // passes the balance check but fails the minimum, while "150" (15000 cents) fails on the
        // balance.
        if (money != null && !"".equals(money)) {
            if (!Utils.isMoney(money)) {
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                showToast("您输入的格式不正确");
                return false;
            }
            if ((int) Math.round(Utils.getDouble(money) * 100) > canTiXianFee) {
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                // A balance of zero or less gets its own message instead of a quoted amount.
                if (canTiXianFee > 0) {
                    showToast("您当前账户可提现金额为" + canTiXianFeeFromat + "元");
                } else {
                    showToast("您当前账户可提现金额不足，不能提现");
                }
                return false;
            }
            // Compared in yuan, so "0.99" is refused and "1" or "1.00" is accepted.
            if (Utils.getDouble(money) < 1) {
                showToast("提现金额不可小于1元");
                return false;
            }
            return true;
        }
        showToast("请输入提现金额");
        return false;
    }
}
