/*
 * Shows one tab of the lessons the user has signed up for. The tab is chosen by the page-type
 * string stored in the arguments under "Para_Page_Type". initFragment sets up the recycler's
 * empty-state text, its paging callback and its QR-code popup, loads page 1, and registers a
 * refund listener. requestData turns each page type into a presenter call with its own filter tag.
 * onResume and the popup's dismissal both re-fetch only the single row the recycler marks as
 * changed. getBasePresenter and getContentView must run before initFragment, since it uses the
 * presenter and recycler fields they set.
 */
package com.dortefen.jiansport.view.activity.coach.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.TMQRCodeShowPop;
import com.dortefen.jiansport.expand.view.coach.mine.TMMineJoinLessonRecycler;
import com.dortefen.jiansport.moudle.coach.page.fragment.TMMineLessonFragment;
import com.dortefen.jiansport.presenter.TMMineLessonListActivtiyPresenter;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineJoinLessonListActivtiyView;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonRefundListenerUtil;

/**
 * 我参与的课程-所有 Fragment
 *
 */
public class TMMineJoinLessonListFragment extends TMBaseV4Fragment_FromView implements ITMMineJoinLessonListActivtiyView{

    TMMineJoinLessonRecycler recycler;
    TMMineLessonListActivtiyPresenter tmMineClassListActivtiyPresenter;
    @Override
    public TMBasePresenter getBasePresenter() {
        // Stored for later use by requestData, the QR popup callback and
        // recyclerSingleDataRefresh.
        tmMineClassListActivtiyPresenter =new TMMineLessonListActivtiyPresenter(TMMineJoinLessonListFragment.this);
        return tmMineClassListActivtiyPresenter;
    }

    @Override
    public View getContentView() {
        // The recycler is the whole content view; initFragment and onResume both use this field,
        // so they depend on this method having run first.
        recycler=new TMMineJoinLessonRecycler(mContext);
        return recycler;
    }

    /**
     * 获取一个Fragment实例
     * @return
     */
    public static TMMineJoinLessonListFragment getInstance(String pageType){
        TMMineJoinLessonListFragment fragment=new TMMineJoinLessonListFragment();
        Bundle bundle=new Bundle();
        // The page type is the only argument. It is placed into the empty-state text, and
        // requestData, the refresh check and the refund listener all switch on it. A value that
        // matches no PageType constant makes requestData send nothing.
        bundle.putString("Para_Page_Type",pageType);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void initFragment() {
        // The paging callback gives a number, and adding "" turns it into the string requestData
        // expects; for example, page 2 becomes "2".
        recycler.setNoDataStr("您还没有"+getArguments().getString("Para_Page_Type")+"的课程哦", "").setNoDataIconRes(R.mipmap.tm_no_data_icon3)
                .setRequestListDataListener((page,extra)->{requestData(page+"");});

        //显示二维码
        recycler.setShowPopListener((lessonId,potion)->{
            // Fetches the signup for the tapped lesson and shows its auth code in a popup anchored
            // to the recycler. 300 ms after the popup closes, the tapped position is marked as
            // changed and that row alone is refreshed. false is passed so the first-visit check
            // does not skip the refresh.
            tmMineClassListActivtiyPresenter.getLessonSignup(lessonId,(vo)
                    -> new TMQRCodeShowPop(mContext,TMQRCodeShowPop.CodeType_Lesson).setClassCodeShowStr(vo.getAuthCode()).
                    setPopDissmissAfterListener(()->new Handler().postDelayed(()->{
                            recycler.setDataChangePosition(potion);
                            //刷新优化处理（普通刷新就可以）
                            recyclerSingleDataRefresh(false);
                    },300)
            ).showPop(recycler));
        });

        //开始请求列表数据
        requestData("1");
        /**
         * 待上课：退款成功,班级在这一页消失
         */
        TMLessonRefundListenerUtil.getInstance().setRefundListener((lessonSignUpId)->{

            // Only the waiting tab drops a refunded signup; every other tab keeps the row.
            if(TMMineLessonFragment.PageType_待上课.equals(getArguments().getString("Para_Page_Type"))){
                int potion=-1;
                // The loop has no break, so if a signup id appears twice the last matching index
                // is the one removed.
                for (int i = 0; i < recycler.getData().size(); i++) {
                    if(recycler.getData().get(i).getLessonSignupId().equals(lessonSignUpId)){
                        potion=i;
                    }
                }
                // -1 means the signup is not in this tab's loaded rows, so the list is left as it
                // is.
                if(potion!=-1){
                    recycler.getData().remove(potion);
                    recycler.onlyRefresh();
                }
            }
        });
    }

    /**
     * 更新数据
     * @param page
     */
    public void requestData(String page){

        // The argument is switched on directly; a page type not listed here sends no request.
        switch (getArguments().getString("Para_Page_Type")){
            case TMMineLessonFragment.PageType_全部:
                // The all-lessons tab sends no filter tag; the other three tabs pass "fromWait",
                // "fromEnd" or "fromRefund".
                tmMineClassListActivtiyPresenter.postSignupLessonList(page, (vos)->recycler.setDataRetart(vos));
                break;
            case TMMineLessonFragment.PageType_待上课:
                tmMineClassListActivtiyPresenter.postSignupLessonList(page, (vos)->recycler.setDataRetart(vos),"fromWait");
                break;
            case TMMineLessonFragment.PageType_已完成:
                tmMineClassListActivtiyPresenter.postSignupLessonList(page, (vos)->recycler.setDataRetart(vos),"fromEnd");
                break;
            case TMMineLessonFragment.PageType_已取消:
                tmMineClassListActivtiyPresenter.postSignupLessonList(page, (vos)->recycler.setDataRetart(vos),"fromRefund");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * 刷新优化处理，这样切页面，就只有这包含数据的列表刷新一次
         */

        recyclerSingleDataRefresh(isFirstIntoPage);
    }

    /**
     * 切换页面--刷新单个Item（判断有变化再去刷新，否则不刷新）
     */
    private void recyclerSingleDataRefresh(boolean isFirst){
        // The refresh runs only when it is not the first visit, the changed position is at least 0
        // and inside the data, and the user id is not "0". For example, position 3 needs at least
        // 4 rows.
        if(!isFirst  && recycler.getDataChangePotion()>=0 && recycler.getData().size()>recycler.getDataChangePotion() //防止数组越界
                && !"0".equals(TMUserInfor.getInstance().getUserId())){//有登录才刷新
            switch (getArguments().getString("Para_Page_Type")){
                case TMMineLessonFragment.PageType_全部:
                    // Re-fetches one record by its signup id and puts it back at the same index;
                    // the index is read again inside the callback.
                    tmMineClassListActivtiyPresenter. postSignupLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonSignupId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo));
                    break;
                case TMMineLessonFragment.PageType_待上课:
                    tmMineClassListActivtiyPresenter. postSignupLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonSignupId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo),"fromWait");
                    break;
                case TMMineLessonFragment.PageType_已完成:
                    tmMineClassListActivtiyPresenter. postSignupLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonSignupId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo),"fromEnd");
                    break;
                case TMMineLessonFragment.PageType_已取消:
                    tmMineClassListActivtiyPresenter. postSignupLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonSignupId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo),"fromRefund");
                    break;
            }
        }
    }

}
