/*
 * Lists every comment on one item, with pull-to-refresh, load-more and a bottom button for posting
 * a new comment. initView reads the intent extras, adjusts the config so the full list is shown,
 * binds the views and asks TMPingLunListPresenter for page 1. The presenter returns results
 * through getContentCommentMapList. page and adapterState are shared with TMPingLunListActivity$1
 * and with the post-comment callback, and they decide whether a response replaces the list or is
 * appended to it.
 */
package com.dortefen.jiansport.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.pinglun.TMPingLunView;
import com.dortefen.jiansport.presenter.TMPingLunListPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMPingLunListView;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.wy.umlibrary.TMUmengHelper;

public class TMPingLunListActivity extends TMBaseActivity implements ITMPingLunListView {

    WYTitleView titleView;
    TMPingLunView pingLunView;
    String fromTo = "";
    String fromId = "";
    RelativeLayout pingLunRl;
    TMPingLunListPresenter pingLunListPresenter;
    TMPingLunConfigVo configVo;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader refreshHead;
    /**
     * Last requested page; it goes up before a load-more request and back down when that request
     * returns nothing.
     */
    int page = 1;
    /**
     * Either "AdapterRefresh" or "AdapterLoadMore"; getContentCommentMapList uses it to choose
     * between setData and loadMore.
     */
    String adapterState = "AdapterRefresh";

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ping_lun_list_activity;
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
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // pingLunListPresenter is assigned only here, so this must run before initView requests
        // data.
        pingLunListPresenter = new TMPingLunListPresenter(this);
        return pingLunListPresenter;
    }

    @Override
    public void initView() {
        fromTo = getIntent().getStringExtra("Para_From_To");
        fromId = getIntent().getStringExtra("Para_From_Id");
        configVo = (TMPingLunConfigVo) getIntent().getSerializableExtra("Para_PingLunListConfig");

        // The list screen hides the look-all row and the group stars, and raises the shown-comment
        // limit to 99999 so every loaded comment is listed.
        configVo.setShowLookAllCommentRl(false);
        configVo.setShowGroupStar(false);
        configVo.setShowMaxCommentListNum(99999);

        TMLogUtils.d("TMPingLunListActivity", "接受参数：" + "\n" +
                "fromTo:" + fromTo + "\n" +
                "fromId:" + fromId + "\n" +
                "configVo:" + new Gson().toJson(configVo));

        titleView = bind(R.id.pinglun_list_title_view);
        pingLunView = bind(R.id.pinglun_list_pinglun_view);
        pingLunRl = bind(R.id.pinglun_list_bottom_pinglun_btn_rl);
        refreshLayout = bind(R.id.pinglun_list_refresh);
        refreshHead = bind(R.id.pinglun_list_head);

        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        titleView.setTheme(WYTitleView.THEME_DARK);

        if (configVo.isCanHuiFu()) {
            pingLunRl.setVisibility(View.VISIBLE);
        } else {
            pingLunRl.setVisibility(View.GONE);
        }

        pingLunView.setConfigVo(configVo)
                .setFromTo(fromTo)
                .setFromId(fromId);

        // The first load uses page "1" with the default AdapterRefresh state, so its result
        // replaces the list.
        pingLunListPresenter.getContentCommentMapList(fromTo, fromId, TMUserInfor.getInstance().getUserId(), "1");

        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshHead.setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setOnRefreshLoadmoreListener(new TMPingLunListActivity$1(this));

        pingLunRl.setOnClickListener((view) -> {
            pingLunView.userPingLun(() -> {
                adapterState = "AdapterRefresh";
                page = 1;
                // The reload after a new comment waits 600 ms, and it resets adapterState and
                // page, so a later load-more goes on from the first page.
                handler.postDelayed(() -> {
                    pingLunListPresenter.getContentCommentMapList(fromTo, fromId, TMUserInfor.getInstance().getUserId(), Integer.toString(1));
                }, 600);
            });
        });

        // Sets the analytics page label from the source type; other values leave it unset, and
        // fromTo must be non-null for the switch.
        switch (fromTo) {
            case "39": {
                setPageLabel("page_lesson_comment_list");
                break;
            }
            case "8": {         // 话题评论
                setPageLabel("page_topic_comment_list");
                break;
            }
            case "53": {        // 作品评论
                setPageLabel("page_work_room_comment_list");
                break;
            }
            case "4": {        // 文章评论
                setPageLabel("page_article_comment_list");
                break;
            }
            case "42": {
                setPageLabel("page_coach_comment_list");
                break;
            }
            case "25": {        // 优惠券评论
                setPageLabel("  page_coupon_comment_list");
                break;
            }
            case "10": {        // 用户动态评论
                setPageLabel("page_dynamic_comment_list");
                break;
            }
            case "9": {        // 视频评论
                setPageLabel("page_video_comment_list");
                break;
            }
            case "20": {
                setPageLabel("page_topic_comment_list");
                break;
            }
            case "1": {   // 活动评论
                setPageLabel("page_activity_comment_list");
                break;
            }
            case "2": {   // 场馆评论
                setPageLabel("page_venue_comment_list");
                break;
            }
        }

        setFromTo(fromTo);
        setFromId(fromId);
    }

    @Override
    public void getContentCommentMapList(TMCommentVo vo) {
        // A null response undoes a load-more's page step. From page 3, a failed load leaves page 2
        // still in load-more mode, and a failed page 2 returns to page 1 and AdapterRefresh. On
        // page 1 nothing changes.
        if (vo == null || vo.getTmRespContentCommentVOList().size() < 0) {
            if (page > 1) {
                page--;
                if (page == 1) {
                    adapterState = "AdapterRefresh";
                }
            }
            return;
        }
        // A response that arrives under any other adapterState value is dropped.
        if ("AdapterRefresh".equals(adapterState)) {
            pingLunView.setData(vo);
        } else if ("AdapterLoadMore".equals(adapterState)) {
            pingLunView.loadMore(vo);
        }
    }

    @Override
    public void getContentCommentList(TMCommentVo vo) {

    }

    // region 页面生命周期

    @Override
    protected void onResume() {
        // Paired with onPause so the analytics helper tracks time on page_comment_list.
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_comment_list");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_comment_list");
    }

    // endregion
}
