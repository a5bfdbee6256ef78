/*
 * Shows one group-buy order in one of three panels (waiting, formed or failed), chosen by the cost
 * state the presenter returns for the coupon id and user id. Views for all three panels are bound
 * up front. The request's callback stores the detail object that the setData methods, the share
 * action and the countdown read. In the waiting state, a background thread posts a message every
 * second to GroupHandler, which rewrites the countdown text on the UI thread until onDestroy
 * clears isRun. The formed and failed states also request a recommended coupon list and show that
 * section only when it has entries.
 */
package com.dortefen.jiansport.view.activity.groupb;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.adapter.GroupDetailAdapter;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.venue.TMKaQuanDetailTuiJianKaQuanRecycler;
import com.dortefen.jiansport.presenter.groupb.TMGroupDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.mine.TMMineKaQuanActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailListVo;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailVo;

import java.util.List;

public class TMGroupDetailActivity extends TMBaseActivity {
    WYTitleView titleView;
    LinearLayout linearGroupDetailWait;
    LinearLayout linearGroupDetailComplete;
    LinearLayout linearGroupDetailFail;
    TextView txtTitleGroupDetailWait;
    //待成团
    TextView txtNumberGroupDetailWait;
    TextView txtTimeGroupDetailWait;
    TextView txtNameGroupDetailWait;
    RecyclerView rvGroupDetailWait;
    TextView txtClickGroupDetailWait;
    GroupDetailAdapter groupDetailAdapterWait;
    //已成团
    TextView txtNumberGroupDetailComplete;
    RecyclerView rvGroupDetailComplete;
    TextView txtMoreGroupDetailComplete;
    LinearLayout linearGroupDetailRecComplete;
    TMKaQuanDetailTuiJianKaQuanRecycler rvGroupMoreDetailComplete;
    GroupDetailAdapter groupDetailAdapterCom;
    //未成团
    TextView txtClickGroupDetailFail;
    TextView txtNameGroupDetailFail;
    TextView txtTimeGroupDetailFail;
    RecyclerView rvGroupDetailFail;
    LinearLayout linearGroupDetailRecFail;
    TMKaQuanDetailTuiJianKaQuanRecycler rvGroupDetailMoreFail;
    GroupDetailAdapter groupDetailAdapterFail;

    //公共
    TMGroupDetailPresenter tmGroupDetailPresenter;
    /**
     * Replaced in initView by the intent's coupon id extra; used for the detail request, both
     * recommendation lists and the share link.
     */
    private String kaquanId = "0";
    /**
     * Starts as the intent extra and is replaced by the first member entry's order id once the
     * detail arrives.
     */
    private String groupCouponId;//当前会员订单id
    private TMGroupDetailVo tmGroupDetailVo;
    private List<TMGroupDetailListVo> listVoList;
    //倒计时
    private Thread timeThread = new Thread() {
        @Override
        public void run() {
            super.run();
            // Sleeps before each message, so the first tick comes one second after start;
            // setDataWait fills the text right away so the label is set meanwhile. An interrupt is
            // only logged, and the loop goes on while isRun holds.
            while (isRun) {
                try {
                    Thread.sleep(1000);
                    // The message carries no data; GroupHandler uses its arrival only as a tick.
                    groupHandler.sendMessage(new Message());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so handleMessage may update views.
     */
    private GroupHandler groupHandler = new GroupHandler();
    /**
     * Read by timeThread's loop; stays true until onDestroy.
     */
    private boolean isRun = true;

    @Override
    public void initView() {
        // Extras are read before init because init issues the detail request with kaquanId.
        kaquanId = getIntent().getStringExtra("Para_Ka_Quan_Id");
        groupCouponId = getIntent().getStringExtra("Para_Ka_Quan_Group_Order_Id");
        init();
        initWait();
        initComplete();
        initFail();
    }


    private void init() {
        titleView = bind(R.id.wt_group_detail);
        linearGroupDetailWait = bind(R.id.linear_group_detail_wait);
        linearGroupDetailComplete = bind(R.id.linear_group_detail_complete);
        linearGroupDetailFail = bind(R.id.linear_group_detail_fail);

        tmGroupDetailPresenter = new TMGroupDetailPresenter();
        titleView.setBackListener(() -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMGroupDetailActivity.this);
        }).setTheme(WYTitleView.THEME_TRANSPARENT)
                .setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this)
                        .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Share_Hui, v -> {
                            // The share click is counted before the login check, so it is logged
                            // even when the user is not signed in and the share stops.
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_coupon_detail.get
                                    ("event_share_click"), "page_coupon_detail");
                            if (!userIsLogin(TMGroupDetailActivity.this)) {
                                return;
                            }

                            shareGroupWait();

                        }));
        getGroupDetailInfo();

    }

    //请求团的详情
    private void getGroupDetailInfo() {
        // The callback stores the detail and takes groupCouponId from the first member entry, so
        // it expects a non-empty member list. Cost state 1 shows the waiting panel, 2 the formed
        // panel and 3 the failed panel; any other value makes no panel visible here.
        tmGroupDetailPresenter.getGroupDetail(kaquanId, getUserId_2(), tmGroupDetailVo -> {
            this.tmGroupDetailVo = tmGroupDetailVo;
            groupCouponId = tmGroupDetailVo.getTmResGroupCouponInfoList().get(0).getCouponGroupOrderId();
            switch (tmGroupDetailVo.getCostState()) {
                //待成团
                case 1:
                    linearGroupDetailWait.setVisibility(View.VISIBLE);
                    setDataWait();
                    break;
                //已成团
                case 2:
                    linearGroupDetailComplete.setVisibility(View.VISIBLE);
                    setDataComplete();
                    break;
                //未成团
                case 3:
                    linearGroupDetailFail.setVisibility(View.VISIBLE);
                    setDataFail();
                    break;
            }

        });
    }

    private void initWait() {
        txtTitleGroupDetailWait = bind(R.id.txt_title_group_detail_wait);
        txtNumberGroupDetailWait = bind(R.id.txt_number_group_detai_wait);
        txtTimeGroupDetailWait = bind(R.id.txt_time_group_detail_wait);
        txtNameGroupDetailWait = bind(R.id.txt_name_group_detail_wait);
        txtClickGroupDetailWait = bind(R.id.txt_click_group_detail_wait);
        rvGroupDetailWait = bind(R.id.rv_group_detail_wait);

        // Members are listed in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupDetailAdapterWait = new GroupDetailAdapter(context);
        rvGroupDetailWait.setLayoutManager(linearLayoutManager);
        rvGroupDetailWait.setAdapter(groupDetailAdapterWait);

        txtClickGroupDetailWait.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
               shareGroupWait();
            }
        });
    }

    //待成团
    private void setDataWait() {
        // Shows how many more people are needed, followed by the suffix 人.
        txtNumberGroupDetailWait.setText(tmGroupDetailVo.getLackUserNum() + "人");
        listVoList = tmGroupDetailVo.getTmResGroupCouponInfoList();
        txtNameGroupDetailWait.setText(tmGroupDetailVo.getCouponTitle());
        groupDetailAdapterWait.setListVoList(listVoList);
        groupDetailAdapterWait.notifyDataSetChanged();
        // Sets the countdown once immediately; later updates come from timeThread through
        // GroupHandler.
        txtTimeGroupDetailWait.setText(Utils.getTimerSec(tmGroupDetailVo.getEndTimeFormat()));
        // A Thread can be started only once; the isAlive check keeps a repeated call here from
        // starting it again while it runs.
        if (!timeThread.isAlive()) {
            timeThread.start();
        }
    }

    private void initComplete() {
        txtNumberGroupDetailComplete = bind(R.id.txt_number_group_detail_complete);
        txtMoreGroupDetailComplete = bind(R.id.txt_more_group_detail_complete);
        rvGroupDetailComplete = bind(R.id.rv_group_detail_complete);
        linearGroupDetailRecComplete = bind(R.id.linear_group_detail_rec_complete);
        rvGroupMoreDetailComplete = bind(R.id.rv_group_more_detail_complete);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupDetailAdapterCom = new GroupDetailAdapter(context);
        rvGroupDetailComplete.setLayoutManager(linearLayoutManager);
        rvGroupDetailComplete.setAdapter(groupDetailAdapterCom);

        txtMoreGroupDetailComplete.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Only signed-in users go on to the coupon list page; when userIsLogin returns
                // false the click ends here.
                if (!userIsLogin(context)) {
                    return;
                }
                Intent intent = new Intent(context, TMMineKaQuanActivity.class);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    //已成团
    private void setDataComplete() {
        groupDetailAdapterCom.setListVoList(tmGroupDetailVo.getTmResGroupCouponInfoList());
        // The adapter gets the missing member count as an int, converted from the detail's value
        // by Utils.getIntger.
        groupDetailAdapterCom.setNumLi(Utils.getIntger(tmGroupDetailVo.getLackUserNum()));
        groupDetailAdapterCom.notifyDataSetChanged();

        // The recommendation row is shown only for a non-null, non-empty list; otherwise it is
        // hidden.
        tmGroupDetailPresenter.getCouponList(kaquanId, list -> {
            if (list != null && list.size() > 0) {
                //显示推荐
                linearGroupDetailRecComplete.setVisibility(View.VISIBLE);
                rvGroupMoreDetailComplete.setData(list);
            } else {
                linearGroupDetailRecComplete.setVisibility(View.GONE);
            }
        });

    }

    private void initFail() {
        txtClickGroupDetailFail = bind(R.id.txt_click_group_detail_fail);
        txtNameGroupDetailFail = bind(R.id.txt_name_group_detail_fail);
        txtTimeGroupDetailFail = bind(R.id.txt_time_group_detail_fail);
        rvGroupDetailFail = bind(R.id.rv_group_detail_fail);
        rvGroupDetailMoreFail = bind(R.id.rv_group_more_detail_fail);
        linearGroupDetailRecFail = bind(R.id.linear_group_detail_rec_fail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groupDetailAdapterFail = new GroupDetailAdapter(context);
        rvGroupDetailFail.setLayoutManager(linearLayoutManager);
        rvGroupDetailFail.setAdapter(groupDetailAdapterFail);
        txtClickGroupDetailFail.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Opens the coupon detail for the first member entry's coupon, passing it under
                // the same extra key this page reads its own coupon id from.
                Intent intent = new Intent(context, TMCouponDetailActivity.class);
                intent.putExtra("Para_Ka_Quan_Id", tmGroupDetailVo.getTmResGroupCouponInfoList()
                        .get(0).getCouponId());
                context.startActivity(intent);
            }
        });
    }

    //未成团
    private void setDataFail() {
        txtNameGroupDetailFail.setText(tmGroupDetailVo.getCouponTitle());
        // Unlike the waiting panel, the end time is shown as delivered, without the countdown
        // formatting.
        txtTimeGroupDetailFail.setText(tmGroupDetailVo.getEndTimeFormat());
        groupDetailAdapterFail.setListVoList(tmGroupDetailVo.getTmResGroupCouponInfoList());
        groupDetailAdapterFail.notifyDataSetChanged();

        // Same rule as the formed panel: the recommendations show only when the list has entries.
        tmGroupDetailPresenter.getCouponList(kaquanId, list -> {
            if (list != null && list.size() > 0) {
                //显示推荐
                linearGroupDetailRecFail.setVisibility(View.VISIBLE);
                rvGroupDetailMoreFail.setData(list);
            } else {
                linearGroupDetailRecFail.setVisibility(View.GONE);
            }
        });
    }

    private void shareGroupWait() {
        // Nothing is shared until the detail request has returned.
        if (tmGroupDetailVo == null) {
            return;
        }
        String shareImgUrl = "";
        if ("".equals(Utils.getImgUrl(tmGroupDetailVo.getCouponCoverImg()))) {
            shareImgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(tmGroupDetailVo.getCouponCoverImg()),
                    Utils.screenWidth(this),
                    (int) getResources().getDimension(R.dimen.dimen_420_dip));
        } else {
            shareImgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(tmGroupDetailVo.getCouponCoverImg()),
                    Utils.screenWidth(this),
                    (int) getResources().getDimension(R.dimen.dimen_420_dip));
        }
        String couponShareDescription = tmGroupDetailVo.getCouponShareDescription();
        // An empty description is replaced by a default invitation text.
        if ("".equals(couponShareDescription)) {
            couponShareDescription = "你的好友邀请你一起参团~";
        }
        // The share link combines kaquanId, the current groupCouponId and the user id, so once the
        // detail loads it points at the first member entry's order.
        new TMShareExpand(this)
                .setShareTitle(tmGroupDetailVo.getCouponTitle())
                .setShareDes(couponShareDescription)
                .setShareImg(shareImgUrl)
                .setShareUrl(TMAppConfig.getInstance().getGroupCouponShareUrl(kaquanId, groupCouponId, getUserId_2()))
                .setFromTo("46")
                .share();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_detail;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop; the thread sees the change after its current sleep, so one
        // more tick can still reach GroupHandler.
        isRun = false;
    }

    private class GroupHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick recomputes the label from the stored end time through Utils.getTimerSec
            // rather than counting down a local value; tmGroupDetailVo is already set before
            // timeThread starts.
            txtTimeGroupDetailWait.setText(Utils.getTimerSec(tmGroupDetailVo.getEndTimeFormat()));
        }
    }
}
