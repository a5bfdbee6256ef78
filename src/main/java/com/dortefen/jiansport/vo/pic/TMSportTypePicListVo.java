/*
 * Wraps the list of sport-type image template groups; getTmResConfigCoverMapVOList returns the
 * stored list itself, which stays null until setTmResConfigCoverMapVOList is called.
 */
package com.dortefen.jiansport.vo.pic;

import java.io.Serializable;
import java.util.List;

/**
 * 运动类别图片模板列表vo
 */
public class TMSportTypePicListVo implements Serializable {

    /**
     * 运动类别列表
     */
    private List<TMSportTypePicVo> tmResConfigCoverMapVOList;

    public List<TMSportTypePicVo> getTmResConfigCoverMapVOList() {
        return tmResConfigCoverMapVOList;
    }

    public void setTmResConfigCoverMapVOList(List<TMSportTypePicVo> tmResConfigCoverMapVOList) {
        this.tmResConfigCoverMapVOList = tmResConfigCoverMapVOList;
    }
}
