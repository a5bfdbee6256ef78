/*
 * Holds one sport entry that can also describe a teacher's sport: ids, titles, image paths,
 * teaching age and slogan, a selection flag and an index. It nests lists of its own type, so one
 * instance can carry child sport types or teacher sports as a tree. Every String getter except
 * getParams returns an empty string instead of null, after passing TAG and the field name to
 * TMLogUtils.d. The list getters and getParams return whatever was set, null included.
 */
package com.dortefen.jiansport.vo.sportType;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.List;

public class TMSportCategoryVo {
    /**
     * Tag given to TMLogUtils.d by each null-defaulting getter; as a final instance field, every
     * object holds its own copy.
     */
    private final String TAG = "运动类别vo";

    String title;
    String beginImg;
    String endImg;
    String id;
    String selectImg;
    String sportTypeId;
    String sportTypeTitle;
    String teacherId;
    String teachingAge;
    String teachingAgeTitle;
    String teacherSportsId;
    String teachingSlogan;
    String userId;
    String createTime;
    /**
     * Primitive flag, so it defaults to false and has no null case.
     */
    boolean isSelect;
    /**
     * Children of this same type; getTmResTeacherSportsVOList does not replace null with an empty
     * list, so callers must check before iterating.
     */
    List<TMSportCategoryVo> tmResTeacherSportsVOList;
    /**
     * Second nested list of the same type, read by getTmRespSportTypeVOList with no null default.
     */
    List<TMSportCategoryVo> tmRespSportTypeVOList;
    /**
     * Unlike the other String fields, params has no null default in its getter, so getParams can
     * return null.
     */
    private String params;
    /**
     * Defaults to 0 when never set, which looks the same as a real index of 0.
     */
    int venuelistSportIndex;

    public int getVenuelistSportIndex() {
        return venuelistSportIndex;
    }

    public void setVenuelistSportIndex(int venuelistSportIndex) {
        this.venuelistSportIndex = venuelistSportIndex;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Example: with teacherSportsId never set, this logs "空值 teacherSportsId" under TAG and
     * returns "". The following String getters repeat this null check, each with its own field
     * name.
     */
    public String getTeacherSportsId() {
        if (teacherSportsId != null) {
            return teacherSportsId;
        }
        TMLogUtils.d(TAG, "空值 teacherSportsId");
        return "";
    }

    public void setTeacherSportsId(String teacherSportsId) {
        this.teacherSportsId = teacherSportsId;
    }

    public String getSportTypeTitle() {
        if (sportTypeTitle != null) {
            return sportTypeTitle;
        }
        TMLogUtils.d(TAG, "空值 sportTypeTitle");
        return "";
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    public String getTeachingAgeTitle() {
        if (teachingAgeTitle != null) {
            return teachingAgeTitle;
        }
        TMLogUtils.d(TAG, "空值 teachingAgeTitle");
        return "";
    }

    public void setTeachingAgeTitle(String teachingAgeTitle) {
        this.teachingAgeTitle = teachingAgeTitle;
    }

    public String getTeacherId() {
        if (teacherId != null) {
            return teacherId;
        }
        TMLogUtils.d(TAG, "空值 teacherId");
        return "";
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeachingAge() {
        if (teachingAge != null) {
            return teachingAge;
        }
        TMLogUtils.d(TAG, "空值 teachingAge");
        return "";
    }

    public void setTeachingAge(String teachingAge) {
        this.teachingAge = teachingAge;
    }

    public String getTeachingSlogan() {
        if (teachingSlogan != null) {
            return teachingSlogan;
        }
        TMLogUtils.d(TAG, "空值 teachingSlogan");
        return "";
    }

    public void setTeachingSlogan(String teachingSlogan) {
        this.teachingSlogan = teachingSlogan;
    }

    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        }
        TMLogUtils.d(TAG, "空值 createTime");
        return "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        if (userId != null) {
            return userId;
        }
        TMLogUtils.d(TAG, "空值 userId");
        return "";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list reference as is, with no null check, unlike the String getters.
     */
    public List<TMSportCategoryVo> getTmResTeacherSportsVOList() {
        return tmResTeacherSportsVOList;
    }

    public void setTmResTeacherSportsVOList(List<TMSportCategoryVo> tmResTeacherSportsVOList) {
        this.tmResTeacherSportsVOList = tmResTeacherSportsVOList;
    }

    /**
     * The accessor shares its name, isSelect, with the field it reads.
     */
    public boolean isSelect() {

        return isSelect;
    }

    /**
     * The parameter is named select, so the bare name isSelect already refers to the field and
     * needs no this prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Since a missing id becomes "", code comparing ids cannot tell an unset id from one set to
     * "".
     */
    public String getId() {
        if (id != null) {
            return id;
        }
        TMLogUtils.d(TAG, "空值 id");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getTitle() {
        if (title != null) {
            return title;
        }
        TMLogUtils.d(TAG, "空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An unset image path is returned as "", so callers receive an empty string rather than null.
     * endImg and selectImg behave the same way.
     */
    public String getBeginImg() {
        if (beginImg != null) {
            return beginImg;
        }
        TMLogUtils.d(TAG, "空值 beginImg");
        return "";

    }

    public void setBeginImg(String beginImg) {
        this.beginImg = beginImg;
    }

    public String getEndImg() {
        if (endImg != null) {
            return endImg;
        }
        TMLogUtils.d(TAG, "空值 endImg");
        return "";
    }

    public void setEndImg(String endImg) {
        this.endImg = endImg;
    }

    public String getSelectImg() {
        if (selectImg != null) {
            return selectImg;
        }
        TMLogUtils.d(TAG, "空值 selectImg");
        return "";
    }

    public void setSelectImg(String selectImg) {
        this.selectImg = selectImg;
    }


    public String getSportTypeId() {
        if (sportTypeId != null) {
            return sportTypeId;
        }
        TMLogUtils.d(TAG, "空值 sportTypeId");
        return "";
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    /**
     * Returns the stored reference, so a list the caller changes is the same list this object
     * holds.
     */
    public List<TMSportCategoryVo> getTmRespSportTypeVOList() {
        return tmRespSportTypeVOList;
    }

    public void setTmRespSportTypeVOList(List<TMSportCategoryVo> tmRespSportTypeVOList) {
        this.tmRespSportTypeVOList = tmRespSportTypeVOList;
    }
}
