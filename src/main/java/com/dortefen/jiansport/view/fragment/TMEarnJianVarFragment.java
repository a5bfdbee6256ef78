/*
 * Shows one category of earn entries in a TMEarnJianVarRecycler, first from a list passed in the
 * arguments and later from fresh presenter data. initFragment needs the recycler, so
 * getContentView must run before it. On a refresh, and on each resume after the first, requestData
 * fetches every category and shows the list of the one whose category equals the page type.
 */
package com.dortefen.jiansport.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.view.mine.TMEarnJianVarRecycler;
import com.dortefen.jiansport.presenter.TMEarnJianVarPresenter;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.IView.ITMEarnJianVarView;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;

import java.io.Serializable;
import java.util.List;

public class TMEarnJianVarFragment extends TMBaseV4Fragment_FromView implements ITMEarnJianVarView {

    TMEarnJianVarRecycler tmEarnJianVarRecycler;
    TMEarnJianVarPresenter tmEarnJianVarPresenter;

    List<TMEarnVarVo> earnVarVoList;

    String pageType="";
    /**
     * The cast requires the list's runtime class to implement Serializable, as ArrayList does.
     * ystype is the category that requestData matches against.
     */
    public  static TMEarnJianVarFragment getInstance(List<TMEarnVarVo> list, String ystype){
        TMEarnJianVarFragment fragment=new TMEarnJianVarFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("Para_Earn_List", (Serializable) list);
        bundle.putString("Para_Page_Type", ystype);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        tmEarnJianVarPresenter=new TMEarnJianVarPresenter(this);
        return tmEarnJianVarPresenter;
    }

    @Override
    public View getContentView() {
        tmEarnJianVarRecycler=new TMEarnJianVarRecycler(mContext);
        return tmEarnJianVarRecycler;
    }

    @Override
    public void initFragment() {
        earnVarVoList= (List<TMEarnVarVo>) getArguments().getSerializable("Para_Earn_List");
        pageType=getArguments().getString("Para_Page_Type");
        tmEarnJianVarRecycler.setNoDataStr("咦？没有该分类下的内容哦!", "");
        // Load-more is off because the data arrives as one whole set. A refresh resets the
        // recycler to page 1 and refetches everything.
        tmEarnJianVarRecycler.setEnableLoadMore(false);
        tmEarnJianVarRecycler.setRequestListDataListener((pageNo, pageFrom) -> {
            tmEarnJianVarRecycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1);
            requestData();
        });
        tmEarnJianVarRecycler.setDataRetart(earnVarVoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first showing uses the list from the arguments, and every later resume refetches.
        if(!isFirstIntoPage){
            requestData();
        }
    }

    private void requestData() {
        tmEarnJianVarPresenter.getUserGetValMapList(list -> {
            // Each matching category replaces the shown data; if none matches, the old data stays.
            // For example, with pageType "2" and categories "1","2", the second entry's list is
            // shown.
            for(int i=0;i<list.size();i++){
                if (pageType.equals(list.get(i).getCategory())) {
                    tmEarnJianVarRecycler.setDataRetart(list.get(i).getTmResUserGetValVOList());
                }
            }
        });

    }
}
