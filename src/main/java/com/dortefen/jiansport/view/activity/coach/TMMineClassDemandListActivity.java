/*
 * Android screen that lists the user's released classes, released demands or signed-up classes,
 * switched by a horizontal tab bar whose tabs depend on whether getIsCoach() returns "1". initView
 * binds both recyclers, wires the row callbacks (confirm lesson completion, enter a class code),
 * picks the starting tab from the "Para_Page_Type" intent extra and asks for page 1.
 * currentPageType is the shared state: requestData and requestData_single branch on it, and the
 * delayed removal callbacks act only when it matches their list. Removal events come through a
 * listener registered on TMMineClassRemoveItemListenerUtils in initView, and onResume re-fetches a
 * single changed row.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.os.Handler;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.coachStudentMoudle.TMMineClassRemoveItemListenerUtils;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.expand.view.coach.TMClassCodeInputPop;
import com.dortefen.jiansport.expand.view.coach.TMMineClassDemandListRecycler;
import com.dortefen.jiansport.listener.ITMRequestListDataListener;
import com.dortefen.jiansport.presenter.TMMineClassDemandListPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineClassDemandListView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineClassDemandListActivity extends TMBaseActivity implements ITMMineClassDemandListView {

    /**
     * Page_Type_Release_Class:我发布的课程
     * Page_Type_Release_Demand:我发布的需求
     * Page_Type_Signup_Class:我报名的课程
     */
    public static final String Page_Type_Release_Class = "0";

    public static final String Page_Type_Release_Demand = "1";

    public static final String Page_Type_Signup_Class = "2";

    TMMineClassDemandListPresenter mineClassDemandListPresenter;

    TMHorTabRecycler tabRecycler;
    TMMineClassDemandListRecycler listRecycler;

    /**
     * Holds one of the three Page_Type_* values once initView reads the intent extra; a value
     * matching none of them makes requestData and requestData_single do nothing.
     */
    String currentPageType = "";

    /**
     * Created with the activity and used only to delay the removal callbacks by 300 ms.
     */
    Handler handler = new Handler();

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is kept in a field because every later request in this activity, paging,
        // single-row refresh, completion and class code, goes through this one instance.
        mineClassDemandListPresenter = new TMMineClassDemandListPresenter(this);
        return mineClassDemandListPresenter;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_class_demand_list_activity;
    }

    @Override
    public void initView() {
        tabRecycler = bind(R.id.mine_class_list_horTabRecycler);
        listRecycler = bind(R.id.mine_class_list_recycler);

        // Completion flow: a confirm dialog, then postAffirmLessonSignup for the row's lesson.
        // Only when its result callback fires does the activity open TMOtherX5WebActivity with the
        // lesson discussion URL built from the same lesson id and user id, titled for rating.
        listRecycler.setMineSignupClassAffirmOkListener(vo -> {
            TMSystemDialog systemDialog = new TMSystemDialog(TMMineClassDemandListActivity.this, "温馨提示", "是否确认完课?", "确认");
            systemDialog.setAffirmClickListener(() -> {
                mineClassDemandListPresenter.postAffirmLessonSignup(vo.getLessonId(),
                        getUserId_2(), result -> {
                            Intent intent = new Intent(TMMineClassDemandListActivity.this, TMOtherX5WebActivity.class);
                            intent.putExtra("Para_Page_Type", "0");
                            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance()
                                    .getLessonDiscussUrl(vo.getLessonId(),getUserId_2()));
                            intent.putExtra("Para_Page_Title", "评价");
                            startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim(TMMineClassDemandListActivity.this);
                        });
            });
            systemDialog.show();
        });

        // Class code flow: the popup's confirm callback sends the entered code for this classId.
        // On success the popup closes and only the row at position is reloaded, so the rest of the
        // list and its paging stay as they are.
        listRecycler.setMineReleaseClassCodeInputListener((classId, position) -> {
            new TMClassCodeInputPop(TMMineClassDemandListActivity.this)
                    .setTMBasePopAffrimClickListener((code, editText, tv, one, two, three, four, basePop) -> {
                        showLoading(getBigView());
                        mineClassDemandListPresenter.postInsertAuthCode(classId, code, new TMListener<String>() {
                            @Override
                            public void success(String success) {
                                hideLoad();
                                basePop.hidePop();
                                // 刷新该条目
                                requestData_single(position);
                            }

                            @Override
                            public void failed(String failed) {
                                // The cast relies on basePop being the TMClassCodeInputPop created
                                // above. The failure text is shown in its state label and its
                                // hidden edit text is cleared so a new code can be typed.
                                TMClassCodeInputPop tmClassCodeInputPop = (TMClassCodeInputPop) basePop;
                                tmClassCodeInputPop.stateText.setTextColor(TMMineClassDemandListActivity.this.getResources().getColor(R.color.cff8f0a));
                                tmClassCodeInputPop.stateText.setText(failed);
                                tmClassCodeInputPop.goneEdt.setText("");
                                hideLoad();
                            }

                            @Override
                            public void error(String error) {
                                // On error only the loading view is hidden; the popup stays open
                                // with no message.
                                hideLoad();
                            }
                        });
                    })
                    .showPop(getBigView());
        });

        // Coaches get three tabs and others get two, so the same tab position means a different
        // page type for each; the click handler and the default-position switches below must keep
        // this order.
        List<String> tabList = new ArrayList<>();
        if ("1".equals(getIsCoach())) {
            tabList.add("发布的课程");
            tabList.add("定制的需求");
            tabList.add("报名的课程");
        } else {
            tabList.add("定制的需求");
            tabList.add("报名的课程");
        }
        tabRecycler.setData(tabList);
        // Setting page 1 and "AdapterRefresh" before requesting makes the new tab's result replace
        // the old rows rather than append. For example, a non-coach tapping position 1 sets
        // currentPageType to Page_Type_Signup_Class ("2") and loads its first page.
        tabRecycler.setITMRecyclerOrListItemClickListner((view, data, position) -> {
            // 教练 position:0 我发布的课程 1 我发布的需求 2 我报名的课程
            listRecycler.setPage(1).setAdapterState("AdapterRefresh");
            if ("1".equals(getIsCoach())){
                if (position==0){
                    currentPageType = TMMineClassDemandListActivity.Page_Type_Release_Class;
                }else if (position==1){
                    currentPageType = TMMineClassDemandListActivity.Page_Type_Release_Demand;
                }else if (position==2){
                    currentPageType = TMMineClassDemandListActivity.Page_Type_Signup_Class;
                }
            }else {
                if (position==0){
                    currentPageType = TMMineClassDemandListActivity.Page_Type_Release_Demand;
                }else if (position==1){
                    currentPageType = TMMineClassDemandListActivity.Page_Type_Signup_Class;
                }
            }
            requestData("1");
        });

        // -1 means no matching tab, and then refreshHorSelectState is not called. For example, a
        // coach opened with "1" gets position 1, while a non-coach opened with "0" keeps -1, yet
        // requestData still loads the released-class list.
        int defaultPosition = -1;
        currentPageType = getIntent().getStringExtra("Para_Page_Type");
        if ("1".equals(getIsCoach())){
            // 教练
            switch (currentPageType) {
                case TMMineClassDemandListActivity.Page_Type_Release_Class:
                    defaultPosition = 0;
                    break;
                case TMMineClassDemandListActivity.Page_Type_Release_Demand:
                    defaultPosition = 1;
                    break;
                case TMMineClassDemandListActivity.Page_Type_Signup_Class:
                    defaultPosition = 2;
                    break;
                default:
                    break;
            }
            switch (defaultPosition) {
                case 0:
                    tabRecycler.refreshHorSelectState(0);
                    break;
                case 1:
                    tabRecycler.refreshHorSelectState(1);
                    break;
                case 2:
                    tabRecycler.refreshHorSelectState(2);
                    break;
                default:
                    break;
            }
        }else {
            // 非教练
            switch (currentPageType) {
                case TMMineClassDemandListActivity.Page_Type_Release_Demand:
                    defaultPosition = 0;
                    break;
                case TMMineClassDemandListActivity.Page_Type_Signup_Class:
                    defaultPosition = 1;
                    break;
                default:
                    break;
            }
            switch (defaultPosition) {
                case 0:
                    tabRecycler.refreshHorSelectState(0);
                    break;
                case 1:
                    tabRecycler.refreshHorSelectState(1);
                    break;
                default:
                    break;
            }
        }
        // 请求数据
        requestData("1");

        // The recycler reports the page it needs when paging, and the number is passed on as a
        // string because requestData takes the page that way.
        listRecycler.setRequestListDataListener((int page, String adapterType) -> {
            requestData(page+"");
        });

        // Each callback waits 300 ms on the handler, then scans the current rows and removes those
        // whose id matches. It does so only while the matching tab is open, so an event for
        // another list leaves the shown rows alone.
        TMMineClassRemoveItemListenerUtils.getInstence().setRemoveItemListener(new TMMineClassRemoveItemListenerUtils.MineClassListRemoveItemListener() {

            @Override
            public void removeMyReleaseClass(String lessonId) {
                handler.postDelayed(() -> {
                    if (currentPageType.equals(Page_Type_Release_Class)) {
                        for (int i = 0; i < listRecycler.getData().size(); i++) {
                            TMCoachStudentMoudleVo tmCoachStudentMoudleVo = listRecycler.getData().get(i);
                            if (lessonId.equals(tmCoachStudentMoudleVo.getLessonId())) {
                                listRecycler.removeItem(i);
                            }
                        }
                    }
                }, 300);
            }

            @Override
            public void removeMySignupClass(String lessonId) {
                handler.postDelayed(() -> {
                    if (currentPageType.equals(Page_Type_Signup_Class)) {
                        for (int i = 0; i < listRecycler.getData().size(); i++) {
                            TMCoachStudentMoudleVo tmCoachStudentMoudleVo = listRecycler.getData().get(i);
                            if (lessonId.equals(tmCoachStudentMoudleVo.getLessonId())) {
                                listRecycler.removeItem(i);
                            }
                        }
                    }
                },300);
            }

            @Override
            public void removeMyReleaseDemand(String needId) {
                // Demands are matched on getNeedId rather than getLessonId.
                handler.postDelayed(() -> {
                    // 仅在我发布的需求页时移除
                    if (currentPageType.equals(Page_Type_Release_Demand)) {
                        for (int i = 0; i < listRecycler.getData().size(); i++) {
                            TMCoachStudentMoudleVo tmCoachStudentMoudleVo = listRecycler.getData().get(i);
                            if (needId.equals(tmCoachStudentMoudleVo.getNeedId())){
                                listRecycler.removeItem(i);
                            }
                        }
                    }
                },300);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the setRemoveItemListener call in initView, so the utility's registration
        // ends with this activity.
        TMMineClassRemoveItemListenerUtils.destory();
    }

    /**
     * Branches on currentPageType, asks the presenter for that list with the user id and page, and
     * in the callback sets the empty-state text, the empty-state button and the row type before
     * setDataRetart hands over the list. The list type decides how TMMineClassDemandListRecycler
     * draws and handles each row.
     */
    public void requestData(String page) {
        switch (currentPageType) {
            case Page_Type_Release_Class: {
                mineClassDemandListPresenter.getMyLessonList(getUserId_2(), page, list -> {
                    listRecycler.setFailStr("咦？您还没有发布呢", "")
                            .setNoDataBtnContentStr("发布课程")
                            .setNoDataBtnClickListener(() -> {
                                // The empty-state button for released classes opens the class
                                // release screen.
                                startActivity(new Intent(TMMineClassDemandListActivity.this, TMReleaseClassActivity.class));
                                TMPageAnimUtils.skipDefailAnim(TMMineClassDemandListActivity.this);
                            })
                            .setListType(TMMineClassDemandListRecycler.List_Type_Mine_Release_Class)
                            .setDataRetart(list);
                });
                break;
            }

            case Page_Type_Release_Demand: {
                mineClassDemandListPresenter.getMyNeedList(getUserId_2(), page, list -> {
                    listRecycler.setFailStr("咦？您还没有定制呢", "")
                            .setNoDataBtnContentStr("定制课程")
                            .setNoDataBtnClickListener(() -> {
                                // The empty-state button for demands opens the demand release
                                // screen.
                                startActivity(new Intent(TMMineClassDemandListActivity.this, TMReleaseDemandActivity.class));
                                TMPageAnimUtils.skipDefailAnim(TMMineClassDemandListActivity.this);
                            })
                            .setListType(TMMineClassDemandListRecycler.List_Type_Mine_Release_Demand)
                            .setDataRetart(list);
                });
                break;
            }

            case Page_Type_Signup_Class: {
                mineClassDemandListPresenter.getMySignupLessonList(getUserId_2(), page, list -> {
                    listRecycler.setFailStr("咦？您还没有参加呢", "")
                            .setNoDataBtnContentStr("报名课程")
                            .setNoDataBtnClickListener(() -> {
                                // Coaches go to one browse screen and everyone else to the other,
                                // judged from TMUserInfor at click time rather than from
                                // getIsCoach().
                                if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
                                    startActivity(new Intent(TMMineClassDemandListActivity.this, TMCoachMoudleFromUserClassActivity.class));
                                    TMPageAnimUtils.skipDefailAnim(TMMineClassDemandListActivity.this);
                                } else {
                                    startActivity(new Intent(TMMineClassDemandListActivity.this, TMCoachMoudleFromCoachClassActivity.class));
                                    TMPageAnimUtils.skipDefailAnim(TMMineClassDemandListActivity.this);
                                }
                            })
                            .setListType(TMMineClassDemandListRecycler.List_Type_Mine_Signup_Class)
                            .setDataRetart(list);
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * 刷新单个选项
     * @param currentPosition 要刷新的条目位置
     */
    final void requestData_single(int currentPosition) {
        // Reads the id of the row at currentPosition from the list shown now, fetches only that
        // record for the current page type, and puts the result back with refreshItem at the same
        // position. currentPosition must be inside getData(), since List.get throws otherwise, and
        // the lookup uses whichever tab is open when this runs.
        switch (currentPageType) {
            case Page_Type_Release_Class: {
                mineClassDemandListPresenter.getMyLessonList_single(getUserId_2(), listRecycler.getData().get(currentPosition).getLessonId(), data -> {
                    listRecycler.refreshItem(data, currentPosition);
                });
                break;
            }

            case Page_Type_Release_Demand: {
                mineClassDemandListPresenter.getMyNeedList_single(getUserId_2(), listRecycler.getData().get(currentPosition).getNeedId(), data -> {
                    listRecycler.refreshItem(data, currentPosition);
                });
                break;
            }

            case Page_Type_Signup_Class: {
                mineClassDemandListPresenter.getMySignupLessonList_single(getUserId_2(), listRecycler.getData().get(currentPosition).getLessonId(), data -> {
                    listRecycler.refreshItem(data, currentPosition);
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while isFirstIntoPage is true. After that, a position other than -1 from
        // getDataChangePotion causes only that row to be reloaded, without a full page request.
        if (!isFirstIntoPage && listRecycler.getDataChangePotion() != -1) {
            TMLogUtils.d("检查","数据改变position："+listRecycler.getDataChangePotion());
            requestData_single(listRecycler.getDataChangePotion());
        }
    }

    @Override
    public boolean isPuch() {
        return false;
    }
}
