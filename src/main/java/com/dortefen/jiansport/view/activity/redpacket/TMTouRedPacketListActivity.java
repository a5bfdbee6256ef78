/*
 * Runs the screen for one red-packet stealing activity, whose id and title come from the launching
 * Intent. It shows the user's own stolen total and latest bill, a paged grid of other users'
 * packets that can be stolen, and a scrolling marquee of claim records. onResume reloads all three
 * through initData, and a Handler repeats two of the refreshes every 90 seconds for as long as
 * isLeaveCurrent is false. Pull-to-refresh resets page to 1 and replaces the grid, while load-more
 * raises page and appends; adapterState tells setAdapter which of the two to do. Tapping a grid
 * item posts a steal request and, on success, opens TMTouRedPacketActivity with the target's
 * details.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.adapter.TMTouRedPacketGridViewAdapter;
import com.dortefen.jiansport.vo.redpacket.TMTouRedPacketVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 偷红包页
 */

public class TMTouRedPacketListActivity extends TMBaseActivity {

    //活动ID
    private String redPacketId = "";
    //活动标题
    private String redPackTitle = "";
    @BindView(R.id.tou_redpacket_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tou_redpacket_title_text)
    TextView touRedPacketTitleText;
    @BindView(R.id.home_roll_award_view)
    UPMarqueeView lunBoView;
    @BindView(R.id.tou_redpacket_mine_portrait_img)
    ImageView mineImg;
    @BindView(R.id.tou_redpacket_mine_name_text)
    TextView mineNameText;
    @BindView(R.id.tou_redpacket_vip_content_text)
    TextView mineContent;
    @BindView(R.id.tou_redpacket_gridview)
    GridView gridView;
    @BindView(R.id.tou_redpacket_mine_get_redmoney_text)
    TextView myGetRedMoneyText;
    @BindView(R.id.tou_redpacket_fail_rl)
    RelativeLayout failRl;
    @BindView(R.id.tou_redpacket_vip_bk_rl)
    RelativeLayout vipBkRl;
    @BindView(R.id.tm_tou_red_packet_activity)
    LinearLayout bigLl;
    @BindView(R.id.tou_red_packet_refresh_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tou_red_packet_refresh_head_view)
    ClassicsHeader refreshHead;
    /**
     * Every network request on this screen goes through this presenter, and each result comes back
     * through the listener passed with that call.
     */
    TMTouRedPacketPresenter touRedPacketPresenter = new TMTouRedPacketPresenter(this);
    //偷红包适配器
    TMTouRedPacketGridViewAdapter adapter;
    //是否已经离开当前页面,如果为true,那么定时刷新时不请求数据
    boolean isLeaveCurrent = false;

    /**
     * Holds either "AdapterRefresh" or "AdapterLoadMore". It is set before each
     * getTouRedPersonalList call and read in setAdapter to choose between replacing and appending
     * rows.
     */
    String adapterState = "AdapterRefresh";


    //handler用于领取记录刷新和我领取的钱的刷新
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //刷新我偷取的钱
                    if (!isLeaveCurrent) {
                        refreshMineRedpacketMoney();
                    }
                    // The loop reschedules itself even when the request was skipped, so polling
                    // resumes after onResume without posting again; only onDestroy stops it.
                    handler.sendEmptyMessageDelayed(0, 90000);
                    break;
                case 1:
                    //刷新领取记录
                    if (!isLeaveCurrent) {
                        getRedLingQuJiLU();
                    }
                    handler.sendEmptyMessageDelayed(1, 90000);
                    break;
            }
        }
    };
    public static final String RedPacketTitle = "redPackedTilte";
    public static final String RedPacketId = "redPackedId";
    public static final String RedPacketMineChaiMoney = "redPackedMineChaiMoney";
    //滚动条视图列表
    List<View> views = new ArrayList<>();
    private final String TAG = "(偷红包页)-";
    /**
     * 1-based page of the steal grid, requested 20 rows at a time.
     */
    int page = 1;


    @Override
    public int getLayoutResId() {
        return R.layout.tm_tou_red_packet_activity;
    }


    /**
     * Reads the extras and starts the two polling loops. The first data load does not happen here
     * but in onResume, which runs after creation.
     */
    @Override
    public void initView() {
        //红包id
        redPacketId = getIntent().getStringExtra(RedPacketId);
        //红包活动标题
        redPackTitle = getIntent().getStringExtra(RedPacketTitle);
        touRedPacketTitleText.setText(redPackTitle);
        // The first ticks fire 90 s after creation, so they only cover later refreshes.
        handler.sendEmptyMessageDelayed(0, 90 * 1000);
        handler.sendEmptyMessageDelayed(1, 90 * 1000);

        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshHead.setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request; if that page comes back empty, setAdapter
                // steps it back down.
                page++;
                adapterState = "AdapterLoadMore";
                getTouRedPersonalList();
                // The spinner closes after 300 ms whether or not the response has arrived, because
                // it is not tied to the request.
                refreshlayout.getLayout().postDelayed(() -> refreshLayout.finishLoadmore(), 300);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                adapterState = "AdapterRefresh";
                getTouRedPersonalList();
                // A pull refresh also reloads my money and latest bill, but not the marquee
                // records, which only the timer and onResume refresh.
                refreshMineRedpacketMoney();
                refreshlayout.getLayout().postDelayed(() -> refreshLayout.finishRefresh(), 300);
            }
        });

        mineNameText.setText(getUserName());
        TMBitMapCacheUtils tmBitMapCacheUtils = new TMBitMapCacheUtils(this);
        // Loads the user's avatar as a 90dip square; on error the image view keeps whatever it
        // already shows.
        tmBitMapCacheUtils.getBitMap(getPortrait(), (int) getResources().getDimension(R.dimen.dimen_90_dip), (int) getResources().getDimension(R.dimen.dimen_90_dip), new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                mineImg.setImageBitmap(bitmap);
            }

            @Override
            public void getBitError() {

            }
        });
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @OnClick({R.id.tou_redpacket_back_rl})
    public void touRedPacketClick(View v) {
        switch (v.getId()) {
            case R.id.tou_redpacket_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets the next timer ticks send requests again.
        isLeaveCurrent = false;

        // Each resume, including the first one after creation, restarts the grid from page 1 and
        // replaces its rows, so returning from a steal shows the current list.
        page = 1;
        adapterState = "AdapterRefresh";
        initData();
    }

    /**
     * 刷新我偷取的钱
     */
    final void refreshMineRedpacketMoney() {
        touRedPacketPresenter.getMyActivityGameRedPacket(redPacketId, getUserId_2(), new TMOneStateListener<TMTouRedPacketVo>() {
            @Override
            public void result(TMTouRedPacketVo vo) {
                myGetRedMoneyText.setText("￥" + vo.getFeeFormat() + "元");
            }
        });

        touRedPacketPresenter.getActivityGameRedPacketBillList(redPacketId, getUserId_2(), "1", "45", new TMListener<List<TMTouRedPacketVo>>() {
            @Override
            public void success(List<TMTouRedPacketVo> vo) {
                // With no bills, mineContent keeps its previous text.
                if (vo == null || vo.isEmpty()) {
                    return;
                }
                // Fee type "1" means the user grabbed the activity's packet, and "2" means the
                // user stole from the named user.
                if (vo.get(0).getFeeType().equals("1")) {
                    mineContent.setText("抢到本次活动的红包" + vo.get(0).getFeeFormat() + "元，运气爆棚！");
                } else if (vo.get(0).getFeeType().equals("2")) {
                    mineContent.setText("偷到" + vo.get(0).getBeNickName() + "的红包" + vo.get(0).getFeeFormat() + "元，运气爆棚！");
                } else if (vo.get(0).getFeeType().equals("2")) {
                    mineContent.setText(vo.get(0).getBeNickName() + "偷取我的红包" + vo.get(0).getFeeFormat() + "元，运气爆棚！");
                }
            }

            @Override
            public void failed(String failMessage) {

            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    /**
     * 获取偷红包的信息
     */

    public void getTouRedPersonalList() {
        touRedPacketPresenter.getStealActivityGameRedPacketRecordList(redPacketId, getUserId_2(), Integer.toString(page), "20", new TMListener<List<TMTouRedPacketVo>>() {
            @Override
            public void success(List<TMTouRedPacketVo> vo) {
                // The fail view is hidden first; setAdapter shows it again if the grid would end
                // up empty.
                failRl.setVisibility(View.GONE);
                setAdapter(vo);
            }

            @Override
            public void failed(String failMessage) {

            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    /**
     * 适配滚动条
     *
     * @param vo
     * @return
     */
    public View getView(final TMTouRedPacketVo vo) {
        // Inflated without a parent, since UPMarqueeView receives the rows later through setViews.
        View view = LayoutInflater.from(this).inflate(R.layout.tm_tou_red_packet_list_lunbo_item, null);
        final ImageView portraitImg = (ImageView) view.findViewById(R.id.tou_redpacket_lunbo_item_img);
        TextView nameText = (TextView) view.findViewById(R.id.tou_redpacket_name_text);
        TextView contentText = (TextView) view.findViewById(R.id.tou_redpacket_content_text);
        TextView timeText = (TextView) view.findViewById(R.id.tou_redpacket_time_text);
        TMBitMapCacheUtils tmBitMapCacheUtils = new TMBitMapCacheUtils(this);
        tmBitMapCacheUtils.getBitMap(vo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_90_dip), (int) getResources().getDimension(R.dimen.dimen_90_dip), new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                portraitImg.setImageBitmap(bitmap);
            }

            @Override
            public void getBitError() {

            }
        });
        nameText.setText(vo.getNickName());
        // Only fee types "1" and "2" set the content text; any other type leaves the layout's
        // default text.
        if (vo.getFeeType().equals("1")) {
            contentText.setText("抢到本次活动的红包" + vo.getFeeFormat() + "元，运气爆棚！");
        } else if (vo.getFeeType().equals("2")) {
            contentText.setText("偷到" + vo.getBeNickName() + "的红包" + vo.getFeeFormat() + "元，运气爆棚！");
        }
        return view;

    }

    /**
     * 获取领取记录
     */
    private void getRedLingQuJiLU() {
        touRedPacketPresenter.getActivityGameRedPacketBillList(redPacketId, "1", "45", new TMListener<List<TMTouRedPacketVo>>() {
            @Override
            public void success(List<TMTouRedPacketVo> vo) {
                // The list is cleared so each refresh replaces the marquee rows instead of adding
                // to them.
                views.clear();
                for (int i = 0; i < vo.size(); i++) {
                    View view = getView(vo.get(i));
                    views.add(view);
                }
                lunBoView.setViews(views);
            }

            @Override
            public void failed(String failMessage) {

            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    /**
     * 初始化
     */
    public void initData() {

        // The three requests are independent, so their responses may arrive in any order.
        refreshMineRedpacketMoney();
        getTouRedPersonalList();
        getRedLingQuJiLU();
    }

    /**
     * 适配器
     *
     * @param vo
     */
    public void setAdapter(List<TMTouRedPacketVo> vo) {
        if (adapter == null) {
            adapter = new TMTouRedPacketGridViewAdapter(this, vo, gridView);
            gridView.setAdapter(adapter);
            // Paired with endProgress in onDestroy.
            adapter.startProgress();
            if (vo == null || vo.size() == 0 || vo.isEmpty()) {
                failRl.setVisibility(View.VISIBLE);
            }
        } else {
            if (adapterState.equals("AdapterRefresh")) {
                if (vo == null || vo.size() == 0) {
                    failRl.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.removeAll();
                    adapter.addAll(vo);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (vo == null || vo.size() == 0) {
                    page--;
                    if (adapter.getAll() == null || adapter.getAll().size() == 0) {
                        failRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.addAll(vo);
                    adapter.notifyDataSetChanged();
                    TMLogUtils.d(TAG, "偷红包加载当前页数" + page);
                }
            }
        }
        // Set on every call, replacing the previous listener. A click passes the packet id, the
        // owner's user id, portrait, name and money string.
        adapter.setTouRedPacketGridViewItemClickListener(new TMTouRedPacketGridViewAdapter.TouRedPacketGridViewItemClickListener() {
            @Override
            public void click(final String redPacketsId, final String beUserId, final String portriat, final String beUserName, final String beMoneyStr) {
                //友盟统计偷红包点击
                MobclickAgent.onEvent(TMTouRedPacketListActivity.this, "Game_RedPacket_ob");
                // The overlay covers the root layout, and every outcome of the steal request calls
                // hideLoad.
                showLoading(bigLl, "偷取中...");
                touRedPacketPresenter.postStealActivityGameRedPacket(redPacketsId, beUserId, getUserId_2(), new TMListener<TMTouRedPacketVo>() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void success(TMTouRedPacketVo vo) {
                        hideLoad();
                        // mineContent shows the total fee format right away, while the Be_Money
                        // extra carries the fee format.
                        mineContent.setText("偷到" + beUserName + "的红包" + vo.getTotalFeeFormat() + "元，运气爆棚！");
                        Intent intent = new Intent(TMTouRedPacketListActivity.this, TMTouRedPacketActivity.class);
                        intent.putExtra(TMTouRedPacketActivity.Be_User_Id, beUserId);
                        intent.putExtra(TMTouRedPacketActivity.Red_Pakcets_Id, redPacketsId);
                        intent.putExtra(TMTouRedPacketActivity.Be_Portrait, portriat);
                        intent.putExtra(TMTouRedPacketActivity.Be_Name, beUserName);
                        intent.putExtra(TMTouRedPacketActivity.Be_Money, vo.getFeeFormat());
                        // These two extras use the literal "Para_..." keys and are copied from
                        // this screen's own Intent; they are not the RedPacketTitle key.
                        intent.putExtra("Para_ActivityTitle", getIntent().getStringExtra("Para_ActivityTitle"));
                        intent.putExtra("Para_ActivityDes", getIntent().getStringExtra("Para_ActivityDes"));
                        TMTouRedPacketListActivity.this.startActivity(intent);

                    }

                    @Override
                    public void failed(String failMessage) {
                        hideLoad();
                        // After a failed steal the grid reloads from page 1 and replaces its rows,
                        // so it shows the server's current state.
                        page = 1;
                        adapterState = "AdapterRefresh";
                        getTouRedPersonalList();
                    }

                    @Override
                    public void error(String errorMessage) {
                        hideLoad();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From now on timer ticks skip their requests; the loops stay scheduled until onDestroy.
        isLeaveCurrent = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.endProgress();
        }
        // Removing both message types ends the two polling loops started in initView.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    @Override
    public boolean isPuch() {
        return false;
    }
}
