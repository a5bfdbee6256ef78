/*
 * Shows one user's profile page: a header with the user's info and cover image, then a ViewPager
 * with one TMUserDetailDynamicFragment per tab. initView reads the user id from a launching URI or
 * an intent extra and requests the tab list once. onResume reloads the profile each time the page
 * returns. Two tab strips, an inline one and a floating one, are kept in sync by
 * tabRecyclerSelect. Scroll events drive the floating title bar, the floating tab strip, the cover
 * parallax and a throttled ViewPager resize. Pull-to-refresh and load-more are passed to the
 * current fragment once tabs exist.
 */
package com.dortefen.jiansport.view.activity;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.expand.view.TMUserDetailInforHeadView;
import com.dortefen.jiansport.expand.view.daRen.TMDarenGuiJiTabRecycler;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.presenter.TMUserDetailPreseneter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMUserDetailView;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.TMUserDetailDynamicFragment;
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户详情页
 */
public class TMUserDetailActivityTemp extends TMBaseFragmentActivity implements TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener, ITMUserDetailView {

    /**
     * Filled in initView from the "Para_User_Id" query parameter or intent extra. It is used for
     * the profile request, the follow action, every tab fragment and the share URL.
     */
    private String daRenUserId = "";
    /**
     * Set to true only when the activity was started with a data URI.
     */
    private boolean isSkipFromExternal = false; //跳转是否来自外部
    private final String TAG = "用户详情页";

    //<editor-fold desc="初始化view">
    ViewPager viewPager;              //内容Viewpager
    LinearLayout goneGuijiTabRecyclerGroupLl;       //悬浮tab的ll
    TMDarenGuiJiTabRecycler goneGuijiTabRecycler;   //悬浮tab列表
    TMDarenGuiJiTabRecycler guijiTabRecycler;       //tab列表
    ImageView userCoverImg;           //头部用户封面
    ClassicsHeader refreshHead;
    TMScrollChangeListenerScrollView scrollView;
    SmartRefreshLayout refreshLayout;       //下拉刷新控件
    LinearLayout bigView;
    TMUserDetailInforHeadView headView;     //中间的个人信息部分
    RelativeLayout titleGoneRl;             //悬浮标题栏
    TextView goneTitleText;                 //悬浮标题栏文本
    RelativeLayout goneShareRl;             //悬浮标题栏分享按钮
    RelativeLayout goneBackRl;              //悬浮标题栏返回按钮
    //</editor-fold>

    private float titleScrollAnimMaxHeight;  //标题完全显示的高度
    private float titleScrollAnimMineHeight; //标题开始出现的高度
    private float gongTabRecyclerShowHeight; //悬浮tab出现的高度

    /**
     * This is the space above the ViewPager; screen height minus this value gives the ViewPager's
     * minimum height.
     */
    private int topHeight; //头部高度
    /**
     * The cover image follows the scroll only while y is below this pixel value.
     */
    private int h; //封面跟随滑动的最大高度

    TMShareSqlUtils tmsp;
    TMUserVo userVo;

    //<editor-fold desc="初始化">
    @Override
    public void initView() {
        titleScrollAnimMaxHeight = getResources().getDimension(R.dimen.dimen_272_dip);
        titleScrollAnimMineHeight = getResources().getDimension(R.dimen.dimen_40_dip);
        gongTabRecyclerShowHeight = getResources().getDimension(R.dimen.dimen_292_dip);
        // The status bar height is added because the page draws beneath the status bar, since
        // isImersiveDark returns true and isAddTopView returns false.
        topHeight = (int) getResources().getDimension(R.dimen.dimen_482_dip) + getStatusBarHeight();
        tmsp = TMShareSqlUtils.getIntance(this);
        h = (int) getResources().getDimension(R.dimen.dimen_400_dip);

        viewPager = bind(R.id.user_detail_viewpager);
        goneGuijiTabRecyclerGroupLl = bind(R.id.user_detail_gone_guiji_tab_group_ll);
        goneGuijiTabRecycler = bind(R.id.user_detail_gone_guiji_tab_recycler);
        guijiTabRecycler = bind(R.id.user_detail_guiji_tab_recycler);
        userCoverImg = bind(R.id.daren_detail_cover_img);
        refreshHead = bind(R.id.user_detail_refresh_head_view);
        scrollView = bind(R.id.user_detail_scroll_view);
        refreshLayout = bind(R.id.user_detail_refresh_view);
        bigView = bind(R.id.tm_user_detail_activity);
        headView = bind(R.id.user_detail_infor_head_view);
        titleGoneRl = bind(R.id.user_detail_title_gone_rl);
        goneTitleText = bind(R.id.user_detail_gone_title_text);
        goneShareRl = bind(R.id.user_detail_gone_share_rl);
        goneBackRl = bind(R.id.user_detail_gone_back_rl);

        // Without this registration onScrollChanged never runs, so the title, floating tabs, cover
        // and ViewPager height would not react to scrolling.
        scrollView.setTMScrollViewScrollChangeListener(this); //设置滑动监听

        guijiTabRecycler.setNoDataViewIsShow(false);
        goneGuijiTabRecycler.setNoDataViewIsShow(false);

        // A data URI marks an external launch, and the id is then read from its query string.
        // Otherwise the id comes from the extra with the same key.
        Uri data = getIntent().getData();
        if (data != null) {
            isSkipFromExternal = true;
            String u = data.toString();
            TMLogUtils.d(TAG, "url:" + data);
            daRenUserId = data.getQueryParameter("Para_User_Id");

        } else {
            daRenUserId = getIntent().getStringExtra("Para_User_Id");
        }


        refreshHead.setSpinnerStyle(SpinnerStyle.Scale);
        refreshHead.setAccentColor(getResources().getColor(R.color.white));
        refreshLayout.setEnableLoadmore(true).setEnableRefresh(true).setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // fragmentList stays empty until requestTab's callback succeeds, so the cast and
                // lookup are guarded. The spinner is closed on a fixed 300 ms timer, not when the
                // fragment finishes loading.
                if (isRequestTabSuccess) {
                    TMUserDetailDynamicFragment fragment = (TMUserDetailDynamicFragment) fragmentList.get(currentPosition);
                    fragment.loadMore();
                    refreshLayout.getLayout().postDelayed(()-> TMUserDetailActivityTemp.this.refreshLayout.finishLoadmore(),300);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isRequestTabSuccess) {
                    TMUserDetailDynamicFragment fragment = (TMUserDetailDynamicFragment) fragmentList.get(currentPosition);
                    fragment.refresh();
                    refreshLayout.getLayout().postDelayed(()->TMUserDetailActivityTemp.this.refreshLayout.finishRefresh(),300);
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Integer division halves the pull distance, so a 101 px pull moves the cover 50
                // px and it trails the header.
                userCoverImg.setTranslationY(offset / 2);    // 设置头部View纵向位移
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                userCoverImg.setTranslationY(offset / 2);    // 设置头部View纵向位移
            }
        });

        //guijiTab点击监听
        guijiTabRecycler.setGuiJiTabItemClickListener((vo, toPosition) -> {
            tabRecyclerSelect(toPosition);
            viewPager.setCurrentItem(toPosition);
        });

        //guijiTab悬浮点击监听
        goneGuijiTabRecycler.setGuiJiTabItemClickListener((vo, toPosition) -> {
            tabRecyclerSelect(toPosition);
            viewPager.setCurrentItem(toPosition);
        });

        //分享点击监听
        goneShareRl.setOnClickListener(view -> {
            // Sharing needs a logged-in user and a loaded profile. The first comma-separated sport
            // title goes into the share title: "a,b" gives "a", and a title without a comma is
            // used whole.
            if (userIsLogin(this) && userVo!= null) {
                String sportTypeTitles = userVo.getSportTypeTitles();
                String sportTypeName = "";
                if(!"".equals(sportTypeTitles)) {
                    if(sportTypeTitles.contains(",")) {
                        sportTypeName = sportTypeTitles.split(",")[0];
                    } else {
                        sportTypeName = sportTypeTitles;
                    }
                }
                TMShareExpand tmShareExpand = new TMShareExpand(this);
                tmShareExpand.setShareTitle("我是简动"+sportTypeName+"类目达人")
                        .setShareDes("大家都来关注我吧")
                        .setShareImg(userVo.getHeadImg())
                        .setShareUrl(TMAppConfig.getInstance().getUserShareUrl(daRenUserId, TMUserInfor.getInstance().getUserId()))
                        .setFromTo("3").setFromId(daRenUserId).share();
            }
        });

        //返回按钮点击监听
        goneBackRl.setOnClickListener(view -> {
            // finish runs first, then the exit transition is applied to the closing activity.
            finish(); //关闭页面
            WYPageAnimUtils.finishDefailAnim(this);
        });

        // A follow tap shows a loading view over bigView and posts the follow. The response
        // reloads the profile, and that reload's callback hides the loading view. The award pop-up
        // appears only when the response carries a non-empty earned value.
        headView.setAttentionListener(vo1 -> {
            showLoading(bigView);
            userDetailPreseneter.postContentFollow(getUserId_2(), "3", vo1.getUserId(), respVo -> {
                requestUserInfor();
                if (respVo != null && !"".equals(Utils.getEarnVal(respVo.getTmRespValVO())))
                    new TMAwardValPop(TMUserDetailActivityTemp.this).setData(respVo.getTmRespValVO().getVal()).showPop(headView.getAttentionStateText());
            });
        });

        // The tab list is requested once per activity creation, but the profile is requested in
        // onResume.
        requestTab();

    }

    /**
     * 设置ViewPager的高度
     */
    final void setViewPagerParams() {
        // The ViewPager gets the larger of the current fragment's recycler height and the screen
        // space below the header. With a 1920 px screen and a 1200 px topHeight, content of 500
        // gives 720 and content of 3000 gives 3000. currentPosition must index an existing
        // fragment.
        TMUserDetailDynamicFragment fragment = (TMUserDetailDynamicFragment) fragmentList.get(currentPosition);
        int contentHeight = fragment.getRecyclerHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        int height = (contentHeight <= Utils.screenHeigth(this) - topHeight) ? (Utils.screenHeigth(this) - topHeight) : contentHeight;
        params.height = height;
        viewPager.setLayoutParams(params);
    }

    /**
     * 将所有tab设置为未选中状态，再选中目标位置的tab
     */
    final void tabRecyclerSelect(int toPosition) {
        // The loop is bounded by the inline strip's size and also indexes the floating strip, so
        // both need at least that many items, and toPosition must be a valid index.
        for (int i = 0; i < guijiTabRecycler.getData().size(); i++) {
            guijiTabRecycler.getData().get(i).setIsSelect(false);
            goneGuijiTabRecycler.getData().get(i).setIsSelect(false);
        }
        guijiTabRecycler.getData().get(toPosition).setIsSelect(true);
        goneGuijiTabRecycler.getData().get(toPosition).setIsSelect(true);

        guijiTabRecycler.onlyRefresh();
        goneGuijiTabRecycler.onlyRefresh();
    }

    /**
     * 请求达人数据信息
     */
    public void requestUserInfor() {

        // hideLoad closes the loading view opened by the follow handler. userVo is stored for the
        // share button, and the cover is requested at screen width by the 700 dip height.
        userDetailPreseneter.getUserInfo(daRenUserId, userVo -> {
            hideLoad();
            this.userVo = userVo;
            headView.setDaRenUserId(daRenUserId).setData(userVo);

            // A master level of "0" shows the fixed label; any other level shows the title from
            // the server.
            String s = "0".equals(userVo.getMasterLevel())?"简友":userVo.getMasterLevelTitle(); //用户等级标题

            goneTitleText.setText(s); //用户等级标题文本
            ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(userVo.getCoverImg(), Utils.screenWidth(this), (int)getResources().getDimension(R.dimen.dimen_700_dip) )
                    , userCoverImg, "net");

        });

    }

    /**
     * This gates refresh, load-more and the scroll-driven resize, which all read fragmentList. It
     * becomes true only after a non-empty tab list is built.
     */
    boolean isRequestTabSuccess = false;
    /**
     * 请求达人的tab列表
     */
    public void requestTab() {

        // An empty list builds nothing and leaves isRequestTabSuccess false. Otherwise the first
        // tab starts selected, and both strips get the same list.
        userDetailPreseneter.getDictionary(list -> {

            if (list.size() > 0) {
                list.get(0).setIsSelect(true);
                guijiTabRecycler.setDataRetart(list);
                goneGuijiTabRecycler.setDataRetart(list);

                for (int i = 0; i < list.size(); i++) {
                    String param = list.get(i).getParam();
                    // An empty param string gets an empty request entry, so the fragment list
                    // stays the same length as the tab list.
                    if ("".equals(param)) {
                        requestJsonList.add("");
                        continue;
                    }
                    // Each tab's param is a JSON object turned into a query string. {"a":"1"}
                    // gives "a=1". {"a":"1","b":"2"} builds "a=1&b=2&", and substring then drops
                    // the trailing "&".
                    Map<String, String> map2 = new Gson().fromJson(param, new TypeToken<Map<String, String>>() {
                    }.getType());
                    if (map2.size() > 0) {
                        if (map2.size() == 1) {
                            for (String key : map2.keySet()) {
                                requestStr = key + "=" + map2.get(key);
                            }
                        } else {
                            requestStr = "";
                            for (String key : map2.keySet()) {
                                requestStr += key + "=" + map2.get(key) + "&";
                            }
                            requestStr = requestStr.substring(0, requestStr.length() - 1);
                        }
                        requestJsonList.add(requestStr);
                    } else {
                        requestJsonList.add("");
                    }

                }

                // One fragment is made per request string, so fragment indexes match tab indexes.
                for (int i = 0; i < requestJsonList.size(); i++) {
                    fragmentList.add(TMUserDetailDynamicFragment.getInstance(requestJsonList.get(i), daRenUserId));
                }
                isRequestTabSuccess = true;

                // A limit of 100 keeps every tab's fragment attached while swiping, and the
                // adapter keeps them alive as well.
                viewPager.setOffscreenPageLimit(100);
                TMFragmentNotDestoryPagerAdapter adapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), fragmentList);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(0, false);
                // The first height measurement runs 500 ms after the adapter is set instead of at
                // once.
                viewPager.postDelayed(() -> TMUserDetailActivityTemp.this.setViewPagerParams(), 500);

                viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
                    @Override
                    public void onPageSelected(int toPosition) {
                        // currentPosition is updated first because setViewPagerParams reads it to
                        // choose which fragment to measure.
                        currentPosition = toPosition;
                        tabRecyclerSelect(toPosition);
                        setViewPagerParams();
                        TMUserDetailDynamicFragment fragment = (TMUserDetailDynamicFragment) fragmentList.get(toPosition);
                        fragment.setCurrentSelectPosition(toPosition);
                    }
                });
            }
        });
    }

    /**
     * This is shared scratch space for the tab loop. It is reset only in the multi-key branch; the
     * single-key branch overwrites it.
     */
    private String requestStr = "";
    int currentPosition = 0;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> requestJsonList = new ArrayList<>();
    //</editor-fold>

    @Override
    public TMBasePresenter getBasePresenter() {
        // This is the only place the presenter field is set, so every userDetailPreseneter call in
        // initView and the callbacks depends on this method having run first.
        userDetailPreseneter = new TMUserDetailPreseneter(this);
        return userDetailPreseneter;
    }

    TMUserDetailPreseneter userDetailPreseneter;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_user_detail_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }

    /**
     * This holds the time of the last scroll-driven resize, used to throttle it.
     */
    long beforeTimeMille = 0;

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Resizing runs at most once per 500 ms of scroll events, and only after the tabs exist.
        if (isRequestTabSuccess && System.currentTimeMillis() - beforeTimeMille > 500) {
            beforeTimeMille = System.currentTimeMillis();
            setViewPagerParams();
        }
        //渐变标题显示处理
        if (y < titleScrollAnimMineHeight) {
            titleGoneRl.setVisibility(View.GONE);
        } else {
            titleGoneRl.setVisibility(View.VISIBLE);
        }

        if (y >= titleScrollAnimMaxHeight) {
            titleGoneRl.setAlpha(1);
        } else {
            float alpha = (y - titleScrollAnimMineHeight) / titleScrollAnimMaxHeight;
            titleGoneRl.setAlpha(alpha);
        }

        //判断悬浮tab出现
        if (y > gongTabRecyclerShowHeight) {
            goneGuijiTabRecyclerGroupLl.setVisibility(View.VISIBLE);
        } else {
            goneGuijiTabRecyclerGroupLl.setVisibility(View.GONE);
        }

        //封面图跟随滑动
        if (y < h) {
            userCoverImg.setTranslationY(-y);
        }
    }

    /**
     * 友盟统计页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so the header and follow state refresh when the
        // user comes back from another page.
        requestUserInfor();
        TMUmengHelper.onlyActivityResume(this, "page_user_detail");
    }

    /**
     * 友盟统计页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_user_detail");
    }

}
