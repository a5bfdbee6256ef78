/*
 * Shows a coach's courses under four tabs, one per pageType constant, and loads each tab's list
 * through the presenter into a paged recycler. initView wires up the tab strip, the per-item
 * actions and the paging callback. It then takes the starting tab from the intent, requests page 1
 * and highlights the matching tab. The value in pageType decides in requestData which presenter
 * call runs and how the result is labelled. Item actions (auth-code entry and demand application)
 * open popups whose success callbacks patch, remove or flag the row at the clicked position, and
 * onResume may reload page 1 on return.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.os.Handler;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.expand.view.coach.TMClassCodeInputPop;
import com.dortefen.jiansport.expand.view.coach.TMCoachApplyForDemandPop;
import com.dortefen.jiansport.expand.view.coach.TMMineClass_FromCoachRecycler;
import com.dortefen.jiansport.presenter.TMMineClass_FromCoachPresenter;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMClass_FromCoachView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineClass_FromCoachActivity extends TMBaseActivity implements ITMClass_FromCoachView {
    /**
     * Each value is both a tab label shown in the strip and the key that requestData and the
     * code-input callback switch on, so changing a label changes behaviour too.
     */
    public static final String pageType_发布的课程="发布的课程";
    public static final String pageType_受邀课程="受邀课程";
    public static final String pageType_待上课程="待上课程";
    public static final String pageType_已完课="已完课";

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    TMHorTabRecycler horTabRecycler;
    TMMineClass_FromCoachRecycler classRecycler;
    TMMineClass_FromCoachPresenter mineClass_fromCoachPresenter;
    /**
     * The presenter field is assigned only here, and every request in this class goes through
     * mineClass_fromCoachPresenter.
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        mineClass_fromCoachPresenter=new TMMineClass_FromCoachPresenter(this);
        return mineClass_fromCoachPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_class__from_coach_activity;
    }

    /**
     * pageType holds the active tab; page holds the page number last reported by the recycler's
     * paging callback and is read in onResume.
     */
    String pageType=pageType_发布的课程;
    int page=1;
    @Override
    public void initView() {
        horTabRecycler=bind(R.id.mine_class_tab_hor_from_coach_recycler);
        classRecycler=bind(R.id.mine_class_from_coach_recycler);
        List<String> strList=new ArrayList<>();
        strList.add(pageType_发布的课程);
        strList.add(pageType_受邀课程);
        strList.add(pageType_待上课程);
        strList.add(pageType_已完课);
        // A tab tap switches pageType and reloads from page 1; the page field is not reset here,
        // only the request argument is.
        horTabRecycler.setData(strList).setITMRecyclerOrListItemClickListner((view, data, position) -> {
            pageType=data.get(position);
            requestData("1");
        });
        classRecycler.setMineClass_FromCoachViewClickListener(new TMMineClass_FromCoachRecycler.MineClass_FromCoachViewClickListener() {
            @Override
            public void inputCode(String classId, int position) {
                // The popup passes the typed code as its first result; the loading view covers the
                // screen until the request reports back.
                new TMClassCodeInputPop(TMMineClass_FromCoachActivity.this).setTMBasePopAffrimClickListener((inputCode, result2, result3, result4, result5, result6, result7, basePopWindow) -> {
                    showLoading(getBigView());
                    mineClass_fromCoachPresenter.postInsertAuthCode(classId, inputCode, new TMListener<String>() {
                        @Override
                        public void success(String vo) {
                            hideLoad();
                            basePopWindow.hidePop();
                            // On success the popup closes. Under the published tab the single
                            // lesson is refetched by classId and replaces the row at position; on
                            // every other tab that row is removed.
                            switch (pageType)
                            {
                                case pageType_发布的课程:
                                    mineClass_fromCoachPresenter.getMyLessonList_single(classId, o -> {
                                        //刷新当前数据
                                        classRecycler.refreshItem(o,position);
                                    });
                                    break;
                                default:
                                    //移除当前数据
                                    classRecycler.removeItem(position);
                                    break;
                            }
                            showToast("验证成功");
                        }

                        @Override
                        public void failed(String failMessage) {
                            // On a failed check the popup stays open: the cast relies on the popup
                            // built above, the state text shows the message in the warning colour,
                            // and the hidden input is cleared for another try.
                            TMClassCodeInputPop pop=((TMClassCodeInputPop) basePopWindow);
                            pop.stateText.setTextColor(getResources().getColor(R.color.cff8f0a));
                            pop.stateText.setText(failMessage);
                            pop.goneEdt.setText("");
                            hideLoad();
                        }

                        @Override
                        public void error(String errorMessage) {
                            // An error only hides the loading view and leaves the popup open with
                            // its input.
                            hideLoad();
                        }
                    });
                }).showPop(getBigView());
            }

            @Override
            public void demandRelease(String demandId, int position) {
                // result1 is parsed as a decimal amount and multiplied by 100, rounded to the nearest
                // fen, e.g. "12.5" becomes "1250"; non-numeric input makes parseDouble throw.
                new TMCoachApplyForDemandPop(TMMineClass_FromCoachActivity.this).setTMBasePopAffrimClickListener((result1, result2, result3, result4, result5, result6, result7, basePopWindow) -> {
                   // result1是最终输入到的钱

                    mineClass_fromCoachPresenter.postApplyStudentNeedSignup(demandId, TMUserInfor.getInstance().getCoachId(), Integer.toString((int) Math.round(Double.parseDouble(result1) * 100)), result -> {
                        // After the application succeeds, the row at the position captured when
                        // the popup opened gets isOffer "1", and the list is redrawn without a
                        // reload.
                        classRecycler.getData().get(position).setIsOffer("1");
                        classRecycler.onlyRefresh();

                    });

                }).showPop(getBigView());
            }
        });

        // Paging from the recycler records the page number before requesting it, and onResume
        // later checks that value.
        classRecycler.setRequestListDataListener((page, adapterType) -> {
            this.page=page;
            requestData(Integer.toString(page));
        });

        // A non-empty Para_Page_Type extra overrides the default tab. A value matching no constant
        // makes requestData do nothing and skips every highlight call below.
        if(getIntent().getStringExtra("Para_Page_Type")!=null&&!"".equals(getIntent().getStringExtra("Para_Page_Type")))
            pageType=getIntent().getStringExtra("Para_Page_Type");

        requestData("1");

        // The indexes follow the order in which strList was built above, so both must change
        // together.
        switch (pageType)
        {
            case pageType_发布的课程:
                horTabRecycler.refreshHorSelectState(0);
                break;
            case pageType_受邀课程:
                horTabRecycler.refreshHorSelectState(1);
                break;
            case pageType_待上课程:
                horTabRecycler.refreshHorSelectState(2);
                break;
            case pageType_已完课:
                horTabRecycler.refreshHorSelectState(3);
                break;
        }
    }

    /**
     * Loads one page for the current tab and hands it to classRecycler along with that tab's list
     * type and empty-state text.
     */
    public void requestData(String page){
        switch (pageType)
        {
            case pageType_发布的课程:
                // The published tab asks for lessons in all three states, while the pending and
                // finished tabs pass only fromWait or fromEnd.
                mineClass_fromCoachPresenter.getMyLessonList(page, o -> {
                    List<TMCoachStudentMoudleVo> studentListVos=o;
                    classRecycler.setPageType(pageType).setListType("0").setFailStr("咦，还没有您发布的课程呢","").setDataRetart(studentListVos);
                }, "fromRelease", "fromWait", "fromEnd");

                break;
            case pageType_受邀课程:
                // This tab ignores page. It chains the invite request and then the signup request,
                // and builds one list in which each non-empty group is preceded by a header row
                // (indent1 or indent2) and its items are tagged invite or shenQing. For example, 2
                // invites and 0 signups give 3 rows: indent1, invite, invite. The list reaches the
                // recycler only after both calls return.
                List<TMCoachStudentMoudleVo> listTemp=new ArrayList<>();
                mineClass_fromCoachPresenter.getInviteTMStudentNeedList(inviteObj -> {
                    //邀请的课程
                    List<TMCoachStudentMoudleVo> inviteVos= inviteObj;
                    mineClass_fromCoachPresenter.getMySignupNeedList(signupObj -> {
                        //申请的课程
                        List<TMCoachStudentMoudleVo> shenQingVos= signupObj;

                        if(inviteVos.size()>0){
                            TMCoachStudentMoudleVo moudleVo=new TMCoachStudentMoudleVo();
                            moudleVo.setMineCoachDemandType("indent1");//1    邀请的课程
                            listTemp.add(moudleVo);
                            for (int i = 0; i <inviteVos.size(); i++) {
                                TMCoachStudentMoudleVo inviteVo=inviteVos.get(i);
                                inviteVo.setMineCoachDemandType("invite");
                                listTemp.add(inviteVo);
                            }
                        }
                        if(shenQingVos.size()>0){

                            TMCoachStudentMoudleVo moudleVo=new TMCoachStudentMoudleVo();
                            moudleVo.setMineCoachDemandType("indent2");//2    申请的课程
                            listTemp.add(moudleVo);
                            for (int i = 0; i <shenQingVos.size(); i++) {
                                TMCoachStudentMoudleVo shenQingVo=shenQingVos.get(i);
                                shenQingVo.setMineCoachDemandType("shenQing");
                                listTemp.add(shenQingVo);
                            }
                        }
                        // listType "1" marks this mixed list of headers and items; the other tabs
                        // use "0".
                        classRecycler.setPageType(pageType).setListType("1").setFailStr("咦，还没有受邀的课程呢","").setDataRetart(listTemp);
                    });

                });
                break;
            case pageType_待上课程:
                //未结课 未完课 待上课程
                mineClass_fromCoachPresenter.getMyLessonList(page, o -> {
                    List<TMCoachStudentMoudleVo> studentListVos=o;
                    classRecycler.setPageType(pageType).setListType("0").setFailStr("咦，还没有待上的课程呢","").setDataRetart(studentListVos);

                }, "fromWait");
                break;
            case pageType_已完课:
                mineClass_fromCoachPresenter.getMyLessonList(page, o -> {
                    List<TMCoachStudentMoudleVo> studentListVos=o;
                    classRecycler.setPageType(pageType).setListType("0").setFailStr("咦，还没有已完的课程呢","").setDataRetart(studentListVos);

                }, "fromEnd");
                break;
        }
    }

    Handler handler=new Handler();
    @Override
    public void onResume() {
        super.onResume();

        // On a return to the page rather than first entry, page 1 is reloaded only when fewer than
        // 20 rows are shown and the page recorded by the paging callback is 1, so a list already
        // paged further is left as it is.
        if(!isFirstIntoPage)
        {
            if(classRecycler.getData().size()<20){
                if(page==1)
                    requestData("1");
            }
        }
    }

}
