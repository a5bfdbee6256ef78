/*
 * Shows a list of TMLunBoVo items as a scrolling banner inside a layout inflated from a resource.
 * bindView finds the banner child, and initView, which needs that child already bound, tags every
 * item and then hands the list to the banner and starts it scrolling.
 */
package com.dortefen.jiansport.moudle.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMLunBoVo;

import java.util.List;

/**
 *
 * 首页推荐Banner图
 */
public class TMAppRecommendBannerView extends TMBaseItemView_FromRes<List<TMLunBoVo>> {

    TMLunBoBannerItemView lunBoBannerItemView;

    public TMAppRecommendBannerView(Context context) {
        super(context);
    }

    public TMAppRecommendBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAppRecommendBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_app_recommend_banner_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected void bindView(View rootView) {
        lunBoBannerItemView = bind(R.id.app_recommend_lunbo_view);
    }

    @Override
    protected void initView(List<TMLunBoVo> dortefenLunBoVoList) {

        // Every item gets the same two fixed values before the banner sees it. An empty list skips
        // the loop and is still passed on.
        for(int i=0;i<dortefenLunBoVoList.size();i++){
            dortefenLunBoVoList.get(i).setCanvesType("fromNormal");
            dortefenLunBoVoList.get(i).setMoudleType("5");
        }

        // setSource returns the banner itself, so startScroll runs on the same banner after the
        // list is set.
        lunBoBannerItemView
                .setSource(dortefenLunBoVoList)
                .startScroll();

        //埋点
        TMLogUtils.d("时间统计","首页 推荐轮播加载完毕："+ System.currentTimeMillis());
    }

}
