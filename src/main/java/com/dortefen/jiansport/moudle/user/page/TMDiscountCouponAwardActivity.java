/*
 * Lists the coupons the user can still claim and lets them claim each one. init binds the recycler
 * and two text views, then wires their listeners. request and the recycler's paging listener both
 * go through requestData, which asks the presenter for one page and feeds the result into the
 * recycler and the count label. When a claim comes back, the recycler is reset to page one and
 * reloaded, so the list and the count are fetched again.
 */
package com.dortefen.jiansport.moudle.user.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.user.callBack.ITMDiscountCouponAwardActivityView;
import com.dortefen.jiansport.moudle.user.presenter.TMDiscountCouponAwardActivityPresenter;
import com.dortefen.jiansport.moudle.user.view.TMDiscountCouponAwardRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.activity.mine.TMMineDiscountCouponActivity;

import java.util.ArrayList;

public class TMDiscountCouponAwardActivity extends WYBaseActivity<TMDiscountCouponAwardActivityPresenter> implements ITMDiscountCouponAwardActivityView {

    /**
     * Both are bound in init; numText is overwritten with the claimable count on every list
     * response.
     */
    TextView mineDiscountCouponText, numText;
    TMDiscountCouponAwardRecycler discountCouponAwardRecycler;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("领取奖励");
        discountCouponAwardRecycler = (TMDiscountCouponAwardRecycler) bind(R.id.discount_coupon_award_recycler);
        mineDiscountCouponText = (TextView) bind(R.id.discount_coupon_award_mine_text);
        numText = (TextView) bind(R.id.discount_coupon_award_can_num_text);
        // Opens the user's own coupon list; this page stays on the back stack because finish() is
        // not called.
        mineDiscountCouponText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMDiscountCouponAwardActivity.this, TMMineDiscountCouponActivity.class);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMDiscountCouponAwardActivity.this);
            }
        });
        // When a claim returns, the recycler is set back to page 1 and switched to refresh state
        // before page 1 is requested, so the reload is treated as a fresh first page rather than a
        // continuation.
        discountCouponAwardRecycler.setDiscountCouponAwardGetListener(vo -> {
            presenter.postMasterDiscount(vo.getDiscountId(), result -> {
                showToast("领取成功");
                discountCouponAwardRecycler.setPage(1);
                discountCouponAwardRecycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                requestData("1");
            });
        }).setNoDataStr("咦，暂时没有可领取的优惠券哦~", "").setRequestListDataListener((page, size) -> {
            // The recycler reports an int page, which is turned into the string the presenter
            // takes; for example, page 3 becomes "3".
            requestData("" + page);
        });
    }

    @Override
    public void request() {
        requestData("1");
    }

    /**
     * Shared by the first load, paging and the post-claim reload. A null list in the response is
     * replaced with an empty ArrayList, so setDataRetart never receives null.
     */
    public void requestData(String page) {
        presenter.getCanGetDiscountList(page, vo -> {
            numText.setText(vo.getCanGetNum());
            if (vo.getTmresDiscountListForMaster() != null) {
                discountCouponAwardRecycler.setDataRetart(vo.getTmresDiscountListForMaster());
            } else {
                discountCouponAwardRecycler.setDataRetart(new ArrayList<>());
            }
        });
    }

    @Override
    public TMDiscountCouponAwardActivityPresenter getPresenter() {
        // Builds a new presenter on every call and passes this activity for both constructor
        // arguments.
        TMDiscountCouponAwardActivityPresenter tmDiscountCouponAwardActivityPresenter = new TMDiscountCouponAwardActivityPresenter(this, this);
        return tmDiscountCouponAwardActivityPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_discount_coupon_award_activity;
    }
}
