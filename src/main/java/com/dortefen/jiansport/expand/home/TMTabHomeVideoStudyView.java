/*
 * Home-tab section with a header row and two fixed study-video cards. Its child views come from
 * Butter Knife @BindView fields and not from the empty bindView, so they are non-null only after
 * Butter Knife binding has run. Binding wires the header to log an analytics event and open the
 * study video screen. It then fills the first card from item 0 and the second from item 1.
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
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListItemView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.activity.studyVideo.TMStudyVideoActivity;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMTabHomeVideoStudyView extends TMBaseItemView1<List<TMStudyVideoVo>> {
    @BindView(R.id.tab_home_video_list_item1)
    TMStudyVideoListItemView itemView1;
    @BindView(R.id.tab_home_video_list_item2)
    TMStudyVideoListItemView itemView2;
    @BindView(R.id.tm_tab_home_video_top_rl)
    RelativeLayout topRl;

    public TMTabHomeVideoStudyView(Context context) {
        super(context);
    }

    public TMTabHomeVideoStudyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeVideoStudyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_video_study_view;
    }

    @Override
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(List<TMStudyVideoVo> data) {

        topRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"Home_GoTo_VideoStudyList");
                context.startActivity(new Intent(context, TMStudyVideoActivity.class));
                // The cast needs an Activity context, or the tap fails with ClassCastException.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
        // data must not be null since size() is called directly. Each card is filled only if its
        // index exists, so a one-item list fills itemView1 and leaves itemView2 with whatever it
        // held before.
        if (data.size() > 0) {
            itemView1.setData(data.get(0));
        }
        if (data.size() > 1) {
            itemView2.setData(data.get(1));
        }

    }
}
