/*
 * Shows a horizontal strip of tabs where only one can be selected. setData stores the list and
 * attaches a new inner adapter. That adapter builds one TMTabRecyclerItem per entry using the
 * shared config, and gives each item its entry, the whole list and its index. A tap or a call to
 * refreshSelectState clears the select flag on every entry, sets it on one, and redraws the whole
 * list. After a tap, the entry's data and index go to the subclass through itemClickListener. Call
 * setConfig before setData, because items read the config when they are created.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.expand.view.TMTabRecyclerItem;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部可选式的tab切换
 */

public abstract class TMTopTabView<T> extends RecyclerView {

    Context context;

    TMTabRecyclerConfig config;

    /**
     * Starts empty so getItemCount has a list before setData runs. setData then stores the
     * caller's own list, so later changes the caller makes to it are seen here.
     */
    List<TMTabRecyclerItemVo<T>> list = new ArrayList<>();

    /**
     * Stays null until setData, so the null checks skip the redraw while no adapter exists yet.
     */
    Adapter adapter = null;

    public TMTopTabView(Context context) {
        this(context, null);
    }

    public TMTopTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTopTabView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // A horizontal linear layout puts the tabs in one row that scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
    }

    public TMTopTabView setConfig(TMTabRecyclerConfig config) {
        this.config = config;
        return this;
    }

    public TMTopTabView setRecyclerParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        return this;
    }

    // 刷新选中状态
    public TMTopTabView refreshSelectState(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        // Throws if position is outside the list, including when the list is empty. For example,
        // with index 2 in a five-tab list, only entry 2 ends up selected.
        list.get(position).setSelect(true);
        if (adapter != null) adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Called after the selection has already been redrawn, with the tapped entry's data and index.
     */
    public abstract void itemClickListener(T t, int position);

    public void setData(List<TMTabRecyclerItemVo<T>> list) {
        this.list = list;
        adapter = new Adapter();
        setAdapter(adapter);
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Takes the config held at this moment, so a later setConfig only reaches items
            // created after it.
            TMTabRecyclerItem<T> tmTabRecyclerItem = new TMTabRecyclerItem<T>(context)
                    .setConfig(config);
            ViewHolder viewHolder = new ViewHolder(tmTabRecyclerItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tmTabRecyclerItem.setData(list.get(position), list, position);
            // The listener is set again on each bind so the lambda holds this row's position. It
            // repeats refreshSelectState's steps before making the callback.
            holder.tmTabRecyclerItem.setOnClickListener(view -> {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                if (adapter != null) adapter.notifyDataSetChanged();
                itemClickListener(list.get(position).getData(), position);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        TMTabRecyclerItem<T> tmTabRecyclerItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because holders are only built in onCreateViewHolder, which always
            // passes a TMTabRecyclerItem.
            tmTabRecyclerItem = (TMTabRecyclerItem<T>) itemView;
        }

    }

}
