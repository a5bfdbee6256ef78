/*
 * Lists the user's discount coupons in a paged recycler fed by TMMineDiscountCouponPresent. The
 * recycler asks for a page number, requestData passes it to the presenter as text, and the
 * presenter's callback hands the list to setData, which gives it to the recycler. A text item in
 * the title bar logs a statistics event and opens TMDiscountCouponExplainActivity. Each resume
 * after the first entry asks again for page 1.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.mine.TMMineDiscountCouponRecycler;
import com.dortefen.jiansport.presenter.TMMineDiscountCouponPresent;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.IView.ITMMineDiscountCouponView;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMMineDiscountCouponActivity extends TMBaseActivity implements ITMMineDiscountCouponView {
    /** ----------PPP--------  */
    TMMineDiscountCouponPresent tmMineDiscountCouponPresent ;
    /** ----------PPP--------  */




    /** ----------titleView--------  */
    WYTitleView titleView ;
    /** ----------titleView--------  */


    /** ----------RO--------  */
    TMMineDiscountCouponRecycler recycler ;
    /** ----------RO--------  */


    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter field is assigned only here, so requestData depends on this method having
        // run before any request is made.
        tmMineDiscountCouponPresent = new TMMineDiscountCouponPresent(this) ;
        return tmMineDiscountCouponPresent;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.tm_mine_discount_coupon_title_view) ;
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        titleView.setTheme(WYTitleView.THEME_WHITE);

        recycler = bind(R.id.tm_mine_discount_coupon_recycler) ;
        recycler.setNoDataStr("\u54a6\uff1f\u6682\u65f6\u6ca1\u6709\u60a8\u7684\u4f18\u60e0\u5238\u54e6~","");
        // The page number arrives as an Integer and is turned into text, so 2 becomes "2". The
        // listener's second argument is not used.
        recycler.setRequestListDataListener((integer, s) -> requestData(integer+""));


        titleView.setRightTextGroup(new TMTitleRightTextGroup(this)
                .addItem_TextView("\u8bf4\u660e", view -> {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_discount_list.get("event_explain_click"),"page_mine_discount_list");
                    startActivity(new Intent(TMMineDiscountCouponActivity.this,TMDiscountCouponExplainActivity.class));
                    WYPageAnimUtils.skipDefailAnim(TMMineDiscountCouponActivity.this);
                },new TMTitleRightTextGroupItemTextViewParams(this)));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first entry, as flagged by the inherited isFirstIntoPage. On later
        // resumes, such as returning from the explanation page, the recycler is put into refresh
        // state with page set to 1 before page 1 is requested, so its state matches the request
        // that follows.
        if(!isFirstIntoPage) {
            recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1) ;
            requestData(1+"");
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData(String page) {
        // this::setData is passed as the callback, so each result list goes straight into the
        // recycler.
        tmMineDiscountCouponPresent.getMyGetDiscountList(page, this::setData);
    }

    /**
     * 刷新数据
     * @param list
     */
    public void setData(List<TMDiscountCouponVo> list) {
        recycler.setData(list);
    }


    @Override
    public boolean reservedMethod() {
        return false;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_discount_coupon_activity;
    }
    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getPageLabel() {
        // The same string is passed as the page name with the explanation click event.
        return "page_mine_discount_list"; // 优惠券
    }
}
