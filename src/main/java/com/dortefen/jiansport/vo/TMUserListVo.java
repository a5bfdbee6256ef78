/*
 * Carries two separate lists of TMActivityUserVo under different names. Unlike the string-based
 * VOs here, its getters return the stored references unchanged, so either list may be null.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;
import java.util.List;

public class TMUserListVo implements Serializable {
    /**
     * Package-private, so same-package code may read or set it directly, bypassing the accessors.
     */
    List<TMActivityUserVo> tmRespActivityFollowVOList;
    List<TMActivityUserVo> tmRespActivitySignupVOList;

    public List<TMActivityUserVo> getTmRespActivityFollowVOList() {
        return tmRespActivityFollowVOList;
    }

    public void setTmRespActivityFollowVOList(List<TMActivityUserVo> tmRespActivityFollowVOList) {
        this.tmRespActivityFollowVOList = tmRespActivityFollowVOList;
    }

    public List<TMActivityUserVo> getTmRespActivitySignupVOList() {
        return tmRespActivitySignupVOList;
    }

    public void setTmRespActivitySignupVOList(List<TMActivityUserVo> tmRespActivitySignupVOList) {
        this.tmRespActivitySignupVOList = tmRespActivitySignupVOList;
    }
}//----------------end class-------------
