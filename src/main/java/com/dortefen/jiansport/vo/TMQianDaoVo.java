/*
 * Carries user-sign response data in one flexible shape. It has a summary level (total count,
 * consecutive days, the isSupply flag), a list of per-record entries of this same class, a
 * TMAwardValHintVo, and a nested image-configuration instance. Most String getters replace a null
 * field with an empty string after handing TAG and the field name to TMLogUtils.d. getIsSupply
 * instead falls back to "0". Object and list getters return the stored reference, null included.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No explicit serialVersionUID, so the derived one changes with the field list and breaks reading
 * older serialized instances.
 */
public class TMQianDaoVo implements Serializable {

    private final String TAG = "(签到vo)";

    /**
     * Elements are instances of this same class, so each element fills whichever fields the
     * response provided, for example days and isGet.
     */
    private List<TMQianDaoVo> tmRespUserSignVOList;
    private String signTotalNum;
    private String continuityDays;
    private String isSupply;
    /**
     * Stored as given and returned unchanged by its getter, null when the response lacked it.
     */
    private TMAwardValHintVo tmRespValVO;


    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    /**
     * Reads the days field declared further down; a field's position in the class has no effect on
     * its use inside methods.
     */
    public String getDays() {
        if (null != days) {
            return days;
        } else {
            TMLogUtils.d(TAG,"空值 days");
            return "";
        }

    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getIsGet() {
        if (null != isGet) {
            return isGet;
        } else {
            TMLogUtils.d(TAG,"空值 isGet");
            return "";
        }
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    private String days;
    private String isGet;

    public String getContinuityDays() {
        if (null != continuityDays) {
            return continuityDays;
        } else {
            TMLogUtils.d(TAG,"空值 continuityDays");
            return "";
        }
    }

    public void setContinuityDays(String continuityDays) {
        this.continuityDays = continuityDays;
    }

    /**
     * Unlike the other String getters, a null isSupply yields "0". So "1".equals(getIsSupply()) is
     * false when the field is missing, and Integer.parseInt(getIsSupply()) gives 0 instead of
     * throwing.
     */
    public String getIsSupply() {
        if (null != isSupply) {
            return isSupply;
        } else {
            TMLogUtils.d(TAG,"空值 isSupply");
            return "0";
        }
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }



    /**
     * Record-level fields, each read through a getter that turns null into an empty string.
     */
    private String id;
    private String createTime;
    private String userId;
    private String userSignId;
    private String fromTo;
    private String description;
    private String title;
    private String coverImg;
    /**
     * Package-private and typed as this class, so an image configuration is held in the same shape
     * as the record that contains it; its getter may return null.
     */
    TMQianDaoVo tmRespConfigSignImgVO;




    public String getVal() {
        if (null != val) {
            return val;
        } else {
            TMLogUtils.d(TAG,"空值 val");
            return "";
        }
    }

    public void setVal(String val) {
        this.val = val;
    }

    /**
     * Declared after its accessors; the getter above still sees it because fields are in scope
     * throughout the class body.
     */
    private String val;


    public String getId() {
        if (null != id) {
            return id;
        } else {
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public TMQianDaoVo getTmRespConfigSignImgVO() {
        return tmRespConfigSignImgVO;
    }

    public void setTmRespConfigSignImgVO(TMQianDaoVo tmRespConfigSignImgVO) {
        this.tmRespConfigSignImgVO = tmRespConfigSignImgVO;
    }


    public String getFromTo() {
        if (null != fromTo) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG,"空值 fromTo");
            return "";
        }
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        if (null != createTime) {
            return createTime;
        } else {
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserSignId() {
        if (null != userSignId) {
            return userSignId;
        } else {
            TMLogUtils.d(TAG,"空值 userSignId");
            return "";
        }
    }

    public void setUserSignId(String userSignId) {
        this.userSignId = userSignId;
    }

    /**
     * The total is kept as text, and an unset value comes back empty rather than "0", so parse it
     * only after checking isEmpty().
     */
    public String getSignTotalNum() {
        if (null != signTotalNum) {
            return signTotalNum;
        } else {
            TMLogUtils.d(TAG,"空值 signTotalNum");
            return "";
        }
    }

    public void setSignTotalNum(String signTotalNum) {
        this.signTotalNum = signTotalNum;
    }

    public String getCoverImg() {
        if (null != coverImg) {
            return coverImg;
        } else {
            TMLogUtils.d(TAG,"空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTitle() {
        if (null != title) {
            return title;
        } else {
            TMLogUtils.d(TAG,"空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        if (null != description) {
            return description;
        } else {
            TMLogUtils.d(TAG,"空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the list reference itself and null when unset; no empty list is substituted.
     */
    public List<TMQianDaoVo> getTmRespUserSignVOList() {
        return tmRespUserSignVOList;
    }

    public void setTmRespUserSignVOList(List<TMQianDaoVo> tmRespUserSignVOList) {
        this.tmRespUserSignVOList = tmRespUserSignVOList;
    }
}
