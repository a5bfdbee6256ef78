/*
 * Shows the privileges of three member tiers. It reads the user's own tier (0 to 3, as the field
 * comment gives) as a string from the intent extra Para_User_Vip_Type. initView creates the
 * presenter, styles the header and the three tier tabs from that tier, and fills the recycler with
 * the matching list. Tapping a tab enlarges it, shrinks the other two, swaps the header background
 * depending on whether the user has reached that tier, logs an analytics event and reloads the
 * recycler. getList dereferences the presenter, so initView must run before any tab click.
 */
package com.dortefen.jiansport.view.daRen;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.daRen.TMJianSportDaRenTeQuanRecycler;
import com.dortefen.jiansport.presenter.TMJianSportDaRenTeQuanPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.daRen.TMJianSportDaRenTeQuanItemBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人特权页面
 */

public class TMDaRenTeQuanActivity extends TMBaseActivity {

    /**
     * Set only in initView and read only by initUserVipView; setTopBk and getList parse the intent
     * extra again instead of using this field.
     */
    private int userVipDengJi = 0;//0.普通会员,1.vip1,2.vip2,3.vip3

    @BindView(R.id.jian_daren_tequan_recycler)
    TMJianSportDaRenTeQuanRecycler recycler;

    /**
     * Null until initView creates it.
     */
    TMJianSportDaRenTeQuanPresenter presenter;

    @BindView(R.id.jian_daren_tequan_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.jian_daren_tequan_vip1_text)
    TextView vip1Text;

    @BindView(R.id.jian_daren_tequan_vip2_text)
    TextView vip2Text;

    @BindView(R.id.jian_daren_tequan_vip3_text)
    TextView vip3Text;

    @BindView(R.id.jian_daren_tequan_vip_top_bk_rl)
    RelativeLayout topBkRl;

    /**
     * A tab tap changes only the tab sizes, the header background and the list; the tab icons set
     * by initUserVipView stay as they were.
     */
    @OnClick({R.id.jian_daren_tequan_vip1_text, R.id.jian_daren_tequan_vip2_text, R.id.jian_daren_tequan_vip3_text, R.id.jian_daren_tequan_back_rl})
    public void jianSportDaRenTeQuanClick(View view) {
        switch (view.getId()) {
            // Example: a tier 1 user taps v1, which gives header daren_top_select_1_bk, vip1Text
            // at the big size, and the v1 list with every item stamped 1.
            case R.id.jian_daren_tequan_vip1_text:
                //v1
                setTopBk(1);
                // Records an analytics event named after the tapped tier.
                MobclickAgent.onEvent(this,"TeQuan_Click_V1");

                vip1Text.setLayoutParams(getParamsBig());
                vip2Text.setLayoutParams(getParamsSmail());
                vip3Text.setLayoutParams(getParamsSmail());

                // The number passed with the list is the tapped tier, while getList stamps the
                // user's own tier into the items.
                recycler.setData(getList("1"),1);
                break;
            case R.id.jian_daren_tequan_vip2_text:
                //v2
                setTopBk(2);
                MobclickAgent.onEvent(this,"TeQuan_Click_V2");

                vip1Text.setLayoutParams(getParamsSmail());
                vip2Text.setLayoutParams(getParamsBig());
                vip3Text.setLayoutParams(getParamsSmail());

                recycler.setData(getList("2"),2);
                break;
            case R.id.jian_daren_tequan_vip3_text:
                //v3
                setTopBk(3);
                MobclickAgent.onEvent(this,"TeQuan_Click_V3");

                vip1Text.setLayoutParams(getParamsSmail());
                vip2Text.setLayoutParams(getParamsSmail());
                vip3Text.setLayoutParams(getParamsBig());

                recycler.setData(getList("3"),3);
                break;

            case R.id.jian_daren_tequan_back_rl:
                //返回
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_jian_sport_da_ren_te_quan_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void initView() {
        presenter = new TMJianSportDaRenTeQuanPresenter();

        // The extra must be present and hold a decimal integer, or parseInt throws
        // NumberFormatException here. A value outside 0 to 3 matches no case in initUserVipView
        // and gives an empty list from getList.
        userVipDengJi = Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type"));

        initUserVipView();

        // Passes the raw extra to getList and its parsed value as the selected tier, so the first
        // list shown is the user's own tier; a tier 0 user sees the v1 list.
        recycler.setData(getList(getIntent().getStringExtra("Para_User_Vip_Type")),Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type")));

    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }


    /**
     * Sets the header and the three tab icons once from the user's tier. Tabs up to that tier get
     * their liang icon, the rest their an icon, and that tier's tab is enlarged. Tier 0 enlarges
     * v1, shows all three an icons and uses the unselect_1 header. Example: tier 2 gives
     * daren_top_select_2_bk, vip1 and vip2 liang, vip3 an, and vip2Text big.
     */
    private void initUserVipView() {

        switch (userVipDengJi){
            case 0:
                topBkRl.setBackgroundResource(R.mipmap.daren_top_unselect_1_bk);

                vip1Text.setLayoutParams(getParamsBig());
                vip2Text.setLayoutParams(getParamsSmail());
                vip3Text.setLayoutParams(getParamsSmail());

                vip1Text.setBackgroundResource(R.mipmap.daren_vip1_an_icon);
                vip2Text.setBackgroundResource(R.mipmap.daren_vip2_an_icon);
                vip3Text.setBackgroundResource(R.mipmap.daren_vip3_an_icon);
                break;
            case 1:
                topBkRl.setBackgroundResource(R.mipmap.daren_top_select_1_bk);

                vip1Text.setLayoutParams(getParamsBig());
                vip2Text.setLayoutParams(getParamsSmail());
                vip3Text.setLayoutParams(getParamsSmail());

                vip1Text.setBackgroundResource(R.mipmap.daren_vip1_liang_icon);
                vip2Text.setBackgroundResource(R.mipmap.daren_vip2_an_icon);
                vip3Text.setBackgroundResource(R.mipmap.daren_vip3_an_icon);
                break;
            case 2:
                topBkRl.setBackgroundResource(R.mipmap.daren_top_select_2_bk);

                vip1Text.setLayoutParams(getParamsSmail());
                vip2Text.setLayoutParams(getParamsBig());
                vip3Text.setLayoutParams(getParamsSmail());

                vip1Text.setBackgroundResource(R.mipmap.daren_vip1_liang_icon);
                vip2Text.setBackgroundResource(R.mipmap.daren_vip2_liang_icon);
                vip3Text.setBackgroundResource(R.mipmap.daren_vip3_an_icon);
                break;
            case 3:
                topBkRl.setBackgroundResource(R.mipmap.daren_top_select_3_bk);

                vip1Text.setLayoutParams(getParamsSmail());
                vip2Text.setLayoutParams(getParamsSmail());
                vip3Text.setLayoutParams(getParamsBig());

                vip1Text.setBackgroundResource(R.mipmap.daren_vip1_liang_icon);
                vip2Text.setBackgroundResource(R.mipmap.daren_vip2_liang_icon);
                vip3Text.setBackgroundResource(R.mipmap.daren_vip3_liang_icon);
                break;
        }

    }


    /**
     * Compares the user's tier from the extra with selectType: a reached tier gets its select
     * background, a higher one its unselect background. Example: a tier 1 user tapping v2 gets 1
     * >= 2 false, so daren_top_unselect_2_bk. A selectType outside 1 to 3 leaves the header
     * unchanged.
     */
    private void setTopBk(int selectType) {
        switch (selectType) {
            case 1:
                //v1
                if(Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type")) >= selectType) {
                    topBkRl.setBackgroundResource(R.mipmap.daren_top_select_1_bk);
                }else{
                    topBkRl.setBackgroundResource(R.mipmap.daren_top_unselect_1_bk);
                }

                break;
            case 2:
                //v2
                if(Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type")) >= selectType) {
                    topBkRl.setBackgroundResource(R.mipmap.daren_top_select_2_bk);
                }else{
                    topBkRl.setBackgroundResource(R.mipmap.daren_top_unselect_2_bk);
                }

                break;
            case 3:
                //v3
                if(Integer.parseInt(getIntent().getStringExtra("Para_User_Vip_Type")) >= selectType) {
                    topBkRl.setBackgroundResource(R.mipmap.daren_top_select_3_bk);
                }else{
                    topBkRl.setBackgroundResource(R.mipmap.daren_top_unselect_3_bk);
                }

                break;
        }
    }



    /**
     * Builds a new square LayoutParams on each call, so no two tabs share one object. Its size is
     * dimen_160_dip resolved to pixels and truncated to int. As fresh RelativeLayout params it
     * carries no alignment rules or margins, so it replaces whatever the layout file gave the tab.
     */
    private RelativeLayout.LayoutParams getParamsSmail(){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_160_dip),(int) getResources().getDimension(R.dimen.dimen_160_dip));
        return params;
    }

    /**
     * Same as getParamsSmail but sized from dimen_200_dip; the tab of the current or tapped tier
     * gets this one.
     */
    private RelativeLayout.LayoutParams getParamsBig(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_200_dip),(int) getResources().getDimension(R.dimen.dimen_200_dip));
        return params;
    }


    /**
     * Picks the presenter list for userVipType, with "0" sharing the v1 list. It then sets, on
     * every item, the user's own tier read from the extra, which may differ from userVipType. An
     * unknown userVipType keeps the empty ArrayList, and the stamping loop does nothing.
     */
    private List<TMJianSportDaRenTeQuanItemBean> getList(String userVipType){

        List<TMJianSportDaRenTeQuanItemBean> tmp = new ArrayList<>();
        switch (userVipType){
            case "0":
                tmp = presenter.getVip1ResList();
                break;
            case "1":
                tmp = presenter.getVip1ResList();
                break;
            case "2":
                tmp = presenter.getVip2ResList();
                break;
            case "3":
                tmp = presenter.getVip3ResList();
                break;
        }

        // Switching on the extra itself means a missing extra throws NullPointerException here.
        switch (getIntent().getStringExtra("Para_User_Vip_Type")){
            case "0":
                for(int i = 0;i < tmp.size();i ++){
                    tmp.get(i).setCurrentUserVipDengJi(0);
                }
                break;
            case "1":
                for(int i = 0;i < tmp.size();i ++){
                    tmp.get(i).setCurrentUserVipDengJi(1);
                }
                break;
            case "2":
                for(int i = 0;i < tmp.size();i ++){
                    tmp.get(i).setCurrentUserVipDengJi(2);
                }
                break;
            case "3":
                for(int i = 0;i < tmp.size();i ++){
                    tmp.get(i).setCurrentUserVipDengJi(3);
                }
                break;
        }

        return tmp;
    }




}
