/*
 * Exposes native app actions to page JavaScript through methods marked @JavascriptInterface, each
 * taking string arguments from the page. Every bridge method follows the same path: it logs its
 * arguments under TAG, checks that a TMX5JsInterfaceListener has been set, then forwards the
 * chosen array entries to the matching listener method. appJumpDetails is the one exception: it
 * calls TMSkipUtils.skip directly and does not consult the listener. Every body is wrapped in a
 * catch of Exception, so a short, null or malformed argument array only produces a log line and
 * never reaches the caller.
 */
package com.dortefen.jiansport.expand.other.web;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;

import java.util.Arrays;

/*
* 通用 JS 交互文件
* */
public class CommonJsInterface {
    /**
     * Prefix joined to every log message written by this bridge, so all its lines can be filtered
     * together.
     */
    public final String TAG = "TMX5Web(腾讯x5)-";
    TMBaseX5WebView web;
    Handler handler;
    Context context;
    //接口
    TMX5JsInterfaceListener interfaceListener;
    /**
     * Must be called before the page invokes any bridge method; until then interfaceListener is
     * null and every listener-based method only logs and returns.
     */
    public void setTMX5JsToJavaListener(TMX5JsInterfaceListener interfaceListener) {
        this.interfaceListener = interfaceListener;
    }
    // ----------------------------html网页 js和java交互------------------------------->>>>>------------

    //app 跳转到详情 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appJumpDetails(String[] parameter) {
        //参数：0 - 页面类型
        //参数：1 - 是否活动相关 详情跳转
        //参数：2 - 赛事ID
        //参数：3 - 赛事类型 -
        //参数：4 - 赛事规则ID
        //json 对象：只能是基本数据类型
        try {
            // Indexes 0 and 1 are required and indexes 2 to 4 are optional, each defaulting to the
            // empty string. For example, ["a","0","12"] gives sportId "12", sportType "" and
            // sportRuleId "". With fewer than two entries, parameter[1] throws, and the catch logs
            // it without navigating.
            TMLogUtils.d(TAG,"JS交互，跳转详情交互 - appJumpDetails：" + new Gson().toJson(parameter));
            String sportId = "";
            if(parameter.length > 2){
                sportId = parameter[2];
            }
            String sportType = "";
            if(parameter.length > 3){
                sportType = parameter[3];
            }
            String sportRuleId = "";
            if(parameter.length > 4){
                sportRuleId = parameter[4];
            }
            // The argument order differs from the array order: sportType (index 3) comes before
            // context, and sportId (index 2) comes after the SKIP_FROM_JS source flag. The empty
            // string between sportId and sportRuleId is a fixed value, not taken from the page.
            TMSkipUtils.skip(parameter[0], parameter[1],sportType, context, TMSkipUtils.SKIP_FROM_JS, sportId, "", sportRuleId);
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，跳转详情交互 - appJumpDetails --> 错误：" + e.getMessage());
        }
    }

    //app 选择地理位置 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appSelectMapLocation(String[] parameter) {
        //参数未使用
        try {
            // The argument array is never read, so any value, including null, behaves the same.
            TMLogUtils.d(TAG,"JS交互，选择地理位置 - appSelectMapLocation：无参");
            if (interfaceListener != null) {
                interfaceListener.appSelectMapLocation();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，选择地理位置 - appSelectMapLocation --> 错误：" + e.getMessage());
        }
    }

    //app 调用一次自动定位： 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appLocateOnce() {
        // Takes no arguments from the page; whether positioning happens once or repeatedly is
        // decided only by which listener method is called.
        try {
            TMLogUtils.d(TAG,"JS交互，一次自动定位 - appLocateOnce：无参");
            if (interfaceListener != null) {
                interfaceListener.appLocateOnce();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，一次自动定位 - appLocateOnce --> 错误：" + e.getMessage());
        }
    }

    //app 调用持续性自动定位： 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appLocate() {
        try {
            TMLogUtils.d(TAG,"JS交互，持续自动定位 - appLocate：无参");
            if (interfaceListener != null) {
                interfaceListener.appLocate();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，持续自动定位 - appLocate --> 错误：" + e.getMessage());
        }
    }

    //app 调用时间轴 start   ---->>>>>>
    @JavascriptInterface
    public void appTimeWheel(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // Needs at least three entries and ignores any extra ones. With fewer, the
            // ArrayIndexOutOfBoundsException is caught, so the listener is not called at all
            // rather than getting partial values.
            TMLogUtils.d(TAG,"JS交互，调用app时间轴 - appTimeWheel：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appTimeWheel(parameter[0], parameter[1], parameter[2]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用app时间轴 - appTimeWheel --> 错误：" + e.getMessage());
        }
    }

    //app 调用时间轴 start   ---->>>>>>
    @JavascriptInterface
    public void appTimeWheelExtend(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // Same pattern as appTimeWheel but requires five entries, forwarded in array order.
            TMLogUtils.d(TAG,"JS交互，调用时间轴扩展 - appTimeWheelExtend：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appTimeWheelExtend(parameter[0], parameter[1], parameter[2], parameter[3], parameter[4]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用时间轴扩展 - appTimeWheelExtend --> 错误：" + e.getMessage());
        }
    }

    //app 调用绑定手机号 start   ---->>>>>>
    @JavascriptInterface
    public void appBindPhone(String[] parameter) {
        try {
            // The argument array is ignored; only the listener call matters.
            TMLogUtils.d(TAG,"JS交互，调用绑定手机号 - appBindPhone：无参");
            if (interfaceListener != null) {
                interfaceListener.appBindPhone();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用绑定手机号 - appBindPhone --> 错误：" + e.getMessage());
        }
    }

    //app 验证手机号 start   ---->>>>>>
    @JavascriptInterface
    public void appVerifyPhone(String[] parameter) {
        try {
            // Only the first entry is forwarded, and an empty array ends in the catch.
            TMLogUtils.d(TAG,"JS交互，验证手机号 - appVerifyPhone：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appVerifyPhone(parameter[0]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，验证手机号 - appVerifyPhone --> 错误：" + e.getMessage());
        }
    }

    //app 换绑手机号 start   ---->>>>>>
    @JavascriptInterface
    public void appChangeBindPhone(String[] parameter) {
        try {
            TMLogUtils.d(TAG,"JS交互，换绑手机号 - appChangeBindPhone：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appVerifyPhone(parameter[0]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，换绑手机号 - appChangeBindPhone --> 错误：" + e.getMessage());
        }
    }

    //app 新建WebView页面 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appNewPage(String[] parameter) {
        try {
            // Forwards the first two entries in order; a one-entry array fails before the listener
            // is reached.
            TMLogUtils.d(TAG,"JS交互，新建webView页面 - appNewPage：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appNewPage(parameter[0], parameter[1]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，新建webView页面 - appNewPage --> 错误：" + e.getMessage());
        }
    }

    //app 当前WebView加载url 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appWebLoadUrl(String[] parameter) {
        try {
            // Forwards only the first entry, which the listener receives as is, with no checks
            // here.
            TMLogUtils.d(TAG,"JS交互，当前webView加载url - appWebLoadUrl：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appWebLoadUrl(parameter[0]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，当前webView加载url - appWebLoadUrl --> 错误：" + e.getMessage());
        }
    }

    //app web 页面刷新 交互 start   ---->>>>>>
    @JavascriptInterface
    public void webRefresh(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // The argument array is not read; the refresh itself is left to the listener.
            TMLogUtils.d(TAG,"JS交互，web页面刷新 - webRefresh：无参");
            if (interfaceListener != null) {
                interfaceListener.webRefresh();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，web页面刷新 - webRefresh --> 错误：" + e.getMessage());
        }
    }

    //app web 调用系统弹窗 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appSystemDialog(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            TMLogUtils.d(TAG,"JS交互，调用系统弹窗 - appSystemDialog：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                // Index 2 falls back to "1" when it is missing, empty or null. The length test
                // runs first, so short arrays never index out of bounds. Because "".equals(null)
                // is false, a null entry reaches the explicit null check and still gets the
                // default.
                String cancel = "1";
                if (parameter.length > 2 && !"".equals(parameter[2]) && parameter[2] != null) {
                    cancel = parameter[2];
                }
                // Same fallback for index 3, defaulting to "确认". For example, ["t","m"] calls the
                // listener with "t", "m", "1", "确认". Indexes 0 and 1 have no fallback, so a
                // shorter array throws and no dialog is requested.
                String descript = "确认";
                if (parameter.length > 3 && !"".equals(parameter[3]) && parameter[3] != null) {
                    descript = parameter[3];
                }
                interfaceListener.appSystemDialog(parameter[0], parameter[1], cancel, descript);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用系统弹窗 - appSystemDialog --> 错误：" + e.getMessage());
        }
    }

    //app 杀死当前页面 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appFinish(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            TMLogUtils.d(TAG,"JS交互，杀死当前页面 - appFinish：无参");
            if (interfaceListener != null) {
                interfaceListener.appFinish();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，杀死当前页面 - appFinish --> 错误：" + e.getMessage());
        }
    }

    //app 图片分享 点击 交互 start   ---->>>>>>
    @JavascriptInterface
    public void callAlbum(String parameter) {
        //固定参数调用相册：显示、可拍照、正常选择完毕回调、调用页面 0
        try {
            // The string from the page is only logged. The fixed four-entry array matches the
            // exact length the JS-facing imgAlbum demands, and it goes straight to the listener
            // without that check.
            TMLogUtils.d(TAG,"JS交互，分享点击 - callAlbum：" + parameter);
            if (interfaceListener != null) {
                String[] p = {"1", "1", "0", "0"};
                interfaceListener.imgAlbum(p);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，分享点击 - callAlbum --> 错误：" + e.getMessage());
        }
    }

    //app 调用本地相册 多张图片的情况 交互 start   ---->>>>>>
    @JavascriptInterface
    public void imgAlbum(String[] parameter) {
        //参数：1 是否显示 String
        //参数：2 是否可以拍照 String
        //参数：3 是否执行选完图片即刻回调 String
        //参数：调用页面（外接的参数） String
        try {
            TMLogUtils.d(TAG,"JS交互，调用本地相册 多张图片的情况 - imgAlbum：|| type：" + new Gson().toJson(parameter));
            // Only arrays of exactly four entries are forwarded; any other length returns silently
            // after the log line. A null array throws on length and is caught.
            if (parameter.length != 4) {
                return;
            }
            if (interfaceListener != null) {
                interfaceListener.imgAlbum(parameter);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用本地相册 多张图片的情况 - imgAlbum --> 错误：" + e.getMessage());
        }
    }

    //app 调用本地相册视频 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appAlbumVideo(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            TMLogUtils.d(TAG,"JS交互，调用本地相册视频 - appAlbumVideo：无参");
            if (interfaceListener != null) {
                interfaceListener.appAlbumVideo();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用本地相册视频 - appAlbumVideo --> 错误：" + e.getMessage());
        }
    }

    //app 调用滚轮列表 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appWheelPop(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            TMLogUtils.d(TAG,"JS交互，调用滚轮列表 - appWheelPop：" + new Gson().toJson(parameter));
            // Null and empty arrays are filtered out before the call. Arrays.asList wraps the
            // array in a fixed-size list view rather than copying it.
            if (interfaceListener != null && parameter != null && parameter.length > 0) {
                interfaceListener.appWheelPop(Arrays.asList(parameter));
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用滚轮列表 - appWheelPop --> 错误：" + e.getMessage());
        }
    }

    //web 调用本地存储 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appSqlSave(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // The first two entries are forwarded in order; appSqlGet and appSqlRemoveItem below
            // pass only the first entry.
            TMLogUtils.d(TAG,"JS交互，调用本地存储 - appSqlSave：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appSqlSave(parameter[0], parameter[1]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用本地存储 - appSqlSave --> 错误：" + e.getMessage());
        }
    }

    //web 获取本地存储的值 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appSqlGet(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            TMLogUtils.d(TAG,"JS交互，获取本地存储的值 - appSqlGet：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appSqlGet(parameter[0]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，获取本地存储的值 - appSqlGet --> 错误：" + e.getMessage());
        }
    }

    //app 清楚web本地存储键值对数据 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appSqlClear(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // No arguments are read; what gets cleared is decided entirely by the listener.
            TMLogUtils.d(TAG,"JS交互，清楚web本地存储键值对数据 - appSqlClear：无参");
            if (interfaceListener != null) {
                interfaceListener.appSqlClear();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，清楚web本地存储键值对数据 - appSqlClear --> 错误：" + e.getMessage());
        }
    }

    //app 清空webView本地缓存 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appWebCacheClear(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // No arguments are read; clearing the cache is done entirely in the listener.
            TMLogUtils.d(TAG,"JS交互，清空webView本地缓存 - appWebCacheClear：无参");
            if (interfaceListener != null) {
                interfaceListener.appWebCacheClear();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，清空webView本地缓存 - appWebCacheClear --> 错误：" + e.getMessage());
        }
    }

    //app 调用下方列表提示 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appBottomHintListPop(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            TMLogUtils.d(TAG,"JS交互，调用下方列表提示 - appBottomHintListPop：" + new Gson().toJson(parameter));
            // Same null and empty guard as appWheelPop, but the listener gets the raw array, not a
            // list.
            if (interfaceListener != null && parameter != null && parameter.length > 0) {
                interfaceListener.appBottomHintListPop(parameter);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用下方列表提示 - appBottomHintListPop --> 错误：" + e.getMessage());
        }
    }

    //app 删除web本地存储 String 键值对的某一个 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appSqlRemoveItem(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            TMLogUtils.d(TAG,"JS交互，删除web本地存储 String 键值对的某一个 - appSqlRemoveItem：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appSqlRemoveItem(parameter[0]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，删除web本地存储 String 键值对的某一个 - appSqlRemoveItem --> 错误：" + e.getMessage());
        }
    }

    //app 原生 title 右侧添加文字 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appTitleRightText(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // Requires three entries, forwarded in order; fewer are caught and nothing is added to
            // the title.
            TMLogUtils.d(TAG,"JS交互，原生 title 右侧添加文字  - appTitleRightText：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appTitleRightText(parameter[0], parameter[1], parameter[2]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，原生 title 右侧添加文字  - appTitleRightText --> 错误：" + e.getMessage());
        }
    }

    //app 原生 title 右侧添加图标 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appTitleRightIcon(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // Requires two entries, forwarded in order.
            TMLogUtils.d(TAG,"JS交互，原生 title 右侧添加图标 - appTitleRightIcon：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appTitleRightIcon(parameter[0], parameter[1]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，原生 title 右侧添加图标 - appTitleRightIcon --> 错误：" + e.getMessage());
        }
    }

    //app 原生 title 右侧内容移除 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appTitleRightContentRemove(String[] parameter) {
        //json 对象：只能是基本数据类型
        try {
            // No arguments are read.
            TMLogUtils.d(TAG,"JS交互，原生 title 右侧内容移除 - appTitleRightContentRemove：无参");
            if (interfaceListener != null) {
                interfaceListener.appTitleRightContentRemove();
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，原生 title 右侧内容移除 - appTitleRightContentRemove --> 错误：" + e.getMessage());
        }
    }

    //app 页面回退是否刷新 交互 start   ---->>>>>>
    @JavascriptInterface
    public void pageGoBackIsRefresh(String[] parameter) {
        //json 对象只能是基本数据类型
        try {
            // Only the exact string "1" turns refreshing on; values such as "true", " 1" or a null
            // entry all pass false. An empty array throws before either call, so the listener is
            // not told anything.
            TMLogUtils.d(TAG,"JS交互，页面回退是否刷新 - pageGoBackIsRefresh：|| type：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                if ("1".equals(parameter[0])) {
                    interfaceListener.pageGoBackIsRefresh(true);
                } else {
                    interfaceListener.pageGoBackIsRefresh(false);
                }
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，页面回退是否刷新 - pageGoBackIsRefresh --> 错误：" + e.getMessage());
        }
    }

    //app 调起微信支付 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appTMWxPay(String[] parameter) {
        //json 对象只能是基本数据类型
        try {
            // Forwards the first three entries in order; a shorter array is caught and no payment
            // is started.
            TMLogUtils.d(TAG,"JS交互，调用app微信支付 - appTMWxPay：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appTMWxPay(parameter[0], parameter[1], parameter[2]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用app微信支付 - pageGoBackIsRefresh --> 错误：" + e.getMessage());
        }
    }

    //app 调起支付宝支付 交互 start   ---->>>>>>
    @JavascriptInterface
    public void appTMAlipayPay(String[] parameter) {
        //json 对象只能是基本数据类型
        try {
            // Uses the same three-entry contract as appTMWxPay, forwarded in order to the
            // listener's alipay method.
            TMLogUtils.d(TAG,"JS交互，调用app微信支付 - appTMAlipayPay：" + new Gson().toJson(parameter));
            if (interfaceListener != null) {
                interfaceListener.appTMAlipayPay(parameter[0], parameter[1], parameter[2]);
            }
        } catch (Exception e){
            TMLogUtils.d(TAG,"JS交互，调用app微信支付 - pageGoBackIsRefresh --> 错误：" + e.getMessage());
        }
    }
}
