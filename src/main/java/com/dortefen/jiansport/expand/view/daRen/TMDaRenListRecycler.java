/*
 * Shows a vertical list of TMDaRenVo entries, each drawn by a TMDaRenListItemView. The first
 * initView call installs a LinearLayoutManager and an adapter over the given list. Later calls
 * pass the new list to the adapter's refresh, which replaces the rows in place. Tapping a row's
 * follow control writes the new follow state into that row's entry and redraws the whole list.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortefen.jiansport.expand.view.venue.listItem.TMDaRenListItemView;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：大人列表recycler
 */

public class TMDaRenListRecycler extends RecyclerView {
    Context context;
    MyAdapter adapter;

    public TMDaRenListRecycler(Context context) {
        this(context, null);
    }

    public TMDaRenListRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMDaRenListRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    LayoutInflater inflater;
    // 返回true代表首次初始化时数据为空(包含null)
    public boolean initView(List<TMDaRenVo> daRenVos) {
        // Once an adapter exists this stays false, even for an empty or null list, so the result
        // only reports emptiness at first setup.
        boolean isKong = false;
        // The adapter field doubles as a first-call flag, so the layout manager and adapter are
        // each set exactly once per view.
        if (this.adapter == null) {
            setLayoutManager(new LinearLayoutManager(context));
            MyAdapter adapter = new MyAdapter(context, daRenVos);
            this.adapter = adapter;
            setAdapter(adapter);
            if (daRenVos == null || daRenVos.size() == 0) {
                isKong = true;
            } else {
                isKong = false;
            }
        } else {
            adapter.refresh(daRenVos);

        }
        return isKong;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TMDaRenListItemView itemView;

        public ViewHolder(TMDaRenListItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context context;
        List<TMDaRenVo> daRenVos;

        public MyAdapter(Context context, List<TMDaRenVo> daRenVos) {
            this.context = context;
            // A null list becomes an empty list, so getItemCount and refresh never have to handle
            // null.
            this.daRenVos = daRenVos != null ? daRenVos : new ArrayList<TMDaRenVo>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row has the same view type, so parent and viewType play no part in building
            // the item.
            return new ViewHolder(new TMDaRenListItemView(context));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.itemView.setData(daRenVos.get(position));
            // A fresh callback replaces the previous one on every bind. Because
            // notifyDataSetChanged rebinds all visible rows, each callback keeps the position of
            // its current row.
            holder.itemView.setVenueListItemDaRenViewAttentionClick(new TMDaRenListItemView.VenueListItemDaRenViewAttentionClick() {
                @Override
                public void click(String isFollow) {
                    daRenVos.get(position).setIsFollow(isFollow);//更新关注状态后刷新adapter
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return daRenVos.size();
        }

        public void refresh(List<TMDaRenVo> daRenVos) {
            // A null argument is ignored and leaves the current rows unchanged.
            if (daRenVos != null) {
                // Copies the given list before clearing the adapter's list, since both may be the
                // same list.
                List<TMDaRenVo> copy = new ArrayList<TMDaRenVo>(daRenVos);
                this.daRenVos.clear();
                this.daRenVos.addAll(copy);
                notifyDataSetChanged();
            }
        }
    }
}
