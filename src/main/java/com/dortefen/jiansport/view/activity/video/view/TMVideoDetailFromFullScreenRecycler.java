/*
 * Drives a vertical, page-by-page feed of TMUserContentVo videos, where each row is a
 * TMVideoDetailFromFullScreenRecyclerItem holding a TMFullScreenVideoPlayer. While a drag runs,
 * the scroll listener adds up dy and cancels the gesture once it reaches four fifths of the screen
 * height. When scrolling stops, recyclerScrollFinish snaps to the current or next row, starts that
 * row's player if needed, reports it through FullScreenVideoJiaoHuInterface and records
 * currentPlayPosition. It then posts message 1, and 300 ms later the handler runs scrollFinish,
 * which loads background images into the neighbouring rows. Taps and actions from each row reach
 * the same outer interface together with that row's data and position.
 */
package com.dortefen.jiansport.view.activity.video.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.TMRecyclerScrollListener;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMVideoDetailFromFullScreenRecycler extends TMRefreshRecycler<TMUserContentVo> {

    /**
     * Every forward checks this for null, so all callbacks are dropped until a listener is set.
     */
    FullScreenVideoJiaoHuInterface fullScreenVideoJiaoHuInterface;
    /**
     * Stays -1 until a snap plays something, and is compared with the snap target to tell whether
     * the row changed.
     */
    private int currentPlayPosition = -1;
    /**
     * Holds the manager from the last recyclerScrollFinish call; the handler reuses it, which is
     * only valid after such a call.
     */
    LinearLayoutManager manager;

    public TMVideoDetailFromFullScreenRecycler(Context context) {
        super(context);
    }

    public TMVideoDetailFromFullScreenRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoDetailFromFullScreenRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void initView() {
        super.initView();
        setScrollListener(new TMRecyclerScrollListener() {

            @Override
            public void scrollFullListener(int dx, int dy) {
                // With screenH 1920, the limit is 1920 / 5 * 4 = 1536 in integer math. Reaching it
                // in either direction cancels the drag, so one gesture moves the list by at most
                // about a screen.
                scrollTotal += dy;
                if (Math.abs(scrollTotal) >= screenH / 5 * 4) {
                    forceStopRecyclerViewScroll();
                }
            }

            @Override
            public void scroll(int dx, int dy) {

            }
        });
        setScrollStopListener((currentPlayPosition, manager) -> {
            // Resetting here makes every new gesture count from zero; a negative position means
            // there is no row to snap to.
            scrollTotal = 0;
            if (currentPlayPosition < 0) {
                return;
            }
            recyclerScrollFinish(currentPlayPosition, manager);
        });
    }

    /**
     * Uses currentPlayPosition as it stands when the message is handled, not when it was sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    scrollFinish(currentPlayPosition, manager);
                    break;
            }
        }
    };

    /**
     * 内部recycer的滚动完成
     */
    public void recyclerScrollFinish(int itemPosition, LinearLayoutManager manager) {
        this.manager = manager;
        //判断显示不全的view,如果其中一个的上沿接近全屏中心，自动滚动
        TMVideoDetailFromFullScreenRecyclerItem item = (TMVideoDetailFromFullScreenRecyclerItem) manager.findViewByPosition(itemPosition);
        if (item != null) {
            int height = item.getHeight();
            //获取控件在屏幕中位置
            int[] location = new int[2];
            item.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
            // location[1] is the row's top in the window. With height 1920 and top -1200, the
            // visible part is 720, under 960, so the list scrolls 720 forward and the next row
            // becomes the target. With top -600, the visible part is 1320, so it scrolls -600 back
            // to the same row.
            if ((height - Math.abs(location[1])) < height / 2) {
                recyclerView.smoothScrollBy(0, height - Math.abs(location[1]));
                itemPosition++;
            } else {
                recyclerView.smoothScrollBy(0, location[1]);
            }
            //这个地方需要再次让一个播放器播放
            TMVideoDetailFromFullScreenRecyclerItem playFinishedItem = (TMVideoDetailFromFullScreenRecyclerItem) manager.findViewByPosition(itemPosition);
            if (playFinishedItem != null) {
                TMFullScreenVideoPlayer fullScreenVideoPlayer = playFinishedItem.getVideoPlayer();
                if (fullScreenVideoPlayer != null) {
                    fullScreenVideoPlayer.gonePlayIcon();
                    // Play starts only when the target differs from the current row and its player
                    // is neither playing nor paused, so returning to the same row never restarts
                    // it.
                    if (currentPlayPosition != itemPosition) {
                        if (fullScreenVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE || fullScreenVideoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {

                        } else {
                            fullScreenVideoPlayer.play();
                        }
                    }
                    // The listener is told after every snap, even when the row did not change.
                    if (fullScreenVideoJiaoHuInterface != null) {
                        fullScreenVideoJiaoHuInterface.videoPlayerChange(fullScreenVideoPlayer, itemPosition);
                    }
                    currentPlayPosition = itemPosition;
                }
            }
            // Removing before sending collapses quick successive stops into one scrollFinish, run
            // 300 ms after the last one.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 300);
        }
    }

    /**
     * 滚动完成
     */
    private void scrollFinish(int itemPosition, LinearLayoutManager manager) {
        // Row 0 has no previous row. The next row is only loaded when its view exists, and a row
        // only has a view when it is bound.
        if (itemPosition > 0) {
            TMVideoDetailFromFullScreenRecyclerItem beforeItem = (TMVideoDetailFromFullScreenRecyclerItem) manager.findViewByPosition(itemPosition - 1);
            if (beforeItem != null) {
                beforeItem.setBkImg(getData().get(itemPosition - 1));
            }
        }
        TMVideoDetailFromFullScreenRecyclerItem item = (TMVideoDetailFromFullScreenRecyclerItem) manager.findViewByPosition(itemPosition + 1);
        if (item != null) {
            item.setBkImg(getData().get(itemPosition + 1));
        }
    }

    /**
     * Returns null for rows that are not laid out. The cast holds because getViewHolder creates
     * only this item type.
     */
    public TMVideoDetailFromFullScreenRecyclerItem getFullScreenVideoItem(int position) {
        return (TMVideoDetailFromFullScreenRecyclerItem) ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(position);
    }


    /**
     * 强制停止recycler滚动
     */
    private void forceStopRecyclerViewScroll() {

        // A synthetic ACTION_CANCEL ends the drag that is in progress, which is how the scroll
        // limit takes effect.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new vertical LinearLayoutManager each time it is called.
        return new LinearLayoutManager(context);
    }

    int scrollTotal = 0;

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }


    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {

        // Every holder wraps a new row view; there is only one view type.
        return new TMBaseViewHolderFromRecycler<>(new TMVideoDetailFromFullScreenRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, final List<TMUserContentVo> data, int viewType) {

        TMVideoDetailFromFullScreenRecyclerItem item = (TMVideoDetailFromFullScreenRecyclerItem) holder.baseItemView;
        holder.baseItemView.setData(data.get(position), data, position);
        // The listener is replaced on every bind and captures that bind's position, so callbacks
        // report the data at the position the row was last bound to.
        item.setFullScreenVideoJiaoHuInterface(new TMVideoDetailFromFullScreenRecyclerItem.FullScreenVideoJiaoHuInterface() {
            @Override
            public void prise() {
                if (fullScreenVideoJiaoHuInterface != null) {
                    fullScreenVideoJiaoHuInterface.prise(data.get(position), position);
                }
            }

            @Override
            public void attention() {
                if (fullScreenVideoJiaoHuInterface != null) {
                    fullScreenVideoJiaoHuInterface.attention(data.get(position), position);
                }
            }

            @Override
            public void videoPreparedAnimStart() {
                if (fullScreenVideoJiaoHuInterface != null) {
                    fullScreenVideoJiaoHuInterface.videoPreparedAnimStart();
                }
            }

            @Override
            public void videoDwon(String filePath, String photo) {
                if (fullScreenVideoJiaoHuInterface != null) {
                    fullScreenVideoJiaoHuInterface.videoDwon(filePath, photo);
                }
            }
        });

    }

    public interface FullScreenVideoJiaoHuInterface {
        void prise(TMUserContentVo data, int position);

        void attention(TMUserContentVo data, int position);

        void videoPlayerChange(TMFullScreenVideoPlayer videoPlayer, int position);

        void videoPreparedAnimStart();

        void videoDwon(String filePath, String photo);
    }


    /**
     * 交互接口set
     */
    public void setFullScreenVideoJiaoHuInterface(FullScreenVideoJiaoHuInterface fullScreenVideoJiaoHuInterface) {
        this.fullScreenVideoJiaoHuInterface = fullScreenVideoJiaoHuInterface;
    }


    @Override
    public void onDestory() {
        // Clearing pending messages keeps a delayed scrollFinish from running after the list is
        // destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }
}
