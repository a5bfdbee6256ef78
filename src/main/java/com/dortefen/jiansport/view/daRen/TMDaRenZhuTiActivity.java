/*
 * Shows a theme list whose recycler mode depends on the launching page, read from the
 * "Para_Page_Type" extra. initView asks the presenter from getBasePresenter for themes. The
 * presenter answers through getThemeList(List), which picks the more-themes or change-cover mode
 * from pageType and then sets the data. Every pause resets TMDaRenTeQuanZhuanShuPiFuSelectPicUtil.
 */
package com.dortefen.jiansport.view.daRen;

import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenTeQuanZhuanShuPiFuRecycler;
import com.dortefen.jiansport.presenter.TMDaRenTeQuanZhuanShuPiFuPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMDaRenTeQuanZhuanShuPiFuSelectPicUtil;
import com.dortefen.jiansport.view.IView.ITMDaRenTeQuanZhuanShuPiFuView;
import com.dortefen.jiansport.vo.shop.TMDaRenThemeTypeVo;

import java.util.List;

public class TMDaRenZhuTiActivity extends TMBaseActivity implements ITMDaRenTeQuanZhuanShuPiFuView {


    RelativeLayout backRl;
    TMDaRenTeQuanZhuanShuPiFuRecycler recycler;

    TMDaRenTeQuanZhuanShuPiFuPresenter tmDaRenTeQuanZhuanShuPiFuPresenter;


    @Override
    public int getLayoutResId() {
        return R.layout.tm_da_ren_te_quan_zhuan_shu_pi_fu_activity;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.daren_zhuanshu_pifu_back_rl);
        recycler = (TMDaRenTeQuanZhuanShuPiFuRecycler) bind(R.id.daren_zhuanshu_pifu_recycler);
        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        tmDaRenTeQuanZhuanShuPiFuPresenter.getThemeList();
        // pageType is read after the theme request is sent, so it is only in place if the
        // presenter answers after this line. If getThemeList(List) runs first, pageType is still
        // "" and no list type is chosen.
        pageType = getIntent().getStringExtra("Para_Page_Type");
    }

    // The back button's click as ButterKnife's binding names it; initView's listener does the same.
    public void daRenTeQuanZhuanShuPiFuClick(View view) {
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }

    public static final String Page_From_More_ZhuTi = "Page_From_More_ZhuTi";
    public static final String Page_From_Select_Pic = "Page_From_Select_Pic";

    private String pageType = "";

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
        // The constants are on the left of equals, so a null or unknown pageType matches neither
        // branch. The data is then set without choosing a list type.
        if (Page_From_More_ZhuTi.equals(pageType)) {
            recycler.setListType(TMDaRenTeQuanZhuanShuPiFuRecycler.From_TeQuan_YuLan_MoreZhuTi);
        } else if (Page_From_Select_Pic.equals(pageType)) {
            recycler.setListType(TMDaRenTeQuanZhuanShuPiFuRecycler.From_Mine_Change_CoverImg);
        }

        recycler.setData(vo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMDaRenTeQuanZhuanShuPiFuSelectPicUtil.restart();
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
