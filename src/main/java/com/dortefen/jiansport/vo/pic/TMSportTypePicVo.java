/*
 * Describes one sport type with its id, title and list of image templates, plus a flag that
 * remembers whether its image RecyclerView is open. The string getters log through TAG and return
 * an empty string for null, while the list getter has no such fallback.
 */
package com.dortefen.jiansport.vo.pic;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 运动类别图片模板vo
 */
public class TMSportTypePicVo implements Serializable {

    private final String TAG="(运动类别图片模板vo)-";

    /**
     * 运动类别id
     */
    private String sportTypeId;
    /**
     * 运动类别名称
     */
    private String sportTypeTitle;
    /**
     * 该分类下的图片列表
     */
    private List<TMPicVo> tmResConfigCoverVOList;


    /**
     * 保存图片模板的RecyclerView的状态 false未开 true开
     */
    private boolean picRecyclerIsOpen;

    /**
     * The flag is a primitive boolean, so it defaults to false, the closed state, until
     * setPicRecyclerIsOpen(true) is called.
     */
    public boolean getPicRecyclerIsOpen() {
        return picRecyclerIsOpen;
    }

    public void setPicRecyclerIsOpen(boolean picRecyclerIsOpen) {
        this.picRecyclerIsOpen = picRecyclerIsOpen;
    }

    public String getSportTypeId() {
        if (sportTypeId != null) {
            return sportTypeId;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeId");
            return "";
        }
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public String getSportTypeTitle() {
        if (sportTypeTitle != null) {
            return sportTypeTitle;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeTitle");
            return "";
        }
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    /**
     * May return null when no list was set, so check it before iterating.
     */
    public List<TMPicVo> getTmResConfigCoverVOList() {
        return tmResConfigCoverVOList;
    }

    public void setTmResConfigCoverVOList(List<TMPicVo> tmResConfigCoverVOList) {
        this.tmResConfigCoverVOList = tmResConfigCoverVOList;
    }
}
