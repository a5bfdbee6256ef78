/*
 * Callbacks that hand the home tab each list it shows: scroll images, activities, recommended
 * content, banners and lessons, coupons, venues and topics.
 */
package com.dortefen.jiansport.moudle.home.callBack;

import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public interface ITMTabHomeFragmentView extends IWYBaseView {
    /**
     * Three of these callbacks carry TMLunBoVo lists, so the method name alone says which block a
     * list belongs to.
     */
    void getScrollImgByShowTypeList(List<TMLunBoVo> list);

    void postActivityBaseInfoList(List<TMActivityVo> list);

    void getHomeRecommendContentData(List<TMLunBoVo> list);

    void getHomeRecommendBannerVoList(List<TMLunBoVo> list);

    void getHomeRecommendLessonVo(List<TMLessonVo> list);

    void getCouponList(List<TMVenueCouponVO> list);

    void postVenueList(List<TMVenueVo> list);

    void postContentTopicList(List<TMTopicVo> list);
}
