/*
 * Home screen built on TMMapActivity. On first run it shows a three-image tutorial overlay, and on
 * every start it checks for a new app version. It hosts a side drawer with the user's profile and
 * links to their activity lists, and routes the search and publish buttons. Actions that need a
 * login go through userIsLogin: with no stored user id it opens TMLoginActivity tagged with the
 * click type, and the receiver registered in onCreate later handles the success actions declared
 * here, refreshing the profile and resuming the action. The drawer stays locked closed until a
 * logged-in user taps the mine button, and logout locks it again.
 */
package com.dortefen.jiansport.view.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.drawer.TMFullScreenDrawerLayout;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.presenter.TMHomePresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.utils.url.TMLoadH5UrlUtils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.mine.TMActivityListActivity;
import com.belnolix.volleylibrary.imageVolley.GifVolley;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMHomeActivity extends TMMapActivity {
    private final String TAG = "TMHome";

    @BindView(R.id.map_fabu_text)
    TextView fabuText;

    @BindView(R.id.map_search_ll)
    LinearLayout searchLl;

    @BindView(R.id.map_mine_rl)
    RelativeLayout mineRl;

    @BindView(R.id.mine_portrait_img)
    ImageView minePortraitImg;

    @BindView(R.id.mine_name_text)
    TextView nickName;

    @BindView(R.id.mine_join_activity_rl)
    RelativeLayout joinActivityRl;

    @BindView(R.id.mine_guanyu_jiandong_rl)
    RelativeLayout aboutJianDong;

    @BindView(R.id.mine_exit_login_text)
    TextView exitLoginText;

    @BindView(R.id.mine_login_type)
    TextView loginType;

    @BindView(R.id.home_drawer_layout)
    TMFullScreenDrawerLayout drawer;

    @BindView(R.id.mine_fabu_activity_rl)
    RelativeLayout faBuRl;

    @BindView(R.id.mine_attention_activity_rl)
    RelativeLayout attentionRL;

    @BindView(R.id.mine_close_chouti_rl)
    RelativeLayout closeChouTiRl;

    /**
     * Not bound by annotation; initHomeView looks it up by id.
     */
    LinearLayout chouTiRl;

    /**
     * Full-screen tutorial overlay; its background is swapped per tap through jiaoChengResList.
     */
    @BindView(R.id.home_jiaocheng_rl)
    RelativeLayout homeMainLl;//教程

    /**
     * Tutorial images in display order; index is the position of the next image to show.
     */
    List<Integer> jiaoChengResList = new ArrayList<>();
    private int index = 0;

    //打开抽屉时登陆
    public static final String CLICK_MINE = "clickMine";
    //跳转发布时登陆
    public static final String CLICK_FABU = "clickFabu";
    //跳转登陆页时参数标识
    public static final String TO_LOGIN_INDENT = "toLoginIndent";

    /**
     * Action strings matched by the receiver in receiveBroadCast; each names the action to resume
     * after a successful login.
     */
    public static final String Action_FA_BU_LOGIN_SUCCESS = "fa_bu_login_success";
    public static final String Action_MINE_LOGIN_SUCCESS = "mine_login_sucess";
    public static final String Activity_Detial = "ActivityDetail";
    public static final String Activity_Detial_BaoMing = "ActivityDetailBaoMing";
    public static final String Action_Activity_Detail_LOGIN_SUCCESS = "activity_detail_login_success";
    public static final String Action_Activtiy_Detail_BaoMing_LOGIN_SUCCESS = "activity_detail_baoming_login_success";

    /**
     * Extra key carrying the activity id in the two activity-detail broadcasts.
     */
    public static final String Activity_Id_Indent = "activityIdIndent";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onCreate(Bundle savedInstanceState) {
        // The views used below are never looked up here, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        //创建偏好数据库
        final TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);

        //第一次登陆显示教程
        if (!tmsp.getBoolean(tmsp.isJiaoChengShow)) {
            // Showing image 0 here advances index to 1. Taps 1 and 2 then show images 2 and 3, and
            // tap 3 hides the overlay. The flag is saved only then, so leaving mid-tutorial shows
            // it again next launch.
            homeMainLl.setVisibility(View.VISIBLE);
            jiaoChengResList.add(R.mipmap.tm_map_1);
            jiaoChengResList.add(R.mipmap.tm_map_2);
            jiaoChengResList.add(R.mipmap.tm_map_3);
            homeMainLl.setBackgroundResource(jiaoChengResList.get(index));
            index++;

            homeMainLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (index < jiaoChengResList.size()) {
                        homeMainLl.setBackgroundResource(jiaoChengResList.get(index));
                        index++;
                    } else {
                        homeMainLl.setVisibility(View.GONE);
                        tmsp.setBoolean(tmsp.isJiaoChengShow, true);
                    }
                }
            });
        } else {
            homeMainLl.setVisibility(View.GONE);
        }

        initHomeView();
        setDrawerListener();

        //禁止手势左滑右滑
        drawer.setDrawerLockMode(TMFullScreenDrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //接收广播登陆成功做下一步动作
        receiveBroadCast();

        //是否需要更新版本
        setApkIsNeedUpdate();
    }

    //初始化抽屉，点击抽屉区域不做处理
    public void initHomeView() {
        chouTiRl = (LinearLayout) findViewById(R.id.tm_map_chouti);
        // An empty listener still makes the drawer area clickable, so taps inside it are consumed
        // instead of reaching the map underneath.
        chouTiRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        initMineView();

    }

    //初始化我的界面
    public void initMineView() {
        TMShareSqlUtils sp = TMShareSqlUtils.getIntance(this);
        // An empty stored user id means not logged in; in that case the profile views are left as
        // they are.
        if (!sp.getString(sp.userId).equals("")) {
            String portraitUrl = TMImageUrlUtils.getImgUrl(sp.getString(sp.joinPortrait), 86, (int) getResources().getDimension(R.dimen.dimen_130_dip));
            TMLogUtils.d(TAG, "我的头像url：" + portraitUrl);
            GifVolley.with(this).getImageLoader().load(portraitUrl).into(minePortraitImg);
            nickName.setText(sp.getString(sp.joinNickName));
            loginType.setText("登录方式：" + sp.getString(sp.loginType));
        }
    }

    /**
     * Shared handler for the drawer rows; each case sends an analytics event before acting. The
     * three list rows open the same list screen, differing only in the SKIP_INDENT value.
     */
    @OnClick({R.id.mine_join_activity_rl, R.id.mine_guanyu_jiandong_rl, R.id.mine_exit_login_text,
            R.id.mine_fabu_activity_rl, R.id.mine_attention_activity_rl, R.id.mine_close_chouti_rl})
    public void homeActivityClick(View view) {
        switch (view.getId()) {
            case R.id.mine_close_chouti_rl:
                MobclickAgent.onEvent(this, TMUmStrIdDic.My_Back);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.mine_join_activity_rl:
                MobclickAgent.onEvent(this, TMUmStrIdDic.My_MyJoinActivity);
                Intent joinIntent = new Intent(this, TMActivityListActivity.class);
                joinIntent.putExtra(TMActivityListActivity.SKIP_INDENT, TMActivityListActivity.MY_JOIN);
                startActivity(joinIntent);
                break;
            case R.id.mine_fabu_activity_rl:
                MobclickAgent.onEvent(this, TMUmStrIdDic.My_MySendActivity);
                Intent faBuIntent = new Intent(this, TMActivityListActivity.class);
                faBuIntent.putExtra(TMActivityListActivity.SKIP_INDENT, TMActivityListActivity.MY_RELEASE);
                startActivity(faBuIntent);
                break;
            case R.id.mine_attention_activity_rl:
                MobclickAgent.onEvent(this, TMUmStrIdDic.My_MyCareActivity);
                Intent attentionIntent = new Intent(this, TMActivityListActivity.class);
                attentionIntent.putExtra(TMActivityListActivity.SKIP_INDENT, TMActivityListActivity.MY_ATTENTION);
                startActivity(attentionIntent);
                break;
            case R.id.mine_guanyu_jiandong_rl://关于简动
                MobclickAgent.onEvent(this, TMUmStrIdDic.Home_Activity_ListType);
                Intent aboutJianSportIntent = new Intent(this, TMLoadWebActivity.class);
                String url = getResources().getString(R.string.about_jianSport_url);
                // The web screen reads the URL and title from these two extras.
                aboutJianSportIntent.putExtra("releaseWebUrlIndent", url);
                aboutJianSportIntent.putExtra("loadWebTitle", "关于简动");
                startActivity(aboutJianSportIntent);
                break;
            case R.id.mine_exit_login_text://退出登陆
                MobclickAgent.onEvent(this, TMUmStrIdDic.My_Logout);
                AlertDialog.Builder builder = new AlertDialog.Builder(TMHomeActivity.this);
                builder.setMessage("确认退出登录?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        //清除数据库
                        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMHomeActivity.this);
                        // After the store is cleared, both show-once flags are set back to true so
                        // the guide and tutorial do not reappear for a logged-out user.
                        tmsp.cancleShareSql();
                        tmsp.setBoolean(tmsp.isGuideShow, true);
                        tmsp.setBoolean(tmsp.isJiaoChengShow, true);
                        if (drawer.isDrawerOpen(Gravity.START)) {
                            drawer.closeDrawer(Gravity.START);
                        }
                        //禁止手势左滑右滑
                        drawer.setDrawerLockMode(TMFullScreenDrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                });

                builder.show();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = false;
        // 4 is KeyEvent.KEYCODE_BACK. Back closes an open drawer first, then restores an open
        // popup's marker, and only then counts toward exiting; in each case it returns false.
        if (keyCode == 4) {
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else if (tmHomeActivityListView.isPopup) {
                restoreMark(beforeMark);
            } else {
                exit();
            }
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    long exitTime = 0;

    public void exit() {
        // Double-press exit: a press at t=10000 shows the toast and stores 10000. A press at 11500
        // (1500 ms later) finishes, while one at 12500 (2500 ms later) shows the toast again and
        // resets the time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    @OnClick(R.id.map_mine_rl)
    public void openDrawClick(View v) {
        MobclickAgent.onEvent(this, TMUmStrIdDic.Home_myBtn);
        // When logged in, userIsLogin has already unlocked the drawer and called openDrawer, so
        // this second call returns early once the drawer is visible.
        if (userIsLogin(CLICK_MINE)) {
            openDrawer();
        }
    }

    public void openDrawer() {
        // No-op when the drawer is already visible or still locked closed, so callers must unlock
        // it before calling.
        int mode = drawer.getDrawerLockMode(Gravity.START);
        if (drawer.isDrawerVisible(Gravity.START) || mode == TMFullScreenDrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            return;
        }
        drawer.openDrawer(Gravity.START);


    }

    @OnClick({R.id.map_search_ll, R.id.map_fabu_text})
    public void homeClick(final View view) {
        // The marker is restored first, and the real action runs 150 ms later through a Handler on
        // this thread's looper.
        restoreMark(beforeMark);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (view.getId()) {
                    case R.id.map_search_ll://搜索
                        MobclickAgent.onEvent(TMHomeActivity.this, TMUmStrIdDic.Home_Search);
                        startActivity(new Intent(TMHomeActivity.this, TMSearchActivity.class));
                        break;
                    case R.id.map_fabu_text://发布活动
                        MobclickAgent.onEvent(TMHomeActivity.this, TMUmStrIdDic.Home_sendActivity);
                        // The result is ignored: when logged in it opens the publish page,
                        // otherwise it opens login tagged CLICK_FABU, whose success broadcast
                        // resumes the publish step.
                        userIsLogin(CLICK_FABU);
                        break;
                }
            }
        }, 150);


    }


    /**
     * 点击我的按钮，判读是否已经登陆
     */
    public boolean userIsLogin(String clickType) {
        // Returns true and performs the action for clickType when a user id is stored. Otherwise
        // it returns false after starting login, passing clickType as the TO_LOGIN_INDENT extra. A
        // clickType matching neither constant does nothing but still returns true.
        boolean isLogin = false;

        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String userId = tmsp.getString(tmsp.userId);
        if (userId.equals("")) {
            Intent intent2 = new Intent(this, TMLoginActivity.class);
            intent2.putExtra(TO_LOGIN_INDENT, clickType);
            startActivity(intent2);
        } else {
            switch (clickType) {
                case CLICK_MINE:
                    // Must unlock before openDrawer, which returns early while the drawer is
                    // locked closed.
                    drawer.setDrawerLockMode(TMFullScreenDrawerLayout.LOCK_MODE_UNLOCKED);
                    openDrawer();
                    break;
                case CLICK_FABU:
                    Intent intent = new Intent(this, TMLoadH5WebActivity.class);
                    intent.putExtra(
                            "releaseWebUrlIndent",
                            TMLoadH5UrlUtils.h5FaBu(
                                    getUserId_2(),
                                    getPortrait(),
                                    getNickName()
                            )
                    );
                    startActivity(intent);
                    break;
            }
            isLogin = true;
        }
        return isLogin;
    }

    public void setDrawerListener() {
        // Every callback is empty, so the listener has no effect on drawer behaviour.
        drawer.addDrawerListener(new TMFullScreenDrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }
        });
    }

    /**
     * Kept as a field so onDestroy can unregister the same instance.
     */
    BroadcastReceiver broadcastReceiver;

    //接收广播
    public void receiveBroadCast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                // Runs for every action, including the map refresh, so the drawer shows the newly
                // stored profile before the specific action below.
                initMineView();
                switch (intent.getAction()) {
                    case Action_FA_BU_LOGIN_SUCCESS:// 发布
                        Intent intent1 = new Intent(TMHomeActivity.this, TMLoadH5WebActivity.class);
                        intent1.putExtra(
                                "releaseWebUrlIndent",
                                TMLoadH5UrlUtils.h5FaBu(
                                        getUserId_2(),
                                        getPortrait(),
                                        getNickName()
                                )
                        );
                        startActivity(intent1);
                        break;
                    case Action_MINE_LOGIN_SUCCESS:// 打开我的
                        // Unlocked first because openDrawer refuses while locked closed; the open
                        // itself is delayed 500 ms.
                        drawer.setDrawerLockMode(TMFullScreenDrawerLayout.LOCK_MODE_UNLOCKED);
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openDrawer();
                            }
                        }, 500);
                        break;
                    case Action_Activity_Detail_LOGIN_SUCCESS://活动详情
                        // getStringExtra returns null when the sender left out the extra, and that
                        // value is passed through to the URL builder unchanged.
                        String activityId = intent.getStringExtra(Activity_Id_Indent);
                        Intent activityDetailIntent = new Intent(TMHomeActivity.this, TMLoadH5WebActivity.class);
                        activityDetailIntent.putExtra("releaseWebUrlIndent", TMLoadH5UrlUtils.h5ActivityDetail(
                                getUserId_2(),
                                activityId
                        ));
                        startActivity(activityDetailIntent);
                        break;
                    case Action_Activtiy_Detail_BaoMing_LOGIN_SUCCESS://活动详情报名
                        String activityIdBaoMing = intent.getStringExtra(Activity_Id_Indent);
                        Intent baoMingIntent = new Intent(TMHomeActivity.this, TMLoadH5WebActivity.class);
                        baoMingIntent.putExtra("releaseWebUrlIndent", TMLoadH5UrlUtils.h5ActivityDetailBaoMing(
                                getUserId_2(),
                                activityIdBaoMing
                        ));
                        startActivity(baoMingIntent);
                        break;

                    case TMMapActivity.Action_Release_Success_Refresh_Map:
                        // Only sets the flag inherited from TMMapActivity; nothing is reloaded
                        // here.
                        isNeedRefresh = true;
                        break;
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Action_FA_BU_LOGIN_SUCCESS);
        intentFilter.addAction(Action_MINE_LOGIN_SUCCESS);
        intentFilter.addAction(Action_Activity_Detail_LOGIN_SUCCESS);
        intentFilter.addAction(Action_Activtiy_Detail_BaoMing_LOGIN_SUCCESS);
        intentFilter.addAction(TMMapActivity.Action_Release_Success_Refresh_Map);
        // From API 33 the flag form is available; RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set only once receiveBroadCast has run, so the check avoids unregistering a
        // receiver that was never registered.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    //获取用户id
    public String getUserId_2() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String userId = tmsp.getString(tmsp.userId);
        // Logged-out users get "0" in the H5 URLs rather than an empty id; for example, a stored
        // "" becomes "0" and "123" stays "123".
        if (userId.equals("")) userId = "0";
        return userId;
    }

    //检测是否需要更新
    public void setApkIsNeedUpdate() {
        // The listener's update receives a file name. Confirming appends it to the
        // qi_niu_base_path string, so base "…/" with "app.apk" gives "…/app.apk", and passes that
        // URL to a new TMVersionUpdate that is not stored.
        tmHomePresenter.getTMVersion(this, new TMHomePresenter.TMVersionUpdateListener() {
            @Override
            public void update(final String fileName) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TMHomeActivity.this);
                builder.setMessage("您有新版本，是否更新？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String url = getResources().getString(R.string.qi_niu_base_path) + fileName;
                        TMLogUtils.d(TAG, url);
                        new TMVersionUpdate(url, TMHomeActivity.this);
                    }
                });

                builder.show();
            }
        });
    }

    public String getPortrait() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String minePortrait = tmsp.getString(tmsp.joinPortrait);
        // An empty stored portrait is replaced by the app logo URL resource, so the publish URL
        // never gets an empty portrait.
        if ("".equals(minePortrait)) {
            minePortrait = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        }
        return minePortrait;
    }

    public String getNickName() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String nickName = tmsp.getString(tmsp.joinNickName);
        // An empty nickname is logged and reported through TMLogUtils.umError, but still returned
        // as "", so callers must accept an empty name.
        if ("".equals(nickName)) {
            TMLogUtils.d(TAG, "获得昵称为空");
            TMLogUtils.umError(this, "活动管理，获得我的昵称为空");
        }
        return nickName;
    }
}
