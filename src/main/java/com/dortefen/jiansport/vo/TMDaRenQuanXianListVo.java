/*
 * Holds a master-permission entry: five descriptive strings, a selection flag, and two lists, one
 * of this same class and one of TMDaRenQuanXianVo. This lets instances nest, with same-type
 * entries in one list and TMDaRenQuanXianVo entries in the other. String getters return an empty
 * string for null after passing the field name to TMLogUtils.d. The flag and both lists are
 * returned as stored.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMDaRenQuanXianListVo implements Serializable {

    /**
     masterLevel	达人等级
     title	权限名称
     description	描述
     askFor	要求
     masterGrade	达人级别
     */

    private String masterLevel,title,description,askFor,masterGrade;

    /**
     * Same-type entries. Null until set, and not copied on get or set.
     */
    List<TMDaRenQuanXianListVo> tmResMasterPermitGradeVOList;

    /**
     * Entries of another type, held by reference with no null substitution.
     */
    List<TMDaRenQuanXianVo> tmResMasterPermitVOList;

    /**
     * Per-entry selection flag. As an unset boolean field it starts false, and nothing here ties
     * it to the state of either list.
     */
    private boolean isSelect;

    private final String TAG = "(达人权限List vo)-";

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMasterLevel() {
        if(masterLevel!=null){
            return masterLevel;
        }
        TMLogUtils.d(TAG,"空值 masterLevel");
        return "";
    }

    public void setMasterLevel(String masterLevel) {
        this.masterLevel = masterLevel;
    }

    public String getTitle() {
        if(title!=null){
            return title;
        }
        TMLogUtils.d(TAG,"空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        if(description!=null){
            return description;
        }
        TMLogUtils.d(TAG,"空值 description");
        return "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAskFor() {
        if(askFor!=null){
            return askFor;
        }
        TMLogUtils.d(TAG,"空值 askFor");
        return "";
    }

    public void setAskFor(String askFor) {
        this.askFor = askFor;
    }

    /**
     * masterLevel and masterGrade are separate fields set and read independently; this class does
     * nothing to keep them consistent.
     */
    public String getMasterGrade() {
        if(masterGrade!=null){
            return masterGrade;
        }
        TMLogUtils.d(TAG,"空值 masterGrade");
        return "";
    }

    public void setMasterGrade(String masterGrade) {
        this.masterGrade = masterGrade;
    }

    public List<TMDaRenQuanXianListVo> getTmResMasterPermitGradeVOList() {
        return tmResMasterPermitGradeVOList;
    }

    public void setTmResMasterPermitGradeVOList(List<TMDaRenQuanXianListVo> tmResMasterPermitGradeVOList) {
        this.tmResMasterPermitGradeVOList = tmResMasterPermitGradeVOList;
    }

    public List<TMDaRenQuanXianVo> getTmResMasterPermitVOList() {
        return tmResMasterPermitVOList;
    }

    public void setTmResMasterPermitVOList(List<TMDaRenQuanXianVo> tmResMasterPermitVOList) {
        this.tmResMasterPermitVOList = tmResMasterPermitVOList;
    }
}
