/*
 * Shows one tab of the user's activity sign-up orders, with the order status chosen by a page-type
 * argument. Page loads go through TMRequestConnectorUtil with this fragment as the callback, and
 * result() hands each page to the recycler. Each row action (sign in, refund, cancel order, pay)
 * first asks for confirmation in a dialog, then sends a request. On success it either edits the
 * recycler's list in place or opens a payment or sign-up page. Create instances only through
 * getInstance, because both requestListInfor and result switch on the stored page type.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.mine.TMDingDanRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.activity.activity.TMBaoMingActivity;
import com.dortefen.jiansport.view.activity.activity.TMCalculateFeeActivity;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

/**
 * <pre>
 * Des: 我报名的活动
 * </pre>
 */
public class TMDingDanFragment extends TMBaseV4Fragment_old implements TMOneStateListener<List<TMActivityVo>> {

    /**
     * The four page-type codes are compared against the stored argument. A value that is none of
     * them matches no case, so no request is sent and result leaves the list untouched.
     */
    public static final String PageType_All = "0";//全部

    public static final String PageType_Pay = "1";//待付款

    public static final String PageType_Join = "2";//待参与

    public static final String PageType_Ok = "3";//完成

    /**
     * Stores pageType under "Para_Page_Type". A fragment built without this factory has no
     * arguments, and its first load then fails in requestListInfor.
     */
    public static TMDingDanFragment getInstance(String pageType) {
        TMDingDanFragment fragment = new TMDingDanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One request helper serves the list paging and all four row actions.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    Context myContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // myContent is the host activity. It is later cast to Activity for the page-transition
        // animations.
        this.myContent = getActivity();
    }

    TMDingDanRecycler recycler;

    @Override
    public void initView() {

        // recycler must be bound before init() registers listeners and fires the first request.
        recycler = (TMDingDanRecycler) bind(R.id.mine_join_activity_recycler);

        init();
    }

    private void init() {

        // The first load always asks for page "1". Later pages are requested through the paging
        // listener registered below.
        requestListInfor("1");

        recycler.setTMMineJoinActivityQianDaoListener(new TMDingDanRecycler.TMMineJoinActivityQianDaoOrQuXiaoBaoMingListener() {
            @Override
            public void qianDao(String activityId, int clickPotion) {
                TMSystemDialog dialog = new TMSystemDialog(myContent,
                        "温馨提示",
                        "确认是否签到?", "确认");
                dialog.setAffirmClickListener(() -> {
                    // Success is shown as a generic toast when the response is null or its earn
                    // value is empty; otherwise the response title is shown. In both cases the row
                    // at clickPotion gets signinStatus "4" and is redrawn locally without
                    // reloading the page.
                    presenter.postActivitySignin(activityId, TMUserInfor.getInstance().getUserId(), vo -> {
                        if (vo == null || "".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                            showToast("签到成功");
                        } else {
                            showToast(vo.getTmRespValVO().getTitle());
                        }
                        recycler.getData().get(clickPotion).setSigninStatus("4");
                        recycler.onlyRefresh();
                    });
                });
                dialog.show();
            }

            @Override
            public void tuiKuan(String activityId, int clickPotion) {
                TMSystemDialog dialog = new TMSystemDialog(myContent,
                        "温馨提示",
                        "确认是否退款?", "确认");
                dialog.setAffirmClickListener(() -> {
                    presenter.postActivityCancelSignup(TMUserInfor.getInstance().getUserId(), activityId, o -> {
                        showToast("退款成功");
                        // The refunded row is dropped by its clicked index and the list is redrawn
                        // without a new request. The quXiaoDingDan branch below handles a
                        // cancelled order the same way.
                        recycler.getData().remove(clickPotion);
                        recycler.onlyRefresh();
                    });
                });
                dialog.show();
            }

            @Override
            public void quXiaoDingDan(TMActivityVo vo, int clickPotion) {
                TMSystemDialog dialog = new TMSystemDialog(myContent,
                        "温馨提示",
                        "确认取消订单?", "确认");
                dialog.setAffirmClickListener(() -> {
                    presenter.postDeleteActivitySignin(TMUserInfor.getInstance().getUserId(), vo.getActivityId(), o -> {
                        showToast("取消成功");
                        recycler.getData().remove(clickPotion);
                        recycler.onlyRefresh();
                    });
                });
                dialog.show();
            }

            @Override
            public void pay(TMActivityVo vo_old, int clickPotion) {

                TMSystemDialog dialog = new TMSystemDialog(myContent,
                        "温馨提示",
                        "确认是否支付?", "确认");
                dialog.setAffirmClickListener(() -> {
                    // Fetches the sign-up record for this activity. It then copies signupWays,
                    // teamMemberNum, title and signupEndTime from the list row onto it, so the
                    // next page receives one object holding both.
                    presenter.getActivitySignupUser(TMUserInfor.getInstance().getUserId(), vo_old.getActivityId(), vo -> {
                        vo.setSignupWays(vo_old.getSignupWays());
                        vo.setTeamMemberNum(vo_old.getTeamMemberNum());
                        vo.setTitle(vo_old.getTitle());
                        vo.setSignupEndTime(vo_old.getSignupEndTime());
                        // signupWays "3" opens TMCalculateFeeActivity with the default animation.
                        // Any other value opens TMBaoMingActivity with page type "1" and a
                        // slide-from-bottom animation.
                        if ("3".equals(vo_old.getSignupWays())) {
                            Intent intent = new Intent(myContent, TMCalculateFeeActivity.class);
                            intent.putExtra("Para_TMActivityVo", vo);
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) myContent);
                        } else {
                            Intent intent = new Intent(myContent, TMBaoMingActivity.class);
                            intent.putExtra("Para_TMActivityVo", vo);
                            intent.putExtra("Para_Page_Type", "1");
                            startActivity(intent);
                            WYPageAnimUtils.skipFromBottom((Activity) myContent);
                        }
                    });

                });
                dialog.show();
            }
        }).setRequestListDataListener((pageNum, tag) -> requestListInfor(Integer.toString(pageNum)));
    }

    /**
     * Public reload: the adapter is put in refresh state first, so page "1" replaces the list
     * rather than being appended.
     */
    public void refreshInfor() {
        recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
        requestListInfor("1");
    }

    private void requestListInfor(String page) {
        // The page size is fixed at "20". The All tab passes all three status filters in one call,
        // and each other tab passes only its own filter.
        String method = getArguments().getString("Para_Page_Type");

        switch (method) {
            case PageType_All:
                presenter.getOrderList(TMUserInfor.getInstance().getUserId(), page, "20", this, "fromUnpaid", "fromPending", "fromFinish");
                break;
            case PageType_Pay:
                presenter.getOrderList(TMUserInfor.getInstance().getUserId(), page, "20", this, "fromUnpaid");
                break;
            case PageType_Join:
                presenter.getOrderList(TMUserInfor.getInstance().getUserId(), page, "20", this, "fromPending");
                break;
            case PageType_Ok:
                presenter.getOrderList(TMUserInfor.getInstance().getUserId(), page, "20", this, "fromFinish");
                break;
        }


    }

    @Override
    public void result(List<TMActivityVo> vo) {
        // Sets the empty-state text for the current tab before handing over the list, so an empty
        // page shows the message for that tab.
        switch (getArguments().getString("Para_Page_Type")) {
            case PageType_All:
                recycler.setNoDataStr("暂时没有您的活动", " 快去参加活动吧！").setDataRetart(vo);
                break;
            case PageType_Pay:
                recycler.setNoDataStr("暂时没有待付款活动", " 快去参加活动吧！").setDataRetart(vo);
                break;
            case PageType_Join:
                recycler.setNoDataStr("暂时没有待参与的活动", " 快去参加活动吧！").setDataRetart(vo);
                break;
            case PageType_Ok:
                recycler.setNoDataStr("暂时没有已完成的活动", " 快去参加活动吧！").setDataRetart(vo);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_dingdan_fragment;
    }
}
