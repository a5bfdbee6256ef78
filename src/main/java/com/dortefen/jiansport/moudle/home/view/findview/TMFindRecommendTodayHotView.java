/*
 * Shows up to six hot topics as fixed slots in the find page's recommend header. setData leaves
 * this view untouched, because initView is empty. Its content comes only from viewInit, which
 * outer code calls on the instance it gets through the recycler's hot-topic listener. Each slot
 * shows the topic at the same index and opens that topic's page when tapped. Slots with no topic
 * at their index keep their current text and ignore taps.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMFindRecommendTodayHotView extends TMBaseItemView_FromRes<TMUserContentVo> {
    /**
     * The six slots are fixed by the layout. Slot n lines up with topic index n - 1.
     */
    LinearLayout groupLl1, groupLl2, groupLl3, groupLl4, groupLl5, groupLl6;
    TextView text1, text2, text3, text4, text5, text6;

    public TMFindRecommendTodayHotView(Context context) {
        super(context);
    }

    public TMFindRecommendTodayHotView(Context context,
                                       AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindRecommendTodayHotView(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        groupLl1 = bind(R.id.find_recommend_today_hot_group_view1);
        groupLl2 = bind(R.id.find_recommend_today_hot_group_view2);
        groupLl3 = bind(R.id.find_recommend_today_hot_group_view3);
        groupLl4 = bind(R.id.find_recommend_today_hot_group_view4);
        groupLl5 = bind(R.id.find_recommend_today_hot_group_view5);
        groupLl6 = bind(R.id.find_recommend_today_hot_group_view6);

        text1 = bind(R.id.find_recommend_today_hot_text1);
        text2 = bind(R.id.find_recommend_today_hot_text2);
        text3 = bind(R.id.find_recommend_today_hot_text3);
        text4 = bind(R.id.find_recommend_today_hot_text4);
        text5 = bind(R.id.find_recommend_today_hot_text5);
        text6 = bind(R.id.find_recommend_today_hot_text6);
    }

    @Override
    protected void onCreate(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
    }

    @Override
    protected void initView(TMUserContentVo data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_recommend_today_hot_view;
    }

    /**
     * A list shorter than six leaves the extra slots unchanged and inactive. Entries beyond the
     * sixth are never shown. Each call replaces every slot's click listener.
     */
    public void viewInit(List<TMTopicVo> data) {
        List<LinearLayout> groupViewList = new ArrayList<>();
        groupViewList.add(groupLl1);
        groupViewList.add(groupLl2);
        groupViewList.add(groupLl3);
        groupViewList.add(groupLl4);
        groupViewList.add(groupLl5);
        groupViewList.add(groupLl6);

        for (int i = 0; i < groupViewList.size(); i++) {
            // A copy of the loop index is kept for the listener, because the anonymous class can
            // only capture a local that never changes.
            int position = i;
            groupViewList.get(i).setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View v) {
                    // The check runs when the tap happens, against the list passed to this call.
                    // With four topics, tapping the fifth slot does nothing.
                    if (position < data.size()) {
                        // Each accepted tap records two analytics events, one through the app's
                        // own statistics helper and one through the Umeng counter, before the
                        // topic page opens.
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_recommend.get("event_hotTopic_item_click"), "page_tab_find_recommend");

                        TMUmengHelper.countIncident(context, "find_recommend_hot_topic_item");
                        //进入话题
                        Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
                        intent.putExtra("Para_Topic_Id", data.get(position).getTopicId());
                        intent.putExtra("Para_Topic_Title", data.get(position).getTopic());
                        context.startActivity(intent);
                        // The context is cast to Activity for the transition, so this view must
                        // live in an Activity context.
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }
            });
        }


        List<TextView> textList = new ArrayList<>();
        textList.add(text1);
        textList.add(text2);
        textList.add(text3);
        textList.add(text4);
        textList.add(text5);
        textList.add(text6);

        for (int i = 0; i < textList.size(); i++) {
            // Only slots that have a topic get new text. The others keep their text from the
            // layout or from an earlier call.
            if (i < data.size()) {
                textList.get(i).setText(data.get(i).getTopic());
            }
        }


    }
}
