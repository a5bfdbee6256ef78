/*
 * Sets up the app process at start. onCreate stores the application as a static context and
 * configures analytics, sharing and push (initUM) and the IM manager at once. It then schedules
 * the rest (a background service, the X5 web core, the HTTP client, payment, video decoding, QR
 * display and the face manager) to run 3000 ms later on the main thread. Public static fields act
 * as process-wide state that any class can read or write. The pages passed to addPagePath are kept
 * in first-added order, and getPagepath joins them into one string. Setup failures are caught,
 * printed and reported through TMLogUtils.umError instead of ending startup.
 */
package com.dortefen.jiansport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.amap.api.services.cloud.CloudItem;
import com.baidu.example.TMBaiDuFaceManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.dortefen.jiansport.protectpk.TMCoreProService;
import com.dortefen.jiansport.protectpk.TMCoreService;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.vo.TMInvitationDataVo;
import com.dortefen.jiansport.vo.TMMapActivityVo;
import com.dortefen.jiansport.vo.TMSignupPicVo;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;
import com.dortefen.tm_lib_common.tencentIM.sdkMethod.IMManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class TMApplication extends MultiDexApplication {

    /**
     * Instance field used as the prefix of log tags, for example "TMApp-x5" for the X5 callbacks.
     */
    private final String TAG = "TMApp-";

    //上下文
    public static Context context;


    //页面路径
    public static String currentPage = "";
    //页面来源
    public static String currentFromTo = "";
    //页面来源标识
    public static String currentFromId = "";
    //页面路径集合
    private static LinkedHashMap<String, String> pagePathGroup = new LinkedHashMap<>();
    /**
     * These lists, like the other collections here without an initializer, stay null until
     * assigned, unlike signupPicVos, which starts as an empty list.
     */
    public static List<TMMapActivityVo> mapVenueMapVos;
    public static List<TMMapActivityVo> mapActivityMapVos;
    //活动类别缓存(presenter/TMSearchPresenter 读取)
    public static List<TMRespActivityTypeVO> tmRespActivityTypeVOList;
    public static List<TMInvitationDataVo> tmInvitationDataVo;
    public static List<CloudItem> mCloudItems;
    /**
     * Network state starts as "has network" with a zero timestamp, and nothing in this class
     * changes these values.
     */
    public static long netStateHitTimeMillis = 0;
    public static boolean isHitNoNet = false;
    public static boolean isNetOpen = true;
    //App是否有网
    public static boolean isAppHaveNet = true;
    //是否开放教练/课程模块入口
    public static boolean isOpenCoachMoudle = true;
    //底部菜单是否显示
    public static boolean bottomBarIsShow = false;
    //页面完全高度
    public static int pageFullHeight = 0;
    //报名图片相关
    public static List<TMSignupPicVo> signupPicVos = new ArrayList<>();
    /**
     * 标识是否测试
     */
    public static boolean isUnitTest = false;

    /**
     * A bitmap stored here stays referenced for the life of the process until the field is set
     * back to null.
     */
    public static Bitmap SHARE_BITMAP = null;

    /**
     * Push device token: it stays empty until registration in initUM succeeds, and stays empty if
     * registration fails.
     */
    public static String umToken = "";

    /**
     * 获取pagepath
     */

    public static String getPagepath() {

        // Keys come out of the LinkedHashMap in insertion order, so the list passed to
        // Utils.getSelectStr keeps pages in the order they were first added; an empty map returns
        // "".
        String parms = "";

        if (pagePathGroup != null && pagePathGroup.size() > 0) {
            List<String> list = new ArrayList<String>();
            for (String keyPara : pagePathGroup.keySet()) {
                list.add(keyPara);
            }

            parms = Utils.getSelectStr(list);
        }


        return parms;
    }

    /**
     * 添加
     */
    public static void addPagePath(String pagepath, String toUpDown) {


        // A non-empty toUpDown skips recording entirely; only a null or empty toUpDown with a
        // non-empty pagepath is stored.
        if (toUpDown != null && !"".equals(toUpDown)) {
            return;
        }

        if (pagepath == null || "".equals(pagepath)) {
            return;
        }

        // Duplicates are ignored, so a page added again keeps its original place in the order; key
        // and value are the same string.
        if (!pagePathGroup.containsKey(pagepath)) {
            pagePathGroup.put(pagepath, pagepath);
        }

    }

    /**
     * 移除
     */
    public static void removePagePath(String pagepath, String toUpDown) {

        // These are the same guards as in addPagePath, so only calls with an empty toUpDown remove
        // entries.
        if (toUpDown != null && !"".equals(toUpDown)) {
            return;
        }

        if (pagepath == null || "".equals(pagepath)) {

            return;
        }

        // The log line comes before the lookup, so a page that was never recorded is still logged
        // but leaves the map unchanged.
        TMLogUtils.d("postPageRecord检查", "移除标识：" + pagepath);

        if (pagePathGroup.containsKey(pagepath)) {

            pagePathGroup.remove(pagepath);
        }
    }

    @Override
    public void onCreate() {

        // The static context is assigned right after super.onCreate, so initUM, the IM init and
        // any later code can read it.
        super.onCreate();
        //全局上下文
        context = this;


        // initUM and the IM init share one try block, so an exception in initUM also skips the IM
        // initialization.
        try {
            /**
             * 初始化友盟配置
             */
            initUM();

            //初始化IM配置
            IMManager.getInstance().init(this, this, getResources().getString(R.string.is_test_setting));

        } catch (Exception e) {
            e.printStackTrace();
            TMLogUtils.umError(e);
        }


        //延迟初始化其余模块，提高启动速度
        Handler mHandler = new Handler();

        // The Handler is created in onCreate on the main thread, so initApplication runs there
        // after 3000 ms, and what it sets up is not ready before then. The task catches its own
        // exceptions because nothing else would catch them inside the posted runnable.
        mHandler.postDelayed(() -> {

            try {
                initApplication();
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        }, 3000);

    }


    /***
     * 初始化application
     * @throws Exception
     */
    private void initApplication() throws Exception {
        // Steps run in sequence and an exception from any step skips the rest; the service starts
        // first and the face manager last.
        Intent intent = new Intent(context, TMCoreProService.class);
        //启动服务
        startService(intent);

        //初始化x5
        //调用x5内核
        initTengXunX5();

        //初始化网络请求
        initOkHttp();

        //初始化微信支付
        TMPayManager.getInstance(this).WXApiInit();

        //硬解码
        GSYVideoType.enableMediaCodec();
        GSYVideoType.setRenderType(1);


        //二维码
        ZXingLibrary.initDisplayOpinion(context);
        //百度初始化
        TMBaiDuFaceManager.getInstance(this).init();

    }


    /**
     * 初始化腾讯x5内核
     */

    public void initTengXunX5() {
        // The download check runs before the listener is registered and before initX5Environment
        // is called below.
        TbsDownloader.needDownload(getApplicationContext(), false);

        //sdk预初始化回调
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {

                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                TMLogUtils.e(TAG + "x5", " onViewInitFinished is " + arg0);

            }

            @Override
            public void onCoreInitFinished() {
                TMLogUtils.e(TAG + "x5", " onCoreInitFinished ");

            }
        };

        // The listener is registered before initX5Environment, so download and install events
        // triggered by that call reach the log.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                TMLogUtils.d(TAG + "x5", "onDownloadFinish");

            }

            @Override
            public void onInstallFinish(int i) {
                TMLogUtils.d(TAG + "x5", "onInstallFinish");
            }


            @Override
            public void onDownloadProgress(int i) {
                TMLogUtils.d(TAG + "x5", "onDownloadProgress:" + i);


            }
        });

        // x5內核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    /**
     * 初始化友盟配置
     */

    public void initUM() throws Exception {
        /**
         * 注意: 如果您已经在AndroidManifest.xml中配置过appkey和channel值，可以调用此版本初始化函数。
         */
        // UMConfigure.init(Context context, int deviceType, String pushSecret)
        // context: 当前宿主进程的ApplicationContext上下文
        // deviceType：设备类型：UMConfigure.DEVICE_TYPE_PHONE，则表示手机；传值为UMConfigure.DEVICE_TYPE_BOX，则表示盒子；默认为手机。
        // pushSecret：传值为null或空或不正确的密钥，则表示不使用友盟+的推送功能，并且不会采集设备token,此时只能使用第三方推送。
        // 传值为正确的密钥，则表示使用友盟推送和第三方推送。如需采集设备token，则必须传入正确的密钥。
        UMConfigure.setLogEnabled(true);
        // Logging is switched on before init so that init's own output is logged; the push secret
        // is read from string resources.
        UMConfigure.init(this, 1, getResources().getString(R.string.UmengMessageSecret));

        // UMShareAPI初始化接口
        UMShareAPI.get(this);

        // The sharing keys for both platforms are read from string resources, so changing them
        // needs no code change.
        PlatformConfig.setWeixin(getResources().getString(R.string.wx_appid), getResources().getString(R.string.wx_appkey));
        PlatformConfig.setQQZone(getResources().getString(R.string.qq_appid), getResources().getString(R.string.qq_appkey));

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //禁止默认的页面统计方式，这样将不会再自动统计Activity
        MobclickAgent.openActivityDurationTrack(false);
        // 设置是否对日志信息进行加密, 可以防止通过网络请求劫持的方式获取日志明文。
        UMConfigure.setEncryptEnabled(true);

        //必须调用 umeng推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // The intent service class is set before register, so messages that arrive after
        // registration are handed to TMCoreService.
        mPushAgent.setPushIntentServiceClass(TMCoreService.class);
        // Registration completes through callbacks: onSuccess writes the token into the static
        // umToken, and onFailure only logs, leaving the previous value.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String token) {
                TMLogUtils.d(TAG, "友盟推送注册成功" + token);
                umToken = token;

            }

            @Override
            public void onFailure(String s, String s1) {
                TMLogUtils.d(TAG, "友盟推送注册失败，错误信息" + s + "|" + s1);
            }
        });

        TMLogUtils.d("TMApp-", "友盟统计sdk版本号：6.9.3");

    }


    /**
     * 初始化网络请求配置
     */
    private void initOkHttp() {
        // Connect and read timeouts are both 10 seconds (10000 ms); other settings keep the OkHttp
        // builder defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        // OkHttpUtils is given this client only when initApplication runs, about 3000 ms after
        // onCreate.
        OkHttpUtils.initClient(okHttpClient);
    }
}
