/*
 * Shows up to five recommended entries in the same two-on-top, three-below arrangement as the
 * lesson block, using recommendation tiles instead of lesson tiles. bindView binds the same view
 * ids from this block's own layout, and initView hands entries to tiles by their position in the
 * list. Unlike the lesson block, it sets no header click; each tile handles its own tap through
 * the banner click path.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMLunBoVo;

import java.util.List;

/**
 * 首页 精品推荐 组件
 */
public class TMTabHomeRecommendContentView extends TMBaseItemView_FromRes<List<TMLunBoVo>> {

    RelativeLayout topRl;
    TextView      titleText;
    LinearLayout  topImgGroupLl;
    LinearLayout  bottomImgGroupLl;

    TMTabHomeRecommendContentItem img1;
    TMTabHomeRecommendContentItem img2;

    TMTabHomeRecommendContentItem img3;
    TMTabHomeRecommendContentItem img4;
    TMTabHomeRecommendContentItem img5;

    /**
     * titleText is only available after bindView has run; returns this for chaining.
     */
    public TMTabHomeRecommendContentView setTitle(String t) {
        titleText.setText(t);
        return this;
    }

    public TMTabHomeRecommendContentView(Context context) {
        super(context);
    }

    public TMTabHomeRecommendContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeRecommendContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        topRl = (RelativeLayout) bind(R.id.tm_tab_home_lesson_top_rl);
        titleText = (TextView) bind(R.id.tm_tab_home_lesson_title_text);
        topImgGroupLl = (LinearLayout) bind(R.id.tm_tab_home_lesson_top_img_group_ll);
        bottomImgGroupLl = (LinearLayout) bind(R.id.tm_tab_home_lesson_bottom_img_group_ll);

        img1 = (TMTabHomeRecommendContentItem) bind(R.id.tm_tab_home_lesson_img1);
        img2 = (TMTabHomeRecommendContentItem) bind(R.id.tm_tab_home_lesson_img2);
        img3 = (TMTabHomeRecommendContentItem) bind(R.id.tm_tab_home_lesson_img3);
        img4 = (TMTabHomeRecommendContentItem) bind(R.id.tm_tab_home_lesson_img4);
        img5 = (TMTabHomeRecommendContentItem) bind(R.id.tm_tab_home_lesson_img5);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }


    @Override
    protected void initView(final List<TMLunBoVo> data) {
        // The bottom three tiles appear only when there are at least five entries; with 3 or 4,
        // entries three and four are not shown at all, and any beyond five are ignored.
        if (data.size() >= 5) {
            // 加载5张图
            img3.setVisibility(View.VISIBLE);
            img4.setVisibility(View.VISIBLE);
            img5.setVisibility(View.VISIBLE);
            // The type is set first so that the tile asks for the narrower three-across image
            // size.
            img3.setItemType(TMTabHomeRecommendContentItem.ImgType_Bottom).setData(data.get(2));
            img4.setItemType(TMTabHomeRecommendContentItem.ImgType_Bottom).setData(data.get(3));
            img5.setItemType(TMTabHomeRecommendContentItem.ImgType_Bottom).setData(data.get(4));
        } else {
            // 加载2张图
            img3.setVisibility(View.GONE);
            img4.setVisibility(View.GONE);
            img5.setVisibility(View.GONE);
        }

        // Two or more entries fill both top tiles, with the first entry in img1 and the second in
        // img2.
        if (data.size() >= 2) {
            img2.setVisibility(View.VISIBLE);
            img2.setItemType(TMTabHomeRecommendContentItem.ImgType_Top).setData(data.get(1));
            img1.setItemType(TMTabHomeRecommendContentItem.ImgType_Top).setData(data.get(0));
        } else {
            // An empty list changes nothing, so the top tiles keep the content from any previous
            // bind.
            if (data.size() >= 1) {
                // Hidden here; a later rebind with two or more items shows img2 again.
                img2.setVisibility(View.GONE);
                img1.setItemType(TMTabHomeRecommendContentItem.ImgType_Top).setData(data.get(0));
            }
        }
        TMLogUtils.d("时间统计", "首页 精品推荐加载完毕：" + System.currentTimeMillis());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_recommend_content_view;
    }

}
