/*
 * Groups coach teaching videos by sport. Four lists hold either TMStudyVideoVo items or further
 * TMCoachVideoListVo instances, so one object can form a tree of sport groups, each holding
 * videos. The two string getters fall back to "" with logging when null. The list getters return
 * the stored reference as is, which may be null.
 */
package com.dortefen.jiansport.vo.video;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMCoachVideoListVo implements Serializable {

    private final String TAG = "(教练的教学视频vo)-";
    List<TMStudyVideoVo> tmRespTeamList;
    /**
     * Elements of this list and of tmRespCoachVideoList are the same type as this class, so each
     * element may carry its own sportTypeId, sportTypeTitle and nested lists.
     */
    List<TMCoachVideoListVo> tmRespCoachTeamList;
    List<TMCoachVideoListVo> tmRespCoachVideoList;
    List<TMStudyVideoVo> tmRespVideoList;

    private String sportTypeId;
    private String sportTypeTitle;

    /**
     * No null fallback here, unlike the string getters: a list never set comes back null, so
     * callers must check before iterating.
     */
    public List<TMStudyVideoVo> getTmRespTeamList() {
        return tmRespTeamList;
    }



    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setTmRespTeamList(List<TMStudyVideoVo> tmRespTeamList) {
        this.tmRespTeamList = tmRespTeamList;
    }
    public List<TMCoachVideoListVo> getTmRespCoachTeamList() {
        return tmRespCoachTeamList;
    }

    public void setTmRespCoachTeamList(List<TMCoachVideoListVo> tmRespCoachTeamList) {
        this.tmRespCoachTeamList = tmRespCoachTeamList;
    }

    public List<TMCoachVideoListVo> getTmRespCoachVideoList() {
        return tmRespCoachVideoList;
    }

    public void setTmRespCoachVideoList(List<TMCoachVideoListVo> tmRespCoachVideoList) {
        this.tmRespCoachVideoList = tmRespCoachVideoList;
    }
    public String getSportTypeId() {
        String result="";
        if (sportTypeId!=null){
            result =sportTypeId;
        }else{
            TMLogUtils.d(TAG,"空值 sportTypeId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sportTypeId");

        }
        return result;
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public String getSportTypeTitle() {
        String result="";
        if (sportTypeTitle!=null){
            result =sportTypeTitle;
        }else{
            TMLogUtils.d(TAG,"空值 sportTypeTitle");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sportTypeTitle");

        }
        return result;
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }
    public List<TMStudyVideoVo> getTmRespVideoList() {
        return tmRespVideoList;
    }

    public void setTmRespVideoList(List<TMStudyVideoVo> tmRespVideoList) {
        this.tmRespVideoList = tmRespVideoList;
    }
}
