/*
 * Shows a list of code strings in a two-column grid, each cell built as a TMPaySuccessCodeItem.
 * The code type given to setCodeType is copied into an item only when its view holder is created,
 * so it must be set before the list builds its holders. Every row uses view type 0.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

import java.util.List;

/**
 * 类描述:支付成功界面的码列表
 */

@SuppressWarnings("ALL")
public class TMPaySuccessCodeRecycler extends TMNormalRecycler<String> {


    /**
     * Defaults to CodeType_KaQuan and is read in getViewHolder. Holders that already exist keep
     * the type they were built with.
     */
    private String codeType = CodeType_KaQuan;
    public static final String CodeType_KaQuan = "0";
    public static final String CodeType_Lesson = "1";

    public TMPaySuccessCodeRecycler(Context context) {
        super(context);
    }

    public TMPaySuccessCodeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPaySuccessCodeRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so calls can be chained. It only affects holders created after the call.
     */
    public TMPaySuccessCodeRecycler setCodeType(String codeType) {
        this.codeType = codeType;
        return this;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two cells per row, so five codes fill three rows and the last row has one cell.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getBaseRecyclerItemCount() {
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<String> getViewHolder(ViewGroup parent, int viewType) {
        TMPaySuccessCodeItem item = new TMPaySuccessCodeItem(context)
                .setCodeType(codeType);
        return new TMBaseViewHolderFromRecycler<>(item);
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<String> data, int viewType) {
        // The cast relies on getViewHolder always wrapping a TMPaySuccessCodeItem.
        TMPaySuccessCodeItem item = (TMPaySuccessCodeItem) holder.baseItemView;
        item.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // A single view type means every holder can be reused for any position.
        return 0;
    }
}
