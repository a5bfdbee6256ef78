/*
 * Runs the app's main screen: a bottom bar of four tabs plus a centre publish button, each tab
 * backed by a fragment in one container that is shown or hidden rather than replaced. Taps go
 * through tabViewPagerHomeClick, which pairs setTextAndImg (icons, text colour, status bar,
 * currentPosition) with select (the fragment transaction) and then records analytics.
 * befroeClickPosition remembers the last tapped tab, so a repeated tap can behave differently from
 * a switch. TMTabHomeReceiver and the sport-count listener drive the same methods from outside,
 * reading currentPosition and the fragment fields. initView must run first, since it binds the
 * views and creates the first tab; onDestroy undoes the receiver and listener registrations.
 */
package com.dortefen.jiansport.view.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.TMHomeStopListenerUtils;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.expand.view.TMUserByBlackPop;
import com.dortefen.jiansport.moudle.home.page.TMTabHomeFragment;
import com.dortefen.jiansport.moudle.home.page.TMTabMineFragment;
import com.dortefen.jiansport.moudle.home.page.find.TMTabFindFragment;
import com.dortefen.jiansport.moudle.home.page.venue.TMTabLessonFragment;
import com.dortefen.jiansport.moudle.home.page.venue.TMTabVenueFragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.permission.PermissionUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuEntranceActivity;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.wy.umlibrary.TMUmengHelper;

public class TMTabHomeActivity extends TMTabHomeDataCacheHelper {

    /**
     * Value of the "Para_Page_Type" extra that makes initView show the notice dialog; it has the
     * same value as PAGE_TYPE_NORMAL, the default of pageType.
     */
    public static final String PAGE_TYPE_SHOW_DIALOG = "0";

    /**
     * Values of "Para_Page_Type" in the "Action_Change_Home_Page" broadcast, which
     * TMTabHomeReceiver compares to pick a tab.
     */
    public static final String Page_Type_Home = "0";
    public static final String Page_Type_Find = "1";
    public static final String Page_Type_Venue = "2";
    public static final String Page_Type_Mine = "3";
    private static final String PAGE_TYPE_NORMAL = "0";

    private String pageType = PAGE_TYPE_NORMAL;

    /**
     * Set to the current instance in initView, making it reachable without a reference.
     */
    public static TMTabHomeActivity activity;

    /**
     * Each is null until select() first shows its tab or initView finds it by tag. For index 2,
     * TMAppConfig.getIsShowLesson() decides whether the lesson or the venue fragment is used.
     */
    TMTabHomeFragment tmTabHomeFragment;
    TMTabFindFragment tabFindFragment;
    TMTabLessonFragment tabClassFragment;
    TMTabVenueFragment tabVenueFragment;
    TMTabMineFragment tmTabMineFragment;
    View bottomView;
    LinearLayout tabHomeLl, bottomLl;
    ImageView tabHomeImg;
    TextView tabHomeText;

    LinearLayout tabVenueLl;
    ImageView tabVenueImg;
    TextView tabVenueText;

    LinearLayout tabFindLl;
    ImageView tabFindImg;
    TextView tabFindText;

    LinearLayout tabMineLl;
    ImageView tabMineImg;
    TextView tabMineText;

    LinearLayout tabCenterEmpytLl;//底部占位layout
    LinearLayout bigLl;

    BroadcastReceiver receiver;

    /**
     * Selected and unselected icons, indexed by tab position: 0 home, 1 find, 2 venue, 3 mine, the
     * same numbering that select() and setTextAndImg() use.
     */
    private int[] tabImgs = {R.mipmap.tab_home_select, R.mipmap.tab_find_select, R.mipmap.tab_venue_select, R.mipmap.tab_mine_select};
    private int[] tabUnImgs = {R.mipmap.tab_home_unselect, R.mipmap.tab_find_unselect, R.mipmap.tab_venue_unselect, R.mipmap.tab_mine_unselect};
    /**
     * Tab whose indicator is highlighted; the sport-count listener reads it to decide which
     * fragment gets step updates.
     */
    int currentPosition = 0;
    /**
     * Last tab the user tapped, -1 before the first tap. The home tab shown by initView does not
     * set it, so the first tap on home counts an analytics event instead of auto-refreshing.
     */
    int befroeClickPosition = -1;

    FragmentManager fragmentManager = getSupportFragmentManager();
    RelativeLayout fabuText;

    /**
     * Created with the activity on the main thread and shared with TMTabHomeReceiver for its
     * delayed tab switches.
     */
    Handler handler = new Handler();

    private Context mContext;

    @Override
    public void initView() {
        mContext = this;
        tabHomeLl = bind(R.id.tab_home_tab_home_ll);
        tabHomeImg = bind(R.id.tab_home_tab_home_img);
        tabHomeText = bind(R.id.tab_home_tab_home_text);

        tabVenueLl = bind(R.id.tab_home_tab_venue_ll);
        tabVenueImg = bind(R.id.tab_home_tab_venue_img);
        tabVenueText = bind(R.id.tab_home_tab_venue_text);

        tabFindLl = bind(R.id.tab_home_tab_find_ll);
        tabFindImg = bind(R.id.tab_home_tab_find_img);
        tabFindText = bind(R.id.tab_home_tab_find_text);

        tabMineLl = bind(R.id.tab_home_tab_mine_ll);
        tabMineImg = bind(R.id.tab_home_tab_mine_img);
        tabMineText = bind(R.id.tab_home_tab_mine_text);

        tabCenterEmpytLl = bind(R.id.tab_home_tab_center_empty_ll);
        fabuText = bind(R.id.tab_home_tab_fabu_rl);

        bigLl = bind(R.id.tab_home_big_rl);
        bottomLl = bind(R.id.tab_home_bottom_ll);
        bottomView = bind(R.id.tab_home_tab_bottom_hor_view);
        // All five click targets share one dispatcher that switches on the view id.
        tabHomeLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabViewPagerHomeClick(tabHomeLl);
            }
        });
        tabVenueLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabViewPagerHomeClick(tabVenueLl);
            }
        });
        tabFindLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabViewPagerHomeClick(tabFindLl);
            }
        });
        tabMineLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabViewPagerHomeClick(tabMineLl);
            }
        });
        fabuText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabViewPagerHomeClick(fabuText);
            }
        });
        // The height is read 3 s later, after layout has had time to run; before layout
        // getHeight() returns 0.
        handler.postDelayed(() -> TMApplication.pageFullHeight = getBigView().getHeight(), 3000);
        activity = this;
        // Closes the venue-manager web screen through its static reference if one is still open.
        if (TMVenueManagerWebActivity.activity != null)
            TMVenueManagerWebActivity.activity.finish();
        // Tabs restored by the FragmentManager after recreation are reused, not added again.
        tmTabHomeFragment = (TMTabHomeFragment) fragmentManager.findFragmentByTag("tab_home");
        tabFindFragment = (TMTabFindFragment) fragmentManager.findFragmentByTag("tab_find");
        tabClassFragment = (TMTabLessonFragment) fragmentManager.findFragmentByTag("tab_lesson");
        tabVenueFragment = (TMTabVenueFragment) fragmentManager.findFragmentByTag("tab_venue");
        tmTabMineFragment = (TMTabMineFragment) fragmentManager.findFragmentByTag("tab_mine");
        // Starts on home: select creates or re-shows the fragment, and setTextAndImg highlights
        // its tab.
        select(0);
        setTextAndImg(0);
        receiveBoardCast();
        super.initView();
        // An absent or empty extra leaves pageType at its default. A non-empty value is stored,
        // and only PAGE_TYPE_SHOW_DIALOG also shows a notice with the "Para_Dialog_Des" text,
        // whose confirm button runs userIsLogin.
        String pageParaInt = getIntent().getStringExtra("Para_Page_Type");
        if (pageParaInt != null && !"".equals(pageParaInt)) {
            this.pageType = pageParaInt;
            if (PAGE_TYPE_SHOW_DIALOG.equals(this.pageType)) {
                String describe = getIntent().getStringExtra("Para_Dialog_Des");
                new TMSystemDialog(TMTabHomeActivity.this, "温馨提示", describe,
                        "确认").setAffirmClickListener(() ->
                        TMTabHomeActivity.this.userIsLogin(TMTabHomeActivity.this)
                ).show();
            }
        }
        PermissionUtils.getAllPermission(mContext);
    }

    /**
     * Swaps the visible tab in one transaction: it hides every existing fragment, then adds the
     * requested one on first use (tagged so initView can find it after recreation) or shows it
     * again. Example: select(1) with only home added hides home and adds TMTabFindFragment under
     * "tab_find"; a later select(1) just shows it. An index outside 0–3 commits with every
     * fragment hidden.
     */
    public void select(int i) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hidtFragment(transaction);

        switch (i) {
            case 0:
                if (tmTabHomeFragment == null) {
                    tmTabHomeFragment = new TMTabHomeFragment();
                    transaction.add(R.id.tab_home_viewgroup_ll, tmTabHomeFragment, "tab_home");
                } else {
                    transaction.show(tmTabHomeFragment);
                }
                break;
            case 1:
                if (tabFindFragment == null) {
                    tabFindFragment = new TMTabFindFragment();
                    transaction.add(R.id.tab_home_viewgroup_ll, tabFindFragment, "tab_find");
                } else {
                    transaction.show(tabFindFragment);
                }
                break;
            case 2:
                // The config is read on each call, and a fragment of the other kind, if one was
                // created, stays hidden.
                if (TMAppConfig.getInstance().getIsShowLesson()) {
                    if (tabClassFragment == null) {
                        tabClassFragment = new TMTabLessonFragment();
                        tabClassFragment.setTimeMille(System.currentTimeMillis());
                        transaction.add(R.id.tab_home_viewgroup_ll, tabClassFragment, "tab_lesson");
                    } else {
                        transaction.show(tabClassFragment);
                    }
                } else {
                    if (tabVenueFragment == null) {
                        tabVenueFragment = new TMTabVenueFragment();
                        transaction.add(R.id.tab_home_viewgroup_ll, tabVenueFragment, "tab_venue");
                    } else {
                        transaction.show(tabVenueFragment);
                    }
                }
                break;
            case 3:
                if (tmTabMineFragment == null) {
                    tmTabMineFragment = new TMTabMineFragment();
                    tmTabMineFragment.setTimeMille(System.currentTimeMillis());
                    transaction.add(R.id.tab_home_viewgroup_ll, tmTabMineFragment, "tab_mine");
                } else {
                    transaction.show(tmTabMineFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Hides every fragment created so far, including the one about to be shown; the later show()
     * in the same transaction makes that one visible again.
     */
    private void hidtFragment(FragmentTransaction fg) {
        if (tmTabHomeFragment != null)
            fg.hide(tmTabHomeFragment);
        if (tabClassFragment != null)
            fg.hide(tabClassFragment);
        if (tabVenueFragment != null)
            fg.hide(tabVenueFragment);
        if (tabFindFragment != null)
            fg.hide(tabFindFragment);
        if (tmTabMineFragment != null)
            fg.hide(tmTabMineFragment);
    }


    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void tabViewPagerHomeClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home_tab_mine_ll:
                TMLogUtils.d("时间统计", "首页 - 点击我的tab：" + System.currentTimeMillis());
                // The mine tab needs login: when userIsLogin returns false, the tab and
                // befroeClickPosition stay as they were.
                if (userIsLogin(this)) {
                    setTextAndImg(3);
                    select(3);
                    // select(3) has just assigned the fragment if it was null, so this call always
                    // has a target.
                    tmTabMineFragment.refreshMineInfor();
                    if (befroeClickPosition != 3) {
                        TMUmengHelper.countIncident(this, "home_tab_mine");
                    }
                    befroeClickPosition = 3;
                }
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_home.get("event_tab_mine_click"),"page_home");
                break;
            case R.id.tab_home_tab_venue_ll:
                TMLogUtils.d("时间统计", "首页 - 点击场馆tab：" + System.currentTimeMillis());
                setTextAndImg(2);
                select(2);
                // The city-change flag is checked only when arriving from another tab. A pending
                // change refreshes whichever of the lesson or venue fragment select(2) just
                // showed, and clearing the flag first makes this happen once.
                if (befroeClickPosition != 2) {
                    TMUmengHelper.countIncident(this, "home_tab_venue");
                    if (isUserChangeCity) {
                        isUserChangeCity = false;
                        if (TMAppConfig.getInstance().getIsShowLesson()) {
                            tabClassFragment.refresh();
                        } else {
                            tabVenueFragment.refresh();
                        }
                    }
                }

                befroeClickPosition = 2;
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_home.get("event_tab_venue_click"),"page_home");
                break;
            case R.id.tab_home_tab_find_ll:
                TMLogUtils.d("时间统计", "首页 - 点击发现tab：" + System.currentTimeMillis());
                setTextAndImg(1);
                select(1);
                if (befroeClickPosition != 1) {
                    TMUmengHelper.countIncident(this, "home_tab_find");
                }
                befroeClickPosition = 1;
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_home.get("event_tab_find_click"),"page_home");
                break;
            case R.id.tab_home_tab_home_ll:
                TMLogUtils.d("时间统计", "首页 - 点击首页tab：" + System.currentTimeMillis());
                setTextAndImg(0);
                select(0);
                tmTabHomeFragment.requestRedPacket();
                // Tapping home again when the last tap was home reloads it through atuoRefresh;
                // arriving from another tab counts the event instead.
                if (befroeClickPosition == 0) {
                    tmTabHomeFragment.atuoRefresh();
                } else {
                    TMUmengHelper.countIncident(this, "home_tab_home");
                }
                befroeClickPosition = 0;
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_home.get("event_tab_home_click"),"page_home");
                break;
            case R.id.tab_home_tab_fabu_rl:
                if (userIsLogin(this)) {
                    // Users marked as black get a popup anchored on the big view. Others must pass
                    // TMTimeRestraint's click check before the publish entrance opens with a fade.
                    // This case never changes the tab or befroeClickPosition.
                    if (TMUserInfor.getInstance().getIsBlack()) {
                        new TMUserByBlackPop(this).showPop(getBigView());
                    } else if (TMTimeRestraint.getInstance().isCanClick()) {
                        TMUmengHelper.countIncident(this, "home_tab_release");
                        Intent faBuEntranceIntent = new Intent(this, TMFaBuEntranceActivity.class);
                        startActivity(faBuEntranceIntent);
                        WYPageAnimUtils.skipAlphAnim(this);
                    }
                }
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_home.get("event_tab_release_click"),"page_home");
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected look, then highlights position and stores it in
     * currentPosition. The status bar is set up again only on a real change of tab, so a repeated
     * call with the same position leaves it alone.
     */
    final void setTextAndImg(int position) {
        setRestate();
        if (currentPosition != position) {
            // every tab except "find" resets the status bar to light text
            if (position != 1) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
            }
        }

        currentPosition = position;
        switch (position) {
            case 0:
                tabHomeImg.setImageResource(tabImgs[0]);
                tabHomeText.setTextColor(getResources().getColor(R.color.c39414d));
                break;
            case 1:
                tabFindImg.setImageResource(tabImgs[1]);
                tabFindText.setTextColor(getResources().getColor(R.color.c39414d));
                break;
            case 2:
                tabVenueImg.setImageResource(tabImgs[2]);
                tabVenueText.setTextColor(getResources().getColor(R.color.c39414d));
                break;

            case 3:
                tabMineImg.setImageResource(tabImgs[3]);
                tabMineText.setTextColor(getResources().getColor(R.color.c39414d));
                break;
        }
    }

    private void setRestate() {
        tabHomeImg.setImageResource(tabUnImgs[0]);
        tabHomeText.setTextColor(getResources().getColor(R.color.ca69f96));

        tabFindImg.setImageResource(tabUnImgs[1]);
        tabFindText.setTextColor(getResources().getColor(R.color.ca69f96));

        tabVenueImg.setImageResource(tabUnImgs[2]);
        tabVenueText.setTextColor(getResources().getColor(R.color.ca69f96));

        tabMineImg.setImageResource(tabUnImgs[3]);
        tabMineText.setTextColor(getResources().getColor(R.color.ca69f96));
    }

    /**
     * Called from onResume so the listener is set again each time the screen returns; onDestroy
     * removes it.
     */
    public void setSportChange() {
        TMSportCountChangeListenerUtils.Instance().setTMSportCountChangeListener(sportCountChangeListener);
    }

    TMSportCountChangeListenerUtils.SportCountChangeListener sportCountChangeListener = new TMSportCountChangeListenerUtils.SportCountChangeListener() {
        @Override
        public void change(String count) {
            // Step counts go only to the visible tab's fragment, and only home and mine use them;
            // on the find or venue tab the update is dropped.
            if (currentPosition == 3) {
                tmTabMineFragment.refreshSportStep(count);
            }
            if (currentPosition == 0) {
                tmTabHomeFragment.refreshSportStep(count);
            }
        }
    };

    /**
     * Listens for the logout, red-packet refresh and page-change actions, which TMTabHomeReceiver
     * handles. From API 33 the receiver is registered as not exported, so other apps cannot
     * deliver these actions to it. onDestroy unregisters it.
     */
    public void receiveBoardCast() {
        receiver = new TMTabHomeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action_Mine_Exit_Login_Click");
        filter.addAction("Action_Refresh_tab_home_AwardAndRedPacket");
        filter.addAction("Action_Change_Home_Page");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    long exitTime = 0;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes only to exit() and never reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        hideSoftKeyBoard();
        // Two back presses within 2000 ms finish the activity. Example: a press at t=10 000 ms
        // shows the toast and sets exitTime; a press at 11 500 (1 500 later) finishes, while one
        // at 12 500 (2 500 later) shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            WYToast.showShortToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void refreshHomeFragmentLoginState() {
        super.refreshHomeFragmentLoginState();
        // The field is null until select(0) first runs, hence the check.
        if (tmTabHomeFragment != null)
            tmTabHomeFragment.refreshUserLoginState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.activityAndFragmentActivityResume(this);
        setSportChange();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any toast still pending, such as the exit prompt, when the screen is paused.
        WYToast.cancleToast();
        TMUmengHelper.activityAndFragmentActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases what this screen set up: the receiver (nulled so a second call skips it), the
        // update notification, TMAppConfig via cancle(), and the sport-count listener.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        TMVersionUpdate.removeUpdateNotification();
        TMAppConfig.getInstance().cancle();
        TMSportCountChangeListenerUtils.Instance().remove(sportCountChangeListener);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each time the screen stops, notifies the listener held statically in
        // TMHomeStopListenerUtils, if one is set.
        if (TMHomeStopListenerUtils.stopListener != null) {
            TMHomeStopListenerUtils.stopListener.stop();
        }
    }

    @Override
    public String getPageLabel() {
        return "page_home";
    }

    /**
     * When true, the next arrival on the venue tab refreshes that tab and resets the flag to
     * false.
     */
    public static boolean isUserChangeCity = false;
}
