/*
 * Plain FragmentPagerAdapter over a caller-supplied fragment list: position i shows
 * fragments.get(i), and the count is the list size, or zero for a null list.
 */
package com.dortefen.jiansport.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的 Fragment 页面适配器: 页面由调用方创建, 一页一个 Fragment;
 * 离开的页面按 FragmentPagerAdapter 的方式分离(销毁视图, 保留 Fragment)
 */
public class TMFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TMFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment for this position is in the FragmentManager yet, so
        // replacing list entries later doesn't change pages already created.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
