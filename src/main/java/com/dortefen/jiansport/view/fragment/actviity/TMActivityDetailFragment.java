/*
 * Fragment that only gives the base fragment its layout resource and holds the injected root
 * layout; initView is empty, so the screen is whatever that layout defines.
 */
package com.dortefen.jiansport.view.fragment.actviity;

import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment;

import butterknife.BindView;

/**
 * 活动详情页面的容器 fragment，视图由 TMActivityDetailFragment_ViewBinding 绑定
 */
public class TMActivityDetailFragment extends TMBaseV4Fragment {

    @BindView(R.id.activity_detail_f_big_ll)
    RelativeLayout bigRl;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_activity_detail_fragment;
    }
}
