/*
 * Models a frequently asked question entry with id, title, description and sn strings, plus a list
 * of entries of the same class, so one instance can hold a full question list. String getters
 * replace null with an empty string after passing the field name to TMLogUtils.d. Setters store
 * values unchanged.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMCommonProblemVo implements Serializable {

    /**
     id	ID
     title	标题
     description	描述
     */
    private String id,title,description,sn;

    /**
     * List of same-type entries. Its getter returns it as stored, including null.
     */
    List<TMCommonProblemVo> tmRespQuestionVOList;

    private final String TAG = "(常见问提vo)-";

    public List<TMCommonProblemVo> getTmRespQuestionVOList() {
        return tmRespQuestionVOList;
    }

    public void setTmRespQuestionVOList(List<TMCommonProblemVo> tmRespQuestionVOList) {
        this.tmRespQuestionVOList = tmRespQuestionVOList;
    }

    public String getId() {
        if(id!=null){
            return id;
        }
        TMLogUtils.d(TAG,"空值 id");
        return "";
    }

    public String getTitle() {
        if(title!=null){
            return title;
        }
        TMLogUtils.d(TAG,"空值 title");
        return "";
    }

    public String getDescription() {
        if(description!=null){
            return description;
        }
        TMLogUtils.d(TAG,"空值 description");
        return "";
    }

    /**
     * sn is handled like the other strings: never null on read. This class does no numeric
     * conversion or ordering on it.
     */
    public String getSn() {
        if(sn!=null){
            return sn;
        }
        TMLogUtils.d(TAG,"空值 sn");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
