/*
 * Explains one privilege: initView reads the privilege type, title, URL, a granted flag and a
 * level from the intent, loads the versioned URL and sets up a bottom button. When Para_Is_Get is
 * "1" the button's label and tap action are picked by type. Otherwise the button is greyed, and a
 * tap fetches an upgrade message from the server and shows it in a dialog. onResume and onPause
 * report one fixed analytics key.
 */
package com.dortefen.jiansport.view.activity.web;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.other.web.TMTeQuanExplainWebView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.activity.activity.TMActivityListActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangSelectSportActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.wy.umlibrary.TMUmengHelper;

public class TMTeQuanExplainWebActivity extends TMX5WebBaseActivity{

    TextView titleText;
    RelativeLayout backRl;
    TMTeQuanExplainWebView teQuanExplainWebView;
    TextView teQuanBottomBtnText;
    String titleStr;
    String url;
    String type;
    String isGet;
    /**
     * Sent as the level argument of getRuleUpMsg when the button is tapped without the privilege.
     */
    String teQuanDuiYingSmailGrade;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_te_quan_explain_web_activity;
    }

    @Override
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    @Override
    public void initView() {
        super.initView();
        titleText = (TextView)bind(R.id.tequan_explain_web_title_text);
        backRl = (RelativeLayout)bind(R.id.tequan_explain_web_back_rl);
        teQuanExplainWebView = (TMTeQuanExplainWebView) tmBaseX5WebView;
        teQuanBottomBtnText = (TextView)bind(R.id.tequan_explain_web_bottom_btn);
        // The extras are read once here, and the click handler reuses type and isGet, so the label
        // shown and the action taken always agree.
        type = getIntent().getStringExtra("Para_Page_Type");
        titleStr = getIntent().getStringExtra("Para_Page_Title");
        url = getIntent().getStringExtra("Para_Web_Url");
        url = urlAddVersion(url);
        isGet = getIntent().getStringExtra("Para_Is_Get");
        teQuanDuiYingSmailGrade = getIntent().getStringExtra("Para_Master_Level");
        teQuanExplainWebView.loadUrl(url);
        titleText.setText(titleStr);
        backRl.setOnClickListener((v)->{
            backClick();
        });
        // Types "1", "4" and "5" share one label and "9" and "10" share another; a type outside 1
        // to 10 keeps the layout's default text.
        if("1".equals(isGet)) {
            switch (type) {
                case "1":
                case "4":
                case "5":
                    teQuanBottomBtnText.setText("联系小简");
                    break;
                case "2":
                    teQuanBottomBtnText.setText("申请小简采访");
                    break;
                case "3":
                    teQuanBottomBtnText.setText("立即报名参加");
                    break;
                case "6":
                    teQuanBottomBtnText.setText("邀请小简加入社群");
                    break;
                case "7":
                    teQuanBottomBtnText.setText("立即发布活动");
                    break;
                case "8":
                    teQuanBottomBtnText.setText("立即发布文章");
                    break;
                case "9":
                case "10":
                    teQuanBottomBtnText.setText("立即分享");
                    break;
            }
        }else{
            // The grey text color and background mark the button as unavailable, while it stays
            // clickable for the message request below.
            teQuanBottomBtnText.setText("还不可享受该权益哦");
            teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
            teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
        }

        teQuanBottomBtnText.setOnClickListener((v)->{
            if("1".equals(isGet)) {
                // Types "1", "2", "4", "5" and "6" all show the customer-service dialog; unlisted
                // types do nothing on tap.
                switch (type) {
                    case "1":
                    case "2":
                    case "4":
                    case "5":
                        showDialog();
                        break;
                    case "6":
                        showDialog();
                        break;
                    case "3":
                        Intent intent3 = new Intent();
                        intent3.setClass(this, TMActivityListActivity.class);
                        // Opens the activity list in its page type "4" under a fixed title.
                        intent3.putExtra("Para_Page_Type", "4");
                        intent3.putExtra("Para_Page_Title", "活动");
                        startActivity(intent3);
                        WYPageAnimUtils.skipDefailAnim(this);
                        break;
                    case "7":
                        // Types "7" and "8" open their publish pages only when
                        // TMTimeRestraint.isCanClick() returns true, so taps it rejects are
                        // dropped.
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            Intent intent = new Intent(this, TMFaBuActivityActivity.class);
                            intent.putExtra("Para_Page_Type", "1");
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim(this);
                        }
                        break;
                    case "8":
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            Intent intent2 = new Intent(this, TMReleaseWenZhangSelectSportActivity.class);
                            intent2.putExtra("Para_Page_Title", "发文章");
                            startActivity(intent2);
                            WYPageAnimUtils.skipDefailAnim(this);
                        }
                        break;
                    case "9":
                    case "10":
                        // Sharing needs a logged-in user. The title embeds the user's sport titles
                        // and the image is the portrait. The user id fills both arguments of
                        // getUserShareUrl and the from id, with from-to "3".
                        if(userIsLogin(this)){
                            new TMShareExpand(this).setShareTitle("我是简动"+TMUserInfor.getInstance().getSportTitles() + "类目达人").
                                    setShareDes("大家都来关注我吧").
                                    setShareImg(TMUserInfor.getInstance().getPortrait()).
                                    setShareUrl(TMAppConfig.getInstance().getUserShareUrl(TMUserInfor.getInstance().getUserId(),TMUserInfor.getInstance().getUserId())).
                                    setFromTo("3").
                                    setFromId(TMUserInfor.getInstance().getUserId()).
                                    share();
                       }
                        break;
                }
            }else{
                TMRequestConnectorUtil tMRequestConnectorUtil = new TMRequestConnectorUtil();
                // The reply arrives in a callback, so isLeavePage is checked to avoid showing a
                // dialog after the user has left; the dialog shows only the server's message with
                // one confirm button.
                tMRequestConnectorUtil.getRuleUpMsg(TMUserInfor.getInstance().getUserId(),teQuanDuiYingSmailGrade,(singleMsgVo)-> {
                    if(!isLeavePage) {
                        TMSystemDialog systemDialog = new TMSystemDialog(this, null, singleMsgVo.getMsg(), "确认").setCancleBtnInVisible();
                        systemDialog.show();
                    }
                });
            }
        });
    }

    private void showDialog(){
        // Only the phone number comes from app config; the other contact lines are fixed text.
        String content = "您可以联系客服进行操作:\n电话："+TMAppConfig.getInstance().getServicePhoneNum()+"\n微信：demo_service\nQQ：123456789";
        TMSystemDialog systemDialog = new TMSystemDialog(this, null,content, "确认").setCancleBtnInVisible();
        systemDialog.show();
    }

    @Override
    public boolean isAddTopView(){
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause uses the same key, pairing every resume report with a pause report.
        TMUmengHelper.onlyActivityResume(this,"page_tequan_explan");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_tequan_explan");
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
    public void physicsBack() {

    }

    @Override
    public String getWebType(){
        return PageType_TMTeQuanExplainWebActivity;
    }

}
