/*
 * Hosts a single TMActivityFragment as the whole content of this screen, with no top bar and an
 * immersive, non-dark status area. initView adds the fragment into the tm_activity_activity
 * container, and the fragment supplies the page's behaviour. Resume and pause are reported to the
 * Umeng helper under one shared page key, which differs from the label getPageLabel returns.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.support.v4.app.FragmentTransaction;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.view.fragment.tab.TMActivityFragment;
import com.wy.umlibrary.TMUmengHelper;

public class TMActivityActivity extends TMBaseFragmentActivity {

    @Override
    public void initView()
    {
        // Each call adds a new fragment instance into the container with its own committed
        // transaction.
        TMActivityFragment fragment = new TMActivityFragment();
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        transition.add(R.id.tm_activity_activity,fragment);
        transition.commit();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume and onPause pass the same key so the helper can pair the start and end of this
        // page visit.
        TMUmengHelper.onlyActivityResume(this,"page_activity_classify_list");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_activity_classify_list");
    }

    /**
     * ui布局文件 id
     *
     * @return
     */
    @Override
    public int getLayoutResId() {
        return R.layout.tm_activity_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_all_activity_list";
    }

    /**
     * 是否添加顶部
     *
     * @return 是否添加顶部
     */
    @Override
    public boolean isAddTopView()
    {
        // False leaves out the shared top view, so the hosted fragment's layout fills the screen.
        return false;
    }

    @Override
    public boolean reservedMethod()
    {
        return false;
    }

    @Override
    public boolean isImersive()
    {
        return true;
    }

    @Override
    public boolean isImersiveDark()
    {
        return false;
    }
}
