/*
 * Shows a paged list of user posts and auto-plays the one video whose frame covers the vertical
 * centre of the screen. The presenter fetches pages and single-post refreshes and calls back into
 * the view methods, which feed the recycler. Scroll stops and refreshed pages both run a centre
 * test that picks, plays and mutes a video. Like and share actions refetch one post and patch its
 * row and data entry in place. Shared playback fields let onResume, onPause and onDestroy restart
 * or release video, and each row sits one adapter position past its data index.
 */
package com.dortefen.jiansport.view.activity.topic;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.EmptyControlVideo;
import com.dortefen.jiansport.expand.other.TMCon;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.topic.TMTopicListItem;
import com.dortefen.jiansport.expand.topic.TMTopicRecycler;
import com.dortefen.jiansport.presenter.TMTopicMaidanPresenter;
import com.dortefen.jiansport.utils.StatusBarUtil;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.IView.ITMTopicMaidanView;
import com.dortefen.jiansport.view.activity.topic.dataHelper.TMTopicMaidanRecommendTopicListDataHelper;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.Arrays;
import java.util.List;

public class TMTopicMaidanActivity extends TMBaseActivity implements ITMTopicMaidanView {

    @BindView(R.id.topic_maidan_recycler)
    TMTopicRecycler recycler;
    TMTopicMaidanPresenter tmTopicMaidanPresenter;
    TMTopicMaidanRecommendTopicListDataHelper dataHelper;

    /**
     * True while some row's video has been started by the centre test; it is cleared on refresh or
     * when no row covers the centre, and it stays true across pause so onResume can restart.
     */
    boolean currentIsPlay = false;
    /**
     * The video view last started, which is the one released on pause, refresh or an empty centre
     * test.
     */
    EmptyControlVideo beforePlayVideoView = null;
    /**
     * Adapter position (data index plus one) of the playing row, or -1 before any video has
     * played.
     */
    int currentPlayPoition = -1;
    int videoViewHeight = -1;
    int centerY = -1;

    /**
     * Type of the latest list request; postContentList only auto-plays when this is a refresh.
     */
    private String adapterType = TMNormalRecycler.ADAPTER_REFRESH;
    Handler handler = new Handler();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_topic_maidan_activity;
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
     * 视图初始化
     */
    @Override
    public void initView() {
        // Each visit starts muted; the flag is read again whenever a video becomes prepared.
        TMCon.VideoConfig.VideoIsMute = true;
        StatusBarUtil.darkMode(this);
        // The presenter and data helper come from getBasePresenter and getDataHelper, so those
        // must have run before this point.
        recycler
                .setBasePresenter(tmTopicMaidanPresenter)
                .setListType("ListType_Topic_Maidan")
                .setFailStr("亲，这里没有话题哦","去看看其他吧！")
                .setDataObservable(dataHelper)
                .setFailViewIsShow(false);
        // Loads page 1 with 20 items per page, the same page size later requests use.
        tmTopicMaidanPresenter.postContentList(getUserId_2(), String.valueOf(1), "20");

        recycler.setRequestListDataListener((page, adapterType) -> {
            TMTopicMaidanActivity.this.adapterType = adapterType;
            // A refresh rebuilds the rows, so the current video is released and the next centre
            // test starts from the not-playing branch.
            if (TMNormalRecycler.ADAPTER_REFRESH.equals(adapterType)){
                videoRelease();
                currentIsPlay = false;
            }
            tmTopicMaidanPresenter.postContentList(getUserId_2(), Integer.toString(page), "20");
        });

        // videoViewHeight is the span measured down from each video's top, and centerY is half the
        // screen height; a row plays when centerY lies inside that span.
        videoViewHeight = (int) getResources().getDimension(R.dimen.dimen_680_dip);
        centerY = Utils.screenHeigth(this)/2;
        recycler.setRecyclerScrollStopListener((fristVisiblePosition, manager) -> recyclerScrollFinish(fristVisiblePosition,manager));

        recycler.setTopicListItemClickListener(new TMTopicRecycler.TopicListItemClickListener() {
            @Override
            public void priseClick(int position, TMUserContentVo jianCircleVo) {
                if(userIsLogin(TMTopicMaidanActivity.this)) {
                    tmTopicMaidanPresenter.postContentLike(
                            TMUserInfor.getInstance().getUserId(),
                            jianCircleVo.getFromTo(),
                            jianCircleVo.getFromId(),
                            object -> {
                                // Waits 100 ms after the like succeeds before refetching the post.
                                handler.postDelayed(() -> {
                                    tmTopicMaidanPresenter.postContentList_Single(
                                            TMUserInfor.getInstance().getUserId(),
                                            jianCircleVo.getFromTo(),
                                            jianCircleVo.getFromId(), object1 -> {
                                                TMUserContentVo vo = (TMUserContentVo) object1;
                                                LinearLayoutManager manager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                                                // The data index plus one gives the adapter
                                                // position; findViewByPosition returns null for rows
                                                // that are not attached.
                                                TMTopicListItem item = (TMTopicListItem) manager.findViewByPosition(position + 1);
                                                // The stored post is replaced only when its row is
                                                // on screen, so the data entry and the visible row
                                                // change together.
                                                if (item != null) {
                                                    item.itemUpdate(vo);
                                                    recycler.getData().remove(position);
                                                    recycler.getData().add(position,vo);
                                                }
                                            });
                                },100);
                            });

                }
            }

            @Override
            public void share(int position, TMUserContentVo jianCircleVo) {
                String shareContent = jianCircleVo.getDescription();
                // Falls back to the topic text when the post has no description.
                if("".equals(shareContent)) shareContent = jianCircleVo.getTopic();
                String url = "";
                if(userIsLogin(TMTopicMaidanActivity.this)){
                    // The image field may hold several comma-separated URLs; only the first one is
                    // shared. For example, "a.jpg,b.jpg" shares "a.jpg".
                    if(!jianCircleVo.getImg().contains(",")) {
                        url = jianCircleVo.getImg();
                    } else {
                        List<String> imgs = Arrays.asList(jianCircleVo.getImg().split(","));
                        if(imgs!=null && imgs.size()!=0)
                            url = imgs.get(0);
                    }
                    String sharePageType = "";
                    // Posts whose fromTo is "20" use the small share page type; every other value
                    // uses the big one.
                    if("20".equals(jianCircleVo.getFromTo())) sharePageType = TMShareExpand.TopicMaidan_ListSmail;
                    else sharePageType = TMShareExpand.TopicMaidan_ListBig;
                    TMShareExpand shareExpand = new TMShareExpand(TMTopicMaidanActivity.this, getBigView());
                    shareExpand.share(url,
                            shareContent,
                            TMAppConfig.getInstance().getTopicDetailShareUrl(jianCircleVo.getFromId(), getUserId_2()),
                            jianCircleVo.getTopic(),
                            jianCircleVo.getFromId(),
                            sharePageType);
                    // After the share count changes, the post is refetched and patched the same
                    // way as after a like.
                    shareExpand.setShareNumUpdateListener(() -> {
                        tmTopicMaidanPresenter.postContentList_Single(
                                TMUserInfor.getInstance().getUserId(),
                                jianCircleVo.getFromTo(),
                                jianCircleVo.getFromId(), object -> {
                                    TMUserContentVo vo = (TMUserContentVo) object;

                                    if(recycler != null) {
                                        LinearLayoutManager manager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                                        TMTopicListItem item = (TMTopicListItem) manager.findViewByPosition(position + 1);
                                        if (item != null) {
                                            item.itemUpdate(vo);
                                            recycler.getData().remove(position);
                                            recycler.getData().add(position,vo);
                                        }
                                    }
                                });

                    });
                }
            }
        });
    }

    /**
     * RecyclerView滑动完成
     */
    private void recyclerScrollFinish(int fristVisiblePosition, LinearLayoutManager manager) {
        // The first loop stops at the first row that passes videoIsCanPlay, which also starts that
        // row's video.
        int lastVisiblePosition = manager.findLastVisibleItemPosition();

        boolean haveCanPlayVideoView = false;
        int startIndenx = -1;
        // When the list is at the top, scanning starts at data index 0 (adapter position 1);
        // otherwise it starts at index first-1, which is the first visible row. For example, with
        // first 3 and last 6, i runs from -1 to 2 and checks indexes 2 to 5, which are adapter
        // positions 3 to 6.
        if(fristVisiblePosition == 0) startIndenx = 0;
        for(int i = startIndenx;i<=4;i++) {
            if (fristVisiblePosition+i+1 <= lastVisiblePosition) {
                if (videoIsCanPlay(fristVisiblePosition+i, manager)) {
                    haveCanPlayVideoView = true;
                    break;
                }
            }
        }

        // Refreshes the sound icon on every visible row that has a video, so all icons match the
        // shared mute flag.
        for(int i = startIndenx;i<=4;i++) {
            if (fristVisiblePosition+i+1 <= lastVisiblePosition) {
                String videoUrl = recycler.getData().get(fristVisiblePosition + i).getVideo();
                if(videoUrl!=null && !"".equals(videoUrl)) {
                    EmptyControlVideo currentVideoView = getVideoView(fristVisiblePosition + i + 1, manager);
                    currentVideoView.setSoundIcon();
                }
            }
        }

        if (!haveCanPlayVideoView) {
            videoRelease();
            currentIsPlay = false;
        }
        else {
            // Mute is applied 50 ms after the chosen video is prepared, using the shared flag.
            beforePlayVideoView.setVideoPreparedListener(() -> {
                beforePlayVideoView.postDelayed(() -> GSYVideoManager.instance().setNeedMute(TMCon.VideoConfig.VideoIsMute),50);
            });
        }

    }

    public void videoRelease() {
        if(beforePlayVideoView != null)
            beforePlayVideoView.release();
    }

    /**
     * Rows without a video keep topY and bottomY at 0, so they fail the centre test whenever
     * centerY is positive. For example, with topY 700, height 680 and centerY 960, the span 700 to
     * 1380 contains the centre and the row plays.
     */
    public boolean videoIsCanPlay(int positon, LinearLayoutManager manager) {
        int topY = 0;
        int bottomY = 0;
        String videoUrl = this.recycler.getData().get(positon).getVideo();
        if(videoUrl!=null && !"".equals(videoUrl)) {
            topY = getTopY(positon + 1, manager);
            bottomY = topY + videoViewHeight;
        }
        // While a video is playing, a match on the same row returns true without restarting it;
        // only a different row is started.
        if(currentIsPlay) {
            if(centerY>=topY && bottomY>=centerY) {
                if(currentPlayPoition != positon+1) {
                    EmptyControlVideo currentVideoView = getVideoView(positon + 1, manager);
                    currentVideoView.play();
                    currentPlayPoition = positon + 1;
                    beforePlayVideoView = currentVideoView;
                }
                return true;
            }
        } else {
            if(centerY>=topY && bottomY>=centerY){
                EmptyControlVideo currentVideoView = getVideoView(positon + 1, manager);
                currentVideoView.play();
                currentPlayPoition = positon + 1;
                beforePlayVideoView = currentVideoView;
                currentIsPlay = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the video's window Y shifted up by dimen_150_dip. The row at this adapter position
     * must be attached.
     */
    public int getTopY(int position, LinearLayoutManager manager) {
        TMTopicListItem topicListItem = (TMTopicListItem) manager.findViewByPosition(position);
        EmptyControlVideo videoView = topicListItem.getVideoView();
        int[] location = new int[2];
        videoView.getLocationInWindow(location);
        return (int) (location[1]-getResources().getDimension(R.dimen.dimen_150_dip));
    }

    public EmptyControlVideo getVideoView(int position, LinearLayoutManager manager) {
        TMTopicListItem topicListItem = (TMTopicListItem) manager.findViewByPosition(position);
        return topicListItem.getVideoView();
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creates the presenter and keeps it in the field that initView and the callbacks use.
        tmTopicMaidanPresenter = new TMTopicMaidanPresenter(this);
        return tmTopicMaidanPresenter;
    }

    @Override
    public TMTopicMaidanRecommendTopicListDataHelper getDataHelper() {
        // Creates the data helper that initView hands to the recycler and that
        // postContentTopicList updates.
        dataHelper = new TMTopicMaidanRecommendTopicListDataHelper();
        return dataHelper;
    }

    @Override
    public void postContentList(List<TMUserContentVo> vos) {
        recycler.setData(vos);

        if(TMNormalRecycler.ADAPTER_REFRESH.equals(adapterType)){
            // The 380 ms delay gives the new rows time to be laid out, since the centre test looks
            // up attached views.
            recycler.postDelayed(() -> {
                LinearLayoutManager manager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                int fristVisiblePosition = manager.findFirstVisibleItemPosition();
                recyclerScrollFinish(fristVisiblePosition,manager);
            },380);
        }

    }

    @Override
    public void postContentTopicList(List<TMTopicVo> vos) {
        dataHelper.changeData(vos);
    }

    @Override
    public void postContentList_Single(TMUserContentVo vo) {
        // getDataChangePotion is an adapter position and -1 means nothing changed, so one is
        // subtracted to reach the data index.
        if(recycler.getDataChangePotion()!=-1 && vo!=null) {
            recycler.refreshItem(vo, recycler.getDataChangePotion()-1);
            // A restart that onResume deferred runs only after the refreshed row is in place.
            if(backIsClickOne) {
                backIsClickOne = false;
                videoRestart(380);
            }
        }
    }

    /**
     * Set by onResume when the playing row is the one being refreshed, so the restart waits for
     * postContentList_Single.
     */
    private boolean backIsClickOne = false;

    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns while a video was playing and that row did not change, playback
        // restarts after 380 ms. When that row did change, the restart is deferred until the
        // refetched post is bound.
        if(!isFirstIntoPage && currentIsPlay && currentPlayPoition!=-1 && currentPlayPoition != recycler.getDataChangePotion())
            videoRestart(380);
        else if(!isFirstIntoPage && currentIsPlay && currentPlayPoition!=-1 && currentPlayPoition == recycler.getDataChangePotion()) {
            backIsClickOne = true;
        }


        // Refetches the post at the changed row; the answer arrives in postContentList_Single.
        if(!isFirstIntoPage && recycler.getDataChangePotion()>0) {
            TMLogUtils.d("检查","数据改变position："+recycler.getDataChangePotion());
            tmTopicMaidanPresenter.postContentList_Single(
                    getUserId_2(),
                    recycler.getData().get(recycler.getDataChangePotion() - 1).getFromTo(),
                    recycler.getData().get(recycler.getDataChangePotion() - 1).getFromId());
        }
    }

    public void videoRestart(long time) {
        recycler.postDelayed(() -> {
            // The view is looked up again by adapter position because the earlier reference may
            // belong to a row that was rebound.
            beforePlayVideoView = getVideoView(currentPlayPoition,(LinearLayoutManager) recycler.recyclerView.getLayoutManager());
            beforePlayVideoView.play();
            beforePlayVideoView.setVideoPreparedListener(() -> {
                GSYVideoManager.instance().setNeedMute(TMCon.VideoConfig.VideoIsMute);
            });
        },time);
    }


    @Override
    public void onBackPressed() {
        // The first back press leaves full-screen video; the page closes only when no full-screen
        // player was shown.
        if (!StandardGSYVideoPlayer.backFromWindowFull(TMTopicMaidanActivity.this)) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base page finishes on back before onBackPressed is reached, so full screen is left
        // here first.
        if (keyCode == KeyEvent.KEYCODE_BACK && StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases only the current video; currentIsPlay and currentPlayPoition are kept so
        // onResume can restart it.
        videoRelease();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the video library holds, not just the current one.
        GSYVideoPlayer.releaseAllVideos();
    }
}
