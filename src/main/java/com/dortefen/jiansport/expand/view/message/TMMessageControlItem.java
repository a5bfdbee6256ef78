package com.dortefen.jiansport.expand.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.message.TMMessageControlItemVo;

public class TMMessageControlItem extends TMBaseItemView_FromRes<TMMessageControlItemVo> {

    TextView roundNumber, iconText, titleText, contentText,timeText;

    public TMMessageControlItem(Context context) {
        super(context);
    }

    public TMMessageControlItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMessageControlItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_message_control_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void bindView(View view) {
        roundNumber = bind(R.id.message_control_item_num_view);
        iconText = bind(R.id.message_control_item_icon_text);
        titleText = bind(R.id.message_control_item_title_text);
        contentText = bind(R.id.message_control_item_content_text);
        timeText = bind(R.id.message_control_item_time_text);
    }

    @Override
    protected void initView(TMMessageControlItemVo data) {
        // Zero means no icon, so the background from the layout is kept.
        if (data.getIconResId() != 0){
            iconText.setBackgroundResource(data.getIconResId());
        }
        // A null or empty title keeps the current text, which on a recycled view may still be a
        // previous item's.
        if (data.getMessageTitle() != null && !"".equals(data.getMessageTitle())) {
            titleText.setText(data.getMessageTitle());
        }
        if (data.getTitle() != null && !"".equals(data.getTitle())) {
            contentText.setText(data.getTitle());
        }

        timeText.setText(data.getCreateTimeFormat());

        String num = data.getNotReadNum();
        // The badge is hidden for an empty, zero or non-positive count; any positive count over 99
        // is shown as "99+", so "150" is displayed as "99+".
        if ("".equals(num) || "0".equals(num) || Utils.getIntger(num) <= 0) {
            roundNumber.setVisibility(View.GONE);
        } else {
            roundNumber.setVisibility(View.VISIBLE);
            if (Utils.getIntger(num) > 99) {
                num = "99+";
            }
            roundNumber.setText(num);
        }
    }
}
