/*
 * Hosts a web view that loads one of three kinds of content, chosen by the intent's Para_Page_Type
 * extra, and answers calls from the page's JavaScript. initView binds the views and casts the base
 * class's tmBaseX5WebView. It then runs initData to load content and setWebJsClickListener to
 * register the callback object. The callbacks toggle the title and a right-hand share button, step
 * back in history, recolor the bars, and open user, help or coupon pages. onResume and onPause
 * report analytics keys chosen by titleStr, and onResume also requests camera and storage
 * permissions.
 */
package com.dortefen.jiansport.view.activity.web;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.web.TMOtherX5WebView;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.view.activity.TMHelpYouDoActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.wy.umlibrary.TMUmengHelper;

public class TMOtherX5WebActivity extends TMX5WebBaseActivity{

    RelativeLayout bigView;
    WYTitleView titleView;
    TMOtherX5WebView webView;
    String url;
    /**
     * Starts empty and changes only through setTitleText, so the analytics switches in onResume
     * and onPause match no case until a title is set that way; initData writes the intent title
     * straight to the view and leaves this field alone.
     */
    private String titleStr = "";
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs it;
     * pageReturn uses it to delay a script call.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_x5_web_activity;
    }

    @Override
    public void initView() {
        super.initView();
        titleView = (WYTitleView) bind(R.id.other_web_title_view);
        bigView = (RelativeLayout)bind(R.id.tm_release_web_activity);
        // This runs after super.initView(), and initData and setWebJsClickListener run after it,
        // because both use webView and titleView.
        webView = (TMOtherX5WebView) tmBaseX5WebView;
        initData();
        setWebJsClickListener();
        activity = this;
        titleViewB = titleView;
        titleView.setBackListener(()->backClick());
        titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this));
        // When the web view reports a back step, the page reloads once if pageBackIsRefresh was
        // set; clearing the flag keeps later back steps from reloading again.
        webView.setGoBackListener(()->{
            if(pageBackIsRefresh){
                webView.reload();//刷新页面
                pageBackIsRefresh = false;
            }
        });
    }

    @Override
    public void setTitleText(String s) {
        // Kept so the lifecycle analytics lookup can match on it, besides being shown in the
        // title.
        titleStr = s;
        titleView.setData(s);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void physicsBack() {

    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    public void initData(){
        titleView.setData(getIntent().getStringExtra("Para_Page_Title"));
        // Only "0", "1" and "2" load anything; any other type leaves the web view empty, though
        // the title and statistics label are still applied.
        switch (getIntent().getStringExtra("Para_Page_Type")){
            case "0" : //{网页Url}
                url = getIntent().getStringExtra("Para_Web_Url");
                // Remote URLs get the version appended by urlAddVersion; the file URL in case "2"
                // is loaded as given.
                url = urlAddVersion(url);
                webView.loadUrl(url);
                TMLogUtils.d("X5Web(网页)-",url);
                break;
            case "1" : //{html标签}
                String htmlLabel = getIntent().getStringExtra("Para_Html_Label");
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                // getDimension returns pixels as a float and the cast drops the fraction, so for
                // example 21.9 pixels gives a default font size of 21.
                webView.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.dimen_8_dip));
                // The label markup is wrapped by getHtmlData and loaded as an HTML string rather
                // than fetched from a URL.
                webView.loadDataWithBaseURL(null, getHtmlData(htmlLabel), "text/html", "utf-8", null);
                TMLogUtils.d("X5Web(网页)-",htmlLabel);
                break;
            case "2" : //{html文件Url}
                String htmlFileUrl = getIntent().getStringExtra("Para_Html_File");
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                webView.loadUrl(htmlFileUrl);
                TMLogUtils.d("X5Web(网页)-",htmlFileUrl);
                break;
        }

        String statistics_pageLabel = getIntent().getStringExtra("Para_Statistics_Page_Label");
        // The page label is applied only when the extra is present and non-empty.
        if(statistics_pageLabel!=null && !"".equals(statistics_pageLabel)){
            setPageLabel(statistics_pageLabel);
        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a fresh connector on every call, so callers share no state through it.
        return new TMRequestConnectorUtil();
    }

    public void setWebJsClickListener(){
        webView.setX5JSToJavaListener(new TMOtherX5WebView.OtherX5JSToJavaListener() {
            @Override
            public void titleIsShow(boolean isShow) {
                // Callbacks that change views switch to the UI thread first; GONE also frees the
                // title's layout space.
                runOnUiThread(()->{
                    if(isShow){
                        titleView.setVisibility(View.VISIBLE);
                    }else{
                        titleView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void moreBtnIsShow(boolean isShow, String dailyShareOfAtype) {
                runOnUiThread(()->{
                    if(isShow){
                        titleView.getRightJiaoHuGroup();
                        // The key passed to addItem is "3-1" when dailyShareOfAtype is "2" and
                        // "3-2" for any other value, including null.
                        String scrKey = "3-2";
                        if("2".equals(dailyShareOfAtype)){
                            titleView.getRightJiaoHuGroup();
                            scrKey = "3-1";
                        }
                        titleView.getRightJiaoHuGroup().addItem(scrKey,(view)->{
                            // shareType and the share fields are read when the button is tapped,
                            // not when it is added, so values the page sets later still apply. A
                            // mini-program share needs wxMiniAppPath, shareImg and shareLink
                            // non-empty, a normal share needs shareImg and shareLink, a missing
                            // value shows toast "2201", and any other shareType does nothing.
                            switch (shareType){
                                case SHARE_TYPE_APP_MINI:
                                    if(!"".equals(wxMiniAppPath) && !"".equals(shareImg) && !"".equals(shareLink)) {
                                        new TMShareExpand(TMOtherX5WebActivity.this).setShareTitle(shareTitle).
                                                setShareDes(shareDesc).
                                                setShareImg(shareImg).
                                                setShareUrl(shareLink).
                                                setWxMiniAppPath(wxMiniAppPath).
                                                setFromTo(baseFromTo).
                                                setFromId(baseFromId).
                                                shareMiniApp_Old();
                                    }else{
                                        showToast("2201");
                                    }
                                    break;
                                case SHARE_TYPE_NORMAL:
                                    if(!"".equals(shareImg) && !"".equals(shareLink)) {
                                        new TMShareExpand(TMOtherX5WebActivity.this).setShareTitle(shareTitle).
                                                setShareDes(shareDesc).
                                                setShareImg(shareImg).
                                                setShareUrl(shareLink).
                                                setWxMiniAppPath(wxMiniAppPath).
                                                setFromTo(baseFromTo).
                                                setFromId(baseFromId).
                                                share();
                                    }else{
                                        showToast("2201");
                                    }
                                    break;
                            }
                        });
                    }else{
                        // Hiding clears every view in the right group, not only the item added
                        // above.
                        titleView.getRightJiaoHuGroup().removeAllViews();
                    }
                });
            }

            @Override
            public void pageReturn(String isOwn) {
                runOnUiThread(()->{
                    // Acts only for isOwn "1" and only when there is history; 350 ms after goBack
                    // the page's teamLocTion() function is invoked through a javascript: URL.
                    if("1".equals(isOwn)){
                        if(webView.canGoBack()){
                            webView.goBack();
                            handler.postDelayed(()->{
                                webView.loadUrl("javascript:teamLocTion()");
                            },350);
                        }
                    }
                });
            }

            @Override
            public void veNavSignalBgcolor2(String r, String g, String b) {
                runOnUiThread(()->{
                    // Recolors the status bar and title from the page's RGB values, with white
                    // text and THEME_WHITE.
                    statBarAndTitleColorContentChange(getTopView(),titleView,r,g,b,"#ffffff",WYTitleView.THEME_WHITE);
                });
            }

            @Override
            public void myselfPage(String param, String userId) {
                // Opens the user detail page only when param is "1", passing userId as
                // Para_User_Id.
                if("1".equals(param)){
                    Intent intent = new Intent(TMOtherX5WebActivity.this, TMUserDetailActivity.class);
                    intent.putExtra("Para_User_Id",userId);
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMOtherX5WebActivity.this);
                }
            }

            @Override
            public void toHelpYou() {
                startActivity(new Intent(TMOtherX5WebActivity.this, TMHelpYouDoActivity.class));
                WYPageAnimUtils.skipDefailAnim(TMOtherX5WebActivity.this);
            }

            @Override
            public void intHrefCoupon(String[] kaquanDetailParas) {
                runOnUiThread(()->{
                    Intent intent = new Intent(TMOtherX5WebActivity.this, TMCouponDetailActivity.class);
                    // Only indices 1 and 2 are read, as coupon id and order id, so the array must
                    // hold at least three elements.
                    intent.putExtra("Para_Ka_Quan_Id", kaquanDetailParas[1]);
                    intent.putExtra("Para_Page_Type", TMCouponDetailActivity.Page_Type_Mine);
                    intent.putExtra("Para_Ka_Quan_Order_Id",kaquanDetailParas[2]);
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMOtherX5WebActivity.this);
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lifecycle switches map the same three titles to the same keys, pairing each resume
        // report with a pause report; any other title reports nothing.
        switch (titleStr){
            case "等级规则":
                TMUmengHelper.onlyActivityResume(this,"page_daren_rule");
                break;
            case "简动值":
                TMUmengHelper.onlyActivityResume(this,"page_val_explan");
                break;
            case "协议与声明":
                TMUmengHelper.onlyActivityResume(this,"page_set_agreement");
                break;
        }
        String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        AcpOptions option = new AcpOptions.Builder().setPermissions(permissions).build();
        // Runs on every resume and passes null in place of a result listener, so nothing here
        // reacts to the user's answer.
        Acp.getInstance(this).request(option, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        switch (titleStr){
            case "等级规则":
                TMUmengHelper.onlyActivityPause(this,"page_daren_rule");
                break;
            case "简动值":
                TMUmengHelper.onlyActivityPause(this,"page_val_explan");
                break;
            case "协议与声明":
                TMUmengHelper.onlyActivityPause(this,"page_set_agreement");
                break;
        }
    }

    @Override
    public String getWebType(){
        return PageType_TMOtherX5WebActivity;
    }

    /**
     * Set in initView to the most recently created instance.
     */
    public static TMOtherX5WebActivity activity;

}
