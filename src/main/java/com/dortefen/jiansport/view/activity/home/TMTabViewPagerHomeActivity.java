/*
 * Serves as the app's main screen: four tab fragments (home, venue, activity, mine) share one
 * container and are switched by hiding every created fragment and showing or adding the chosen
 * one. Bottom-bar icons fade out and back in as they swap between selected and unselected images,
 * and boolean flags track which icon shows the selected image. At start, initView may forward to
 * an indoor or outdoor sport screen or to a cached advertisement, then selects the home tab. It
 * also queues delayed jobs: step-service restart, user refresh with auto sign-in, update check, ad
 * list caching and sign-in picture caching. A local broadcast receiver lets other screens switch
 * tabs or refresh red packets, and the pageIsLeave flag stops some delayed work after onDestroy.
 */
package com.dortefen.jiansport.view.activity.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.TMHomeStopListenerUtils;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.other.TMNotificationExpend;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sportStep.service.TMStepCountService;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.presenter.TMQianDaoPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMPicDownloadUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.amap.TMAMapLocation;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuEntranceActivity;
import com.dortefen.jiansport.view.activity.login.TMAdvertisingActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportShiNeiActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportShiWaiActivity;
import com.dortefen.jiansport.view.fragment.tab.TMTabActivityFragment;
import com.dortefen.jiansport.moudle.home.page.TMTabHomeFragment;
import com.dortefen.jiansport.moudle.home.page.TMTabMineFragment;
import com.dortefen.jiansport.view.fragment.tab.TMTabVenueFragment;
import com.dortefen.jiansport.vo.TMSignupPicVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * 主页容器
 */
public class TMTabViewPagerHomeActivity extends TMBaseFragmentActivity {
    /**
     * Values carried in the "Para_Page_Type" extra of the "Action_Change_Home_Page" broadcast;
     * they are not the tab indexes used by select and setTextAndImg.
     */
    public static final String Page_Type_Activity = "1";
    public static final String Page_Type_Home = "0";
    public static final String Page_Type_Mine = "3";
    public static final String Page_Type_Venue = "2";
    private final String TAG = "(首页)";
    /**
     * Public and static, and assigned in initView to the most recently created instance, so it can
     * be read without holding a reference to the activity.
     */
    public static TMTabViewPagerHomeActivity activity;

    @BindView(R.id.tab_home_big_rl)
    RelativeLayout bigRl;
    @BindView(R.id.tab_home_tab_bottom_hor_view)
    View bottomView;
    @BindView(R.id.tab_home_bottom_ll)
    LinearLayout bottomLl;

    @BindView(R.id.tab_home_tab_center_empty_ll)
    LinearLayout tabCenterEmpytLl;
    @BindView(R.id.tab_home_tab_fabu_rl)
    RelativeLayout fabuText;

    @BindView(R.id.tab_home_tab_home_ll)
    LinearLayout tabHomeLl;
    @BindView(R.id.tab_home_tab_home_img)
    ImageView tabHomeImg;
    @BindView(R.id.tab_home_tab_home_text)
    TextView tabHomeText;

    @BindView(R.id.tab_home_tab_venue_ll)
    LinearLayout tabVenueLl;
    @BindView(R.id.tab_home_tab_venue_img)
    ImageView tabVenueImg;
    @BindView(R.id.tab_home_tab_venue_text)
    TextView tabVenueText;

    @BindView(R.id.tab_home_tab_circle_ll)
    LinearLayout tabCircleLl;
    @BindView(R.id.tab_home_tab_circle_text)
    TextView tabCircleText;
    @BindView(R.id.tab_home_tab_cirlce_img)
    ImageView tabCircleImg;

    @BindView(R.id.tab_home_tab_mine_ll)
    LinearLayout tabMineLl;
    @BindView(R.id.tab_home_tab_mine_text)
    TextView tabMineText;
    @BindView(R.id.tab_home_tab_mine_img)
    ImageView tabMineImg;

    /**
     * True while that tab's icon shows its selected image; setTextAndImg sets a flag at once,
     * while setRestate clears the others only inside a runnable that runs 100 ms later.
     */
    private boolean homeIsSelect = false;
    private boolean quanIsSelect = false;   //活动
    private boolean venueIsSelect = false;  //场馆
    private boolean mineIsSelect = false;
    /**
     * Indexes follow the tab order used everywhere in this class: 0 home, 1 venue, 2 activity
     * (quan/circle), 3 mine; tabUnImgs uses the same order.
     */
    private int[] tabImgs = {
            R.mipmap.tab_home_select,
            R.mipmap.tab_venue_select,
            R.mipmap.tab_quan_select,
            R.mipmap.tab_mine_select
    };
    private int[] tabUnImgs = {
            R.mipmap.tab_home_unselect,
            R.mipmap.tab_venue_unselect,
            R.mipmap.tab_quan_unselect,
            R.mipmap.tab_mine_unselect
    };

    /**
     * Last index passed to setRestate; the step-count listener reads it to decide which fragment
     * gets the new count.
     */
    int currentPosition = 0;
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Each fragment is created the first time select is called with its index and stays null
     * before that, so code that calls into a fragment needs that tab to have been selected first.
     */
    TMTabHomeFragment tmTabHomeFragment;
    TMTabVenueFragment tabVenueFragment;
    TMTabActivityFragment tmTabActivityFragment;
    TMTabMineFragment tmTabMineFragment;

    BroadcastReceiver receiver;
    Handler handler = new Handler();
    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    long exitTime = 0;
    /**
     * Set true in onDestroy and false in onResume; the update check and two broadcast handlers
     * test it before doing their delayed work.
     */
    boolean pageIsLeave = false;

    /**
     * Key-value store holding the ad-once flag, the cached ad JSON and local file paths of
     * downloaded images, keyed by their cover image value.
     */
    TMShareSqlUtils tmsp;


    @Override
    public int getLayoutResId() {
        return R.layout.tm_tab_view_pager_home_activity;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * Registers the broadcast receiver before anything else, so tab-change broadcasts are handled
     * from the start. Then it routes to a sport or ad screen, shows home, and queues delayed jobs
     * at 300, 300 (through initApp), 1000, 2000 and 2800 ms so they run after the first frame
     * rather than inside initView.
     */
    @Override
    public void initView() {
        activity = this;
        receiveBoardCast();
        tmsp = TMShareSqlUtils.getIntance(this);

        /**判断是否进入运动首页*/
        if("1".equals(TMUserInfor.getInstance().getSportType()) || "2".equals(TMUserInfor.getInstance().getSportType())){
            // Reached only when the stored sport type is "1" or "2"; sport way "0" opens the
            // indoor screen, and any other value, including null, opens the outdoor one.
            if("0".equals(TMUserInfor.getInstance().getSportWay())){
                //室内
                startActivity(new Intent(TMTabViewPagerHomeActivity.this, TMSportShiNeiActivity.class));
            } else {
                //室外
                startActivity(new Intent(TMTabViewPagerHomeActivity.this, TMSportShiWaiActivity.class));
            }
            TMPageAnimUtils.skipAlphAnim(this);
        } else {
            /**进入首页广告*/
            String enterIntoAdv = "1";
            // The flag defaults to "1" when nothing is stored, so only a stored "0" shows an ad;
            // it is then written back as "1", so one ad is shown per "0" written.
            if(!"".equals(tmsp.getString("App_Start_Is_Into_Advertising"))){
                enterIntoAdv = tmsp.getString("App_Start_Is_Into_Advertising");
            }
            if("0".equals(enterIntoAdv)){
                tmsp.setString("App_Start_Is_Into_Advertising","1");

                List<TMAdvertisingVo> voList = null;
                String advertisingJson = tmsp.getString("Advertising_Json_S");
                if(!"".equals(advertisingJson)){
                    // The JSON was written by the ad request further down on an earlier launch, so
                    // the ad chosen here always comes from the previously fetched list; an empty
                    // store leaves voList null and skips the search.
                    voList = new Gson().fromJson(advertisingJson,
                            new TypeToken<List<TMAdvertisingVo>>(){}.getType());
                }

                TMAdvertisingVo vo = null;

                if(voList != null && voList.size() > 0){
                    boolean isHaveImg = false;
                    for(int i = 0 ; i < voList.size() ; i++){
                        // isHaveImg makes the first entry that passes both timeIsLater checks win;
                        // later matches are still compared but never replace it. Show and hide
                        // times must be decimal strings, because Long.parseLong throws on anything
                        // else.
                        if(!isHaveImg && Utils.timeIsLater(System.currentTimeMillis(),Long.parseLong(voList.get(i).getShowTime())) &&
                                Utils.timeIsLater(Long.parseLong(voList.get(i).getHideTime()),System.currentTimeMillis())){
                            vo = voList.get(i);
                            isHaveImg = true;
                        }
                    }
                }

                if(vo != null){
                    Intent intent = new Intent(this, TMAdvertisingActivity.class);
                    // The ad object goes to the next screen as an intent extra, so TMAdvertisingVo
                    // has to be Serializable or Parcelable for this putExtra overload to compile.
                    intent.putExtra("Para_TMAdvertisingVo", vo);
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(this);
                }
            }
        }

        // Setting the flag first means the later setRestate(0) leaves the home icon alone, and the
        // selected image is set directly below without a fade.
        homeIsSelect = true;

        /**重启计步服务*/
        handler.postDelayed(() -> {
            // The service is looked up by a fully qualified class-name string, so this text must
            // change if TMStepCountService is renamed or moved.
            if(!Utils.isServiceExisted(TMApplication.context,"com.dortefen.jiansport.expand.sportStep.service.TMStepCountService")){
                TMLogUtils.d(TAG,"重启计步服务");
                startService(new Intent(TMApplication.context, TMStepCountService.class));
            }
        },300);

        initApp();

        // setRestate(0) records position 0 and greys every label; the home icon and label are then
        // set to the selected state by hand. setTextAndImg(0) would call requestRedPacket on
        // tmTabHomeFragment, which stays null until select(0) runs on the next line.
        setRestate(0);
        tabHomeImg.setImageResource(tabImgs[0]);
        tabHomeText.setTextColor(getResources().getColor(R.color.c39414d));
        select(0);

        /**检测APP更新*/
        handler.postDelayed(() -> {
            // If the activity has been destroyed within the first second, the update check is
            // skipped.
            if(!pageIsLeave) {
                setApkIsNeedUpdate();
            }
        },1000);

        /**取消其他通知栏*/
        Set<String> idSet = tmsp.getStringSet("otherNotifIdSet");
        // Notification ids are stored as strings and parsed back with Integer.parseInt; a stored
        // value that isn't an int throws.
        if(idSet != null && idSet.size() != 0){
            for(String str : idSet){
                TMNotificationExpend.getInstance(this).removeNotification(Integer.parseInt(str));
            }
        }

        /**取首页广告*/
        handler.postDelayed(() -> connectorUtil.getAdvertPageList(advertObj -> {
            // The fresh list replaces the cached JSON that the next launch's ad pick reads, and
            // each cover image is fetched in the background only when needed. finalI exists
            // because the download lambda can only capture an effectively final copy of i.
            List<TMAdvertisingVo> vo = advertObj;
            tmsp.setString("Advertising_Json_S",new Gson().toJson(vo));

            for(int i = 0 ; i < vo.size() ; i++){
                int finalI = i;
                String imgPath = tmsp.getString(vo.get(i).getCoverImg());

                // A download runs when no path is cached for this cover image or the cached file
                // has been deleted; on finish, the new local path is stored under the cover image
                // value.
                if("".equals(imgPath) || !new File(imgPath).exists()){
                    new TMPicDownloadUtils().backStageDonwloadImg(this,TMImageUrlUtils.getImgUrlNotWidthAndHigth(vo.get(i).getCoverImg()))
                            .setDownFinishListener((String filePath)-> tmsp.setString(vo.get(finalI).getCoverImg(),filePath));
                }
            }
        }),2000);

        /**获取签到图片*/
        handler.postDelayed(() -> {
            // Sign-in pictures are fetched at most once per process, because the list is kept in
            // the static TMApplication.signupPicVos; later activity instances reuse it and only
            // re-check the files.
            if(TMApplication.signupPicVos == null || TMApplication.signupPicVos.size() == 0){
                connectorUtil.getConfigSignImgList(listObj -> {
                    List<TMSignupPicVo> vo = listObj;
                    TMApplication.signupPicVos = vo;
                    downSignupPic(vo);
                });
            } else {
                downSignupPic(TMApplication.signupPicVos);
            }
        },2800);
    }

    /**
     * Same cache rule as the ad covers: download only when there is no stored path for the cover
     * image or its file is missing, then store the downloaded path under that cover image value.
     */
    private void downSignupPic(List<TMSignupPicVo> vo){
        for(int i = 0 ; i < vo.size() ; i++){
            int finalI = i;
            String imgPath = tmsp.getString(vo.get(i).getCoverImg());

            if("".equals(imgPath) || !new File(imgPath).exists()){
                new TMPicDownloadUtils().backStageDonwloadImg(this,TMImageUrlUtils.getImgUrlNotWidthAndHigth(vo.get(i).getCoverImg()))
                        .setDownFinishListener((String filePath)-> tmsp.setString(vo.get(finalI).getCoverImg(),filePath));
            }
        }
    }

    /**
     * 初始化App
     */
    public void initApp() {
        // A user id of "0" means no logged-in user, so nothing is requested. Otherwise the profile
        // is saved first, then coach data is fetched when needed and the daily sign-in is posted.
        handler.postDelayed(() -> {
            if(!getUserId_2().equals("0")){
                connectorUtil.getUserInfo(getUserId_2(), userObj ->{
                    TMUserVo vo = userObj;

                    Utils.saveUserDataToSP(vo);
                    
                    // Coach data needs both ids from the freshly saved profile, so this request is
                    // nested inside the user-info callback.
                    if("1".equals(vo.getIsCoach())){      //判断是否为教练
                        connectorUtil.getTeacher(vo.getUserId(), vo.getCoachId(), teacherObj ->{
                            Utils.saveCoachDataToSP(teacherObj);
                        });
                    }

                    // "0" means the user has not signed in today; the sign-in is posted
                    // automatically and, on success, a dialog confirms it and the sign-in time is
                    // saved.
                    if("0".equals(vo.getIsSignin())){   //每日签到
                        new TMQianDaoPresenter(this).postUserSign("0", qianDaoObj ->{
                            new TMSystemDialog(this, "温馨提示", "恭喜您签到成功", "确认").show();
                            tmsp.setString("User_QianDao_Time",Utils.getTime7(System.currentTimeMillis()));
                        });
                    }
                });
            }
        },300);
    }

    /**
     * 选择fragment
     */
    public void select(int indexPage) {
        // Everything happens in one transaction: every existing fragment is hidden, then the
        // chosen one is added on first use or shown again. Hidden fragments stay attached, so each
        // tab keeps its state. An index outside 0–3 leaves every tab hidden.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hidtFragment(ft);

        switch (indexPage) {
            case 0://首页
                if (tmTabHomeFragment == null) {
                    tmTabHomeFragment = new TMTabHomeFragment();
                    ft.add(R.id.tab_home_viewgroup_rl, tmTabHomeFragment);
                } else {
                    ft.show(tmTabHomeFragment);
                }
                break;
            case 1: //场馆
                if (tabVenueFragment == null) {
                    tabVenueFragment = new TMTabVenueFragment();
                    ft.add(R.id.tab_home_viewgroup_rl, tabVenueFragment);
                } else {
                    ft.show(tabVenueFragment);
                }
                break;
            case 2: //活动
                if (tmTabActivityFragment == null) {
                    tmTabActivityFragment = new TMTabActivityFragment();
                    ft.add(R.id.tab_home_viewgroup_rl, tmTabActivityFragment);
                } else {
                    ft.show(tmTabActivityFragment);
                }
                break;
            case 3: //我的
                if (tmTabMineFragment == null) {
                    tmTabMineFragment = new TMTabMineFragment();
                    ft.add(R.id.tab_home_viewgroup_rl, tmTabMineFragment);
                } else {
                    ft.show(tmTabMineFragment);
                }
                break;
        }
        // commit schedules the transaction and does not run it at once, so a fragment added here
        // has not been through its view creation when this method returns.
        ft.commit();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param fragmentTransaction
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {

        // Only fragments created so far are hidden, because hide needs an existing instance.
        if (tmTabHomeFragment != null) {
            fragmentTransaction.hide(tmTabHomeFragment);
        }
        if (tabVenueFragment!= null) {
            fragmentTransaction.hide(tabVenueFragment);
        }
        if (tmTabActivityFragment != null) {
            fragmentTransaction.hide(tmTabActivityFragment);
        }
        if (tmTabMineFragment != null) {
            fragmentTransaction.hide(tmTabMineFragment);
        }
    }

    @OnClick({
            R.id.tab_home_tab_home_ll,
            R.id.tab_home_tab_venue_ll,
            R.id.tab_home_tab_circle_ll,
            R.id.tab_home_tab_mine_ll,
            R.id.tab_home_tab_fabu_rl})
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void tabViewPagerHomeClick(View view) {
        // Home, venue and activity taps log an analytics event, update the icons, then switch the
        // fragment. Publish opens a screen and never changes tabs. Mine switches only when
        // userIsLogin returns true.
        switch (view.getId()) {

            case R.id.tab_home_tab_home_ll:    //首页
                MobclickAgent.onEvent(this,"TabBar_GoTo_Home");
                setTextAndImg(0);
                select(0);
                break;
            case R.id.tab_home_tab_venue_ll:  //场馆
                MobclickAgent.onEvent(this,"TabBar_GoTo_Venue");
                setTextAndImg(1);
                select(1);
                break;
            case R.id.tab_home_tab_fabu_rl:   //发布
                MobclickAgent.onEvent(this,"TabBar_GoTo_Release");
                // The same "0" check as initApp: users who are not logged in get the login screen,
                // which slides up from the bottom.
                if(!getUserId_2().equals("0")){
                    startActivity(new Intent(this,TMFaBuEntranceActivity.class));
                    TMPageAnimUtils.skipAlphAnim(this);
                } else {
                    Intent intent = new Intent(this, TMLoginActivity.class);
                    intent.putExtra("Para_Page_Type","Login_type_nomarl");
                    startActivity(intent);
                    TMPageAnimUtils.skipFromBottom(this);
                }
                break;
            case R.id.tab_home_tab_circle_ll:  //活动
                MobclickAgent.onEvent(this,"TabBar_GoTo_Activity");
                setTextAndImg(2);
                select(2);
                break;
            case R.id.tab_home_tab_mine_ll:    //我的
                MobclickAgent.onEvent(this,"TabBar_GoTo_My");
                if(userIsLogin(this)){
                    setTextAndImg(3);
                    select(3);
                    // select(3) has already created tmTabMineFragment on a first visit, so the
                    // instance exists when refreshMineInfor is called.
                    tmTabMineFragment.refreshMineInfor();
                }
                break;


        }
    }

    /**
     * 设置字体颜色
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setTextAndImg(int i) {
        // When the tab's icon is not yet selected, its flag is set at once, and the icon fades to
        // 0.3 alpha over 150 ms. After 100 ms it gets the selected image and fades back to 1.0,
        // and setRestate deselects the other tabs. Repeated taps on the current tab skip all of
        // this and only recolor the label.
        switch (i) {
            case 0:
                if (!homeIsSelect) {
                    // Inside this branch the flag is false, so the expression always yields true.
                    homeIsSelect = !homeIsSelect ? true : false;
                    viewGoneAnim(tabHomeImg);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tabHomeImg.setImageResource(tabImgs[0]);
                            viewShowAnim(tabHomeImg);
                        }
                    }, 100);
                    setRestate(0);
                }
                // Runs after setRestate, which greys all four labels including this one, so the
                // selected label ends up dark; reversing the order would leave every label grey.
                tabHomeText.setTextColor(getResources().getColor(R.color.c39414d));
                // Each switch to home also refreshes red packets, so tmTabHomeFragment must
                // already exist; initView creates it before any click can land here.
                tmTabHomeFragment.requestRedPacket();
                break;
            case 1:
                if (!venueIsSelect) {
                    venueIsSelect = !venueIsSelect ? true : false;
                    viewGoneAnim(tabVenueImg);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tabVenueImg.setImageResource(tabImgs[1]);
                            viewShowAnim(tabVenueImg);
                        }
                    }, 100);
                    setRestate(1);
                }
                tabVenueText.setTextColor(getResources().getColor(R.color.c39414d));
                break;
            case 2:
                if (!quanIsSelect) {
                    quanIsSelect = !quanIsSelect ? true : false;
                    viewGoneAnim(tabCircleImg);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tabCircleImg.setImageResource(tabImgs[2]);
                            viewShowAnim(tabCircleImg);
                        }
                    }, 100);
                    setRestate(2);
                }
                tabCircleText.setTextColor(getResources().getColor(R.color.c39414d));
                break;
            case 3:
                if (!mineIsSelect) {
                    mineIsSelect = !mineIsSelect ? true : false;
                    viewGoneAnim(tabMineImg);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tabMineImg.setImageResource(tabImgs[3]);
                            viewShowAnim(tabMineImg);
                        }
                    }, 100);
                    setRestate(3);
                }
                tabMineText.setTextColor(getResources().getColor(R.color.c39414d));
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void setRestate(int i) {
        currentPosition = i;

        if(0 != i && homeIsSelect){
            viewGoneAnim(tabHomeImg);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabHomeImg.setImageResource(tabUnImgs[0]);
                    viewShowAnim(tabHomeImg);
                    // The flag is cleared only inside this delayed runnable, so for 100 ms the
                    // home tab still counts as selected.
                    homeIsSelect = !homeIsSelect;
                }
            }, 100);
        }

        tabHomeText.setTextColor(getResources().getColor(R.color.ca69f96));


        if(1 != i && venueIsSelect){
            viewGoneAnim(tabVenueImg);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabVenueImg.setImageResource(tabUnImgs[1]);
                    viewShowAnim(tabVenueImg);
                    venueIsSelect = !venueIsSelect;
                }
            }, 100);
        }

        tabVenueText.setTextColor(getResources().getColor(R.color.ca69f96));


        if(2 != i && quanIsSelect){
            viewGoneAnim(tabCircleImg);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabCircleImg.setImageResource(tabUnImgs[2]);
                    viewShowAnim(tabCircleImg);
                    quanIsSelect = !quanIsSelect;
                }
            }, 100);
        }

        tabCircleText.setTextColor(getResources().getColor(R.color.ca69f96));

        if(3 != i && mineIsSelect){
            viewGoneAnim(tabMineImg);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabMineImg.setImageResource(tabUnImgs[3]);
                    viewShowAnim(tabMineImg);
                    mineIsSelect = !mineIsSelect;
                }
            }, 100);
        }

        tabMineText.setTextColor(getResources().getColor(R.color.ca69f96));
    }

    /**
     * 实时监听运动步数变化，刷新UI
     */
    public void setSportChange() {
        // Installs the listener on the shared singleton each time the page resumes. A new count
        // goes to the mine fragment when tab 3 is current and to the home fragment when tab 0 is
        // current; venue and activity ignore it.
        TMSportCountChangeListenerUtils.Instance().setTMSportCountChangeListener(new TMSportCountChangeListenerUtils.SportCountChangeListener() {
            @Override
            public void change(String count) {
                if(currentPosition == 3){
                    tmTabMineFragment.refreshSportStep(count);
                }

                if(currentPosition == 0){
                    tmTabHomeFragment.refreshSportStep(count);
                }
            }
        });
    }

    /**
     * 广播
     */
    public void receiveBoardCast() {
        // The receiver is kept in a field so onDestroy can unregister this same instance.
        receiver = new BroadcastReceiver() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the three actions added to the filter below are delivered here.
                switch (intent.getAction()) {
                    case "Action_Mine_Exit_Login_Click":
                        setTextAndImg(0);
                        // Icons change at once, and the fragment switch follows 300 ms later.
                        handler.postDelayed(() -> select(0),300);
                        break;
                    case "Action_Refresh_tab_home_AwardAndRedPacket":   //领取红包/领取奖励
                        if(!pageIsLeave){
                            tmTabHomeFragment.requestRedPacket();
                        }
                        break;
                    case "Action_Change_Home_Page":
                        // Runs 300 ms later and only while the activity is alive; whichever tab is
                        // chosen, the home fragment's red packets are refreshed afterwards.
                        handler.postDelayed(() -> {
                            if(!pageIsLeave) {
                                // The page type extra uses the Page_Type_* values, so "1" and "2"
                                // cross over to indexes 2 and 1. Tab icons, texts and the fragment
                                // are switched together.
                                switch (intent.getStringExtra("Para_Page_Type")){
                                    case Page_Type_Home:
                                        setTextAndImg(0);
                                        select(0);
                                        break;
                                    case Page_Type_Activity:
                                        setTextAndImg(2);
                                        select(2);
                                        break;
                                    case Page_Type_Venue:
                                        setTextAndImg(1);
                                        select(1);
                                        break;
                                    case Page_Type_Mine:
                                        setTextAndImg(3);
                                        select(3);
                                        break;
                                }
                                tmTabHomeFragment.requestRedPacket();
                            }
                        },300);
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action_Mine_Exit_Login_Click");
        filter.addAction("Action_Refresh_tab_home_AwardAndRedPacket");
        filter.addAction("Action_Change_Home_Page");
        // From TIRAMISU on, the receiver is registered as not exported, so it receives only this
        // app's own broadcasts; older releases use the two-argument overload, which has no such
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown, so the default finish does not run; exit decides
        // whether to close.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        hideSoftKeyBoard();
        // Two back presses within 2000 ms close the screen. Example: a press at 10000 with
        // exitTime 0 shows the toast and stores 10000; a press at 11500 differs by 1500 and
        // finishes; a press at 12500 instead differs by 2500 and shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            WYToast.showShortToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * 视图淡化动画
     *
     * @param v
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void viewGoneAnim(View v) {
        // Fades to 0.3 alpha over 150 ms at a constant rate; the image swap callers post at 100 ms
        // happens before this fade ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.3f);
        animator.setDuration(150);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * 视图恢复动画
     *
     * @param v
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void viewShowAnim(View v) {
        // Fades back from 0.3 to full alpha over 150 ms, slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", 0.3f, 1.0f);
        animator.setDuration(150);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the destroyed flag and re-installs the step listener each time the page comes
        // back to the foreground.
        pageIsLeave = false;
        setSportChange();
        umPageResume(this);
        connectorUtil.getDataInfo(null);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any pending toast, such as the "press again to exit" toast, when the page loses
        // focus.
        WYToast.cancleToast();
        umPagePause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Delayed jobs still queued on handler run after this point; only those that check
        // pageIsLeave skip their work.
        pageIsLeave = true;

        // Unregistered once and then nulled, so a second pass through here does nothing.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }

        TMVersionUpdate.removeUpdateNotification();
        TMAppConfig.getInstance().cancle();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TMAMapLocation.getInstance(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop listener is a static hook that may be unset; when set, it is called on every
        // onStop of this page.
        if(TMHomeStopListenerUtils.stopListener != null){
            TMHomeStopListenerUtils.stopListener.stop();
        }
    }


    /**
     * 检测APP版本号
     */
    public void setApkIsNeedUpdate() {
        // Runs only for update types "0" and "2". When an update is found, the file name is saved,
        // a dialog is shown, and on confirm the storage permissions are checked. If they are
        // missing they are requested with GET_PERMISSION_REQUEST, and onRequestPermissionsResult
        // continues from there. On API levels below 23 the update starts directly.
        if("0".equals(TMVersionUpdate.updateType) || "2".equals(TMVersionUpdate.updateType)){
            connectorUtil.getTMVersion(null, this, new TMRequestConnectorUtil.TMVersionUpdateListener() {
                @Override
                public void update(String fileName) {
                    // Saved in a field because onRequestPermissionsResult receives no file name
                    // and has to resume from here.
                    appUpdateFileName = fileName;
                    TMSystemDialog systemDialog = new TMSystemDialog(TMTabViewPagerHomeActivity.this,
                            getResources().getString(R.string.system_dialog_title),
                            "亲爱的简友，您的APP版本过低，需要升级到最新版本，才可使用哦！",
                            "确定");
                    systemDialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    //进行权限请求
                                    if (ContextCompat.checkSelfPermission(TMTabViewPagerHomeActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                            && ContextCompat.checkSelfPermission(TMTabViewPagerHomeActivity.this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        appUpdate(fileName);
                                    } else {
                                        ActivityCompat.requestPermissions(TMTabViewPagerHomeActivity.this, new String[]
                                                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, GET_PERMISSION_REQUEST);
                                    }
                                } else {
                                    appUpdate(fileName);
                                }
                        }
                    }).show();
                }

                @Override
                public void noNeedUpdate(String versonCode) {
                }
            });
        }
    }

    /**
     * Empty until an update callback runs; the permission result handler does nothing while it
     * stays empty.
     */
    private String appUpdateFileName = "";
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST: {
                // Only grantResults[0] is read, which is the write permission, the first in the
                // requested array; size counts it as denied. For example, {GRANTED, DENIED} gives
                // size 0 and the update starts. An empty array, as when the request is cancelled,
                // does nothing.
                int size = 0;
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    //读写内存权限
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                    if (!writeGranted) {
                        size++;
                    }
                    //存在被拒绝的权限, 只要有一个被拒绝,则直接中断
                    if (size == 0) {
                        if(!"".equals(appUpdateFileName)){
                            appUpdate(appUpdateFileName);
                        }
                    } else {
                        Toast.makeText(this,
                                "请到设置-权限管理中开启读写内存权限",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Type "0" builds the download URL from the qi_niu_base_path string resource followed by the
     * file name and constructs TMVersionUpdate with it. The instance isn't kept, so any work it
     * does happens from its constructor. Type "2" calls installApk, and any other type does
     * nothing.
     */
    private void appUpdate(String fileName){
        if ("0".equals(TMVersionUpdate.updateType)) {
            String url = getResources().getString(R.string.qi_niu_base_path) + fileName;
            TMLogUtils.d(TAG,"app更新下载链接url:" + url);
            TMVersionUpdate tmVersion = new TMVersionUpdate(url, this);
            return;
        }

        if ("2".equals(TMVersionUpdate.updateType)) {
            TMVersionUpdate.installApk();
        }
    }
}
