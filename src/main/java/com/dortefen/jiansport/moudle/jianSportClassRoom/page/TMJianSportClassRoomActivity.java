/*
 * Hub page for the sport classroom. Two entry tiles open the sport-type explanation page and the
 * apparatus page. requestData fills three recommendation areas. Recommended content records and
 * recommended coaches go straight into their recyclers through presenter callbacks. For each
 * recommended item in the app config, the presenter searches articles by that item's getV() value,
 * and each non-empty result becomes a titled group view added to a container.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.page;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMJianSportClassRoomActivityView;
import com.dortefen.jiansport.moudle.jianSportClassRoom.presenter.TMJianSportClassRoomActivityPresenter;
import com.dortefen.jiansport.moudle.jianSportClassRoom.view.TMJianSportClassRoomCoachRecycler;
import com.dortefen.jiansport.moudle.jianSportClassRoom.view.TMJianSportClassRoomRecommendContentGroupView;
import com.dortefen.jiansport.moudle.jianSportClassRoom.view.TMJianSportClassRoomRecommendRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

import java.util.List;

//运动课堂界面
public class TMJianSportClassRoomActivity extends TMBaseActivity implements ITMJianSportClassRoomActivityView {


    WYTitleView titleView ; //标题栏
    RelativeLayout sportTypeExplainIntoRl ; //进入运动版块课堂
    RelativeLayout apparatusIntoRl ; //进入设备课堂
    TMJianSportClassRoomRecommendRecycler recommendRecycler ; //推荐课程
    TMJianSportClassRoomCoachRecycler workRoomAndCoachRecycler ; //推荐精选教练
    TMJianSportClassRoomActivityPresenter jianSportClassRoomActivityPresenter ;
    LinearLayout recommendSportContentGorupLl ;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is kept in a field because requestData calls it.
        jianSportClassRoomActivityPresenter = new TMJianSportClassRoomActivityPresenter(this);
        return jianSportClassRoomActivityPresenter;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.jian_sport_class_room_title_view);
        sportTypeExplainIntoRl = bind(R.id.jian_sport_class_room_sport_type_into_rl);
        apparatusIntoRl = bind(R.id.jian_sport_class_room_apparatus_into_rl);
        recommendRecycler = bind(R.id.jian_sport_class_room_recommend_recycler);
        workRoomAndCoachRecycler = bind(R.id.jian_sport_class_room_coach_recycler);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        recommendSportContentGorupLl = bind(R.id.jian_sport_class_room_recommend_sport_content_group_ll);
        // Both tiles start their target page with the default transition.
        sportTypeExplainIntoRl.setOnClickListener(new CustomClickListener(){
            @Override
            public void click(View view) {
                startActivity(new Intent(TMJianSportClassRoomActivity.this, TMSportTypeExplainActivity.class));
                WYPageAnimUtils.skipDefailAnim(TMJianSportClassRoomActivity.this);
            }
        });
        apparatusIntoRl.setOnClickListener(new CustomClickListener(){
            @Override
            public void click(View view) {
                startActivity(new Intent(TMJianSportClassRoomActivity.this, TMApparatusActivity.class));
                WYPageAnimUtils.skipDefailAnim(TMJianSportClassRoomActivity.this);
            }
        });
    }

    /**
     * This method only adds group views to the container and never removes them.
     */
    @Override
    public void requestData(String venueId) {
        //推荐课程
        jianSportClassRoomActivityPresenter.getContentRecordList(recordVoList->{
            recommendRecycler.setData(recordVoList);
        });
        //推荐教练
        jianSportClassRoomActivityPresenter.getCoachList_FromRecommend(coachVoList -> {
            workRoomAndCoachRecycler.setData(coachVoList);
        });
        // A null or empty config list skips the article searches, but the two requests above still
        // run.
        List<TMAppConfigItemVo> itemVoList = TMAppConfig.getInstance().getJianSportClassRoomRecommendList() ;
        if(itemVoList!=null && itemVoList.size()>0){
            for (int i = 0;i<itemVoList.size();i++){
                // index is copied into a final local so the callback can read the matching config
                // item's title.
                final int index = i;
                jianSportClassRoomActivityPresenter.postContentList_SearchArticle(itemVoList.get(i).getV(),list->{
                    // A null or empty result adds no group. Groups are appended as their callbacks
                    // run, so their order follows callback order, not config order.
                    if(list != null && list.size()>0){
                        TMJianSportClassRoomRecommendContentGroupView recommendContentGroupView = new TMJianSportClassRoomRecommendContentGroupView(this);
                        recommendContentGroupView.setTitleData(itemVoList.get(index).getTitle());
                        recommendContentGroupView.setData(list);
                        recommendSportContentGorupLl.addView(recommendContentGroupView);
                    }
                });
            }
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
        return R.layout.tm_jian_sport_class_room_activity;
    }
}
