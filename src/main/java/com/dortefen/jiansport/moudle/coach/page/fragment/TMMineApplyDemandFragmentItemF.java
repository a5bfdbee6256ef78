/*
 * One tab page of the coach's demand applications, filtered by a type passed in its arguments.
 * getInstance stores the type and init reads it back. init then wires the paging and
 * cancel-application callbacks to the presenter and loads page "1". Results from either request go
 * to the recycler, which is also this page's whole view.
 */
package com.dortefen.jiansport.moudle.coach.page.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.moudle.coach.callBack.ITMMineApplyDemandFragmentView;
import com.dortefen.jiansport.moudle.coach.presenter.TMMineApplyDemandFragmentPresenter;
import com.dortefen.jiansport.moudle.coach.view.TMMineApplyDemandFragmentRecycler;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

import java.util.List;

public class TMMineApplyDemandFragmentItemF extends WYBaseV4Fragment<TMMineApplyDemandFragmentPresenter> implements ITMMineApplyDemandFragmentView {
    public static final String PAGE_TYPE_DEAL = "待处理";
    public static final String PAGE_TYPE_CANCLE = "已取消";

    /**
     * Stores the type under "Para_Page_Type". A page built any other way has no arguments, so init
     * would fail when reading them.
     */
    public static TMMineApplyDemandFragmentItemF getInstance(String viewType) {
        TMMineApplyDemandFragmentItemF fragment = new TMMineApplyDemandFragmentItemF();
        //传递数据
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    //返回显示的数据
    TMMineApplyDemandFragmentRecycler recycler;
    //requestData的type特征
    private String pageType = PAGE_TYPE_DEAL;

    @Override
    public View getLayoutView() {
        // The recycler is the root view. init uses it, so this must run before init.
        recycler = new TMMineApplyDemandFragmentRecycler(mContext);
        return recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //特征
        pageType = getArguments().getString("Para_Page_Type");

        // Only after the server delete succeeds is the row at the clicked position removed and the
        // list redrawn.
        recycler.setTmCoachApplyDemandCancleListener((position, needId) -> {
            presenter.postDeleteNeedApply(needId,object -> {
                //删除后移除当前条目并刷新
                recycler.getData().remove(position);
                recycler.onlyRefresh();
            });
        }).setPageType(pageType).setNoDataStr("咦？没有相关内容哦~", "").setRequestListDataListener((currentPageIndex, viewType) -> {
            requestData(currentPageIndex + "");
        });

        requestData("1");
    }

    private void requestData(String pageIndex) {
        // A null type throws NullPointerException in this switch, and a type other than the two
        // constants sends no request. The cancelled type loads the rejected list.
        switch (pageType) {
            case PAGE_TYPE_DEAL:
                presenter.requestMineAcceptDeamand_待处理(pageIndex, data -> {
                    setData(data);
                });
                break;
            case PAGE_TYPE_CANCLE:
                presenter.requestMineAcceptDeamand_已驳回(pageIndex, data -> {
                    setData(data);
                });
                break;
        }
    }

    private void setData(List<TMDemandVo> data) {
        recycler.setDataRetart(data);
    }


    @Override
    public TMMineApplyDemandFragmentPresenter getBasePresenter() {
        return new TMMineApplyDemandFragmentPresenter(this, mContext);
    }

    @Override
    public int getLayoutRes() {
        // No layout resource is given, because the view comes from getLayoutView.
        return 0;
    }
}
