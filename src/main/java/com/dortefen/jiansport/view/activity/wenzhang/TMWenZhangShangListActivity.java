/*
 * Paged list of users who tipped one article, identified by the intent extra. initView wires the
 * recycler's page requests into requestData. requestData calls the connector directly, with no
 * presenter, and on the first page also adds the total to the title.
 */
package com.dortefen.jiansport.view.activity.wenzhang;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.wenzhang.TMWenzhangShangUserRecycler;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;

/**
 * 文章打赏的人的列表，文章 id 取 "Para_WenZhang_Id"
 */
public class TMWenZhangShangListActivity extends TMBaseActivity {

    WYTitleView titleView;
    TMWenzhangShangUserRecycler recycler;
    String wenzhangId;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_wen_zhang_shang_list_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.wenzhang_shang_list_title_view);
        recycler = bind(R.id.wenzhang_shang_user_list_recyler);
        titleView.setData("打赏列表");

        wenzhangId = getIntent().getStringExtra("Para_WenZhang_Id");
        recycler.setNoDataStr("还没有人打赏哦", "");
        recycler.setRequestListDataListener((page, adapterState) -> requestData(Integer.toString(page)));
    }

    /**
     * 请求第 pageNum 页（进入页面时为 "1"）
     */
    @Override
    public void requestData(String pageNum) {
        // With no connector nothing is requested and the recycler gets no data for that page.
        if (connectorUtil == null) {
            return;
        }
        connectorUtil.getRewardContentUserList(wenzhangId, pageNum, Integer.toString(TMRefreshRecycler.PAGE_SIZE), userVo -> {
            // Replies that arrive after the page is destroyed are dropped before they touch any
            // view.
            if (isDestory) {
                return;
            }
            // Only the first page updates the title, and only when the total is non-empty; a total
            // of "12" shows "打赏列表(12)".
            if ("1".equals(pageNum) && userVo.getTmRespUserVOListTotal() != null && !"".equals(userVo.getTmRespUserVOListTotal())) {
                titleView.setData("打赏列表(" + userVo.getTmRespUserVOListTotal() + ")");
            }
            recycler.setData(userVo.getTmRespUserVOList());
        });
    }
}
