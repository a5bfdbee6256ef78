/*
 * Shows a list of sport categories under a white title bar that carries a search button. The
 * presenter is created in getBasePresenter and kept in a field. requestData then asks it for the
 * category list, and the callback hands the list straight to the recycler. initView gives the
 * recycler an empty-state message so an empty result still has text to show.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.page;

import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMSportTypeExplainActivityView;
import com.dortefen.jiansport.moudle.jianSportClassRoom.presenter.TMSportTypeExplainActivityPresenter;
import com.dortefen.jiansport.moudle.jianSportClassRoom.view.TMSportTypeExplainRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.view.activity.TMSearchActivity;

public class TMSportTypeExplainActivity extends TMBaseActivity implements ITMSportTypeExplainActivityView {

    WYTitleView titleView;

    TMSportTypeExplainRecycler recycler;

    TMSportTypeExplainActivityPresenter tmSportTypeExplainActivityPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The field is set here and only here, so requestData works only after this hook has run;
        // before that the field is still null.
        tmSportTypeExplainActivityPresenter = new TMSportTypeExplainActivityPresenter(this);
        return tmSportTypeExplainActivityPresenter;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.sport_type_explain_title_view);
        recycler = bind(R.id.sport_type_explain_recycler);
        // Both the top area and the title view itself are switched to the white theme so they
        // match.
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        // search button in the title bar opens the search page
        titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this)
                .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Search_Hui, v->{
                    Intent intent = new Intent(TMSportTypeExplainActivity.this, TMSearchActivity.class);
                    // The search page receives the page type "4" unchanged; what that value
                    // selects is decided by the search activity.
                    intent.putExtra("Para_Page_Type", "4");
                    startActivity(intent);
                    // The transition is started after startActivity so it applies to the page just
                    // launched.
                    WYPageAnimUtils.skipFromTop(TMSportTypeExplainActivity.this);
                }));
        // The second argument is passed as an empty string.
        recycler.setNoDataStr("咦？没有搜索到相关内容哦~", "");
    }

    @Override
    public void requestData(String para) {
        // The para argument is not used. Each call fetches the full category list again and
        // replaces the recycler data, and nothing reaches the recycler when the presenter drops
        // the result.
        tmSportTypeExplainActivityPresenter.getSportTypeList(data-> recycler.setData(data));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_type_explain_activity;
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
        return true;
    }
}
