/*
 * Hosts one X5 web view screen that, per the "Para_Page_Type" extra, loads a URL, wraps an HTML
 * fragment in a minimal page, or loads an HTML file path, and can show a bottom privilege button
 * whose label and action depend on a numeric VIP grade extra. Page JavaScript drives the native
 * chrome through X5JSToJavaListener: it toggles the more, submit, modify and top-right buttons,
 * supplies share data, sets how many history steps one back press takes (webBackNum), opens native
 * detail or publish screens and asks for image picking. Uploaded picture names go back to the page
 * through javascript:imgSrc. File inputs are served by a system chooser, and onActivityResult
 * answers whichever stored ValueCallback is waiting. Long-pressing an image downloads it on a
 * background task, saves it as code.jpg and opens a list dialog; a QR entry is added through the
 * handler only when decoding succeeds.
 */
package com.dortefen.jiansport.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.other.TMX5WebView;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.webErweiMaShiBie.widget.CustomDialog;
import com.dortefen.jiansport.expand.webErweiMaShiBie.zxing.DecodeImage;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangSelectSportActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanDetailActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * X5内核的webView的简单容器，即可以使用在多个地方。
 */
public class TMX5WebActivity extends TMBaseActivity implements TMX5WebView.LongClickCallBack {

    private final String TAG = "X5Web(网页)-";
    private boolean isGetStartTitle = false;

    /**
     * Single ButterKnife click entry for six views. Back pops web history, honouring webBackNum.
     * More shares the data the page sent through shareClick. Submit and modify call page-side
     * functions. The top-right button closes the screen, and the privilege button checks the VIP
     * grade before acting.
     */
    @OnClick({R.id.load_web_back_rl, R.id.x5_web_more_rl,
            R.id.x5_web_submit_rl, R.id.x5_web_xiu_gai_rl,
            R.id.x5_web_new_btn_rl, R.id.x5_web_tequan_bottom_btm_text})
    public void loadWebBackClick(View view) {
        switch (view.getId()) {
            case R.id.load_web_back_rl:
                // These three buttons belong to the page being left, so they are hidden first; the
                // page reached by going back shows them again only if its script calls
                // moreBtnIsShow, submitBtn or modifyBtn.
                tiJiaoRl.setVisibility(View.GONE);
                xiuGaiRl.setVisibility(View.GONE);
                moreRl.setVisibility(View.GONE);
                // webBackNum comes from the page's callbackNum call. With 3, goBack runs up to
                // three times, falling back to finish() once history is exhausted. It is then
                // reset to 1 so the next press steps back a single page.
                if (webBackNum > 0) {
                    for (int i = 0; i < webBackNum; i++) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                            TMPageAnimUtils.finishDefailAnim(this);
                        }
                    }
                    webBackNum = 1;
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                        TMPageAnimUtils.finishDefailAnim(this);
                    }
                }
                break;
            case R.id.x5_web_more_rl:
                // Sharing needs the four-element array from shareClick, read as [0] title, [1]
                // description, [2] link, [3] image; null or any other length makes this button do
                // nothing.
                if (shareData != null) {
                    if (shareData.length == 4) {
                        TMLogUtils.d(TAG, "长度：" + shareData.length + "参数：" + new Gson().toJson(shareData));
                        String url = shareData[2];
                        // Appends the current user id as a query parameter using the right
                        // separator: "a" becomes "a?userId=42", while "a?x=1" becomes
                        // "a?x=1&userId=42".
                        if (url.contains("?")) {
                            url = url + "&userId=" + getUserId_2();
                        } else {
                            url = url + "?userId=" + getUserId_2();
                        }
                        // The description is prefixed with the current user's name and a space, so
                        // "join us" is shared as "<name> join us".
                        new TMShareExpand(this).setShareImg(shareData[3]).setShareDes(getUserName() + " " + shareData[1])
                                .setShareUrl(url).setShareTitle(shareData[0]).share();//X5网页，不上报分享数
                    }
                }
                break;
            case R.id.x5_web_submit_rl:
                // Only asks the page to run its own submitInput(); any native follow-up must come
                // back through the JS bridge.
                webView.loadUrl("javascript:submitInput()");
                break;
            case R.id.x5_web_xiu_gai_rl:
                webView.loadUrl("javascript:modifyInput()");
                break;
            case R.id.x5_web_new_btn_rl:
                // Closes the screen with the forward skip animation rather than the finish
                // animation used by back.
                finish();
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.x5_web_tequan_bottom_btm_text:
                MobclickAgent.onEvent(this, "TeQuan_InFor_Use");
                // Same extras that initData used to label the button; the button only acts when a
                // non-empty introduce type was passed.
                String daRenTeQuanIntroduceType = getIntent().getStringExtra("Para_TeQuan_Introduce");
                if (daRenTeQuanIntroduceType != null && !"".equals(daRenTeQuanIntroduceType)) {
                    // Para_User_Vip_Type must be present and numeric whenever an introduce type is
                    // set, otherwise parseInt throws NumberFormatException.
                    int daRenVipGrade = Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type"));
                    int position = -1;
                    // Maps the introduce type to an action slot: "1","2","3","10" to 0,1,2,3; "6"
                    // to 4; "7" to 5; "8","9","4" to 6,7,8. Any other value, such as "5", leaves
                    // -1 and matches no case, so the click does nothing.
                    switch (daRenTeQuanIntroduceType) {
                        case "1":
                            position = 0;
                            break;
                        case "2":
                            position = 1;
                            break;
                        case "3":
                            position = 2;
                            break;
                        case "4":
                            position = 8;
                            break;
                        case "6":
                            position = 4;
                            break;
                        case "7":
                            position = 5;
                            break;
                        case "8":
                            position = 6;
                            break;
                        case "9":
                            position = 7;
                            break;
                        case "10":
                            position = 3;
                            break;
                    }
                    // positions 0-5 fall through, each requiring its minimum grade before the contact dialog
                    switch (position) {
                        // Worked examples: type "1" with grade 3 passes each check down to slot 5
                        // and shows the contact dialog, while grade 2 breaks at the first check.
                        // Type "6" (slot 4) needs grade 2 and type "7" (slot 5) needs grade 1.
                        // These thresholds match the ones initData uses to choose the label.
                        case 0:
                            if (daRenVipGrade < 3) {
                                break;
                            }
                        case 1:
                            if (daRenVipGrade < 3) {
                                break;
                            }
                        case 2:
                            if (daRenVipGrade < 3) {
                                break;
                            }
                        case 3:
                            if (daRenVipGrade < 3) {
                                break;
                            }
                        case 4:
                            if (daRenVipGrade < 2) {
                                break;
                            }
                        case 5:
                            if (daRenVipGrade >= 1) {
                                // The label changes before the dialog opens; the dialog's cancel
                                // button is hidden, leaving a single confirm button.
                                teQuanBottomBtnText.setText("立即申请");
                                new TMSystemDialog(this,
                                        null,
                                        "您可以联系客服进行操作:\n电话：000-00000000\n微信：example_service\nQQ：10000",
                                        "确认").setCancleBtnInVisible().show();
                            }
                            break;
                        // Slots 6 to 8 do not fall through. Each needs grade 1 or more and opens a
                        // publishing screen: slot 6 the activity publisher with page type "1",
                        // slot 7 the article publisher and slot 8 the topic publisher.
                        case 6:
                            if (daRenVipGrade >= 1) {
                                Intent intent = new Intent(this, TMFaBuActivityActivity.class);
                                intent.putExtra("Para_Page_Type", "1");
                                intent.putExtra("Para_UmPage_Stat_Str", "TabBar_GoTo_Release_Activity");
                                startActivity(intent);
                                TMPageAnimUtils.skipDefailAnim(this);
                            }
                            break;
                        case 7:
                            if (daRenVipGrade >= 1) {// 跳转到发布文章
                                Intent fabuWenZhangIntent = new Intent(this, TMReleaseWenZhangSelectSportActivity.class);
                                startActivity(fabuWenZhangIntent);
                                TMPageAnimUtils.skipDefailAnim(this);
                            }
                            break;
                        case 8:
                            if (daRenVipGrade >= 1) {// 跳转到发布话题
                                Intent topicIntent = new Intent(this, TMReleaseTopicActivity.class);
                                startActivity(topicIntent);
                                TMPageAnimUtils.skipDefailAnim(this);
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Root layout; also used as the anchor view when the upload popup is shown.
     */
    @BindView(R.id.tm_release_web_activity)
    RelativeLayout bigView;
    @BindView(R.id.load_web_x5web_view)
    TMX5WebView webView;
    @BindView(R.id.load_h5_web_x5web_view_title_text)
    TextView titleText;
    @BindView(R.id.load_web_title_waibu_ll)
    RelativeLayout waiBuLl;
    @BindView(R.id.x5_web_tequan_bottom_btm_ll)
    LinearLayout teQuanBottomBtnLl;
    @BindView(R.id.x5_web_tequan_bottom_btm_text)
    TextView teQuanBottomBtnText;
    /**
     * Parent of the web view, passed to setWebDestory in onDestroy so the web view can be torn
     * down together with its container.
     */
    @BindView(R.id.load_web_x5web_parent_view)
    RelativeLayout webParentRl;

    /**
     * Submit, modify and more buttons are shown or hidden only by page script and are hidden on
     * every back navigation.
     */
    @BindView(R.id.x5_web_submit_rl)
    RelativeLayout tiJiaoRl;
    @BindView(R.id.x5_web_xiu_gai_rl)
    RelativeLayout xiuGaiRl;
    @BindView(R.id.x5_web_more_rl)
    RelativeLayout moreRl;
    @BindView(R.id.x5_web_new_btn_rl)
    RelativeLayout rightTopNewBtnRl;
    @BindView(R.id.load_web_back_rl)
    RelativeLayout backRl;
    public static final int requestCode = 0;
    private String startTitle;
    /**
     * Holds the last title the web view reported through getWebTitle.
     */
    private String titleStr = "";
    /**
     * Set only for page type "0".
     */
    String url;
    /**
     * Set to true by the load-fail callback.
     */
    private boolean isLoadFail = false;

    /**
     * Assigned in initView, so it refers to the most recently initialized instance.
     */
    public static TMX5WebActivity activity = null;

    /**
     * Long-press dialog, the adapter behind its list, and the last QR decode result.
     */
    private CustomDialog mCustomDialog;
    private ArrayAdapter<String> adapter;
    private com.google.zxing.Result result;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_x5_web_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在调用TBS初始化、创建WebView之前进行如下配置
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(this);
            TMLogUtils.d(TAG, "X5未完成初始化，重新初始化");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    /**
     * Null until the page calls shareClick; read only by the more button.
     */
    String[] shareData = null;

    @Override
    public void initView() {
        // initData starts loading content first; the progress and JS listeners are attached
        // afterwards, followed by the long-press callback used for QR recognition.
        initData();
        //进度监听使用
        webView.setTmx5WebLoadProgressListener(new TMX5WebView.TMX5WebLoadProgressListener() {
            @Override
            public void beingLoaded(int progress) {
            }

            @Override
            public void loadOk() {
            }

            @Override
            public void fail(String errMessage) {
                // A failure is logged and recorded; no retry or error view is triggered.
                TMLogUtils.d(TAG, errMessage);
                isLoadFail = true;
            }

            @Override
            public void loadFinish() {

            }

            @Override
            public void getWebTitle(String title) {
                // The page title replaces the title that initData took from the Para_Page_Title
                // extra.
                titleStr = title;
                titleText.setText(title);
            }
        });
        setWebJsClickListener();
        webView.setLongClickCallBack(this);//长按图片识别二维码
        activity = this;
    }

    /**
     * Number of history entries one back press should pop; 1 by default, changed only by the
     * page's callbackNum call and reset to 1 after each back that uses it.
     */
    int webBackNum = 1;

    public void initData() {
        // Para_Page_Type must be present: a switch on a null String throws NullPointerException,
        // and values other than "0", "1" or "2" load nothing.
        titleText.setText(getIntent().getStringExtra("Para_Page_Title"));
        String type = getIntent().getStringExtra("Para_Page_Type");
        switch (type) {
            case "0"://加载URL
                url = getIntent().getStringExtra("Para_Web_Url");
                webView.loadTMUrl(url);
                TMLogUtils.d(TAG, url);
                break;
            case "1"://加载Html标签
                String htmlLabel = getIntent().getStringExtra("Para_Html_Label");
                webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
                // getDimension returns pixels, so the default font size is the pixel value of the
                // 8 dip dimension truncated to int.
                webView.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.dimen_8_dip));
                // The fragment is wrapped by getHtmlData. With a null base URL, relative links and
                // image paths inside the fragment have no base to resolve against.
                webView.loadDataWithBaseURL(null, getHtmlData(htmlLabel), "text/html", "utf-8", null);
                TMLogUtils.d(TAG, htmlLabel);
                break;
            case "2"://加载Html文件
                String htmlFile = getIntent().getStringExtra("Para_Html_File");
                webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
                // The path is passed to loadUrl unchanged, so it must already be a URL the web
                // view can load.
                webView.loadUrl(htmlFile);
                TMLogUtils.d(TAG, htmlFile);
                break;
        }
        // When an introduce type is given, the bottom bar is shown. Types "1","2","3","10" need
        // grade 3 or more, "6" needs 2, and "4","7","8","9" need 1. Below the threshold the label
        // becomes a grey hint on a light background, but the button stays clickable. An unknown
        // type shows the bar with the layout's default text.
        String daRenTeQuanIntroduceType = getIntent().getStringExtra("Para_TeQuan_Introduce");
        if (daRenTeQuanIntroduceType != null && !"".equals(daRenTeQuanIntroduceType)) {
            int daRenVipGrade = Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type"));
            teQuanBottomBtnLl.setVisibility(View.VISIBLE);
            switch (daRenTeQuanIntroduceType) {
                case "1":
                    if (daRenVipGrade >= 3) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "2":
                    if (daRenVipGrade >= 3) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "3":
                    if (daRenVipGrade >= 3) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "4":
                    if (daRenVipGrade >= 1) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "6":
                    if (daRenVipGrade >= 2) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "7":
                    if (daRenVipGrade >= 1) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "8":
                    if (daRenVipGrade >= 1) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "9":
                    if (daRenVipGrade >= 1) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
                case "10":
                    if (daRenVipGrade >= 3) {
                        teQuanBottomBtnText.setText("特权使用");
                    } else {
                        teQuanBottomBtnText.setText("还不可享受该权益哦");
                        teQuanBottomBtnText.setTextColor(getResources().getColor(R.color.c999999));
                        teQuanBottomBtnText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                    }
                    break;
            }
        }
    }

    private String getHtmlData(String bodyHTML) {
        // The inline style caps every image at the viewport width and keeps its proportions, so
        // wide images in the fragment never force horizontal scrolling.
        String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";

        // For example "<p>x</p>" becomes "<html><head>...</head><body><p>x</p></body></html>". A
        // null body is concatenated as the text "null".
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // A fresh connector is created on every call.
        return new TMRequestConnectorUtil();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The three page buttons are hidden on any key that reaches this method, before the key
        // code is checked.
        tiJiaoRl.setVisibility(View.GONE);
        xiuGaiRl.setVisibility(View.GONE);
        moreRl.setVisibility(View.GONE);
        // Back is consumed only while the web view has history, using the same webBackNum rule as
        // the back button; otherwise the base activity handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webBackNum > 0) {//当前存在需要特殊返回处理的逻辑
                for (int i = 0; i < webBackNum; i++) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                        TMPageAnimUtils.finishDefailAnim(this);
                    }
                }
                webBackNum = 1;
            } else {//当前不需要特殊返回处理逻辑
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    TMPageAnimUtils.finishDefailAnim(this);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down after the base class has run its own destroy steps.
        webView.setWebDestory(webParentRl);
    }

    public void setWebJsClickListener() {
        // Bridges page script to native code. Callbacks that touch views wrap their work in
        // runOnUiThread, so they can be called from any thread.
        webView.setX5JSToJavaListener(new TMX5WebView.X5JSToJavaListener() {
            @Override
            public void toHelpYou() {//跳转到帮你动，web中的JS调用
                startActivity(new Intent(TMX5WebActivity.this, TMHelpYouDoActivity.class));
                TMPageAnimUtils.skipDefailAnim(TMX5WebActivity.this);
            }

            @Override
            public void moreBtnIsShow(String isShow) {
                runOnUiThread(() -> {
                    // "1" shows and "0" hides; any other value leaves the button as it is.
                    // submitBtn and modifyBtn follow the same rule.
                    if ("1".equals(isShow)) {
                        moreRl.setVisibility(View.VISIBLE);
                    } else if ("0".equals(isShow)) {
                        moreRl.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void shareClick(String[] shareDatas) {
                // Only stores the array; nothing is shared until the user taps the more button.
                shareData = shareDatas;
            }

            @Override
            public void selectPic(String x) {
                // The argument is ignored; this always opens the picker for one image with
                // cropping on.
                selectNativePic(1, true);
            }

            @Override
            public void submitBtn(String isShow) {
                runOnUiThread(() -> {
                    if ("1".equals(isShow)) {
                        tiJiaoRl.setVisibility(View.VISIBLE);
                    } else if ("0".equals(isShow)) {
                        tiJiaoRl.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void modifyBtn(String isShow) {
                runOnUiThread(() -> {
                    if ("1".equals(isShow)) {
                        xiuGaiRl.setVisibility(View.VISIBLE);
                    } else if ("0".equals(isShow)) {
                        xiuGaiRl.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void popupShow(String leftIsShow, String rightShowStr, String titleText, String desText, String affirmToJsStr) {
                runOnUiThread(() -> {
                    // A title of "0" means no title. leftIsShow "0" hides the cancel button.
                    // Confirm runs the page function named by affirmToJsStr with no arguments, so
                    // "doPay" becomes javascript:doPay().
                    String titleStr = titleText;
                    if ("0".equals(titleStr)) {
                        titleStr = null;
                    }
                    TMSystemDialog dialog = new TMSystemDialog(TMX5WebActivity.this, titleStr, desText, rightShowStr);
                    if ("0".equals(leftIsShow)) {
                        dialog.setCancleBtnInVisible();
                    }
                    dialog.setAffirmClickListener(() -> webView.loadUrl("javascript:" + affirmToJsStr + "()")).show();
                });
            }

            @Override
            public void myselfPage(String type, String userId) {
                // Only type "1" opens the user detail screen; any other type is ignored.
                if ("1".equals(type)) {
                    Intent userDetailIntent = new Intent(TMX5WebActivity.this, TMUserDetailActivity.class);
                    userDetailIntent.putExtra("Para_User_Id", userId);
                    startActivity(userDetailIntent);
                    TMPageAnimUtils.skipDefailAnim(TMX5WebActivity.this);
                }
            }

            @Override
            public void pageReturn(String type) {
                runOnUiThread(() -> {
                    // With type "1" and history available, the page goes back, and 350 ms later
                    // teamLocTion() is called in the page. The delay lets the back navigation take
                    // effect first, so the call reaches the restored page.
                    if ("1".equals(type) && webView.canGoBack()) {
                        webView.goBack();
                        handler.postDelayed(() -> webView.loadUrl("javascript:teamLocTion()"), 350);
                    }
                });
            }

            @Override
            public void intCourseHref(String[] arr) {
                // Expects exactly ["1", classId] with a non-empty id; any other shape is ignored.
                // intCoachHref applies the same rule to coach ids.
                if (arr != null && arr.length == 2) {
                    if ("1".equals(arr[0]) && arr[1] != null && !"".equals(arr[1])) {
                        String classId = arr[1];
                        runOnUiThread(() -> {
                            Intent intent = new Intent(TMX5WebActivity.this, TMClassDetailActivity.class);
                            intent.putExtra("Para_ClassId", classId);
                            startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim(TMX5WebActivity.this);
                        });
                    }
                }
            }

            @Override
            public void intCoachHref(String[] arr) {
                if (arr != null && arr.length == 2) {
                    if ("1".equals(arr[0]) && arr[1] != null && !"".equals(arr[1])) {
                        String coachId = arr[1];
                        runOnUiThread(() -> {
                            Intent coachDetailIntent =
                                    new Intent(TMX5WebActivity.this, TMCoachDetailActivity.class);
                            coachDetailIntent.putExtra("Para_CoachId", coachId);
                            startActivity(coachDetailIntent);
                            TMPageAnimUtils.skipDefailAnim(TMX5WebActivity.this);
                        });
                    }
                }
            }

            @Override
            public void topHornBtn(String[] arr) {
                runOnUiThread(() -> {
                    // Expects exactly one element: "0" hides and "1" shows the top-right button;
                    // anything else changes nothing.
                    if (arr != null && arr.length == 1) {
                        if ("0".equals(arr[0])) {
                            rightTopNewBtnRl.setVisibility(View.GONE);
                        } else if ("1".equals(arr[0])) {
                            rightTopNewBtnRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void callbackNum(String[] arr) {
                // Expects ["1", n] where n passes Utils.isNum. For example ["1","3"] makes the
                // next back press pop three history entries before webBackNum returns to 1.
                if (arr != null && arr.length == 2) {
                    if ("1".equals(arr[0])) {
                        if (Utils.isNum(arr[1])) {
                            webBackNum = Integer.parseInt(arr[1]);
                            TMLogUtils.d("页面返回层数 -- >", arr[1]);
                        }
                    }
                }
            }

            @Override
            public void imgAlbum(String[] arr) {
                // arr[0] is the maximum picture count and arr[1] the crop flag, where "1" means
                // crop and anything else means no crop. ["9","0"] allows up to nine uncropped
                // images. The array needs at least two elements and a numeric first element, or an
                // exception is thrown.
                boolean isCrop = false;
                if ("0".equals(arr[1])) {
                    isCrop = false;
                } else if ("1".equals(arr[1])) {
                    isCrop = true;
                }
                selectNativePic(Integer.parseInt(arr[0]), isCrop);
            }

            @Override
            public void intHrefCoupon(String[] arr) {
                // Reads arr[1] as the coupon id and arr[2] as the order id, so the array needs at
                // least three elements, and opens the coupon detail in the "mine" page type.
                runOnUiThread(() -> {
                    Intent intent = new Intent(TMX5WebActivity.this, TMKaQuanDetailActivity.class);
                    intent.putExtra("Para_Ka_Quan_Id", arr[1]);
                    intent.putExtra("Para_Page_Type", TMKaQuanDetailActivity.Page_Type_Mine);
                    intent.putExtra("Para_Ka_Quan_Order_Id", arr[2]);
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(TMX5WebActivity.this);

                });
            }
        });

        // The three openFileChooser overloads serve older web view versions with a single-URI
        // callback, and onShowFileChooser serves newer ones with an array callback. Each call
        // overwrites the stored callback and opens the same chooser.
        webView.setOpenFileChooserListener(new TMX5WebView.OpenFileChooserListener() {
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true tells the web view that this activity will answer
                // filePathCallback, which onActivityResultAboveL always does.
                return true;
            }
        });
    }

    /**
     * 选择图片（拍照或从相册）
     *
     * @param maxNum 最多选择数量
     * @param isCrop 是否需要裁剪
     */
    final void selectNativePic(int maxNum, boolean isCrop) {
        // The picker result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST and is
        // handed to upDateUserCoverImg. Thumbnails are a quarter of the screen width to fit four
        // per row, so a 1080 px wide screen gets 270 px thumbnails.
        TMLogUtils.d("检查", "选择图片数量：" + maxNum);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(isCrop)// 是否裁剪
                .glideOverride(Utils.screenWidth(this) / 4, Utils.screenWidth(this) / 4)
                // 具体参考glide方法   override(width,width)
                .withAspectRatio(Utils.screenWidth(this), (int) getResources().getDimension(R.dimen.dimen_360_dip))
                // 裁剪比例  如16:9 3:2 3:4 1:1 可自定义
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽  true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void upDateUserCoverImg(final List<LocalMedia> selectList) {
        // After a 150 ms delay, an upload token is fetched and the popup uploads the selected
        // pictures. Each successful upload passes its stored name to the page, so "a.jpg" becomes
        // javascript:imgSrc('a.jpg'). Nothing happens once all uploads finish.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String token) {
                        new TMUploadPicPopView(TMX5WebActivity.this)
                                .initNativePicList(selectList, token)
                                .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener2() {
                                    @Override
                                    public void finish() {

                                    }

                                    @Override
                                    public void onePicUpLoadOk(String upLoadOkQiNiuName, String imgName, String nativePath) {
                                        webView.loadUrl("javascript:imgSrc('" + upLoadOkQiNiuName + "')");
                                    }
                                })
                                .showPop(bigView);
                    }
                });
            }
        }, 150);
    }

    /**
     * Pending web file-input callbacks: the single-URI form from openFileChooser and the array
     * form from onShowFileChooser. Each is set to null once answered, so a callback is never
     * answered twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code for the system chooser, kept apart from PictureConfig.CHOOSE_REQUEST used by
     * the picture selector.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Target file for a camera capture; used as the answer when the chooser returns no data.
     */
    private Uri imageUri;

    private void openImageChooserActivity() {
        // Builds a target file named IMG_ plus the current millisecond time and ".jpg" in the
        // public Pictures/MyApp folder, creating the folder if needed.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES)
                , "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_"
                + String.valueOf(System.currentTimeMillis())
                + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // One capture intent per installed camera activity, each pinned to its component and told
        // to write to imageUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);

        }

        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // The chooser lists image pickers from ACTION_GET_CONTENT, with the camera intents added
        // as extra entries, so the user can either pick a file or take a photo.
        final Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Chooser results go to the web callbacks; any other request is handled only on RESULT_OK.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage != null || mUploadCallbackAboveL != null) {
                Uri result;
                if (intent != null && resultCode == RESULT_OK) {
                    result = intent.getData();
                } else {
                    result = null;
                }
                // The array callback takes precedence. For the single-URI callback, a null result
                // also covers a cancelled chooser, and in that case imageUri is delivered as well.
                if (mUploadCallbackAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                } else if (mUploadMessage != null) {
                    if (result == null) {
                        mUploadMessage.onReceiveValue(imageUri);
                        mUploadMessage = null;
                        Log.e("imageUri", "" + imageUri);
                    } else {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Pictures chosen through selectNativePic are uploaded and their names sent to the
                // page.
                case PictureConfig.CHOOSE_REQUEST://照片（相册）
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    upDateUserCoverImg(selectList);
                    break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        // With RESULT_OK and no data, the camera path is assumed and imageUri is returned. Clip
        // data gives one URI per item, for example two picked images give a two-element array. A
        // non-null data string then replaces that array with its single URI.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // The callback always receives a non-null array: when nothing was resolved, including
        // cancellation, it gets imageUri.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            Uri[] results1 = new Uri[]{imageUri};
            mUploadCallbackAboveL.onReceiveValue(results1);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera and storage permissions are requested on every resume; the listener is null, so
        // the outcome is not handled here.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .build(), null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 长按图片调用
     *
     * @param imgUrl
     */
    @Override
    public void onLongClickCallBack(String imgUrl) {
        // Decoding runs off the UI thread while the dialog opens at once with three entries; the
        // QR entry is appended later only if decoding finds a code.
        MyAsyncTask mTask = new MyAsyncTask();
        mTask.execute(imgUrl);
        showDialog();
    }

    /**
     * Written by decodeImage on the background thread and read in onPostExecute and the handler.
     */
    private boolean isQR;

    private boolean decodeImage(String sUrl) {
        // getBitmap downloads the image and also saves it to disk, so the dialog's send and save
        // entries depend on this step.
        result = DecodeImage.handleQRCodeFormBitmap(getBitmap(sUrl));
        if (result == null) {
            isQR = false;
        } else {
            isQR = true;
        }
        return isQR;
    }

    /**
     * doInBackground downloads and decodes off the main thread. onPostExecute runs on the main
     * thread and posts message 0 only when a QR code was found.
     */
    public class MyAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (isQR) {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            decodeImage(params[0]);
            return null;
        }
    }

    /**
     * 通过 url  转bitmap
     */
    public Bitmap getBitmap(String sUrl) {
        // Sends a GET with a 5 s connect timeout and decodes the body only on HTTP 200. The bitmap
        // is also written to code.jpg through saveMyBitmap. Any exception, or any other status,
        // returns null.
        Bitmap bitmap = null;
        try {
            URL url = new URL(sUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                saveMyBitmap(bitmap, "code");
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (isQR) {
                    adapter.add("识别图中二维码");
                }
                adapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * 显示
     */
    private void showDialog() {
        // Adapter positions match the entries added in initAdapter: 0 send, 1 save to gallery, 2
        // only shows a toast, 3 exists only after a successful QR decode.
        initAdapter();
        mCustomDialog = new CustomDialog(this) {
            @Override
            public void initViews() {
                ListView mListView = (ListView) findViewById(R.id.lv_dialog);
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                sendToFriends();
                                closeDialog();
                                break;
                            case 1:
                                saveImageToGallery(TMX5WebActivity.this);
                                closeDialog();
                                break;
                            case 2:
                                Toast.makeText(TMX5WebActivity.this, "已收藏", Toast.LENGTH_LONG).show();
                                closeDialog();
                                break;
                            case 3:
                                goIntent();
                                closeDialog();
                                break;
                        }
                    }
                });
            }
        };
        mCustomDialog.show();
    }

    /**
     * 实例化adapter
     */
    private void initAdapter() {
        // A new adapter is created for each long press, so entries never build up across dialogs;
        // their order must stay in step with the position switch in showDialog.
        adapter = new ArrayAdapter<>(this, R.layout.item_dialog);
        adapter.add("发送给朋友");
        adapter.add("保存到手机");
        adapter.add("收藏");
    }

    /**
     * Set by saveMyBitmap; it stays null until an image has been downloaded, and until then the
     * send and save entries do nothing.
     */
    private File file;

    /**
     * 发送给朋友
     */
    private void sendToFriends() {
        if (file == null) {
            return;
        }
        // Shares the saved file's path as an image stream through a chooser titled with this
        // activity's title.
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri imageUri = Uri.parse(file.getAbsolutePath());
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, getTitle()));
    }

    /**
     * 保存到SD卡
     */
    public void saveMyBitmap(Bitmap mBitmap, String bitName) {
        // The name is fixed, so each long press overwrites the previous file: bitName "code"
        // writes code.jpg at the root of external storage, JPEG at quality 100.
        file = new File(Environment.getExternalStorageDirectory() + "/" + bitName + ".jpg");
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存到相册
     */
    public void saveImageToGallery(Context context) {
        // Inserts the saved file into the media store under the title "code", then broadcasts a
        // scan request for its file URI.
        if (file == null) {
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), "code", null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void goIntent() {
        // Opens a fixed URI scheme; if no installed app handles it, startActivity throws and the
        // toast is shown instead.
        try {
            Uri uri = Uri.parse("weixin://dl/add");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "无法跳转到微信，请检查您是否安装了微信！", Toast.LENGTH_SHORT).show();
        }
    }
}
