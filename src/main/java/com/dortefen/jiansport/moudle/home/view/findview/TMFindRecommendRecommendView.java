/*
 * Hosts the horizontal recommendation list under a tappable header group. initView does not read
 * the record it is given. It fills the list from the app-wide TMAppConfig recommendation list,
 * then sets the header click, which logs to both statistics helpers and opens
 * TMRecommendArticleClassifyListActivity.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.community.article.page.TMRecommendArticleClassifyListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMFindRecommendRecommendView extends TMBaseItemView_FromRes<TMUserContentVo> {

    TMFindRecommendRecommendRecycler recommendRecycler;
    RelativeLayout topGroupRl;

    public TMFindRecommendRecommendView(Context context) {
        super(context);
    }

    public TMFindRecommendRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindRecommendRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        recommendRecycler = (TMFindRecommendRecommendRecycler) bind(R.id.find_recommend_recycler);
        topGroupRl = (RelativeLayout) bind(R.id.find_recommend_top_group_rl);
    }

    /**
     * Nothing is prepared here; all setup happens in initView.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void initView(TMUserContentVo data) {
        //设置推荐数据
        List<TMAppConfigItemVo> recomList = TMAppConfig.getInstance().getJianSportClassRoomRecommendList();
        // The data comes from the TMAppConfig singleton, so every bind shows the same list
        // whatever record is passed in.
        recommendRecycler.setData(recomList);
        // The header listener is set again on every bind and replaces the previous one.
        topGroupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                //友盟点击事件
                String eventId = TMEventStatisticsDic.page_tab_find_recommend.get("event_recommend_more_click");
                // The event id comes from the page dictionary under "event_recommend_more_click".
                TMStatisticsHelper.getInstance().event(eventId, "page_tab_find_recommend");
                TMUmengHelper.countIncident(context, "find_recommend_more_recommend");
                Intent classifyListIntent = new Intent(context, TMRecommendArticleClassifyListActivity.class);
                context.startActivity(classifyListIntent);
                // The cast requires an Activity context.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_recommend_recommend_view;
    }

}
