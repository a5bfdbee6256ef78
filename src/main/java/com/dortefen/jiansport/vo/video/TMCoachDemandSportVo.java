/*
 * Holds one sport a coach teaches as seven string fields, each with a getter and setter. Every
 * getter returns the stored value, or "" when the field is null, so callers never receive null. In
 * the null case it first passes a message naming the missing field to TMLogUtils.d and
 * TMLogUtils.umError. Setters store whatever they are given, including null, with no checks.
 */
package com.dortefen.jiansport.vo.video;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMCoachDemandSportVo implements Serializable{

    /**
     * Used as the tag for TMLogUtils.d and placed in front of the message passed to
     * TMLogUtils.umError, so each missing-field message carries this label followed by the field
     * name.
     */
    private final String TAG = "教练需求Vo";

    private String teachingAgeTitle;
    private String teacherSportsId;
    private String sportTypeId;
    private String sportTypeTitle;
    private String teachingAge;
    private String teachingSlogan;
    private String sportTypeCreateTime;
    /**
     * All getters share one pattern: result starts as "" and is replaced only by a non-null field.
     * A field set to "" therefore comes back unchanged and without logging, so callers cannot tell
     * it apart from a missing value by the return value alone.
     */
    public String getTeachingAgeTitle() {
        String result="";
        if (teachingAgeTitle!=null){
            result =teachingAgeTitle;
        }else{
            // The null check runs on every call, so reading a field that stays null logs again
            // each time.
            TMLogUtils.d(TAG,"空值 teachingAgeTitle");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teachingAgeTitle");

        }
        return result;
    }

    public void setTeachingAgeTitle(String teachingAgeTitle) {
        this.teachingAgeTitle = teachingAgeTitle;
    }
    public String getTeacherSportsId() {
        String result="";
        if (teacherSportsId!=null){
            result =teacherSportsId;
        }else{
            TMLogUtils.d(TAG,"空值 teacherSportsId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherSportsId");

        }
        return result;
    }

    /**
     * Passing null here is accepted; the next getTeacherSportsId call then returns "" and logs.
     */
    public void setTeacherSportsId(String teacherSportsId) {
        this.teacherSportsId = teacherSportsId;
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
    public String getTeachingAge() {
        String result="";
        if (teachingAge!=null){
            result =teachingAge;
        }else{
            TMLogUtils.d(TAG,"空值 teachingAge");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teachingAge");

        }
        return result;
    }

    public void setTeachingAge(String teachingAge) {
        this.teachingAge = teachingAge;
    }
    public String getTeachingSlogan() {
        String result="";
        if (teachingSlogan!=null){
            result =teachingSlogan;
        }else{
            TMLogUtils.d(TAG,"空值 teachingSlogan");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teachingSlogan");

        }
        return result;
    }

    public void setTeachingSlogan(String teachingSlogan) {
        this.teachingSlogan = teachingSlogan;
    }
    /**
     * sportTypeCreateTime is kept as an unparsed string, so an unset time yields "" rather than
     * any default date.
     */
    public String getSportTypeCreateTime() {
        String result="";
        if (sportTypeCreateTime!=null){
            result =sportTypeCreateTime;
        }else{
            TMLogUtils.d(TAG,"空值 sportTypeCreateTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sportTypeCreateTime");

        }
        return result;
    }

    public void setSportTypeCreateTime(String sportTypeCreateTime) {
        this.sportTypeCreateTime = sportTypeCreateTime;
    }


}
