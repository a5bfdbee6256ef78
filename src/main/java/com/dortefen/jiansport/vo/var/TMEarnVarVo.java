/*
 * Serializable value object for one entry of the earn-value data, with the same type reused for
 * nested lists. Each String getter returns its field, or, when the field is null, passes TAG and a
 * message naming the field to TMLogUtils.d and returns "" instead. Callers of the String getters
 * therefore never receive null. The two list getters have no such fallback and may return null.
 * Setters store whatever they are given, null included, so the substitution happens only on read
 * and the field itself stays null.
 */
package com.dortefen.jiansport.vo.var;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

//赚取简动值Vo

public class TMEarnVarVo implements Serializable {

    private String val;//简动值
    private String userLevel;//简动等级
    private String valRuleId;//简动值规则ID
    private String valType;//简动值类型
    private String behavior;//行为
    private String rule;//规则
    private String getVal;//赚取简动值
    private String type;//资源类型
    private String category;//类型

    /**
     * Both lists hold the same type as the enclosing object, so an entry can carry child entries
     * and form a tree of any depth. Neither list is created here, so each starts as null.
     */
    List<TMEarnVarVo> tmUserGetValMapVOList;//赚取简动值vo List
    List<TMEarnVarVo> tmResUserGetValVOList;//赚取简动值vo List

    private String coverImg;//封面
    private String title;//标题
    private String description;//描述
    private String isGet;//是否获取简动值

    /**
     * Prefix passed to TMLogUtils.d by every String getter when it meets a null field. It is an
     * instance field, so each serialized object carries it too.
     */
    private final String TAG = "(赚取简动值vo)";

    public TMEarnVarVo() {
    }

    /**
     * Same pattern as every String getter below: a null field yields "" plus one debug log call.
     * An explicitly set "" is returned silently and cannot be told apart from an unset value.
     */
    public String getVal() {
        if (val != null) {
            return val;
        } else {
            TMLogUtils.d(TAG, "空值 val");
            return "";
        }
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getUserLevel() {
        if (userLevel != null) {
            return userLevel;
        } else {
            TMLogUtils.d(TAG, "空值 userLevel");
            return "";
        }
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getValRuleId() {
        if (valRuleId != null) {
            return valRuleId;
        } else {
            TMLogUtils.d(TAG, "空值 valRuleId");
            return "";
        }
    }

    public void setValRuleId(String valRuleId) {
        this.valRuleId = valRuleId;
    }

    public String getValType() {
        if (valType != null) {
            return valType;
        } else {
            TMLogUtils.d(TAG, "空值 valType");
            return "";
        }
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

    public String getBehavior() {
        if (behavior != null) {
            return behavior;
        } else {
            TMLogUtils.d(TAG, "空值 behavior");
            return "";
        }
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getRule() {
        if (rule != null) {
            return rule;
        } else {
            TMLogUtils.d(TAG, "空值 rule");
            return "";
        }
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * The field getVal is separate from val, so this returns the getVal field and not the result
     * of getVal(). Note the doubled "get" in the accessor names.
     */
    public String getGetVal() {
        if (getVal != null) {
            return getVal;
        } else {
            TMLogUtils.d(TAG, "空值 getVal");
            return "";
        }
    }

    public void setGetVal(String getVal) {
        this.getVal = getVal;
    }

    public String getType() {
        if (type != null) {
            return type;
        } else {
            TMLogUtils.d(TAG, "空值 type");
            return "";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        if (category != null) {
            return category;
        } else {
            TMLogUtils.d(TAG, "空值 category");
            return "";
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Unlike the String getters, this returns the stored reference with no null check, so
     * iterating it needs a null guard.
     */
    public List<TMEarnVarVo> getTmUserGetValMapVOList() {
        return tmUserGetValMapVOList;
    }

    public void setTmUserGetValMapVOList(List<TMEarnVarVo> tmUserGetValMapVOList) {
        this.tmUserGetValMapVOList = tmUserGetValMapVOList;
    }

    /**
     * Also returned without a null fallback; it is kept apart from tmUserGetValMapVOList, and
     * neither setter touches the other list.
     */
    public List<TMEarnVarVo> getTmResUserGetValVOList() {
        return tmResUserGetValVOList;
    }

    public void setTmResUserGetValVOList(List<TMEarnVarVo> tmResUserGetValVOList) {
        this.tmResUserGetValVOList = tmResUserGetValVOList;
    }

    public String getCoverImg() {
        if (coverImg != null) {
            return coverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        if (description != null) {
            return description;
        } else {
            TMLogUtils.d(TAG, "空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * isGet is held as a String, not a boolean. Any comparison the caller makes must allow for the
     * "" that comes back when the field was never set.
     */
    public String getIsGet() {
        if (isGet != null) {
            return isGet;
        } else {
            TMLogUtils.d(TAG, "空值 isGet");
            return "";
        }
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

}
