/*
 * Shows one topic's detail page: a header built from the topic record and, below it, a paged list
 * of posts that joined the topic, switchable between a new and a hot tab. initView takes the topic
 * id from a deep-link URI query or an intent extra and asks the presenter for the topic; its
 * callback stores the title and record, fills the header and only then runs initView2, which wires
 * the list, title bar, tabs and item callbacks. List pages go out through requestJoinToipcData and
 * come back in postContentList. fromHot, topicTitle and animTop are shared by the tab handlers,
 * the request method and the scroll listener. After a like, a share, or a return to the page,
 * single items are refetched and replaced in place.
 */
package com.dortefen.jiansport.moudle.community.topic.page;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMCon;
import com.dortefen.jiansport.expand.topic.TMTopicDetailHeadView;
import com.dortefen.jiansport.expand.topic.TMTopicListItem;
import com.dortefen.jiansport.expand.topic.TMTopicMasterDetailRecycler;
import com.dortefen.jiansport.expand.topic.TMTopicRecycler;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.view.other.TMBlackReminderPop;
import com.dortefen.jiansport.presenter.TMTopicDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.StatusBarUtil;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.dortefen.jiansport.view.IView.ITMTopicDetailView;
import com.dortefen.jiansport.view.activity.fabu.TMJoinTopicSuccessListenerUtil;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Arrays;
import java.util.List;

public class TMTopicMasterDetailActivity extends TMBaseActivity implements ITMTopicDetailView {
    /**
     * List filter sent with every page request: "0" while the new tab is selected, "1" for hot.
     * The join-success listener reloads the list only while it is "0".
     */
    private String fromHot = "0";
    private String topicId = "";
    private final String TAG = "大话题详情";
    /**
     * Scroll threshold in pixels, taken from the header height; it stays -1 until 600 ms after the
     * detail loads, and while it is -1 any scroll position counts as past the header.
     */
    int animTop = -1;

    TMTopicDetailHeadView headView;
    WYTitleView titleView;
    TMTopicMasterDetailRecycler recycler;
    TextView joinTopicText;
    LinearLayout bigView;
    LinearLayout topTabGroupLl;
    TextView topNewsText;
    TextView topHotText;
    /**
     * Title bar text shown while the header is in view; it is replaced by the cleaned topic title
     * when that is non-empty.
     */
    String topicMasterTitleStr = "话题详情";
    /**
     * Set by the sticky tab clicks so that only the next list result scrolls the page to just
     * below the header.
     */
    private boolean isNeedScroll = false;

    @Override
    public void initView() {
        headView = new TMTopicDetailHeadView(this);
        titleView = bind(R.id.topic_detail_title_view);
        recycler = bind(R.id.topic_detail_recycler);
        joinTopicText = bind(R.id.topic_detail_bottom_text);
        bigView = bind(R.id.tm_topic_detail_activity);
        topTabGroupLl = bind(R.id.topic_master_detail_top_tab_group_ll);
        topNewsText = bind(R.id.topic_master_detail_top_new_tab_text);
        topHotText = bind(R.id.topic_master_detail_top_hot_tab_text);

        joinTopicText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Needs a logged-in user and a click that TMTimeRestraint allows; the release page
                // opens in topic-comment mode with the current title and id.
                if(userIsLogin(TMTopicMasterDetailActivity.this)){
                    if(TMTimeRestraint.getInstance().isCanClick()){
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_join_click"),"page_topic_master_detail");
                        Intent intent = new Intent(TMTopicMasterDetailActivity.this, TMReleaseTopicActivity.class);
                        intent.putExtra("Para_Page_Type",TMReleaseTopicActivity.PageTypeTopicComment);
                        intent.putExtra("Para_Topic_Title",topicTitle);
                        intent.putExtra("Para_Topic_Id",topicId);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMTopicMasterDetailActivity.this);
                    }
                }
            }
        });

        TMCon.VideoConfig.VideoIsMute = true;
        StatusBarUtil.darkMode(this);

        // A data URI means the page was opened from a link: the id comes from its Para_Topic_Id
        // query parameter and isSkipFromExternal makes back go home instead of to a previous page.
        Uri uri = getIntent().getData();
        String urlS="";
        if(uri != null) {
            isSkipFromExternal = true;
            urlS = uri.toString();
            TMLogUtils.d(TAG, "url:" + uri);
            topicId = uri.getQueryParameter("Para_Topic_Id");
        }else{
            topicId = getIntent().getStringExtra("Para_Topic_Id");
        }
        // Uses "8" with the topic id; moreClick shares the topic with the same "8" and id.
        setFromTo("8");
        setFromId(topicId);

        // Title and record must be stored before initView2 runs, because initView2 edits
        // topicTitle and moreClick reads jianCircleVo. The header height is read 600 ms later,
        // after the new data has had time to lay out.
        tmTopicDetailPresenter.postContentDetal(topicId,TMUserInfor.getInstance().getUserId(),vo->{
            topicTitle = vo.getTopic();
            jianCircleVo = vo;
            headView.setData(vo);
            headView.postDelayed(()-> animTop = headView.getHeight(),600);
            initView2();
        });
        // When a join is reported, page 1 is reloaded in refresh mode, but only on the new tab;
        // onDestroy calls TMJoinTopicSuccessListenerUtil.onDestory to pair with this.
        TMJoinTopicSuccessListenerUtil.getInstance().setTmJoinTopicSuccessListener(()->{
            if(fromHot.equals("0") ){
                recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                requestJoinToipcData("1");
            }
        });
        // The direction callbacks only log statistics events.
        recycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_fingerUp_scroll"),"page_topic_master_detail");
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_fingerDown_scroll"),"page_topic_master_detail");
            }
        });
    }
    private String topicTitle;
    TMUserContentVo jianCircleVo;
    private boolean isSkipFromExternal = false;
    /**
     * Runs once, from the detail callback; topicTitle must be non-null here, since contains would
     * throw on null.
     */
    private void initView2(){
        recycler.addHeadView(headView);
        // Strips every '#' and trims, e.g. "#Run #" becomes "Run"; the result is both the list
        // query and the title bar text.
        if(topicTitle.contains("#")){
            topicTitle = topicTitle.replace("#","").trim();
        }
        recycler.setTopicId(topicId).setNoDataViewIsShow(true);
        recycler.setNoDataStr("咦？没有发现相关内容哦~","");
        requestJoinToipcData("1");
        // position is the page number requested by the recycler; each request asks for 20 items,
        // and the mode only chooses which statistics event is logged.
        recycler.setRequestListDataListener((position,isLoadMore)->{
            requestJoinToipcData(position+"");
            switch (isLoadMore){
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_refresh"),"page_topic_master_detail");
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_load_more"),"page_topic_master_detail");
                    break;
            }
        });
        if(topicTitle != null && !"".equals(topicTitle))
            topicMasterTitleStr = topicTitle;
        // From inside the app, back finishes with the exit animation; when opened from a link it
        // calls Utils.skipHome here, while onKeyDown also calls finish on that path.
        titleView.setBackListener(()->{
            if(!isSkipFromExternal){
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
            }else{
                Utils.skipHome(this);
            }
        }).setTheme(WYTitleView.THEME_WHITE).
                setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this).
                        addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More,view->{
                            // The more menu needs login; the popup hands the chosen label string
                            // to moreClick, so those labels must match its cases exactly.
                            if(userIsLogin(TMTopicMasterDetailActivity.this)){
                                new TMBlackReminderPop(this).
                                        initView(sS->moreClick(sS),  "分享","举报")
                                        .showPop(getBigView());
                            }
                        }))
                .setData(topicMasterTitleStr);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        // Tabs inside the header: each sets fromHot, reloads page 1 in refresh mode, greys both
        // sticky tabs through viewRestart and then highlights the matching one, so the sticky bar
        // mirrors the header choice.
        headView.setTopicDetailHeadViewConditionListener(new TMTopicDetailHeadView.
                TopicDetailHeadViewConditionListener() {
            @Override
            public void newClick() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_new_click"),"page_topic_master_detail");
                fromHot = "0";
                recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                requestJoinToipcData("1");
                viewRestart();
                topNewsText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(topNewsText);
            }
            @Override
            public void hotClick() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_hot_click"),"page_topic_master_detail");
                fromHot = "1";
                recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                requestJoinToipcData("1");
                viewRestart();
                topHotText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(topHotText);
            }
        });
        // Sticky new tab: does the same as the header handler, also syncs the header tabs through
        // updateState and sets isNeedScroll so the reloaded list is scrolled back to the top of
        // the list.
        topNewsText.setOnClickListener(view-> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_new_click"),"page_topic_master_detail");
            fromHot = "0";
            recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
            requestJoinToipcData("1");
            viewRestart();
            topNewsText.setTextColor(getResources().getColor(R.color.cff8f0a));
            Utils.textOverStriking(topNewsText);
            headView.updateState(fromHot);
            isNeedScroll = true;
        } );
        topHotText.setOnClickListener(view->{
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_hot_click"),"page_topic_master_detail");
            fromHot = "1";
            recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
            requestJoinToipcData("1");
            viewRestart();
            topHotText.setTextColor(getResources().getColor(R.color.cff8f0a));
            Utils.textOverStriking(topHotText);
            headView.updateState(fromHot);
            isNeedScroll = true;
        });
        // Expanding or collapsing the header text changes its height, so the tab bar threshold is
        // re-read from it.
        headView.setTextDetailChangeListener(()-> animTop = headView.getHeight());
        recycler.setTopicListItemClickListener(new TMTopicRecycler.TopicListItemClickListener() {
            @Override
            public void priseClick(int position,TMUserContentVo vo, LinearLayout praiseLl) {
                // The event is logged before the login check, so clicks by logged-out users are
                // counted too.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_prise_click"),"page_topic_master_detail");
                if(!userIsLogin(TMTopicMasterDetailActivity.this))
                    return;
                tmTopicDetailPresenter.postContentLike(TMUserInfor.getInstance().getUserId(),vo.getFromTo(),vo.getFromId(),vo1 -> {
                    // The award popup appears only for a non-null result whose value is neither
                    // empty nor "0".
                    if(vo1 != null && !"".equals(vo1.getVal()) && !"0".equals(vo1.getVal())){
                        TMAwardValPop tmAwardValPop = new TMAwardValPop(TMTopicMasterDetailActivity.this);
                        tmAwardValPop.setData(vo1.getVal()).showPop(praiseLl);
                    }
                    // After the like, the item is refetched and replaced only when its position is
                    // between the first and last visible rows. findViewByPosition gives null for
                    // rows that are not laid out, and this range check keeps the cast and update
                    // away from that case.
                    tmTopicDetailPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(),vo.getFromTo(),vo.getFromId(),vo2 -> {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                        if(position >= linearLayoutManager.findFirstVisibleItemPosition() && position <= linearLayoutManager.findLastVisibleItemPosition()){
                            TMTopicListItem tmTopicMasterView = (TMTopicListItem) linearLayoutManager.findViewByPosition(position);
                            tmTopicMasterView.itemUpdate(vo2);
                            // Remove then add at the same index swaps in the fresh record without
                            // changing the list size.
                            recycler.getData().remove(position);
                            recycler.getData().add(position,vo2);
                        }
                    });
                });

            }
            @Override
            public void share(int position,TMUserContentVo vo) {
                // Description falls back to the topic text when empty; the image is the whole img
                // string, or its first entry if it holds commas (e.g. "a.jpg,b.jpg" gives
                // "a.jpg"), and the logo resource if that is empty.
                String conStr = vo.getDescription();
                if("".equals(conStr)){
                    conStr = vo.getTopic();
                }
                String url2 ="";
                // Login is checked only after the description is chosen, but before any share
                // starts.
                if(!userIsLogin(TMTopicMasterDetailActivity.this))
                    return;
                if(!vo.getImg().contains(",")){
                    url2 = vo.getImg();
                }else{
                    List<String> imgList = Arrays.asList(vo.getImg().split(","));
                    if(imgList != null && imgList.size() != 0){
                        url2 = imgList.get(0);
                    }
                }
                if("".equals(url2)){
                    url2 = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
                }

                new TMShareExpand(TMTopicMasterDetailActivity.this).
                        setShareTitle(vo.getTopic()).
                        setShareDes(conStr).
                        setShareImg(url2).
                        setShareUrl(TMAppConfig.getInstance().getTopicDetailShareUrl(vo.getFromId(),getUserId_2())).
                        setFromTo(vo.getFromTo()).setFromId(vo.getFromId()).
                        share();

                // Set after each share; when the share count changes, the item is refetched and
                // updated only if its row view is currently laid out, since findViewByPosition can
                // return null.
                TMShareListenerUtil.getInstance().setShareNumUpdateListener(()->{
                    tmTopicDetailPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(),vo.getFromTo(),vo.getFromId(),vo2 -> {
                        if(recycler != null){
                            TMTopicListItem tmTopicMasterView = (TMTopicListItem) ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).findViewByPosition(position);
                            if(tmTopicMasterView != null){
                                tmTopicMasterView.itemUpdate(vo2);
                                recycler.getData().remove(position);
                                recycler.getData().add(position,vo2);
                            }

                        }

                    });
                });
            }
        });
        // Example with animTop 400: scrollY 401 shows the sticky tabs and blanks the title, while
        // 400 hides them and restores topicMasterTitleStr.
        recycler.scrollChangeView.setTMScrollViewScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if(scrollY > animTop){
                topTabGroupLl.setVisibility(View.VISIBLE);
                titleView.setData("");
            }else {
                topTabGroupLl.setVisibility(View.GONE);
                titleView.setData(topicMasterTitleStr);
            }
        });

    }

    /**
     * Greys and un-bolds both sticky tabs; every caller then highlights one, so exactly one stays
     * marked.
     */
    private void viewRestart(){
        topHotText.setTextColor(getResources().getColor(R.color.c999999));
        topNewsText.setTextColor(getResources().getColor(R.color.c999999));
        Utils.textOverStrikingRecover(topHotText);
        Utils.textOverStrikingRecover(topNewsText);
    }

    /**
     * Cases must match the popup labels passed in initView2. Share picks the first image, then the
     * user portrait, then the logo, and uses the topic share URL with fromTo "8". Report only
     * shows a toast and sends no request.
     */
    private void moreClick(String infor){
        switch (infor){
            case "分享":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_share_click"),"page_topic_master_detail");
                String url = "";
                if(!jianCircleVo.getImg().contains(",")){
                    url = jianCircleVo.getImg();
                }else{
                    List<String> imgList = Arrays.asList(jianCircleVo.getImg().split(","));
                    if(imgList != null && imgList.size() != 0){
                        url = imgList.get(0);
                    }
                }
                if("".equals(url)){
                    url = TMUserInfor.getInstance().getPortrait();
                    if("".equals(url)){
                        url = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
                    }
                }
                String conStr = jianCircleVo.getDescription();
                if("".equals(conStr)){
                    conStr = jianCircleVo.getTopic();
                }
                    new TMShareExpand(TMTopicMasterDetailActivity.this).
                            setShareTitle(jianCircleVo.getTopic()).
                            setShareDes(conStr).
                            setShareImg(url).
                            setShareUrl(TMAppConfig.getInstance().getTopicShareUrl(topicId,getUserId_2())).
                            setFromTo("8").setFromId(topicId).
                            share();

                break;
            case "举报":
                showToast("举报成功");
                break;
        }
    }

    /**
     * initView and every callback use this field directly, so the presenter must be created here
     * before initView runs.
     */
    TMTopicDetailPresenter tmTopicDetailPresenter;
    @Override
    public TMBasePresenter getBasePresenter() {
        tmTopicDetailPresenter = new TMTopicDetailPresenter(this);
        return tmTopicDetailPresenter;
    }

    /**
     * Queries by the cleaned title, not the id, with the current fromHot, the page number and a
     * fixed page size of "20".
     */
    private void requestJoinToipcData(String position){
        tmTopicDetailPresenter.postContentList(getUserId_2(),topicTitle,fromHot,position,"20");
    }

    @Override
    public void postContentList(TMUserContentVo vo) {
        recycler.setData(vo.getTmRespContentVOList());
        headView.setCommentNum(vo.getTmRespContentVOListTotal());
        // The flag is cleared before scheduling, so only one result per tab click triggers the
        // scroll.
        if(isNeedScroll){
            isNeedScroll = false;
            handler.postDelayed(runnable,600);
        }
    }
    /**
     * Scrolls to 3 px below the header's bottom edge, 600 ms after the data arrives, which places
     * the list top past animTop and keeps the sticky tabs visible.
     */
    Runnable runnable = ()->{
        recycler.scrollChangeView.scrollTo(0,headView.getBottom()+3);
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; both paths close this page, and the link path also goes
        // home.
        if(keyCode == 4){//按下的是BACK键
            if(!isSkipFromExternal){
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
            }else{
                Utils.skipHome(this);
                finish();}
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_topic_master");
        // Skipped on first entry; afterwards a non-negative change position from the recycler
        // means that row's record is refetched.
        if(!isFirstIntoPage && recycler.getDataChangePotion() >= 0){
            TMLogUtils.d("检查","数据改变position：" + recycler.getDataChangePotion());

            tmTopicDetailPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(),
                    recycler.getData().get(recycler.getDataChangePotion()).getFromTo(),
                    recycler.getData().get(recycler.getDataChangePotion()).getFromId(),vo2 -> {
                        // The position is read again in the callback because it can be reset to -1
                        // while the request is pending.
                        if(recycler.getDataChangePotion() != -1 && vo2 != null){
                            if(recycler != null){
                                // The view is updated and the record replaced only when that row
                                // is currently laid out.
                                TMTopicListItem tmTopicMasterView = (TMTopicListItem) ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).findViewByPosition(recycler.getDataChangePotion());
                                if(tmTopicMasterView != null){
                                    tmTopicMasterView.itemUpdate(vo2);
                                    recycler.getData().remove(recycler.getDataChangePotion());
                                    recycler.getData().add(recycler.getDataChangePotion(),vo2);
                                }

                            }

                        }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume call so the analytics page time covers only the visible period.
        TMUmengHelper.onlyActivityPause(this,"page_topic_master");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TMJoinTopicSuccessListenerUtil.onDestory();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_topic_master_detail_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public String getPageLabel() {
        // Same key that every statistics event on this page is logged under.
        return "page_topic_master_detail";
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
