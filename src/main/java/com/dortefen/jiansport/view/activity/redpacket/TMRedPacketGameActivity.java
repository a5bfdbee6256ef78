/*
 * Runs the red-packet game page: it shows the user's own winnings and latest record, a scrolling
 * marquee of recent records, and a paged grid of other users' red packets that can be stolen.
 * onResume resets paging and calls initData, which fires three independent presenter requests
 * whose callbacks fill the views. A Handler re-polls the winnings and the marquee every 90 seconds
 * but skips the requests while the page is paused. The pull-to-refresh and load-more handlers,
 * setAdapter and the grid click handler share the page and adapterState fields, which decide
 * whether a response replaces or extends the grid.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.UPMarqueeView;
import com.dortefen.jiansport.presenter.TMTouRedPacketPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.adapter.TMTouRedPacketGridViewAdapter;
import com.dortefen.jiansport.vo.redpacket.TMTouRedPacketVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 活动红包页面
 */

public class TMRedPacketGameActivity extends TMBaseActivity{

    /**
     * Intent extra keys; initView reads RedPacketId and RedPacketTitle from the launching intent.
     */
    public static final String RedPacketTitle = "redPackedTilte";
    public static final String RedPacketId = "redPackedId";
    public static final String RedPacketMineChaiMoney = "redPackedMineChaiMoney";

    /**
     * Log tag used when a load-more page is appended.
     */
    private final String TAG = "(偷红包页)-";

    //主界面展示区域
    RelativeLayout backRl;
    TextView touRedPacketTitleText;
    UPMarqueeView lunBoView;
    ImageView mineImg;
    TextView mineNameText;
    TextView mineContent;
    GridView gridView;
    TextView myGetRedMoneyText;
    RelativeLayout failRl;
    RelativeLayout vipBkRl;
    //刷新控件
    LinearLayout bigLl;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader refreshHead;    //下拉头View

    /**
     * Sent as the red packet id in every presenter call; initView overwrites both fields with
     * intent extras, which are null if the extras are absent.
     */
    private String redPacketId = "";//红包Id
    private String redPackTitle = "";//红包标题
    TMTouRedPacketPresenter touRedPacketPresenter = new TMTouRedPacketPresenter(this);

    /**
     * Set true in onPause and false in onResume; the Handler checks it before sending requests.
     */
    boolean isLeaveCurrent = false;

    /**
     * setAdapter compares this against "AdapterRefresh" to replace the grid contents; any other
     * value appends the response.
     */
    String adapterState = "AdapterRefresh";//AdapterRefresh or AdapterLoadMore

    /**
     * Message codes for the two polling loops handled by the Handler below.
     */
    public static final int BEGINREDPACKETGAME = 0x00;
    public static final int GETREDRECORD=0X01;

    /**
     * Created during activity construction, so it is bound to the main thread's looper and
     * callbacks may touch views. Each handled message posts itself again 90 s later whether or not
     * the request ran, so a loop keeps cycling until onDestroy removes its messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case BEGINREDPACKETGAME:
                    if(!isLeaveCurrent){
                        refreshMineRedpacketMoney();
                    }
                    // The message is posted again even while paused, so polling resumes on the
                    // next tick after onResume with no new scheduling.
                    handler.sendEmptyMessageDelayed(BEGINREDPACKETGAME, 90 * 1000);
                    break;
                case GETREDRECORD:
                    if(!isLeaveCurrent){
                        getRedLingQuJiLU();
                    }
                    handler.sendEmptyMessageDelayed(GETREDRECORD, 90 * 1000);
                    break;
            }
        }
    };
    /**
     * Reused holder for the marquee item views; getRedLingQuJiLU clears and refills it on each
     * response.
     */
    List<View> views = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_red_packet_game_activity;
    }

    /**
     * 页面标识
     */
    @Override
    public String getPageLabel() {
        return "page_activity_redpacket_game";
    }


    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }   //设置状态栏黑色字体

    /**
     * Binds views, reads the intent extras, starts the polling loops, sets up refresh paging and
     * loads the user's name and portrait; data loading itself is left to onResume.
     */
    @Override
    public void initView() {
        //赋值
        backRl = (RelativeLayout) bind(R.id.tou_redpacket_back_rl);

        touRedPacketTitleText = (TextView) bind(R.id.tou_redpacket_title_text);
        lunBoView =  (UPMarqueeView)bind(R.id.home_roll_award_view);
        mineImg = bind(R.id.tou_redpacket_mine_portrait_img);
        mineNameText = bind(R.id.tou_redpacket_mine_name_text);
        mineContent = bind(R.id.tou_redpacket_vip_content_text);
        gridView = bind(R.id.tou_redpacket_gridview);
        myGetRedMoneyText = bind(R.id.tou_redpacket_mine_get_redmoney_text);
        failRl = bind(R.id.tou_redpacket_fail_rl);
        vipBkRl = bind(R.id.tou_redpacket_vip_bk_rl);
        //刷新控件
        bigLl = bind(R.id.tm_tou_red_packet_activity);
        refreshLayout = bind(R.id.tou_red_packet_refresh_view);
        refreshHead = bind(R.id.tou_red_packet_refresh_head_view);
        //赋值结束
        backRl.setOnClickListener(view -> {
            // Finishes first, then applies the default exit page animation.
            finish();
            WYPageAnimUtils.finishDefailAnim(TMRedPacketGameActivity.this);
        });

        redPacketId = getIntent().getStringExtra(RedPacketId);
        redPackTitle = getIntent().getStringExtra(RedPacketTitle);
        touRedPacketTitleText.setText(redPackTitle);


        //开始业务
        handler.sendEmptyMessageDelayed(BEGINREDPACKETGAME, 90 * 1000);
        // Both first polls are delayed 90 s because onResume already loads everything once when
        // the page appears.
        handler.sendEmptyMessageDelayed(GETREDRECORD,90*1000);


        //刷新业务
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshHead.setSpinnerStyle(SpinnerStyle.Scale);
        // Refresh resets to page 1 and also reloads the user's winnings; load-more only fetches
        // the next page of the steal list.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is incremented before the request; setAdapter decrements it if that page
                // comes back empty, e.g. page 3 empty returns to 2, so the next load-more asks for
                // page 3 again.
                page++;
                adapterState="AdapterLoadMore";
                getTouRedPersonalList();
                // The spinner is closed after a fixed 300 ms, not when the response arrives.
                refreshlayout.getLayout().postDelayed(() -> refreshLayout.finishLoadmore(), 300);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                adapterState="AdapterRefresh";
                getTouRedPersonalList();
                refreshMineRedpacketMoney();
                refreshlayout.getLayout().postDelayed(() -> refreshLayout.finishRefresh(), 300);
            }
        });

        mineNameText.setText(getUserName());
        // Portrait is decoded at a 90dip square size; on error the image view is left unchanged.
        new TMBitMapCacheUtils(this).getBitMap(getPortrait(), (int) getResources().getDimension(R.dimen.dimen_90_dip), (int) getResources().getDimension(R.dimen.dimen_90_dip), new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                mineImg.setImageBitmap(bitmap);
            }

            @Override
            public void getBitError() {
            }
        });

    }

    /**
     * Resetting to page 1 in refresh mode makes initData replace the grid, e.g. after returning
     * from the open-packet page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,getPageLabel());
        isLeaveCurrent = false;
        page = 1;
        adapterState = "AdapterRefresh";
        initData();
    }

    /**
     * 刷新个人抢到的红包金额及最新记录
     */
    final void refreshMineRedpacketMoney(){
        // Shows the user's total winnings as "￥" plus the formatted amount plus "元".
        touRedPacketPresenter.getMyActivityGameRedPacket(redPacketId, getUserId_2(), new TMOneStateListener<TMTouRedPacketVo>() {
            @Override
            public void result(TMTouRedPacketVo vo) {
                myGetRedMoneyText.setText("￥" + vo.getFeeFormat() + "元");
            }
        });

        // Fetches page "1" with size "45" of the user's records and uses only the first entry for
        // mineContent; an empty or null list leaves the text unchanged.
        touRedPacketPresenter.getActivityGameRedPacketBillList(redPacketId, getUserId_2(), "1", "45", new TMListener<List<TMTouRedPacketVo>>() {

            @Override
            public void success(List<TMTouRedPacketVo> dataList) {
                if (dataList == null || dataList.isEmpty()) {
                    return;
                }
                // Names longer than 8 characters become their first 6 plus "...": a 10-character
                // name shows 6 characters and "...", while an 8-character name stays whole.
                String beNickName=dataList.get(0).getBeNickName();
                if (beNickName.length()>8){
                    beNickName=beNickName.substring(0,6)+"...";
                }

                // Type "1" shows the grab message, type "2" the steal message with the shortened
                // nickname; other types leave mineContent as it was.
                if(dataList.get(0).getFeeType().equals("1")){
                    mineContent.setText( "抢到本次活动的红包" + dataList.get(0).getFeeFormat() + "元，运气爆棚！");
                }else if (dataList.get(0).getFeeType().equals("2")){
                    mineContent.setText( "偷到" + beNickName + "的红包" + dataList.get(0).getFeeFormat() + "元，运气爆棚！");
                }else if(dataList.get(0).getFeeType().equals("2")) {
                    mineContent.setText( beNickName + "偷取我的红包" + dataList.get(0).getFeeFormat() + "元，运气爆棚！");
                }
            }

            @Override
            public void failed(String msg) {
            }

            @Override
            public void error(String msg) {
            }
        });
    }


    /**
     * One-based page number of the steal list, shared by the refresh listener, setAdapter and the
     * steal failure handler.
     */
    int page = 1;

    /**
     * 获取可偷红包列表
     */
     public void getTouRedPersonalList() {
        // Requests 20 entries per page; failed and error responses change nothing.
        touRedPacketPresenter.getStealActivityGameRedPacketRecordList(redPacketId, getUserId_2(), Integer.toString(page), "20", new TMListener<List<TMTouRedPacketVo>>() {
            @Override
            public void success(List<TMTouRedPacketVo> dataList) {
                // Hides the empty panel before setAdapter, which shows it again when there is
                // nothing to display.
                failRl.setVisibility(View.GONE);
                setAdapter(dataList);
            }

            @Override
            public void failed(String msg) {
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    /**
     * 【轮播条目布局】
     *
     * @param vo
     */
    public View getView(TMTouRedPacketVo vo) {
        // Builds one marquee row from a record; inflated without a parent, so the marquee view
        // supplies layout parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.tm_tou_red_packet_list_lunbo_item,null);
        ImageView portraitImg = (ImageView) view.findViewById(R.id.tou_redpacket_lunbo_item_img);
        TextView view2 = (TextView) view.findViewById(R.id.tou_redpacket_name_text);
        TextView view3 = (TextView) view.findViewById(R.id.tou_redpacket_content_text);
        TextView view4 = (TextView) view.findViewById(R.id.tou_redpacket_time_text);
        new TMBitMapCacheUtils(this).getBitMap(vo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_90_dip), (int) getResources().getDimension(R.dimen.dimen_90_dip), new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                portraitImg.setImageBitmap(bitmap);
            }

            @Override
            public void getBitError() {
            }
        });
        view2.setText(vo.getNickName());

        // Same shortening as above: more than 8 characters keep 6 plus "...".
        String beNickName=vo.getBeNickName();
        if (beNickName.length()>8){
            beNickName=beNickName.substring(0,6)+"...";
        }
        // Only types "1" and "2" set the content text; other types leave the layout's default.
        if(vo.getFeeType().equals("1")){
            view3.setText( "抢到本次活动的红包" + vo.getFeeFormat() + "元，运气爆棚！");
        }else if(vo.getFeeType().equals("2")) {
            view3.setText( "偷到" + beNickName + "的红包" + vo.getFeeFormat() + "元，运气爆棚！");
        }

        return view;
    }

    /**
     * 【抢红包记录】
     */
    private void getRedLingQuJiLU(){
        // Uses the overload without a user id, page "1", size "45", so the marquee shows records
        // from all users rather than only this user.
        touRedPacketPresenter.getActivityGameRedPacketBillList(redPacketId,  "1", "45", new TMListener<List<TMTouRedPacketVo>>() {
            @Override
            public void success(List<TMTouRedPacketVo> dataList) {
                // Clearing first keeps rows from piling up across the 90-second polls; every
                // response rebuilds all rows.
                views.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    View view  = getView(dataList.get(i));
                    views.add(view);
                }
                lunBoView.setViews(views);
            }

            @Override
            public void failed(String msg) {
            }

            @Override
            public void error(String msg) {
            }
        });
    }



    /**
     * 界面初始化业务
     */
    public void initData() {
        // The three requests run independently, so their callbacks may arrive in any order.
        refreshMineRedpacketMoney();

        //获取偷红包列表
        getTouRedPersonalList();

        //抢红包记录
        getRedLingQuJiLU();
    }

    /**
     * Created lazily by the first successful list response and kept for the activity's lifetime.
     */
    TMTouRedPacketGridViewAdapter adapter;

    /**
     * 适配器刷新
     *
     * @param dataList
     */
    public void setAdapter(List<TMTouRedPacketVo> dataList) {
        // The first response always creates the adapter and starts its progress whatever
        // adapterState is; an empty list also shows the empty panel.
        if (adapter == null) {
            adapter = new TMTouRedPacketGridViewAdapter(this, dataList, gridView);
            gridView.setAdapter(adapter);
            adapter.startProgress();
            if (dataList == null || dataList.size() == 0|| dataList.isEmpty()) {
                failRl.setVisibility(View.VISIBLE);
            }
        } else {
            // Refresh mode replaces the grid; an empty response clears it and shows the empty
            // panel.
            if (adapterState.equals("AdapterRefresh")) {
                if (dataList == null || dataList.size() == 0) {
                    failRl.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.removeAll();
                    adapter.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }

            } else {
                // Load-more mode appends; an empty page rolls page back and shows the empty panel
                // only when the grid already holds nothing.
                if (dataList == null || dataList.size() == 0) {
                    page--;
                    if (adapter.getAll() == null || adapter.getAll().size() == 0) {
                        failRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    TMLogUtils.d(TAG,"偷红包加载当前页数"+page);
                }
            }
        }
        //grid的点击事件
        adapter.setTouRedPacketGridViewItemClickListener(new TMTouRedPacketGridViewAdapter.TouRedPacketGridViewItemClickListener() {
            @Override
            public void click(String redPacketsId, String beUserId, String portriat, String beUserName, String redPakageMoney) {

                // The click listener is attached again on every response, replacing the previous
                // one; each click logs a statistics event, then covers bigLl with a loading view
                // until the steal request returns.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_redpacket_game.get("event_item_click"),getPageLabel());

                showLoading(bigLl,"偷取中...");
                // On success the open-packet page receives the victim's id, packet id, portrait,
                // name and amount, plus "Para_ActivityTitle" and "Para_ActivityDes" copied from
                // this activity's own intent.
                touRedPacketPresenter.postStealActivityGameRedPacket(redPacketsId, beUserId, getUserId_2(), new TMListener<TMTouRedPacketVo>() {
                    @TargetApi(21)
                    @Override
                    public void success(TMTouRedPacketVo vo) {
                        hideLoad();
                        // mineContent shows getTotalFeeFormat, while the open-packet page receives
                        // getFeeFormat as its amount.
                        mineContent.setText( "偷到" + beUserName + "的红包" + vo.getTotalFeeFormat() + "元，运气爆棚！");
                        //跳转拆红包页
                        Intent intent = new Intent(TMRedPacketGameActivity.this, TMRedPacketOpenActivity.class);
                        intent.putExtra(TMRedPacketOpenActivity.Be_User_Id, beUserId);
                        intent.putExtra(TMRedPacketOpenActivity.Red_Pakcets_Id, redPacketsId);
                        intent.putExtra(TMRedPacketOpenActivity.Be_Portrait, portriat);
                        intent.putExtra(TMRedPacketOpenActivity.Be_Name, beUserName);
                        intent.putExtra(TMRedPacketOpenActivity.Be_Money, vo.getFeeFormat());
                        intent.putExtra("Para_ActivityTitle",getIntent().getStringExtra("Para_ActivityTitle"));
                        intent.putExtra("Para_ActivityDes",getIntent().getStringExtra("Para_ActivityDes"));
                        startActivity(intent);
                    }

                    // After a failed steal the grid reloads from page 1 in refresh mode so it
                    // shows the packets that can still be stolen; error only hides the loader.
                    @Override
                    public void failed(String msg) {
                        hideLoad();
                        page = 1;
                        adapterState="AdapterRefresh";
                        getTouRedPersonalList();

                    }

                    @Override
                    public void error(String msg) {
                        hideLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        // Marks the page as left so the still-running polling loops skip their requests until
        // onResume.
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,getPageLabel());
        isLeaveCurrent = true;
    }

    @Override
    protected void onDestroy() {
        // Stops the progress started when the adapter was created and removes both pending
        // messages, which ends the self-reposting polling loops.
        super.onDestroy();
        if (adapter != null) {
            adapter.endProgress();
        }
        handler.removeMessages(BEGINREDPACKETGAME);
        handler.removeMessages(GETREDRECORD);
    }
}
