/*
 * Shows the system-notice list. It themes the title bar and top view dark, then places a
 * notice-message fragment set up for system notices into the layout's container. Page views are
 * reported to Umeng under one page name, opened in onResume and closed in onPause.
 */
package com.dortefen.jiansport.view.activity.message;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.activity.message.fragment.TMNoticeMessageFragment;
import com.wy.umlibrary.TMUmengHelper;

public class TMMessageFromSystemActivity extends TMBaseFragmentActivity {

    WYTitleView titleView;
    RelativeLayout fGroupRl;

    @Override
    public void initView() {
        titleView = bind(R.id.message_from_system_title_view);
        fGroupRl = bind(R.id.message_from_system_fragment_group_rl);
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // The container id must belong to the layout from getLayoutResId. The fragment gets the
        // system type "5", for which its requestData shows a toast instead of loading a page.
        tx.add(R.id.message_from_system_fragment_group_rl, TMNoticeMessageFragment.getInstance(TMNoticeMessageFragment.NoticeType_System));
        tx.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_message_system");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onResume so the two calls pair up.
        TMUmengHelper.onlyActivityPause(this, "page_message_system");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_from_system_activity;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }
}
