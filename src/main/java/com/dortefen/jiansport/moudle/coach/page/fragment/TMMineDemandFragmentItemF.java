/*
 * One tab page of the user's own demands, filtered by a type taken from its arguments. getInstance
 * stores the type, and init reads it, wires paging and loads page "1". init also registers pay and
 * cancel listeners on shared singletons; these drop the row with the matching needId. Loaded pages
 * reach the recycler through setData, and onDestroy tears down the pay utility.
 */
package com.dortefen.jiansport.moudle.coach.page.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortefen.jiansport.moudle.coach.callBack.ITMMineDemandClassifyFragmentView;
import com.dortefen.jiansport.moudle.coach.presenter.TMMineDemandClassifyFragmentPresenter;
import com.dortefen.jiansport.moudle.coach.utils.TMDemandCancleListenerUtil;
import com.dortefen.jiansport.moudle.coach.view.TMMineDemandRecycler;
import com.dortefen.jiansport.moudle.pay.util.TMDemandPayListenerUtil;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

import java.util.List;

public class TMMineDemandFragmentItemF extends WYBaseV4Fragment<TMMineDemandClassifyFragmentPresenter> implements ITMMineDemandClassifyFragmentView {
    public static final String PAGE_TYPE_ALL = "全部";
    public static final String PAGE_TYPE_DEAL = "待处理";
    public static final String PAGE_TYPE_OK = "已完成";

    /**
     * Stores the type under "Para_Page_Type". A page built any other way has no arguments, so init
     * would fail when reading them.
     */
    public static TMMineDemandFragmentItemF getInstance(String viewType) {
        TMMineDemandFragmentItemF fragment = new TMMineDemandFragmentItemF();
        //传递数据
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    //返回显示的数据
    TMMineDemandRecycler recycler;
    //requestData的type特征
    private String pageType = PAGE_TYPE_ALL;

    @Override
    public View getLayoutView() {
        // The recycler is the root view. init uses it, so this must run before init.
        recycler = new TMMineDemandRecycler(mContext);
        return recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //特征
        pageType = getArguments().getString("Para_Page_Type");

        recycler.setNoDataStr("咦？没有相关内容哦~", "").setRequestListDataListener((currentPageIndex, viewType) -> {
            requestData(currentPageIndex + "");
        });

        requestData("1");

        //设置支付监听
        TMDemandPayListenerUtil.getInstance().setPayListener(needId -> {
            // Linear search by needId, done as soon as payment is reported. A result of -1 means
            // the demand is not loaded, and then the list is left as is.
            int dataChangePotion = -1;
            for (int i = 0; i < recycler.getData().size(); i++) {
                if (recycler.getData().get(i).getNeedId().equals(needId)) {
                    dataChangePotion = i;
                    break;
                }
            }

            //支付成功后将集合中的移除
            if (dataChangePotion != -1) {
                recycler.getData().remove(dataChangePotion);
                //局部控件刷新
                recycler.onlyRefresh();
            }
        });

        TMDemandCancleListenerUtil.getInstance().setTmDemandCancleListener(needId -> {
            //延迟500毫秒处理
            postDelayed(500, () -> {
                int dataChangePotion = -1;
                for (int i = 0; i < recycler.getData().size(); i++) {
                    if (recycler.getData().get(i).getNeedId().equals(needId)) {
                        dataChangePotion = i;
                        break;
                    }
                }

                //取消后将集合中的移除
                if (dataChangePotion != -1) {
                    recycler.getData().remove(dataChangePotion);
                    //局部控件刷新
                    recycler.onlyRefresh();
                }
            });

        });

    }

    private void requestData(String pageIndex) {
        // A null type throws NullPointerException in this switch. The pending and completed types
        // each call their own presenter request.
        switch (pageType) {
            case PAGE_TYPE_ALL:

                break;
            case PAGE_TYPE_DEAL:
                presenter.requestMineDeamand_待处理(pageIndex, data -> {
                    setData(data);
                });
                break;
            case PAGE_TYPE_OK:
                presenter.requestMineDeamand_已完成(pageIndex, data -> {
                    setData(data);
                });
                break;
        }
    }

    private void setData(List<TMDemandVo> data) {
        // This page passes results to the recycler's setData, not setDataRetart as the other list
        // pages do.
        recycler.setData(data);
    }


    @Override
    public TMMineDemandClassifyFragmentPresenter getBasePresenter() {
        return new TMMineDemandClassifyFragmentPresenter(this, mContext);
    }

    @Override
    public int getLayoutRes() {
        // No layout resource is given, because the view comes from getLayoutView.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pay listener utility is torn down through its static onDestory when this page is
        // destroyed.
        TMDemandPayListenerUtil.onDestory();
    }
}
