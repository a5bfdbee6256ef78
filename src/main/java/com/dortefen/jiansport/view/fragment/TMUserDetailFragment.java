/*
 * Runs a user profile screen: a scroll view holding a cover image, a header of user data, a
 * horizontal tab strip and a ViewPager with one TMUserDetailDynamicFragment per tab, all inside a
 * pull-to-refresh layout. initView binds the views, reads the user id and page type from the
 * arguments, wires the listeners and calls requestTab unless the id is "0". onResume calls
 * requestUserInfor under the same check. requestTab turns each tab's JSON parameter map into a
 * query string, builds the child fragments on its first success and only pushes new parameters
 * into them afterwards. onScrollChanged drives the fake title's fade, a sticky copy of the tab
 * strip, the cover parallax and a throttled ViewPager height update.
 */
package com.dortefen.jiansport.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.expand.view.TMUserDetailInforHeadView;
import com.dortefen.jiansport.expand.view.daRen.TMDarenGuiJiTabRecycler;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.view.other.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.moudle.venue.page.TMCoachDetailActivity;
import com.dortefen.jiansport.presenter.TMUserDetailPreseneter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.IView.ITMUserDetailView;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户详情页
 */

public class TMUserDetailFragment extends TMBaseV4Fragment_old implements TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener, ITMUserDetailView {

    /**
     * Standalone mode: the back button finishes the host activity with the default exit animation.
     */
    public final static String  PageType_Only = "0";   // 单独页面

    /**
     * Embedded mode: the back button and the header's finish action go to
     * userDetailFragmentFinishListener instead of closing the activity.
     */
    public final static String  PageType_With_Other_InTo_ViewPager = "1";  // 其他页面集成到viewpager 中的时候

    /**
     * initView replaces this with the Para_Page_Type argument, so the arguments must carry one of
     * the two constants; the back listener switches on this string.
     */
    private String pageType  = PageType_Only;

    /**
     * initView overwrites this from the Para_User_Id argument. The value "0" makes initView and
     * onResume skip both network requests.
     */
    private String  daRenUserId = "";  // 传入的id


    // 是否是外部跳转
    private boolean isSkipFromExternal = false;

    private final String TAG = "用户详情页";



    /**
     * initView registers this fragment as its scroll listener, which is how onScrollChanged is
     * driven.
     */
    TMScrollChangeListenerScrollView scrollView;

    /**
     * Scroll offset in pixels at which the fake title reaches full opacity.
     */
    private float titleScrollAnimMaxHeight;
    /**
     * Scroll offset in pixels below which the fake title is hidden; it is also subtracted in the
     * alpha formula.
     */
    private float titleScrollAnimMineHeight;
    /**
     * Scroll offset in pixels past which the sticky tab strip is shown.
     */
    private float gongTabRecyclerShowHeight;

    /**
     * Hidden until the page scrolls past titleScrollAnimMineHeight, then faded in by
     * onScrollChanged.
     */
    RelativeLayout titleGoneRl; // 伪title 的layout布局

    TextView goneTitleText; // 伪title 的文本
    RelativeLayout goneShareRl;
    RelativeLayout goneBackRl;

    /**
     * Moved by the pull-to-refresh offset and by the scroll position, giving the parallax effect.
     */
    ImageView userCoverImg;    // 上部分大图

    /**
     * Its data list is index-aligned with fragmentList and requestJsonList: tab i belongs to page
     * i.
     */
    TMDarenGuiJiTabRecycler guijiTabRecycler;  // 动态、文章、话题等的横向列表

    LinearLayout bigView;

    ViewPager viewPager;

    SmartRefreshLayout refreshLayout;
    ClassicsHeader refreshHead;

    TMUserDetailInforHeadView headView;

    /**
     * Null until the first getUserInfo callback. The more menu does nothing while it is null.
     */
    TMUserVo userVo;

    // 吸顶的 tabReyclerviewlayout布局
    LinearLayout goneGuijiTabRecyclerGroupLl;
    /**
     * Sticky copy of guijiTabRecycler that gets the same tab list. tabRecyclerSelect indexes both
     * lists with the same index, so they must stay the same size.
     */
    TMDarenGuiJiTabRecycler goneGuijiTabRecycler;


    /**
     * Stores the id and page type under the keys that initView reads back. Use this factory,
     * because initView dereferences getArguments().
     */
    public static TMUserDetailFragment getInstance(String userId , String pageType) {
        TMUserDetailFragment fragment = new TMUserDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Para_User_Id", userId);
        bundle.putSerializable("Para_Page_Type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initView overwrites daRenUserId from the arguments, so a value set before initView is lost.
     * A value set afterwards is used by the next requestUserInfor or requestTab.
     */
    public void setUserId(String userId){
        this.daRenUserId = userId;
    }

    @Override
    public int getLayoutRes() {
        return  R.layout.tm_user_detail_activity;
    }

    @Override
    public void initView() {

        // Read first because the back listener and the mode switch further down both depend on it.
        pageType = getArguments().getString("Para_Page_Type");

        titleScrollAnimMaxHeight = getResources().getDimension(R.dimen.dimen_272_dip);
        titleScrollAnimMineHeight = getResources().getDimension(R.dimen.dimen_40_dip);
        gongTabRecyclerShowHeight = getResources().getDimension(R.dimen.dimen_292_dip);

        // viewpager的顶部距离屏幕顶部的距离，为了求viewpager的高度
        topHeight = (int)getResources().getDimension(R.dimen.dimen_482_dip) + getStatusBarHeight();


        tmsp = TMShareSqlUtils.getIntance(mContext);

        // Beyond this scroll offset the cover image no longer follows the scroll.
        coverScrollLimit = (int)getResources().getDimension(R.dimen.dimen_400_dip);

        // 主体内容
        viewPager = (ViewPager) bind(R.id.user_detail_viewpager);

        goneGuijiTabRecyclerGroupLl = (LinearLayout) bind(R.id.user_detail_gone_guiji_tab_group_ll);
        goneGuijiTabRecycler = (TMDarenGuiJiTabRecycler) bind(R.id.user_detail_gone_guiji_tab_recycler);



        guijiTabRecycler = (TMDarenGuiJiTabRecycler) bind(R.id.user_detail_guiji_tab_recycler);
        userCoverImg = (ImageView) bind(R.id.daren_detail_cover_img);
        refreshHead = (ClassicsHeader) bind(R.id.user_detail_refresh_head_view);


        scrollView = (TMScrollChangeListenerScrollView) bind(R.id.user_detail_scroll_view);
        refreshLayout = (SmartRefreshLayout) bind(R.id.user_detail_refresh_view);
        bigView = (LinearLayout) bind(R.id.tm_user_detail_activity);
        headView = (TMUserDetailInforHeadView) bind(R.id.user_detail_infor_head_view);

        // 伪title
        titleGoneRl = (RelativeLayout) bind(R.id.user_detail_title_gone_rl);
        goneTitleText = (TextView) bind(R.id.user_detail_gone_title_text);
        goneShareRl = (RelativeLayout) bind(R.id.user_detail_gone_share_rl);
        goneBackRl = (RelativeLayout) bind(R.id.user_detail_gone_back_rl);



        // Needed for onScrollChanged to run at all.
        scrollView.setTMScrollViewScrollChangeListener(this);

        // 主体内容部分
        guijiTabRecycler.setNoDataViewIsShow(false);

        goneGuijiTabRecycler.setNoDataViewIsShow(false);




        // This id feeds every presenter request and the share link.
        daRenUserId = getArguments().getString("Para_User_Id");

        refreshHead.setSpinnerStyle(SpinnerStyle.Scale);
        refreshHead.setAccentColor(getResources().getColor(R.color.white));

        // Both actions forward to the fragment at currentPosition, and only after the tab request
        // has succeeded, because fragmentList is empty until then. The spinner is closed after a
        // fixed 300 ms delay, not when the child's data arrives.
        refreshLayout.setEnableLoadmore(true).setEnableRefresh(true).setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // 加载更多
                if(isRequestTabSuccess){
                    ((TMUserDetailDynamicFragment) fragmentList.get(currentPosition)).loadMore();
                    refreshLayout.getLayout().postDelayed(() ->

                            TMUserDetailFragment.this.refreshLayout.finishLoadmore(),300);
                }



            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新

                if(isRequestTabSuccess){
                    // A refresh reloads the header data and the current tab only; the other tabs
                    // keep their data.
                    requestUserInfor();
                    ((TMUserDetailDynamicFragment) fragmentList.get(currentPosition)).refresh();
                    refreshLayout.getLayout().postDelayed(() -> {

                        TMUserDetailFragment.this.refreshLayout.finishRefresh();

                    },300);
                }


            }
        });

        // The cover moves by half the pull offset. For example, a 200 px pull shifts it down by
        // 100 px, and it follows the offset back while the header is released.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

                // 图片随着下拉而变化
                userCoverImg.setTranslationY(offset/2);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // 图片随着松开而位移
                userCoverImg.setTranslationY(offset/2);
            }
        });


        // tablayout点击某一项的监听
        guijiTabRecycler.setGuiJiTabItemClickListener((tabVo, formerPosition) -> {
            // Both strips are updated before the pager moves. setCurrentItem fires onPageSelected
            // only if the page actually changes, and that handler repeats the selection, sets
            // currentPosition and resizes the pager.
            tabRecyclerSelect(formerPosition);
            // 点击tab切换 viewpager 的时候
            viewPager.setCurrentItem(formerPosition);
        });


        // 悬浮的tablayout点击某一项的监听
        goneGuijiTabRecycler.setGuiJiTabItemClickListener((tabVo, formerPosition) -> {
            // The sticky strip takes the same path, so a tap on either strip leaves both strips in
            // the same state.
            tabRecyclerSelect(formerPosition);
            // 点击tab切换 viewpager 的时候
            viewPager.setCurrentItem(formerPosition);
        });



        // 更多的点击事件
        goneShareRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The menu needs the loaded profile to tell whether it is the viewer's own profile
                // and whether the user is a coach.
                if(userVo != null){

                    List<String> moreList = new ArrayList<>();

                    // Another user's profile offers share and report; the viewer's own profile
                    // offers only share. A coach ("1") also gets coach info. These labels must
                    // match the cases in moreClick exactly.
                    if(!TMUserInfor.getInstance().getUserId().equals(userVo.getUserId())){
                        moreList.add("分享");
                        moreList.add("举报");
                    }else{
                        moreList.add("分享");
                    }

                    if("1".equals(userVo.getIsCoach())){
                        moreList.add("教练信息");
                    }

                    String[] content = Utils.listToArray(moreList);
                    // The popup passes the chosen label back to moreClick and is anchored on the
                    // root layout.
                    new TMBlackReminderPop(mContext).initView(content1 -> moreClick(content1),content).showPop(bigView);

                }
            }
        });



        // 返回的点击返回的监听
        goneBackRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Any pageType other than the two constants does nothing here.
                switch (pageType){
                    case PageType_With_Other_InTo_ViewPager:
                        if(userDetailFragmentFinishListener != null){
                            userDetailFragmentFinishListener.finish();
                        }
                        break;
                    case  PageType_Only:
                        getActivity().finish();
                        WYPageAnimUtils.finishDefailAnim((Activity) mContext);
                        break;
                    default:
                        break;
                }
            }
        });


        // In embedded mode the header's own finish action also goes to the outside listener.
        switch (pageType){
            case PageType_Only:
                // 单独的用户详情页
                break;
            case PageType_With_Other_InTo_ViewPager:
                // 其他详情页作为viewpager的一员 进入
                headView.setUserDetailFragmentFinishListener(() -> {
                    if(userDetailFragmentFinishListener != null){
                        userDetailFragmentFinishListener.finish();
                    }
                });

                break;
            default:
                break;
        }



        // 用户头像 + 标签页面的 关注按钮的点击监听
        headView.setAttentionListener( view -> {
            // The loading view stays up until the follow callback calls requestUserInfor, whose
            // callback calls hideLoad.
            showLoading(bigView);
            // The callback re-requests the profile so the follow state refreshes. The award popup
            // is shown only when Utils.getEarnVal returns a non-empty string for the response.
            userDetailPreseneter.postContentFollow(getUserId(),   // 用户id
                    "3",    // 关注类型
                    view.getUserId(),
                    tmUserVo -> {
                        requestUserInfor();

                        if(tmUserVo != null && !"".equals(Utils.getEarnVal(tmUserVo.getTmRespValVO()))){
                            // 关注后加经验值 弹出经验值
                            new TMAwardValPop(mContext).setData(tmUserVo.getTmRespValVO().getVal()).showPop(headView.getAttentionStateText());
                        }

                    });
        });




        // 请求 tab 上面列表的数据
        if(!"0".equals(daRenUserId)){
            // 无意义的测试用户id 0 无需请求

            requestTab();
        }

    }

    /**
     * Set to true on the first non-empty tab list and never reset. It gates refresh and load-more.
     */
    boolean isRequestTabSuccess = false;  // 是否成功请求tab

    /**
     * Dispatches on the label strings built in the more-menu click listener.
     */
    final void moreClick(String content) {
        switch (content){
            case "分享":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_share_click"),"page_user_detail");
                // Sharing needs a logged-in viewer and a loaded profile; otherwise only the
                // statistics event is sent.
                if(userIsLogin(mContext) && userVo != null){
                    String str = userVo.getSportTypeTitles();
                    String sportType = "";
                    // Takes the first sport title before a comma, e.g. "a,b" gives "a". An empty
                    // string leaves sportType empty in the share title.
                    if(!"".equals(str)){
                        if(str.contains(",")){
                            String[] temp = str.split(",");
                            sportType = temp[0];
                        }else{
                            sportType = str;
                        }
                    }
                    // The link combines the profile's id with the viewer's id.
                    new TMShareExpand(mContext)
                            .setShareTitle("我是简动"+ sportType +"类目达人")
                            .setShareDes("大家都来关注我吧")
                            .setShareImg(userVo.getHeadImg())
                            .setShareUrl(TMAppConfig.getInstance().getUserShareUrl(daRenUserId,TMUserInfor.getInstance().getUserId()))
                            .setFromTo("3")
                            .setFromId(daRenUserId)
                            .share();

                }
                break;
            case "举报":
                // 举报
                showToast("举报成功");
                break;
            case "教练信息":
                // userVo is non-null here because the menu offering this label is only built after
                // the profile has loaded.
                Intent skipIntent = new Intent(mContext, TMCoachDetailActivity.class);
                skipIntent.putExtra("Para_CoachId",userVo.getUserId());
                skipIntent.putExtra("Para_Venue_Id",userVo.getVenueId());
                mContext.startActivity(skipIntent);
                WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                break;
            default:
                break;
        }
    }




    private int topHeight;   // viewpager 距离顶部的高度

    TMShareSqlUtils tmsp;


    private int coverScrollLimit;  // 大图跟着本身的滚动而滚动的高度

    /**
     * 设置viewpager的高度
     */
    final void setViewPagerParams(){
        // The pager height is the larger of the current child's list height and the space below
        // topHeight. For example, with a 1920 px screen and topHeight 1300, a 400 px list gives
        // 620 and a 2500 px list gives 2500. This needs fragmentList to hold currentPosition.
        int hegiht = ((TMUserDetailDynamicFragment) fragmentList.get(currentPosition)).getRecyclerHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        if(hegiht > Utils.screenHeigth(mContext) - topHeight){
            params.height = hegiht;
        }else{
            params.height = Utils.screenHeigth(mContext) - topHeight;
        }
        viewPager.setLayoutParams(params);

    }

    /**
     * Filled once, on the first successful tab request, in tab order.
     */
    List<Fragment> fragmentList = new ArrayList<>();   // viewpager 的 fragment列表



    /**
     * Changed only by onPageSelected; every child access uses it.
     */
    int currentPosition = 0;

    /**
     * Sends a count event for the four known titles, with a bounds check. It then marks only the
     * given position as selected on both strips, so the position must lie within both lists.
     */
    final void tabRecyclerSelect(int position) {
        // tablayout 的选中变换

        if(guijiTabRecycler.getData().size() > position){
            switch (guijiTabRecycler.getData().get(position).getTitle()) {
                case "全部":
                    TMUmengHelper.countIncident(mContext,"user_detail_tab_all");
                    break;
                case "文章":
                    TMUmengHelper.countIncident(mContext,"user_detail_tab_article");
                    break;
                case "话题":
                    TMUmengHelper.countIncident(mContext,"user_detail_tab_topic");
                    break;
                case "活动":
                    TMUmengHelper.countIncident(mContext,"user_detail_tab_activity");
                    break;
                default:
                    break;

            }
        }

        // The loop is bounded by the first strip's size but also indexes the sticky strip, which
        // relies on both strips holding the same list length.
        for(int i = 0; i < guijiTabRecycler.getData().size(); i++) {
            guijiTabRecycler.getData().get(i).setIsSelect(false);
            goneGuijiTabRecycler.getData().get(i).setIsSelect(false);
        }
        guijiTabRecycler.getData().get(position).setIsSelect(true);
        goneGuijiTabRecycler.getData().get(position).setIsSelect(true);

        // Redraws both strips so the new selection shows on each.
        guijiTabRecycler.onlyRefresh();
        goneGuijiTabRecycler.onlyRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reflects changes made on other screens.
        if(!"0".equals(daRenUserId)){
            // 无意义的测试用户id 0 无需请求
            requestUserInfor();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void requestUserInfor() {

        // Skips the request when the fragment is detached or destroyed, since the callback touches
        // views.
        if (!isAttach || isOnDestory) {
            return;
        }
        userDetailPreseneter.getUserInfo(daRenUserId,
                tmUserVo -> {
                    // The response can arrive after destruction; returning here keeps it away from
                    // the views.
                    if(isOnDestory){
                        return;
                    }
                    hideLoad();

                    // Kept for the more menu, sharing and the coach-detail jump.
                    userVo = tmUserVo;

                    // 主体
                    headView.setDaRenUserId(daRenUserId).setData(tmUserVo); // 用户数据

                    // A master level of "0" shows a fixed label; any other level shows its title.
                    if("0".equals(userVo.getMasterLevel())){
                        goneTitleText.setText("简友");
                    }else{
                        goneTitleText.setText(userVo.getMasterLevelTitle());  // 顶部橙色的选项的文字
                    }


                    // The cover URL is sized to the screen width and a 700 dip height.
                    String url = TMImageUrlUtils.getImgUrl(tmUserVo.getCoverImg(),Utils.screenWidth(mContext),
                            (int)getResources().getDimension(R.dimen.dimen_700_dip));

                    // 封面大图
                    ImgUtils.imgLoadPic(mContext,
                            url,
                            userCoverImg,"net");
                });
    }


    public void requestTab(){
        if (!isAttach || isOnDestory) {
            return;
        }
        userDetailPreseneter.getDictionary(resultList -> {
            // An empty list changes nothing: no fragments are built and refresh stays disabled.
            if (resultList.size() > 0) {
                isRequestTabSuccess = true;
                // The first tab is selected to match the pager's initial page 0.
                resultList.get(0).setIsSelect(true);  // 默认第一个选中

                // Both strips are reset to page 1 in refresh mode before they receive the new
                // list.
                guijiTabRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                goneGuijiTabRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                guijiTabRecycler.setDataRetart(resultList);
                goneGuijiTabRecycler.setDataRetart(resultList);
                requestJsonList = new ArrayList<>();
                // 把请求参数(json字符串)转化为 kv形式的网络请求字符串
                for (int i = 0; i < resultList.size(); i++) {
                    // Each tab carries its request parameters as a JSON object string.
                    String reqJSon = resultList.get(i).getParam();

                    // An empty param string gets an empty request entry, so the fragment list
                    // stays the same length as the tab list.
                    if("".equals(reqJSon)){
                        // tab数据没有发送请求的配置字符串
                        requestJsonList.add("");
                        continue;
                    }

                    // Parsed as a flat string map, for example {"a":"1","b":"2"}, which is joined
                    // below into "a=1&b=2".
                    Map<String, String> temp = new Gson().fromJson(reqJSon, new TypeToken<Map<String, String> >(){}.getType());
                    if(temp.size() > 0){
                        if(temp.size() == 1){
                            //只有一个元素
                            for(String key: temp.keySet()){
                                // A single key gives "a=1" with no separator.
                                requestStr = key + "=" + temp.get(key);
                            }
                        }else{

                            // Cleared because requestStr is a field that still holds the previous
                            // tab's result.
                            requestStr = "";
                            for(String key: temp.keySet()){
                                requestStr += key + "=" + temp.get(key) + "&";
                            }
                            //去除最后一个"&"

                            requestStr = requestStr.substring(0,requestStr.length() - 1);

                        }
                        // Every tab adds exactly one entry (empty or not), so index i here matches
                        // tab i and fragment i.
                        requestJsonList.add(requestStr);
                    }else{
                        // 没有参数时添加空字符串
                        requestJsonList.add("");
                    }
                }


                // Only the first success creates fragments. Later calls push new parameters into
                // the existing ones by index, so a later tab list must not be longer than the
                // first.
                if(isFristRequestTab){
                    for(int i = 0;i < requestJsonList.size();i++){
                        fragmentList.add(TMUserDetailDynamicFragment.getInstance(requestJsonList.get(i),daRenUserId));
                    }

                    // 缓存所有页面
                    viewPager.setOffscreenPageLimit(100);

                    // Built from the child fragment manager, so the pages are owned by this
                    // fragment.
                    TMFragmentNotDestoryPagerAdapter tmFragmentPagerAdapter = new TMFragmentNotDestoryPagerAdapter(getChildFragmentManager(),fragmentList);

                    viewPager.setAdapter(tmFragmentPagerAdapter);

                    // Starts on the first page without animation, matching the selected tab.
                    viewPager.setCurrentItem(0,false);

                    // The height is measured 500 ms later, after the first page has had time to
                    // lay out its list.
                    viewPager.postDelayed(() -> setViewPagerParams(),500);


                    // viewpager 上 滑动切换的监听
                    viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
                        @Override
                        public void onPageSelected(int position) {

                            // Set before setViewPagerParams and the child call, which both read
                            // the current page.
                            currentPosition = position;

                            tabRecyclerSelect(position);

                            setViewPagerParams();

                            // 告诉 全部，动态等等 类型 position的值 分别有 0，1，2，3
                            ((TMUserDetailDynamicFragment)fragmentList.get(position)).setCurrentSelectPosition(position);

                            // Statistics events exist only for pages 0 to 3; later pages send
                            // none.
                            switch (position){
                                case 0:
                                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_tab_all_click"),"page_user_detail");
                                    break;
                                case 1:
                                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_tab_article_click"),"page_user_detail");
                                    break;

                                case 2:
                                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_tab_topic_click"),"page_user_detail");
                                    break;
                                case 3:
                                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_user_detail.get("event_tab_activity_click"),"page_user_detail");
                                    break;

                                default:
                                    break;
                            }
                        }
                    });

                    // Cleared so that later tab results take the update branch.
                    isFristRequestTab = false;

                }else {
                    // 第一次以外就是简单的更新数据，解决叠加数据的问题

                    for (int i = 0; i < requestJsonList.size(); i++) {

                        ((TMUserDetailDynamicFragment)fragmentList.get(i)).updateData(requestJsonList.get(i),daRenUserId);
                        // 更新数据之后让其滑到上面
                        viewPager.setCurrentItem(0,false);
                        // Each update returns to page 0 and schedules a fresh height measurement.
                        viewPager.postDelayed(() -> setViewPagerParams(),500);
                    }


                }
            }
        });
    }

    /**
     * Scratch buffer for the query string being built for one tab.
     */
    private String requestStr = "";
    List<String> requestJsonList = new ArrayList<>(); // 请求的参数

    /**
     * True until the first non-empty tab list has created the pages.
     */
    boolean isFristRequestTab = true; // 是否第一次请求tab 动态

    @Override
    public TMBasePresenter getBasePresenter() {
        // The same instance is kept in userDetailPreseneter for the follow, profile and tab
        // requests.
        userDetailPreseneter = new TMUserDetailPreseneter(this);
        return userDetailPreseneter;
    }

    TMUserDetailPreseneter userDetailPreseneter;

    @Override
    public void onScrollChanged(ScrollView view, int oldScrollX, int oldScrollY, int scrollX, int scrollY) {


        // 刷新viewpager的高度  如果动态数据在滚动的过程中有更新就需要改变
        long nowTimeMille = System.currentTimeMillis();
        // Throttled to at most one resize per 500 ms, and skipped before the pages exist. Events
        // at t, t+200 and t+600 ms resize at t and at t+600.
        if(nowTimeMille - beforeTimeMille > 500 && currentPosition < fragmentList.size()){
            // 间隔500ms调用一次
            beforeTimeMille = nowTimeMille;

            setViewPagerParams();
        }

        // 伪title 透明度和可见度的变化

        float currentScrollHeight = (float) oldScrollY;
        // The title logic reads oldScrollY, the position before this scroll step.
        if(currentScrollHeight < titleScrollAnimMineHeight){
            // 小于开始变化的高度时不可见
            titleGoneRl.setVisibility(View.GONE);
        }else{
            // 大于最小变化高度的时候重新设为可见
            titleGoneRl.setVisibility(View.VISIBLE);
        }

        if(currentScrollHeight >= titleScrollAnimMaxHeight){
            // 最大的位置，透明度为1
            titleGoneRl.setAlpha(1);
        }else{

            // Alpha rises linearly from the minimum height. With min 40 and max 272, a scroll of
            // 156 gives 116/272, about 0.43.
            float baseAlpha = (currentScrollHeight - titleScrollAnimMineHeight)/titleScrollAnimMaxHeight;

            titleGoneRl.setAlpha(baseAlpha);
        }

        // 吸顶 tab recycler
        if(currentScrollHeight > gongTabRecyclerShowHeight){
            // Shown once the inline strip has scrolled away, so a tab strip stays reachable at the
            // top.
            goneGuijiTabRecyclerGroupLl.setVisibility(View.VISIBLE);
        }else{
            goneGuijiTabRecyclerGroupLl.setVisibility(View.GONE);
        }

        // Below the limit the cover moves up one-to-one with the content. Past it, the cover keeps
        // the last translation set.
        if(oldScrollY < coverScrollLimit){
            // 大图跟随滚动位移
            userCoverImg.setTranslationY(-oldScrollY);
        }
    }

    /**
     * Time of the last throttled resize; starting at 0 lets the first scroll event resize at once.
     */
    long beforeTimeMille = 0;    // 刷新调用刷新viewpager的高度的判断的起始时间毫秒数

    // 回调给外部
    UserDetailFragmentFinishListener userDetailFragmentFinishListener;

    /**
     * Called by the embedding screen; the back button and the header's finish action call it only
     * when it is non-null.
     */
    public void setUserDetailFragmentFinishListener(UserDetailFragmentFinishListener userDetailFragmentFinishListener) {
        this.userDetailFragmentFinishListener = userDetailFragmentFinishListener;
    }

    /**
     * Lets an embedding screen close this page in its own way.
     */
    public interface UserDetailFragmentFinishListener{
        void finish();
    }

}
