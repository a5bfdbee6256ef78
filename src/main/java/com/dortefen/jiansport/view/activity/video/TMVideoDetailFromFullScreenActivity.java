/*
 * Shows a vertically scrolling list of full-screen video players, loaded page by page from the
 * presenter using the "Para_From_Id" extra. The recycler reports which player is in view through
 * its callback interface, and the activity keeps that player and its position in shared fields.
 * mineHandler then runs a loading animation and polls the player until it is playing or paused.
 * Like, follow and download actions go to the presenter or the download utility, and after a like
 * or follow the list entry is replaced by a freshly fetched copy. Volume keys change the music
 * stream, and a receiver registered in onResume and unregistered in onPause shows a volume bar.
 */
package com.dortefen.jiansport.view.activity.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMVolumeChangeManager;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.presenter.TMVideoDetailFromFullScreenPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.cache_util.TMVideoDownUtil;
import com.dortefen.jiansport.view.IView.ITMVideoDetailFromFullScreenView;
import com.dortefen.jiansport.view.activity.video.view.TMFullScreenVideoPlayer;
import com.dortefen.jiansport.view.activity.video.view.TMVideoDetailFromFullScreenRecycler;
import com.dortefen.jiansport.view.activity.video.view.TMVideoDetailFromFullScreenRecyclerItem;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vo.TMUserContentVo;

/**
 * 全屏视频播放详情
 */
public class TMVideoDetailFromFullScreenActivity extends WYBaseActivity<TMVideoDetailFromFullScreenPresenter>implements ITMVideoDetailFromFullScreenView{

    TMVideoDetailFromFullScreenRecycler videoRecycler;//视频播放列表
    RelativeLayout backRl;
    ProgressBar progressBar;//音量显示进度条
    /**
     * Image whose drawable level is stepped by mineHandler to animate loading while a newly
     * selected video starts.
     */
    ImageView vodeoAnimImg;
    /**
     * Container for the download progress bar and text; it is visible only between the save
     * confirmation and the download finishing or failing.
     */
    RelativeLayout downLoadProgressGroupRl;
    ProgressBar videoDownProgress;
    TextView videoDownProgressText;

    /** 当前滑动中的视频播放器位置，默认为-1，代表没有滑动到视频上*/
    int videoCurrentPosition = -1;

    /**
     * Source id sent with every getVideoList page request; it is read from the intent in init
     * before any request runs.
     */
    String fromId;

    /**
     * Drawable level for the loading animation, reset to 0 whenever a different video is selected.
     */
    int mUnmber = 0;
    AudioManager audioManager;
    /**
     * A new instance is created on every onResume; onPause and onDestroy unregister whichever
     * instance is current.
     */
    private TMVolumeChangeManager mVolumeChangeObserver;
    /**
     * Stays null until the recycler first calls videoPlayerChange; message 3 is only ever sent
     * after that assignment.
     */
    TMFullScreenVideoPlayer currentVideoPlayer;//当前滑动中的视频播放器对象

    //音量进度框隐藏Handler
    Handler mineHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                //播放动画效果
                case 2:
                    // The level runs 0, 500, … 10000 and then wraps to 0, which gives 21 frames 50
                    // ms apart, about 1.05 s per cycle.
                    vodeoAnimImg.getDrawable().setLevel(mUnmber);
                    if (mUnmber < 10000) {
                        mUnmber += 500;
                    } else {
                        mUnmber = 0;
                    }
                    // Removing any pending frame first keeps at most one frame message queued, so
                    // repeated triggers do not speed up the animation.
                    mineHandler.removeMessages(2);
                    mineHandler.sendEmptyMessageDelayed(2, 50);
                    break;
                //去掉图标：播放或暂停后隐藏动画，否则2秒后再检查
                case 3:
                    // Once the player is playing or paused, both the frame loop and this poll
                    // stop; in any other state the check is repeated 2 seconds later.
                    if (currentVideoPlayer.getCurrentState() == TMFullScreenVideoPlayer.CURRENT_STATE_PAUSE ||
                            currentVideoPlayer.getCurrentState() == TMFullScreenVideoPlayer.CURRENT_STATE_PLAYING) {
                        mineHandler.removeMessages(2);
                        mineHandler.removeMessages(3);
                        vodeoAnimImg.setVisibility(View.INVISIBLE);
                    } else {
                        mineHandler.removeMessages(3);
                        mineHandler.sendEmptyMessageDelayed(3, 2000);
                    }
                    break;
            }
        }
    };

    /**
     * Message 0 is sent from onResume; it refreshes the visible item's data and resumes playback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0) {
                // A refresh runs only once a video position has been recorded by
                // videoPlayerChange.
                if(videoCurrentPosition!=-1 && videoCurrentPosition>=0){
                    // The position is copied so the callback replaces the entry that was current
                    // when the request was sent, even if the user has scrolled since.
                    final int refreshPosition = videoCurrentPosition;
                    presenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), videoRecycler.getData().get(videoCurrentPosition).getFromTo(), videoRecycler.getData().get(videoCurrentPosition).getFromId(), obj -> {
                        // Removing and then inserting at the same index replaces the entry without
                        // shifting the others; the bound item view, if any, is updated in place,
                        // and a null item means that position has no view.
                        videoRecycler.getData().remove(refreshPosition);
                        videoRecycler.getData().add(refreshPosition,obj);
                        TMVideoDetailFromFullScreenRecyclerItem item= videoRecycler.getFullScreenVideoItem(refreshPosition);
                        if(item!=null){
                            item.data = obj;
                            item.updateItemData(obj);
                        }
                    });
                }
                // Playback resumes at once and does not wait for the refresh request to return.
                if (currentVideoPlayer != null) {
                    currentVideoPlayer.gonePlayIcon();
                    currentVideoPlayer.play();
                }
            }

        }
    };

    @Override
    public WYPageConfig getWYPageConfig() {
        // Full-screen page: no title or top view, and drag-to-finish is disabled.
        return WYPageConfig.getInstance().setAddTitleView(false).setAddTopView(false).setImersiveDark(false).setDragFinish(false);
    }

    @Override
    public TMVideoDetailFromFullScreenPresenter getPresenter() {
        return new TMVideoDetailFromFullScreenPresenter(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fromId = getIntent().getStringExtra("Para_From_Id");

        videoRecycler = (TMVideoDetailFromFullScreenRecycler) bind(R.id.video_detail_from_full_screen_recycler);
        backRl = (RelativeLayout) bind(R.id.tm_title_back_rl);
        progressBar = (ProgressBar) bind(R.id.video_detail_from_full_screen_progress);

        vodeoAnimImg = (ImageView) bind(R.id.iv_image_clip_left);
        downLoadProgressGroupRl = (RelativeLayout) bind(R.id.video_play_download_progress_group_rl);
        videoDownProgress = (ProgressBar) bind(R.id.video_play_download_progress);
        videoDownProgressText = (TextView) bind(R.id.video_play_download_progress_text);

        // Starts the animation drawable at its highest level.
        vodeoAnimImg.setImageLevel(10000);
        audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);

        backRl.setOnClickListener(v->{
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        // Pull-to-refresh is off; further pages request getVideoList with the recycler's page
        // index, and pageSize is not used.
        videoRecycler.setEnableRefresh(false).setNoDataStr("暂时没有相关内容哦","").setRequestListDataListener((pageIndex, pageSize) -> {
            presenter.getVideoList(fromId,Integer.toString(pageIndex),list->videoRecycler.setDataRetart(list));
        });

        videoRecycler.setFullScreenVideoJiaoHuInterface(new TMVideoDetailFromFullScreenRecycler.FullScreenVideoJiaoHuInterface() {
            @Override
            public void prise(TMUserContentVo obj,int position) {
                // The statistics event is logged before the login check, so it is recorded even
                // when the user is not logged in.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_video_play_list.get("event_praise_click"),"page_video_play_list");
                if(userIsLogin(TMVideoDetailFromFullScreenActivity.this)){
                    // The like is followed by a single-content fetch, and the returned object
                    // replaces the list entry at the clicked position.
                    presenter.postContentLike(TMUserInfor.getInstance().getUserId(), obj.getFromTo(), obj.getFromId(), result ->
                            presenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), obj.getFromTo(), obj.getFromId(), obj2 -> {
                                videoRecycler.getData().remove(position);
                                videoRecycler.getData().add(position,obj2);
                                TMVideoDetailFromFullScreenRecyclerItem item= videoRecycler.getFullScreenVideoItem(position);
                                if(item!=null){
                                    item.updateItemData(obj2);
                                }
                            }));
                }
            }

            @Override
            public void attention(TMUserContentVo obj,int position) {
                if(userIsLogin(TMVideoDetailFromFullScreenActivity.this)){
                    // The follow targets the content author's user id with type "3", then
                    // refetches the content so the item shows the new follow state.
                    presenter.postContentFollow(TMUserInfor.getInstance().getUserId(), "3", obj.getUserId(), result ->
                            presenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), obj.getFromTo(), obj.getFromId(), obj2 -> {
                                videoRecycler.getData().remove(position);
                                videoRecycler.getData().add(position,obj2);
                                TMVideoDetailFromFullScreenRecyclerItem item= videoRecycler.getFullScreenVideoItem(position);
                                if(item!=null){
                                    item.updateItemData(obj2);
                                }
                            }));
                }
            }

            @Override
            public void videoPlayerChange(TMFullScreenVideoPlayer player,int position) {
                currentVideoPlayer = player;
                if(videoCurrentPosition!=position){//不在一个视频介面
                    vodeoAnimImg.setVisibility(View.VISIBLE);
                    mUnmber = 0;
                    mineHandler.removeMessages(2);
                    mineHandler.sendEmptyMessageDelayed(2,150);
                }
                videoCurrentPosition = position;

                mineHandler.removeMessages(3);
                mineHandler.sendEmptyMessageDelayed(3,2000);
            }

            @Override
            public void videoPreparedAnimStart() {
                // When the video is prepared, the animation is hidden and its frame loop stopped;
                // any pending state poll still runs and stops itself.
                vodeoAnimImg.setVisibility(View.INVISIBLE);
                mineHandler.removeMessages(2);
            }

            @Override
            public void videoDwon(final String videoUrl,final String title) {
                final TMVideoDownUtil tmVideoDownUtil = new TMVideoDownUtil(TMVideoDetailFromFullScreenActivity.this);
                tmVideoDownUtil.videoSearch(title,savedPath->{
                    if(!"".equals(savedPath)){
                        showToast("该视频已保存至本地，路径："+savedPath+"\n请打开QQ或者微信进行分享");
                    }else{
                        new TMSystemDialog(TMVideoDetailFromFullScreenActivity.this,"","需要保存视频到本地，打开微信或QQ进行分享，是否保存？","确认").setAffirmClickListener(() -> {
                            downLoadProgressGroupRl.setVisibility(View.VISIBLE);

                            // The success, failure and progress callbacks all touch views, so each
                            // one is run through runOnUiThread.
                            tmVideoDownUtil.videoDown(videoUrl, title, (savePath, ext) -> runOnUiThread(() -> {
                                // On success the progress bar is hidden and reset to 0%, and the
                                // saved path is shown 300 ms later.
                                downLoadProgressGroupRl.setVisibility(View.GONE);
                                videoDownProgress.setProgress(0);
                                videoDownProgressText.setText("0%");
                                postDelayed(300,()-> {
                                    showToast("保存成功，保存路径：" + savePath + "\n请打开QQ或者微信进行分享");

                                });
                            }),msg -> runOnUiThread(() -> {
                                showToast("保存失败-"+msg);
                                downLoadProgressGroupRl.setVisibility(View.GONE);
                                videoDownProgress.setProgress(0);
                                videoDownProgressText.setText("0%");
                            })).setProgressListener(progress ->runOnUiThread(()->{
                                // Progress updates that arrive after the activity is destroyed are
                                // ignored.
                                if(!isDestory){
                                    videoDownProgress.setProgress(progress);
                                    videoDownProgressText.setText(progress+"%");
                                }

                            }));
                        }).show();
                    }
                });
            }
        });
       //音量滑动监听，当音量发生变化时触发回调
        mVolumeChangeObserver = new TMVolumeChangeManager(this);
    }

    @Override
    public void request() {
        // Loads page "1". After 380 ms the recycler settles on the first visible item;
        // findFirstVisibleItemPosition returns -1 when nothing is laid out yet, and that case is
        // skipped.
        presenter.getVideoList(fromId,"1",list->{
            videoRecycler.setData(list);
            //滑动到对应位置
            videoRecycler.postDelayed(()->{
                LinearLayoutManager layoutManager = (LinearLayoutManager)videoRecycler.recyclerView.getLayoutManager();
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                if(firstItem<0){
                    return;
                }
                videoRecycler.recyclerScrollFinish(firstItem,layoutManager);
            },380);
        });
    }

    //增加Voice
    public void upVoice() {
        if (audioManager != null) {
            // FLAG_REMOVE_SOUND_AND_VIBRATE suppresses the feedback sound; the on-screen level is
            // shown by the volume receiver's listener.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    //降低Voice
    public void downVoice() {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_video_detail_from_full_screen_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and the recycler shut down right away, while releasing all
        // players waits 600 ms.
        mVolumeChangeObserver.unregisterReceiver();
        mVolumeChangeObserver = null;
        videoRecycler.onDestory();
        new Handler().postDelayed(()->{
            GSYVideoManager.releaseAllVideos();
        },600);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVolumeChangeObserver = new TMVolumeChangeManager(this);
        // Each volume change shows the bar at current/max and restarts a 2.5-second timer that
        // hides it again.
        mVolumeChangeObserver.setVolumeChangeListener((currentVolume,maxVolume)->{
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setMax(maxVolume);
            this.progressBar.setProgress(currentVolume);
            mineHandler.removeMessages(1);
            mineHandler.sendEmptyMessageDelayed(1, 2500);
        });
        mVolumeChangeObserver.registerReceiver();
        //界面恢复时刷新点赞
        if(!isFirstInto){
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0,800);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the page also pauses the shared video manager and stops the loading animation.
        mVolumeChangeObserver.unregisterReceiver();
        GSYVideoManager.onPause();
        vodeoAnimImg.setVisibility(View.INVISIBLE);
        mineHandler.removeMessages(2);
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // Back releases all players at once, not after onDestroy's 600 ms delay, and then
            // finishes with the page's exit animation.
            GSYVideoManager.releaseAllVideos();
            this.finish();
            WYPageAnimUtils.finishDefailAnim(this);
            return false;
        }else if (keyCode == KeyEvent. KEYCODE_VOLUME_DOWN  ) {
            downVoice();
            // Returning true consumes the volume key, so the system does not change the volume a
            // second time.
            return true;
        } else if(keyCode == KeyEvent. KEYCODE_VOLUME_UP) {
            upVoice();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
