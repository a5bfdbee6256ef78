/*
 * A home-screen block that shows the first two entries of a content list as article rows, under a
 * header that opens the full article list. initView attaches every click handler. Each handler
 * logs an analytics event, starts an activity and then calls TMPageAnimUtils.skipDefailAnim. The
 * fields topRl, itemView1 and itemView2 must already be bound, as
 * TMHomeSportGanHuoView_ViewBinding does, before initView runs.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangListItemView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Desc: 首页--健身干货板块
 */
public class TMHomeSportGanHuoView extends TMBaseItemView1<List<TMUserContentVo>> {
    @BindView(R.id.tab_home_ganhuo_view_item1)
    TMWenZhangListItemView itemView1;
    @BindView(R.id.tab_home_ganhuo_view_item2)
    TMWenZhangListItemView itemView2;
    @BindView(R.id.tm_tab_home_ganhuo_rl)
    RelativeLayout topRl;

    public TMHomeSportGanHuoView(Context context) {
        super(context);
    }

    public TMHomeSportGanHuoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMHomeSportGanHuoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_home_sport_ganhuo_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(final List<TMUserContentVo> data) {
        // A null list leaves the header and both rows without listeners or data. An empty list
        // still makes the header clickable.
        if (data != null) {
            // The header opens the full article list.
            topRl.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "Home_GoTo_Sport_GanHuoList");
                Intent intent = new Intent(context, TMWenZhangListActivity.class);
                intent.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_GanHuo);
                context.startActivity(intent);
                // The cast requires this view to be created with an Activity context; otherwise
                // every click throws ClassCastException after the activity has already been
                // started.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            });
            // Each row is filled only if the list has that index. With one element, only itemView1
            // gets data and a listener, and elements past index 1 are ignored.
            if (data.size() > 0) {
                itemView1.setIsGoneHorView(true);
                itemView1.setData(data.get(0));
                itemView1.setOnClickListener(v -> {
                    MobclickAgent.onEvent(context, "Home_GoTo_Sport_GanHuo");
                    Intent intent = new Intent(context,TMWenZhangDetailActivity.class);
                    // The lambda reads the list when clicked, not when bound, so a list changed
                    // after initView sends whatever content id is at index 0 at click time.
                    intent.putExtra("Para_WenZhang_Id",data.get(0).getContentId());
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                });
            }
            if (data.size() > 1) {
                itemView2.setIsGoneHorView(true);
                // setData receives element 1 here, while the click handler below reads data.get(1)
                // again when the row is tapped.
                itemView2.setData(data.get(1));
                itemView2.setOnClickListener(v -> {
                    MobclickAgent.onEvent(context, "Home_GoTo_Sport_GanHuo");
                    Intent intent = new Intent(context,TMWenZhangDetailActivity.class);
                    intent.putExtra("Para_WenZhang_Id",data.get(1).getContentId());
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                });
            }
        }
    }

    @Override
    protected void bindView(View itemView) {

    }

}
