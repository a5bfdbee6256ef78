/*
 * Fills one value detail row with a title, a creation time and a signed value, using the same
 * layout and view ids as the money row. It differs from the money row only in taking getVal
 * instead of getFeeFormat.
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

public class TMVarMingXiItemView extends TMBaseItemView_FromRes<TMMingXiVo> {
    public TMVarMingXiItemView(Context context) {
        super(context);
    }

    public TMVarMingXiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVarMingXiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // A create time that is not a numeric string makes Long.parseLong throw
        // NumberFormatException before any amount is shown.
        timeText.setText(Utils.getTime14(Long.parseLong(data.getCreateTime())));

        String feeFormat = data.getVal();
        // State "1" means plus and any other state means minus, so a value of "30" with state "0"
        // shows "-30". A null state throws NullPointerException.
        if(data.getState().equals("1")){
            feeFormat = "+"+feeFormat;
        }else{
            feeFormat = "-"+feeFormat;
        }
        huafeiText.setText(feeFormat);
    }
}
