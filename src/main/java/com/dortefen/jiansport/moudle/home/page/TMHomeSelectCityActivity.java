/*
 * Lets the user pick a city from the regional list in app config, with the city passed in as
 * Para_City shown as selected. A pick goes to the listener held by TMHomeSelectCityListenerUtil,
 * if one is set, and the page closes. The close area closes the page without a pick. destory is
 * called on that holder in onDestroy, so the listener has to be registered before this page opens.
 */
package com.dortefen.jiansport.moudle.home.page;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.home.callBack.ITMHomeSelectCityActivityView;
import com.dortefen.jiansport.moudle.home.presenter.TMHomeSelectCityActivityPresenter;
import com.dortefen.jiansport.moudle.home.util.TMHomeSelectCityListenerUtil;
import com.dortefen.jiansport.moudle.home.view.TMHomeSelectCityRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.TMCityVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;

import java.util.ArrayList;
import java.util.List;

public class TMHomeSelectCityActivity extends WYBaseActivity<TMHomeSelectCityActivityPresenter> implements ITMHomeSelectCityActivityView {

    String city = "";

    TMHomeSelectCityRecycler recycler;

    RelativeLayout closeRl;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance()
                .setAddTitleView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getStringExtra gives null when Para_City is missing, and city.equals below would then
        // throw, so callers must pass it.
        city = getIntent().getStringExtra("Para_City");
        recycler = (TMHomeSelectCityRecycler) bind(R.id.tm_home_select_city_recycler);
        closeRl = (RelativeLayout) bind(R.id.tm_home_select_city_close_rl);
        // Reports the pick first, then finishes and applies the exit transition.
        recycler.setTmHomeSelectCityRecyclerItemClickListener((tmCityVo, position) -> {
            if(TMHomeSelectCityListenerUtil.getInstance().tmHomeSelectCityListener != null){
                TMHomeSelectCityListenerUtil.getInstance().tmHomeSelectCityListener.select(tmCityVo);
            }
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        });
        closeRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
                TMPageAnimUtils.finishDefailAnim(TMHomeSelectCityActivity.this);
            }
        });
        // Every regional title becomes one TMCityVo, in config order.
        List<TMAppConfigItemVo> titleList = TMAppConfig.getInstance().getAPP_REGIONAL();
        List<TMCityVo> cityList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            TMCityVo cityVo = new TMCityVo();
            cityVo.setTitle(titleList.get(i).getTitle());
            // Only an exact title match is marked selected. With no match no row is selected, and
            // duplicate titles would each be marked.
            if(city.equals(titleList.get(i).getTitle())){
                cityVo.setSelect(true);
            }else {
                cityVo.setSelect(false);
            }
            cityList.add(cityVo);
        }
        recycler.setData(cityList);
    }

    @Override
    public TMHomeSelectCityActivityPresenter getPresenter() {
        return new TMHomeSelectCityActivityPresenter(this,this);
    }

    @Override
    public void request() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_home_select_city_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TMHomeSelectCityListenerUtil.getInstance().destory();
    }
}
