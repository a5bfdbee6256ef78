/*
 * Shows a paged list of custom demands that a coach can apply to, and keeps its rows in step with
 * events raised elsewhere. init binds the views and loads page "1". It also connects the
 * recycler's apply and paging callbacks to presenter calls, whose results flow back into the
 * recycler. Pay and cancel events arrive through shared singleton listener utilities and remove
 * the row with the matching needId. onResume re-queries the single row the recycler marked as
 * changed, and onDestroy tears down the pay utility.
 */
package com.dortefen.jiansport.moudle.coach.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.coach.callBack.ITMDemandClassifyListFragmentView;
import com.dortefen.jiansport.moudle.coach.page.TMReleaseCustomDemandActivity;
import com.dortefen.jiansport.moudle.coach.pop.TMCoachApplyDemandPop;
import com.dortefen.jiansport.moudle.coach.presenter.TMDemandClassifyListFragmentPresenter;
import com.dortefen.jiansport.moudle.coach.utils.TMDemandCancleListenerUtil;
import com.dortefen.jiansport.moudle.coach.view.TMDemandClassifyListFragmentRecycler;
import com.dortefen.jiansport.moudle.pay.util.TMDemandPayListenerUtil;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

import java.util.List;

/**
 * 定制教练寻找定制需求列表Frag   分类
 */

public class TMDemandClassifyListFragment extends WYBaseV4Fragment<TMDemandClassifyListFragmentPresenter> implements ITMDemandClassifyListFragmentView {

    //返回显示的数据
    TMDemandClassifyListFragmentRecycler recycler;
    /**
     * Clickable area that opens the page for publishing a new custom demand.
     */
    RelativeLayout releaseRl;


    @Override
    public void init(Bundle savedInstanceState) {
        recycler = bind(R.id.tm_demand_classify_recycler);
        releaseRl = bind(R.id.tm_demand_classify_list_release_rl);
        // Page indexes travel as strings, and the first page is "1".
        requestData("1");

        recycler.setCoachAcceptDemandListener((data, position) -> {
            TMCoachApplyDemandPop tmCoachApplyDemandPop = new TMCoachApplyDemandPop(mContext).setFee(data.getFee());
            // Of the confirm callback's many arguments, only remark is sent to the presenter; the
            // rest are ignored here.
            tmCoachApplyDemandPop.setTMBasePopAffrimClickListener((remark, text2, text3, text4, text5, currentPageIndexStr, couponInfoVo, basePop) -> {
                presenter.postNeedApply(data.getNeedId(), remark, object -> {
                    //申请定制成功
                    showToast("申请成功");
                    // On success the row is marked received with "1" and only that position is
                    // redrawn, so the list is not reloaded.
                    data.setIsReceive("1");
                    recycler.singleDataRefresh(position, data);//局部刷新
                });
            });
            tmCoachApplyDemandPop.showPop(view);
        });

        // Later pages are requested by the recycler's paging callback; its int index is turned
        // into a string for requestData.
        recycler.setNoDataStr("没有发现到相关内容哦~", "").setRequestListDataListener((currentPageIndex, viewType) -> {
            requestData(currentPageIndex + "");
        });

        releaseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The tap only counts when the shared time restraint allows it, so quick repeated
                // taps do not open the page twice.
                if (TMTimeRestraint.getInstance().isCanClick()) {
                    Intent intent = new Intent(mContext, TMReleaseCustomDemandActivity.class);
                    startActivity(intent);
                    // The cast needs mContext to be an Activity; any other Context throws
                    // ClassCastException here.
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
            }
        });

        //设置支付监听
        TMDemandPayListenerUtil.getInstance().setPayListener(needId -> {
            //延迟500毫秒处理
            postDelayed(500, () -> {

                // Linear search by needId. A result of -1 means the paid demand is not among the
                // loaded rows, and then nothing changes.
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
        });

        // A cancel event uses the same lookup and removal as payment, but runs at once with no
        // delay.
        TMDemandCancleListenerUtil.getInstance().setTmDemandCancleListener(needId -> {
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
    }

    /**
     * Every page, first or later, goes through this same presenter call and ends in setDataRetart.
     */
    public void requestData(String pageIndex) {
        presenter.requestDemandList(pageIndex, data -> {
            setData(data);
        });
    }

    private void setData(List<TMDemandVo> data) {
        recycler.setDataRetart(data);
    }

    @Override
    public TMDemandClassifyListFragmentPresenter getBasePresenter() {
        return new TMDemandClassifyListFragmentPresenter(this, mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        //非首次进入页面时，获取改变数据的位置刷新数据
        if (!isFirstIntoPage && recycler.getDataChangePotion() >= 0
                && recycler.getData().size() > recycler.getDataChangePotion()) {
            // This is reached only on a later resume, when the recycler holds a changed index
            // inside the list. For example, index 2 with 5 rows fetches row 2's detail, copies
            // back just its isReceive, and redraws.
            presenter.requestDemandDetail(recycler.getData().get(recycler.getDataChangePotion()).getNeedId(), info -> {
                recycler.getData().get(recycler.getDataChangePotion()).setIsReceive(info.getIsReceive());
                recycler.onlyRefresh();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pay listener utility is torn down through its static onDestory when this page is
        // destroyed.
        TMDemandPayListenerUtil.onDestory();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_demand_classify_list_fragment;
    }
}
