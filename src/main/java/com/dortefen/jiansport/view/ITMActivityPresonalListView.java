/*
 * Callbacks a view implements to receive the signup or follower user lists of an activity, or to
 * learn that the result was empty or the request failed.
 */
package com.dortefen.jiansport.view;

import com.dortefen.jiansport.vo.TMActivityUserVo;

import java.util.List;

public interface ITMActivityPresonalListView {

    void getTMActivitySignup(List<TMActivityUserVo> list);//获取报名用户列表

    void getTMActivityFollowByActivityId(List<TMActivityUserVo> list);//获取关注用户列表

    void requestZero();//没有数据

    void fail();//请求失败

}
