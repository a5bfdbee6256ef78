/*
 * Shows one tab of the lessons the user has released, chosen by "Para_Page_Type" and compared
 * against the PageType constants on TMMineReleaseLessonListActivity_old. initFragment sets up the
 * empty state and paging, then loads page 1. On the waiting tab it registers a listener that
 * removes a dissolved lesson from the list. On the all and waiting tabs it registers a listener
 * that, after a new lesson is released, scrolls to the top and reloads from page 1. onResume
 * re-fetches only the one row the recycler marks as changed, keyed by lesson id. getBasePresenter
 * and getContentView must run before initFragment.
 */
package com.dortefen.jiansport.view.activity.coach.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.view.coach.coach.TMMineReleaseLessonRecycler;
import com.dortefen.jiansport.presenter.TMMineReleaseLessonActivityPresenter;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.IView.ITMMineReleaseLessonActivityView;
import com.dortefen.jiansport.view.activity.coach.TMMineReleaseLessonListActivity_old;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonDissolveListenerUtil;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonReleaseSuccessListenerUtil;

/**
 * 我发布的课程 单个列表 Fragment
 *
 */
public class TMMineReleaseLessonListFragment extends TMBaseV4Fragment_FromView implements ITMMineReleaseLessonActivityView{


    TMMineReleaseLessonRecycler recycler;
    TMMineReleaseLessonActivityPresenter tmCoachClassListActivityPresenter;
    @Override
    public TMBasePresenter getBasePresenter() {
        // Stored so requestData and onResume can send list and single-item requests through it.
        tmCoachClassListActivityPresenter =new TMMineReleaseLessonActivityPresenter(TMMineReleaseLessonListFragment.this);
        return tmCoachClassListActivityPresenter;
    }

    @Override
    public View getContentView() {
        // initFragment and onResume use this field, so the content view must be created before
        // either runs.
        recycler=new TMMineReleaseLessonRecycler(mContext);
        return recycler;
    }

    /**
     * 获取一个Fragment实例
     * @return
     */
    public static TMMineReleaseLessonListFragment getInstance(String pageType){
        TMMineReleaseLessonListFragment fragment=new TMMineReleaseLessonListFragment();
        Bundle bundle=new Bundle();
        // The page type is the only argument. requestData, both listeners and onResume all branch
        // on it, and the empty-state text includes it.
        bundle.putString("Para_Page_Type",pageType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initFragment() {
        // The numeric page from the paging callback becomes a string here; for example, 3 becomes
        // "3".
        recycler.setNoDataStr("您还没有"+getArguments().getString("Para_Page_Type")+"的课程哦", "").setNoDataIconRes(R.mipmap.tm_no_data_icon3)
                .setRequestListDataListener((page,extra)->{requestData(page+"");});

        //开始请求列表数据
        requestData("1");


        // 待上课:课程解散成功后-直接在这一页移除
        TMLessonDissolveListenerUtil.getInstance().setDissolveListener((String lessonId)->{
            // Only the waiting tab removes a dissolved lesson; the other tabs keep showing it.
            if(TMMineReleaseLessonListActivity_old.PageType_待上课.equals(getArguments().getString("Para_Page_Type"))){
                int potion=-1;
                // Matches on lesson id with no break, so the last matching index is the one
                // removed.
                for (int i = 0; i < recycler.getData().size(); i++) {
                    if(recycler.getData().get(i).getLessonId().equals(lessonId)){
                        potion=i;
                    }
                }
                // If nothing matched, potion stays -1 and the list is left as it is.
                if(potion!=-1){
                    recycler.getData().remove(potion);
                    recycler.onlyRefresh();
                }
            }
        });

        //发布成功后，刷新列表页面
        String releasePageType=getArguments().getString("Para_Page_Type");
        // This if has no braces, so it guards only the listener registration below; other tabs
        // never register for release events.
        if(TMMineReleaseLessonListActivity_old.PageType_全部.equals(releasePageType) || TMMineReleaseLessonListActivity_old.PageType_待上课.equals(releasePageType))
        TMLessonReleaseSuccessListenerUtil.getInstance().setLessonReleaseSuccessListener(()->{
            // The page type is checked again inside the callback; any type other than all or
            // waiting does nothing.
            switch (getArguments().getString("Para_Page_Type")){
                case TMMineReleaseLessonListActivity_old.PageType_全部:
                case TMMineReleaseLessonListActivity_old.PageType_待上课:
                    // Waits 300 ms, then scrolls to the first row before reloading.
                    recycler.postDelayed(()->{
                        //滚动到顶部后刷新
                        ((LinearLayoutManager)recycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        // Sets the page back to 1 and the adapter to its refresh state before
                        // autoRefresh, so the list reloads from the start.
                        recycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).autoRefresh();
                    },300);
                    break;
            }
        });
    }

    /**
     * 更新数据
     * @param page
     */
    public void requestData(String page){
        // Each known tab sends postReleaseLessonList with its own filter tag, or with no tag for
        // the all tab; unknown types send nothing.
        switch (getArguments().getString("Para_Page_Type")){
            case TMMineReleaseLessonListActivity_old.PageType_全部:
                tmCoachClassListActivityPresenter.postReleaseLessonList(page, (vos)->recycler.setDataRetart(vos));
                break;
            case TMMineReleaseLessonListActivity_old.PageType_待上课:
                tmCoachClassListActivityPresenter.postReleaseLessonList(page, (vos)->recycler.setDataRetart(vos), "fromWait");
                break;
            case TMMineReleaseLessonListActivity_old.PageType_已结课:
                tmCoachClassListActivityPresenter.postReleaseLessonList(page, (vos)->recycler.setDataRetart(vos), "fromEnd");
                break;
            case TMMineReleaseLessonListActivity_old.PageType_已取消:
                tmCoachClassListActivityPresenter.postReleaseLessonList(page, (vos)->recycler.setDataRetart(vos),"fromRefund");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 刷新优化处理
         */
        //优化刷新处理（有数据改变才刷新，普通刷新）
        if(!isFirstIntoPage  && recycler.getDataChangePotion()>=0 && recycler.getData().size()>recycler.getDataChangePotion() //防止数组越界
                && !"0".equals(TMUserInfor.getInstance().getUserId())){//有登录才刷新
            switch (getArguments().getString("Para_Page_Type")){
                case TMMineReleaseLessonListActivity_old.PageType_全部:
                    // Re-fetches the changed lesson by its lesson id and replaces it at the same
                    // index, which is read again when the callback runs.
                    tmCoachClassListActivityPresenter.postReleaseLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo));
                    break;
                case TMMineReleaseLessonListActivity_old.PageType_待上课:
                    tmCoachClassListActivityPresenter.postReleaseLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo),"fromWait");
                    break;
                case TMMineReleaseLessonListActivity_old.PageType_已结课:
                    tmCoachClassListActivityPresenter.postReleaseLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo),"fromEnd");
                    break;
                case TMMineReleaseLessonListActivity_old.PageType_已取消:
                    tmCoachClassListActivityPresenter.postReleaseLessonList_Single(recycler.getData().get(recycler.getDataChangePotion()).getLessonId(),
                            (vo)->recycler.singleDataRefresh(recycler.getDataChangePotion(),vo),"fromRefund");
                    break;
            }
        }
    }


}
