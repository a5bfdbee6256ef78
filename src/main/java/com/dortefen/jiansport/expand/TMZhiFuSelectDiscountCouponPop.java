/*
 * A pop that lists payment discount coupons for the user to pick one. setData sizes the list to
 * its item count, fills it, and scrolls to the coupon whose record id was set earlier. A tap on a
 * coupon the inner list accepts goes to the item listener and closes the pop. The cancel text
 * notifies the cancel listener before closing, while the close area and the hide view only close.
 * The two flag setters store their value and forward it to the inner list, so initView must have
 * run first, and they should come before setData so the scroll target and new rows see them.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMZhiFuSelectDiscountCouponPop extends TMBasePopWindow {

    TMZhiFuSelectDiscountCouponPopRecycler recycler;
    RelativeLayout closeRl;
    LinearLayout bigLl, animLl;
    View hideView;
    TextView cancleText;

    TMZhiFuSelectDiscountCouponPopCancleListener zhiFuSelectDiscountCouponPopCancleListener;
    TMZhiFuSelectDiscountCouponPopRecyclerItemClickListener itemClickListener;

    /**
     * These are pixel sizes read from dimension resources: one coupon row, the gap between rows,
     * and the tallest the list may grow.
     */
    int itemHeight, recyclerMaxHeight, jianGeH;

    /**
     * The value is only stored and forwarded; the inner list uses it to decide which taps count.
     */
    boolean zhuanXiangDiscountIsExist = false;

    /**
     * This must be non-null, because setData calls equals on it for every coupon.
     */
    String selectDiscountRecordId = "";

    public TMZhiFuSelectDiscountCouponPop setZhuanXiangDiscountIsExist(boolean zhuanXiangDiscountIsExist) {
        this.zhuanXiangDiscountIsExist = zhuanXiangDiscountIsExist;
        recycler.setZhuanXiangDiscountIsExist(zhuanXiangDiscountIsExist);
        return this;
    }

    public TMZhiFuSelectDiscountCouponPop setSelectDiscountRecordId(String selectDiscountRecordId) {
        this.selectDiscountRecordId = selectDiscountRecordId;
        recycler.setSelectDiscountRecordId(this.selectDiscountRecordId);
        return this;
    }

    public TMZhiFuSelectDiscountCouponPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMZhiFuSelectDiscountCouponPop(Context context) {
        super(context);
    }

    public TMZhiFuSelectDiscountCouponPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMZhiFuSelectDiscountCouponPop(Context context, boolean isCreateAnima) {
        super(context, isCreateAnima);
    }

    @Override
    protected void initView() {
        itemHeight = (int) context.getResources().getDimension(R.dimen.dimen_160_dip);
        jianGeH = (int) context.getResources().getDimension(R.dimen.dimen_24_dip);
        // The cap is two rows with their gaps plus half a row, so with three or more coupons half
        // of the third row shows. With 160 and 24 pixel sizes that is 184*2+80 = 448.
        recyclerMaxHeight = (itemHeight + jianGeH) * 2 + (itemHeight / 2);
        recycler = (TMZhiFuSelectDiscountCouponPopRecycler) bind(R.id.zhifu_select_discount_coupon_pop_recycler);
        animLl = (LinearLayout) bind(R.id.zhifu_select_discount_coupon_pop_anim_ll);
        closeRl = (RelativeLayout) bind(R.id.zhifu_select_discount_coupon_pop_close_rl);
        bigLl = (LinearLayout) bind(R.id.zhifu_select_discount_coupon_pop_big_ll);
        hideView = bind(R.id.zhifu_select_discount_coupon_pop_hide_view);
        cancleText = (TextView) bind(R.id.zhifu_select_discount_coupon_pop_cancle_text);
        recycler.setNoDataStr("咦？没有奖励的优惠券哦~", "");
    }

    @Override
    protected void setClickListener() {
        // The inner list calls this only for coupons it accepts. The pop closes even when no item
        // listener is set.
        recycler.setTMZhiFuSelectDiscountCouponPopRecyclerItemClickListener(data -> {
            if (itemClickListener != null) {
                itemClickListener.click(data);
            }
            hidePop();
        });

        closeRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });

        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if(zhiFuSelectDiscountCouponPopCancleListener != null) {
                    zhiFuSelectDiscountCouponPopCancleListener.cancle();
                }
                hidePop();
            }
        });

        hideView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });
    }

    public TMZhiFuSelectDiscountCouponPop setData(List<TMDiscountCouponVo> data) {
        // The cast requires the inner list to sit directly inside a LinearLayout in the pop's
        // layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recycler.getLayoutParams();
        int newHeight;
        // Three or more items use the capped height; fewer items get an exact fit. Two items give
        // 184+160 = 344, one gives 160. An empty list also gets 160, leaving room for the no-data
        // message.
        if (data.size() >= 3) {
            newHeight = recyclerMaxHeight;
        } else {
            newHeight = (itemHeight + jianGeH) * Math.max(data.size() - 1, 0) + itemHeight;
        }
        params.height = newHeight;
        recycler.setLayoutParams(params);
        recycler.setData(data);
        // This finds the first coupon whose record id equals the one set earlier. It stays -1 when
        // none matches, so the id must be set before this call to have any effect.
        int selectPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            if (selectDiscountRecordId.equals(data.get(i).getDiscountRecordId())) {
                selectPosition = i;
                break;
            }
        }

        // The cast requires the inner RecyclerView to use a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
        // The chosen coupon lands one gap plus half a row below the top edge, which is 24+80 = 104
        // pixels with the sizes above.
        layoutManager.scrollToPositionWithOffset(selectPosition, (jianGeH + itemHeight / 2));
        return this;
    }

    @Override
    protected View getAnimBigView() {
        return animLl;
    }

    public TMZhiFuSelectDiscountCouponPop setTMZhiFuSelectDiscountCouponPopRecyclerItemClickListener(TMZhiFuSelectDiscountCouponPopRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public TMZhiFuSelectDiscountCouponPop setTMZhiFuSelectDiscountCouponPopCancleListener(TMZhiFuSelectDiscountCouponPopCancleListener zhiFuSelectDiscountCouponPopCancleListener) {
        this.zhiFuSelectDiscountCouponPopCancleListener = zhiFuSelectDiscountCouponPopCancleListener;
        return this;
    }

    public interface TMZhiFuSelectDiscountCouponPopRecyclerItemClickListener {
        void click(TMDiscountCouponVo data);
    }

    public interface TMZhiFuSelectDiscountCouponPopCancleListener {
        void cancle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_zhifu_select_discount_coupon_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
