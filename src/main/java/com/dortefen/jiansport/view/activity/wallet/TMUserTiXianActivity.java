/*
 * Withdrawal page where the user types an amount, binds or unbinds a wx account, and submits a
 * withdrawal through TMMineMoneyPresenter. requestData loads the fee detail on each resume and
 * stores userFeeDetailVo, canTiXIanFee and the bind state, which tiXianClick, isCanTiXian and
 * MoneyTextWatcher read. A submit runs isCanTiXian, prices the amount in cents with
 * postJDServiceFee and may offer the largest affordable amount. tiXian then confirms in a dialog
 * and calls postWithdraw. Binding goes through a phone check and then wxLogin with
 * WxLoginListener, and unbinding goes through the snack bar and the same check; each refreshes
 * through requestData when it succeeds.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.other.TMUserTiXianUnbindWxSnackBar;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.expand.view.mine.TMTiXianHintPop;
import com.dortefen.jiansport.expand.view.mine.TMUserMoneyDetailPop;
import com.dortefen.jiansport.expand.view.other.TMPhoneVerifPop;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;
import com.wy.umlibrary.TMUmengHelper;

public class TMUserTiXianActivity extends TMBaseActivity {

    TextView moneyDetailText;
    EditText moneyEdt;
    TextView canTiXianText;
    TextView wxBindIconText;
    LinearLayout bindLl;
    TextView bindText;
    TMShadowTextView affirmText;
    TextView problemText;
    TextView wxNickName;
    TextView wxNickExplanText;
    TMUserTiXianUnbindWxSnackBar unbindWxSnackBar;
    TextView allMoneyText;
    TextView tiXianIndentText;

    TMMineMoneyPresenter moneyPresenter;

    /**
     * True only after requestData sees a non-empty wx open id. It gates submission and chooses
     * between the bind and unbind flows.
     */
    private boolean wxBindType=false;
    /**
     * Assigned only when the bound account reports a non-empty nickname, and handed to the unbind
     * snack bar.
     */
    private String bindWxNickName="";
    /**
     * Null until the first requestData callback, so the detail pop is skipped before then.
     */
    TMUserFeeDetailVo userFeeDetailVo;
    /**
     * Parsed from getCanWithdrawFee and compared against amounts in rounded cents, so it is used
     * as a cent value. It stays 0 until data arrives.
     */
    double canTiXIanFee=0;
    @Override
    public void initView() {
        moneyDetailText=bind(R.id.tixian_explan_money_detail_text);
        moneyEdt=bind(R.id.tixian_money_edt);
        canTiXianText=bind(R.id.tixian_explan_money_text);
        wxBindIconText=bind(R.id.tixian_wxicon_text);
        bindLl=bind(R.id.tixian_wx_bangding_ll);
        bindText=bind(R.id.tixian_wx_bangding_text);
        affirmText=bind(R.id.tixian_affirm_text); problemText=bind(R.id.tixian_problem_text);
        wxNickName=bind(R.id.user_tixian_wx_count_text); wxNickExplanText=bind(R.id.user_tixian_wx_count_explan_text);
        unbindWxSnackBar=bind(R.id.user_tixian_unbind_view);
        allMoneyText=bind(R.id.tixian_explan_all_money_text);
        tiXianIndentText=bind(R.id.tixian_explan_money_indent_text);

        // All four clickable views go through tiXianClick, which switches on the view id.
        affirmText.setOnClickListener((view)->{this.tiXianClick(affirmText);});
        problemText.setOnClickListener((view)->{this.tiXianClick(problemText);});
        bindLl.setOnClickListener((view)->{this.tiXianClick(bindLl);});
        allMoneyText.setOnClickListener((view)->{this.tiXianClick(allMoneyText);});

        moneyDetailText.setVisibility(View.VISIBLE);
        affirmText.setBackGroundColor("#ff910a").setText("立即提现").setTextColor("#fbebe0").
                setShadowColor("#fea73d").setShapeType("1").ok();
        // Focus and the forced soft keyboard are applied 800 ms after setup rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moneyEdt.setFocusable(true);
                moneyEdt.setFocusableInTouchMode(true);
                moneyEdt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(moneyEdt, InputMethodManager.SHOW_FORCED);
            }
        },800);
        // Updates the hint and color on every change, including text set by code in the all-money
        // and hint-pop paths.
        moneyEdt.addTextChangedListener(new MoneyTextWatcher(this));
        moneyDetailText.setOnClickListener((view)->{
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_tixian.get("event_feeDetail_click"),"page_user_tixian");
            if(userFeeDetailVo!=null){
                new TMUserMoneyDetailPop(TMUserTiXianActivity.this).setData(userFeeDetailVo).showPop(getBigView());
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(TMUserTiXianActivity.this, "page_wallet_tixian");
        // Reloads the fee detail 300 ms after every resume, so the values refresh each time the
        // page comes back to the front.
        handler.postDelayed(()->{
            this.requestData();
        },300);
    }
    /**
     * Fetches the current user's fee detail. The callback stores the values other methods read and
     * switches the wx section between its bound and unbound looks, depending on whether the open
     * id is an empty string.
     */
    public void requestData(){
        moneyPresenter.getUserFeeDetail(TMUserInfor.getInstance().getUserId(),(feeDetailVo)->{
            this.userFeeDetailVo=feeDetailVo;
            canTiXianText.setText(feeDetailVo.getCanWithdrawFeeFormat()+"元");
            canTiXIanFee=Utils.getDouble(feeDetailVo.getCanWithdrawFee());
            if(!"".equals(feeDetailVo.getWxOpenId())){
                wxBindType=true;
                wxBindIconText.setBackgroundResource(R.mipmap.tixian_wx_bind_icon);
                if(!"".equals(feeDetailVo.getWxNickName())){
                    wxNickName.setVisibility(View.VISIBLE);
                    wxNickName.setText(feeDetailVo.getWxNickName());
                    bindWxNickName=feeDetailVo.getWxNickName();
                }else{
                    wxNickName.setVisibility(View.GONE);
                }
                bindText.setVisibility(View.GONE); wxNickExplanText.setTextColor(getResources().getColor(R.color.c333333));
            }else{
                wxBindType=false;
                wxBindIconText.setBackgroundResource(R.mipmap.tixian_wx_unbind_icon);
                wxNickName.setVisibility(View.GONE);
                bindText.setVisibility(View.VISIBLE); wxNickExplanText.setTextColor(getResources().getColor(R.color.c999999));
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void tiXianClick(View view){
        switch (view.getId()){
            case R.id.tixian_explan_all_money_text:{
                // Sends canTiXIanFee truncated to int as the amount, then writes the returned
                // formatted fee into the field, which triggers MoneyTextWatcher.
                moneyPresenter.postJDServiceFee(""+(int)(canTiXIanFee),(feeDetailVo)->{
                    moneyEdt.setText(feeDetailVo.getFeeFormat());
                });
            }break;
            case R.id.tixian_affirm_text:{
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_tixian.get("event_cashWithdrawal_click"),"page_user_tixian");
                // Without a bound account, submission stops at a toast before any validation runs.
                if(!wxBindType){
                    showToast("请先绑定微信后提现");
                }else{
                    String moneyText=moneyEdt.getText().toString().trim();
                    if(isCanTiXian(moneyText)){
                        // The amount is priced in rounded cents, e.g. "100" sends "10000".
                        moneyPresenter.postJDServiceFee(""+(int)Math.round(Utils.getDouble(moneyText)*100),(feeDetailVo)->{
                            // If the priced fee is below the requested cents, e.g. 9940 against
                            // 10000, a pop offers the smaller amount. Accepting it fills the field
                            // and goes on with the same priced result; otherwise the code proceeds
                            // straight to tiXian.
                            if(Utils.getIntger(feeDetailVo.getFee())<(int)Math.round(Utils.getDouble(moneyText)*100)){
                                new TMTiXianHintPop(TMUserTiXianActivity.this).setData("可提现金额不足以支付提现手续费￥"+feeDetailVo.getServiceFeeFormat()+",\n当前最大可提现金额为￥"+feeDetailVo.getFeeFormat()).
                                        setTMBasePopAffrimClickListener((baseWindow,popConent,affirmText,cancelText,title1Text,title2Text,titleImg,btntitle)->{
                                            moneyEdt.setText(feeDetailVo.getFeeFormat());
                                            this.tiXian(feeDetailVo);
                                        }).showPop(getBigView());
                            }else{
                                this.tiXian(feeDetailVo);
                            }
                        });
                    }
                }
            }break;
            case R.id.tixian_wx_bangding_ll:{
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_tixian.get("event_wxAccount_click"),"page_user_tixian");
                // When unbound, the phone is verified first. On confirm, the keyboard is hidden
                // and the pop is closed before wxLogin starts.
                if(!wxBindType){
                    TMPhoneVerifPop tiXianPop=new TMPhoneVerifPop(TMUserTiXianActivity.this);
                    tiXianPop.setPhone(TMUserInfor.getInstance().getPhoneNum()).setVerifType("1").setTitle("验证手机号").setPhoneExplan("手机号").setTMBasePopAffrimClickListener((baseWindow,popConent, affirmText, cancelText, title1Text, title2Text, titleImg, btntitle)->{
                        if(tiXianPop.verifCodeEdt!=null)Utils.keyBoradHide(tiXianPop.verifCodeEdt,TMUserTiXianActivity.this);
                        tiXianPop.hidePop();
                        // 发起微信登录
                        moneyPresenter.wxLogin(new WxLoginListener(this));
                    }).showPop(getBigView());
                }else if(wxBindType){
                    unbindWxSnackBar.setNickName(bindWxNickName).setUnbindListener((view1)->{
                        unbindWxSnackBar.dissmis();
                        TMPhoneVerifPop tiXianPop=new TMPhoneVerifPop(TMUserTiXianActivity.this);
                        tiXianPop.setPhone(TMUserInfor.getInstance().getPhoneNum()).setVerifType("1").setTitle("验证手机号").setPhoneExplan("手机号").setTMBasePopAffrimClickListener((baseWindow,popConent, affirmText, cancelText, title1Text, title2Text, titleImg, btntitle)->{
                            if(tiXianPop.verifCodeEdt!=null)Utils.keyBoradHide(tiXianPop.verifCodeEdt,TMUserTiXianActivity.this);
                            tiXianPop.hidePop();
                            // 发起解绑微信
                            moneyPresenter.postUpdateUserInfo_postUpdateUserInfo_unbindWx((cgVo)->{
                                requestData();
                            });
                        }).showPop(getBigView());
                    }).show();
                }
            }break;
            case R.id.tixian_problem_text:{
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_tixian.get("event_commonProblem_click"),"page_user_tixian");
                // Opens the common-problems web page at the configured withdraw URL, passing the
                // page type, title and statistics label as extras.
                Intent intent=new Intent(TMUserTiXianActivity.this, TMOtherX5WebActivity.class);
                intent.putExtra("Para_Page_Type", "0");intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getWithdrawVenuePage());
                intent.putExtra("Para_Page_Title","常见问题");intent.putExtra("Para_Statistics_Page_Label","page_tixian_problem");
                startActivity(intent); WYPageAnimUtils.skipDefailAnim(this);
            }break;
            default:break;
        }
    }


    /**
     * Shows a confirm dialog for a priced amount, adding the fee line only when the service fee is
     * above zero. On confirm it withdraws feeDetailVo.getFee(), the server-priced amount, not the
     * typed text.
     */
    private void tiXian(TMUserFeeDetailVo feeDetailVo){
        String content="";
        if(Utils.getDouble(feeDetailVo.getServiceFee())>0){
            content="提现金额￥"+feeDetailVo.getFeeFormat()+ "元"+ "\n额外扣除￥"+feeDetailVo.getServiceFeeFormat()+ "元手续费";
        }else{
            content="提现金额￥"+feeDetailVo.getFeeFormat()+ "元";
        }
        TMSystemDialog dialog=new TMSystemDialog(TMUserTiXianActivity.this,null,content,"确认"
        ).setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                moneyPresenter.postWithdraw(TMUserInfor.getInstance().getUserId(),feeDetailVo.getFee(),"1",new TMOneStateListener(){
                    @Override
                    public void result(Object data) {
                        showToast("提现成功");
                        // On success, opens the success page, broadcasts the update action and
                        // closes this page.
                        TMUserTiXianActivity.this.startActivity(new Intent(TMUserTiXianActivity.this, TMTiXianSuccessActivity.class));
                        WYPageAnimUtils.skipDefailAnim(TMUserTiXianActivity.this);

                        Intent intent = new Intent();
                        intent.setAction("Action_VenueManager_Super_Page_Update");
                        sendBroadcast(intent);
                        finish();
                    }
                });
            }
        });
        dialog.show();
    }


    /**
     * Checks the typed amount in this order: empty, format, above balance, then below 1. Each
     * failure shows a toast, and the format and balance failures also turn the field red. Example:
     * "0.5" with a balance of 5000 cents passes the balance check as 50, then fails the minimum
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private boolean isCanTiXian(String text){
        if(text==null||"".equals(text)){
            showToast("请输入提现金额");
            return false;
        }else{
            if(Utils.isMoney(text)){
                // Uses the entered yuan times 100, rounded to the nearest cent, e.g. "12.35" gives
                // 1235.
                if((int)Math.round(Utils.getDouble(text)*100)>canTiXIanFee){
                    moneyEdt.setTextColor(getResources().getColor(R.color.red));
                    // With a balance of 0 or less, every positive amount fails here, and the
                    // message differs from the over-balance case.
                    if(canTiXIanFee>0){
                       showToast("当前可提现金额为："+userFeeDetailVo.getCanWithdrawFeeFormat()+"元");
                    }else{
                        showToast("您当前可提现金额不足，不能提现");
                    }
                    return false;
                }else {
                    // The minimum is checked in yuan, not in cents.
                    if(Utils.getDouble(text)<1){
                        showToast("提现金额不可小于1元");
                        return false;
                    }else{
                        return true;
                    }
                }
            }else{
                moneyEdt.setTextColor(getResources().getColor(R.color.red));
                showToast("您输入的格式不正确");
                return false;
            }
        }
    }

    /**
     * The only place moneyPresenter is assigned; every presenter call in this class relies on this
     * having run.
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        moneyPresenter=new TMMineMoneyPresenter(this);
        return moneyPresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMUserTiXianActivity.this, "page_wallet_tixian");
        // The keyboard is hidden whenever the page leaves the front.
        hideSoftKeyBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the snack bar after the base class teardown.
        unbindWxSnackBar.onDestory();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_user_ti_xian_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_user_tixian";
    }

    @Override
    public boolean reservedMethod() {
        return false;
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
    public boolean isActionDownHidKey() {
        return true;
    }


}
