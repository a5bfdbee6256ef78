/*
 * Shows a paged list of topic posts, either the hot-topic feed or the posts matching a keyword
 * taken from the launching intent. initView picks the page type, sets up the title buttons and
 * wires the recycler, which asks for each page through requestData; the presenter sends the rows
 * back through postContentList. Likes and shares refetch a single post and put the result into
 * both the visible row view and the recycler's data list at the same position. onResume refetches
 * the post the recycler marked as changed, and that result arrives through postContentList_Single.
 */
package com.dortefen.jiansport.moudle.community.topic.page;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMCon;
import com.dortefen.jiansport.expand.topic.TMTopicListItem;
import com.dortefen.jiansport.expand.topic.TMTopicRecycler;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.presenter.TMTopicMaidanPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.StatusBarUtil;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.dortefen.jiansport.view.IView.ITMTopicMaidanView;
import com.dortefen.jiansport.view.activity.TMSearchActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Arrays;
import java.util.List;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

//话题页面
public class TMTopicListActivity extends TMBaseActivity implements ITMTopicMaidanView {
    /**
     * Its data list is indexed from 0, but its layout manager positions are that index plus one;
     * the like and share handlers add 1 before looking up the row view.
     */
    TMTopicRecycler recycler;
    /**
     * Only assigned in getBasePresenter, so requestData, the click handlers and onResume all rely
     * on that having run before they do.
     */
    TMTopicMaidanPresenter tmTopicMaidanPresenter;
    WYTitleView titleView;

    /**
     * Starts as the normal type and is replaced in initView only when the intent carries a
     * non-null, non-empty "Para_Page_Type"; a value matching neither constant leaves the title
     * unset and makes requestData send nothing.
     */
    private String pageType = Page_Type_Normal;
    public static final String Page_Type_Normal = "0";//默认类型
    public static final String Page_Type_KeyWord = "2";//关键字类型，只有这个类型会传关键字参数
    /**
     * Created while the activity is constructed on the main thread, so the delayed refresh posted
     * after a like runs on the UI thread and may touch views.
     */
    Handler handler = new Handler();

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_topic_list_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_topic_list";
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Keeps the presenter in a field as well as returning it, because the other methods call
        // it directly.
        tmTopicMaidanPresenter = new TMTopicMaidanPresenter(this);
        return tmTopicMaidanPresenter;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void requestData(String page) {
        // Only the two declared types send a request, and both ask for 20 posts for the page
        // number given by the recycler.
        switch (pageType) {
            case Page_Type_Normal:
                tmTopicMaidanPresenter.postContentList(getUserId_2(), page, "20");
                break;
            case Page_Type_KeyWord:
                String key_words = getIntent().getStringExtra("Para_Key_Word");
                // Keyword mode pages by the number from the recycler, with a page size of 20.
                tmTopicMaidanPresenter.postContentList_keyWord(getUserId_2(), key_words, page, "20");
                break;
        }

    }

    @Override
    public void initView() {
        recycler = (TMTopicRecycler) bind(R.id.topic_maidan_recycler);
        titleView = (WYTitleView) bind(R.id.topic_list_title_view);
        // Sets a shared static flag, so it also mutes videos on any other page that reads the flag
        // after this one opens.
        TMCon.VideoConfig.VideoIsMute = true;

        //修改yu状态栏颜色
        StatusBarUtil.darkMode(this);

        //启动类型判断
        String pageTypeSkip=getIntent().getStringExtra("Para_Page_Type");
        // The empty and null checks let an intent without the extra keep the normal default.
        if (!"".equals(pageTypeSkip)&&pageTypeSkip!=null){
            pageType=pageTypeSkip;
        }
        switch (pageType){
            case Page_Type_Normal:
                titleView.setData("热门话题");

                //设置导航栏的按钮事件
                titleView.setRightJiaoHuGroup(
                        new TMTitleRightJiaoHuGroup(this)
                                .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Topic_Rank, v -> {
                                    skipTopicRank();
                                })
                                .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Search_Hui, v -> {
                                    toSearch();
                                })
                );
                break;
            case Page_Type_KeyWord:
                // In keyword mode the keyword itself becomes the title, and the search button is
                // left out.
                titleView.setData(getIntent().getStringExtra("Para_Key_Word"));

                //设置导航栏的按钮事件
                titleView.setRightJiaoHuGroup(
                        new TMTitleRightJiaoHuGroup(this)
                                .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Topic_Rank, v -> {
                                    skipTopicRank();
                                })
                );
                break;
        }

        recycler.setBasePresenter(tmTopicMaidanPresenter).setNoDataStr("亲，这里没有话题哦", "去看看其他吧！").setNoDataViewIsShow(true);
        recycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_list.get("event_fingerUp_scroll"), "page_topic_list");
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_list.get("event_fingerDown_scroll"), "page_topic_list");
            }
        });
        // The recycler hands over an int page number, which is turned into the string the
        // presenter expects; the action only picks which analytics event to log, and any action
        // other than refresh or load-more logs nothing.
        recycler.setRequestListDataListener((pageNum, requestAction) -> {
            requestData(Integer.toString(pageNum));

            //统计事件
            switch (requestAction) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_list.get("event_refresh"), "page_topic_list");
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_list.get("event_load_more"), "page_topic_list");
                    break;
            }

        });

        //话题列表项目点击监听
        recycler.setTopicListItemClickListener(new TMTopicRecycler.TopicListItemClickListener() {

            @Override
            public void priseClick(int position, TMUserContentVo tmUserContentVo, LinearLayout linearLayout) {
                // Stops here if the user is not logged in; nothing is sent.
                if (!(userIsLogin(TMTopicListActivity.this))) {
                    return;
                }
                tmTopicMaidanPresenter.postContentLike(TMUserInfor.getInstance().getUserId(), tmUserContentVo.getFromTo(), tmUserContentVo.getFromId(), tmAwardValDujiaVO -> {
                    // An award popup appears only for a non-null result whose value is neither
                    // empty nor "0"; either way, the row refresh below still runs.
                    if (tmAwardValDujiaVO == null || "".equals(tmAwardValDujiaVO.getVal()) || "0".equals(tmAwardValDujiaVO.getVal())) {
                    } else {
                        new TMAwardValPop(TMTopicListActivity.this).setData(tmAwardValDujiaVO.getVal()).showPop(linearLayout);
                    }

                    // Waits 100 ms after the like call returns before refetching the post, so the
                    // reloaded row shows the new like state.
                    handler.postDelayed(() -> {
                        tmTopicMaidanPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), tmUserContentVo.getFromTo(), tmUserContentVo.getFromId(), tmUserContentVo1 -> {
                            //处理更新单项数据，更新到ui
                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recycler.recyclerView.getLayoutManager());
                            // For example, data index 3 is row 4; if rows 2 to 6 are on screen it
                            // is updated, and if the row is scrolled off nothing changes, not even
                            // the stored data.
                            int index = position + 1;
                            if (index < layoutManager.findFirstVisibleItemPosition() || index > layoutManager.findLastVisibleItemPosition()) {

                            } else {
                                TMTopicListItem topicListItem = (TMTopicListItem) layoutManager.findViewByPosition(position + 1);
                                topicListItem.itemUpdate(tmUserContentVo1);
                                // Removing and then adding at the same index replaces the entry in
                                // place, so the list keeps its size and order.
                                recycler.getData().remove(position);
                                recycler.getData().add(position, tmUserContentVo1);
                            }
                        });
                    }, 100);
                });

            }

            @Override
            public void share(int position, TMUserContentVo tmUserContentVo) {
                String shareDes = tmUserContentVo.getDescription();
                // Falls back to the topic text when the description is empty, so the share still
                // has a description.
                if ("".equals(shareDes)) {
                    shareDes = tmUserContentVo.getTopic();
                }

                String shareImg = "";
                if (!(userIsLogin(TMTopicListActivity.this))) {
                    return;
                }
                // For several comma-separated images only the first is shared; for example
                // "a.jpg,b.jpg" shares "a.jpg", while a single value is used as it stands.
                if (tmUserContentVo.getImg().contains(",")) {
                    List<String> images = Arrays.asList(tmUserContentVo.getImg().split(","));
                    if (images != null && images.size() != 0) {
                        shareImg = images.get(0);
                    }
                } else {
                    shareImg = tmUserContentVo.getImg();
                }

                new TMShareExpand(TMTopicListActivity.this)
                        .setShareTitle(tmUserContentVo.getTopic())
                        .setShareDes(shareDes)
                        .setShareImg(shareImg)
                        .setShareUrl(TMAppConfig.getInstance().getTopicDetailShareUrl(tmUserContentVo.getFromId(), getUserId_2()))
                        .setFromTo(tmUserContentVo.getFromTo()).setFromId(tmUserContentVo.getFromId())
                        .share();

                // Registers a callback on a shared singleton that refetches this post when its
                // share count changes; a later share replaces it.
                TMShareListenerUtil.getInstance().setShareNumUpdateListener(() -> {
                    tmTopicMaidanPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), tmUserContentVo.getFromTo(), tmUserContentVo.getFromId(), tmUserContentVo1 -> {
                        // The callback can fire after the share screen returns, so it stops if the
                        // recycler is gone or the row is not currently laid out.
                        if (recycler == null) {
                            return;
                        }
                        //处理更新单项数据，更新到ui
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recycler.recyclerView.getLayoutManager());
                        TMTopicListItem topicListItem = (TMTopicListItem) layoutManager.findViewByPosition(position + 1);
                        if (topicListItem == null) {
                            return;
                        }
                        topicListItem.itemUpdate(tmUserContentVo1);
                        recycler.getData().remove(position);
                        recycler.getData().add(position, tmUserContentVo1);
                    });
                });



            }

        });


    }

    //跳转带别榜
    private void skipTopicRank() {
        // The analytics event is sent before the ranking page starts, and the transition animation
        // is set after startActivity so it applies to that launch.
        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_list.get("event_rank_click"), "page_topic_list");
        startActivity(new Intent(this, TMTopicMasterListActivity.class));
        WYPageAnimUtils.skipDefailAnim(this);
    }

    //阶踢搜索页面
    private void toSearch() {
        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_list.get("event_search_click"), "page_topic_list");
        Intent intent = new Intent(this, TMSearchActivity.class);
        // Tells the search page which of its modes to open in.
        intent.putExtra("Para_Page_Type", "5");
        startActivity(intent);
        WYPageAnimUtils.skipFromTop(this);
    }


    @Override
    public void postContentList(List<TMUserContentVo> list) {
        // Hands the whole page of posts to the recycler, which decides how it fits with the rows
        // already shown.
        recycler.setData(list);
    }

    @Override
    public void postContentTopicList(List<TMTopicVo> tmTopicVo) {

    }

    @Override
    public void postContentList_Single(TMUserContentVo tmUserContentVo) {
        //处理更新单项数据，更新到ui
        if (recycler.getDataChangePotion() == -1) {
            return;
        }
        if (tmUserContentVo == null) {
            return;
        }
        if (recycler == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
        // Unlike the like and share handlers, the stored change position is used both as the
        // layout position and as the data index, with no +1 offset.
        TMTopicListItem topicListItem = (TMTopicListItem) linearLayoutManager.findViewByPosition(recycler.getDataChangePotion());
        if (topicListItem == null) {
            // Returns when that position has no laid-out row, so off-screen posts keep their old
            // data.
            return;
        }
        topicListItem.itemUpdate(tmUserContentVo);
        recycler.getData().remove(recycler.getDataChangePotion());
        recycler.getData().add(recycler.getDataChangePotion(), tmUserContentVo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page label to the Umeng helper on every resume, paired with the call in
        // onPause.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());

        // Skipped on the first visit, when the list is still loading; on later returns a post
        // marked as changed is refetched, and the result arrives through postContentList_Single.
        if (!isFirstIntoPage) {
            if (recycler.getDataChangePotion() >= 0) {
                TMLogUtils.d("检查", "数据改变position：" + recycler.getDataChangePotion());
                tmTopicMaidanPresenter.postContentList_Single(getUserId_2(), recycler.getData().get(recycler.getDataChangePotion()).getFromTo(), recycler.getData().get(recycler.getDataChangePotion()).getFromId());
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the resume report, so the analytics helper can pair each visit's start and end
        // for this page label.
        TMUmengHelper.onlyActivityPause(this, getPageLabel());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
