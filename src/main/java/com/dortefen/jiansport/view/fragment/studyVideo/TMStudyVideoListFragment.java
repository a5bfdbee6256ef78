/*
 * Shows a paged list of study videos with pull-to-refresh and load-more, and optionally a banner
 * and a search box, all chosen by the page type passed to getInstance. getInstance stores the page
 * type, keyword and category id in the arguments. onCreateView binds the views, installs the
 * refresh listener, calls initView to show or hide the banner and search box, and issues the first
 * request. requestData picks request parameters by page type and passes the result to setAdapter,
 * which replaces or appends according to adapterState. page and adapterState are shared between
 * the refresh callbacks and the requests.
 */
package com.dortefen.jiansport.view.fragment.studyVideo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.TMFailView;
import com.dortefen.jiansport.expand.view.TMSearchPopView;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListRecycler;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

//视频库应用列表===================================================================================
public class TMStudyVideoListFragment extends TMBaseV4Fragment2 {

  @BindView(R.id.study_video_list_refresh_view) SmartRefreshLayout refreshLayout;
  @BindView(R.id.study_video_list_refresh_head_view) ClassicsHeader refreshHead;
  @BindView(R.id.study_video_list_big_rl) RelativeLayout bigRl;
  //==========================轮播图
  @BindView(R.id.study_video_list_banner_ll) LinearLayout bannerLl;
  @BindView(R.id.activity_list_banner) TMLunBoBannerItemView banner;
  //==========================自定义搜索框
  @BindView(R.id.study_video_list_search_rl) RelativeLayout searchRl;
  @BindView(R.id.study_video_list_search_text) TextView searchText;
  //==========================视频列表
  @BindView(R.id.study_video_list_recycler) TMStudyVideoListRecycler videoListRecycler;
  //==========================视图相关=========================================
  private TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
  private Handler handler = new Handler();
  View view;
  Context myContext;
  /**
   * A null keyword or sportCategoryId is left out of the bundle, so later getString calls return
   * null for it. A pageType that matches none of the four cases leaves the layout at its defaults
   * and requests no data.
   */
  public static TMStudyVideoListFragment getInstance(String pageType,String keyword,String sportCategoryId){
    TMStudyVideoListFragment fragment = new TMStudyVideoListFragment();
    Bundle bundle = new Bundle();
    if(sportCategoryId!=null){
      bundle.putString("Para_Sport_Category_Id",sportCategoryId);
    }
    if(keyword!=null){
      bundle.putString("Para_Key_Word",keyword);
    }
    bundle.putString("Para_Page_Type",pageType);
    fragment.setArguments(bundle);
    return fragment;
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for the analytics event, the search popup and the fail view, which are all created
    // after attach.
    myContext = context;
  }

  //============================||事件响应区||===========================
  //自定义搜索框
  @OnClick({R.id.study_video_list_search_rl})
  public void studyVideoListFragmentClick(View view){
    switch (view.getId()){
      case R.id.study_video_list_search_rl:
        MobclickAgent.onEvent(myContext,"Video_Tab_Search");
        // The popup is anchored on bigRl.
        new TMSearchPopView(myContext, "3").showPop(bigRl);
        break;
    }
  }

  //============================||内部方法区||===========================
  String adapterState = "AdapterRefresh";
  /**
   * Page number sent with each request. It starts at 1, is reset to 1 on refresh, and is
   * incremented before each load-more.
   */
  int page = 1;
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.tm_study_video_list_fragment,null);
    ButterKnife.bind(this,view);
    refreshLayout.setEnableLoadmore(true);
    refreshLayout.setEnableRefresh(true);
    refreshHead.setSpinnerStyle(SpinnerStyle.Scale);
    refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        adapterState = "AdapterLoadMore";
        requestData();
        // The load-more indicator is closed after a fixed 300 ms, whether or not the request has
        // returned.
        refreshlayout.getLayout().postDelayed(() -> refreshLayout.finishLoadmore(), 300);
      }
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        adapterState = "AdapterRefresh";
        requestData();
        // The refresh indicator is closed after a fixed 300 ms, the same way as load-more.
        refreshlayout.getLayout().postDelayed(() -> refreshLayout.finishRefresh(), 300);
      }
    });
    initView();
    // The first load runs with the field defaults: page 1 in "AdapterRefresh" mode.
    requestData();
    return view;
  }
  //===============================||页面初始化||=========================
  private void initView() {
    String pageType = getArguments().getString("Para_Page_Type");
    switch (pageType){
      case "fromRecommend":
        bannerLl.setVisibility(View.VISIBLE);
        searchRl.setVisibility(View.VISIBLE);
        // The search box shows the first entry of the configured hint array.
        searchText.setText(TMAppConfig.getInstance().getSearchVideoHint()[0]);
        break;
      case "sportTypeId_NoSearch":
        bannerLl.setVisibility(View.GONE);
        searchRl.setVisibility(View.GONE);
        break;
      case "keyword":
        bannerLl.setVisibility(View.GONE);
        searchRl.setVisibility(View.GONE);
        break;
      case "sportTypeId_HaveSearch":
        bannerLl.setVisibility(View.GONE);
        searchRl.setVisibility(View.VISIBLE);
        searchText.setText(TMAppConfig.getInstance().getSearchVideoHint()[0]);
        break;
    }
  }
  //===============================||数据请求||=========================
  final void requestData(){
    String pageType = getArguments().getString("Para_Page_Type");
    // Captures the mode at request time, and each callback restores it before calling setAdapter.
    // Example: load-more sets page 2 and "AdapterLoadMore", then a refresh sets "AdapterRefresh".
    // When the page-2 response arrives, the callback sets "AdapterLoadMore" again, so that
    // response is appended instead of replacing the list.
    final String requestState = adapterState;
    switch (pageType){
      case "fromRecommend":
        //请求视频列表数据
        String areaId = "1";
        String keyword = "";
        String sportCategoryId = "0";
        String belongType = "1";
        // Every request asks for 20 items per page.
        presenter.postVideoList(keyword, sportCategoryId, areaId, belongType, Integer.toString(page), "20", (TMOneStateListener) vo -> { adapterState = requestState; setAdapter((List<TMStudyVideoVo>) vo); });
        //==================轮播图请求
        requestLunBo();
        break;
      case "sportTypeId_NoSearch":
      // Both category page types send the same request. They differ only in the search box
      // visibility that initView sets.
      case "sportTypeId_HaveSearch":
        presenter.postVideoList("", getArguments().getString("Para_Sport_Category_Id"), "", null, Integer.toString(page), "20", (TMOneStateListener) vo -> {
          //设置适配器
          adapterState = requestState;
          setAdapter((List<TMStudyVideoVo>) vo);});
                break;
      case "keyword":
        // The keyword page sends the stored keyword and leaves the category empty.
        presenter.postVideoList(getArguments().getString("Para_Key_Word"), "", "", null, Integer.toString(page), "20", (TMOneStateListener) vo -> { adapterState = requestState; setAdapter((List<TMStudyVideoVo>) vo); });
        break;
    }
  }
  //==========================轮播图
  private void requestLunBo() {
    String showType = "9";//视频库轮播图showType=9
    presenter.getScrollImgByShowTypeList(showType,(TMOneStateListener) vo -> {
      //设置数据
      List<TMLunBoVo> items = (List<TMLunBoVo>)vo;
      // Marks every banner item "fromVideo" before the list is handed to the banner.
      for (int y = 0;y<items.size();y++) {
        items.get(y).setCanvesType("fromVideo");
      }
      banner.setSource(items).startScroll();
    });
  }
  //设置适配器======================================================
  public void setAdapter(List<TMStudyVideoVo> tmRespVideoList) {
    switch (adapterState) {
      case "AdapterRefresh":
        videoListRecycler.initData(tmRespVideoList);
        // The fail view appears only when the response is empty and the recycler still holds
        // nothing after initData. Example: a refresh returns 0 items and getDataSize() is 0, so
        // showFailView runs.
        if ((tmRespVideoList == null || tmRespVideoList.size() == 0) && videoListRecycler.getDataSize() == 0) {
          showFailView();
        }
        break;
      case "AdapterLoadMore":
        // An empty load-more page adds nothing and never triggers the fail view.
        videoListRecycler.load(tmRespVideoList);
        break;
    }
  }
  //加载失败=============================================================================================================================
  private void showFailView() {
    String pageType = getArguments().getString("Para_Page_Type");
    // Only the keyword page type shows a fail view; the other types show nothing on an empty
    // result.
    switch (pageType){
      case "keyword":
        // The fail view is added on top of the existing content of bigRl.
        bigRl.addView(new TMFailView(myContext).initData("亲,没有找到符合条件的视频", "可换换其他筛选条件哦!"));
        break;
    }
  }
}
