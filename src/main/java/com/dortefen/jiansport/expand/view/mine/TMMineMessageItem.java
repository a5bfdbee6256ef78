/*
 * Renders one entry of the user's message list: who acted, when, what they did, and the item they
 * acted on. The wording depends on two codes: the row's view type, which the list sets, chooses
 * the kind of message, and the entry's fromTo code chooses the kind of target. The sender's
 * portrait and the target's cover are loaded as sized network images.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.message.TMMineMessageVo;

public class TMMineMessageItem extends TMBaseItemView1<TMMineMessageVo> {


    /**
     * Filled on every initView; nothing here survives between bindings except what an unmatched
     * code leaves untouched.
     */
    TextView userNameText, userTimeText, userContnetText, activityTitleText, activityContentText;
    ImageView userProtraitImg, activityImg;

    public TMMineMessageItem(Context context) {
        super(context);
    }

    public TMMineMessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineMessageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_message_list_item;
    }

    @Override
    protected void bindView(View itemView) {
        userNameText = bind(R.id.mine_message_list_item_user_nickname_text);
        userTimeText = bind(R.id.mine_message_list_item_user_time_text);
        userContnetText = bind(R.id.mine_message_list_item_user_content_text);
        activityTitleText = bind(R.id.mine_message_list_item_activity_title_text);
        activityContentText = bind(R.id.mine_message_list_item_activity_content_text);
        userProtraitImg = bind(R.id.mine_message_list_item_protrait_img);
        activityImg = bind(R.id.mine_message_list_item_activity_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMMineMessageVo data) {
        userNameText.setText(data.getNickName());
        // createTime must hold epoch digits as a string; Long.parseLong throws
        // NumberFormatException on null or on text such as "2m".
        userTimeText.setText(Utils.getTime5(Long.parseLong(data.getCreateTime())));
        // View type "0" builds "followed" wording, "1" builds "liked" wording, and "2" shows the
        // message's own description. For any other type, and for any fromTo code not listed inside
        // them, no text is set, so the content text keeps whatever it showed before.
        switch (getViewType()) {
            case "0":
                // fromTo names the target: 1 activity, 2 venue, 3 the user themself, 4 article,
                // and 8 or 20 topic.
                switch (data.getFromTo()) {
                    case "1":
                        userContnetText.setText("关注了这个活动");
                        break;
                    case "2":
                        userContnetText.setText("关注了这个场馆");
                        break;
                    case "3":
                        userContnetText.setText("关注了您");
                        break;
                    case "4":
                        userContnetText.setText("关注了这篇文章");
                        break;
                    // Codes 8 and 20 produce the same text; the list passes the code on when a row
                    // is tapped, so the two stay apart there.
                    case "8":
                        userContnetText.setText("关注了这条话题");
                        break;
                    case "20":
                        userContnetText.setText("关注了这条话题");
                        break;

                }
                break;
            case "1":
                switch (data.getFromTo()) {
                    case "1":
                        userContnetText.setText("赞了这个活动");
                        break;
                    case "2":
                        userContnetText.setText("赞了这个场馆");
                        break;
                    case "3":
                        userContnetText.setText("赞了您");
                        break;
                    case "4":
                        userContnetText.setText("赞了这篇文章");
                        break;
                    case "8":
                        userContnetText.setText("赞了这条话题");
                        break;
                    case "20":
                        userContnetText.setText("赞了这条话题");
                        break;
                }
                break;
            // Only this type ignores fromTo, so a comment-style message needs no target code for
            // its text.
            case "2":
                userContnetText.setText(data.getDescription());
                break;
        }
        activityTitleText.setText(data.getBeTitle());
        activityContentText.setText(data.getBeDescription());
        // Both portrait sides read the same 76-dip dimension, giving a square request; the cover
        // below does the same at 138 dip.
        int width = (int) context.getResources().getDimension(R.dimen.dimen_76_dip);
        int height = (int) context.getResources().getDimension(R.dimen.dimen_76_dip);
        String imgUrl = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), width, height);
        // "net-p" is the portrait loading mode and "net" the cover mode, as Utils.imgLoadPic
        // distinguishes them.
        Utils.imgLoadPic(context, imgUrl, userProtraitImg, "net-p");
        int width2 = (int) context.getResources().getDimension(R.dimen.dimen_138_dip);
        int height2 = (int) context.getResources().getDimension(R.dimen.dimen_138_dip);
        // Unlike the portrait, the cover path first goes through Utils.getImgUrl before sizing.
        String imgUrl2 = TMImageUrlUtils.getImgUrl2(Utils.getImgUrl(data.getBeCoverImg()), width2, height2);
        Utils.imgLoadPic(context, imgUrl2, activityImg, "net");
    }
}
