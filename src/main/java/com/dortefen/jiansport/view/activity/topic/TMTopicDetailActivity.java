/*
 * Shows one topic's detail page: it loads the topic record by id, then pages the topic's posts
 * into a recycler and autoplays at most one inline video, the one whose frame spans the screen's
 * vertical center. initView requests the detail, and its callback sets topicTitle and calls
 * initView2, which wires the recycler listeners and requests list page 1. The view callbacks
 * postContentDetal and postContentList then fill the bottom bar and the recycler. jianCircleVo
 * holds the topic record for the share and like handlers, while currentIsPlay, beforePlayVideoView
 * and currentPlayPoition track the playing video across scans, refreshes and lifecycle calls.
 */
package com.dortefen.jiansport.view.activity.topic;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.EmptyControlVideo;
import com.dortefen.jiansport.expand.other.TMCon;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.topic.TMTopicListItem;
import com.dortefen.jiansport.expand.topic.TMTopicRecycler;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.TMTitleView;
import com.dortefen.jiansport.presenter.TMTopicDetailPresenter;
import com.dortefen.jiansport.utils.StatusBarUtil;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.IView.ITMTopicDetailView;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;
import com.dortefen.jiansport.view.activity.home.TMTabViewPagerHomeActivity;
import com.dortefen.jiansport.view.activity.topic.dataHelper.TMTopicDetailDataHelper;
import com.dortefen.jiansport.vo.TMJianCircleVo;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

/**
 * 大话题的话题详情
 */
public class TMTopicDetailActivity extends TMBaseActivity implements ITMTopicDetailView {

    /**
     * Assigned only in getBasePresenter; every request below goes through it, so getBasePresenter
     * must have run before initView.
     */
    TMTopicDetailPresenter tmTopicDetailPresenter;
    /**
     * Assigned only in getDataHelper and passed to the recycler as its data observable; it
     * receives the topic record and the total join count.
     */
    TMTopicDetailDataHelper topicDetailDataHelper;
    /**
     * Null until the detail callback sets it; initView2 strips '#' from it, and it is then both
     * the title bar text and the key sent with every list request.
     */
    private String topicTitle;

    /**
     * The last paging type reported by the recycler; postContentList rescans for a playable video
     * only when this equals ADAPTER_REFRESH, and the initial value makes the first list load
     * rescan.
     */
    private String adapterType = TMNormalRecycler.ADAPTER_REFRESH;
    /**
     * Order switch sent with each list request: "1" initially and after hotClick, "0" after
     * newClick and on every resume after the first.
     */
    private String fromHot = "1";

    /**
     * Filled by initView from the deep-link query or the intent extra; both lookups return null
     * when Para_Topic_Id is absent.
     */
    private String topicId = "";

    private final String TAG = "大话题详情";

    /**
     * Handles the five bottom-bar and header buttons; only the more button and the join text check
     * login first, the comment, share and like buttons do not.
     */
    @OnClick({R.id.topic_detail_more_rl, R.id.topic_detail_bottom_text, R.id.topic_detail_share_num_rl, R.id.topic_detail_comment_rl, R.id.topic_detail_prise_rl})
    public void topicDetailClick(View view) {
        switch (view.getId()) {
            case R.id.topic_detail_more_rl:
                // The popup reports the chosen entry as a string to moreClick, which acts only on
                // "分享".
                if (userIsLogin(this))
                    new TMBlackReminderPop(this).initView((type) -> {
                        moreClick(type);
                    }, "分享").showPop(bigView);
                break;
            case R.id.topic_detail_bottom_text:
                // The join text animates the comment button, then opens the release screen in
                // topic-comment mode carrying the cleaned title and the topic id.
                Utils.viewClickBigAnim(this, commentRl);
                MobclickAgent.onEvent(this, "BigTopicDetail_Join");
                if (userIsLogin(this)) {
                    Intent intent = new Intent(TMTopicDetailActivity.this, TMReleaseTopicActivity.class);
                    intent.putExtra("Para_Page_Type", TMReleaseTopicActivity.PageTypeTopicComment);
                    intent.putExtra("Para_Topic_Title", topicTitle);
                    intent.putExtra("Para_Topic_Id", topicId);
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(this);
                }
                break;
            case R.id.topic_detail_share_num_rl:
                //分享
                Utils.viewClickBigAnim(this, shareRl);
                // Share icon is the first entry of a comma-separated image list: "a.jpg,b.jpg"
                // gives "a.jpg", while "a.jpg" with no comma is used whole; reads jianCircleVo, so
                // it needs postContentDetal to have run.
                String shareIconUrl2 = "";
                if (!jianCircleVo.getImg().contains(",")) {
                    shareIconUrl2 = jianCircleVo.getImg();
                } else {
                    List<String> shareIconList = Arrays.asList(jianCircleVo.getImg().split(","));
                    if (shareIconList != null && shareIconList.size() != 0) {
                        shareIconUrl2 = shareIconList.get(0);
                    }
                }
                // Here the description is passed as the share content as is, with no fallback to
                // the title.
                new TMShareExpand(this, bigView).share(shareIconUrl2, jianCircleVo.getDescription(), TMAppConfig.getInstance().getTopicShareUrl(topicId, getUserId_2()), jianCircleVo.getTopic(), topicId, TMShareExpand.TopicDetail);
                break;
            case R.id.topic_detail_comment_rl:
                Utils.viewClickBigAnim(this, commentRl);
                Intent intent = new Intent(TMTopicDetailActivity.this, TMReleaseTopicActivity.class);
                intent.putExtra("Para_Page_Type", TMReleaseTopicActivity.PageTypeTopicComment);
                intent.putExtra("Para_Topic_Title", topicTitle);
                intent.putExtra("Para_Topic_Id", topicId);
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.topic_detail_prise_rl:
                Utils.viewClickBigAnim(this, priseRl);
                // The callback toggles the like locally instead of re-fetching: isLike "0" with
                // likeNum "4" becomes "1" and "5", and an empty likeNum counts as "0", so it
                // becomes "1".
                tmTopicDetailPresenter.postContentLike(getUserId_2(), "8", topicId, (vo) -> {
                    if ("0".equals(jianCircleVo.getIsLike())) {
                        jianCircleVo.setIsLike("1");
                        priseIconText.setBackgroundResource(R.mipmap.tm_prise_select_new_3_0_0);
                        String priseNumStr = jianCircleVo.getLikeNum();
                        if ("".equals(priseNumStr))
                            priseNumStr = "0";
                        priseNumText.setText("" + (Integer.parseInt(priseNumStr) + 1));
                        jianCircleVo.setLikeNum("" + (Integer.parseInt(priseNumStr) + 1));
                    } else {
                        jianCircleVo.setIsLike("0");
                        priseIconText.setBackgroundResource(R.mipmap.tm_prise_unselect_new_3_0_0);
                        // Unliking decrements: "4" shows and stores "3"; when the count is "1" or
                        // empty the label "点赞" is shown and likeNum is stored as "0".
                        String priseNumStr = jianCircleVo.getLikeNum();
                        if (!("".equals(priseNumStr)) && !("".equals(priseNumStr)) && !("1".equals(priseNumStr))) {
                            priseNumText.setText("" + (Integer.parseInt(priseNumStr) - 1));
                            jianCircleVo.setLikeNum("" + (Integer.parseInt(priseNumStr) - 1));
                        } else {
                            priseNumText.setText("点赞");
                            jianCircleVo.setLikeNum("0");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Called from the more popup; shares the topic with the same first-image rule as the share
     * button.
     */
    private void moreClick(String type) {
        switch (type) {
            case "分享":
                MobclickAgent.onEvent(this, "BigTopicDetail_Share");
                //分享
                String shareIconUrl = "";
                if (!jianCircleVo.getImg().contains(",")) {
                    shareIconUrl = jianCircleVo.getImg();
                } else {
                    List<String> shareIconList = Arrays.asList(jianCircleVo.getImg().split(","));
                    if (shareIconList != null && shareIconList.size() != 0) {
                        shareIconUrl = shareIconList.get(0);
                    }
                }
                String shareContent = jianCircleVo.getDescription();
                // An empty description falls back to the topic title as share content.
                if ("".equals(shareContent))
                    shareContent = jianCircleVo.getTopic();
                new TMShareExpand(this, bigView).share(shareIconUrl, shareContent, TMAppConfig.getInstance().getTopicShareUrl(topicId, getUserId_2()), jianCircleVo.getTopic(), topicId, TMShareExpand.TopicDetail);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_topic_detail_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * True when the page was opened from a URI; both back paths then open the home tab activity
     * before finishing instead of returning to the caller.
     */
    private boolean isSkipFromExternal=false;
    @Override
    public void initView() {
        // Sets the shared mute flag so autoplayed videos start silent; recyclerScrollFinish
        // reapplies this flag once a video is prepared.
        TMCon.VideoConfig.VideoIsMute=true;  //静音视频

        StatusBarUtil.darkMode(this);

        // URI data means a deep link, so the id comes from its query parameter rather than from an
        // intent extra.
        Uri uri = getIntent().getData();
        if (uri != null) {
            //通过外部跳转进来
            isSkipFromExternal=true;
            uri.toString();
            TMLogUtils.d(TAG,"url:"+uri);
            topicId = uri.getQueryParameter("Para_Topic_Id");
        } else {
            topicId = getIntent().getStringExtra("Para_Topic_Id");
        }
        //根据 话题id 获取话题详情  获取 话题标题
        tmTopicDetailPresenter.postContentDetal(topicId, TMUserInfor.getInstance().getUserId(), (vo) -> {
            topicTitle = ((TMJianCircleVo) vo).getTopic();
            initView2();
        });
    }

    /**
     * Runs once the title is known: it configures the recycler, sets up paging, ordering, item
     * clicks and back handling, and measures the values the video scan needs.
     */
    private void initView2() {
        // Removes every '#' and then trims, e.g. "#run# " becomes "run".
        if (topicTitle.contains("#")) {
            //去除标题中的 #
            topicTitle = topicTitle.replace("#", "");
            topicTitle = topicTitle.trim();
        }

        // The recycler gets the id, a list type, the presenter and the data helper so it can issue
        // its own requests and notify the helper.
        recycler.setTopicId(topicId).setListType("ListType_Topic_Detail").setBasePresenter(tmTopicDetailPresenter).setDataObservable(topicDetailDataHelper)
                .setFailViewIsShow(false);
        // First page: page "1", page size "20", with the current fromHot order.
        tmTopicDetailPresenter.postContentList(getUserId_2(), topicTitle, fromHot, "1", "20");
        // Paging callback: a refresh releases the last video and clears currentIsPlay so the next
        // scan starts fresh, while a load-more leaves the playing video alone.
        recycler.setRequestListDataListener((page, type) -> {
            adapterType = type;
            if (TMNormalRecycler.ADAPTER_REFRESH.equals(type)) {
                videoRelease();
                currentIsPlay = false;
            }
            tmTopicDetailPresenter.postContentList(getUserId_2(), topicTitle, fromHot, Integer.toString(page), "20");
        });
        titleView.setData(topicTitle);
        // Same two-way back behaviour as the hardware back key in onKeyDown.
        titleView.setTMTitleBackListener(() -> {
            if(!isSkipFromExternal){
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
            }else{
                startActivity(new Intent(TMTopicDetailActivity.this,TMTabViewPagerHomeActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);
                finish();
            }
        });
        // Switching order always reloads page 1; adapterType is left unchanged, so whether the
        // result triggers a video rescan depends on the last paging type.
        recycler.setTopicDetailHeadViewConditionListener(new TMTopicRecycler.TopicDetailHeadViewConditionListener() {
            @Override
            public void newClick() {
                fromHot = "0";
                tmTopicDetailPresenter.postContentList(getUserId_2(), topicTitle, fromHot, "1", "20");
            }

            @Override
            public void hotClick() {
                fromHot = "1";
                tmTopicDetailPresenter.postContentList(getUserId_2(), topicTitle, fromHot, "1", "20");
            }
        });

        // Item callbacks receive the data index, while the layout manager is looked up at index +
        // 1 because of the head view.
        recycler.setTopicListItemClickListener(new TMTopicRecycler.TopicListItemClickListener() {
            @Override
            public void priseClick(int position, TMJianCircleVo jianCircleVo) {
                // After the like succeeds, the single item is fetched again and the fresh copy
                // replaces the stored one at the same data index.
                if (userIsLogin(TMTopicDetailActivity.this)) {
                    tmTopicDetailPresenter.postContentLike(TMUserInfor.getInstance().getUserId(), jianCircleVo.getFromTo(),
                        jianCircleVo.getFromId(), (vo) -> {
                                    //刷新 点赞
                                    tmTopicDetailPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), jianCircleVo.getFromTo(),
                                            jianCircleVo.getFromId(), (model) -> {
                                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                                                // The item view is looked up at position + 1 to skip
                                                // the head view. It is null when the row has scrolled
                                                // off screen, and then only the data is updated.
                                                TMTopicListItem lastVisibleItemView = (TMTopicListItem) linearLayoutManager.findViewByPosition(position + 1);
                                                if (lastVisibleItemView != null)
                                                    lastVisibleItemView.itemUpdate(model);
                                                recycler.getData().remove(position);
                                                recycler.getData().add(position, model);
                                            });
                                });
                }
            }

            @Override
            public void share(int position, TMJianCircleVo itemVo) {
                // As with the topic share, an empty description falls back to the item's title.
                String shareContent = itemVo.getDescription();
                //如果描述为空 那么 标题为内容
                if ("".equals(shareContent)) {
                    shareContent = itemVo.getTopic();
                }
                if (userIsLogin(TMTopicDetailActivity.this)) {
                    String shareIconUrl = "";
                    if (!itemVo.getImg().contains(",")) {
                        shareIconUrl = itemVo.getImg();
                    } else {
                        List<String> shareIconList = Arrays.asList(itemVo.getImg().split(","));
                        if (shareIconList != null && shareIconList.size() != 0) {
                            shareIconUrl = shareIconList.get(0);
                        }
                    }
                    String shareType = "";
                    // fromTo "20" selects the small-list share type, and any other value selects
                    // the big-list type.
                    if ("20".equals(itemVo.getFromTo())) {
                        shareType = TMShareExpand.TopicDetail_ListSmail;
                    } else {
                        shareType = TMShareExpand.TopicDetail_ListBig;
                    }
                    TMShareExpand tmShareExpand = new TMShareExpand(TMTopicDetailActivity.this, getBigView());
                    tmShareExpand.share(shareIconUrl, shareContent, TMAppConfig.getInstance().getTopicDetailShareUrl(itemVo.getFromId(), getUserId_2()), itemVo.getTopic(), itemVo.getFromId(), shareType);
                    // After a share completes, the item is fetched again; here both the row view
                    // and the stored item are replaced only when the row view is found.
                    tmShareExpand.setShareNumUpdateListener(() -> {
                        //刷新 分享数量
                        tmTopicDetailPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), itemVo.getFromTo(),
                                itemVo.getFromId(), (model) -> {
                                        if(recycler!=null) {
                                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                                            TMTopicListItem lastVisibleItemView = (TMTopicListItem) linearLayoutManager.findViewByPosition(position + 1);
                                            if(lastVisibleItemView!=null) {
                                                lastVisibleItemView.itemUpdate(model);
                                                recycler.getData().remove(position);
                                                recycler.getData().add(position, model);
                                            }
                                        }
                                });
                    });
                }
            }
        });

        // Both values feed videoIsCanPlay: a frame counts as centered when its top is at or above
        // centerY and top + videoViewHeight is at or below it, e.g. a 1920 px screen gives centerY
        // 960.
        videoViewHeight = (int) getResources().getDimension(R.dimen.dimen_680_dip);
        centerY = Utils.screenHeigth(this) / 2;

        // Called when scrolling stops, with flag set to the first visible adapter position.
        recycler.setRecyclerScrollStopListener((flag, linearLayoutManager) -> {
            recyclerScrollFinish(flag, linearLayoutManager);
        });
    }

    /**
     * Picks the video to play after a scroll or refresh; adapter position = data index + 1 because
     * position 0 is the head view. Starting i at -1 includes the first visible row: with flag 3
     * and last visible 6 it checks data 2 to 5 (adapter 3 to 6) and breaks at i 3. When flag is 0
     * the head view is first, so i starts at 0 to avoid data index -1.
     */
    private void recyclerScrollFinish(int flag, LinearLayoutManager linearLayoutManager) {
        int lastVisiblePitem = linearLayoutManager.findLastVisibleItemPosition();
        int initPosition = -1;
        boolean haveCanPlayVideo = false;
        if (flag == 0) initPosition = 0;
        for (int i = initPosition; i <= 4; i++) {
            //在 recycler view 可视范围内持续检查播放视频
                if (flag + i + 1 > lastVisiblePitem)
                    break;
                // Stops at the first row that qualifies, so at most one video plays.
                if (videoIsCanPlay(flag + i, linearLayoutManager)) {
                    haveCanPlayVideo = true;
                    break;
                }
        }
        // Walks the same visible range again so every visible video row shows the current sound
        // icon.
        for (int i = initPosition; i <= 4; i++) {
            if (flag + i + 1 > lastVisiblePitem)
                break;
            String videoUrl = recycler.getData().get(flag + i).getVideo();
            if (videoUrl != null && !"".equals(videoUrl)) {
                EmptyControlVideo emptyControlVideo = getVideoView(flag + i + 1, linearLayoutManager);
                //同步 视频声音开关状态
                emptyControlVideo.setSoundIcon();
            }
        }
        // When no row qualifies, the last video is released and the flag cleared, so no off-center
        // video keeps playing.
        if (!haveCanPlayVideo) {
            videoRelease();
            currentIsPlay = false;
        }else{
            // After the chosen video prepares, the mute flag is pushed to the player manager 50 ms
            // later.
            beforePlayVideoView.setVideoPreparedListener(() -> {
                //同步 视频静音状态
                beforePlayVideoView.postDelayed(() -> {
                    GSYVideoManager.instance().setNeedMute(TMCon.VideoConfig.VideoIsMute);
                }, 50);
            });
        }
    }

    /**
     * The three fields persist across scans: whether a video plays, its view, and its adapter
     * position, with -1 meaning none yet.
     */
    boolean currentIsPlay = false;
    EmptyControlVideo beforePlayVideoView = null;
    int currentPlayPoition = -1;
    /**
     * Both stay -1 until initView2 measures them.
     */
    int videoViewHeight = -1;
    int centerY = -1;

    //释放
    public void videoRelease() {
        if (beforePlayVideoView != null) {
            beforePlayVideoView.release();
        }
    }

    //检查 某位置的视频是否  可以播放  如果可以 执行播放
    public boolean videoIsCanPlay(int positon, LinearLayoutManager linearLayoutManager) {
        boolean isCan = false;
        if (recycler.getData() == null || recycler.getData().size() == 0 || recycler.getData().size() <= positon || positon < 0) {
            //没有数据 那么 不播放视频
            return isCan;
        }
        int videoViewTopY = 0;
        int videoViewBottomY = 0;
        String videoUrl = recycler.getData().get(positon).getVideo();
        if (videoUrl != null && !"".equals(videoUrl)) {
            videoViewTopY = getTopY(positon + 1, linearLayoutManager);
            videoViewBottomY = videoViewTopY + videoViewHeight;
        }
        // If this adapter position is already playing, it reports true without restarting;
        // otherwise the new row plays and becomes the tracked video.
        if (currentIsPlay) {
            //如果当前已经有视频播放 那么
            //1、判断这个视频是否可以播放
            if (centerY >= videoViewTopY && videoViewBottomY >= centerY) {
                if (currentPlayPoition != positon + 1) {
                    EmptyControlVideo videoView = getVideoView(positon + 1, linearLayoutManager);
                    //播放视频
                    videoView.play();
                    currentPlayPoition = (positon + 1);
                    beforePlayVideoView = videoView;
                    isCan = true;
                } else {
                    isCan = true;
                    //播放视频 这里 不需要处理，因为视频在播放
                }
            }
        } else {
            if (centerY >= videoViewTopY && videoViewBottomY >= centerY) {
                EmptyControlVideo videoView = getVideoView(positon + 1, linearLayoutManager);
                videoView.play();
                currentPlayPoition = (positon + 1);
                beforePlayVideoView = videoView;
                currentIsPlay = true;
                isCan = true;
            }
        }
        return isCan;
    }

    /**
     * Returns the video view's window y minus dimen_150_dip; callers keep position inside the
     * visible range because findViewByPosition returns null for rows that are not laid out.
     */
    public int getTopY(int position, LinearLayoutManager linearLayoutManager) {
        int result = 0;
        TMTopicListItem lastVisibleItemView = (TMTopicListItem) linearLayoutManager.findViewByPosition(position);
        EmptyControlVideo emptyControlVideo = lastVisibleItemView.getVideoView();
        int[] location = new int[2];
        emptyControlVideo.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        result = (int) (location[1] - getResources().getDimension(R.dimen.dimen_150_dip));
        return result;
    }

    /**
     * Same lookup without measuring; the row at this adapter position must be a laid-out
     * TMTopicListItem.
     */
    public EmptyControlVideo getVideoView(int position, LinearLayoutManager linearLayoutManager) {
        TMTopicListItem lastVisibleItemView = (TMTopicListItem) linearLayoutManager.findViewByPosition(position);
        EmptyControlVideo emptyControlVideo = lastVisibleItemView.getVideoView();
        return emptyControlVideo;
    }

    /**
     * Creates the presenter and keeps it in tmTopicDetailPresenter for all later requests.
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        tmTopicDetailPresenter = new TMTopicDetailPresenter(this);
        return tmTopicDetailPresenter;
    }

    @BindView(R.id.tm_topic_detail_activity)
    LinearLayout bigView;
    @BindView(R.id.topic_detail_title_view)
    TMTitleView titleView;
    @BindView(R.id.topic_detail_recycler)
    TMTopicRecycler recycler;
    @BindView(R.id.topic_detail_bottom_text)
    TextView joinTopicText;

    @BindView(R.id.topic_detail_share_num_rl)
    RelativeLayout shareRl;
    @BindView(R.id.topic_detail_share_num_text)
    TextView shareText;

    @BindView(R.id.topic_detail_comment_rl)
    RelativeLayout commentRl;
    @BindView(R.id.topic_detail_comment_num_text)
    TextView commentNumText;

    @BindView(R.id.topic_detail_prise_rl)
    RelativeLayout priseRl;
    @BindView(R.id.topic_detail_prise_num_text)
    TextView priseNumText;

    @BindView(R.id.topic_detail_prise_icon_text)
    TextView priseIconText;

    @BindView(R.id.topic_detail_more_rl)
    RelativeLayout moreRl;

    /**
     * The topic record set by postContentDetal; the share handlers read it, and the like callback
     * changes its like flag and count in place.
     */
    TMJianCircleVo jianCircleVo;

    @Override
    public void postContentDetal(TMJianCircleVo vo) {
        topicDetailDataHelper.setTopicDetail(vo, fromHot);
        jianCircleVo = vo;
        //设置 点赞状态 数量
        if ("0".equals(vo.getIsLike())) {
            priseIconText.setBackgroundResource(R.mipmap.tm_prise_unselect_new_3_0_0);
        } else {
            priseIconText.setBackgroundResource(R.mipmap.tm_prise_select_new_3_0_0);
        }
        //点赞数量
        if (!("".equals(vo.getLikeNum())) && !"0".equals(vo.getLikeNum())) {
            priseNumText.setText(vo.getLikeNum());
        } else {
            priseNumText.setText("点赞");
        }
        //评论数量
        if (!("".equals(vo.getCommentNum())) && !"0".equals(vo.getCommentNum())) {
            commentNumText.setText(vo.getCommentNum());
        } else {
            commentNumText.setText("参与");
        }
        //分享数量
        if (!("".equals(vo.getShareNum())) && !"0".equals(vo.getShareNum())) {
            shareText.setText(vo.getShareNum());
        } else {
            shareText.setText("分享");
        }
    }

    @Override
    public void postContentList(TMJianCircleVo vo) {
        recycler.setData(vo.getTmRespContentVOList());
        topicDetailDataHelper.setJoinTotalNum(vo.getTmRespContentVOListTotal());
        if (TMNormalRecycler.ADAPTER_REFRESH.equals(adapterType)) {
            recycler.postDelayed(() -> {
                TMLogUtils.d("检查", "进入");
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                int flag = linearLayoutManager.findFirstVisibleItemPosition();
                recyclerScrollFinish(flag, linearLayoutManager);
            }, 380);
        }
    }

    @Override
    public void postContentList_Single(TMJianCircleVo vo) {
        if (recycler.getDataChangePotion() != -1 && vo != null) {
            recycler.refreshItem(vo, recycler.getDataChangePotion() - 1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isUsedEvent = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                return true;
            }
            isUsedEvent = false;
            if(!isSkipFromExternal){
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
            }else{
                startActivity(new Intent(TMTopicDetailActivity.this,TMTabViewPagerHomeActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);
                finish();
            }
        } else {
            isUsedEvent = super.onKeyDown(keyCode, event);
        }
        return isUsedEvent;
    }

    @Override
    public TMBaseDataObservable getDataHelper() {
        // Creates the data helper and keeps it for initView2 and the view callbacks.
        topicDetailDataHelper = new TMTopicDetailDataHelper();
        return topicDetailDataHelper;
    }

    /**
     * Makes the first onResume skip reloading, because initView2 already requests page 1.
     */
    boolean isFrist=true;

    @Override
    protected void onResume() {
        super.onResume();
        if(!isFrist) {
            TMShareExpand.hideLoad();
            fromHot = "0";
            recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
            videoRelease();
            currentIsPlay = false;
            tmTopicDetailPresenter.postContentList(getUserId_2(), topicTitle, fromHot, "1", "20");
        }
        isFrist=false;
    }

    @Override
    public void onBackPressed() {
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoRelease();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }
}
