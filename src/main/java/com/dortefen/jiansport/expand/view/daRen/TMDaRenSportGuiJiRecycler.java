/*
 * Shows a vertical list of TMActivityVo entries, each drawn by a TMGuiJiItem, with nested
 * scrolling turned off. initView creates the adapter on the first call; on later calls it either
 * replaces the adapter's rows or appends to them, depending on a state string. The static
 * yueFenList is shared by all instances and is reset to a new empty list by every constructor and
 * every initView call. The preview flag passed to initView is stored and handed to each item as it
 * is created.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.view.TMBaseView;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：大人的运动轨迹
 */

public class TMDaRenSportGuiJiRecycler extends RecyclerView {
    private Context context;
    //保存每个月份显示月份的条目的时间（createTime）
    public static List<String> yueFenList = new ArrayList<>();
    public MyAdapter adapter;

    public TMDaRenSportGuiJiRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        yueFenList = new ArrayList<>();
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);//禁止嵌套滑动

    }

    public TMDaRenSportGuiJiRecycler(Context context) {
        this(context, null);
    }

    public TMDaRenSportGuiJiRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private String isPreview = "1";

    public void initView(List<TMActivityVo> activitys, String adapterRefreshState, String isPreview) {
        yueFenList = new ArrayList<>();
        this.isPreview = isPreview;
        // On the first call adapterRefreshState is never read. On later calls it must be non-null
        // because equals is called on it, and any value other than "AdapterRefresh" leads to load,
        // which appends.
        if (adapter == null) {
            TMDaRenSportGuiJiRecycler.MyAdapter adapter = new TMDaRenSportGuiJiRecycler.MyAdapter(activitys);
            this.adapter = adapter;
            setAdapter(adapter);
        } else {
            //如果是刷新
            if (adapterRefreshState.equals("AdapterRefresh")) {
                this.adapter.refresh(activitys);
            } else {
                //如果是加载
                this.adapter.load(activitys);
            }
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TMBaseView itemView;

        public ViewHolder(TMBaseView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<TMActivityVo> activityVos = new ArrayList<>();


        /**
         * Keeps the caller's list object itself, so refresh and load later clear and append to
         * that same list.
         */
        public MyAdapter(List<TMActivityVo> daRenVos) {
            this.activityVos = daRenVos;
        }

        public void refresh(List<TMActivityVo> daRenVos) {
            this.activityVos.clear();
            this.activityVos.addAll(daRenVos);
            notifyDataSetChanged();
        }

        public void load(List<TMActivityVo> daRenVos) {
            this.activityVos.addAll(daRenVos);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // isPreview is read only when a holder is created, so holders built before a later
            // initView keep the flag they were created with.
            return new ViewHolder(new TMGuiJiItem(context).setIsPreview(isPreview));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.itemView.setData(activityVos.get(position));
        }

        @Override
        public int getItemCount() {
            return activityVos.size();
        }
    }
}
