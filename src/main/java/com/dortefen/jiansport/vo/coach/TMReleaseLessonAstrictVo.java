/*
 * Carries a set of lesson limits as strings: people counts, fee and time bounds, two rule texts,
 * and a nested list of further instances of this same type. Most getters replace null with a
 * fallback, so callers can read those fields without null checks. The two rule getters and the
 * list getter return whatever was stored, including null. Setters store the value as given, so
 * null only becomes the fallback at read time.
 */
package com.dortefen.jiansport.vo.coach;

import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

public class TMReleaseLessonAstrictVo extends TMBaseVo {
    private String id;
    private String lessonRefundRule;
    private String lessonRule;
    private String coachLessonPermitId;
    private String coachLevel;
    private String lessonType;
    private String lessonPeopleMin;
    private String lessonPeopleMax;
    private String lessonFeeMin;
    private String lessonFeeMax;
    private String lessonBeginTimeMin;
    private String lessonBeginTimeMax;
    private String lessonEndTimeMax;

    /**
     * Package-private rather than private, so code in the same package can read or replace it
     * without the accessors. It holds instances of this same class, which lets one object nest
     * others.
     */
    List<TMReleaseLessonAstrictVo> tmResCoachLessonPermitVOList;

    /**
     * No null fallback here or in getLessonRefundRule, unlike the other String getters, so callers
     * must handle null themselves.
     */
    public String getLessonRule() {
        return lessonRule;
    }

    public void setLessonRule(String lessonRule) {
        this.lessonRule = lessonRule;
    }

    public String getLessonRefundRule() {
        return lessonRefundRule;
    }

    public void setLessonRefundRule(String lessonRefundRule) {
        this.lessonRefundRule = lessonRefundRule;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * returns null if the list was never set.
     */
    public List<TMReleaseLessonAstrictVo> getTmResCoachLessonPermitVOList() {
        return tmResCoachLessonPermitVOList;
    }

    public void setTmResCoachLessonPermitVOList(List<TMReleaseLessonAstrictVo> tmResCoachLessonPermitVOList) {
        this.tmResCoachLessonPermitVOList = tmResCoachLessonPermitVOList;
    }

    public String getLessonBeginTimeMax() {
        return lessonBeginTimeMax != null ? lessonBeginTimeMax : "";
    }

    public void setLessonBeginTimeMax(String lessonBeginTimeMax) {
        this.lessonBeginTimeMax = lessonBeginTimeMax;
    }

    public String getId() {
        return id != null ? id : "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoachLessonPermitId() {
        return coachLessonPermitId != null ? coachLessonPermitId : "";
    }

    public void setCoachLessonPermitId(String coachLessonPermitId) {
        this.coachLessonPermitId = coachLessonPermitId;
    }

    public String getCoachLevel() {
        return coachLevel != null ? coachLevel : "";
    }

    public void setCoachLevel(String coachLevel) {
        this.coachLevel = coachLevel;
    }

    public String getLessonType() {
        return lessonType != null ? lessonType : "";
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Falls back to "3" when unset. The value is a string, so a caller comparing counts must parse
     * it. An explicit empty string set through the setter comes back as "", and Integer.parseInt
     * would reject it.
     */
    public String getLessonPeopleMin() {
        return lessonPeopleMin != null ? lessonPeopleMin : "3";
    }

    public void setLessonPeopleMin(String lessonPeopleMin) {
        this.lessonPeopleMin = lessonPeopleMin;
    }

    /**
     * Falls back to "99999" when unset, so an instance with neither people field set reports the
     * range "3" to "99999".
     */
    public String getLessonPeopleMax() {
        return lessonPeopleMax != null ? lessonPeopleMax : "99999";
    }

    public void setLessonPeopleMax(String lessonPeopleMax) {
        this.lessonPeopleMax = lessonPeopleMax;
    }

    public String getLessonFeeMin() {
        return lessonFeeMin != null ? lessonFeeMin : "";
    }

    public void setLessonFeeMin(String lessonFeeMin) {
        this.lessonFeeMin = lessonFeeMin;
    }

    public String getLessonFeeMax() {
        return lessonFeeMax != null ? lessonFeeMax : "";
    }

    public void setLessonFeeMax(String lessonFeeMax) {
        this.lessonFeeMax = lessonFeeMax;
    }

    public String getLessonBeginTimeMin() {
        return lessonBeginTimeMin != null ? lessonBeginTimeMin : "";
    }

    public void setLessonBeginTimeMin(String lessonBeginTimeMin) {
        this.lessonBeginTimeMin = lessonBeginTimeMin;
    }

    public String getLessonEndTimeMax() {
        return lessonEndTimeMax != null ? lessonEndTimeMax : "";
    }

    public void setLessonEndTimeMax(String lessonEndTimeMax) {
        this.lessonEndTimeMax = lessonEndTimeMax;
    }
}
