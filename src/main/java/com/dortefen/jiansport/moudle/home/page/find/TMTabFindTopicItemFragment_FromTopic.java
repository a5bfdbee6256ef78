/*
 * Shows a paged topic list for the current user, 20 items per page. Page 1 loads in initFragment,
 * and later pages or refreshes arrive through the recycler's request listener. On resume after the
 * first visit, the item marked as changed is refetched and swapped into the list. Here the adapter
 * position and the data index are the same value.
 */
package com.dortefen.jiansport.moudle.home.page.find;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_FromView;
import com.dortefen.jiansport.expand.topic.TMTabFindTopicRecycler;
import com.dortefen.jiansport.expand.topic.TMTopicListItem;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabFindTopicView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabFindTopicPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.wy.umlibrary.TMUmengHelper;

public class TMTabFindTopicItemFragment_FromTopic extends TMBaseV4Fragment_FromView implements ITMTabFindTopicView {

    TMTabFindTopicRecycler recycler;

    TMTabFindTopicPresenter tabFindTopicPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // A typed reference is kept because the base method returns only TMBasePresenter, while
        // this class calls topic-specific requests.
        tabFindTopicPresenter=new TMTabFindTopicPresenter(this);
        return tabFindTopicPresenter;
    }

    @Override
    public View getContentView() {
        recycler=new TMTabFindTopicRecycler(mContext);
        return recycler;
    }

    @Override
    public void initFragment() {

        recycler.setNoDataStr("咦？没有发现相关内容哦！","");

        // Page 1 is requested before the listener is attached, so the first load is not counted as
        // a refresh.
        requestData("1");

        recycler.setRequestListDataListener((pageNum, refreshType) -> {
            switch (refreshType){
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMUmengHelper.countIncident(mContext,"find_topic_refresh");
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMUmengHelper.countIncident(mContext,"find_toppic_load");
                    break;
            }
            // The page number is requested after the Umeng event for either refresh type.
            requestData(""+pageNum);
        });
    }

    private void requestData(String page){
        tabFindTopicPresenter.postContentList(TMUserInfor.getInstance().getUserId(), page, "20",
                result -> recycler.setData(result));
    }

    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(mContext,"page_find_topic");
        // A change position of -1 means no change. Any value of 0 or more indexes the data list
        // directly.
        if (!isFirstIntoPage && recycler.getDataChangePotion()>=0){
            TMLogUtils.d("检查","数据改变position："+recycler.getDataChangePotion());
            tabFindTopicPresenter.postContentList_Single(TMUserInfor.getInstance().getUserId(),
                    recycler.getData().get(recycler.getDataChangePotion()).getFromTo(),
                    recycler.getData().get(recycler.getDataChangePotion()).getFromId(), result -> {
                    // This is checked again because the position may be reset before the async
                    // result arrives.
                    if (recycler.getDataChangePotion()!=-1 && result!=null && recycler!=null) {
                        TMTopicListItem viewByPosition = (TMTopicListItem)
                                ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).findViewByPosition(recycler.getDataChangePotion());
                        if (viewByPosition != null) {
                            // The remove and add at the same index replace the item without
                            // shifting the others. This happens only if its row has a laid-out
                            // view.
                            recycler.getData().remove(recycler.getDataChangePotion());
                            recycler.getData().add(recycler.getDataChangePotion(), result);
                            viewByPosition.itemUpdate(result);
                        }
                    }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(mContext,"page_find_topic");
    }
}
