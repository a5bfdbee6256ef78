/*
 * Shows the custom fee options as a vertical list of TMActivityPayCustomFeeRecyclerItem rows, one
 * row per element of the list held by the TMNormalRecycler base. On each bind, a row gets its
 * TMSignupOptionsFeeVo and an item listener. When the row is tapped, that listener passes the
 * element's stored selection flag and its position to this recycler's own listener, which the
 * owning view uses to change the selection.
 */
package com.dortefen.jiansport.moudle.pay.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;

import java.util.List;

public class TMActivityPayCustomFeeRecycler extends TMNormalRecycler<TMSignupOptionsFeeVo> {

    /**
     * 构造函数
     *
     * @param context
     */
    public TMActivityPayCustomFeeRecycler(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public TMActivityPayCustomFeeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public TMActivityPayCustomFeeRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The row count is read from the base's current list on every call, so changes to that
        // list show only after a refresh.
        return getData().size();
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // Every row shares view type 0, so any holder made by getViewHolder can bind any position.
        return 0;
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMSignupOptionsFeeVo> getViewHolder(ViewGroup parent, int viewType) {
        return new TMBaseViewHolderFromRecycler<>(new TMActivityPayCustomFeeRecyclerItem(context));
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, final int position, List<TMSignupOptionsFeeVo> data, int viewType) {
        final List<TMSignupOptionsFeeVo> list = data;
        holder.baseItemView.setData(list.get(position));

        //选中监听
        ((TMActivityPayCustomFeeRecyclerItem) holder.baseItemView).setActivityPayCustomFeeRecyclerItemSelectListener(new TMActivityPayCustomFeeRecyclerItem.ActivityPayCustomFeeRecyclerItemSelectListener() {
            @Override
            public void select(boolean isSelect) {
                if (activityPayCustomFeeRecyclerItemSelectListener != null) {
                    activityPayCustomFeeRecyclerItemSelectListener.select(list.get(position).isSelect(), position);
                }
            }
        });

    }

    /**
     * Receives (selection flag, position) for each row tap; while it is null, taps are ignored.
     */
    ActivityPayCustomFeeRecyclerItemSelectListener activityPayCustomFeeRecyclerItemSelectListener;

    public void setActivityPayCustomFeeRecyclerItemSelectListener(ActivityPayCustomFeeRecyclerItemSelectListener activityPayCustomFeeRecyclerItemSelectListener) {
        this.activityPayCustomFeeRecyclerItemSelectListener = activityPayCustomFeeRecyclerItemSelectListener;
    }

    public interface ActivityPayCustomFeeRecyclerItemSelectListener {
        public void select(boolean isSelect, int position);
    }
}
