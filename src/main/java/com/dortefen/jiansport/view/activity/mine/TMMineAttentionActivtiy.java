/*
 * Displays one of two paged lists for the current user, followed items or collected items, chosen
 * by the "Para_Page_Type" intent extra read in initView. initView builds the tab labels for that
 * mode and wires tab clicks and the recycler's refresh and load-more callbacks to requestData, all
 * of which share the selectType field. requestData maps the selected type code to a server request
 * of 20 items per page. Its callback then sets the recycler's list type, empty-state text and
 * empty-state button before passing it the results. Each empty-state button leads elsewhere,
 * either by broadcasting a home-page change and closing this screen or by starting another
 * activity.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.expand.view.TMTitleView;
import com.dortefen.jiansport.expand.view.mineAttention.TMMineAttentionRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachListActivity;
import com.dortefen.jiansport.view.activity.studyVideo.TMStudyVideoActivity;
import com.dortefen.jiansport.view.activity.topic.TMDaRenTopicListActivity;
import com.dortefen.jiansport.view.activity.topic.TMTopicMaidanActivity;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMMineAttentionActivtiy extends TMBaseFragmentActivity {
    @BindView(R.id.mine_attention_title_view)
    TMTitleView titleView;
    @BindView(R.id.mine_attention_hor_view)
    View attentionHorView;
    @BindView(R.id.mine_collect_hor_view)
    View collectHorView;
    @BindView(R.id.mine_attention_horTabRecycler)
    TMHorTabRecycler horRecycler;

    @BindView(R.id.mine_attention_recycler)
    TMMineAttentionRecycler recycler;

    /**
     * Overwritten in initView from the intent extra, so this default only holds until then.
     */
    private String pageType = Page_Type_Attention;
    public static final String Page_Type_Attention = "1";
    public static final String Page_Type_Collect = "2";

    /**
     * Type code of the tab in view. requestData reads it on every refresh, load-more and tab
     * click, so paging always follows the last chosen tab.
     */
    private String selectType = "3";

    List<Fragment> list = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_attention_activtiy;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public void initView() {
        // The extra must be present and equal one of the two page-type constants. Any other value
        // leaves selectType at "3" with no tab listener set, yet the final request below still
        // runs.
        pageType = getIntent().getStringExtra("Para_Page_Type");
        recycler.setEnableRefresh(true);
        recycler.setEnableLoadMore(true);
        // The page index comes from the recycler, but the type is read from selectType when the
        // callback fires, not captured now.
        recycler.setRequestListDataListener((page, adapterType) -> {
            requestData(selectType, page);
        });

        if (pageType.equals(Page_Type_Attention)) {
            titleView.setData("我的关注");
            attentionHorView.setVisibility(View.VISIBLE);
            collectHorView.setVisibility(View.GONE);
            selectType = "3";
            List<String> strList = new ArrayList<>();
            // The coach tab is only offered when the coach module flag is on, so tab positions
            // shift between the two lists; that is why this listener matches on the label text
            // rather than the position.
            if(TMApplication.isOpenCoachMoudle){
                strList.add("简友");
                strList.add("活动");
                strList.add("教练");
                strList.add("场馆");
            }else{
                strList.add("简友");
                strList.add("活动");
                strList.add("场馆");
            }
            horRecycler.setData(strList);
            // Each label maps to a type code: 简友 to "3", 活动 to "1", 教练 to "10", 场馆 to "2". An
            // unmatched label leaves selectType unchanged.
            horRecycler.setITMRecyclerOrListItemClickListner((view, data, position) -> {
                switch ((String) data.get(position)) {
                    case "简友":
                        MobclickAgent.onEvent(this, "Mine_Attention_DaRen");
                        selectType = "3";
                        break;
                    case "活动":
                        MobclickAgent.onEvent(this, "Mine_Attention_Activity");
                        selectType = "1";
                        break;
                    case "教练":
                        MobclickAgent.onEvent(this, "Mine_Attention_JiaoLian");
                        selectType = "10";
                        break;
                    case "视频":
                        MobclickAgent.onEvent(this, "Mine_Attention_Video");
                        selectType = "9";
                        break;
                    case "场馆":
                        MobclickAgent.onEvent(this, "Mine_Attention_Venue");
                        selectType = "2";
                        break;
                }
                // A tab change always restarts at page 1.
                requestData(selectType, 1);
            });
        } else if (pageType.equals(Page_Type_Collect)) {
            titleView.setData("我的收藏");
            attentionHorView.setVisibility(View.GONE);
            collectHorView.setVisibility(View.VISIBLE);
            selectType = "8";
            List<String> strList = new ArrayList<>();
            strList.add("话题");
            strList.add("文章");
            horRecycler.setData(strList);
            // The collect tabs are fixed at two, so position alone decides the type: 0 gives "8",
            // 1 gives "4".
            horRecycler.setITMRecyclerOrListItemClickListner((view, data, position) -> {
                if (position == 0) {
                    MobclickAgent.onEvent(this, "Mine_Collect_Topic");
                    selectType = "8";
                } else if (position == 1) {
                    MobclickAgent.onEvent(this, "Mine_Collect_WenZhang");
                    selectType = "4";
                }
                requestData(selectType, 1);
            });
        }
        // Initial load, at page 1, for the default tab of the chosen mode.
        requestData(selectType, 1);
    }


    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * type is a tab code, not always the code sent to the server. page is converted to a string,
     * the page size is fixed at "20", and each callback casts the result object o to a List.
     */
    private void requestData(String type, int page) {
        switch (type) {
            case "1":
                // Here the empty-state button broadcasts "Action_Change_Home_Page" with the same
                // type value, then closes this screen with the default exit animation. Case "2"
                // does the same with its own type.
                connectorUtil.getUserAttentionList("1", getUserId_2(), page + "", "20", (o -> {
                    recycler.setListType("1").setFailStr("咦？您还没有关注呢", "").setNoDataBtnContentStr("去看看优质活动吧").setNoDataBtnClickListener(() -> {
                        Intent intent = new Intent();
                        intent.setAction("Action_Change_Home_Page");
                        intent.putExtra("Para_Page_Type", "1");
                        sendBroadcast(intent);
                        finish();
                        TMPageAnimUtils.finishDefailAnim(this);
                    }).setDataRetart((List) o);
                }));
                break;
            case "2":
                connectorUtil.getUserAttentionList("2", getUserId_2(), page + "", "20", (o -> {
                    recycler.setListType("2").setFailStr("咦？您还没有关注呢", "").setNoDataBtnContentStr("去看看优质场馆吧").setNoDataBtnClickListener(() -> {
                        Intent intent = new Intent();
                        intent.setAction("Action_Change_Home_Page");
                        intent.putExtra("Para_Page_Type", "2");
                        sendBroadcast(intent);
                        finish();
                        TMPageAnimUtils.finishDefailAnim(this);
                    }).setDataRetart((List) o);
                }));
                break;
            case "3":
                connectorUtil.getUserAttentionList("3", getUserId_2(), page + "", "20", (o -> {
                    // In this and the later cases the empty-state button opens another activity
                    // with the forward animation without finishing this screen.
                    recycler.setListType("3").setFailStr("咦？您还没有关注呢", "").setNoDataBtnContentStr("去看看优质达人吧").setNoDataBtnClickListener(() -> {
                        startActivity(new Intent(this, TMDaRenTopicListActivity.class));
                        TMPageAnimUtils.skipDefailAnim(this);
                    }).setDataRetart((List) o);
                }));
                break;
            case "9":
                connectorUtil.getUserAttentionList("9", getUserId_2(), page + "", "20", (o -> {
                    List data = (List) o;
                    // group the results in pairs, one row holding two users
                    List<TMUserVo> voList = new ArrayList<>();
                    // The row count is the item count divided by two, rounded up. For 5 items that
                    // gives 3 rows, holding items 0-1, 2-3 and 4.
                    for (int i = 0; i < (data.size() % 2 == 0 ? data.size() / 2 : (data.size() / 2 + 1)); i++) {
                        TMUserVo userVo = new TMUserVo();
                        userVo.setUserVo1((TMUserVo) data.get(i * 2));

                        // Only the last row of an odd-sized list lacks a second item. For 5 items,
                        // row 2 checks 5 > 5, which fails, so its second slot is set to null.
                        if(data.size() > i *2 + 1)userVo.setUserVo2((TMUserVo) data.get(i * 2 + 1));else userVo.setUserVo2(null);

                        voList.add(userVo);
                    }

                    recycler.setListType("9").setFailStr("咦？您还没有关注呢", "").setNoDataBtnContentStr("去看看优质视频吧").setNoDataBtnClickListener(() -> {
                        startActivity(new Intent(this, TMStudyVideoActivity.class));
                        TMPageAnimUtils.skipDefailAnim(this);
                    }).setDataRetart(voList);
                }));
                break;

            // setListType still receives the tab code "10" rather than the request code "23".
            case "10": {
                // coaches are requested with type "23"
                connectorUtil.getUserAttentionList("23", getUserId_2(), page + "", "20", (o -> {
                    recycler.setListType("10").setFailStr("咦？您还没有关注呢", "").setNoDataBtnContentStr("去看看优质教练吧").setNoDataBtnClickListener(()->{
                        Intent goToCoachDemandListIntent = new Intent(this, TMCoachMoudleFromCoachListActivity.class);
                        startActivity(goToCoachDemandListIntent);
                        TMPageAnimUtils.skipDefailAnim(this);
                    }).setDataRetart((List) o);
                }));
            }
            break;
            // The collect tabs use their own empty-state message, not the follow message.
            case "8":
                connectorUtil.getUserAttentionList("8", getUserId_2(), page + "", "20", (o -> {
                    recycler.setListType("8").setFailStr("咦？您还没有收藏呢", "").setNoDataBtnContentStr("去看看优质话题吧").setNoDataBtnClickListener(() -> {
                        startActivity(new Intent(this, TMTopicMaidanActivity.class));
                        TMPageAnimUtils.skipDefailAnim(this);
                    }).setDataRetart((List) o);
                }));
                break;
            case "4":
                connectorUtil.getUserAttentionList("4", getUserId_2(), page + "", "20", (o -> {
                    recycler.setListType("4").setFailStr("咦？您还没有收藏呢", "").setNoDataBtnContentStr("去看看优质文章吧").setNoDataBtnClickListener(() -> {
                        Intent intent = new Intent(this, TMWenZhangListActivity.class);
                        // Opens the article list in its recommend page type.
                        intent.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_Recommend);
                        startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim(this);
                    }).setDataRetart((List) o);
                }));
                break;
        }
    }
}
