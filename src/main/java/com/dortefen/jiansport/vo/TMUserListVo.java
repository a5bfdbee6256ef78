package com.dortefen.jiansport.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Two user lists kept side by side; neither getter guards against null.
 */
public class TMUserListVo implements Serializable {
    List<TMUserVo> tmRespActivityFollowVOList;
    List<TMUserVo> tmRespActivitySignupVOList;

    public List<TMUserVo> getTmRespActivityFollowVOList() {
        return tmRespActivityFollowVOList;
    }

    public void setTmRespActivityFollowVOList(List<TMUserVo> tmRespActivityFollowVOList) {
        this.tmRespActivityFollowVOList = tmRespActivityFollowVOList;
    }

    public List<TMUserVo> getTmRespActivitySignupVOList() {
        return tmRespActivitySignupVOList;
    }

    public void setTmRespActivitySignupVOList(List<TMUserVo> tmRespActivitySignupVOList) {
        this.tmRespActivitySignupVOList = tmRespActivitySignupVOList;
    }
}//----------------end class-------------
