/*
 * Lists the ways to earn points and explains each one on tap. The list is requested again in every
 * onResume. The presenter hands the result back through getUserGetValList, which fills the list or
 * shows an empty-state message. Tapping an item fetches its rule text for the current user and
 * shows it in a dialog with only a confirm button.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.mine.TMEarnJianVarRecycler2;
import com.dortefen.jiansport.presenter.TMEarnJianVarPresenter2;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMEarnJianVarView2;
import com.dortefen.jiansport.vo.TMSigleMsgVo;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMEarnJianVarActivity2 extends TMBaseActivity implements ITMEarnJianVarView2 {

    TMEarnJianVarRecycler2 recycler;
    RelativeLayout backRl;

    TMEarnJianVarPresenter2 earnJianVarPresenter;

    @Override
    public void initView() {
        recycler = (TMEarnJianVarRecycler2) bind(R.id.earn_jian_var_recycler);
        backRl = (RelativeLayout) bind(R.id.earn_jian_var_back_rl);
        backRl.setOnClickListener((View v) -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMEarnJianVarActivity2.this);
        });
        recycler.setEarnJianVarItemClickListener((String detalType) -> new TMRequestConnectorUtil().getRuleUpMsg(TMUserInfor.getInstance().getUserId(), detalType, (TMSigleMsgVo vo) -> {
            // The reply can arrive after the user has left, so the dialog is shown only while the
            // page is still active.
            if (!isLeavePage) {
                new TMSystemDialog(TMEarnJianVarActivity2.this, null, vo.getMsg(), "确认").setCancleBtnInVisible().show();
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_earn_val");
        // Reloading here, not only once at start, refreshes the list whenever the user comes back
        // to this page.
        earnJianVarPresenter.getUserGetValList(getUserId_2());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_earn_val");
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // earnJianVarPresenter is assigned only here, and onResume uses it.
        earnJianVarPresenter = new TMEarnJianVarPresenter2(this);
        return earnJianVarPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_earn_jian_var_activity2;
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
    public void getUserGetValList(List<TMEarnVarVo> data) {
        // The two strings are the empty-list message and its second line.
        recycler.setNoDataStr("亲，暂时没有可以赚取的简动值哦","浏览其他看看吧!").setData(data);
    }
}
