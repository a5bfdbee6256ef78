/*
 * Shows the user's classes in four tabs, keyed by the four pageType constants. Tapping a tab or
 * arriving with a "Para_Page_Type" extra sets the shared pageType field, and requestData then
 * picks the presenter call and list setup for that tab. The list recycler reports paging through a
 * callback that updates the page field. It also reports two row actions: confirming a lesson,
 * which after a server post opens a web page, and showing a class code, which refreshes that one
 * row. The presenter made in getBasePresenter must exist before any request runs.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.expand.view.coach.TMCodeShowPop;
import com.dortefen.jiansport.expand.view.coach.TMMineClass_FromUserRecycler;
import com.dortefen.jiansport.presenter.TMMineClass_FromUserPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineClass_FromUserView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineClass_FromUserActivity extends TMBaseActivity implements ITMMineClass_FromUserView{

    /**
     * The four constants serve as the tab labels and as the keys requestData and initView switch
     * on, so their text must match exactly; their tab positions follow the order they are added in
     * initView (0 to 3).
     */
    public static final String pageType_待确认="待确认";
    public static final String pageType_待上课="待上课";
    public static final String pageType_待评价="待评价";
    public static final String pageType_已完成="已完成";


    @Override
    public TMBasePresenter getBasePresenter() {
        // Kept in a field because every request, including those in the row callbacks, goes
        // through this one presenter.
        mineClassPresenter=new TMMineClass_FromUserPresenter(this);
        return mineClassPresenter;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    /**
     * Default tab, replaced in initView when the launching intent carries a non-empty
     * "Para_Page_Type".
     */
    String pageType=TMMineClass_FromUserActivity.pageType_待确认;

    TMMineClass_FromUserPresenter mineClassPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_class_activity;
    }

    TMHorTabRecycler horTabRecycler;
    TMMineClass_FromUserRecycler classRecycler;

    /**
     * Last page number the recycler asked for; onResume only reloads when this is still 1.
     */
    int page=1;

    @Override
    public void initView() {
        horTabRecycler=(TMHorTabRecycler)bind(R.id.mine_class_tab_hor_recycler);
        classRecycler=(TMMineClass_FromUserRecycler)bind(R.id.mine_class_recycler);

        List<String>strList=new ArrayList<>();
        strList.add(TMMineClass_FromUserActivity.pageType_待确认);
        strList.add(TMMineClass_FromUserActivity.pageType_待上课);
        strList.add(TMMineClass_FromUserActivity.pageType_待评价);
        strList.add(TMMineClass_FromUserActivity.pageType_已完成);

        horTabRecycler.setData(strList);
        // The tapped label becomes pageType directly, then the list restarts from page "1".
        horTabRecycler.setITMRecyclerOrListItemClickListner((view, data,  position)->{
            pageType=data.get(position);

            requestData("1");
        });

        classRecycler.setMineSignupClassAffirmOkListener(new TMMineClass_FromUserRecycler.MineSignupClassAffirmOkListener() {
            @Override
            public void affirmOk(TMCoachStudentMoudleVo coachStudentMoudleVo) {

                // Only after the user confirms does the lesson confirmation post; its success
                // callback opens the web page with the lesson id and getUserId_2() built into the
                // URL.
                new TMSystemDialog(TMMineClass_FromUserActivity.this,"温馨提示","是否确认完课?","确认")
                        .setAffirmClickListener(()->
                                mineClassPresenter.postAffirmLessonSignup(coachStudentMoudleVo.getLessonId(),getUserId_2(),(result)->{
                                    Intent intent=new Intent(TMMineClass_FromUserActivity.this, TMOtherX5WebActivity.class);
                                    intent.putExtra("Para_Page_Type","0");
                                    intent.putExtra("Para_Web_Url",TMAppConfig.getInstance().getLessonDiscussUrl(coachStudentMoudleVo.getLessonId(),getUserId_2()));
                                    intent.putExtra("Para_Page_Title","评价");
                                    startActivity(intent);
                                    TMPageAnimUtils.skipDefailAnim(TMMineClass_FromUserActivity.this);

                                })
                        ).show();

            }

            @Override
            public void classCodePop(TMCoachStudentMoudleVo classVo,int position) {

                // The popup shows the row's auth code; on its confirm button the single lesson is
                // fetched again and replaces the row at the same position.
                final TMCodeShowPop codeShowPop=new TMCodeShowPop(TMMineClass_FromUserActivity.this,TMCodeShowPop.CodeType_Class);
                codeShowPop.setClassCodeShowStr(classVo.getAuthCode());
                codeShowPop.setTMBasePopAffrimClickListener((x1, x2, x3, x4, x5, x6, x7, popobj)->{
                    mineClassPresenter.getMySignupLessonList_single(classVo.getLessonId(),(result)->{
                        classRecycler.refreshItem(result,position);
                    });
                });
                codeShowPop.showPop(getBigView());
            }
        }).setRequestListDataListener((page,adapterType)->{
            this.page=page;
            requestData(Integer.toString(page));
        });

        // A value that matches none of the constants makes both switches below fall through, so no
        // request is sent and no tab is highlighted.
        if(getIntent().getStringExtra("Para_Page_Type")!=null&&!"".equals(getIntent().getStringExtra("Para_Page_Type"))){
            pageType=getIntent().getStringExtra("Para_Page_Type");
        }

        // The highlight index mirrors the list order above, e.g. pageType_待评价 selects index 2.
        requestData("1");
        switch(pageType){
            case TMMineClass_FromUserActivity.pageType_待上课:
                horTabRecycler.refreshHorSelectState(1);
                break;
            case TMMineClass_FromUserActivity.pageType_待确认:
                horTabRecycler.refreshHorSelectState(0);
                break;
            case TMMineClass_FromUserActivity.pageType_待评价:
                horTabRecycler.refreshHorSelectState(2);
                break;
            case TMMineClass_FromUserActivity.pageType_已完成:
                horTabRecycler.refreshHorSelectState(3);
                break;
        }

    }

    @Override
    public void onResume() {//返回页面时，若仍在第一页且数据不足一页则重新加载
        super.onResume();

        // Reloads only a short first page: 15 items on page 1 triggers a reload, while 20 items or
        // page 2 does not.
        if(!isFirstIntoPage&&classRecycler.getData().size()<20&&page==1){
            requestData("1");
        }
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * Three tabs share getMySignupLessonList and differ only by the trailing tag ("fromWait",
     * "fromComment", "fromEnd") and empty-list text, all with ListType_Class; pageType_待确认 uses
     * getMyNeedList with ListType_Demand. Each callback reads the pageType field when the response
     * arrives, not when the request was made.
     */
    public void requestData(String pages){
        switch(pageType){
            case TMMineClass_FromUserActivity.pageType_待上课:
                mineClassPresenter.getMySignupLessonList(TMUserInfor.getInstance().getUserId(),pages,(result)->{
                    classRecycler.setPageType(pageType).setFailStr("咦，您还没有待上的课程呢","").setListType(classRecycler.ListType_Class).setDataRetart((List)result);
                },"fromWait");
                break;
            case TMMineClass_FromUserActivity.pageType_待确认:
                mineClassPresenter.getMyNeedList(TMUserInfor.getInstance().getUserId(),pages,(result)->{
                    classRecycler.setPageType(pageType).setFailStr("咦，您还没有待确认的课程呢","").setListType(classRecycler.ListType_Demand).setDataRetart((List)result);
                });

                break;
            case TMMineClass_FromUserActivity.pageType_待评价:
                mineClassPresenter.getMySignupLessonList(TMUserInfor.getInstance().getUserId(),pages,(result)->{
                    classRecycler.setPageType(pageType).setFailStr("咦，您还没有待评价的课程呢","").setListType(classRecycler.ListType_Class).setDataRetart((List)result);
                },"fromComment");
                break;
            case TMMineClass_FromUserActivity.pageType_已完成:
                mineClassPresenter.getMySignupLessonList(TMUserInfor.getInstance().getUserId(),pages,(result)->{
                    classRecycler.setPageType(pageType).setFailStr("咦，您还没有已完成的课程呢","").setListType(classRecycler.ListType_Class).setDataRetart((List)result);
                },"fromEnd");
                break;
        }
    }


}
