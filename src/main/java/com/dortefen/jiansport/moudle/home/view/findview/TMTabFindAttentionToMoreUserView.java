/*
 * Header row made of a single clickable group. bindView finds the group and sets a click listener
 * that logs a statistics event, starts TMFindFriendActivity from the view's context, and then
 * applies a page transition through WYPageAnimUtils. No bound data is used, so onCreate and
 * initView are left empty.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.home.page.find.TMFindFriendActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

/**
 * 推荐用户列表的头部："发现更多好友"，点了打开找好友页。绑定的数据为 null，不用。
 */
public class TMTabFindAttentionToMoreUserView extends TMBaseItemView_FromRes<TMUserContentVo> {

    RelativeLayout groupRl;

    public TMTabFindAttentionToMoreUserView(Context context) {
        super(context);
    }

    public TMTabFindAttentionToMoreUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabFindAttentionToMoreUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_find_attention_to_more_user_view;
    }

    @Override
    protected void bindView(View view) {
        groupRl = (RelativeLayout) bind(R.id.tab_find_attention_to_more_user_group_rl);
        groupRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The event is logged before navigation, with its name looked up in the page's
                // statistics dictionary under a fixed key.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_find_more_daren_click"), "page_tab_find_attention");
                context.startActivity(new Intent(context, TMFindFriendActivity.class));
                // The context must be an Activity.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMUserContentVo data) {

    }
}
