/*
 * Abstract base activity that hosts an X5 web view and answers calls from page script. initView
 * installs one JsInterface listener. Each callback either stores a value in a field, opens a
 * native screen, popup or picker, or starts a location, storage or payment action. Results go back
 * to the page by loading javascript: URLs that call named page functions, and every text argument
 * is passed through jsString first. Screens opened for a result report through onActivityResult,
 * which decodes map, picture and scan results and forwards them to the page. A subclass must
 * return a non-null web type, which initView reads once and cancellationNewHtml switches on.
 */
package com.dortefen.jiansport.view.activity.web;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.TMSingleWheelPickerPop;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.other.web.TMBaseX5WebView;
import com.dortefen.jiansport.expand.other.web.TMX5JsInterfaceListener;
import com.dortefen.jiansport.expand.view.other.TMBottomHintListPop;
import com.dortefen.jiansport.expand.view.other.TMPhoneVerifPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.view.timeSelect.TMHourTimeSelector;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMWebSqlUtil;
import com.dortefen.jiansport.vender.amap.TMAMapLocationExpand;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.vender.timeSelector.TimeSelector;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.view.activity.TMSaoErWeiMaActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.video.TMVideoPlayActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Subclasses only have to supply getWebType. bind, handler, connectorUtil, showToast, showLoading,
 * getBigView and userIsLogin are not declared here, so they are inherited from TMBaseActivity or
 * its ancestors.
 */
public abstract class TMX5WebBaseJSActivity extends TMBaseActivity {

    /**
     * Bound in initView. Every result sent to the page goes through loadUrl on this view, so the
     * callbacks and the delayed lifecycle posts all depend on initView having run first.
     */
    public TMBaseX5WebView tmBaseX5WebView;                   //主页 WebView

    /**
     * Log prefix, used here by the payment callbacks.
     */
    public final String TAG = "X5Web(网页)-";

    /**
     * Written by setFromTo, which appFromToIdSource calls from page script. It is then passed into
     * the mini-program share in appShareMini.
     */
    public String baseFromTo = "";                //外部传入的 来自 谁的分享

    /**
     * Written by setFromId through appFromToIdSource. Like baseFromTo, it is forwarded to the
     * mini-program share.
     */
    public String baseFromId = "";                //外部传入的 来源Id

    /**
     * Request code for the code-scan screen. onActivityResult matches it together with a non-null
     * result intent before reading the scan bundle.
     */
    private final int SkipErWeiMaRequestCode = 1000;

    /**
     * Binds the web view, fixes the page type and wires every script callback. Fields such as
     * webType must be set here before any callback that reads them can run.
     */
    @Override
    public void initView() {
        tmBaseX5WebView = bind(R.id.x5_web_view);
        // Overwrites the empty default with the subclass value, which cancellationNewHtml switches
        // on later.
        webType = getWebType();

        // Fails fast with a RuntimeException when a subclass returns null, so a null webType never
        // reaches the switch in cancellationNewHtml.
        if (webType == null) {
            throw new RuntimeException(getClass().getSimpleName() + "应该 方法 getWebType() 回调 web类型");
        }

        // A single listener object handles every script call. Its methods mostly wrap their work
        // in runOnUiThread, while plain field writes are done directly on the calling thread.
        tmBaseX5WebView.setTMX5JsToJavaBaseListener(new TMX5JsInterfaceListener() {

            @Override
            public void backClickDirectFinishPage(boolean isBackClickDirectFinishPage) {
                // Stores the flag the page sends. In this file it is only written, never read.
                TMX5WebBaseJSActivity.this.isBackClickDirectFinishPage = isBackClickDirectFinishPage;
            }

            @Override
            public void stepNumber() {
                // Replies with the sportStep text, which stays "0" unless other code changes it.
                // The page receives it through stepNumberCallBack.
                tmBaseX5WebView.loadUrl("javascript:stepNumberCallBack('" + jsString(sportStep) + "')");
            }

            //取消新页的重新加载
            @Override
            public void cancellationNewHtml(String url) {
                // Views and activity launches must happen on the UI thread, so the whole reload
                // runs there.
                runOnUiThread(() -> {
                    // A null or empty URL is ignored, leaving the current page as it is.
                    if (url == null || "".equals(url)) {
                        return;
                    }
                    // Only two page types act on the request. For the others the matching case
                    // breaks out, and a type with no case falls through the switch, so nothing
                    // happens.
                    switch (webType) {

                        case PageType_TMVenueManagerWebActivity:

                            Intent tmVenueManagerWebActivityIntent = new Intent(TMX5WebBaseJSActivity.this,
                                    TMVenueManagerWebActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // current task before the venue manager page starts. The new page then
                            // becomes the only screen in its task.
                            tmVenueManagerWebActivityIntent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |        //在新任务栈中启动
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK        //启动前清空原有任务栈
                            );
                            tmVenueManagerWebActivityIntent.putExtra("Para_Web_Url",
                                    url);
                            tmVenueManagerWebActivityIntent.putExtra("Para_Page_Title",
                                    "场馆管理平台");
                            startActivity(tmVenueManagerWebActivityIntent);
                            WYPageAnimUtils.skipDefailAnim(TMX5WebBaseJSActivity.this);
                            // Finishes this instance as well. The freshly started page, loaded
                            // with the new URL, takes its place.
                            finish();

                            break;

                        // These page types do nothing when a reload is requested.
                        case PageType_TMWenZhangDetailWebActivity:

                            break;

                        case PageType_TMVenueDetailWebActivity:

                            break;

                        case PageType_AppPingFen:

                            break;

                        case PageType_TMTeQuanExplainWebActivity:

                            break;

                        case PageType_TMOtherX5WebActivity: {
                            // Keeps the current title for the replacement page. A missing extra
                            // becomes an empty string, so the new page never receives a null
                            // title.
                            String title = getIntent().getStringExtra("Para_Page_Title");
                            if (title == null) {
                                title = "";
                            }
                            // Starts a fresh TMOtherX5WebActivity with page type "0" and the new
                            // URL. Finishing this one then makes it look like the same screen
                            // reloaded with a different address.
                            Intent intent = new Intent(TMX5WebBaseJSActivity.this, TMOtherX5WebActivity.class);
                            intent.putExtra("Para_Page_Type", "0");
                            intent.putExtra("Para_Web_Url", url);
                            intent.putExtra("Para_Page_Title", title);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    }
                });
            }

            // Regular share, built from the four values the page passes. Nothing happens when
            // userIsLogin reports that no user is logged in.
            @Override
            public void appShareModular(String title, String des, String url, String imgUrl) {

                runOnUiThread(() -> {

                    // The login check comes before any share UI is built, so a logged-out user
                    // only gets whatever userIsLogin itself shows.
                    if (!userIsLogin(TMX5WebBaseJSActivity.this)) {
                        return;
                    }

                    new TMShareExpand(TMX5WebBaseJSActivity.this)
                            .setShareTitle(title)
                            .setShareDes(des)
                            .setShareImg(imgUrl)
                            .setShareUrl(url)
                            .share();
                });
            }

            // Mini-program share. It also carries the page's mini-program path and the baseFromTo
            // and baseFromId values that appFromToIdSource set earlier.
            @Override
            public void appShareMini(String title, String des, String url, String imgUrl, String shareMiniPath) {

                runOnUiThread(() -> {

                    if (!userIsLogin(TMX5WebBaseJSActivity.this)) {
                        return;
                    }

                    new TMShareExpand(TMX5WebBaseJSActivity.this)
                            .setShareTitle(title)
                            .setShareDes(des)
                            .setShareImg(imgUrl)
                            .setShareUrl(url)
                            .setWxMiniAppPath(shareMiniPath)
                            .setFromTo(baseFromTo)
                            .setFromId(baseFromId)
                            .shareMiniApp_Old();
                });
            }

            @Override
            public void appShareMiniStorage(String title, String des, String url, String imgUrl, String shareMiniPath) {
                // Nothing is shared here. The values are only stored in the share fields and
                // tagged with SHARE_TYPE_APP_MINI.
                shareType = SHARE_TYPE_APP_MINI;
                shareTitle = title;
                shareDesc = des;
                shareLink = url;
                shareImg = imgUrl;
                wxMiniAppPath = shareMiniPath;
            }

            @Override
            public void scratchCard(String title, String des, String url, String imgUrl) {
                // Stores a normal share without showing anything. wxMiniAppPath keeps whatever
                // value it had before.
                shareType = SHARE_TYPE_NORMAL;
                shareTitle = title;
                shareDesc = des;
                shareLink = url;
                shareImg = imgUrl;
            }

            @Override
            public void appCallBackPage() {

                runOnUiThread(() -> {

                    // Steps back through the web view history first. The activity is closed only
                    // when there is no earlier page, using the default finish animation.
                    if (tmBaseX5WebView.canGoBack()) {
                        tmBaseX5WebView.goBack();
                    } else {
                        finish();
                        WYPageAnimUtils.finishDefailAnim(TMX5WebBaseJSActivity.this);
                    }
                });
            }

            @Override
            public void appVideoPlay(String videoUrl) {

                runOnUiThread(() -> {

                    // Opens the native video player with the URL from the page. This activity
                    // stays open under it.
                    Intent intent = new Intent(TMX5WebBaseJSActivity.this, TMVideoPlayActivity.class);
                    intent.putExtra("Para_Video_Url", videoUrl);
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(TMX5WebBaseJSActivity.this);
                });
            }

            @Override
            public void appFromToIdSource(String fromTo, String fromId) {
                // Calls the overridable setters rather than writing the fields directly, so a
                // subclass override of setFromTo or setFromId also applies here.
                TMX5WebBaseJSActivity.this.setFromTo(fromTo);
                TMX5WebBaseJSActivity.this.setFromId(fromId);
            }

            @Override
            public void callbackNum(int backNum) {
                // Stores the number the page sends in webBackNum. Nothing in this file reads it.
                TMX5WebBaseJSActivity.this.webBackNum = backNum;
            }

            @Override
            public void appSelectMapLocation() {

                runOnUiThread(() -> {

                    Intent intent = new Intent(TMX5WebBaseJSActivity.this, TMMapSearchNearByActivity.class);
                    // Seeds the map search screen with the user's last known longitude and
                    // latitude from TMUserInfor.
                    intent.putExtra(TMMapSearchNearByActivity.Skip_Longitude, TMUserInfor.getInstance().getMyLocationLongitude());
                    intent.putExtra(TMMapSearchNearByActivity.Skip_latitude, TMUserInfor.getInstance().getMyLocationLaitude());
                    // Uses request code 0. onActivityResult only handles the reply when the result
                    // code is SearchFinishBackResultCode (1).
                    startActivityForResult(intent, selectMapAdressCode);
                    WYPageAnimUtils.skipDefailAnim(TMX5WebBaseJSActivity.this);
                });
            }

            @Override
            public void appLocateOnce() {

                runOnUiThread(() -> {
                    // Replaces any earlier location helper. The reference is kept so onDestroy can
                    // release it.
                    locationExpand = TMAMapLocationExpand.getInstance(TMX5WebBaseJSActivity.this);
                    locationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
                        @Override
                        public void success(AMapLocation aMapLocation) {

                            // Coordinates are converted to decimal text. They go to the page
                            // without jsString, while address and POI name are escaped.
                            String longitude = Double.toString(aMapLocation.getLongitude());
                            String latitude = Double.toString(aMapLocation.getLatitude());

                            tmBaseX5WebView.loadUrl("javascript:appLocateResult('" + jsString(aMapLocation.getAddress()) + "','" +
                                    jsString(aMapLocation.getPoiName()) + "','" +
                                    longitude + "','" + latitude + "')");
                            // One-shot variant: the shared helper is destroyed after the first
                            // successful fix. The plain appLocate leaves it running until
                            // onDestroy.
                            TMAMapLocationExpand.destory();
                        }

                        @Override
                        public void failed(String msg) {
                            //定位失败
                            if (!locateStateRemend) {
                                // locateStateRemend is shared by both locate calls and is never
                                // reset in this file. The failure toast therefore shows at most
                                // once per activity instance.
                                locateStateRemend = true;
                                showToast("定位失败，情检查网络或开启定位权限");
                            }
                        }

                        @Override
                        public void error(String errorMsg) {

                        }
                    });
                });
            }

            @Override
            public void appLocate() {
                // Same flow as appLocateOnce, except the helper is not destroyed on success. Any
                // later fix it delivers is passed to appLocateResult too.
                runOnUiThread(() -> {

                    locationExpand = TMAMapLocationExpand.getInstance(TMX5WebBaseJSActivity.this);
                    locationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
                        @Override
                        public void success(AMapLocation aMapLocation) {

                            String longitude = Double.toString(aMapLocation.getLongitude());
                            String latitude = Double.toString(aMapLocation.getLatitude());

                            tmBaseX5WebView.loadUrl("javascript:appLocateResult('" + jsString(aMapLocation.getAddress()) + "','" +
                                    jsString(aMapLocation.getPoiName()) + "','" +
                                    longitude + "','" + latitude + "')");
                        }

                        @Override
                        public void failed(String msg) {
                            //定位失败
                            if (!locateStateRemend) {
                                locateStateRemend = true;
                                showToast("定位失败，情检查网络或开启定位权限");
                            }
                        }

                        @Override
                        public void error(String errorMsg) {

                        }
                    });
                });
            }

            @Override
            public void appTimeWheel(String startDate, String endDate, String title) {

                runOnUiThread(() -> {
                    // A dash in endDate means a full date, which selects the date-and-time picker.
                    // An end value without a dash, such as 22:00, selects the hour picker.
                    if (endDate.contains("-")) {
                        TimeSelector timeSelector = new TimeSelector(TMX5WebBaseJSActivity.this, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                // Picked values come without seconds, so ":00" is appended before
                                // conversion. For example, 08:30 becomes 08:30:00. The date branch
                                // uses timeStrToSecond; the hour branch below uses
                                // timeStrToSecond2.
                                tmBaseX5WebView.loadUrl("javascript:appTimeWeelResult('" + Utils.timeStrToSecond(time + ":00") + "')");
                            }
                        }, startDate, endDate);
                        timeSelector.setTitle(title);
                        timeSelector.setNextBtTip("确认");
                        timeSelector.setIsLoop(false);
                        timeSelector.show();
                    } else {

                        // Hour-only picker. Its title is fixed to "选择开始时间", and the title sent by
                        // the page is ignored in this branch.
                        TMHourTimeSelector timeSelector = new TMHourTimeSelector(TMX5WebBaseJSActivity.this, timeStr -> {
                            tmBaseX5WebView.loadUrl("javascript:appTimeWeelResult('" + Utils.timeStrToSecond2(timeStr + ":00") + "')");
                        }, startDate, endDate);
                        timeSelector.setTitle("选择开始时间");
                        timeSelector.setNextBtTip("确认");
                        timeSelector.setIsLoop(false);
                        timeSelector.show();
                    }
                });
            }

            // Date picker that also takes a disabled start and end from the page. The chosen time
            // is reported the same way as in appTimeWheel, through appTimeWeelResult.
            @Override
            public void appTimeWheelExtend(String startDate, String endDate, String title, String disableStartDate,
                                           String disableEndDate) {

                runOnUiThread(() -> {

                    TimeSelector timeSelector = new TimeSelector(TMX5WebBaseJSActivity.this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {

                            tmBaseX5WebView.loadUrl("javascript:appTimeWeelResult('" + Utils.timeStrToSecond(time + ":00") + "')");

                        }
                    }, startDate, endDate, disableStartDate, disableEndDate);
                    timeSelector.setTitle(title);
                    timeSelector.setNextBtTip("确认");
                    timeSelector.setIsLoop(false);
                    timeSelector.show();
                });
            }

            @Override
            public void appBindPhone() {

                runOnUiThread(() -> {
                    TMPhoneVerifPop phoneVerifPop = new TMPhoneVerifPop(TMX5WebBaseJSActivity.this);
                    // Verification type "2" is the bind mode. On confirm, the keyboard is hidden
                    // if the code field exists, the popup closes, and the entered phone is sent to
                    // appBindPhoneSuccess.
                    phoneVerifPop.setVerifType("2")
                            .setTitle("绑定手机号")
                            .setPhoneExplan("手机号")
                            .setTMBasePopAffrimClickListener((phone, verificationCode, verifType, extra1, extra2, extra3,
                                                              extra4, view) -> {

                                // verifCodeEdt can be null, so the keyboard is hidden only when
                                // the field exists.
                                if (phoneVerifPop.verifCodeEdt != null) {
                                    Utils.keyBoradHide(phoneVerifPop.verifCodeEdt, TMX5WebBaseJSActivity.this);
                                }
                                phoneVerifPop.hidePop();

                                tmBaseX5WebView.loadUrl("javascript:appBindPhoneSuccess('" + jsString(phone) +
                                        "')");
                            })
                            .showPop(getBigView());
                });
            }

            @Override
            public void appVerifyPhone(String phone) {
                runOnUiThread(() -> {
                    TMPhoneVerifPop tmPhoneVerifPop = new TMPhoneVerifPop(TMX5WebBaseJSActivity.this);
                    // Pre-fills the logged-in user's phone from TMUserInfor and uses verification
                    // type "1". On confirm, it reports the phone value the page passed in, not the
                    // value the popup held.
                    tmPhoneVerifPop.setPhone(TMUserInfor.getInstance().getPhoneNum())
                            .setVerifType("1")
                            .setTitle("验证手机号")
                            .setPhoneExplan("手机号")
                            .setTMBasePopAffrimClickListener((phones, verifType, verificationCode, extra1, extra2, extra3,
                                                              extra4, view) -> {

                                if (tmPhoneVerifPop.verifCodeEdt != null) {
                                    Utils.keyBoradHide(tmPhoneVerifPop.verifCodeEdt, TMX5WebBaseJSActivity.this);
                                }
                                tmPhoneVerifPop.hidePop();

                                tmBaseX5WebView.loadUrl("javascript:appVerifyPhoneSuccess('" + jsString(phone) + "')");
                            })
                            .showPop(getBigView());
                });
            }

            @Override
            public void appChangeBindPhone(String phone) {
                runOnUiThread(() -> {
                    // Three popups are created up front so the last confirm handler can close all
                    // of them. They are shown one on top of another as each step is confirmed.
                    TMPhoneVerifPop tmPhoneVerifPop1 = new TMPhoneVerifPop(TMX5WebBaseJSActivity.this);
                    TMPhoneVerifPop tmPhoneVerifPop2 = new TMPhoneVerifPop(TMX5WebBaseJSActivity.this);
                    TMPhoneVerifPop tmPhoneVerifPop3 = new TMPhoneVerifPop(TMX5WebBaseJSActivity.this);
                    // Step 1 uses type "0" with the old phone. Its confirm opens step 2 (type "1",
                    // same phone), and that confirm opens step 3 (type "2") for the new number.
                    tmPhoneVerifPop1.setPhone(phone)
                            .setVerifType("0")
                            .setTMBasePopAffrimClickListener((phones, verifType, verificationCode, extra1, extra2, extra3,
                                                              extra4, view) -> {
                                tmPhoneVerifPop2.setPhone(phone)
                                        .setVerifType("1")
                                        .setTMBasePopAffrimClickListener((phone12, verifType12, verificationCode12, extra112, extra212,
                                                                          extra312, extra412, view1) -> {

                                            tmPhoneVerifPop3.setVerifType("2")
                                                    .setTMBasePopAffrimClickListener((newPhone, verifType1, verificationCode1,
                                                                                      extra11, extra21, extra31, extra41,
                                                                                      view2) -> {
                                                        if (tmPhoneVerifPop3.verifCodeEdt != null) {
                                                            Utils.keyBoradHide(tmPhoneVerifPop3.verifCodeEdt, TMX5WebBaseJSActivity.this);
                                                        }
                                                        // All three popups stay on screen until the final
                                                        // confirm, so each one is hidden here before
                                                        // reporting the old and new numbers.
                                                        tmPhoneVerifPop1.hidePop();
                                                        tmPhoneVerifPop2.hidePop();
                                                        tmPhoneVerifPop3.hidePop();

                                                        tmBaseX5WebView.loadUrl("javascript:appChangeBindPhoneSuccess('" + jsString(phone) + "','" + jsString(newPhone) + "')");
                                                    })
                                                    .showPop(getBigView());
                                        })
                                        .showPop(getBigView());
                            })
                            .showPop(getBigView());
                });
            }

            @Override
            public void appNewPage(String title, String url) {
                runOnUiThread(() -> {
                    // Opens a TMOtherX5WebActivity with page type "0" on top of this page. Unlike
                    // cancellationNewHtml, the current activity is not finished.
                    Intent intentTmBaseX5WebBaseActivity = new Intent(TMX5WebBaseJSActivity.this,
                            TMOtherX5WebActivity.class);
                    intentTmBaseX5WebBaseActivity.putExtra("Para_Page_Type", "0");
                    intentTmBaseX5WebBaseActivity.putExtra("Para_Web_Url",
                            title);
                    intentTmBaseX5WebBaseActivity.putExtra("Para_Page_Title",
                            url);
                    startActivity(intentTmBaseX5WebBaseActivity);
                    WYPageAnimUtils.skipDefailAnim(TMX5WebBaseJSActivity.this);
                });
            }

            @Override
            public void appWebLoadUrl(String url) {

                runOnUiThread(() -> {
                    // Loads the string from the page as it is, on the UI thread.
                    tmBaseX5WebView.loadUrl(url);
                });
            }

            @Override
            public void webRefresh() {
                runOnUiThread(() -> {
                    // Reloads the current page in place.
                    tmBaseX5WebView.reload();
                });
            }

            @Override
            public void appSystemDialog(String title, String content, String showCancle, String affirma) {

                runOnUiThread(() -> {

                    // Falls back to "确认" when the page sends a null or empty confirm label.
                    String finAffirma = "确认";

                    if (affirma != null && !"".equals(affirma)) {
                        finAffirma = affirma;
                    }
                    TMSystemDialog systemDialog = new TMSystemDialog(TMX5WebBaseJSActivity.this, title,
                            content, finAffirma);
                    // Only the exact text "0" hides the cancel button. Any other value, null
                    // included, keeps it visible.
                    if ("0".equals(showCancle)) {
                        systemDialog.setCancleBtnInVisible();
                    }
                    // Both buttons report back to the page with no arguments:
                    // appSystemDialogCancle for cancel, appSystemDialogAffirm for confirm.
                    systemDialog.setCancleClickListener(() -> {
                        tmBaseX5WebView.loadUrl("javascript:appSystemDialogCancle()");
                    }).setAffirmClickListener(() -> {
                        tmBaseX5WebView.loadUrl("javascript:appSystemDialogAffirm()");
                    }).show();
                });
            }

            @Override
            public void appFinish() {
                // Closes the activity with the default finish animation, without checking the web
                // view history the way appCallBackPage does.
                runOnUiThread(() -> {
                    finish();
                    WYPageAnimUtils.finishDefailAnim(TMX5WebBaseJSActivity.this);

                });
            }

            @Override
            public void imgAlbum(String[] params) {
                // Only "1" turns cropping on. "0" and any other value leave it off.
                boolean crop = "0".equals(params[1]) ? false : "1".equals(params[1]);
                // params must hold at least four numeric strings: max count, crop flag, and the
                // two aspect sizes. Fewer elements throw ArrayIndexOutOfBoundsException, and
                // non-numbers throw NumberFormatException.
                int maxSelectionSize = Integer.parseInt(params[0]);
                // Both aspect values are converted through Utils.getDimenSize before use.
                int aspectRatioX = Utils.getDimenSize(TMX5WebBaseJSActivity.this, Integer.parseInt(params[2]));
                int aspectRatioY = Utils.getDimenSize(TMX5WebBaseJSActivity.this, Integer.parseInt(params[3]));

                TMLogUtils.d("检查", "选择图片数量：" + maxSelectionSize);
                // The gallery opens from the calling thread, not through runOnUiThread. The
                // selection comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(TMX5WebBaseJSActivity.this)
                        .openGallery(PictureMimeType.ofImage());
                pictureSelectionModel
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectionSize)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(crop)       //是否剪切
                        .glideOverride(Utils.screenWidth(TMX5WebBaseJSActivity.this) / 4, Utils.screenWidth(TMX5WebBaseJSActivity.this) / 4)// 裁剪尺寸 如果需要圆角可避开此方法去为其他控件加载对应样式
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(false)// 是否可拉伸裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为true   默认为true true or false
                        .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false    默认为true true or false
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                // A zero in either aspect value falls back to a square 1:1 ratio.
                if (aspectRatioX != 0 && aspectRatioY != 0) {
                    pictureSelectionModel.withAspectRatio(aspectRatioX, aspectRatioY);
                } else {
                    pictureSelectionModel.withAspectRatio(1, 1);
                }
            }

            @Override
            public void appAlbumVideo() {

                runOnUiThread(() -> {

                    // Video picker limited to one item, with cropping and compression off. Its
                    // result also arrives under CHOOSE_REQUEST, so it goes through the same upload
                    // path as images.
                    PictureSelector.create(TMX5WebBaseJSActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .theme(R.style.picture_default_style)
                            .maxSelectNum(1)// 最大图片选择数量 int
                            .videoSecond(60)
                            .minSelectNum(1)// 最小选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(2)// 多选
                            .previewImage(true)// 是否可预览图片 true or false
                            .previewVideo(true)// 是否可预览视频 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .enableCrop(false)      //是否剪切
                            .compress(false)// 是否压缩 true or false
                            .glideOverride(Utils.screenWidth(TMX5WebBaseJSActivity.this) / 4, Utils.screenWidth(TMX5WebBaseJSActivity.this) / 4)// 裁剪尺寸 如果需要圆角可避开此方法去为其他控件加载对应样式
                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                            .isGif(true)// 是否显示gif图片 true or false
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                });
            }

            @Override
            public void appWheelPop(List<String> wheelList) {
                runOnUiThread(() -> {

                    // Single-column picker filled with the page's list. The chosen text is
                    // returned through appWheelPopSelectResult, and the position is not sent.
                    TMSingleWheelPickerPop tmSingleWheelPickerPop = new TMSingleWheelPickerPop(TMX5WebBaseJSActivity.this);
                    tmSingleWheelPickerPop.setData(wheelList)
                            .setTitle("请选择")
                            .setTMSingleWheelPickerPopAffirmListener((name, position) -> {
                                tmBaseX5WebView.loadUrl("javascript:appWheelPopSelectResult('" + jsString(name) + "')");
                            }).showPop(getBigView());
                });
            }

            @Override
            public void appSqlSave(String key, String value) {
                // Key-value storage through TMWebSqlUtil. Together with appSqlGet,
                // appSqlRemoveItem and appSqlClear, it gives the page a persistent store.
                runOnUiThread(() -> TMWebSqlUtil.getIntance(TMX5WebBaseJSActivity.this).setString(key, value));
            }

            @Override
            public void appSqlGet(String key) {
                runOnUiThread(() -> {
                    // If getString returns null, jsString turns it into the text null, so the page
                    // receives "null" rather than an empty string.
                    String localValue = TMWebSqlUtil.getIntance(TMX5WebBaseJSActivity.this).getString(key);
                    tmBaseX5WebView.loadUrl("javascript:appSqlGetResult('" + jsString(localValue) + "')");
                });
            }

            @Override
            public void appSqlClear() {
                // Clears the store through cancleShareSql. appSqlRemoveItem below removes a single
                // key instead.
                runOnUiThread(() -> TMWebSqlUtil.getIntance(TMX5WebBaseJSActivity.this).cancleShareSql());

            }

            @Override
            public void appWebCacheClear() {
                // Hands the live web view to Utils.clearWebCache so its cache can be cleared.
                runOnUiThread(() -> Utils.clearWebCache(TMX5WebBaseJSActivity.this, tmBaseX5WebView));
            }

            @Override
            public void appBottomHintListPop(String[] bottomHintList) {
                runOnUiThread(() -> {
                    // Bottom list popup built from the page's strings. The chosen entry is
                    // returned through appBottomHintListPopSelectResult.
                    TMBottomHintListPop tmBottomHintListPop = new TMBottomHintListPop(TMX5WebBaseJSActivity.this);
                    tmBottomHintListPop.initView(bottomHintList).setListener((selectStr) -> {
                        tmBaseX5WebView.loadUrl("javascript:appBottomHintListPopSelectResult('" + jsString(selectStr) + "')");
                    }).showPop(getBigView());
                });
            }

            @Override
            public void appSqlRemoveItem(String key) {

                // Removes one key from the same store that appSqlSave writes.
                runOnUiThread(() -> TMWebSqlUtil.getIntance(TMX5WebBaseJSActivity.this).removeItem(key));

            }

            @Override
            public void appTitleRightText(String rightText, String color, String clickType) {
                runOnUiThread(() -> {
                    // Title changes need titleViewB. When a subclass has not set it, the request
                    // is dropped.
                    if (titleViewB != null) {
                        TMTitleRightTextGroup tmTitleRightTextGroup = titleViewB.getRightTextGroup();
                        // Creates the right text group the first time it is needed. Later calls
                        // reuse it, so every call adds one more text item instead of replacing the
                        // last.
                        if (tmTitleRightTextGroup == null) {
                            titleViewB.setRightTextGroup(new TMTitleRightTextGroup(TMX5WebBaseJSActivity.this));
                            tmTitleRightTextGroup = titleViewB.getRightTextGroup();
                        }
                        tmTitleRightTextGroup.addItem_TextView(rightText, view -> {
                            // Only click types "1" and "2" notify the page, through two different
                            // functions. Any other value gives an item that does nothing when
                            // tapped.
                            if ("1".equals(clickType)) {
                                tmBaseX5WebView.loadUrl("javascript:appTitleRightTextClick1()");
                            } else if ("2".equals(clickType)) {
                                tmBaseX5WebView.loadUrl("javascript:appTitleRightTextClick2()");
                            }
                        }, new TMTitleRightTextGroupItemTextViewParams(TMX5WebBaseJSActivity.this)
                                .setColor(color));
                    }
                });
            }

            @Override
            public void appTitleRightIcon(String drawable, String clickType) {
                runOnUiThread(() -> {
                    if (titleViewB != null) {
                        // Same lazy-create-then-append pattern as the text group, this time for
                        // icon items named by the drawable string.
                        TMTitleRightJiaoHuGroup tmTitleRightJiaoHuGroup = titleViewB.getRightJiaoHuGroup();
                        if (tmTitleRightJiaoHuGroup == null) {
                            titleViewB.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(TMX5WebBaseJSActivity.this));
                            tmTitleRightJiaoHuGroup = titleViewB.getRightJiaoHuGroup();
                        }
                        tmTitleRightJiaoHuGroup.addItem(drawable, view -> {
                            if ("1".equals(clickType)) {
                                tmBaseX5WebView.loadUrl("javascript:appTitleRightIconClick1()");
                            } else if ("2".equals(clickType)) {
                                tmBaseX5WebView.loadUrl("javascript:appTitleRightIconClick2()");
                            }
                        });
                    }
                });
            }

            @Override
            public void appTitleRightContentRemove() {
                runOnUiThread(() -> {
                    if (titleViewB != null) {
                        // Removes every item added by the two title calls above, so a page can
                        // rebuild the right side from scratch.
                        titleViewB.cancleAllRightContent();
                    }
                });
            }

            @Override
            public void appCallCustomer(String[] phones) {

                runOnUiThread(() -> {

                    // A null or empty array is ignored.
                    if (phones != null && phones.length > 0) {
                        if (phones.length == 1) {
                            // A single number is dialed through tellPhone2, which gets the root
                            // view. Two or more numbers are first shown in a list, and the chosen
                            // one is dialed through tellPhone.
                            Utils.tellPhone2(TMX5WebBaseJSActivity.this, phones[0], getBigView());
                        } else if (phones.length > 1) {
                            TMBottomHintListPop tmBottomHintListPop = new TMBottomHintListPop(TMX5WebBaseJSActivity.this);
                            tmBottomHintListPop.initView(phones)
                                    .setListener((selectPhone) -> {
                                        Utils.tellPhone(TMX5WebBaseJSActivity.this, selectPhone);
                                    })
                                    .showPop(getBigView());
                        }
                    }
                });
            }

            @Override
            public void pageGoBackIsRefresh(boolean pageGoBackIsRefresh) {
                // Stores the page's flag in pageBackIsRefresh. Nothing in this file reads it.
                TMX5WebBaseJSActivity.this.pageBackIsRefresh = pageGoBackIsRefresh;
            }

            @Override
            public void appTMCodeScan() {

                runOnUiThread(() -> {
                    Intent erWeiMaIntent = new Intent(TMX5WebBaseJSActivity.this, TMSaoErWeiMaActivity.class);
                    // The reply arrives in onActivityResult under SkipErWeiMaRequestCode (1000).
                    startActivityForResult(erWeiMaIntent, SkipErWeiMaRequestCode);
                });
            }

            @Override
            public void appTMWxPay(String subJect, String orderCode, String money) {
                runOnUiThread(() -> {
                    // A loading view covers the page while the order is created. hideLoad runs
                    // when order creation succeeds or fails; the error callback does not call it.
                    showLoading(getBigView());
                    // Two listeners take part. The TMListener reports whether the unified order
                    // was created, and the TMPayCallback reports the payment outcome afterwards.
                    connectorUtil.getAppUnifiedOrderAndSign(subJect, orderCode, money, new TMListener() {
                        @Override
                        public void success(Object o) {
                            // Order creation succeeded. The payment result itself arrives later
                            // through the TMPayCallback below.
                            hideLoad();
                        }

                        @Override
                        public void failed(String msg) {
                            hideLoad();
                            // Order creation failed, so no payment was attempted. The page gets
                            // the same appTMWxPayFail call as a failed payment.
                            tmBaseX5WebView.loadUrl("javascript:appTMWxPayFail()");
                        }

                        @Override
                        public void error(String errorMsg) {

                        }
                    }, new TMPayManager.TMPayCallback() {
                        @Override
                        public void success(String msg, Map<String, String> result) {
                            TMLogUtils.d(TAG, "支付成功");
                            showToast("支付成功");
                            tmBaseX5WebView.loadUrl("javascript:appTMWxPaySuccess()");
                        }

                        @Override
                        public void fail(String msg, Map<String, String> result) {
                            TMLogUtils.d(TAG, "支付失败");
                            showToast("支付失败");
                            tmBaseX5WebView.loadUrl("javascript:appTMWxPayFail()");
                        }
                    });
                });
            }

            @Override
            public void appTMAlipayPay(String subject, String outTradeNo, String totalAmount) {
                runOnUiThread(() -> {
                    // Alipay flow without a loading view. The order callback only reports creation
                    // failure, and the AlipayCallBack reports the payment outcome.
                    connectorUtil.postAppUnifiedOrderAndSign(subject, outTradeNo, totalAmount, new TMListener() {
                        @Override
                        public void success(Object o) {

                        }

                        @Override
                        public void failed(String msg) {
                            tmBaseX5WebView.loadUrl("javascript:appTMAlipayPayFail()");
                        }

                        @Override
                        public void error(String errorMsg) {

                        }
                    }, TMX5WebBaseJSActivity.this, new TMPayManager.AlipayCallBack() {
                        @Override
                        public void success() {
                            TMLogUtils.d(TAG, "支付成功");
                            showToast("支付成功");
                            tmBaseX5WebView.loadUrl("javascript:appTMAlipayPaySuccess()");
                        }

                        @Override
                        public void needRequestSearch() {
                            if (connectorUtil != null) {
                                connectorUtil.postAliAppOrderQuery(outTradeNo, (tmAliOrderQueryVo1) -> {
                                    if ("TRADE_SUCCESS".equals(tmAliOrderQueryVo1.getTrade_status())) {
                                        TMLogUtils.d(TAG, "支付成功");
                                        showToast("支付成功");
                                        tmBaseX5WebView.loadUrl("javascript:appTMAlipayPaySuccess()");
                                    } else {
                                        TMLogUtils.d(TAG, "支付失败");
                                        showToast("支付失败");
                                        tmBaseX5WebView.loadUrl("javascript:appTMAlipayPayFail()");
                                    }
                                });
                            }
                        }

                        @Override
                        public void fail() {
                            TMLogUtils.d(TAG, "支付失败");
                            showToast("支付失败");
                            tmBaseX5WebView.loadUrl("javascript:appTMAlipayPayFail()");
                        }
                    });
                });
            }

        });

    }

    /**
     * 指定网页类型
     */
    public abstract String getWebType();

    /**
     * Title bar used by the title callbacks. This file never assigns it, so it stays null unless a
     * subclass sets it.
     */
    public WYTitleView titleViewB;

    /**
     * Request code for the map search screen.
     */
    public static final int selectMapAdressCode = 0;

    /**
     * Result code that the map search screen must return for its address to be forwarded to the
     * page.
     */
    public static final int SearchFinishBackResultCode = 1;

    /**
     * The location helper last obtained by a locate call. A non-null value tells onDestroy to
     * release the shared helper.
     */
    TMAMapLocationExpand locationExpand;

    @Override
    protected void onResume() {
        super.onResume();
        // isFirstIntoPage is not declared here. While it is true, appOnResume is skipped, so the
        // page is only told about resumes after its first entry.
        if (!isFirstIntoPage) {
            // The 150 ms delay posts the call through handler instead of running it directly
            // inside the lifecycle callback.
            handler.postDelayed(() -> tmBaseX5WebView.loadUrl("javascript:appOnResume()"), 150);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, including the first. Like the resume message it is delayed by 150
        // ms.
        handler.postDelayed(() -> tmBaseX5WebView.loadUrl("javascript:appOnPause()"), 150);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the reply only for request code 0 with result code 1. For example, a cancelled
        // map search returns a different result code and is ignored.
        if (requestCode == selectMapAdressCode && resultCode == SearchFinishBackResultCode) {

            // The address comes back as one comma-separated string under the
            // FaBuActivitySelectLocate key.
            String selectLocate = data.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate);


            TMLogUtils.d(TAG, "页面返回携带地址：" + selectLocate);

            // Splits on every comma. An address that itself contains a comma yields more than four
            // parts.
            String[] locateArray = selectLocate.split(",");

            // Only exactly four parts are forwarded, each escaped, as the four arguments of
            // appSelectMapLocationResult. Any other count sends nothing to the page.
            if (locateArray.length == 4) {
                tmBaseX5WebView.loadUrl("javascript:appSelectMapLocationResult('"
                        + jsString(locateArray[0]) + "','"
                        + jsString(locateArray[1]) + "','"
                        + jsString(locateArray[2]) + "','"
                        + jsString(locateArray[3]) + "')");
            }
        }

        // Image and video picks from imgAlbum and appAlbumVideo both arrive here and go to the
        // uploader.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectedPicList = PictureSelector.obtainMultipleResult(data);
            upDateUserCoverImg(selectedPicList);
        }

        // The scan branch only runs with a result intent present. A missing bundle ends the method
        // here.
        if (requestCode == SkipErWeiMaRequestCode && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 means a decoded string. It must split on underscores into exactly
            // three parts, and only the third goes to the page. For example, A_B_C sends C, while
            // A_B gives the toast.
            if (bundle.getInt("result_type") == 1) {
                String resultString = bundle.getString("result_string");
                List<String> stringList = Arrays.asList(resultString.split("_"));
                if (stringList.size() != 3) {
                    showToast("请重新尝试_卡券未识别...1");
                    return;
                }
                tmBaseX5WebView.loadUrl("javascript:appTMCodeScanResult('" + jsString(stringList.get(2)) + "')");
            } else if (bundle.getInt("result_type") == 2) {
                showToast("请重新尝试_卡券未识别...0");
            }
        }

    }

    //更改用户头像
    private void upDateUserCoverImg(List<LocalMedia> selectList) {
        // Waits 150 ms before fetching an upload token. The uploader popup then sends each
        // finished file's first value to the page's imgSrc function, so one call is made per
        // picture.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup is only built once the token request returns, with that token. If it
                // does not return, no upload UI appears.
                connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                    @Override
                    public void result(String paramsSign) {
                        new TMUploadPicPopView(TMX5WebBaseJSActivity.this)
                                .initNativePicList(selectList, paramsSign)
                                .setPicUpLoadFinish(new TMUploadPicPopView.PicUpLoadFinishListener3() {
                                    @Override
                                    public void finish() {
                                        // Runs once the whole batch is done. The success toast is
                                        // delayed by 150 ms.
                                        handler.postDelayed(() -> showToast("上传成功"), 150);
                                    }

                                    @Override
                                    public void onePicUpLoadOk(String aaa, String bbb, String ccc, String ddd) {
                                        // Only the first of the four values reported per picture
                                        // reaches the page.
                                        tmBaseX5WebView.loadUrl("javascript:imgSrc('" + jsString(aaa) + "')");
                                    }
                                })
                                .showPop(getBigView());
                    }
                });
            }
        }, 150);
    }

    /**
     * Written by the callbackNum script callback and otherwise left at 0 in this file.
     */
    public int webBackNum = 0;

    //将文本编码为 JS 单引号字符串字面量的内容
    private static String jsString(String value) {
        // String.valueOf turns a null value into the four letters null, so callers never pass null
        // into the loop.
        String text = String.valueOf(value);
        // Sized for the common case where nothing needs escaping. Escaped characters grow it
        // beyond that length.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Backslash and both quote marks would end or corrupt a single-quoted literal, and
            // control characters below 0x20 and U+2028/U+2029 act as line breaks. These, plus %, <
            // and >, are replaced.
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //===================================================================================================
    @Override
    protected void onDestroy() {
        // The destroy message is posted 150 ms after super.onDestroy. It uses the same web view
        // reference that initView bound.
        super.onDestroy();
        //该页面已销毁的消息给外界
        handler.postDelayed(() -> tmBaseX5WebView.loadUrl("javascript:appOnDestory()"), 150);

        // Releases the shared location helper only when a locate call obtained it, so pages that
        // never located leave it untouched.
        if (locationExpand != null) {
            TMAMapLocationExpand.destory();
        }
    }

    /**
     * Page type names a subclass can return from getWebType. They are final and built from
     * literals, which lets them act as case labels in cancellationNewHtml.
     */
    public final String PageType_TMOtherX5WebActivity = "TMOtherX5WebActivity";

    public final String PageType_TMTeQuanExplainWebActivity = "TMTeQuanExplainWebActivity";

    public final String PageType_TMVenueDetailWebActivity = "TMVenueDetailWebActivity";

    public final String PageType_TMVenueManagerWebActivity = "TMVenueManagerWebActivity";

    public final String PageType_TMWenZhangDetailWebActivity = "TMWenZhangDetailWebActivity";

    /**
     * This type has no case in cancellationNewHtml, so reload requests on such a page do nothing.
     */
    public final String PageType_TMMerchantModificationPasswordWebActivity = "TMMerchantModificationPasswordWebActivity";

    /**
     * Page type for the in-app rating page. Its case in cancellationNewHtml breaks without doing
     * anything.
     */
    public final String PageType_AppPingFen = "PageType_AppPingFen";

    /**
     * 分享相关
     */
    //固定分享
    public String shareTitle = "";
    /**
     * Like shareTitle, only assigned in this file, by appShareMiniStorage or scratchCard.
     */
    public String shareDesc = "";
    public String shareLink = "";
    /**
     * Image URL stored with the other share fields by the same two callbacks.
     */
    public String shareImg = "";
    /**
     * Set only by appShareMiniStorage. scratchCard leaves it unchanged.
     */
    public String wxMiniAppPath = "";

    /**
     * Share type recorded by scratchCard, and the default of shareType.
     */
    public final String SHARE_TYPE_NORMAL = "0";
    /**
     * Share type recorded by appShareMiniStorage.
     */
    public final String SHARE_TYPE_APP_MINI = "1";

    /**
     * Starts as a normal share. The last of appShareMiniStorage or scratchCard to run decides its
     * value.
     */
    public String shareType = SHARE_TYPE_NORMAL;

    /**
     * Override from the base class. appFromToIdSource calls it so the share source reaches
     * baseFromTo.
     */
    @Override
    public void setFromTo(String fromTo) {
        baseFromTo = fromTo;
    }

    /**
     * Override from the base class that stores the source id in baseFromId.
     */
    @Override
    public void setFromId(String fromId) {
        baseFromId = fromId;
    }

    /**
     * Set from the page through backClickDirectFinishPage. Nothing in this file reads it.
     */
    public boolean isBackClickDirectFinishPage = false;

    /**
     * Text returned by stepNumber. It starts at "0" and is not changed in this file.
     */
    String sportStep = "0";

    /**
     * Empty until initView replaces it with the non-null value from getWebType.
     */
    public String webType = "";

    /**
     * Written by pageGoBackIsRefresh.
     */
    public boolean pageBackIsRefresh = false;

    /**
     * Guards the location-failure toast. Once set, later failures in either locate call stay
     * silent.
     */
    boolean locateStateRemend = false;
}
