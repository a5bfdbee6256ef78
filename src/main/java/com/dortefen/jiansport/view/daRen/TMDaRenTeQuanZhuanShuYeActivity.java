/*
 * Shows a page that loads a theme list through its presenter into a preview recycler, plus a "more
 * skins" button. The button's look and action depend on the VIP level passed in the launching
 * Intent. getBasePresenter creates the presenter and initView calls it, so it must run before
 * initView. The presenter answers through getThemeList(List), which hands the themes to the
 * recycler in preview mode. A level of 2 or more makes the button active, opening
 * TMDaRenZhuTiActivity in its more-themes mode; lower levels get a grey button.
 */
package com.dortefen.jiansport.view.daRen;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenTeQuanZhuanShuPiFuRecycler;
import com.dortefen.jiansport.presenter.TMDaRenTeQuanZhuanShuPiFuPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.StatusBarUtil;
import com.dortefen.jiansport.view.IView.ITMDaRenTeQuanZhuanShuPiFuView;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeVo;

import java.util.List;

public class TMDaRenTeQuanZhuanShuYeActivity extends TMBaseActivity implements ITMDaRenTeQuanZhuanShuPiFuView {


    RelativeLayout backRl;
    TextView morePiFuText;
    TMDaRenTeQuanZhuanShuPiFuRecycler recycler;

    TMDaRenTeQuanZhuanShuPiFuPresenter tmDaRenTeQuanZhuanShuPiFuPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_da_ren_te_quan_zhuan_shu_ye_activity;
    }

    LinearLayout moreLl;

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.te_quan_jieshao_back_rl);
        morePiFuText = (TextView) bind(R.id.te_quan_jieshao_more_pifu_text);
        recycler = (TMDaRenTeQuanZhuanShuPiFuRecycler) bind(R.id.te_quan_jieshao_recycler);
        moreLl = (LinearLayout) bind(R.id.te_quan_jieshao_more_pifu_ll);
        backRl.setOnClickListener(v -> teQuanJieShaoClick(backRl));
        morePiFuText.setOnClickListener(v -> teQuanJieShaoClick(morePiFuText));
        // The recycler is a fixed list here, with no load-more, no pull-to-refresh and no
        // empty-data view.
        recycler.setEnableLoadMore(false);
        recycler.setEnableRefresh(false);
        recycler.setNoDataViewIsShow(false);
        StatusBarUtil.darkMode(this);
        tmDaRenTeQuanZhuanShuPiFuPresenter.getThemeList();

        // The level arrives as a string extra, so a missing or non-numeric value makes parseInt
        // throw.
        if (Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type")) >= 2) {
            morePiFuText.setText("更多皮肤");
            morePiFuText.setTextColor(getResources().getColor(R.color.white));
            morePiFuText.setBackgroundResource(R.drawable.tm_39414d_soild_yuan_bk);
        } else {
            morePiFuText.setText("还不可享受该权益哦");
            morePiFuText.setTextColor(getResources().getColor(R.color.c999999));
            morePiFuText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
        }
    }

    /**
     * Dispatches by view id, so only the two ids wired in initView do anything.
     */
    public void teQuanJieShaoClick(View v) {
        switch (v.getId()) {
            case R.id.te_quan_jieshao_back_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.te_quan_jieshao_more_pifu_text:
                // The level check is repeated here, so tapping the grey button opens nothing.
                if (Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type")) >= 2) {
                    Intent intent = new Intent(this, TMDaRenZhuTiActivity.class);
                    intent.putExtra("Para_Page_Type", TMDaRenZhuTiActivity.Page_From_More_ZhuTi);
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim(this);
                }
                break;
        }
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        tmDaRenTeQuanZhuanShuPiFuPresenter = new TMDaRenTeQuanZhuanShuPiFuPresenter(this);
        return tmDaRenTeQuanZhuanShuPiFuPresenter;
    }


    @Override
    public void getThemeList(List<TMDaRenThemeTypeVo> vo) {
        recycler.setListType(TMDaRenTeQuanZhuanShuPiFuRecycler.From_TeQuan_YuLan).setData(vo);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
