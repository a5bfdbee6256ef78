/*
 * Hosts one TMMingXiFragment, created with the "VarMingXi" key, which shows the 简动值 detail list.
 * The fragment is added into var_mingxi_load_f_rl when initView runs. Umeng tracking uses
 * "page_val_mingxi", while getPageLabel() returns "page_var_mingxi".
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.fragment.mine.TMMingXiFragment;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 简动值明细界面
 */
public class TMMineVarMingXiActivity extends TMBaseFragmentActivity{

    RelativeLayout loadFRl;

    @Override
    public void initView() {
        // The "VarMingXi" key is what getInstance receives, and this activity does no other setup
        // of the fragment.
        TMMingXiFragment tmMingXiFragment = TMMingXiFragment.getInstance("VarMingXi");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses add rather than replace, so the fragment sits in the container with no tag. The
        // container id must exist in the tm_mine_var_ming_xi_activity layout.
        transaction.add(R.id.var_mingxi_load_f_rl,tmMingXiFragment);
        // commit queues the transaction, so the fragment is attached after initView returns, not
        // during it.
        transaction.commit();
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the same name in onPause so Umeng can match the two calls.
        TMUmengHelper.onlyActivityResume(this,"page_val_mingxi");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_val_mingxi");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_var_ming_xi_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_var_mingxi";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
