/*
 * Shows a paged list of activities: the ones the user released, joined or follows, or search
 * results, chosen by the title passed in the SKIP_INDENT extra. onCreate binds the views, reads
 * the stored user id and asks the presenter for page 1 with 20 items. The presenter answers
 * through one of the getTMActivityList methods, getFail or requestZero. Pull-to-refresh resets to
 * page 1 and load-more advances page, and listCurrentState records which pull is in flight so
 * setActivityListAdapter can replace or append. A delayed handler message stops the list spinners
 * after 2 seconds when no list has arrived.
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
import com.dortefen.jiansport.presenter.TMMineActivityListPresenter;
import com.dortefen.jiansport.utils.TMShareSqlUtils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.view.IMineActivityListView;
import com.dortefen.jiansport.view.adapter.TMActivityListAdapter;
import com.dortefen.jiansport.vo.activity.TMRespActivityVO;

import java.util.List;

public class TMActivityListActivity extends TMBaseActivity implements IMineActivityListView {
    @BindView(R.id.mine_release_title_str)
    TextView titleText;
    @BindView(R.id.mine_release_close_rl)
    RelativeLayout releaseCloseRl;
    @BindView(R.id.mine_activity_lv)
    TMRefreshListView lv;
    @BindView(R.id.mine_activity_fail_rl)
    RelativeLayout failRl;
    @BindView(R.id.activity_list_search_icon_rl)
    RelativeLayout searchIconRl;
    TMActivityListAdapter adapter;

    public static final String SKIP_INDENT = "skipIndent";

    /**
     * These four titles are shown in the header and also compared in requestListInfor, so a title
     * outside them sends no request.
     */
    public static final String MY_RELEASE = "我发布的活动";
    public static final String MY_JOIN = "我参与的活动";
    public static final String MY_ATTENTION = "我关注的活动";
    public static final String Search_Result = "活动列表";

    public static final String SEARCH_KEYWORD = "searchKeyWord";
    public static final String ACTIVITY_TYPE_ID = "activityTypeId";


    String titleStr;
    TMMineActivityListPresenter presenter = new TMMineActivityListPresenter(this);
    String userId;
    int page = 1;

    String searchKeyWord;
    String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_mine_release_activity);
        setTranslucentStatus();
        ButterKnife.bind(this);
        initView();
        lv.setPullLoadEnable(true);
        setListViewRefreshAndLoadListener();
    }

    public void initView() {
        // Must be set before requestListInfor, which switches on titleStr. Switching on a null
        // String throws NullPointerException, so the intent has to carry SKIP_INDENT.
        titleStr = getIntent().getStringExtra(SKIP_INDENT);
        titleText.setText(titleStr);
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        userId = tmsp.getString("userId");
        // An empty stored user id is replaced by "0" before it is sent to the presenter.
        if ("".equals(userId)) {
            userId = "0";
        }
        requestListInfor(Integer.toString(page));
    }

    /**
     * Both the close button and the search icon finish the activity.
     */
    @OnClick({R.id.mine_release_close_rl, R.id.activity_list_search_icon_rl})
    public void mineReleaseCloseClick(View view) {
        finish();
    }

    /**
     * Joined and followed lists use NoGuanLiState, released lists use GuanLiState and search
     * results use SearchResultState.
     */
    @Override
    public void getTMActivityListIJoin(List<TMRespActivityVO> tmRespActivityVOList) {
        setActivityListAdapter(tmRespActivityVOList, TMActivityListAdapter.NoGuanLiState);
    }

    @Override
    public void getTMActivityListIRelease(List<TMRespActivityVO> tmRespActivityVOList) {
        setActivityListAdapter(tmRespActivityVOList, TMActivityListAdapter.GuanLiState);
    }

    @Override
    public void getTMActivityListIFollow(List<TMRespActivityVO> tmRespActivityVOList) {
        setActivityListAdapter(tmRespActivityVOList, TMActivityListAdapter.NoGuanLiState);
    }

    @Override
    public void getTMActivityListByTypeIdKeyword(List<TMRespActivityVO> tmRespActivityVOList) {
        setActivityListAdapter(tmRespActivityVOList, TMActivityListAdapter.SearchResultState);
    }

    @Override
    public void getFail() {
        // A failed load-more undoes its page increment so the same page is asked for again.
        if (listOnLoadState.equals(listCurrentState)) {
            page--;
        }
        // Before any list has been shown, the fail layout replaces the list. Once an adapter
        // exists, the current items stay and only a toast is shown.
        if (adapter == null) {
            failRl.setVisibility(View.VISIBLE);
        }else{
            Toast.makeText(this,"似乎,服务器开小差了！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set only when the very first list delivered to setActivityListAdapter is empty, so
     * requestZero shows the fail layout for an empty start.
     */
    boolean isfristRequestZero = false;

    @Override
    public void requestZero() {
        if (isfristRequestZero) {
            failRl.setVisibility(View.VISIBLE);
        }
        // Every empty result marks load-more as exhausted. The null check skips this when the list
        // view field is not set.
        if (lv != null) {
            lv.setOnLoadNoHaveMoreDataState();
        }

    }

    boolean isRequest = false;

    @Override
    protected void onResume() {
        super.onResume();
        umPageResumeStat(TMUmStrIdDic.Activity_List_page, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePauseStat(TMUmStrIdDic.Activity_List_page, this);
    }

    /********************************************************
     * 列表刷新 验证
     ********************************************************/
    private void restoreRefreshListOnLoad() {
        lv.stopRefresh();
        lv.stopLoadMore();
    }

    /**
     * Cleared by requestListInfor and set by setActivityListAdapter. The delayed handler message
     * reads it to decide whether the spinners still need stopping.
     */
    private boolean isRequestSuccess = false;
    /**
     * listCurrentState holds one of these two values, or "" before the first pull. It tells
     * setActivityListAdapter whether a result replaces the list or is appended.
     */
    private final String listRefreshState = "0";
    private final String listOnLoadState = "1";
    private String listCurrentState = "";

    private void setListViewRefreshAndLoadListener() {
        lv.setXListViewListener(new TMRefreshListView.TMListViewListener() {
            @Override
            public void onRefresh() {
                listCurrentState = listRefreshState;
                // With no adapter yet, refresh sends no request, and the delayed message stops the
                // spinner after 2 seconds.
                if (adapter != null) {
                    page = 1;
                    requestListInfor(Integer.toString(1));
                }
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onLoadMore() {
                listCurrentState = listOnLoadState;
                // Example: on page 3, load-more requests page 4. If getFail or noData follows,
                // page goes back to 3, so the next pull asks for page 4 again.
                page++;
                if (adapter != null) {
                    requestListInfor(Integer.toString(page));
                }
                // Posted on every pull. After 2000 ms the handler stops both spinners unless a
                // list arrived since the last request, which covers failures and pulls that sent
                // nothing.
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
    }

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

    private void setActivityListAdapter(final List<TMRespActivityVO> tmRespActivityVOList, String isGuanLiState) {
        // isRequest makes the empty-first-list check run for the first delivered list only.
        if (!isRequest) {
            if (tmRespActivityVOList.size() == 0) {
                isfristRequestZero = true;
            }
            isRequest = true;
        }
        restoreRefreshListOnLoad();
        isRequestSuccess = true;
        // The first list creates the adapter with the given state. Later lists are routed by
        // listCurrentState, and while it is still "" a later list is not applied.
        if (adapter == null) {
            adapter = new TMActivityListAdapter(this, tmRespActivityVOList, lv, isGuanLiState);
            lv.setAdapter(adapter);
        } else {
            if (listRefreshState.equals(listCurrentState)) {
                adapter.refreshAdapter(tmRespActivityVOList);
            } else if (listOnLoadState.equals(listCurrentState)) {
                adapter.loadMoreAdapter(tmRespActivityVOList, new TMActivityListAdapter.ActivityListLoadListener() {
                    @Override
                    public void noData() {
                        lv.setOnLoadNoHaveMoreDataState();
                        // The adapter reports an empty appended page here, and stepping page back
                        // makes the next load-more ask for the same page.
                        page--;
                    }
                });
            }
        }
    }

    /**
     * Clears isRequestSuccess before each request so the pending handler message knows no answer
     * has been shown yet. Every request asks for 20 items.
     */
    private void requestListInfor(String page) {
        isRequestSuccess = false;
        switch (titleStr) {
            case MY_RELEASE:
                presenter.getTMActivityListIRelease(userId, page, "20");
                break;
            case MY_JOIN:
                presenter.getTMActivityListIJoin(userId, page, "20");
                break;
            case MY_ATTENTION:
                presenter.getTMActivityListIFollow(userId, page, "20");
                break;

            case Search_Result:
                // For search results, the keyword and type id are re-read from the intent on each
                // request, and the search icon is made visible.
                searchKeyWord = getIntent().getStringExtra(SEARCH_KEYWORD);
                typeId = getIntent().getStringExtra(ACTIVITY_TYPE_ID);
                presenter.getTMActivityListByTypeIdKeyword(searchKeyWord, typeId, userId, page, "20");
                searchIconRl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reads the stored user id the same way initView does, replacing an empty value with "0", and
     * returns it without changing the field.
     */
    public String getUserId_2() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String userId = tmsp.getString("userId");
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }
}
