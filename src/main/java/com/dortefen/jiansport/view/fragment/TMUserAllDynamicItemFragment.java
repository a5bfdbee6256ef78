/*
 * A tab page for the user's posts of one content type, whose code from the PAGE_TYPE constants is
 * stored in the arguments. The base class obtains the presenter and a
 * TMUserAllDynamicItemF_Recycler, then initFragment reads the type and sets the empty-state text.
 * The page-request listener does nothing, and setData only branches on the stored type.
 */
package com.dortefen.jiansport.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.view.mine.TMUserAllDynamicItemF_Recycler;
import com.dortefen.jiansport.presenter.TMUserAllDynamicItemFragmentPresenter;
import com.dortefen.jiansport.view.IView.ITMUserAllDynamicItemFragmentView;

/**
 * 我的所有动态
 */

public class TMUserAllDynamicItemFragment extends TMBaseV4Fragment_FromView implements ITMUserAllDynamicItemFragmentView {

    TMUserAllDynamicItemF_Recycler recycler;

    TMUserAllDynamicItemFragmentPresenter tmUserAllDynamicItemFragmentPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        tmUserAllDynamicItemFragmentPresenter = new TMUserAllDynamicItemFragmentPresenter(this);
        return tmUserAllDynamicItemFragmentPresenter;
    }

    /**
     * These codes are the values passed to getInstance and the cases that setData switches on.
     */
    public static final String PAGE_TYPE_ALL = "0";//全部 0
    public static final String PAGE_TYPE_DYNAMIC = "1";//动态 1
    public static final String PAGE_TYPE_VIDEO = "2";//    视频 2
    public static final String PAGE_TYPE_TOPIC = "3";//    话题 3
    public static final String PAGE_TYPE_ARTICLE = "4";//    文章 4

    public static TMUserAllDynamicItemFragment getInstance(String pageType) {
        TMUserAllDynamicItemFragment daRenAllDynamicItemFragment = new TMUserAllDynamicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);

        daRenAllDynamicItemFragment.setArguments(bundle);
        return daRenAllDynamicItemFragment;
    }

    @Override
    public View getContentView() {
        recycler = new TMUserAllDynamicItemF_Recycler(mContext);
        return recycler;
    }

    /**
     * Empty until initFragment reads the argument.
     */
    private String pageType = "";

    @Override
    public void initFragment() {
        pageType = getArguments().getString("Para_Page_Type");

        recycler.setNoDataStr("咦？没有搜索到该分类下内容哦~", "");
        // Page requests from the recycler are received but trigger nothing.
        recycler.setRequestListDataListener((pageNo, pageFrom) -> {
        });
    }

    /**
     * The switch uses the stored pageType, not the type parameter.
     */
    public void setData(String type) {
        switch (pageType) {
            case PAGE_TYPE_ALL:

                break;
            case PAGE_TYPE_DYNAMIC:

                break;
            case PAGE_TYPE_VIDEO:

                break;
            case PAGE_TYPE_TOPIC:

                break;
            case PAGE_TYPE_ARTICLE:

                break;
            default:
                break;
        }
    }
}
