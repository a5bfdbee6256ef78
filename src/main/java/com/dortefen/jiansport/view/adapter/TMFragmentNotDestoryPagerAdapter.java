/*
 * Pager adapter over a caller-supplied fragment list. Unlike TMFragmentPagerAdapter, it never
 * takes down a page once created. destroyItem is empty, so every fragment visited stays attached
 * with its view, and switching back shows it as it was.
 */
package com.dortefen.jiansport.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 页面不销毁的 Fragment 适配器: 创建过的页面一直挂着, 切回来时不重新创建视图、不重新请求
 */
public class TMFragmentNotDestoryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TMFragmentNotDestoryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
        // position yet, so each list entry is handed out once.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用 super, Fragment 不会被分离
    }
}
