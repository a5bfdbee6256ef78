/*
 * Shows up to five lesson cover images with a header that opens the full lesson list. bindView
 * looks up the header, the title and five item views; initView hands lessons to the items by their
 * position in the list. The first two lessons fill the top pair as top-sized tiles, and lessons
 * three to five fill a bottom row of three smaller tiles, but only when the list has at least five
 * entries. Each item handles its own image loading and tap.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.venue.page.TMAllLessonListActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 首页 课程组件
 */
public class TMTabHomeLessonView extends TMBaseItemView_FromRes<List<TMLessonVo>> {

    RelativeLayout topRl;
    TextView titleText;
    LinearLayout topImgGroupLl;
    LinearLayout bottomImgGroupLl;

    TMTabHomeLessonViewItem img1;
    TMTabHomeLessonViewItem img2;

    TMTabHomeLessonViewItem img3;
    TMTabHomeLessonViewItem img4;
    TMTabHomeLessonViewItem img5;

    /**
     * titleText is assigned in bindView, so this works only after the views have been bound; it
     * returns this for chaining.
     */
    public TMTabHomeLessonView setTitle(String t) {
        titleText.setText(t);
        return this;
    }

    public TMTabHomeLessonView(Context context) {
        super(context);
    }

    public TMTabHomeLessonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeLessonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        topRl = (RelativeLayout) bind(R.id.tm_tab_home_lesson_top_rl);
        titleText = (TextView) bind(R.id.tm_tab_home_lesson_title_text);
        topImgGroupLl = (LinearLayout) bind(R.id.tm_tab_home_lesson_top_img_group_ll);
        bottomImgGroupLl = (LinearLayout) bind(R.id.tm_tab_home_lesson_bottom_img_group_ll);

        img1 = (TMTabHomeLessonViewItem) bind(R.id.tm_tab_home_lesson_img1);
        img2 = (TMTabHomeLessonViewItem) bind(R.id.tm_tab_home_lesson_img2);
        img3 = (TMTabHomeLessonViewItem) bind(R.id.tm_tab_home_lesson_img3);
        img4 = (TMTabHomeLessonViewItem) bind(R.id.tm_tab_home_lesson_img4);
        img5 = (TMTabHomeLessonViewItem) bind(R.id.tm_tab_home_lesson_img5);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }


    @Override
    protected void initView(final List<TMLessonVo> data) {
        // The bottom row is all or nothing: with 3 or 4 lessons it stays hidden and those extra
        // lessons are not shown, and lessons past the fifth are always ignored.
        if (data.size() >= 5) {
            // 加载5张图
            img3.setVisibility(View.VISIBLE);
            img4.setVisibility(View.VISIBLE);
            img5.setVisibility(View.VISIBLE);
            // The type is set before setData so that the item builds its image URL with the
            // bottom-tile size; setItemType returns the item, which allows the chained call.
            img3.setItemType(TMTabHomeLessonViewItem.ImgType_Bottom).setData(data.get(2));
            img4.setItemType(TMTabHomeLessonViewItem.ImgType_Bottom).setData(data.get(3));
            img5.setItemType(TMTabHomeLessonViewItem.ImgType_Bottom).setData(data.get(4));
        } else {
            // 加载2张图
            img3.setVisibility(View.GONE);
            img4.setVisibility(View.GONE);
            img5.setVisibility(View.GONE);
        }

        // img2 is hidden when there is one item and shown again by a later rebind with two or
        // more items.
        if (data.size() >= 2) {
            img2.setVisibility(View.VISIBLE);
            img2.setItemType(TMTabHomeLessonViewItem.ImgType_Top).setData(data.get(1));
            // img1 always takes the first lesson whenever at least one exists.
            img1.setItemType(TMTabHomeLessonViewItem.ImgType_Top).setData(data.get(0));
        } else {
            // With an empty list neither img1 nor img2 is touched, so they keep whatever an
            // earlier bind put in them.
            if (data.size() >= 1) {
                img2.setVisibility(View.GONE);
                img1.setItemType(TMTabHomeLessonViewItem.ImgType_Top).setData(data.get(0));
            }
        }

        // 点击"更多"时的处理
        topRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // 界面统计
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_lesson_more_click"), "page_tab_home");
                //友盟
                TMUmengHelper.countIncident(context, "home_more_recommend_lesson");

                // 跳转全部课程列表
                context.startActivity(new Intent(context, TMAllLessonListActivity.class));
                // The cast requires the view's context to be an Activity.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
        TMLogUtils.d("时间统计", "首页 课程组件加载完毕：" + System.currentTimeMillis());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_lesson_view;
    }

}
