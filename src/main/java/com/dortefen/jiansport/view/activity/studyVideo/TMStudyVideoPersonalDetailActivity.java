/*
 * Shows either a member page with videos or a team page with members, chosen by the
 * "Para_Page_Type" extra. Both are fetched by the id in "Para_jiao_lian_id". requestData fetches
 * the header details and follow state, then a list of sport groups. setListData turns those groups
 * into tab entries plus a map from sport type id to items. Two tab views share the tabs and mirror
 * each other's selection. The copy outside the scroll view is shown only once the in-content row
 * scrolls under the status bar. The "more" button opens a popup that follows or unfollows and then
 * re-reads the follow state from the server.
 */
package com.dortefen.jiansport.view.activity.studyVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.common.TMSelectSportTabView;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListRecycler;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoPresonalListRecycler;
import com.dortefen.jiansport.expand.view.video.TMVideoTeamPersonalHeadView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;
import com.dortefen.jiansport.vo.video.TMCoachVideoListVo;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMStudyVideoPersonalDetailActivity extends TMBaseActivity implements TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener {


    @BindView(R.id.study_video_personal_team_head_view)
    TMVideoTeamPersonalHeadView teamHeadView;
    @BindView(R.id.study_video_personal_visible_select_sport_ll)
    LinearLayout selectSportLl;
    @BindView(R.id.study_video_personal_visible_select_sport_view)
    TMSelectSportTabView selectSportTabView;
    @BindView(R.id.study_video_personal_gone_select_sport_ll)
    LinearLayout selectSportGoneLl;
    @BindView(R.id.study_video_personal_gone_select_sport_view)
    TMSelectSportTabView selectSportGoneTabView;


    @BindView(R.id.study_video_personal_video_recycler)
    TMStudyVideoListRecycler videoListRecycler;

    @BindView(R.id.study_video_personal_recycler)
    TMStudyVideoPresonalListRecycler presonalListRecycler;

    @BindView(R.id.study_video_personal_scroll)
    TMScrollChangeListenerScrollView scrollView;

    @BindView(R.id.study_video_personal_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.study_video_title_text)
    TextView titleText;

    @BindView(R.id.tm_study_video_personal_detail_activity)
    LinearLayout bigLl;

    @BindView(R.id.study_video_personal_more_rl)
    RelativeLayout moreRl;

    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * Holds the items of each sport group keyed by sport type id; setListData fills it and the tab
     * listeners read it. A repeated id replaces the earlier list.
     */
    Map<String, List<TMStudyVideoVo>> map = new HashMap<>();
    /**
     * Replaced in initView; any value other than "1" or "2" leaves every page-type branch below
     * doing nothing.
     */
    String pageType = "1";

    /**
     * The current follow label. It is passed to the popup and compared with the option the user
     * picks, and is refreshed from the server's isFollow value.
     */
    String attentionStr = "关注";

    @Override
    public int getLayoutResId() {
        return R.layout.tm_study_video_personal_detail_activity;
    }

    @Override
    public void initView() {
        scrollView.setTMScrollViewScrollChangeListener(this);
        selectSportGoneTabView.hidePullBtnText();
        selectSportTabView.hidePullBtnText();
        // "1": member page with videos, "2": team page with members
        pageType = getIntent().getStringExtra("Para_Page_Type");
        // Type "1" shows the video list and the more button; type "2" shows the member list and
        // hides the more button.
        if ("1".equals(pageType)) {
            teamHeadView.setVisibility(View.VISIBLE);
            videoListRecycler.setVisibility(View.VISIBLE);
            presonalListRecycler.setVisibility(View.GONE);
            titleText.setText("成员介绍");
            moreRl.setVisibility(View.VISIBLE);
        } else if ("2".equals(pageType)) {
            teamHeadView.setVisibility(View.VISIBLE);
            videoListRecycler.setVisibility(View.GONE);
            presonalListRecycler.setVisibility(View.VISIBLE);
            titleText.setText("团队介绍");
            moreRl.setVisibility(View.GONE);
        }


        requestData();
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    private void requestData() {
        // The header and follow label are updated only while isLeavePage is false. Both page types
        // feed the same detail object to the header view.
        presenter.getCoachDetal(getIntent().getStringExtra("Para_jiao_lian_id"), getUserId_2(), o -> {
            TMCoachStudentMoudleVo vo = o;
            if (!isLeavePage) {
                if ("1".equals(pageType)) {
                    teamHeadView.setData(vo);
                } else if ("2".equals(pageType)) {
                    teamHeadView.setData(vo);
                }

                // Only "0" and "1" change the label; any other isFollow value keeps the previous
                // one.
                if ("0".equals(vo.getIsFollow())) {
                    attentionStr = "关注";
                } else if ("1".equals(vo.getIsFollow())) {
                    attentionStr = "已关注";
                }
            }

        });

        // Both requests return groups of TMCoachVideoListVo, so one handler serves both.
        // setListData picks the video or team list inside each group according to pageType.
        if ("1".equals(pageType)) {
            presenter.getCoachVideoList(getIntent().getStringExtra("Para_jiao_lian_id"), o -> {
                setListData(o);
            });
        } else if ("2".equals(pageType)) {
            presenter.postCoachTeamList(getIntent().getStringExtra("Para_jiao_lian_id"), (o) -> {
                setListData(o);
            });
        }


        // Selecting a tab mirrors the position onto the other tab view, so both show the same
        // selection. The list changes only if the map already holds that sport type.
        selectSportTabView.setSelectSportListener(new TMSelectSportTabView.ITMSelectSportTabViewListener() {
            @Override
            public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
                selectSportGoneTabView.refreshPoition(position);
                if (map.containsKey(vo.getSportTypeId())) {
                    setAdapter(map.get(vo.getSportTypeId()));
                }
            }
        });


        selectSportGoneTabView.setSelectSportListener(new TMSelectSportTabView.ITMSelectSportTabViewListener() {
            @Override
            public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
                selectSportTabView.refreshPoition(position);
                if (map.containsKey(vo.getSportTypeId())) {
                    setAdapter(map.get(vo.getSportTypeId()));
                }
            }
        });
    }

    /**
     * Example: groups A with 3 videos and B with 2 give tabs [A, B] and map {A: 3 items, B: 2
     * items}, and A's 3 items are shown. Two groups with the same id give two tabs, but the map
     * keeps only the later list.
     */
    private void setListData(List<TMCoachVideoListVo> vo) {
        List<TMSportCategoryVo> sportList = new ArrayList<>();
        for (int i = 0; i < vo.size(); i++) {
            TMSportCategoryVo sportCategoryVo = new TMSportCategoryVo();
            sportCategoryVo.setSportTypeId(vo.get(i).getSportTypeId());
            sportCategoryVo.setTitle(vo.get(i).getSportTypeTitle());
            sportList.add(sportCategoryVo);
            if ("1".equals(pageType)) {
                map.put(vo.get(i).getSportTypeId(), vo.get(i).getTmRespVideoList());
            } else if ("2".equals(pageType)) {
                map.put(vo.get(i).getSportTypeId(), vo.get(i).getTmRespTeamList());
            }

        }
        // Both tab views get the same list so their positions line up for refreshPoition.
        selectSportTabView.initView(sportList);
        selectSportGoneTabView.initView(sportList);
        // With no groups the tabs are empty and neither recycler gets a new adapter.
        if (vo != null && vo.size() > 0) {
            if ("1".equals(pageType)) {
                setAdapter(vo.get(0).getTmRespVideoList());
            } else if ("2".equals(pageType)) {
                setAdapter(vo.get(0).getTmRespTeamList());
            }

        }
    }

    /**
     * Sends the list to whichever recycler initView made visible for this page type.
     */
    private void setAdapter(List<TMStudyVideoVo> list) {
        if ("1".equals(pageType)) {
            videoListRecycler.newAdapter(list);
        } else if ("2".equals(pageType)) {
            presonalListRecycler.newAdapter(list);
        }

    }

    @OnClick({R.id.study_video_personal_back_rl, R.id.study_video_personal_more_rl})
    public void studyVideoPersonalDetailActivityClick(View view) {
        switch (view.getId()) {
            case R.id.study_video_personal_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.study_video_personal_more_rl:
                // The follow popup opens only for a logged-in user.
                if(userIsLogin(this)){
                    new TMBlackReminderPop(this).initView(new TMBlackReminderPop.BlackReminderPopClickListener() {
                        @Override
                        public void click(String str) {
                            // The request is sent only when the picked option equals the current
                            // label; any other option does nothing.
                            if (attentionStr.equals(str)) {

                                presenter.postContentFollow(getUserId_2(), "10", getIntent().getStringExtra("Para_jiao_lian_id"), new TMOneStateListener() {
                                    @Override
                                    public void result(Object vo) {
                                        // The toast uses the label from before the request: "关注"
                                        // means a follow was just made, anything else means it was
                                        // cancelled.
                                        if ("关注".equals(attentionStr)) {
                                            showToast("关注成功");
                                        } else {
                                            showToast("取消成功");
                                        }
                                        // The label is read back from the server instead of being
                                        // flipped locally, so it matches the stored follow state.
                                        presenter.getCoachDetal(getIntent().getStringExtra("Para_jiao_lian_id"), getUserId_2(), new TMOneStateListener() {
                                            @Override
                                            public void result(Object o) {
                                                TMCoachStudentMoudleVo jiaoLianVo = (TMCoachStudentMoudleVo) o;
                                                if ("0".equals(jiaoLianVo.getIsFollow())) {
                                                    // This analytics event fires when the refreshed
                                                    // state is "0".
                                                    MobclickAgent.onEvent(TMStudyVideoPersonalDetailActivity.this, "MemberDetail_Attention");
                                                    attentionStr = "关注";
                                                } else if ("1".equals(jiaoLianVo.getIsFollow())) {
                                                    attentionStr = "已关注";
                                                }

                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }, attentionStr).showPop(bigLl);
                }
                break;
        }

    }


    @Override
    public boolean isPuch() {
        return false;
    }


    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    /**
     * Each scroll reads the on-screen position of the tab row inside the scroll content. For
     * example, with a 60px status bar, a row top at 40px shows the fixed copy and a row top at
     * 200px hides it.
     */
    @Override
    public void onScrollChanged(ScrollView changedView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        selectSportLl.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int statusHeight = getStatusBarHeight();
        // A row top at or above the status bar's bottom edge means the row has scrolled out of
        // view, so the copy outside the scroll view takes its place.
        if (y <= statusHeight) {
            selectSportGoneLl.setVisibility(View.VISIBLE);
        } else {
            selectSportGoneLl.setVisibility(View.GONE);
        }
    }
}
