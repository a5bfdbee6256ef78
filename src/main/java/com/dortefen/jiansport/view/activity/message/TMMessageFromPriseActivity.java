/*
 * Hosts a single TMJiaoHuMessageFragment of type MessageType_Prise under a dark title bar, and
 * reports getPageLabel to TMUmengHelper on resume and on pause.
 */
package com.dortefen.jiansport.view.activity.message;

import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.activity.message.fragment.TMJiaoHuMessageFragment;
import com.wy.umlibrary.TMUmengHelper;

public class TMMessageFromPriseActivity extends TMBaseFragmentActivity {

    WYTitleView titleView;
    RelativeLayout fGroupRl;

    @Override
    public void initView() {
        titleView = bind(R.id.message_from_prise_titleview);
        fGroupRl = bind(R.id.message_from_prise_fragment_group_rl);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added on every initView call into the RelativeLayout bound as fGroupRl.
        // The type constant is what makes this screen differ from the comment screen, which uses
        // the same fragment class.
        fragmentTransaction.add(R.id.message_from_prise_fragment_group_rl, TMJiaoHuMessageFragment.getInstance(TMJiaoHuMessageFragment.MessageType_Prise));
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause both read getPageLabel, so the label is changed in one place only.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_from_prise_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_message_prise";
    }
}
