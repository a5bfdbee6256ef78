/*
 * Chat message list for a group. Each message is shown as an own-message row or an other-member
 * row, according to isMySelf. The layout manager is reversed and stacked from the end, so position
 * 0 of the data list is the bottom row and higher positions appear above it. Long presses on other
 * members' avatars are passed to the listener set on this recycler.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.List;

public class TMIMGroupRecycler extends TMNormalRecycler<TMIMMessageVo> {

    public TMIMGroupRecycler(Context context) {
        super(context);
    }

    public TMIMGroupRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMGroupRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final int ITEM_TYPE_MINE = 1;
    private final int ITEM_TYPE_OTHER = 2;

    @Override
    public void onCreate() {
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //列表再底部开始展示
        linearLayoutManager.setStackFromEnd(true);
        //列表翻转
        linearLayoutManager.setReverseLayout(true);

        return linearLayoutManager;
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // For example, a message whose isMySelf is true gets type 1 and becomes an own-message
        // row, and any other message gets type 2. getViewHolder relies on exactly these two
        // values.
        if (getData().get(position).isMySelf()) {
            return ITEM_TYPE_MINE;
        } else {
            return ITEM_TYPE_OTHER;
        }
    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMIMMessageVo> getViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE_MINE) {
            return new TMBaseViewHolderFromRecycler(new TMIMGroupItemFromMine(context));
        } else {
            // Each other-member row forwards its long press here. headOnLongClickListener is read
            // at press time, so it can be set after rows already exist.
            return new TMBaseViewHolderFromRecycler(new TMIMGroupItemFromOther(context).setHeadOnLongClickListener(vo -> {
                if (headOnLongClickListener != null) {
                    headOnLongClickListener.result(vo);
                }
            }));
        }
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMIMMessageVo> data, int viewType) {
        holder.baseItemView.setData(data.get(position));
    }

    TMOneStateListener<TMIMMessageVo> headOnLongClickListener;

    public void setHeadOnLongClickListener(TMOneStateListener<TMIMMessageVo> headOnLongClickListener) {
        this.headOnLongClickListener = headOnLongClickListener;
    }
}
