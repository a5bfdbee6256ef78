/*
 * Shows a paged award list, either for one activity or for the current user, chosen by the
 * Para_Page_Type extra read in initView. initData sends the request for the current type with a
 * page size of 20. A success goes through setAdapter, which stops the list spinners, sets
 * isRequestSuccess, and then builds the adapter or refreshes or appends to it according to
 * listCurrentState. Each pull gesture sets listCurrentState and page before its request and posts
 * a delayed handler message that stops the spinners if no success arrived. The failure panel shows
 * either the server's message or an empty-list text.
 */
package com.dortefen.jiansport.view.activity.award;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.refreshListView.TMRefreshListView;
import com.dortefen.jiansport.moudle.mine.view.TMAwardRecyclerItem;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.adapter.TMAwardListAdapter;
import com.dortefen.jiansport.vo.TMAwardVo;

import java.util.List;

public class TMAwardListActivity extends TMBaseActivity {

    @BindView(R.id.award_list_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.award_list_fail_rl)
    RelativeLayout failRl;
    @BindView(R.id.award_list_lv)
    TMRefreshListView listView;
    @BindView(R.id.jia_zai_fail_top_text)
    TextView failText;
    @BindView(R.id.award_list_title_text)
    TextView titleText;

    /**
     * 获奖名单页签
     */
    private final String TAG = "(获奖名单页)-";

    TMAwardListAdapter adapter;
    /**
     * Shared by both request types and also handed to the adapter when setAdapter builds it.
     */
    private TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Only set for the activity award list; the other type never reads it.
     */
    private String activityId = "";
    /**
     * 1 活动获奖列表 2 我的奖品列表
     */
    String type = "0";
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity; only
     * message 1 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1:
                    // isRequestSuccess is cleared at each pull and set to true by a successful
                    // response, so this fallback fires whenever that pull got no success.
                    if(!isRequestSuccess) {
                        //请求失败
                        restoreRefreshListOnLoad();
                    }
                    break;
            }
        }
    };
    /**
     * Page number sent with each request, starting at 1: a load-more raises it, a failed load-more
     * lowers it again, and a refresh, a claim or a null result put it back to 1.
     */
    private int page = 1;

    /**
     * 请求成功标记 true 请求成功
     */
    private boolean isRequestSuccess = false;

    /**
     * 刷新到状态的标记
     * 0 下拉刷新 1 上拉加载
     */
    private String listCurrentState = "0";

    /**
     * 下拉刷新
     */
    private final String listRefreshState = "0";
    /**
     * 上拉加载
     */
    private final String listOnLoadState = "1";


    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.award_list_activity;
    }

    @Override
    public void initView() {
        // The intent must carry this extra, because a missing one leaves type null and the equals
        // call below throws; a value matching neither list type makes initData send nothing.
        type = getIntent().getStringExtra("Para_Page_Type");
        if (type.equals(TMAwardRecyclerItem.ActivityAwardList)){//参加的赛事可以领取的礼品列表
            activityId = getIntent().getStringExtra("Para_ActivityId");
        }
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // The first page loads before the pull listener is attached and posts no delayed fallback
        // message.
        initData(Integer.toString(page));
        setListViewRefreshAndLoadListener();
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return null;
    }
    @Override
    public boolean isPuch() {
        return false;
    }

    public void initData(String page) {
        switch (type) {
            case TMAwardRecyclerItem.ActivityAwardList:
                // Page size is fixed at 20 and sent as a string, like the page number.
                presenter.getActivityGameLotteryList(activityId,getUserId_2(),page,"20",new TMListener<List<TMAwardVo>>(){
                    @Override
                    public void success(List<TMAwardVo> vo) {
                        // setAdapter returns true only for a null list or a first load with zero
                        // items; once an adapter exists, any page, even an empty one, hides the
                        // panel.
                        boolean isNull = setAdapter(vo);
                        if(isNull) {
                            //空列表视图控制
                            failRl.setVisibility(View.VISIBLE);
                            failText.setText("您的活动暂时还没有获奖人员哦");
                        }else{
                            failRl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failed(String failMessage) {
                        // On a failed response the server's message is shown in the failure panel,
                        // and a failed load-more undoes its page increment. Error responses change
                        // nothing here, so the spinners are left to the delayed fallback.
                        if (listOnLoadState.equals(listCurrentState)) {
                            TMAwardListActivity.this.page--;
                        }
                        failRl.setVisibility(View.VISIBLE);
                        failText.setText(failMessage);
                    }

                    @Override
                    public void error(String errorMessage) {
                    }
                });
                break;
            case TMAwardRecyclerItem.MineAwardList:
                titleText.setText("我的奖品");
                // This request takes no activity id, and page here is the String parameter, which
                // shadows the page field.
                presenter.getUserGameLotteryList(getUserId_2(),page, "20", new TMListener<List<TMAwardVo>>(){
                    @Override
                    public void success(List<TMAwardVo> vo) {
                        boolean isNull = setAdapter(vo);
                        if(isNull) {
                            //空列表视图控制
                            failRl.setVisibility(View.VISIBLE);
                            failText.setText("您还没有获得奖品哦");
                        }else{
                            failRl.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void failed(String failMessage) {
                        if (listOnLoadState.equals(listCurrentState)) {
                            TMAwardListActivity.this.page--;
                        }
                        failRl.setVisibility(View.VISIBLE);
                        failText.setText(failMessage);
                    }
                    @Override
                    public void error(String errorMessage) {
                    }
                });
                break;
        }
    }

    @OnClick({R.id.award_list_back_rl})
    public void awardListClick(View view) {
        switch (view.getId()) {
            case R.id.award_list_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }


    /**
     * 上拉加载和下拉刷新监听事件
     */
    private void setListViewRefreshAndLoadListener() {
        this.listView.setXListViewListener(new TMRefreshListView.TMListViewListener() {

            @Override
            public void onRefresh() {
                // A pull-down always goes back to page 1, also before the first load succeeds.
                listCurrentState = listRefreshState;
                isRequestSuccess = false;
                page = 1;
                initData(Integer.toString(page));
                // Each pull posts its own message, so two quick pulls leave two pending checks,
                // each reading isRequestSuccess when it runs.
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onLoadMore() {
                listCurrentState = listOnLoadState;
                isRequestSuccess = false;
                page += 1;
                // Before the first successful load there is no adapter, so no request is sent, yet
                // the page still advances and the delayed message stops the spinner.
                if (adapter != null) {
                    initData(Integer.toString(page));
                }
                handler.sendEmptyMessageDelayed(1,2000);
            }
        });
    }
    /**
     * 列表刷新成功或失败后，处理界面的设置
     */
    private void restoreRefreshListOnLoad() {
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
    }

    public boolean setAdapter(List<TMAwardVo> vo) {
        boolean isEmpyt = false;

        // Both spinners are stopped, whichever gesture started the request.
        restoreRefreshListOnLoad();

        // Read by the delayed handler message so that it leaves the list alone.
        isRequestSuccess = true;
        if(null !=vo){
            if(null ==adapter){
                adapter =new TMAwardListAdapter(vo,this,listView,presenter,type);
                this.listView.setAdapter(adapter);
                // Empty is judged only on this first build: a first response of 0 items returns
                // true, while a later refresh of 0 items takes the else branch and returns false.
                if(vo.size() ==0){
                    isEmpyt =true;
                }
            }else{
                isEmpyt =false;
                // listCurrentState only ever holds one of these two constants, so exactly one
                // branch runs.
                switch(listCurrentState){
                    case listRefreshState:
                        adapter.refresh(vo);break;
                    case listOnLoadState:
                        adapter.loadMore(vo);break;
                }
            }
            // Claiming an award reloads the list from page 1 through the refresh branch.
            adapter.setGetAwardClickListener(() -> {
                listCurrentState = listRefreshState;
                page = 1;
                initData(Integer.toString(page));
            });
        }else{//返回空时重置为第一页的下拉刷新状态
            // A null result counts as empty and resets paging, so the next load-more asks for page
            // 2.
            listCurrentState =listRefreshState;
            page = 1;
            isEmpyt = true;
        }
        return isEmpyt;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The same intent string is reported on resume and on pause, so each stat start has a
        // matching end.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

}
