/*
 * Single callback a view implements to receive the list of activity types.
 */
package com.dortefen.jiansport.view;

import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;

import java.util.List;

public interface ITMSearchView {

    void getTMActivityTypeList(List<TMRespActivityTypeVO> tmActivityTypeList);//获取活动类型列表

}
