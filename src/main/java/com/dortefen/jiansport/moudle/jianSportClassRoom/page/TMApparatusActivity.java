/*
 * Shows a list of equipment items, first from the app config's apparatus list and later from a
 * chosen venue's equipment. When the location listener reports success, the presenter looks up
 * nearby venues. If any come back, a banner offers the first one. The user can accept it, pick
 * another venue from a popup, or close the banner to go back to the configured list. Every venue
 * choice goes through updateData, which fetches the venue detail and maps its facilities into the
 * same item type the recycler already shows. The nearby venue list is shared state: the location
 * callback writes it, and the accept button and the popup read it.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.page;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMApparatusActivityView;
import com.dortefen.jiansport.moudle.jianSportClassRoom.presenter.TMApparatusActivityPresenter;
import com.dortefen.jiansport.moudle.jianSportClassRoom.view.TMApparatusMineLocateVenuePop;
import com.dortefen.jiansport.moudle.jianSportClassRoom.view.TMApparatusRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.amap.TMAMapLocationExpand;
import com.dortefen.jiansport.view.activity.TMSearchActivity;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.jiansport.vo.venue.TMVenueDetailFacilityVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.ArrayList;
import java.util.List;

//微循环页面
public class TMApparatusActivity extends TMBaseActivity implements ITMApparatusActivityView{

    WYTitleView titleView ;
    TMApparatusRecycler recycler ;
    LinearLayout locateVenueGroupLl ;
    TextView locateVenueDesText ;
    TextView locateVenueChangeText ;
    TextView locateVenueOtherText ;
    RelativeLayout closeRl ;
    TMApparatusActivityPresenter apparatusActivityPresenter ;
    TMAMapLocationExpand tmLocationExpand ;

    /**
     * Starts empty and is replaced only by a non-empty lookup result.
     */
    List<TMVenueVo> mineNearByVenueList = new ArrayList<>();

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is stored in the field as well as returned, because the location callback,
        // updateData and the banner handlers reach it through this field.
        apparatusActivityPresenter = new TMApparatusActivityPresenter(this);
        return apparatusActivityPresenter;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.apparatus_title_view);
        recycler = (TMApparatusRecycler)bind(R.id.apparatus_recycler);
        locateVenueGroupLl = (LinearLayout)bind(R.id.apparatus_user_locate_venue_group_ll);
        locateVenueDesText = bind(R.id.apparatus_user_locate_venue_des_text);
        locateVenueChangeText = bind(R.id.apparatus_user_locate_venue_change_text);
        locateVenueOtherText = bind(R.id.apparatus_user_locate_venue_other_text);
        closeRl = bind(R.id.apparatus_user_locate_venue_close_rl);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        // The search icon opens TMSearchActivity with page type "4" and a from-top transition.
        titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this).addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Search_Hui,v->{
            Intent intent = new Intent(this, TMSearchActivity.class);
            intent.putExtra("Para_Page_Type","4");
            startActivity(intent);
            WYPageAnimUtils.skipFromTop(this);
        }));
        recycler.setNoDataStr("咦？没有搜索到相关数据哦~", "");
        // The initial content is the configured apparatus list, shown before any venue is chosen.
        List<TMAppConfigItemVo> itemList = getApparatusList();
        if(itemList!=null){
            recycler.setData(itemList);
        }

        //根据定位获取附近场馆
        tmLocationExpand = TMAMapLocationExpand.getInstance(this);
        tmLocationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
            @Override
            public void success(AMapLocation aMapLocation) {
                // Marks location as obtained in the shared sport data before venues are requested.
                TMSportDataUtils.getInstence().setLocationSuccess(true);
                double targetLatitude = aMapLocation.getLatitude();
                double targetLongitude =aMapLocation.getLongitude();
                // Coordinates are sent as strings, longitude first. A fix at latitude 30.5,
                // longitude 114.3 sends "114.3" and then "30.5". The banner appears only when at
                // least one venue comes back, and it names the first one.
                apparatusActivityPresenter.postVenueList_FromNearByDistance(targetLongitude+"",targetLatitude+"",v1->{
                    if(v1 != null && v1.size()>0){
                        mineNearByVenueList = v1;
                        locateVenueGroupLl.setVisibility(View.VISIBLE);
                        locateVenueDesText.setText("根据位置匹配您所在的场馆：\n"+v1.get(0).getTitle()+"  是否切换？");
                    }
                });
                //设置了，用完务必销毁。
                TMAMapLocationExpand.destory();
            }

            @Override
            public void failed(String s) {
                // A failed location fix only shows a toast, so the page stays on the configured
                // list.
                WYToast.showShortToast(TMApparatusActivity.this, "定位失败,请检查您的网络\n或者请到安全中心开启定位权限");
            }

            // Errors are ignored, which also leaves the configured list in place.
            @Override
            public void error(String s) {

            }
        });
        // Accepting the suggestion hides both choice buttons and loads the first nearby venue.
        // get(0) relies on the list the success callback filled with at least one entry.
        locateVenueChangeText.setOnClickListener(v->{
            locateVenueChangeText.setVisibility(View.GONE);
            locateVenueOtherText.setVisibility(View.GONE);
            locateVenueDesText.setText("您当前的位置："+mineNearByVenueList.get(0).getTitle());
            updateData(mineNearByVenueList.get(0).getVenueId());
        });
        // The "other venue" button and the description text both open the venue picker.
        locateVenueOtherText.setOnClickListener(new CustomClickListener(){
            @Override
            public void click(View view) {
                changeOtherVenue();
            }
        });
        locateVenueDesText.setOnClickListener(new CustomClickListener(){
            @Override
            public void click(View view) {
                changeOtherVenue();
            }
        });
        // Closing restores the configured list only when it has entries; otherwise the recycler
        // keeps the venue equipment. The banner is hidden in both cases.
        closeRl.setOnClickListener(v->{
            List<TMAppConfigItemVo> itemVoList = getApparatusList();
            if(itemVoList != null && itemVoList.size()!=0){
                recycler.setData(itemVoList);
            }
            locateVenueGroupLl.setVisibility(View.GONE);
        });
    }



    /**
     * Builds a new list from the app config, skipping entries whose getK() is the empty string. A
     * null getK() is kept, because "".equals(null) is false. When the config list is null or
     * empty, the result is an empty list, not null.
     */
    private List<TMAppConfigItemVo> getApparatusList(){
        List<TMAppConfigItemVo> start = TMAppConfig.getInstance().getAppApparatusList();
        List<TMAppConfigItemVo> itemList = new ArrayList<>();
        if(start!=null && start.size()!=0){
            for (int i = 0;i<start.size();i++){
                if(!"".equals(start.get(i).getK())){
                    itemList.add(start.get(i));
                }
            }
        }
        return itemList ;
    }

    /**
     * The popup lists the nearby venues and is anchored under the banner. Picking one updates the
     * banner the same way accepting the suggestion does, then reloads equipment for that venue.
     */
    private void changeOtherVenue(){
        //弹出场馆选择器
        TMApparatusMineLocateVenuePop pop = new TMApparatusMineLocateVenuePop(this);
        pop.setApparatusMineLocateVenueSelectListener(v1->{
            locateVenueChangeText.setVisibility(View.GONE);
            locateVenueOtherText.setVisibility(View.GONE);
            locateVenueDesText.setText("您当前的位置："+v1.getTitle());
            updateData(v1.getVenueId());
        });
        pop.setData(mineNearByVenueList);
        pop.showAsDropDown(locateVenueGroupLl);
    }

    /**
     * Fetches the venue detail for the current user. Each facility becomes a TMAppConfigItemVo
     * carrying its title, getK() and param, so the recycler can show it like a config item.
     * Facilities with an empty getK() are dropped: three facilities with one empty value give two
     * items. The method expects a non-null detail with a non-null facility list.
     */
    private void updateData(String venueId){
        //获取场馆设备列表并刷新
        apparatusActivityPresenter.getVenueDetal(venueId, TMUserInfor.getInstance().getUserId(), v->{
            List<TMVenueDetailFacilityVo> itemVoList = v.getEquipmentFacilityList();
            List<TMAppConfigItemVo> itemList = new ArrayList<>();
            for (int i = 0;i<itemVoList.size();i++){
                if(!"".equals(itemVoList.get(i).getK())){
                    TMAppConfigItemVo appConfigItemVo = new TMAppConfigItemVo();
                    appConfigItemVo.setTitle(itemVoList.get(i).getTitle());
                    appConfigItemVo.setK(itemVoList.get(i).getK());
                    appConfigItemVo.setParam(itemVoList.get(i).getParam());
                    itemList.add(appConfigItemVo);
                }
            }
            recycler.setData(itemList);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the shared location helper again on exit, which covers the case where the
        // success callback never ran.
        if(tmLocationExpand != null){
            TMAMapLocationExpand.destory();
        }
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
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_apparatus_activity;
    }
}
