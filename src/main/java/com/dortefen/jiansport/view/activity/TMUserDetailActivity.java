/*
 * Displays one user's details by placing a TMUserDetailFragment, built for the "Para_User_Id"
 * extra in PageType_Only mode, into the layout's container. The remaining overrides set the
 * layout, the page label "page_user_detail", dark immersive styling and no top view.
 */
package com.dortefen.jiansport.view.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.view.fragment.TMUserDetailFragment;

public class TMUserDetailActivity extends TMBaseFragmentActivity {

    RelativeLayout fGroupRl;

    @Override
    public void initView() {
        fGroupRl = (RelativeLayout) bind(R.id.user_detail_f_group_ll);
        String userId = getIntent().getStringExtra("Para_User_Id");
        // The fragment is built, and the from values are set, before the restore check. On
        // recreation the new fragment goes unused, but setFromTo and setFromId still run.
        TMUserDetailFragment userDetailFragment = TMUserDetailFragment.getInstance(userId,TMUserDetailFragment.PageType_Only);
        setFromTo("3");
        setFromId(userId);
        FragmentManager fm = getSupportFragmentManager();
        // A recreated activity keeps the fragment restored into the container and adds no second
        // copy.
        if (fm.findFragmentById(R.id.user_detail_f_group_ll) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.user_detail_f_group_ll, userDetailFragment);
        transaction.commit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_user_detail_empty_activity;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getPageLabel() {
        return "page_user_detail";
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }
}
