/*
 * Map screen contract with its own loading show/hide, a failure hook and the activity type list
 * result.
 */
package com.dortefen.jiansport.view;

import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;

import java.util.List;

public interface ITMMapView {

    void showLoading();

    void hideLoad();

    void getActivityListFail();

    void getTMActivityListByLocationId(List<TMRespActivityTypeVO> list);
}
