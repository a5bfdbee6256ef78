package com.dortefen.jiansport.view.IView;

import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMJianCircleVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;

import java.util.List;

/**
 * Home tab view contract that, besides the ITMBaseView basics, takes six typed lists (TMLunBoVo,
 * TMStudyVideoVo, TMTopicVo, TMJianCircleVo, TMVenueVo, TMActivityVo), each through its own
 * method, so each section can be filled independently of the others.
 */
public interface ITMTabHomeView extends ITMBaseView {
    void getScrollImgByShowTypeList(List<TMLunBoVo> list);

    void postVideoList(List<TMStudyVideoVo> list);

    void postContentTopicList(List<TMTopicVo> list);

    void postContentList(List<TMJianCircleVo> list);

    void postVenueList(List<TMVenueVo> list);

    void postActivityBaseInfoList(List<TMActivityVo> list);
}
