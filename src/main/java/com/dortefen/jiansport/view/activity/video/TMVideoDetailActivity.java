/*
 * Shows a vertical list of videos in which only the item spanning the screen's vertical center
 * plays, while the other visible items show an overlay. The presenter loads page one and marks its
 * first entry playable. After a short delay, and again whenever scrolling stops, the code sets the
 * overlays, snaps the centered item to the top and starts its player. The fields currentIsPlay,
 * currentPlayPoition, beforePlayVideoView and orientationUtils carry the playback state between
 * these callbacks. onPause releases every player, and onResume restarts the remembered position
 * after a delay.
 */
package com.dortefen.jiansport.view.activity.video;

import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.video.TMVideoDetailRecycler;
import com.dortefen.jiansport.expand.view.video.TMVideoDetailRecyclerItem;
import com.dortefen.jiansport.expand.view.video.VideoPlayListPlayer;
import com.dortefen.jiansport.presenter.TMVideoDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.listener.TMRecyclerScrollListener;
import com.dortefen.jiansport.view.IView.ITMVideodetailView;
import com.wy.umlibrary.TMUmengHelper;

//长视频列表播放界面
public class TMVideoDetailActivity  extends TMBaseActivity implements ITMVideodetailView {
    TMVideoDetailRecycler recycler;
    RelativeLayout backRl;
    /**
     * Full screen height in pixels; an item taller than this is centered on screen rather than
     * aligned to the top.
     */
    int screenH;
    TMVideoDetailPresenter videoListPlayPresenter;
    /**
     * True once some item has been started; videoIsCanPlay uses it to tell a fresh start from a
     * switch or a re-check of the same position.
     */
    boolean currentIsPlay = false;
    VideoPlayListPlayer beforePlayVideoView = null;  //现在最新的播放视频
    int  currentPlayPoition = 0;  //最新的视频播放position，第一次为0

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter field is assigned only here, so initView's loading calls depend on this
        // having run first.
        videoListPlayPresenter = new TMVideoDetailPresenter(this);
        return videoListPlayPresenter;
    }

    @Override
    public int getLayoutResId() {return R.layout.tm_video_detail_activity;}

    @Override
    public boolean isImersive() {return true;}

    @Override
    public boolean isImersiveDark() { return false; }

    @Override
    public boolean isAddTopView() {return false;}

    @Override
    public boolean isOpenGestureClosePage() { return false; }

    @Override
    public boolean reservedMethod() { return false; }

    @Override
    public String getPageLabel() {return "page_video_play_list";}

    String fromId;
    int playerItemH = -1;  //key,播放界面重要视图的高度
    int centerY = -1;      //key,屏幕中间高度

    @Override
    public void initView() {
        recycler = bind(R.id.video_list_play_recycler);
        backRl = bind(R.id.video_list_play_back_rl);
        // Source id that is passed to every page request.
        fromId = getIntent().getStringExtra("Para_From_Id");
        // Dimension plus 480/1334 of the screen height; on a 1334-pixel screen the second term is
        // exactly 480.
        playerItemH= (int)getResources().getDimension(R.dimen.dimen_206_dip)+ Utils.screenHeigth(this)*480/1334;
        centerY = Utils.screenHeigth(this)/2;
        screenH = Utils.screenHeigth(this);
        backRl.setOnClickListener(view -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        recycler.setEnableRefresh(false);
        recycler.setNoDataStr("暂时没有相关内容哦","");
        // Later pages are requested with the page number as a string, and their results go to
        // setDataRetart.
        recycler.setRequestListDataListener((page, pageSize) -> videoListPlayPresenter.getVideoList(fromId, Integer.toString(page), list -> recycler.setDataRetart(list)));
        recycler.setScrollListener(new TMRecyclerScrollListener() {
            @Override
            public void scroll(int x, int y) {
                // The cast assumes the recycler is laid out by a LinearLayoutManager, as every
                // other lookup here does.
                LinearLayoutManager m = (LinearLayoutManager)recycler.recyclerView.getLayoutManager();
                int visibleFirstItem = m.findFirstVisibleItemPosition();
                //判断蒙版显示
                setVisibleItemMengBanIsShow(visibleFirstItem,m);
            }
        });
        recycler.setScrollStopListener((visibleFirstItem, m) -> {
            // findFirstVisibleItemPosition returns -1 when nothing is visible, so there is nothing
            // to mark or play.
            if(visibleFirstItem < 0) return;
            setVisibleItemMengBanIsShow(visibleFirstItem,m);
            recyclerScrollFinish(visibleFirstItem,m);
        });

        recycler.setVideoListerPlayPlayerEndListener(new TMVideoDetailRecycler.VideoListerPlayPlayerEndListener() {
            @Override
            public void end(int currentPostion) {
                // Fullscreen is left first, so the list children are measured in the normal window
                // layout before scrolling.
                GSYVideoManager.backFromWindowFull(TMVideoDetailActivity.this);
                // Converts the next adapter position into a child index: with position 5 finished
                // and the first attached child at position 4, index is 2. Scrolling by that
                // child's top brings it to the top of the list.
                int index = (currentPostion+1) - recycler.recyclerView.getChildLayoutPosition(recycler.recyclerView.getChildAt(0));
                if (index >= 0 && index < recycler.recyclerView.getChildCount()) {
                    int dy = recycler.recyclerView.getChildAt(index).getTop();
                        recycler.recyclerView.smoothScrollBy(0, dy);
                }

                LinearLayoutManager m = (LinearLayoutManager)recycler.recyclerView.getLayoutManager();
                int visibleFirstItem = m.findFirstVisibleItemPosition();
                // The positions are read now, but the overlay and play choice wait 600 ms so the
                // smooth scroll can run first.
                handler.postDelayed(()->{
                    setVisibleItemMengBanIsShow(visibleFirstItem,m);
                    recyclerScrollFinish(visibleFirstItem,m);
                },600);
            }

            @Override
            public void mengBanClick(int p) {
                LinearLayoutManager m = (LinearLayoutManager)recycler.recyclerView.getLayoutManager();
                int[] yAndH = getTopY_And_ItemH(p,m);
                // p is the tapped item's adapter position. An item taller than the screen gets an
                // extra half of its overflow: height 2000 with screenH 1600 scrolls to top plus
                // 200.
                int index = (p) - recycler.recyclerView.getChildLayoutPosition(recycler.recyclerView.getChildAt(0));
                if (index >= 0 && index < recycler.recyclerView.getChildCount()) {
                    int dy = recycler.recyclerView.getChildAt(index).getTop();
                    if(yAndH[1] <= screenH) {
                        recycler.recyclerView.smoothScrollBy(0, dy);
                    }
                    else {
                        recycler.recyclerView.smoothScrollBy(0, dy + (yAndH[1]-screenH)/2);
                    }
                }

                LinearLayoutManager m1 = (LinearLayoutManager)recycler.recyclerView.getLayoutManager();
                int visibleFirstItem = m1.findFirstVisibleItemPosition();
                handler.postDelayed(()->{
                    setVisibleItemMengBanIsShow(visibleFirstItem,m1);
                    recyclerScrollFinish(visibleFirstItem,m1);
                },600);
            }

            @Override
            public void videoOnPrepared() {
                // 开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // isPlay gates onConfigurationChanged, so rotation is forwarded only after a
                // player has been prepared.
                isPlay = true;
            }

            @Override
            public void videoOnQuitFullscreen() {
                if (orientationUtils != null) {
                    // Restores portrait orientation when the player leaves fullscreen.
                    orientationUtils.backToProtVideo();
                }
            }
        });

        videoListPlayPresenter.getVideoList(fromId,"1", list -> {
            if(list != null && list.size() > 0){
                // Only the first entry of the first page is flagged playable before the list is
                // set.
                list.get(0).setVideoIsCanPlay(true);
            }
            recycler.setData(list);
            // The 380 ms delay lets the recycler lay out its children, so findViewByPosition can
            // return views.
            recycler.postDelayed(()->{
                LinearLayoutManager m = (LinearLayoutManager)recycler.recyclerView.getLayoutManager();
                int visibleFirstItem = m.findFirstVisibleItemPosition();
                setVisibleItemMengBanIsShow(visibleFirstItem,m);
                // The overlay pass runs before this guard; with -1, the item lookup returns null
                // and that pass stops at once.
                if(visibleFirstItem < 0) return;
                recyclerScrollFinish(visibleFirstItem,m);
                },380);
        });
    }
    /**
     * Checks at most four visible items from the first one. The first item that videoIsCanPlay
     * accepts (which also starts it) is scrolled to the top, or centered if taller than the
     * screen. If none is accepted, the tracked player is released and playback is marked stopped.
     */
    final void recyclerScrollFinish(int visibleFirstItem,LinearLayoutManager m){
        int visibleLastItem = m.findLastVisibleItemPosition();
        boolean isCanPlay = false ;
        for(int i = 0 ;i <= 3;i++){
            // Never looks past the last visible position, so fewer than four items may be checked.
            if(visibleFirstItem + i > visibleLastItem) {
                break;
            }
            isCanPlay = videoIsCanPlay(visibleFirstItem+i,m);
            if(isCanPlay){
                int [] yAndH = getTopY_And_ItemH(visibleFirstItem+i,m);
                int index = (visibleFirstItem+i) - recycler.recyclerView.getChildLayoutPosition(recycler.recyclerView.getChildAt(0));
                if (index >= 0 && index < recycler.recyclerView.getChildCount()) {
                    int dy = recycler.recyclerView.getChildAt(index).getTop();
                    if(yAndH[1] <= screenH) {
                        recycler.recyclerView.smoothScrollBy(0, dy);
                    }
                    else {
                        recycler.recyclerView.smoothScrollBy(0, dy + (yAndH[1]-screenH)/2);
                    }
                }
                break;
            }
        }
        // isCanPlay holds the result of the last item checked, which is true only if the loop
        // broke on an accepted item.
        if(!isCanPlay){
            videoRelease();
            currentIsPlay = false;
        }
    }
    /**
     * Releases only the most recently tracked player; the field itself stays set.
     */
    public void videoRelease(){
        if(beforePlayVideoView != null){
            beforePlayVideoView.release();
        }
    }
    /**
     * For up to four visible items, hides the overlay on any item that spans centerY and shows it
     * on the others. The loop stops at the first item that has no view, position data or overlay
     * view. Example: centerY 800, top 500, height 600, so bottom 1100 spans the center and the
     * overlay is hidden.
     */
    public void setVisibleItemMengBanIsShow(int visibleFirstItem,LinearLayoutManager m){
        int visibleLastItem = m.findLastVisibleItemPosition();
        for(int i = 0 ;i <= 3;i++){
            if(visibleFirstItem + i > visibleLastItem) break;
            int [] yAndH = getTopY_And_ItemH(visibleFirstItem+i,m);
            if(yAndH == null) break;
            int itemBottomY = yAndH[0] + yAndH[1];
            TMVideoDetailRecyclerItem item = (TMVideoDetailRecyclerItem) m.findViewByPosition(visibleFirstItem+i);
            if(item == null) break;
            View mengBanView = item.getMengBanView();
            if(mengBanView == null) break;
            // Both ends are inclusive, so an item whose top or bottom equals centerY counts as
            // centered.
            if(centerY >= yAndH[0] && itemBottomY >= centerY) {
                mengBanView.setVisibility(View.GONE);
            }
            else{
                mengBanView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Returns true only when the item at this position spans centerY. If a video is already
     * playing and it is the same position, it returns true without restarting. A different
     * position makes that item the tracked player and plays it. It returns false when the item is
     * not attached, is off-center, or has no player view.
     */
    public boolean videoIsCanPlay(int visibleFirstItem,LinearLayoutManager m){
        int [] yAndH = getTopY_And_ItemH(visibleFirstItem,m);
        if(yAndH == null) return false;
        int itemBottomY = yAndH[0] + yAndH[1];
        if(currentIsPlay) {
            if(centerY >= yAndH[0] && itemBottomY >= centerY) {
                if(currentPlayPoition != visibleFirstItem){
                    VideoPlayListPlayer v = getVideoView(visibleFirstItem,m);
                    if(v != null){
                        //判断是否可以播放
                        currentPlayPoition  =  visibleFirstItem;
                        beforePlayVideoView = v;
                        videoToPlaye(v);
                        return true;
                    }
                    else {
                        return false;
                    }
                }
                else {
                    return true;
                }
            }
        }
        else {
            if(centerY >= yAndH[0] && itemBottomY >= centerY) {
                VideoPlayListPlayer v = getVideoView(visibleFirstItem,m);
                if(v != null){
                    currentPlayPoition  =  visibleFirstItem;
                    beforePlayVideoView = v;
                    currentIsPlay = true;
                    videoToPlaye(v);
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        return false;
    }
    OrientationUtils orientationUtils;
    /**
     * Each newly played item gets a fresh OrientationUtils, and the previous one's listener is
     * released first. Rotation stays disabled until videoOnPrepared enables it.
     */
    private void videoToPlaye(VideoPlayListPlayer video) {
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, video);
        orientationUtils.setEnable(false);

        //设置全屏按键功能
        video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation is switched before the player enters window fullscreen.
                orientationUtils.resolveByClick();
                video.startWindowFullscreen(TMVideoDetailActivity.this, false, true);
            }
        });
        video.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        video.play();
    }
    /**
     * Returns the item's top y in window coordinates and its height, or null when that position is
     * not laid out; callers must check for null.
     */
    public int [] getTopY_And_ItemH(int index,LinearLayoutManager m){
        TMVideoDetailRecyclerItem itemLayout = (TMVideoDetailRecyclerItem) m.findViewByPosition(index);
        if(itemLayout == null) return null;
        int[] location = new int[2];
        itemLayout.getLocationInWindow(location);
        int h = itemLayout.getHeight();
        return new int[]{location[1],h};
    }

    /**
     * Returns null when the position has no attached item view.
     */
    public VideoPlayListPlayer getVideoView(int index,LinearLayoutManager m){
        TMVideoDetailRecyclerItem itemLayout = (TMVideoDetailRecyclerItem) m.findViewByPosition(index);
        if(itemLayout != null) {
            return itemLayout.getVideoView();
        }
        else return null;
    }
    /**
     * Set true in videoOnPrepared and not cleared anywhere in this class; isPause is true between
     * onPause and onResume.
     */
    boolean isPlay;
    private boolean isPause;
    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_video_detail");
        isPause = false;
        // On later resumes the remembered position is replayed after 380 ms, since onPause
        // released every player.
        if(!isFirstIntoPage &&   //第一次进来不在该方法里回复播放
            currentIsPlay && currentPlayPoition != -1 ){
            videoRestart(380);
        }
        //刷新用户浏览一次播放界面
        if(isFirstIntoPage == false && recycler.getDataChangePotion() >= 0 && !"0".equals(TMUserInfor.getInstance().getUserId())){
            videoListPlayPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(), recycler.getData().get(recycler.getDataChangePotion()).getFromTo(),
                    recycler.getData().get(recycler.getDataChangePotion()).getFromId(), vo -> {
                TextView v0 = recycler.getBroswseNumText(recycler.getDataChangePotion());
                if(v0 != null){
                    v0.setText(vo.getCommentNum());
                }
            });
        }
    }
    public void videoRestart(long delayMill){
        recycler.postDelayed(()->{
            // The player is looked up again from the layout manager instead of reusing the field;
            // if that position is not attached, nothing plays.
            beforePlayVideoView = getVideoView(currentPlayPoition,(LinearLayoutManager)recycler.recyclerView.getLayoutManager());
            if(beforePlayVideoView != null){
                beforePlayVideoView.play();
            }
        },delayMill);
    }
    @Override
    public void onBackPressed() { if (GSYVideoManager.backFromWindowFull(this)) { return; } super.onBackPressed(); }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_video_detail");
        isPause = true;
        // Releases every GSY player and then the tracked one, but keeps currentIsPlay and
        // currentPlayPoition so onResume can restart playback.
        GSYVideoManager.releaseAllVideos();
        videoRelease();
    }

    @Override
    protected void onDestroy() { super.onDestroy(); GSYVideoManager.releaseAllVideos(); if (orientationUtils != null) { orientationUtils.releaseListener(); } }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The config change goes to the tracked player only after a prepare and only while the
        // page is resumed.
        if (isPlay && !isPause) { beforePlayVideoView.onConfigurationChanged(this, newConfig, orientationUtils); }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //先返回正常状态
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For the back key, portrait is restored first. If fullscreen was active, it is
            // exited; otherwise the page closes with its exit animation. super is not called for
            // the back key.
            if (orientationUtils != null) { orientationUtils.backToProtVideo(); }
            if (GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
            else {
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
