/*
 * Shows a vertical list of TMUserContentVo video entries on top of TMRefreshRecycler, with one
 * TMVideoDetailRecyclerItem per entry. When a row is bound, initItemView gives the item its entry,
 * the whole list and the row position. It then relays the item's playback and tap events to the
 * single VideoListerPlayPlayerEndListener set on this recycler, adding the position where the
 * outer interface asks for one. A comment tap instead calls setDataChangePosition with that
 * position. getBroswseNumText lets outside code reach the comment count view of a row that is
 * currently on screen.
 */
package com.dortefen.jiansport.expand.view.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMVideoDetailRecycler extends TMRefreshRecycler<TMUserContentVo> {

    /**
     * Receives the events relayed from every bound item. It may be null, and then those events are
     * dropped.
     */
    VideoListerPlayPlayerEndListener endListener;


    /**
     * Returns the comment count TextView of the row at position. It returns null when the row lies
     * outside the first-to-last visible range or the layout manager has no view for it. The casts
     * rely on the LinearLayoutManager and TMVideoDetailRecyclerItem rows that getLayoutManager and
     * getViewHolder provide. For example, with rows 3 to 6 visible, position 7 gives null.
     */
    public TextView getBroswseNumText(int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (position <= linearLayoutManager.findLastVisibleItemPosition() && position >= linearLayoutManager.findFirstVisibleItemPosition()) {
            TMVideoDetailRecyclerItem v = (TMVideoDetailRecyclerItem) linearLayoutManager.findViewByPosition(position);
            if (v == null) {
                return null;
            }
            return v.getCommentNumText();
        }
        return null;

    }

    public TMVideoDetailRecycler(Context context) {
        super(context);
    }

    public TMVideoDetailRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoDetailRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * Every row has view type 0, so getViewHolder builds every holder the same way.
     */
    @Override
    public int getBaseRecyclerItemViewType(int position) {
        return 0;
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMUserContentVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMVideoDetailRecyclerItem(context));
    }

    /**
     * Runs on each bind, so a new relaying listener replaces the item's previous one, and the
     * position it captures is the one bound this time.
     */
    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMUserContentVo> data, int viewType) {
        TMUserContentVo dData = data.get(position);
        holder.baseItemView.setData(dData, data, position);

        ((TMVideoDetailRecyclerItem) holder.baseItemView).setVideoListerPlayPlayerEndListener(new TMVideoDetailRecyclerItem.VideoListerPlayItemListener() {
            @Override
            public void end() {
                if (endListener != null) {
                    endListener.end(position);
                }
            }

            @Override
            public void mengBanClick() {
                if (endListener != null) {
                    endListener.mengBanClick(position);
                }
            }

            @Override
            public void videoOnPrepared() {
                if (endListener != null) {
                    endListener.videoOnPrepared();
                }
            }

            @Override
            public void videoOnQuitFullscreen() {
                if (endListener != null) {
                    endListener.videoOnQuitFullscreen();
                }
            }

            // Unlike the other events, comment taps stay inside the recycler and never reach
            // endListener.
            @Override
            public void commentClick() {
                setDataChangePosition(position);
            }
        });
    }

    public interface VideoListerPlayPlayerEndListener {
        void end(int position);

        void videoOnPrepared();

        void videoOnQuitFullscreen();

        void mengBanClick(int position);
    }

    public void setVideoListerPlayPlayerEndListener(VideoListerPlayPlayerEndListener endListener) {
        this.endListener = endListener;
    }
}
