/*
 * Holds ranking data as a list of TMUserVo entries plus one separate TMUserVo in
 * tmRespGameStepRecordVO. Both accessors return the stored references unchanged, so either may be
 * null when nothing was set.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;
import java.util.List;

public class TMSportRankVo implements Serializable {

    List<TMUserVo> tmRespGameStepRecordVOList;
    TMUserVo tmRespGameStepRecordVO;

    public List<TMUserVo> getTmRespGameStepRecordVOList() {
        return tmRespGameStepRecordVOList;
    }

    public void setTmRespGameStepRecordVOList(List<TMUserVo> tmRespGameStepRecordVOList) {
        this.tmRespGameStepRecordVOList = tmRespGameStepRecordVOList;
    }

    public TMUserVo getTmRespGameStepRecordVO() {
        return tmRespGameStepRecordVO;
    }

    public void setTmRespGameStepRecordVO(TMUserVo tmRespGameStepRecordVO) {
        this.tmRespGameStepRecordVO = tmRespGameStepRecordVO;
    }
}
