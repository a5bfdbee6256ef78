/*
 * Shows a text message as a bubble whose side depends on who sent it. initView uses isMySelf to
 * choose which of two arrow views is visible and which background the bubble gets. It then copies
 * the message text into the body when there is any.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMIMMsgFromText extends TMBaseItemView_FromRes<TMIMMessageVo> {
    TextView leftJianTouText;
    TextView rightJianTouText;
    RelativeLayout groupRl;
    TextView desText;

    public TMIMMsgFromText(Context context) {
        super(context);
    }

    public TMIMMsgFromText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMMsgFromText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        leftJianTouText = (TextView) bind(R.id.chat_item_text_msg_left_jiantou_text);
        rightJianTouText = (TextView) bind(R.id.chat_item_text_msg_right_jiantou_text);
        groupRl = (RelativeLayout) bind(R.id.chat_item_text_msg_group_rl);
        desText = (TextView) bind(R.id.chat_item_text_msg_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMIMMessageVo data) {
        // Own messages get the right arrow and the mine background, and others get the left arrow
        // and the other background. Both arrows are set on every bind, so exactly one is visible
        // afterwards.
        if (data.isMySelf()) {
            leftJianTouText.setVisibility(View.GONE);
            rightJianTouText.setVisibility(View.VISIBLE);
            groupRl.setBackgroundResource(R.drawable.tm_chat_mine_bk);
        } else {
            rightJianTouText.setVisibility(View.GONE);
            leftJianTouText.setVisibility(View.VISIBLE);
            groupRl.setBackgroundResource(R.drawable.tm_chat_other_bk);
        }

        // When the text part or its text is null, setText is skipped and desText keeps whatever it
        // showed before.
        if(data.getTextMsgTypeVo() != null && data.getTextMsgTypeVo().getText() != null){
            desText.setText(data.getTextMsgTypeVo().getText());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_im_msg_from_text_view;
    }
}
