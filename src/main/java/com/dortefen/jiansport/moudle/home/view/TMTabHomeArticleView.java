/*
 * Paged home article feed that wraps TMTabHomeArticleRecycler and fetches pages of content from
 * the server. The fields page and adapterState are shared by refresh, loadMore and the request
 * callbacks: refresh goes back to page 1 in refresh mode, and loadMore moves to the next page in
 * load-more mode. requestData then either fills page one from a local cache under the key
 * HOME_ARTICLE or posts a request. Successful refreshes overwrite that cache, and empty or failed
 * load-more results step the page back so the next loadMore asks for it again.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMTabHomeArticleView extends TMBaseItemView_FromRes<List<TMUserContentVo>> {

    TMTabHomeArticleRecycler referenceRecycler;
    /**
     * Pages count from 1. adapterState is compared by reference (==) throughout, so it must always
     * hold one of the two TMNormalRecycler constants.
     */
    int page = 1;
    String adapterState = TMNormalRecycler.ADAPTER_REFRESH;

    public TMTabHomeArticleView(Context context) {
        super(context);
    }

    public TMTabHomeArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        referenceRecycler = (TMTabHomeArticleRecycler) bind(R.id.sport_reference_calssify_recycler);
        // Turns off the recycler's no-data view for this feed.
        referenceRecycler.setNoDataViewIsShow(false);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(List<TMUserContentVo> list) {
        //请求数据
        requestData();
    }

    public void refresh(){
        page = 1;
        adapterState = TMNormalRecycler.ADAPTER_REFRESH;
        requestData();
    }

    /**
     * Set by each loadMore call and never cleared, so later refresh responses can also reach it.
     */
    TMOneStateListener noMoreListener;
    public void loadMore(TMOneStateListener noMoreListener){
        TMUmengHelper.countIncident(context, "home_load_more");
        this.noMoreListener = noMoreListener;
        // The page moves forward before the request is sent, e.g. 1 → 2; the callbacks below undo
        // this when the page comes back empty or fails.
        page++;
        adapterState = TMNormalRecycler.ADAPTER_LOAD_MORE;
        requestData();
    }

    public void requestData() {

        //判断是否缓存
        TMAPPRequestDataCacheUtil dateCache = TMAPPRequestDataCacheUtil.getIntance(context);
        TMUserContentVo data = (TMUserContentVo) dateCache.getData("HOME_ARTICLE", TMUserContentVo.class);
        // Whenever a cached entry exists, a refresh is served entirely from the cache and posts no
        // request; only load-more, or a refresh with no cache, goes to the network.
        if(adapterState == TMNormalRecycler.ADAPTER_REFRESH && data != null){
            //有缓存，且当前页为刷新操作则加载缓存中的数据
            if (data != null && data.getTmRespContentVOList() != null){
                List<TMUserContentVo> list = data.getTmRespContentVOList();
                if (list != null  && referenceRecycler != null){
                    referenceRecycler.setAdapterState(adapterState).setPage(page).setData(list);
                }
            }
        }else{
            //没缓存，或非刷新操作则正常请求
            //请求数据
            final String requestState = adapterState;
            final int requestPage = page;
            TMRequestUtil requestUtil = new TMRequestUtil();
            requestUtil.postContentList(new WYRequestData()
                            .setKV("userId", TMUserInfor.getInstance().getUserId())
                            .setKV("fromVIP", "1")
                            .setKV("fromArticle", "1")
                            .setKV("page", page + "")
                            .setKV("rows", "20")
                    , new WYListener<TMUserContentVo>() {
                        @Override
                        public void success(TMUserContentVo data) {
                            // Drops a response whose mode no longer matches, e.g. a refresh
                            // response arriving after loadMore has switched to load-more mode.
                            if (requestState != adapterState) {
                                return;
                            }
                            //刷新功能则进行保存缓存
                            if(adapterState == TMNormalRecycler.ADAPTER_REFRESH ){
                                // Only refresh responses are cached, so the cache always holds a
                                // first-page result.
                                dateCache.saveData("HOME_ARTICLE",data);
                            }
                            List<TMUserContentVo> list =  data.getTmRespContentVOList();
                            // Once the view is destroyed, all view and page updates are skipped,
                            // though the cache save above has already happened.
                            if (!isDestory){
                                if (list != null && referenceRecycler != null){
                                    // Uses the current page field rather than requestPage,
                                    // together with the current mode.
                                    referenceRecycler.setAdapterState(adapterState).setPage(page).setData(list);
                                }
                                //为0，回调噶
                                if (list != null && list.size() == 0 && noMoreListener != null){
                                    noMoreListener.result("");
                                }
                                // An empty or null page steps back one page. Example: page 3 comes
                                // back empty → page becomes 2. Page 2 comes back empty → page
                                // becomes 1 and the mode returns to refresh.
                                if (list == null || list.size() == 0) {
                                    //将页码数减一
                                    if (page > 1) {
                                        page--;
                                        if (page == 1 ){
                                            adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                                        }
                                    }
                                }
                            }
                        }
                        // A failed loadMore undoes the increment, so the same page is asked for
                        // again.
                        @Override
                        public void fail(String failString,Throwable e) {
                            // Only applies when page has not changed since the request was sent,
                            // so a failure that arrives after another refresh or loadMore leaves
                            // page alone; page 2 failing drops to 1 and restores refresh mode.
                            if (requestPage == page && requestState == TMNormalRecycler.ADAPTER_LOAD_MORE && page > 1) {
                                page--;
                                if (page == 1 ){
                                    adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                                }
                            }
                        }
                    });
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_article_view;
    }
}
