/*
 * Shows the user's coupon list in three tabs, one per PageType constant, each loaded page by page
 * from the presenter with a different list-kind argument. initView wires the tab bar, back button,
 * review click, empty-state button and paging callback, then requests page 1 for the starting tab.
 * The shared pageType field decides which request requestData sends. The recycler's remembered
 * change position links the review click, the delayed removal listener and onResume, which either
 * reloads page 1 or re-fetches that one item and drops it once its state has moved on.
 */
package com.dortefen.jiansport.view.activity.mine.kaQuan;

import android.content.Intent;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.coachStudentMoudle.TMMineKaQuanTuiKuanListenerUtils;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.expand.view.mine.TMMineKaQuanFromUserRecycler;
import com.dortefen.jiansport.presenter.TMMineKaQuanFromUserPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineKaQuanFromUserView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;

import java.util.ArrayList;
import java.util.List;

public class TMMineKaQuanFromUserActivity extends TMBaseActivity implements ITMMineKaQuanFromUserView {

    RelativeLayout backRl;
    TMMineKaQuanFromUserRecycler kaQuanRecycler;
    TMHorTabRecycler tabRecycler;
    TMMineKaQuanFromUserPresenter mineKaQuanFromUserPresenter;

    /**
     * Defaults to the first tab; a value matching none of the three constants selects no tab and
     * makes requestData send nothing.
     */
    private String pageType = PageType_待使用;

    public static final String PageType_待使用 = "待使用";
    public static final String PageType_待评价 = "待评价";
    public static final String PageType_已完成 = "已完成";

    @Override
    public TMBasePresenter getBasePresenter() {
        // requestData and onResume call through this field, so it must be set before initView
        // makes its first request.
        mineKaQuanFromUserPresenter = new TMMineKaQuanFromUserPresenter(this);
        return mineKaQuanFromUserPresenter;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_ka_quan_from_user_activity;
    }

    @Override
    public void initView() {
        backRl = bind(R.id.mine_kaquan_user_back_rl);
        kaQuanRecycler = bind(R.id.mine_kaquan_user_recycler);
        tabRecycler = bind(R.id.mine_kaquan_from_user_tab_view);

        // A null or empty extra keeps the default; for example, an extra equal to PageType_已完成
        // later selects tab index 2.
        if (getIntent().getStringExtra("Para_Page_Type") != null && !"".equals(getIntent().getStringExtra("Para_Page_Type"))) {
            pageType = getIntent().getStringExtra("Para_Page_Type");
        }

        List<String> strList = new ArrayList<>();
        strList.add(PageType_待使用);
        strList.add(PageType_待评价);
        strList.add(PageType_已完成);

        tabRecycler.setData(strList);
        // A tab click takes the clicked label as the new pageType and reloads from page "1"; the
        // page field is not touched here.
        tabRecycler.setITMRecyclerOrListItemClickListner((adapter, data, position) -> {
            pageType = data.get(position);
            requestData("1");
        });

        // Indexes follow the order strList was filled in, so the highlighted tab matches the list
        // being loaded.
        switch (pageType) {
            case PageType_待使用:
                tabRecycler.refreshHorSelectState(0);
                break;
            case PageType_待评价:
                tabRecycler.refreshHorSelectState(1);
                break;
            case PageType_已完成:
                tabRecycler.refreshHorSelectState(2);
                break;
        }

        backRl.setOnClickListener(v -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        });

        kaQuanRecycler.setMineKaQuanFromUserPingJiaClickListener((item, position) -> {

            // Remembers which row was opened for review so onResume can re-check that single item
            // when the user returns.
            kaQuanRecycler.setDataChangePosition(position);

            Intent intent = new Intent(TMMineKaQuanFromUserActivity.this, TMOtherX5WebActivity.class);
            intent.putExtra("Para_Page_Type", "0");
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getCouponDiscussUrl(item.getCouponOrderId(), getUserId_2(), item.getCouponId()));
            intent.putExtra("Para_Page_Title", "评价");
            startActivity(intent);
            TMPageAnimUtils.skipDefailAnim(this);
        }).setNoDataBtnContentStr("去看看优质场馆吧").setNoDataBtnClickListener(() -> {
            Intent intent = new Intent();
            intent.setAction("Action_Change_Home_Page");
            intent.putExtra("Para_Page_Type", "2");
            sendBroadcast(intent);
            finish();
            TMPageAnimUtils.finishDefailAnim(this);

        });

        kaQuanRecycler.setRequestListDataListener((page, adapterType) -> {
            // Stored so onResume can tell whether only the first page has been loaded.
            this.page = page;
            requestData(Integer.toString(page));
        });

        requestData("1");

        TMMineKaQuanTuiKuanListenerUtils.getInstence().setRemoveItemListener(item -> {
            // After 100 ms, removes the row at the recycler's recorded change position, not a
            // position derived from the item passed to the listener.
            new Handler().postDelayed(() -> {
                showToast("退款成功");
                kaQuanRecycler.removeItem(kaQuanRecycler.getDataChangePotion());
            }, 100);
        });

    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * Page size is fixed at "20"; only the empty-state text and the final list-kind argument
     * differ between tabs.
     */
    public void requestData(String page) {
        switch (pageType) {
            case PageType_待使用:
                mineKaQuanFromUserPresenter.getMyCouponList(getUserId_2(), page, "20", list -> {
                    kaQuanRecycler.setFailStr("咦？您还没有待使用的卡券呢", "").setListType(pageType).setData(list);
                }, "fromBeUsed");
                break;
            case PageType_待评价:
                mineKaQuanFromUserPresenter.getMyCouponList(getUserId_2(), page, "20", list -> {
                    kaQuanRecycler.setFailStr("咦？您还没有待评价的卡券呢", "").setListType(pageType).setData(list);
                }, "fromComment");
                break;
            case PageType_已完成:
                mineKaQuanFromUserPresenter.getMyCouponList(getUserId_2(), page, "20", list -> {
                    kaQuanRecycler.setFailStr("咦？您还没有已完成的卡券呢", "").setListType(pageType).setData(list);
                }, "fromEnd");
                break;
        }
    }


    /**
     * Last page number requested through the paging callback; starts at 1.
     */
    int page = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initView has already requested page 1.
        if (!isFirstIntoPage) {

            // A short first page is simply reloaded: with 7 rows and page 1 the whole list
            // refreshes. With 20 or more rows, a later page, or no data at all, only the changed
            // item is re-checked.
            if (kaQuanRecycler.getData() != null && kaQuanRecycler.getData().size() < 20 && page == 1) {
                requestData("1");
            } else {
                // Re-check the changed item and drop it once its state has moved on
                switch (pageType) {
                    case PageType_待使用:
                        if (kaQuanRecycler.getDataChangePotion() != -1) {

                            // Fetches just that order by id and removes the row when its used flag
                            // is "1"; the completed tab has no case, so nothing is re-checked
                            // there.
                            mineKaQuanFromUserPresenter.getMyCouponList_Single(TMUserInfor.getInstance().getUserId(), kaQuanRecycler.getData().get(kaQuanRecycler.getDataChangePotion()).getCouponOrderId(), item -> {
                                if ("1".equals(item.getIsGetCoupon())){
                                    kaQuanRecycler.removeItem(kaQuanRecycler.getDataChangePotion());
                                }
                            });
                        }
                        break;
                    case PageType_待评价:
                        if (kaQuanRecycler.getDataChangePotion() != -1) {

                            mineKaQuanFromUserPresenter.getMyCouponList_Single(TMUserInfor.getInstance().getUserId(), kaQuanRecycler.getData().get(kaQuanRecycler.getDataChangePotion()).getCouponOrderId(), item -> {
                                // Here the review flag decides removal, matching the review click
                                // that recorded this position.
                                if ("1".equals(item.getIsComment())){
                                    kaQuanRecycler.removeItem(kaQuanRecycler.getDataChangePotion());
                                }
                            });
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared listener holder so its removal callback does not outlive this screen.
        TMMineKaQuanTuiKuanListenerUtils.destory();
    }
}
