/*
 * Hosts a single TMJiaoHuMessageFragment of type MessageType_Comment under a dark title bar, and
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

//评论页面
public class TMMessageFromCommentActivity extends TMBaseFragmentActivity {

    WYTitleView titleView;
    RelativeLayout fGroupRl;

    @Override
    public void initView() {
        titleView = bind(R.id.message_from_comment_titleview);
        fGroupRl = bind(R.id.message_from_comment_fragment_group_rl);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        // The fragment is added on every initView call. The container id must be the
        // RelativeLayout bound as fGroupRl, or the fragment will not appear on this screen.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.message_from_comment_fragment_group_rl, TMJiaoHuMessageFragment.getInstance(TMJiaoHuMessageFragment.MessageType_Comment));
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
        return R.layout.tm_message_from_comment_activity;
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
        return "page_message_comment";
    }
}
