/*
 * Shows one filtered list of the user's own published activities, with the filter picked by a type
 * string given to getInstance. onCreateView builds the recycler view and reads that type. onResume
 * and the recycler's paging callback both call requestListInfor, which asks the presenter for one
 * page of 20 items with this fragment as listener, so result fills the recycler when the data
 * comes back.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.mine.TMMineReleaseActivityRecycler;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

/**
 * Description :  我的发布
 */

public class TMMineReleaseActivityFragment extends TMBaseV4Fragment2 implements TMOneStateListener<List<TMActivityVo>> {

    /**
     * The four accepted page types; pageType is matched against these exact strings in both
     * switches, so a type passed to getInstance that differs from all four loads and shows
     * nothing.
     */
    public static final String MY_RELEASE_All = "我发布的活动_全部";
    public static final String MY_RELEASE_ShenHeZhong = "我发布的活动_审核中";
    public static final String MY_RELEASE_ShenHeBuTongGuo = "我发布的活动_不通过";
    public static final String MY_RELEASE_YiFaBu = "我发布的活动_已发布";

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the recycler is built
     * and when the user id is looked up.
     */
    Context myContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.myContent = context;
    }

    /**
     * Stores the type under "Para_Page_Type", the same key onCreateView reads, so this factory is
     * how a valid pageType reaches the fragment.
     */
    public static TMMineReleaseActivityFragment getInstance(String type){
        TMMineReleaseActivityFragment fragment = new TMMineReleaseActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type",type);
        fragment.setArguments(bundle);
        return fragment;
    }



    TMMineReleaseActivityRecycler recycler;
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Only read by onResume here, so each resume requests the page this holds, starting at 1.
     */
    int page = 1;

    /**
     * Reloads on every resume, so the list refreshes each time the fragment comes back into view,
     * not just on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestListInfor(Integer.toString(page));
    }

    String pageType = "";
    /**
     * Reads pageType before any request can run, since onResume comes after view creation and
     * requestListInfor switches on it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recycler = new TMMineReleaseActivityRecycler(myContent);
        pageType = getArguments().getString("Para_Page_Type");
        recycler.setOuterMostLayerBkColor(R.color.cf4f4f4)
                .setRequestListDataListener((pagea,pagesize)->{
                    requestListInfor(Integer.toString(pagea));
                });
        return recycler;
    }

    /**
     * Each known type sends the same user id, "0", page and size "20", and only the third argument
     * differs; e.g. MY_RELEASE_ShenHeBuTongGuo with page "2" calls getMyActivityList(id, "0", "2",
     * "2", "20", this).
     */
    private void requestListInfor(String page){
        switch (pageType){
            case MY_RELEASE_All:
                presenter.getMyActivityList(getUserId(myContent),"0","0",page,"20",this);
                break;
            case MY_RELEASE_ShenHeZhong:
                presenter.getMyActivityList(getUserId(myContent),"0","1",page,"20",this);
                break;
            case MY_RELEASE_ShenHeBuTongGuo:
                presenter.getMyActivityList(getUserId(myContent),"0","2",page,"20",this);
                break;
            case MY_RELEASE_YiFaBu:
                presenter.getMyActivityList(getUserId(myContent),"0","3",page,"20",this);
                break;
        }
    }

    /**
     * Called by the presenter with the list; the type picks the empty-state text, and
     * MY_RELEASE_All and MY_RELEASE_YiFaBu share the same text.
     */
    @Override
    public void result(List<TMActivityVo> tmActivityVos) {
        switch (pageType){
            case MY_RELEASE_All:
                recycler.setNoDataStr("暂时没有发布的活动","快去发布活动吧！")
                        .setDataRetart(tmActivityVos);
                break;
            case MY_RELEASE_ShenHeZhong:
                recycler.setNoDataStr("暂时没有审核中的活动","快去发布活动吧！")
                        .setDataRetart(tmActivityVos);
                break;
            case MY_RELEASE_ShenHeBuTongGuo:
                recycler.setNoDataStr("暂时没有未通过的活动","快去发布活动吧！")
                        .setDataRetart(tmActivityVos);
                break;
            case MY_RELEASE_YiFaBu:
                recycler.setNoDataStr("暂时没有发布的活动","快去发布活动吧！")
                        .setDataRetart(tmActivityVos);
                break;
        }
    }
}
