/*
 * Shows venue search results for the keyword in the Para_Key_Word extra, and uses that keyword as
 * the title. initView asks the presenter for page 1 right away, then lets the recycler request
 * later pages with the same keyword. Every result list goes through setData into the recycler. The
 * presenter built in getBasePresenter has to exist before initView runs.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.venue.TMVenueSearchResultRecycler;
import com.dortefen.jiansport.presenter.TMVenueListPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.view.IView.ITMVenueListView;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

/**   场馆搜索结果
 */
public class TMVenueSearchResultActivity extends TMBaseActivity implements ITMVenueListView {

    RelativeLayout backRl;
    TextView titleText;
    TMVenueSearchResultRecycler resultRecycler;

    TMVenueListPresenter venueListPresenter;


    @Override
    public TMBasePresenter getBasePresenter() {
        venueListPresenter=new TMVenueListPresenter(this);
        return venueListPresenter;
    }

    @Override
    public void initView() {
        backRl=(RelativeLayout)bind(R.id.venue_list_activity_back_rl);
        titleText=(TextView)bind(R.id.venue_list_activity_title_text);
        resultRecycler=(TMVenueSearchResultRecycler)bind(R.id.venue_search_result_recycler);
        resultRecycler.setNoDataStr("没有搜索到东西哦","");

        backRl.setOnClickListener((v) -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        String keyword=getIntent().getStringExtra("Para_Key_Word");
        titleText.setText(keyword);

        // This first request is sent as soon as the view is set up; the listener below covers only
        // the later pages the recycler asks for.
        venueListPresenter.postVenueList(keyword,1,(tmVenueVos)-> {setData(tmVenueVos);});
        resultRecycler.setRequestListDataListener((page,allCount)->{
            venueListPresenter.postVenueList(keyword,page,(tmVenueVos)-> {setData(tmVenueVos);});
        });
    }

    /**
     * The one path for both the first request and later pages.
     */
    private void setData(List<TMVenueVo> tmVenueVoList){
        resultRecycler.setData(tmVenueVoList);
    }

    /********************************************************  base */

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
    public boolean isAddTopView()
    {
        // No top view is added here, unlike the skill list screen.
        return false;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_search_result_activity;
    }
}
