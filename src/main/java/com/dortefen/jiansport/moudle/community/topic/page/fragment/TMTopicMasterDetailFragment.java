/*
 * Hosts a topic detail list whose content view is a TMTopicMasterDetailRecycler built in code. The
 * presenter type is fixed by the generic parameter. getLayoutRes returns 0 and getLayoutView
 * supplies the view instead, so the recycler field is set only once getLayoutView has been called.
 */
package com.dortefen.jiansport.moudle.community.topic.page.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.expand.topic.TMTopicMasterDetailRecycler;
import com.dortefen.jiansport.moudle.community.topic.callBack.ITMTopicMasterDetailFragmentView;
import com.dortefen.jiansport.moudle.community.topic.presenter.TMTopicMasterDetailFragmentPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;

/**
 * 话题详情Fragment
 */

public class TMTopicMasterDetailFragment extends WYBaseV4Fragment<TMTopicMasterDetailFragmentPresenter> implements ITMTopicMasterDetailFragmentView {
    TMTopicMasterDetailRecycler recycler;

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        recycler = new TMTopicMasterDetailRecycler(mContext);

        return recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    public void loadMore() {

    }

    public void refresh(String fromJiaoHu) {

    }
}
