/*
 * Callback contract for delivering four kinds of TMRespActivityVO lists, plus data-free getFail
 * and requestZero signals; unlike its sibling views, it does not extend ITMBaseView.
 */
package com.dortefen.jiansport.view;

import com.dortefen.jiansport.vo.activity.TMRespActivityVO;

import java.util.List;

public interface IMineActivityListView {

    void getTMActivityListIFollow(List<TMRespActivityVO> data);

    void getTMActivityListIJoin(List<TMRespActivityVO> data);

    void getTMActivityListIRelease(List<TMRespActivityVO> data);

    void getTMActivityListByTypeIdKeyword(List<TMRespActivityVO> data);

    void getFail();


    void requestZero();
}
