/*
 * Builds the message-center screen from five row widgets of the same kind. Each row gets an icon
 * and a label, and a click opens that row's page. The activity and sign-up rows open their own
 * activities. The follow, like and comment rows all open TMMineMessageActivity and differ only in
 * the type and title extras that mineMessageIntent adds.
 */
package com.dortefen.jiansport.view.activity.message;

import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.message.TMMessageControlItem;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.vo.message.TMMessageControlItemVo;

/**
 * 消息中心（我的 tab 进入）：活动消息、报名消息，以及收到的关注 / 赞 / 评论
 */
public class TMMessageActivity extends TMBaseActivity {

    WYTitleView titleView;
    TMMessageControlItem activityMessage;//活动消息
    TMMessageControlItem baoMingMessage;//报名消息
    TMMessageControlItem attentionMessage;//收到的关注
    TMMessageControlItem priseMessage;//收到的赞
    TMMessageControlItem commentMessage;//收到的评论

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_center_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_message_center";
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.message_center_title_view);
        activityMessage = bind(R.id.message_center_activity);
        baoMingMessage = bind(R.id.message_center_baoming);
        attentionMessage = bind(R.id.message_center_attention);
        priseMessage = bind(R.id.message_center_prise);
        commentMessage = bind(R.id.message_center_comment);

        titleView.setTheme(WYTitleView.THEME_DARK).setData("消息中心");
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        setItem(activityMessage, R.mipmap.tm_message_activity_icon, "活动消息",
                new Intent(this, TMActivityMessageActivity.class));
        setItem(baoMingMessage, R.mipmap.tm_message_lesson_icon, "报名消息",
                new Intent(this, TMBaoMingMessageActivity.class));
        setItem(attentionMessage, R.mipmap.tm_message_attention_icon, "收到的关注",
                mineMessageIntent(TMMineMessageActivity.MessageType_Attention, "收到的关注"));
        setItem(priseMessage, R.mipmap.tm_message_prise_icon, "收到的赞",
                mineMessageIntent(TMMineMessageActivity.MessageType_Prise, "收到的赞"));
        setItem(commentMessage, R.mipmap.tm_message_comment_icon, "收到的评论",
                mineMessageIntent(TMMineMessageActivity.MessageType_Comment, "收到的评论"));
    }

    /**
     * Both extra keys must match what TMMineMessageActivity reads. That page treats any other type
     * value as the follow type, and uses its own title when this title is null or empty.
     */
    private Intent mineMessageIntent(String messageType, String title) {
        Intent intent = new Intent(this, TMMineMessageActivity.class);
        intent.putExtra("Para_Page_Type", messageType);
        intent.putExtra("Para_Page_Title", title);
        return intent;
    }

    private void setItem(TMMessageControlItem item, int iconResId, String messageTitle, Intent intent) {
        TMMessageControlItemVo vo = new TMMessageControlItemVo();
        vo.setIconResId(iconResId);
        vo.setMessageTitle(messageTitle);
        // The title and unread count are set to empty strings, so every row shows only its icon
        // and label with no counter.
        vo.setTitle("");
        vo.setNotReadNum("");
        item.setData(vo);
        // The Intent passed in is built once in initView and reused on every click of this row.
        item.setOnClickListener(v -> {
            // A tap opens the page only when TMTimeRestraint allows a click; otherwise the tap is
            // ignored.
            if (TMTimeRestraint.getInstance().isCanClick()) {
                startActivity(intent);
                // The page transition animation is applied right after startActivity, so it covers
                // the newly opened page.
                WYPageAnimUtils.skipDefailAnim(TMMessageActivity.this);
            }
        });
    }
}
