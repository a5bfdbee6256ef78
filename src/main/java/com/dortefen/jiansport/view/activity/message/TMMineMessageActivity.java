/*
 * Shows one paged list of received follows, likes or comments, chosen by the "Para_Page_Type"
 * extra. initView fixes the type, picks the title and the empty-list text, sets up the recycler
 * and registers a page listener. The recycler then calls requestData with each page number.
 * requestData sends it to one of three connectorUtil list calls, whose result goes back into the
 * recycler.
 */
package com.dortefen.jiansport.view.activity.message;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.mine.TMMineMessageRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vo.message.TMMineMessageVo;

import java.util.List;

/**
 * 我的消息：收到的关注 / 赞 / 评论，按 "Para_Page_Type"（MessageType_*）区分，标题可由 "Para_Page_Title" 指定
 */
public class TMMineMessageActivity extends TMBaseActivity {

    /**
     * These strings are what callers put in "Para_Page_Type"; the same value is handed to the
     * recycler through setListType.
     */
    public static final String MessageType_Attention = "0";//收到的关注
    public static final String MessageType_Prise = "1";//收到的赞
    public static final String MessageType_Comment = "2";//收到的评论

    TMMineMessageRecycler messageRecycler;
    RelativeLayout backRl;
    TextView titleText;

    String messageType;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_message_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        messageRecycler = bind(R.id.mine_message_lv);
        backRl = bind(R.id.mine_message_back_rl);
        titleText = bind(R.id.mine_message_title_text);
        backRl.setOnClickListener(v -> mineMessageClick());

        messageType = getIntent().getStringExtra("Para_Page_Type");
        // Any value other than "1" or "2", including a missing extra, becomes "0". So the switch
        // below never sees null, and the page shows follows by default.
        if (!MessageType_Prise.equals(messageType) && !MessageType_Comment.equals(messageType)) {
            messageType = MessageType_Attention;
        }
        String title = getIntent().getStringExtra("Para_Page_Title");
        String noDataStr;
        switch (messageType) {
            case MessageType_Prise:
                noDataStr = "咦，您还没有收到赞哦";
                // A missing or empty title extra falls back to the label for the chosen type; a
                // non-empty title from the caller always wins.
                if (title == null || "".equals(title)) title = "收到的赞";
                break;
            case MessageType_Comment:
                noDataStr = "咦，您还没有收到评论哦";
                if (title == null || "".equals(title)) title = "收到的评论";
                break;
            default:
                noDataStr = "咦，您还没有收到关注哦";
                if (title == null || "".equals(title)) title = "收到的关注";
                break;
        }
        titleText.setText(title);

        //条目按列表类型显示文字，要在数据之前设置
        messageRecycler.setListType(messageType);
        messageRecycler.setFailStr(noDataStr, "");
        // The userId the recycler passes in is ignored; requestData always uses getUserId_2().
        messageRecycler.setRequestListDataListener((nowPage, userId) -> requestData(Integer.toString(nowPage)));
    }

    /**
     * 请求第 page 页（进入页面时为 "1"）
     */
    @Override
    public void requestData(String page) {
        // Without a connectorUtil the request is dropped and the recycler gets no callback for
        // this page.
        if (connectorUtil == null) {
            return;
        }
        TMOneStateListener<List<TMMineMessageVo>> listener = list -> {
            // Responses that arrive after the page is destroyed are thrown away instead of being
            // written into the recycler.
            if (!isDestory) {
                messageRecycler.setData(list);
            }
        };
        switch (messageType) {
            case MessageType_Prise:
                // Every page asks for 20 items, and the page number is passed as text, so page 2
                // becomes "2".
                connectorUtil.getMyContentLikeList(getUserId_2(), page, "20", listener);
                break;
            case MessageType_Comment:
                connectorUtil.getMyContentCommentList(getUserId_2(), page, "20", listener);
                break;
            default:
                connectorUtil.getMyContentFollowList(getUserId_2(), page, "20", listener);
                break;
        }
    }

    public void mineMessageClick() {
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }
}
