/*
 * The coupon list inside the discount coupon pop. Each row receives both flags when it is created
 * and its coupon on every bind. A row tap reaches the item listener only when the coupon passes
 * the rules set up in onCreate. All rows share one view type.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortefen.jiansport.vender.tmViewFrame.TMBaseViewHolderFromRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMZhiFuSelectDiscountCouponPopRecycler extends TMNormalRecycler<TMDiscountCouponVo> {

    TMZhiFuSelectDiscountCouponPopRecyclerItemClickListener itemClickListener;

    boolean zhuanXiangDiscountIsExist = false;

    String selectDiscountRecordId = "";

    public TMZhiFuSelectDiscountCouponPopRecycler setZhuanXiangDiscountIsExist(boolean zhuanXiangDiscountIsExist) {
        this.zhuanXiangDiscountIsExist = zhuanXiangDiscountIsExist;
        return this;
    }

    public TMZhiFuSelectDiscountCouponPopRecycler setSelectDiscountRecordId(String selectDiscountRecordId) {
        this.selectDiscountRecordId = selectDiscountRecordId;
        return this;
    }

    public TMZhiFuSelectDiscountCouponPopRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMZhiFuSelectDiscountCouponPopRecycler(Context context) {
        super(context);
    }

    public TMZhiFuSelectDiscountCouponPopRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A plain LinearLayoutManager gives a vertical list, which the pop relies on when it casts
        // the manager to scroll to the selected coupon.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate() {
        // A tap is forwarded only when zhuanXiangDiscountIsExist is false and the tapped coupon
        // has both getUseType and getIsUse equal to "1". Any other tap is dropped with no
        // feedback.
        setItemClickListener((view, data, position) -> {
            // 不允许点击转享优惠券，不能用的优惠券不能点击
            if(zhuanXiangDiscountIsExist == false &&
                    "1".equals(data.get(position).getUseType()) && "1".equals(data.get(position).getIsUse())) {
                if (itemClickListener != null) {
                    itemClickListener.click(data.get(position));
                }
            }
        });
    }

    @Override
    public int getBaseRecyclerItemCount() {
        // The item count comes straight from the data list, so an empty list shows no rows.
        return getData().size();
    }

    @Override
    public TMBaseViewHolderFromRecycler<TMDiscountCouponVo> getViewHolder(ViewGroup parent, int viewType) {
        // The flags are copied into each row only when the row is created, so changing them later
        // does not reach rows already built. Set them before setData.
        TMZhiFuSelectDiscountCouponPopRecyclerItem item = new TMZhiFuSelectDiscountCouponPopRecyclerItem(context);
        item.setZhuanXiangDiscountIsExist(zhuanXiangDiscountIsExist);
        item.setSelectDiscountRecordId(selectDiscountRecordId);
        return new TMBaseViewHolderFromRecycler(item);
    }

    @Override
    public void initItemView(TMBaseViewHolderFromRecycler holder, int position, List<TMDiscountCouponVo> data, int type) {
        // The row built in getViewHolder is reused, and only its coupon is swapped on each bind.
        holder.baseItemView.setData(data.get(position));
    }

    @Override
    public int getBaseRecyclerItemViewType(int position) {
        // There is a single row type, so every holder comes from the same getViewHolder path.
        return 0;
    }

    public void setTMZhiFuSelectDiscountCouponPopRecyclerItemClickListener(TMZhiFuSelectDiscountCouponPopRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface TMZhiFuSelectDiscountCouponPopRecyclerItemClickListener {
        void click(TMDiscountCouponVo data);
    }
}
