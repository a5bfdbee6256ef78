/*
 * Base activity for the home screen: it checks once at startup whether to open a cached
 * advertisement, then runs timed background jobs. Those jobs report location, sign the user in for
 * the day, restart the step-count service, prompt for an app update, clear the web cache and
 * pre-cache advert, guide, sign-in and QR images. Each job goes through the presenter created in
 * getBasePresenter, so that presenter must exist before initView runs. Advert JSON that
 * cacheAdvert stores is read by isAdvert on a later launch, and the guide image lists are shared
 * between cacheGuide and saveGuidePathToShareSql. Subclasses can override
 * refreshHomeFragmentLoginState, which runs after the location upload returns.
 */
package com.dortefen.jiansport.view.activity.home;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMAppUpdatePop;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMNotificationExpend;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sportStep.service.TMStepCountService;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.presenter.TMTabHomeActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.cache_util.TMCachePathUtil;
import com.dortefen.jiansport.utils.cache_util.TMPicDownLoadExpand;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.amap.TMAMapLocationExpand;
import com.dortefen.jiansport.view.IView.ITMTabHomeActivityView;
import com.dortefen.jiansport.view.activity.login.TMAdvertisingActivity;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 描述：主页初始化数据缓存助手
 */
public abstract class TMTabHomeDataCacheHelper extends TMBaseFragmentActivity implements ITMTabHomeActivityView {
    public final String TAG="(首页)";
    public String appUpdateFileName="";
    /**
     * Created in getBasePresenter and used by every delayed job, the location upload, sign-in and
     * the update prompt.
     */
    TMTabHomeActivityPresenter tabHomeActivityPresenter;
    TMShareSqlUtils tmsp;
    TMAppConfigSqlUtil appConfigShareSqlUtil;
    /**
     * Request code passed to requestPermissions for the storage permissions;
     * onRequestPermissionsResult matches on it to resume the update.
     */
    private final int GET_PERMISSION_REQUEST =100;
    //缓存服务器引导图用到的参数
    List<String> serverGuideImgS=new ArrayList<>();
    List<String> nativeGuidePaths=new ArrayList<>();
    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is stored in a field as well as returned, so the later calls in this class
        // can reach it.
        tabHomeActivityPresenter=new TMTabHomeActivityPresenter(this);
        return tabHomeActivityPresenter;
    }
    /**
     * Set in requestUpdateLocate so the location callbacks upload coordinates at most once per
     * activity instance.
     */
    boolean isRequestUpdateLocate =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TMLogUtils.d("时间统计","首页 - onCreate()："+System.currentTimeMillis());
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.tm_tab_home_activity;
    }
    /**
     * Read by setLocateSuccessListener, which uses it to call back at once for a listener
     * registered after location already succeeded.
     */
    public boolean isIntoHomeLocateSuccess=false;//进入首页后定位是否成功

    @Override
    public void initView() {
        appConfigShareSqlUtil= TMAppConfigSqlUtil.getIntance(this);
        tmsp=TMShareSqlUtils.getIntance(this);
        // The advert check runs at once, while every other job is posted with a delay. Each
        // delayed job has its own try/catch, so an exception in one does not cancel the others.
        sendBroadcast(new Intent().setAction("Action_App_Into_Home"));
        //查询广告并跳转到相关界面
        try {
            isAdvert();
        } catch (Exception e) {
            e.printStackTrace();
            TMLogUtils.umError(e);
        }
        //延迟初始化数据
        handler.postDelayed(() -> {
            try {
                //定位并上传位置
                requestUpLocate();
                tabHomeActivityPresenter.findDataCache();//初始化find数据缓存
                tabHomeActivityPresenter.venueListDataCache();//初始化场馆数据缓存到本地
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        },2000);
        handler.postDelayed(() -> {
            try {
                //每日自动签到（今天未签到时）
                userSignin();
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        },2500);
        handler.postDelayed(() -> {
            try {
                //重启计步服务
                startStepService();
                //清除通知
                clearNotification();
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        },3000);
        handler.postDelayed(() -> {
            try {
                //是否版本需要更新
                setApkIsNeedUpdate();
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        },4000);
        handler.postDelayed(() -> {
            try {
                //清除web缓存
                clearWebCache();
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        },6000);
        handler.postDelayed(() -> {
            try {
                //缓存广告图
                cacheAdvert();
                //缓存引导图
                cacheGuide();
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        },8000);
        handler.postDelayed(() -> {
            try {
                cachePic();//签到图和签到提示分享二维码
            } catch (Exception e) {
                e.printStackTrace();
                TMLogUtils.umError(e);
            }
        },10000);
    }

    /******
     * 描述：清除前端web缓存
     *
     */
    private void clearWebCache() throws Exception {
        // Web cache is cleared only when the requested version string differs from the stored
        // native one, for example requested "5" against stored "4". The new version is saved
        // first, so the next launch sees a match and skips clearing.
        String stringRequestCacheV=TMAppConfig.getInstance().getRequestCacheVersion();//请求的web缓存版本
        if(!stringRequestCacheV.equals(TMAppConfig.getInstance().getNativeCacheVersion())){//版本不同时保存新版本并清除缓存
            TMAppConfigSqlUtil.getIntance(TMApplication.context).setString(TMAppConfigSqlUtil.getIntance(TMApplication.context).Web_Cache_Version_S,stringRequestCacheV);//保存web缓存版本
            Utils.clearWebCache(this);
        }
    }
    /******
     * 描述：缓存时间签到图和二维码
     *
     */
    private void cachePic() throws Exception {
        // Each sign-in image URL is built from its coverImg and cached under that coverImg name.
        // The QR code is cached separately under a string resource name plus the suffix taken from
        // its URL.
        tabHomeActivityPresenter.getConfigSignImgList(timePicBean->{//签到图
            String url =null;
            for (int i=0;i<timePicBean.size();i++){
                url=TMImageUrlUtils.getImgUrl(timePicBean.get(i).getCoverImg());
                TMCachePathUtil.getInstance(this).getPicCachePath(url, timePicBean.get(i).getCoverImg(),"1",null);
            }
        });
        //缓存签到提示二维码
        String url2=TMAppConfig.getInstance().getDownloadQRCode();
        TMCachePathUtil.getInstance(this).getPicCachePath(url2, TMGetResouseUtils.getString(R.string.JianSportQRImg)
                +TMPicDownLoadExpand.getPicSuffix(url2),"0",null);
    }
    /******
     * 描述：缓存引导图
     *
     */
    private void cacheGuide() throws Exception {
        //服务器引导图版本号
        String stringSV=TMAppConfig.getInstance().getGuideServerVersion();
        //本地引导图版本号
        String stringNV=TMAppConfig.getInstance().getGuideNativeVersion();
        // An empty server version means there is nothing to compare, so the method returns before
        // parsing.
        if("".equals(stringSV)){
            return;
        }
        int NV=Integer.parseInt(stringNV);
        int SV=Integer.parseInt(stringSV);
        // Only a newer server version triggers caching; for example server "3" against native "2"
        // downloads the images, while "2" against "2" does nothing.
        if(SV>NV){//如果服务器的引导图版本大于本地保存的版本就缓存所有的引导图片
            String stringSs=TMAppConfig.getInstance().getGuideServerImgs();//缓存服务器引导图
            // The list is used only when it contains a comma. For example "a.png,b.png" becomes
            // two entries, while a single name without a comma is not cached.
            if(!"".equals(stringSs)&&stringSs.contains(",")){
                serverGuideImgS= Arrays.asList(stringSs.split(","));
                for (int i=0;i<serverGuideImgS.size();i++){
                    TMCachePathUtil.getInstance(this).getPicCachePath(TMImageUrlUtils.getImgUrl(serverGuideImgS.get(i)),
                            serverGuideImgS.get(i),"2", new TMCachePathUtil.TMCachePathResultListener() {
                                @Override
                                public void success(String path) {
                                    // Only successful downloads record a path; fail does nothing,
                                    // so one failed image keeps the count below the list size and
                                    // nothing is saved.
                                    saveGuidePathToShareSql(path);
                                }

                                @Override
                                public void fail(String errMsg) {
                                }
                            });
                }
            }
        }
    }

    /******
     * 描述：保存引导图到data
     *
     */
    private void saveGuidePathToShareSql(String path) {
        nativeGuidePaths.add(path);
        // Saves once every image has reported success. For example, after both paths of a
        // two-image list arrive, the joined paths and the server version are stored, and
        // isGuideShow is set to false. The non-zero check stops an empty list from matching an
        // empty path list.
        if(nativeGuidePaths.size()==serverGuideImgS.size()&&serverGuideImgS.size()!=0){
            TMAppConfigSqlUtil appConfigShareSqlUtil= TMAppConfigSqlUtil.getIntance(this);
            appConfigShareSqlUtil.setString(appConfigShareSqlUtil.Guide_Imgs_Native_Path_S, Utils.getSelectStr(nativeGuidePaths));
            appConfigShareSqlUtil.setString(appConfigShareSqlUtil.Guide_Imgs_Version_S, TMAppConfig.getInstance().getGuideServerVersion());//保存版本
            appConfigShareSqlUtil.setBoolean(appConfigShareSqlUtil.isGuideShow, false);//控制引导图

        }
    }
    /*******
     *描述：缓存广告图
     *
     */
    private void cacheAdvert() throws Exception {
        tabHomeActivityPresenter.getAdvertPageList(urlBen->{//广告刷新数据
            String urlBen2 =null;
            appConfigShareSqlUtil= TMAppConfigSqlUtil.getIntance(this);
            // The whole advert list is stored as JSON under Advertising_Json_S; isAdvert reads
            // this key on a later start to choose an advert.
            appConfigShareSqlUtil.setString(appConfigShareSqlUtil.Advertising_Json_S,new Gson().toJson(urlBen));
            for (int i=0;i<urlBen.size();i++){
                urlBen2 =TMImageUrlUtils.getImgUrl(urlBen.get(i).getCoverImg());
                // Each advert image is pre-cached under its coverImg name, so the advert screen
                // can show it from the cache.
                TMCachePathUtil.getInstance(this).getPicCachePath(urlBen2, urlBen.get(i).getCoverImg(),"2",null);
            }
        });
    }
    /*******
     *描述：清空所有消息通知
     *
     */
    private void clearNotification() throws Exception {
        TMShareSqlUtils tmsp=TMShareSqlUtils.getIntance(this);
        // Stored notification ids are strings and are parsed to int before removal. A null or
        // empty set skips the loop.
        Set<String> stringSet=tmsp.getStringSet(tmsp.otherNotifIdSet);
        if(stringSet!=null&&stringSet.size()!=0){
            Iterator<String> iterator=stringSet.iterator();
            while (iterator.hasNext()){
                String str=iterator.next();
                TMNotificationExpend.getInstance(this).removeNotification(Integer.parseInt(str));
            }
        }
    }
    /*******
     *描述：启动时是否显示广告页，从缓存的广告中随机选取一个在显示时间范围内的广告
     *
     */
    private void isAdvert() throws Exception {
        // An empty stored flag defaults to "1", which shows no advert. Only a stored "0" leads
        // into the selection below.
        String stringIsAd="1";
        if(!"".equals(appConfigShareSqlUtil.getString(appConfigShareSqlUtil.App_Start_Is_Into_Advertising))){
            stringIsAd=appConfigShareSqlUtil.getString(appConfigShareSqlUtil.App_Start_Is_Into_Advertising);
        }
        if("0".equals(stringIsAd)){
            // The flag is reset to "1" before selecting, so a stored "0" leads to at most one
            // advert screen.
            appConfigShareSqlUtil.setString(appConfigShareSqlUtil.App_Start_Is_Into_Advertising,"1");
            List<TMAdvertisingVo> TMAdvertisingVoList=null;
            String stringAd=appConfigShareSqlUtil.getString(appConfigShareSqlUtil.Advertising_Json_S);
            boolean isTs=false;
            List<TMAdvertisingVo> TMAdvertisingVoList2= new ArrayList<TMAdvertisingVo>();
            if(!"".equals(stringAd)){
                TMAdvertisingVoList=new Gson().fromJson(stringAd,new TypeToken<List<TMAdvertisingVo>>(){}.getType());
                if(TMAdvertisingVoList!=null&&TMAdvertisingVoList.size()>0){
                    for (int i=0;i<TMAdvertisingVoList.size();i++){
                        // An advert qualifies only when its coverImg is non-empty and both
                        // timeIsLater checks return true: current time against showTime, and
                        // hideTime against current time. Both time strings are parsed as long
                        // milliseconds.
                        if(!"".equals(TMAdvertisingVoList.get(i).getCoverImg())) {
                            boolean isStime=Utils.timeIsLater(System.currentTimeMillis(), Long.parseLong(TMAdvertisingVoList.get(i).getShowTime()));//开始时间
                            boolean isEtime=Utils.timeIsLater(Long.parseLong(TMAdvertisingVoList.get(i).getHideTime()), System.currentTimeMillis());//结束时间
                            if (isStime&&isEtime) {
                                isTs = true;
                                TMAdvertisingVoList2.add(TMAdvertisingVoList.get(i));//将时间在范围内的广告数据存入
                            }
                        }
                    }
                }
            }
            if(isTs&&TMAdvertisingVoList2.size()>0){
                Random random = new Random();
                // nextInt(n) returns 0 to n-1; for example three qualifying adverts give an index
                // of 0, 1 or 2, and the chosen TMAdvertisingVo is passed as an extra to
                // TMAdvertisingActivity.
                int index=random.nextInt(TMAdvertisingVoList2.size());//随机
                if(index>TMAdvertisingVoList2.size()-1){
                    index=0;
                }
                Intent intent = new Intent(this, TMAdvertisingActivity.class);
                intent.putExtra("Para_TMAdvertisingVo",TMAdvertisingVoList2.get(index));
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
            }
        }
    }
    @Override
    public boolean reservedMethod() {
        return false;
    }
    /*******
     *描述：开启计步服务
     *
     */
    private void startStepService() throws Exception {
        // Checks for the running service by its full class name string and starts it only when it
        // is not found.
        boolean isStepS= Utils.isServiceExisted(TMApplication.context,"com.dortefen.jiansport.expand.sportStep.service.TMStepCountService");
        if(!isStepS){
            TMLogUtils.d(TAG,"重启计步服务");
            startService(new Intent(TMApplication.context,TMStepCountService.class));
        }
    }

    /*******
     *描述：设置进入首页后定位成功的监听(已定位成功时立即回调)
     *
     */
    TMHomeIntoHomeLocateSuccessListener locateSuccessListener;
    /**
     * Stores the listener and calls success at once if the first location fix has already been
     * handled, so late registration still gets the callback.
     */
    public void setLocateSuccessListener(TMHomeIntoHomeLocateSuccessListener locateSuccessListener){
        this.locateSuccessListener=locateSuccessListener;
        if(isIntoHomeLocateSuccess){
            locateSuccessListener.success();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // On restart the location helper is obtained again through getInstance; the success path
        // of requestUpLocate calls destory on it.
        TMAMapLocationExpand.getInstance(this);
    }
    /*******
     *描述：请求定位上传地址到服务器
     *
     */
    private void requestUpLocate() throws Exception {
        //开启定位
        TMAMapLocationExpand.getInstance(this).setItmLocationListener(new TMListener<AMapLocation>() {
                    @Override
                    public void success(AMapLocation location) {
                        // Acts only for a logged-in user, meaning a non-empty user id, and only
                        // before the first upload. It marks location as successful, notifies the
                        // listener, uploads the coordinates and then destroys the location helper.
                        if((!"".equals(TMUserInfor.getInstance().getUserId()))&&!isRequestUpdateLocate){//账号id不为空
                            isIntoHomeLocateSuccess=true;
                            if(locateSuccessListener!=null){
                                locateSuccessListener.success();
                            }
                            String stringLon= Double.toString(location.getLongitude());
                            String stringLat= Double.toString(location.getLatitude());
                            requestUpdateLocate(stringLon,stringLat);
                            TMLogUtils.d(TAG,"定位信息省："+location.getProvince()+"\n市："+location.getCity()+"\n区县:"+location. getDistrict());
                            TMAMapLocationExpand.destory();
                        }

                    }

                    @Override
                    public void failed(String message) {
                        TMLogUtils.d(TAG,"定位失败"+message);
                        // On failure a logged-in user's location is still uploaded, using the
                        // default longitude and latitude from string resources.
                        // isIntoHomeLocateSuccess stays false, so the listener is not notified.
                        if((!"".equals(TMUserInfor.getInstance().getUserId()))&&!isRequestUpdateLocate){//账号id不为空，使用默认经纬度
                            String def_Longtitude=getResources().getString(R.string.default_longitude);
                            String def_latitude=getResources().getString(R.string.default_latitude);
                            requestUpdateLocate(def_Longtitude,def_latitude);
                        }
                    }

                    @Override
                    public void error(String message) {
                    }
                });
    }
    /*******
     *描述：上传经纬度到服务器
     *
     */
    private void requestUpdateLocate(String lon,String lat) {
        // The flag is set before the request is sent, so the success and failure callbacks stop
        // uploading even while the request is in flight.
        isRequestUpdateLocate=true;
        tabHomeActivityPresenter.postLog(this, lon, lat, data -> {
            refreshHomeFragmentLoginState();
        });
    }
    /**
     * Empty hook called when the location upload returns; subclasses override it to refresh the
     * home fragment.
     */
    public void refreshHomeFragmentLoginState(){
    }
    /****
     * 描述：用户签到
     *
     */
    public void userSignin() throws Exception {
        // Skipped when the page is being left. The dialog adds the earned value to its text only
        // when Utils.getEarnVal returns a non-empty string, and the sign-in time is then saved
        // under User_QianDao_Time.
        if (!isLeavePage) {
            tabHomeActivityPresenter.postUserSign("0", tmQianDaoVo -> {
                String describe;
                if (tmQianDaoVo != null && !"".equals(Utils.getEarnVal(tmQianDaoVo.getTmRespValVO()))) {
                    describe = "恭喜您签到成功\n简动值 +" + tmQianDaoVo.getTmRespValVO().getVal();
                } else {
                    describe = "恭喜您签到成功";
                }
                new TMSystemDialog(this, "温馨提示", describe, "确认").show();
                tmsp.setString(tmsp.User_QianDao_Time, Utils.getTime7(System.currentTimeMillis()));
            });
        }
    }
    public void setApkIsNeedUpdate() throws Exception {
        // updateType "0" means the package must be downloaded and "2" means it is downloaded and
        // ready to install, as appUpdate handles them.
        if(("0").equals(TMVersionUpdate.updateType)||("2").equals(TMVersionUpdate.updateType)&&!isLeavePage){//需要更新
            tabHomeActivityPresenter.getTMVersion(data -> {
                // The file name is kept in a field so onRequestPermissionsResult can continue the
                // update after the permission dialog.
                appUpdateFileName=data.getFileName();
                if (!isLeavePage) {
                    new TMAppUpdatePop(this).setData(data.getVersionNo())
                            .setTMBasePopAffrimClickListener((viewFirst, viewSon, viewThirdly, viewFour, pos, s, o, awView) -> {
                                // On API 23 and above, the update continues at once only if both
                                // storage permissions are granted; otherwise both are requested
                                // and onRequestPermissionsResult continues the flow.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, GET_PERMISSION_REQUEST);
                                    } else {
                                        appUpdate(appUpdateFileName);
                                    }
                                } else {
                                    appUpdate(appUpdateFileName);
                                }
                            }).showPop(getBigView());
                }
            });
        }
    }
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                // Only grantResults[0], the write permission that comes first in the request
                // array, decides whether to continue. An empty file name stops the update, and a
                // denial shows a toast pointing to the settings.
                if (grantResults.length >= 1) {
                    boolean writeExternalStorage = (grantResults[0] == PackageManager.PERMISSION_GRANTED);//手机存储
                    if(writeExternalStorage){
                        if(!"".equals(appUpdateFileName)){
                            appUpdate(appUpdateFileName);
                        }
                    }else{
                        Toast.makeText(this, "请到设置-权限管理中开启读写内存权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
    /*******
     *描述：版本更新
     *
     */
    private void appUpdate(String fileName) {
        if(("0").equals(TMVersionUpdate.updateType)){//需要更新
            // The download URL is the qi_niu_base_path string resource followed by the file name
            // from getTMVersion.
            String stringUrl=getResources().getString(R.string.qi_niu_base_path)+fileName;//下载链接
            TMLogUtils.d(TAG,"app更新下载链接url:"+stringUrl);
            new TMVersionUpdate(stringUrl,this);
        }else if(("2").equals(TMVersionUpdate.updateType)){//下载好了，需要安装
            TMVersionUpdate.installApk();
        }
    }
    /*******
     *描述：是否添加顶部视图
     *
     */
    @Override
    public boolean isAddTopView() {
        // The home screen adds no top view, uses immersive mode without the dark variant, and
        // turns off gesture-to-close.
        return false;
    }
    @Override
    public boolean isImersive() {
        return true;
    }
    @Override
    public boolean isImersiveDark() {
        return false;
    }
    @Override
    public boolean isOpenGestureClosePage() {
        return false;
    }
    //主界面请求定位监听
    public interface TMHomeIntoHomeLocateSuccessListener{
        /**
         * Called when a logged-in user's first location fix succeeds on the home screen, or at
         * once on registration if that has already happened.
         */
        void success();
    }
}
