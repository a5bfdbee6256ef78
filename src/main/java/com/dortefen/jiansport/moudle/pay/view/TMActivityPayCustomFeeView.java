/*
 * Lets the buyer pick one custom fee option for an activity order and reports the choice. initView
 * marks the first option selected, hands the list to TMActivityPayCustomFeeRecycler, and sizes the
 * list to one fixed row height per option. A row tap reaches the select callback here. That
 * callback makes the tapped option the only selected one with a count of "1", refreshes the rows,
 * and passes the whole list to the total-fee listener. getPayFeeParams later turns the selected
 * options into a JSON string for upload.
 */
package com.dortefen.jiansport.moudle.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：活动购买单子的自定义类型费用选择
 */

public class TMActivityPayCustomFeeView extends TMBaseItemView_FromRes<List<TMSignupOptionsFeeVo>> {

    /**
     * 构造函数
     *
     * @param context
     */
    public TMActivityPayCustomFeeView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public TMActivityPayCustomFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public TMActivityPayCustomFeeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_pay_custom_fee_view;
    }

    @Override
    protected void bindView(View view) {
        customFeeRecycler = (TMActivityPayCustomFeeRecycler) bind(R.id.tm_activity_pay_custom_fee_recycler);
        customFeeExplainText = (TextView) bind(R.id.tm_activity_pay_custom_fee_explain_text);
    }

    TMActivityPayCustomFeeRecycler customFeeRecycler;

    TextView customFeeExplainText;

    /**
     * Upload shape for one chosen option; Gson writes its two fields under the names feeTitle and
     * fee.
     */
    private class Bean {
        String feeTitle;
        String fee;
    }

    /**
     * data must hold at least one option, because data.get(0) is read first and an empty list
     * throws IndexOutOfBoundsException. The first option only has its flag set here; its count is
     * left as given.
     */
    @Override
    protected void initView(List<TMSignupOptionsFeeVo> data) {
        //设置默认选中第一个
        data.get(0).setSelect(true);

        //设置数据，刷新界面
        customFeeRecycler.setData(data);

        //监听事件
        customFeeRecycler.setActivityPayCustomFeeRecyclerItemSelectListener(new TMActivityPayCustomFeeRecycler.ActivityPayCustomFeeRecyclerItemSelectListener() {
            @Override
            public void select(boolean isSelect, int position) {
                // Every option is cleared before the tapped one is set, so only one stays
                // selected. Counts go to "0" so that only the chosen option carries "1".
                for (int i = 0; i < customFeeRecycler.getData().size(); i++) {
                    customFeeRecycler.getData().get(i).setSelect(false);
                    customFeeRecycler.getData().get(i).setNum("0");
                }
                customFeeRecycler.getData().get(position).setSelect(true);
                customFeeRecycler.getData().get(position).setNum("1");
                // Refreshing after the flags change lets each row rebind and show its new check
                // mark.
                customFeeRecycler.onlyRefresh();
                if (tmActivityPayCustomFeeViewTotalFeeChangeListener != null) {
                    customFeeRecycler.getData().get(position).getFee();
                    // The listener gets the full list, not just the chosen option, and finds the
                    // choice through isSelect and num.
                    tmActivityPayCustomFeeViewTotalFeeChangeListener.result(customFeeRecycler.getData());
                }
            }
        });

        //设置层高
        int height = (int) (data.size() * getResources().getDimension(R.dimen.dimen_100_dip));
        // The height is the option count times dimen_100_dip; for example, 3 options give three
        // times that dimension in pixels. The params are LinearLayout ones, so this layout expects
        // a LinearLayout parent.
        customFeeRecycler.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * 设置说明text的值
     *
     * @param data
     */
    public void setExplainTextData(String data) {
        customFeeExplainText.setText(data);
    }

    /**
     * 返回需要上传的数据
     *
     * @return
     */
    public String getPayFeeParams() {
        List<Bean> beanList = new ArrayList<>();

        // Collects every option whose flag is set. When none is set, the result is the empty
        // string, not an empty JSON array.
        for (int i = 0; i < customFeeRecycler.getData().size(); i++) {
            if (customFeeRecycler.getData().get(i).isSelect()) {
                Bean bean = new Bean();
                bean.feeTitle = customFeeRecycler.getData().get(i).getTitle();
                // The fee is already stored in hundredths (the row display divides by 100), so it
                // is sent as stored; a fee of "1250" is sent as "1250".
                bean.fee = customFeeRecycler.getData().get(i).getFee();
                beanList.add(bean);
            }
        }
        if (beanList.size() == 0) {
            return "";
        }
        return new Gson().toJson(beanList);
    }
    /**
     * While this is null, a selection changes only the data and is not reported.
     */
    TMActivityPayCustomFeeViewTotalFeeChangeListener tmActivityPayCustomFeeViewTotalFeeChangeListener;


    public interface TMActivityPayCustomFeeViewTotalFeeChangeListener {
        /**
         * 监听选择之后返回的值
         *
         * @param data
         */
        public void result(List<TMSignupOptionsFeeVo> data);
    }

    /**
     * Returns this so the setter can be chained.
     */
    public TMActivityPayCustomFeeView setTmActivityPayCustomFeeViewTotalFeeChangeListener(TMActivityPayCustomFeeViewTotalFeeChangeListener tmActivityPayCustomFeeViewTotalFeeChangeListener) {
        this.tmActivityPayCustomFeeViewTotalFeeChangeListener = tmActivityPayCustomFeeViewTotalFeeChangeListener;
        return this;
    }
}
