/*
 * Renders one custom fee option row: its title, its fee in yuan, and a check mark or an empty ring
 * that follows the option's selection flag. Tapping the whole row does not change the flag here.
 * It only reports the flag's current value to the listener that the recycler sets, and the
 * recycler passes it upward so the owning view can update the data and refresh.
 */
package com.dortefen.jiansport.moudle.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;

public class TMActivityPayCustomFeeRecyclerItem extends TMBaseItemView_FromRes<TMSignupOptionsFeeVo> {

    /**
     * 构造函数
     *
     * @param context
     */
    public TMActivityPayCustomFeeRecyclerItem(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public TMActivityPayCustomFeeRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public TMActivityPayCustomFeeRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_pay_custom_fee_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        selectGroupRl = (RelativeLayout) bind(R.id.tm_activity_pay_custom_fee_recycler_item_select_group_rl);
        selectText = (TextView) bind(R.id.tm_activity_pay_custom_fee_recycler_item_select_text);
        feeTitleText = (TextView) bind(R.id.tm_activity_pay_custom_fee_recycler_item_title_text);
        feeText = (TextView) bind(R.id.tm_activity_pay_custom_fee_recycler_item_fee_text);
        bigRl = (RelativeLayout) bind(R.id.tm_activity_pay_custom_fee_recycler_item_group_rl);
    }

    RelativeLayout selectGroupRl;

    TextView selectText;

    TextView feeTitleText;

    TextView feeText;

    RelativeLayout bigRl;

    @Override
    protected void initView(final TMSignupOptionsFeeVo data) {

        feeTitleText.setText(data.getTitle());
        // The fee string is parsed only when Utils.isMoney accepts it. The stored value is in
        // hundredths, so "350" becomes 3.5 before Utils.feeFromate formats it and 元 is appended.
        // Otherwise feeText is not set here and keeps whatever text it already had.
        if (Utils.isMoney(data.getFee())) {
            double money = Double.parseDouble(data.getFee()) / 100;
            feeText.setText(Utils.feeFromate(money) + "元");
        }
        // The two backgrounds are the only sign of selection, so this must run on every bind for
        // the row to match the data.
        if (data.isSelect()) {
            selectText.setBackgroundResource(R.mipmap.duihao_2);
        } else {
            selectText.setBackgroundResource(R.drawable.tm_39414d_stoke_yuan_bk);
        }

        // Each bind replaces the previous click listener, so a tap always reports the flag of the
        // option currently bound. data is final so the anonymous class can read it.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (activityPayCustomFeeRecyclerItemSelectListener != null) {
                    activityPayCustomFeeRecyclerItemSelectListener.select(data.isSelect());
                }
            }
        });

    }


    /**
     * The recycler sets this on each bind; while it is null, row taps do nothing.
     */
    ActivityPayCustomFeeRecyclerItemSelectListener activityPayCustomFeeRecyclerItemSelectListener;

    public void setActivityPayCustomFeeRecyclerItemSelectListener(ActivityPayCustomFeeRecyclerItemSelectListener activityPayCustomFeeRecyclerItemSelectListener) {
        this.activityPayCustomFeeRecyclerItemSelectListener = activityPayCustomFeeRecyclerItemSelectListener;
    }

    public interface ActivityPayCustomFeeRecyclerItemSelectListener {
        public void select(boolean isSelect);
    }
}
