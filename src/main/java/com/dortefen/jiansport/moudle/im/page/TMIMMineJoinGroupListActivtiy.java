/*
 * Lists the chat groups the current user has joined and keeps each row's latest-message text
 * current. initView clears the IM notification, routes the recycler's page requests to
 * requestData, and registers a new-message listener under a fixed tag, which onDestroy removes
 * with the same tag. requestData loads a page of groups, then asks the IM manager for each
 * conversation's last message and writes its description into the matching row. The listener does
 * the same for messages that arrive while the screen is open. The description from the
 * last-message callbacks is kept in lastDes and saved on every pause.
 */
package com.dortefen.jiansport.moudle.im.page;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.im.TMIMManager;
import com.dortefen.jiansport.moudle.im.callBack.ITIMMineJoinGroupListActivtiyView;
import com.dortefen.jiansport.moudle.im.presenter.TMIMMineJoinGroupListActivtiyPresenter;
import com.dortefen.jiansport.moudle.im.view.TMIMMineJionGroupRecycler;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 用户加入到的所有群聊
 */
public class TMIMMineJoinGroupListActivtiy extends TMBaseActivity implements ITIMMineJoinGroupListActivtiyView {

    TMIMMineJionGroupRecycler recycler;
    TMIMMineJoinGroupListActivtiyPresenter messageFromGroupActivtiyPresenter;
    WYTitleView titleView;

    @Override
    public TMBasePresenter getBasePresenter() {
        messageFromGroupActivtiyPresenter = new TMIMMineJoinGroupListActivtiyPresenter(this);
        return messageFromGroupActivtiyPresenter;
    }

    @Override
    public void initView() {
        TMIMManager.getInstance(this).removeIMNotification();
        titleView = bind(R.id.tm_message_from_group_title_view);
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        recycler = bind(R.id.tm_message_from_group_recycler);
        recycler.setNoDataStr("咦", "还没有您的聊天群组哦！");
        recycler.setRequestListDataListener((pageNum, pageSize) -> requestData(pageNum + ""));

        // The same tag string is passed to unRegistForthWithMessageListener in onDestroy, so
        // changing one means changing both.
        TMIMManager.getInstance(this).registForthWithMessageListener(messageListener, "TMIMMineJoinGroupListActivtiy");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TMIMManager.getInstance(this).unRegistForthWithMessageListener("TMIMMineJoinGroupListActivtiy");
    }

    @Override
    public void requestData(String page) {
        messageFromGroupActivtiyPresenter.getUserJoinGroupList(page, list -> {
            // Rows are set before the last messages are fetched, because the callback below finds
            // rows in recycler.getData() by group id.
            recycler.setData(list);

            TMIMManager.getInstance(this).getConversationsLastMsgDes(list, vo -> {
                // This is a linear search over all loaded rows. Every row whose group id equals
                // the message's group id gets the description, and the list is refreshed once per
                // match.
                for (int i = 0; i < recycler.getData().size(); i++) {
                    if (recycler.getData().get(i).getGroupId().equals(vo.getGroudId())) {
                        // This is overwritten by each callback, so it holds the description from
                        // whichever conversation answered last. The new-message listener below
                        // does not touch it.
                        lastDes = TMIMManager.getInstance(this).getMessageDes(vo);
                        recycler.getData().get(i).setNotification(lastDes);
                        recycler.onlyRefresh();
                    }
                }
            });
        });
    }

    /**
     * It starts empty, so a pause before any last-message callback saves an empty string.
     */
    String lastDes = "";

    @Override
    public int getLayoutResId() {
        return R.layout.tm_im_mine_join_group_list_activity;
    }

    @Override
    protected void onPause() {
        super.onPause();

        TMUmengHelper.onlyActivityPause(this, "page_message_chat_group");
        //保存腾讯IM最近一条信息
        TMShareSqlUtils.getIntance(this).setString("Tencent_IM_LastMsgDes", lastDes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_message_chat_group");
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_chat_list";
    }


    /**
     * 新消息的接收监听
     */
    TMOneStateListener<TMIMMessageVo> messageListener = new TMOneStateListener<TMIMMessageVo>() {
        @Override
        public void result(TMIMMessageVo vo) {
            // Same matching as in requestData, but only rows already loaded can be updated. A
            // message for a group on a page not yet fetched changes nothing.
            for (int i = 0; i < recycler.getData().size(); i++) {
                if (recycler.getData().get(i).getGroupId().equals(vo.getGroudId())) {
                    recycler.getData().get(i).setNotification(TMIMManager.getInstance(TMIMMineJoinGroupListActivtiy.this).getMessageDes(vo));
                    recycler.onlyRefresh();
                }
            }
        }
    };
}
