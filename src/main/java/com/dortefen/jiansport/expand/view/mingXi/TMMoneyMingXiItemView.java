/*
 * Fills one money detail row with a title, a creation time and a signed fee. bindView looks up the
 * three text views from the shared detail layout before initView writes the item into them.
 */
package com.dortefen.jiansport.expand.view.mingXi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMMingXiVo;

public class TMMoneyMingXiItemView extends TMBaseItemView_FromRes<TMMingXiVo> {
    public TMMoneyMingXiItemView(Context context) {
        super(context);
    }

    public TMMoneyMingXiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMoneyMingXiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    TextView titleText;
    TextView timeText;
    TextView huafeiText;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mingxi_list_item_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View baseView) {
        titleText = (TextView) baseView.findViewById(R.id.mingxi_item_title_text);
        timeText = (TextView) baseView.findViewById(R.id.mingxi_item_time_text);
        huafeiText = (TextView) baseView.findViewById(R.id.mingxi_item_money_text);
    }

    @Override
    protected void initView(TMMingXiVo data) {
        titleText.setText(data.getTitle());
        // The create time must be a numeric string; anything else makes Long.parseLong throw
        // NumberFormatException.
        timeText.setText(Utils.getTime14(Long.parseLong(data.getCreateTime())));

        String feeFormat = data.getFeeFormat();
        // Only state "1" gets a plus sign and every other state gets a minus. So a fee format of
        // "5.00" shows "+5.00" for state "1" and "-5.00" for state "2", and a null state throws
        // NullPointerException.
        if(data.getState().equals("1")){
            feeFormat = "+"+feeFormat;
        }else{
            feeFormat = "-"+feeFormat;
        }
        huafeiText.setText(feeFormat);
    }
}
