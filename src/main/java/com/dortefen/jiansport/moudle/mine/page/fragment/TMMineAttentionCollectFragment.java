/*
 * Shows one of five lists of items the logged-in user follows, chosen by a type string.
 * getInstance puts the type into the argument bundle. init reads it back, sets up the recycler's
 * list type, empty-state text and button, loads page "1", and sends the recycler's paging requests
 * to requestData. requestData picks the presenter query for the same type and passes each returned
 * list to recycler.setData. The type therefore has to be one of the PAGE_TYPE constants: any other
 * value leaves the recycler unconfigured and makes requestData send nothing.
 */
package com.dortefen.jiansport.moudle.mine.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.community.topic.page.TMDaRenListActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicListActivity;
import com.dortefen.jiansport.moudle.mine.callBack.ITMMineAttentionCollectView;
import com.dortefen.jiansport.moudle.mine.presenter.TMMineAttentionCollectPresenter;
import com.dortefen.jiansport.moudle.mine.view.mineAttentionCollect.TMMineAttentionRecycler;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityActivity;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;

/**
 *关注与收藏
 */

public class TMMineAttentionCollectFragment extends WYBaseV4Fragment<TMMineAttentionCollectPresenter> implements ITMMineAttentionCollectView {

    /**
     * These codes serve both as the list type given to the recycler and as the switch key in init
     * and requestData, so a new page type needs a case in both switches and a matching presenter
     * query.
     */
    public static final String PAGE_TYPE_DAREN = "1";//关注达人
    public static final String PAGE_TYPE_ACTIVITY = "2";//关注活动
    public static final String PAGE_TYPE_VENUE = "3";//关注场馆
    public static final String PAGE_TYPE_TOPIC = "4";//关注话题
    public static final String PAGE_TYPE_ARITCLE = "5";//关注文章

    TMMineAttentionRecycler recycler;
    String pageType;

    /**
     * The type travels under the key "Para_Page_Type", which init reads back; the two keys must
     * stay identical or pageType comes back null.
     */
    public static TMMineAttentionCollectFragment getInstance(String type){
        TMMineAttentionCollectFragment fragment = new TMMineAttentionCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TMMineAttentionCollectPresenter getBasePresenter() {
        return new TMMineAttentionCollectPresenter(this,mContext);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Switching on a null String throws NullPointerException, so the fragment must be created
        // through getInstance, or otherwise be given this argument, before init runs.
        pageType = getArguments().getString("Para_Page_Type");

        recycler = bind(R.id.mine_attention_collect_recycler);

        switch (pageType){
            case PAGE_TYPE_DAREN://关注达人
                recycler.setListType(PAGE_TYPE_DAREN)
                        .setNoDataStr("咦？没有搜索到相关内容哦 ~ ","")
                        .setNoDataBtnContentStr("去看看优质达人吧")
                        .setNoDataBtnClickListener(()->{
                            Intent intent = new Intent(mContext, TMDaRenListActivity.class);
                            intent.putExtra("Para_Page_Type",TMDaRenListActivity.PageType_Normal);
                            startActivity(intent);
                            // mContext is cast to Activity here and in every other button handler,
                            // so the host context must be an Activity for the transition animation
                            // that follows startActivity.
                            WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                        });
                break;
            case PAGE_TYPE_ACTIVITY://关注活动
                recycler.setListType(PAGE_TYPE_ACTIVITY)
                        .setNoDataStr("咦？没有搜索到相关内容哦 ~ ","")
                        .setNoDataBtnContentStr("去看看优质活动吧")
                        .setNoDataBtnClickListener(()->{
                            Intent intent = new Intent(mContext, TMActivityActivity.class);
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                        });
                break;
            case PAGE_TYPE_VENUE://关注场馆
                recycler.setListType(PAGE_TYPE_VENUE)
                        .setNoDataStr("咦？没有搜索到相关内容哦 ~ ","")
                        .setNoDataBtnContentStr("去看看优质场馆吧")
                        .setNoDataBtnClickListener(()->{
                            // Unlike the other cases, the venue button opens no new screen. It
                            // broadcasts the "Action_Change_Home_Page" action with the venue page
                            // code to whatever receiver listens for it, then finishes the host
                            // activity with the closing animation.
                            Intent intent = new Intent();
                            intent.setAction("Action_Change_Home_Page");
                            intent.putExtra("Para_Page_Type",TMTabHomeActivity.Page_Type_Venue);
                            mContext.sendBroadcast(intent);
                            getActivity().finish();
                            WYPageAnimUtils.finishDefailAnim((Activity) mContext);
                        });
                break;
            case PAGE_TYPE_TOPIC://关注话题
                recycler.setListType(PAGE_TYPE_TOPIC)
                        .setNoDataStr("咦？没有搜索到相关内容哦 ~ ","")
                        .setNoDataBtnContentStr("去看看优质话题吧")
                        .setNoDataBtnClickListener(()->{
                            Intent intent = new Intent(mContext, TMTopicListActivity.class);
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                        });
                break;
            case PAGE_TYPE_ARITCLE://关注文章
                recycler.setListType(PAGE_TYPE_ARITCLE)
                        .setNoDataStr("咦？没有搜索到相关内容哦 ~ ","")
                        .setNoDataBtnContentStr("去看看优质文章吧")
                        .setNoDataBtnClickListener(()->{
                            Intent intent = new Intent(mContext, TMWenZhangListActivity.class);
                            intent.putExtra("Para_Page_Type",TMWenZhangListActivity.PageType_Recommend);
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                        });
                break;
        }

        // Loads the first page at once. Later pages come through the recycler's listener, which
        // turns its page value into a string with +"" and ignores its type argument, because
        // pageType already fixes the query.
        requestData("1");
        recycler.setRequestListDataListener((page,type)->requestData(page+""));
    }

    /**
     * Dispatches on pageType to one of the five presenter queries. The presenter calls back only
     * after a successful request that returns a non-null list, so a failed page leaves the
     * recycler without a setData call.
     */
    public void requestData(String page){
        switch (pageType){
            case PAGE_TYPE_DAREN://关注达人
                presenter.getMineAttentionDaren(page,(list)->recycler.setData(list));
                break;
            case PAGE_TYPE_ACTIVITY://关注活动
                presenter.getMineAttentionActivity(page,(list)->recycler.setData(list));
                break;
            case PAGE_TYPE_VENUE://关注场馆
                presenter.getMineAttentionVenue(page,(list)->recycler.setData(list));
                break;
            case PAGE_TYPE_TOPIC://关注话题
                presenter.getMineAttentionTopic(page,(list)->recycler.setData(list));
                break;
            case PAGE_TYPE_ARITCLE://关注文章
                presenter.getMineAttentionArticle(page,(list)->recycler.setData(list));
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        // The layout must contain mine_attention_collect_recycler, which init binds.
        return R.layout.tm_mine_attention_collect_fragment;
    }

}
