/*
 * Shows one activity message as a list row: the activity cover image, the description as the
 * title, the creation time, and a modify button that only some messages get. When the user
 * confirms the modify dialog, the message's activity id goes to a listener that the owner sets
 * separately from the data.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.message.TMMessageVo;

public class TMActivityMessageItem extends TMBaseItemView1<TMMessageVo> {

    public TMActivityMessageItem(Context context) {
        super(context);
    }


    public TMActivityMessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityMessageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    TextView titleText;
    TextView timeText;
    ImageView img;
    RelativeLayout xiuGaiRl;
    LinearLayout bigLl;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_message_list_item;
    }

    @Override
    protected void bindView(View view) {
        titleText = (TextView) bind(R.id.activity_message_list_item_title_text);
        timeText = (TextView) bind(R.id.activity_message_list_item_time_text);
        img = (ImageView) bind(R.id.activity_message_list_item_img);
        xiuGaiRl = (RelativeLayout) bind(R.id.activity_message_list_item_xiugai_rl);
        bigLl = (LinearLayout) bind(R.id.activity_message_list_item_big_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMMessageVo data) {

        String img3 = data.getActivityCoverImg();
        // Requests the cover at the pixel sizes of dimen_224_dip and dimen_120_dip, each truncated
        // to int.
        String imgUrl = TMImageUrlUtils.getImgUrl2(img3, (int) getResources().getDimension(R.dimen.dimen_224_dip), (int) getResources().getDimension(R.dimen.dimen_120_dip));
        Utils.imgLoadPic(context, imgUrl, img, "net");
        titleText.setText(data.getDescription());
        // createTime must be a decimal long string; any other value, null included, makes
        // Long.parseLong throw NumberFormatException.
        timeText.setText(Utils.getTime15(Long.parseLong(data.getCreateTime())));

        // The modify button is visible only when msgFromTo is "10" and activityShowType is not
        // "3". For example, "10" with "3" is shown here and then hidden below. The constant-first
        // equals tolerates null fields.
        if ("10".equals(data.getMsgFromTo())) {//修改活动
            xiuGaiRl.setVisibility(View.VISIBLE);
        } else {
            xiuGaiRl.setVisibility(View.GONE);
        }
        if ("3".equals(data.getActivityShowType())) {//此类活动不能在消息页修改
            xiuGaiRl.setVisibility(View.GONE);
        }
        // The listener field is read when the dialog is confirmed, not at bind time, so a listener
        // set after the data still gets the event; with none set, confirming does nothing.
        xiuGaiRl.setOnClickListener(v -> {
            new TMSystemDialog(context, "温馨提示", "确认修改活动吗", "确认").setAffirmClickListener(() -> {
                if (modificateActivityListener == null) {
                    return;
                }
                modificateActivityListener.modificate(data.getActivityId());
            }).show();
        });
    }


    /**
     * Receives the activity id of the message whose modify was confirmed.
     */
    public interface ActivityMessateModificateActivityListener {
        void modificate(String typeData);
    }

    ActivityMessateModificateActivityListener modificateActivityListener;

    public void setActivityMessateModificateActivityListener(ActivityMessateModificateActivityListener modificateActivityListener) {
        this.modificateActivityListener = modificateActivityListener;
    }
}
