/*
 * Shows the user's coupons for one of three statuses, chosen by a page-type argument. The base
 * class obtains the recycler from getContentView and the presenter from getBasePresenter.
 * initFragment then reads the status, wires the review click, the empty-state button and paging,
 * and loads page 1. Each onResume registers a refund-removal listener. On a return visit it either
 * reloads a short first page or rechecks the coupon last opened for review and drops it once it is
 * commented.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.listenerUtil.TMMineKaQuanTuiKuanListenerUtils;
import com.dortefen.jiansport.expand.view.mine.TMMineKaQuanRecycler;
import com.dortefen.jiansport.presenter.TMMineKaQuanPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.IView.ITMMineKaQuanFromUserView;
import com.dortefen.jiansport.view.activity.message.TMMessageControlActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageFromCouponActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;

/**
 * <pre>
 * Des: 我的卡券
 * </pre>
 */
public class TMMineKaQuanFragment extends TMBaseV4Fragment_FromView implements ITMMineKaQuanFromUserView {

    /**
     * The page type is stored under "Para_Page_Type" and read back in initFragment.
     */
    public static TMMineKaQuanFragment getInstance(String pageType) {
        TMMineKaQuanFragment fragment = new TMMineKaQuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These page-type values are the tab labels themselves. requestData and onResume switch on
     * them, so an unknown value loads nothing.
     */
    public final static String PageType_待使用 = "待使用";//待使用

    public final static String PageType_待评价 = "待评价";//待评价

    public final static String PageType_已完成 = "已完成";//已完成

    /**
     * This default is overwritten by the argument in initFragment.
     */
    private String pageType = PageType_待使用;

    /**
     * Last page number asked for by the paging listener. onResume treats page 1 with a short list
     * as safe to reload whole.
     */
    int page = 1;

    TMMineKaQuanRecycler kaQuanRecycler;

    @Override
    public View getContentView() {
        kaQuanRecycler = new TMMineKaQuanRecycler(mContext);
        return kaQuanRecycler;
    }

    @Override
    public void initFragment() {
        pageType = getArguments().getString("Para_Page_Type");

        kaQuanRecycler.setMineKaQuanFromUserPingJiaClickListener((vo, clickPotion) -> {
            // Records which row was opened for review, so onResume can refetch that coupon after
            // the web page closes.
            kaQuanRecycler.setDataChangePosition(clickPotion);
            Intent intent = new Intent(mContext, TMOtherX5WebActivity.class);
            intent.putExtra("Para_Page_Type", "0");
            // The review page URL is built from the coupon order id, the user id and the coupon
            // id.
            String url = TMAppConfig.getInstance().getCouponDiscussUrl(vo.getCouponOrderId(), TMUserInfor.getInstance().getUserId(), vo.getCouponId());
            intent.putExtra("Para_Web_Url", url);
            intent.putExtra("Para_Page_Title", "评价");
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) mContext);
        }).setNoDataBtnContentStr("去看看优质场馆吧").setNoDataBtnClickListener(() -> {
            // The empty-state button finishes any message activities still held in their static
            // fields. It then broadcasts a home-page switch with page type "2" and closes the host
            // activity.
            if (TMMessageFromCouponActivity.activity != null) {
                TMMessageFromCouponActivity.activity.finish();
            }
            if (TMMessageControlActivity.activity != null) {
                TMMessageControlActivity.activity.finish();
            }
            Intent intent = new Intent();
            intent.setAction("Action_Change_Home_Page");
            intent.putExtra("Para_Page_Type", "2");
            mContext.sendBroadcast(intent);
            getActivity().finish();
            WYPageAnimUtils.finishDefailAnim((Activity) mContext);
        });

        kaQuanRecycler.setRequestListDataListener((pageNum, tag) -> {
            page = pageNum;
            requestData(Integer.toString(pageNum));
        });

        // The first load requests page 1 as the string "1".
        requestData(page + "");
    }

    public void requestData(String pageNum) {
        switch (pageType) {
            case PageType_待使用:
                // Each status sends its own filter tag. The callback sets the empty text and list
                // type before the data, so the rows and empty view render for this tab.
                mineKaQuanFromUserPresenter.getMyCouponList(TMUserInfor.getInstance().getUserId(), pageNum, "20", list -> {
                    kaQuanRecycler.setNoDataStr("咦？您还没有待使用的卡券呢", "").setListType(pageType).setDataRetart(list);
                }, "fromBeUsed");
                break;
            case PageType_待评价:
                mineKaQuanFromUserPresenter.getMyCouponList(TMUserInfor.getInstance().getUserId(), pageNum, "20", list -> {
                    kaQuanRecycler.setNoDataStr("咦？您还没有待评价的卡券呢", "").setListType(pageType).setDataRetart(list);
                }, "fromComment");
                break;
            case PageType_已完成:
                mineKaQuanFromUserPresenter.getMyCouponList(TMUserInfor.getInstance().getUserId(), pageNum, "20", list -> {
                    kaQuanRecycler.setNoDataStr("咦？您还没有已完成的卡券呢", "").setListType(pageType).setDataRetart(list);
                }, "fromEnd");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is re-registered on every resume. Removal runs 100 ms later through a
        // Handler bound to the calling thread's looper. The loop keeps the last row whose
        // couponOrderId matches, and nothing is removed when no row matches.
        TMMineKaQuanTuiKuanListenerUtils.getInstence()
                .setRemoveItemListener(vo -> new Handler().postDelayed(() -> {
                    showToast("退款成功");
                    int position = -1;
                    for (int i = 0; i < kaQuanRecycler.getData().size(); i++) {
                        if (kaQuanRecycler.getData().get(i).getCouponOrderId().equals(vo.getCouponOrderId())) {
                            position = i;
                        }
                    }
                    if (position != -1)
                        kaQuanRecycler.removeItem(position);
                }, 100));

        // On return, a non-null list with fewer than PAGE_SIZE rows while still on page 1 is
        // simply reloaded. Otherwise only the review tab acts, refreshing just the single edited
        // row.
        if (!isFirstIntoPage) {
            if (kaQuanRecycler.getData() != null && kaQuanRecycler.getData().size() < TMRefreshRecycler.PAGE_SIZE && page == 1) {
                requestData("1");
            } else {
                switch (pageType) {
                    case PageType_待评价:
                        // The index check skips the refetch when no row was recorded (-1) or when
                        // the list has since shrunk past it.
                        if (kaQuanRecycler.getDataChangePotion() != -1 && kaQuanRecycler.getDataChangePotion() < kaQuanRecycler.getData().size()) {
                            mineKaQuanFromUserPresenter.getMyCouponList_Single(
                                    TMUserInfor.getInstance().getUserId(),
                                    kaQuanRecycler.getData().get(kaQuanRecycler.getDataChangePotion()).getCouponOrderId(),
                                    vo -> {
                                        // isComment is read from the fetched result vo, so the row
                                        // is removed only if the fetched copy is marked "1".
                                        if ("1".equals(vo.getIsComment())) {
                                            kaQuanRecycler.removeItem(kaQuanRecycler.getDataChangePotion());
                                        }
                                    });
                        }
                        break;
                }
            }
        }
    }

    /**
     * The presenter is assigned in getBasePresenter, and requestData depends on that call having
     * run before initFragment.
     */
    TMMineKaQuanPresenter mineKaQuanFromUserPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        mineKaQuanFromUserPresenter = new TMMineKaQuanPresenter(this);
        return mineKaQuanFromUserPresenter;
    }
}
