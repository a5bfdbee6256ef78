/*
 * Shows a two-column grid of study videos, where each cell is a TMStudyVideoListItemView that gets
 * its TMStudyVideoVo in onBindViewHolder. The adapter reads the list field, so initData, load and
 * newAdapter all work by replacing or extending that list. Each then either creates the adapter or
 * notifies the existing one. initData replaces the contents, load appends a page, and newAdapter
 * always replaces both the list and the adapter.
 */
package com.dortefen.jiansport.expand.view.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;

import java.util.ArrayList;
import java.util.List;

public class TMStudyVideoListRecycler extends RecyclerView {

    MyAdapter adapter;

    Context context;

    List<TMStudyVideoVo> list = new ArrayList<>();

    int itemWidth;
    int itemHeight;

    public TMStudyVideoListRecycler(Context context) {
        this(context, null);
    }

    public TMStudyVideoListRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMStudyVideoListRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        setLayoutManager(manager);
        // Turns off nested scrolling, so this grid does not take part in nested scrolling with a
        // parent container.
        setNestedScrollingEnabled(false);
        itemWidth = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_40_dip)) / 2);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_222_dip);
    }

    public void initData(List<TMStudyVideoVo> list) {
        // Null or empty input is ignored and leaves the current list and adapter unchanged, so
        // this method cannot clear the grid.
        if (list == null || list.size() == 0) {
            return;
        }
        this.list = list;
        if (adapter == null) {
            adapter = new MyAdapter();
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public int getDataSize() {
        return list.size();
    }

    public void load(List<TMStudyVideoVo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // When an adapter exists, the new items are appended to the current list and the whole
        // grid is refreshed. Before any adapter exists, the first page becomes the list itself.
        // After initData, appends go into the very list object that was passed to initData.
        if (adapter != null) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            this.list = list;
            adapter = new MyAdapter();
            setAdapter(adapter);
        }
    }

    /**
     * This method has no empty check, so passing an empty list clears the grid.
     */
    public void newAdapter(List<TMStudyVideoVo> list) {
        this.list = list;
        adapter = new MyAdapter();
        setAdapter(adapter);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TMStudyVideoListItemView studyVideoListItemView;

        public ViewHolder(TMStudyVideoListItemView itemView) {
            super(itemView);
            studyVideoListItemView = itemView;
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(new TMStudyVideoListItemView(context));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.studyVideoListItemView.setData(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

}
