/*
 * Bridges JavaScript in a TMBaseX5WebView to native screens and actions. Each method marked
 * @JavascriptInterface can be called by name from the page. Most take a String array of positional
 * arguments and log it as JSON. They then start an Activity from context, forward to
 * tmx5JsToJavaBaseListener or the inherited interfaceListener, or post UI work such as dialogs and
 * phone calls through handler. The context, handler and web fields are set once in the constructor
 * and shared by every method. Each method catches and logs its own exceptions, so bad input from
 * the page never returns into the WebView.
 */
package com.dortefen.jiansport.expand.other.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.user.page.TMUserContentPraiseListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.TMPingLunDetailActivity;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromNormalActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * web方法 js 调用，java方法
 */
public class JSInterface extends CommonJsInterface {

    /**
     * 给js 提供交互方法的接口
     */
    public TMX5JsToJavaBaseListener tmx5JsToJavaBaseListener;

    /**
     * Stores the three collaborators in fields declared by CommonJsInterface. Every bridge method
     * reads them, so they must be non-null before the page can call in. The handler is used to
     * move dialogs and phone calls off the JavaScript bridge thread.
     */
    public JSInterface(Context context, Handler handler, TMBaseX5WebView web) {
        super();
        this.context = context;
        this.handler = handler;
        this.web = web;
    }

    /**
     * JS交互，调用本地dialog弹窗
     */
    @JavascriptInterface
    public void popupShow(String cancleSign, String affirmText, String title, String content, String sucBf) {
        // The catch here covers only the logging and the post itself. The dialog is built later on
        // the handler's thread, outside this try.
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用本地dialog弹窗 - popupShow：" + cancleSign + affirmText + title + content + sucBf);
            handler.post(() -> systemDialogShow(cancleSign, affirmText, title, content, sucBf));
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用本地dialog弹窗 - popupShow --> 错误：" + e.getMessage());
        }
    }

    /**
     * Runs on the handler's thread when reached from popupShow, because it builds and shows a
     * dialog. It may also be called directly by code that is already on that thread.
     */
    public void systemDialogShow(String cancleSign, String affirmText, String title, String content, String sucBf) {
        String title_vue = title;// 标题有可能是0
        // The page sends the string "0" when it wants no title. Passing null instead of "0" keeps
        // the dialog from showing a literal "0".
        if ("0".equals(title)) {
            title_vue = null;// 当是0的时候
        }
        // 当唯一的弹窗时，去掉取消按钮

        // 系统弹窗
        TMSystemDialog systemDialog = new TMSystemDialog(context, title_vue, content, affirmText);
        // A cancleSign of "0" leaves only the affirm button. Any other value, including null,
        // keeps the cancel button.
        if ("0".equals(cancleSign)) {
            systemDialog.setCancleBtnInVisible();
        }
        // The affirm callback reports back to the page by calling a JavaScript function by name.
        // For example, sucBf "onConfirm" loads "javascript:onConfirm()". An empty sucBf means no
        // callback is made.
        systemDialog.setAffirmClickListener(() -> {
            // 不为空，为方法，回调
            if (!"".equals(sucBf)) {
                // 回调方法，调用
                web.loadUrl("javascript:" +
                        sucBf + "()");
            }
        }).show();
    }

    /**
     * JS交互功能，地图导航功能
     */
    @JavascriptInterface
    public void appVenueAdress(String[] latlon) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，地图导航功能 - appVenueAdress：" + new Gson().toJson(latlon));
            // Expects at least three entries and passes them in reverse order. For example,
            // ["a","b","c"] becomes skipMapDaoHang(context, web, "c", "b", "a"). An index error on
            // a shorter array would occur inside the posted lambda, not inside this try.
            handler.post(() -> Utils.skipMapDaoHang(context, web, latlon[2], latlon[1], latlon[0]));
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，地图导航功能 - appVenueAdress --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，调用打电话功能，客服电话
     */
    @JavascriptInterface
    public void veCallService() {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用打电话功能 - veCallService：（无参）");
            // The phone number always comes from TMAppConfig, never from the page. Posting moves
            // the call intent onto the handler's thread.
            handler.post(() -> Utils.tellPhone(context, TMAppConfig.getInstance().getServicePhoneNum()));
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用打电话功能 - appCallCustomer --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，调用打电话功能，客服电话
     */
    @JavascriptInterface
    public void veCallService(String[] notParamMethod) {
        // Same as the no-argument overload. The array is only logged, so the page can call either
        // form.
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用打电话功能 - veCallService：" + new Gson().toJson(notParamMethod));
            handler.post(() -> Utils.tellPhone(context, TMAppConfig.getInstance().getServicePhoneNum()));
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用打电话功能 - appCallCustomer --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，调用相册
     *
     * @param keys qiNiuKey
     * @param url  当前点击的key
     */
    @JavascriptInterface
    public void appAlbumPage(String url, String[] keys) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用相册 - appAlbumPage：" + url + "--||--" + new Gson().toJson(keys));
            // All list building and browser opening happen inside the posted lambda on the
            // handler's thread.
            handler.post(() -> {
                List<String> photoKeyList = new ArrayList<String>();
                List<String> keyList = Arrays.asList(keys);
                List<TMPhotoVo> photoList = new ArrayList<>();
                for (int i = 0; i < keyList.size(); i++) {
                    TMPhotoVo vo = new TMPhotoVo();
                    // Every key is wrapped as a TMPhotoVo of type "net". appAlbumPage2 differs
                    // only in this type string.
                    vo.setType("net");// 从七牛云来的
                    vo.setPicQiNiuKey(keyList.get(i));
                    photoList.add(vo);
                }
                // Without a clicked key nothing opens, even if keys were supplied. This check runs
                // after the list is built, so the loop's work is discarded in that case.
                if (url == null || "".equals(url)) {
                    return;
                }
                // 只做处理集合长度
                if (photoList.size() > 1) {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoList, url);
                } else if (photoList.size() == 1) {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoList.get(0));
                }
            });
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用相册 - appAlbumPage --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，调用相册
     *
     * @param keys qiNiuKey
     * @param url  当前点击的key
     */
    @JavascriptInterface
    public void appAlbumPage2(String url, String[] keys) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用相册 - appAlbumPage2：" + url + "--||--" + new Gson().toJson(keys));
            // Same flow as appAlbumPage, including the null or empty url early return and the
            // size-based branch.
            handler.post(() -> {
                List<String> photoKeyList = new ArrayList<String>();
                List<String> keyList = Arrays.asList(keys);
                List<TMPhotoVo> photoList = new ArrayList<>();
                for (int i = 0; i < keyList.size(); i++) {
                    TMPhotoVo vo = new TMPhotoVo();
                    // The only difference from appAlbumPage is this type value, "net-fromUnQiNiu".
                    // It lets the photo browser treat these keys differently from "net" ones.
                    vo.setType("net-fromUnQiNiu");// 从七牛云来的，但是未处理key
                    vo.setPicQiNiuKey(keyList.get(i));
                    photoList.add(vo);
                }
                if (url == null || "".equals(url)) {
                    return;
                }
                // 只做处理集合长度
                if (photoList.size() > 1) {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoList, url);
                } else if (photoList.size() == 1) {
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoList.get(0));
                }
            });
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用相册 - appAlbumPage --> 错误：" + e.getMessage());
        }
    }


    /**
     * JS交互，title栏是否显示
     */
    @JavascriptInterface
    public void veappNavShowHide(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，title栏是否显示 - veappNavShowHide：" + new Gson().toJson(params));
            // Runs directly on the bridge thread without posting. Any thread switch is left to the
            // listener. If no listener is assigned, the call is ignored.
            if (tmx5JsToJavaBaseListener != null) {
                // Only "1" (hide) and "2" (show) act. Any other first entry is logged and ignored.
                // An empty array throws and lands in the catch.
                if ("1".equals(params[0])) {// 隐藏
                    tmx5JsToJavaBaseListener.titleIsShow(false);
                } else if ("2".equals(params[0])) {// 显示
                    tmx5JsToJavaBaseListener.titleIsShow(true);
                }
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，title栏是否显示 - veappNavShowHide --> 错误：" + e.getMessage());
        }
    }


    /**
     * JS交互，调用登录
     */
    @JavascriptInterface
    public void appCallbcakLogin() {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用登录 - appCallbcakLogin：（无参）");
            // Opens login only when TMTimeRestraint allows a click, so repeated calls from the
            // page may be dropped.
            if (TMTimeRestraint.getInstance().isCanClick()) {
                Intent intent = new Intent(context, TMLoginActivity.class);
                context.startActivity(intent);
                // Requires context to be an Activity. If it is not, the login screen has already
                // started when the cast throws, so only the animation is skipped and the error is
                // logged.
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用登录 - appCallbcakLogin --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，调用登录
     */
    @JavascriptInterface
    public void appCallbcakLogin(String[] notParamMethode) {
        // Same as the no-argument overload. The array is only logged.
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用登录 - appCallbcakLogin：" + new Gson().toJson(notParamMethode));
            if (TMTimeRestraint.getInstance().isCanClick()) {
                Intent intent = new Intent(context, TMLoginActivity.class);
                context.startActivity(intent);
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用登录 - appCallbcakLogin --> 错误：" + e.getMessage());
        }
    }


    /**
     * JS交互，更改title状态栏背景色
     */
    @JavascriptInterface
    public void veNavSignalBgcolor2(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，更改title状态栏背景色 - veNavSignalBgcolor2：" + new Gson().toJson(params));
            if (tmx5JsToJavaBaseListener != null) {

                // Needs at least three entries, passed through in order. A shorter array throws
                // before the listener is called.
                tmx5JsToJavaBaseListener.veNavSignalBgcolor2(params[0], params[1], params[2]);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，更改title状态栏背景色 - veNavSignalBgcolor2 --> 错误：" + e.getMessage());
        }
    }


    /**
     * 查看全部回复
     */
    @JavascriptInterface
    public void appAllReplyDiscuss(String[] fromToandId) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，查看全部回复 - appAllReplyDiscuss：" + new Gson().toJson(fromToandId));
            // Requires [fromTo, fromId, commentId]. Shorter arrays return silently; extra entries
            // are ignored.
            if (fromToandId.length < 3) {
                return;
            }
            Intent intent = new Intent(context, TMPingLunDetailActivity.class);
            intent.putExtra("Para_From_To", fromToandId[0]);
            intent.putExtra("Para_From_Id", fromToandId[1]);
            // The comment-list configuration is derived from the fromTo value, not sent by the
            // page.
            intent.putExtra("Para_PingLunListConfig", Utils.getPinglunConfigVo(fromToandId[0]));

            intent.putExtra("Para_ContentCommentId", fromToandId[2]);
            // The nickname is always empty from this entry point.
            intent.putExtra("Para_NickName", "");


            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，查看全部回复 - appAllReplyDiscuss --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，查看全部评论
     */
    @JavascriptInterface
    public void appSeeAllDiscuss(String[] content) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "appSeeAllDiscuss - appSeeAllDiscuss：" + new Gson().toJson(content));
            // 进入评论界面
            TMPingLunConfigVo vo = new TMPingLunConfigVo();
            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", content[0]);
            intent.putExtra("Para_From_Id", content[1]);
            intent.putExtra("Para_PingLunListConfig", vo);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "appSeeAllDiscuss - appSeeAllDiscuss --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，点赞列表
     */
    @JavascriptInterface
    public void appAllLikeList(String[] keys) {
        try {
            // The length check runs before logging, so calls with fewer than two entries leave no
            // log line.
            if (keys.length < 2) {
                return;
            }
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，点赞列表 - appAllLikeList：" + new Gson().toJson(keys));
            Intent intent = new Intent(context, TMUserContentPraiseListActivity.class);
            intent.putExtra("Para_From_To", keys[0]);
            intent.putExtra("Para_From_Id", keys[1]);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，点赞列表 - appAllLikeList --> 错误：" + e.getMessage());
        }
    }


    /**
     * 跳转标签文章列表
     */
    @JavascriptInterface
    public void appArticleType(String[] content) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转标签文章列表 - appArticleType：" + new Gson().toJson(content));
            // Only the first entry is used, as the label title. The list page is opened in label
            // mode through PageType_Label.
            String title = content[0];
            Intent intent = new Intent(context, TMWenZhangListActivity.class);
            intent.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_Label);
            intent.putExtra("Para_Page_Title", title);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "跳转标签文章列表 - appArticleType --> 错误：" + e.getMessage());
        }
    }


    /**
     * 场馆管理 退出登录
     */
    @JavascriptInterface
    public void vesignOutSignin() {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "场馆管理 退出登录 - vesignOutSignin：(无参)");
            // The posted dialog asks the user to confirm. Only the confirm path clears the shared
            // store and then goes home. Cancelling leaves the login state untouched.
            handler.post(() -> new TMSystemDialog(context, "温馨提示", "确认退出登录吗", "确认").setAffirmClickListener(() -> {
                // Clearing happens before skipHome, so the home screen opens with the login state
                // already removed.
                TMShareSqlUtils.getIntance(context).cancleShareSql();
                // 退出到首页
                Utils.skipHome(context);
            }).show());
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "场馆管理 退出登录 - vesignOutSignin --> 错误：" + e.getMessage());
        }
    }


    /**
     * 场馆管理 退出登录
     */
    @JavascriptInterface
    public void vesignOutSignin(String[] notParam) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "场馆管理 退出登录 - vesignOutSignin：" + new Gson().toJson(notParam));
            // Same as the no-argument overload. The array is only logged.
            handler.post(() -> new TMSystemDialog(context, "温馨提示", "确认退出登录吗", "确认").setAffirmClickListener(() -> {
                TMShareSqlUtils.getIntance(context).cancleShareSql();
                // 退出到首页
                Utils.skipHome(context);
            }).show());
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "场馆管理 退出登录 - vesignOutSignin --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，跳播放视频
     */
    @JavascriptInterface
    public void appVideoPlay(String[] qiuNiuKeyArray) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳播放视频 - appVideoPlay：" + new Gson().toJson(qiuNiuKeyArray));
            if (interfaceListener != null) {
                // Only the first key is forwarded. Nothing happens if interfaceListener is unset.
                interfaceListener.appVideoPlay(qiuNiuKeyArray[0]);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳播放视频 - appVideoPlay --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互,退出
     */
    @JavascriptInterface
    public void modularReturn(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，退出 - modularReturn：" + new Gson().toJson(params));
            if (interfaceListener != null) {
                // Tells the host how its back button should behave: "1" finishes the page
                // directly, "2" does not. Other values are ignored.
                if ("1".equals(params[0])) {//返回时直接关闭页面
                    interfaceListener.backClickDirectFinishPage(true);
                } else if ("2".equals(params[0])) {//返回时不直接关闭页面
                    interfaceListener.backClickDirectFinishPage(false);
                }
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，退出 - modularReturn --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，传给我步数
     */
    @JavascriptInterface
    public void stepNumber(String[] notParamMethod) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，传给我步数 - stepNumber：" + new Gson().toJson(notParamMethod));
            // The argument is only logged. The listener call takes no parameters.
            if (interfaceListener != null) {
                interfaceListener.stepNumber();
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，传给我步数 - stepNumber --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，注销webView重新加载链接地址
     */
    @JavascriptInterface
    public void cancellationNewHtml(String[] urlArray) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，注销webView重新加载链接 - cancellationNewHtml：" + new Gson().toJson(urlArray));
            // Exactly one URL is required. Empty or longer arrays return without calling the
            // listener.
            if (urlArray.length != 1) {
                return;
            }
            if (interfaceListener != null) {
                interfaceListener.cancellationNewHtml(urlArray[0]);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，注销webView重新加载链接 - cancellationNewHtml --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，普通转发
     */
    @JavascriptInterface
    public void appShareModular(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,普通分享 - appShareModular：" + new Gson().toJson(params));
            if (interfaceListener != null) {
                // Needs four entries, forwarded in order. A shorter array throws before the
                // listener runs, so nothing is shared.
                interfaceListener.appShareModular(params[0], params[1], params[2], params[3]);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,普通分享 - appShareModular --> 错误：" + e.getMessage());
        }
    }


    /**
     * JS交互，分享小程序
     */
    @JavascriptInterface
    public void appShareMini(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,分享小程序 - appShareMini：长度："+params.length + "json\n:"+new Gson().toJson(params));
            if (interfaceListener != null) {
                // Needs five entries, forwarded in order. The log includes the array length to
                // help spot short arrays from the page.
                interfaceListener.appShareMini(params[0], params[1], params[2], params[3], params[4]);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,分享小程序 - appShareMini --> 错误：" + e.getMessage());
        }
    }


    /**
     * JS交互，分享小程序 存本地的
     */
    @JavascriptInterface
    public void appShareMiniStorage(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,分享小程序 - appShareMiniStorage：" + new Gson().toJson(params));
            if (interfaceListener != null) {
                // Same five-entry contract as appShareMini, but routed to the listener's storage
                // variant.
                interfaceListener.appShareMiniStorage(params[0], params[1], params[2], params[3], params[4]);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,分享小程序 - appShareMiniStorage --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，刮刮卡
     */
    @JavascriptInterface
    public void scratchCard(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,分享小程序 - scratchCard：" + new Gson().toJson(params));
            if (interfaceListener != null) {
                // Needs four entries, forwarded in order. It reuses the share-themed log text.
                interfaceListener.scratchCard(params[0], params[1], params[2], params[3]);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用分享功能,分享小程序 - scratchCard --> 错误：" + e.getMessage());
        }
    }


    /**
     * JS交互，返回一级页面
     */
    @JavascriptInterface
    public void appCallBackPage() {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，返回一级页面 - appCallBackPage：(无参)");
            if (interfaceListener != null) {
                // Forwards directly on the bridge thread. Any UI work inside the listener must
                // handle its own thread switch.
                interfaceListener.appCallBackPage();
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，返回一级页面 - appCallBackPage --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，返回一级页面
     */
    @JavascriptInterface
    public void appCallBackPage(String[] notParam) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，返回一级页面 - appCallBackPage：" + new Gson().toJson(notParam));
            if (interfaceListener != null) {
                // Same as the no-argument overload. The array is only logged.
                interfaceListener.appCallBackPage();
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，返回一级页面 - appCallBackPage --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，跳转课程详情
     */
    @JavascriptInterface
    public void intCourseHref(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳转课程详情 - intCourseHref：" + new Gson().toJson(params));
            // Only type "1" (course detail) is handled, with the lesson id taken from the second
            // entry. Other types are ignored.
            if ("1".equals(params[0])) {//1.课程详情
                //2.获取课程的id
                Intent intent = new Intent(context, TMLessonDetail_FromNormalActivity.class);
                intent.putExtra("Para_LessonId", params[1]);
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，跳转课程详情 - intCourseHref --> 错误：" + e.getMessage());
        }
    }

    /**
     * 用户主动返回层数
     */
    @JavascriptInterface
    public void callbackNum(String[] params) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，用户主动返回 - callbackNum：" + new Gson().toJson(params));
            // This log reads params[1] before the length check below. A shorter array therefore
            // ends in the catch instead of the early return.
            TMLogUtils.d("JS交互，页面返回层数 -- >", params[1]);
            if (params == null || params.length != 2) {
                return;
            }
            // Acts only when the first entry is "1" and the second passes Utils.isNum. For
            // example, ["1","3"] calls callbackNum(3), while ["2","3"] or ["1","x"] do nothing.
            if ("1".equals(params[0]) && Utils.isNum(params[1])) {
                if (interfaceListener != null) {
                    interfaceListener.callbackNum(Integer.parseInt(params[1]));
                }
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，用户主动返回 - callbackNum --> 错误：" + e.getMessage());
        }
    }

    /**
     * JS交互，传递fromTo和fromId
     */
    @JavascriptInterface
    public void appFromToIdSource(String[] params) {
        try {
            if (interfaceListener != null) {
                // The listener is called before the log, so a short array throws before anything
                // is logged.
                interfaceListener.appFromToIdSource(params[0], params[1]);
            }
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，传递fromTo和fromId - appFromToIdSource：" + new Gson().toJson(params));
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，传递fromTo和fromId - appFromToIdSource --> 错误：" + e.getMessage());
        }
    }


    /**
     * JS交互，调用打电话功能
     */
    @JavascriptInterface
    public void appCallCustomer(String[] telephoneList) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用打电话功能 - appCallCustomer：" + new Gson().toJson(telephoneList));
            // Posting puts the listener call on the handler's thread. The whole array is passed,
            // so the listener chooses among the numbers.
            handler.post(() -> {
                if (interfaceListener != null) {
                    interfaceListener.appCallCustomer(telephoneList);
                }
            });
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "JS交互，调用打电话功能 - appCallCustomer --> 错误：" + e.getMessage());
        }
    }

    /**
     * 调用Code公共扫一扫功能
     */
    @JavascriptInterface
    public void appTMCodeScan() {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "调用Code公共扫一扫功能 - appTMCodeScan：(无参)");
            // Forwards directly on the bridge thread without posting.
            if (interfaceListener != null) {
                interfaceListener.appTMCodeScan();
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "调用Code公共扫一扫功能 - appTMCodeScan --> 错误：" + e.getMessage());
        }
    }

    /**
     * 调用Code公共扫一扫功能
     */
    @JavascriptInterface
    public void appTMCodeScan(String[] notParamList) {
        try {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "调用Code公共扫一扫功能 - appTMCodeScan：" + new Gson().toJson(notParamList));
            // Same as the no-argument overload. The array is only logged.
            if (interfaceListener != null) {
                interfaceListener.appTMCodeScan();
            }
        } catch (Exception e) {
            TMLogUtils.d("TMX5Web(腾讯x5)-", "调用Code公共扫一扫功能 - appTMCodeScan --> 错误：" + e.getMessage());
        }
    }
}
