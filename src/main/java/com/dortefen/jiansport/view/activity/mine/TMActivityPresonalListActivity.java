/*
 * Lists the users tied to one activity, either its sign-ups or its followers, picked by the
 * SKIP_INDENT title and the ACTIVITY_ID extra. onCreate binds the views, reads both extras, wires
 * pull-to-refresh and load-more, then asks the presenter for page 1 with 20 items. The presenter
 * answers through getTMActivitySignup, getTMActivityFollowByActivityId, fail or requestZero.
 * listCurrentState and page record which pull is in flight so setTmActivityPresonalListAdapter can
 * replace or append, and a delayed handler message stops the spinners after 2 seconds when no list
 * has arrived.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.refreshListView.TMRefreshListView;
import com.dortefen.jiansport.presenter.TMAcitivytPresonalListPresenter;
import com.dortefen.jiansport.utils.TMShareSqlUtils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.view.ITMActivityPresonalListView;
import com.dortefen.jiansport.view.adapter.TMActivityPresonalListAdapter;
import com.dortefen.jiansport.vo.TMActivityUserVo;

import java.util.List;

public class TMActivityPresonalListActivity extends TMBaseActivity implements ITMActivityPresonalListView {

    @BindView(R.id.baoming_manager_close_rl)
    RelativeLayout cLoseRl;
    @BindView(R.id.bao_ming_lv)
    TMRefreshListView lv;
    @BindView(R.id.activity_presonal_list_fail_rl)
    RelativeLayout failRl;
    @BindView(R.id.baoming_list_title_text)
    TextView baomingTitleText;
    /**
     * These titles are shown in the header and compared in requestListInfor, so any other title
     * sends no request.
     */
    public static final String BAO_MINT_PRESONAL = "报名管理";
    public static final String ATTENTION_PRESONAL = "关注管理";
    private String activityId = "";
    private String titleStr = "";

    public static final String SKIP_INDENT = "skipIndent";
    public static final String ACTIVITY_ID = "activityId";

    TMActivityPresonalListAdapter tmActivityPresonalListAdapter;
    TMAcitivytPresonalListPresenter tmAcitivytPresenterListPresenter = new TMAcitivytPresonalListPresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_activity_presonal_list_activity);
        setTranslucentStatus();
        ButterKnife.bind(this);
        initData();
        lv.setPullLoadEnable(true);
        setListViewRefreshAndLoadListener();
        // Runs after initData because the request switches on titleStr and uses activityId.
        requestListInfor("1");
    }


    public void initData() {
        activityId = getIntent().getStringExtra(ACTIVITY_ID);
        titleStr = getIntent().getStringExtra(SKIP_INDENT);
        baomingTitleText.setText(titleStr);
    }

    @OnClick(R.id.baoming_manager_close_rl)
    public void baoMingManagerClose() {
        finish();
    }


    /**
     * Becomes true once any list has been delivered. fail uses it to tell a failed first load from
     * a failed later one.
     */
    boolean isStartRequestSuccess = false;

    @Override
    public void fail() {
        if (!isStartRequestSuccess) {
            failRl.setVisibility(View.VISIBLE);
        } else {
            if (tmActivityPresonalListAdapter == null) {
                failRl.setVisibility(View.VISIBLE);
            } else {
                // The page > 1 guard keeps page from dropping below 1. Example: a failed load-more
                // moves page from 2 to 3 and back to 2, so the next pull asks for page 3 again.
                if (listOnLoadState.equals(listCurrentState) && page > 1) {
                    page--;
                }
                Toast.makeText(this,"似乎,服务器开小差了！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getTMActivitySignup(List<TMActivityUserVo> tmRespActivitySignupVOList) {
        setTmActivityPresonalListAdapter(tmRespActivitySignupVOList);
    }

    @Override
    public void getTMActivityFollowByActivityId(List<TMActivityUserVo> tmRespActivitySignupVOList) {
        setTmActivityPresonalListAdapter(tmRespActivitySignupVOList);
    }

    /**
     * isfristRequestZero is set only when the first delivered list is empty. requestZero then
     * shows the fail layout for an empty start; otherwise it only marks load-more as exhausted.
     */
    boolean isfristRequestZero = false;
    boolean isRequest = false;

    @Override
    public void requestZero() {
        if (isfristRequestZero) {
            failRl.setVisibility(View.VISIBLE);
        }
        if (lv != null) {
            lv.setOnLoadNoHaveMoreDataState();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePauseStat(TMUmStrIdDic.Presonal_List_Page, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        umPageResumeStat(TMUmStrIdDic.Presonal_List_Page, this);
    }

    private void restoreRefreshListOnLoad() {
        lv.stopRefresh();
        lv.stopLoadMore();
    }

    private final String listRefreshState = "0";
    private final String listOnLoadState = "1";
    private String listCurrentState = "";
    int page = 1;

    private void setListViewRefreshAndLoadListener() {
        lv.setXListViewListener(new TMRefreshListView.TMListViewListener() {
            @Override
            public void onRefresh() {
                listCurrentState = listRefreshState;
                if (tmActivityPresonalListAdapter != null) {
                    page = 1;
                    requestListInfor(Integer.toString(1));
                }
                // With no adapter yet, refresh sends nothing, and the delayed message stops the
                // spinner after 2000 ms.
                handler.sendEmptyMessageDelayed(1, 2000);
            }
            @Override
            public void onLoadMore() {
                listCurrentState = listOnLoadState;
                // Incremented only when a request is sent; noData() and fail() step it back.
                if (tmActivityPresonalListAdapter != null) {
                    page++;
                    requestListInfor(Integer.toString(page));
                }
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

    private boolean isRequestSuccess = false;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!isRequestSuccess) {
                        restoreRefreshListOnLoad();
                    }
            }
        }
    };

    /**
     * The first list creates the adapter with titleStr. Later lists replace the items on refresh
     * and are appended on load-more. While listCurrentState is still "", they are not applied.
     */
    private void setTmActivityPresonalListAdapter(final List<TMActivityUserVo> tmRespActivitySignupVOList) {
        if (!isRequest) {
            if (tmRespActivitySignupVOList.size() == 0) {
                isfristRequestZero = true;
            }
            isRequest = true;
        }
        isStartRequestSuccess = true;
        restoreRefreshListOnLoad();
        isRequestSuccess = true;
        if (tmActivityPresonalListAdapter == null) {
            tmActivityPresonalListAdapter = new TMActivityPresonalListAdapter(this, tmRespActivitySignupVOList, lv, titleStr);
            lv.setAdapter(tmActivityPresonalListAdapter);
        } else {
            if (listRefreshState.equals(listCurrentState)) {
                tmActivityPresonalListAdapter.refreshAdapter(tmRespActivitySignupVOList);
            } else if (listOnLoadState.equals(listCurrentState)) {
                tmActivityPresonalListAdapter.loadMoreAdapter(tmRespActivitySignupVOList, new TMActivityPresonalListAdapter.ActivityPresonalListLoadListener() {
                    @Override
                    public void noData() {
                        lv.setOnLoadNoHaveMoreDataState();
                        page--;
                    }
                });
            }
        }
    }

    private void requestListInfor(String page) {
        // The user id is re-read on every request, and an empty stored value is replaced by "0".
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMActivityPresonalListActivity.this);
        String userId = tmsp.getString("userId");
        if ("".equals(userId)) {
            userId = "0";
        }
        // Cleared before each request and set again when a list arrives. The handler checks it
        // before stopping the spinners.
        isRequestSuccess = false;
        switch (titleStr) {
            case BAO_MINT_PRESONAL:
                tmAcitivytPresenterListPresenter.getTMActivitySignup(activityId, userId, page, "20");
                break;
            case ATTENTION_PRESONAL:
                // The follower request is sent without the user id.
                tmAcitivytPresenterListPresenter.getTMActivityFollowByActivityId(activityId, page, "20");
                break;
        }
    }
}
