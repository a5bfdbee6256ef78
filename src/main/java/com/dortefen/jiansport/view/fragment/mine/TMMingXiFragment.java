/*
 * Shows one bill-detail list, picked by a type string given to getInstance: four money record
 * types and one value list. onCreateView reads the type, builds the recycler, loads page 1 at once
 * and routes the recycler's paging callback to requestData. requestData sends the money types to
 * requestMoneyMingXiList and handles "VarMingXi" itself. Each request asks for 200 items per page
 * and passes a callback that sets the recycler's list type, empty-state text and data.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.mingXi.TMMingXiRecycler;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.TMMingXiVo;

import java.util.List;

public class TMMingXiFragment extends TMBaseV4Fragment2 {

    TMMingXiRecycler mingXiRecycler;
    /**
     * Holds the hosting activity, taken from getActivity() rather than the onAttach argument, and
     * is used for the recycler and for the user id.
     */
    Context context;
    String type = "";

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * Stores the type under "Para_Page_Type", the key onCreateView reads; the accepted values are
     * "XiaoFei", "ShouRu", "ChongZhi", "TiXian" and "VarMingXi".
     */
    public static TMMingXiFragment getInstance(String type){
        TMMingXiFragment fragment = new TMMingXiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so context is set before the recycler is built from
        // it.
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // type must be set before requestData(1) below, because requestData switches on it.
        type = getArguments().getString("Para_Page_Type");
        mingXiRecycler = new TMMingXiRecycler(context);
        // The first page is requested here, while the view is being created, not in onResume, so
        // the list loads once per view creation instead of on every return to the screen.
        requestData(1);
        // Later pages come from the recycler's paging callback; its page size is ignored and "200"
        // is always sent.
        mingXiRecycler.setRequestListDataListener((page,pageSize)->{
            requestData(page);
        });
        return mingXiRecycler;
    }

    private void requestData(int page){
        // The four money types all pass straight to requestMoneyMingXiList, which switches on the
        // same type again; a string matching none of the five cases requests nothing.
        switch (type) {
            case "XiaoFei"://消费记录
                requestMoneyMingXiList(type,page);
                break;
            case "ShouRu"://收入记录
                requestMoneyMingXiList(type,page);
                break;
            case "ChongZhi"://充值记录
                requestMoneyMingXiList(type,page);
                break;
            case "TiXian"://提现记录
                requestMoneyMingXiList(type,page);
                break;
            case "VarMingXi":
                //获取简动值列表-分页加载
                presenter.getBillValList(
                        getUserId(context),
                        Integer.toString(page),
                        "200",
                        new TMOneStateListener<List<TMMingXiVo>>() {
                            @Override
                            public void result(List<TMMingXiVo> tmMingXiVos) {
                                // "VarMingXi" is the list type the recycler is given for this
                                // value list, unlike "MoneyMingXi" for the money lists.
                                mingXiRecycler.setListType("VarMingXi")
                                        .setNoDataStr("咦？您还没有获取简动值呢","").setData(tmMingXiVos);
                            }
                        });
                break;
        }
    }

    //ShouRu  ChongZhi XiaoFei TiXian
    private void requestMoneyMingXiList(String type,int page){
        // The money requests differ only in a filter name and value: XiaoFei and ShouRu filter on
        // "state", ChongZhi and TiXian on "feeType". For example, getInstance("TiXian") leads to
        // requestData(1) and then getBillFeeList(userId, "1", "200", "feeType", "2", callback).
        switch (type) {
            case "XiaoFei"://消费记录
                //state 类型【1:收入 2:支出】
                presenter.getBillFeeList(
                        getUserId(context),
                        Integer.toString(page),
                        "200",
                        "state",
                        "2",
                        (tmMingXiVos)->{
                            mingXiRecycler.setListType("MoneyMingXi")
                            .setNoDataStr("咦？您还没有消费记录呢","").setData(tmMingXiVos);
                        });
                break;
            case "ShouRu"://收入记录
                //state 类型【1:收入 2:支出】
                presenter.getBillFeeList(
                        getUserId(context),
                        Integer.toString(page),
                        "200",
                        "state",
                        "1",
                        (tmMingXiVos)->{
                            mingXiRecycler.setListType("MoneyMingXi")
                            .setNoDataStr("咦？您还没有收入记录呢","").setData(tmMingXiVos);
                        });
                break;
            // Uses the "feeType" filter with "1", the same value ShouRu sends under "state".
            case "ChongZhi"://充值记录
                presenter.getBillFeeList(
                        getUserId(context),
                        Integer.toString(page),
                        "200",
                        "feeType",
                        "1",
                        (tmMingXiVos)->{
                            mingXiRecycler.setListType("MoneyMingXi")
                            .setNoDataStr("咦？您还没有充值记录呢","").setData(tmMingXiVos);
                        });
                break;
            // Uses the "feeType" filter with "2", the same value XiaoFei sends under "state".
            case "TiXian"://提现记录
                presenter.getBillFeeList(
                        getUserId(context),
                        Integer.toString(page),
                        "200",
                        "feeType",
                        "2",
                        (tmMingXiVos)->{
                            mingXiRecycler.setListType("MoneyMingXi")
                                    .setNoDataStr("咦？您还没有提现记录呢","").setData(tmMingXiVos);
                        });
                break;
        }
    }
}
