/*
 * A home-screen block that shows up to four article items from a list of TMJianCircleVo and a
 * header that opens the full article list. TMBaseItemView1 inflates the layout from getLayoutResId
 * and then passes data to initView. The four item views and the header are injected by the
 * generated _ViewBinding class. initView fills the slots in list order and hides any slot that has
 * no item.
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
import com.dortefen.jiansport.expand.wenzhang.TMTabHomeWenzhangItemView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;
import com.dortefen.jiansport.vo.TMJianCircleVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMHomeSportJingXuanWenZhangView extends TMBaseItemView1<List<TMJianCircleVo>> {

    /**
     * Filled by the ButterKnife binding class; the fields stay package-visible because that class
     * assigns them directly.
     */
    @BindView(R.id.tab_home_ganhuo_view_item1)
    TMTabHomeWenzhangItemView itemView1;
    @BindView(R.id.tab_home_ganhuo_view_item2)
    TMTabHomeWenzhangItemView itemView2;
    @BindView(R.id.tab_home_ganhuo_view_item3)
    TMTabHomeWenzhangItemView itemView3;
    @BindView(R.id.tab_home_ganhuo_view_item4)
    TMTabHomeWenzhangItemView itemView4;
    @BindView(R.id.tm_tab_home_ganhuo_rl)
    RelativeLayout topRl;

    public TMHomeSportJingXuanWenZhangView(Context context) {
        super(context);
    }

    public TMHomeSportJingXuanWenZhangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMHomeSportJingXuanWenZhangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_home_sport_jingxuan_wenzhang_view;
    }

    @Override
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(List<TMJianCircleVo> data) {
        // Null data leaves the item views and header untouched, with no click listener set.
        if(data!=null){
            // The listener is set again on every initView call, replacing the previous one.
            topRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs an analytics event before opening the article list page in its
                    // PageType_GanHuo mode.
                    MobclickAgent.onEvent(context, "Home_GoTo_Sport_GanHuoList");
                    Intent intent = new Intent(context, TMWenZhangListActivity.class);
                    intent.putExtra("Para_Page_Type",TMWenZhangListActivity.PageType_GanHuo);
                    context.startActivity(intent);
                    // Casting to Activity requires this view to have been created with an Activity
                    // context.
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }
            });

            // Each slot shows only when the list reaches its index: with 2 items, slots 1 and 2
            // show and slots 3 and 4 are hidden; items past the fourth are ignored.
            if(data.size()>0){
                itemView1.setData(data.get(0));
                itemView1.setVisibility(VISIBLE);
            }else {
                itemView1.setVisibility(GONE);
            }

            if(data.size()>1){
                itemView2.setData(data.get(1));
                itemView2.setVisibility(VISIBLE);
            }else {
                itemView2.setVisibility(GONE);
            }

            if(data.size()>2){
                itemView3.setData(data.get(2));
                itemView3.setVisibility(VISIBLE);
            }else {
                itemView3.setVisibility(GONE);
            }

            if(data.size()>3){
                itemView4.setData(data.get(3));
                itemView4.setVisibility(VISIBLE);
            }else {
                itemView4.setVisibility(GONE);
            }
        }
    }
}
