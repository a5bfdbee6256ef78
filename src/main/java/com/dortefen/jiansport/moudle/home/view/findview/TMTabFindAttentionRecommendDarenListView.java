/*
 * List row that shows recommended users in a horizontal recycler, with a change button. The page
 * number is a static field of TMTabFindAttentionFragment, so it outlives this row and is shared
 * with that fragment. The button logs an event, increments that page and calls reuqestData, which
 * posts a request for PAGE_ROWS users of that page. When a page after the first comes back empty,
 * the counter resets to 1 and the request repeats, so paging wraps around. Binding fetches
 * nothing, so reuqestData has to be called for the row to show data.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.home.page.find.TMTabFindAttentionFragment;
import com.dortefen.jiansport.moudle.home.view.TMTabFindAttentionHaveAttentionDaRenRecycler;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

/**
 * 关注列表里的"推荐达人"一行：横向的达人卡片，"换一批"翻到下一页。
 * 页码记在 TMTabFindAttentionFragment.tmTabFindAttentionRecommendDarenListViewPage，列表重建后接着翻。
 * 绑定的 TMUserContentVo 不用，数据由 reuqestData 自己请求。
 */
public class TMTabFindAttentionRecommendDarenListView extends TMBaseItemView_FromRes<TMUserContentVo> {

    /**
     * 每批几个达人
     */
    private static final String PAGE_ROWS = "10";

    TextView changeText;
    TMTabFindAttentionHaveAttentionDaRenRecycler darenRecycler;

    public TMTabFindAttentionRecommendDarenListView(Context context) {
        super(context);
    }

    public TMTabFindAttentionRecommendDarenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabFindAttentionRecommendDarenListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_find_attention_recommend_daren_list_view;
    }

    @Override
    protected void bindView(View view) {
        changeText = (TextView) bind(R.id.tab_find_attention_recommend_daren_change_text);
        darenRecycler = (TMTabFindAttentionHaveAttentionDaRenRecycler) bind(R.id.tab_find_attention_recommend_daren_recycler);
        // Turns off the recycler's no-data view inside this row.
        darenRecycler.setNoDataViewIsShow(false);
        changeText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_attention_daren_change_click"), "page_tab_find_attention");
                // Incremented before the request, so reuqestData reads the new page.
                TMTabFindAttentionFragment.tmTabFindAttentionRecommendDarenListViewPage++;
                reuqestData();
            }
        });
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMUserContentVo data) {

    }

    /**
     * 请求当前页的推荐达人；这一页没有数据且不是第一页时，从第一页重新开始
     */
    public void reuqestData() {
        // Copied into a final local so the callback checks the page that was actually requested,
        // not whatever the static field holds by the time the response arrives.
        final int page = TMTabFindAttentionFragment.tmTabFindAttentionRecommendDarenListViewPage;
        new TMRequestConnectorUtil().postMasterList(TMUserInfor.getInstance().getUserId(), page + "", PAGE_ROWS, list -> {
            // 页面已销毁，不再动界面
            if (isDestory || list == null)
                return;
            // Limited to page > 1, so an empty first page ends here instead of retrying forever.
            // For example, an empty page 4 resets the counter to 1 and fetches again.
            if (list.size() == 0 && page > 1) {
                TMTabFindAttentionFragment.tmTabFindAttentionRecommendDarenListViewPage = 1;
                reuqestData();
                return;
            }
            // Reached only with a non-empty list, or with an empty list for page 1.
            darenRecycler.setDataRetart(list);
        }, "fromRecommend");
    }
}
