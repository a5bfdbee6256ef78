/*
 * PagerAdapter that shows caller-built Views, one per page. The View itself is the page key
 * returned from instantiateItem, so isViewFromObject is an identity check. destroyItem only
 * detaches the View, so the same instance can be attached again later.
 */
package com.dortefen.jiansport.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以 View 为页面的适配器 (引导页、邀请函、发现页轮播), 页面由调用方创建
 */
public class TMGuideViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> views;

    public TMGuideViewPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page View itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // 同一个 View 不能有两个父布局
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The View is only removed, never discarded, so instantiateItem can re-add the same
        // instance later.
        container.removeView((View) object);
    }
}
