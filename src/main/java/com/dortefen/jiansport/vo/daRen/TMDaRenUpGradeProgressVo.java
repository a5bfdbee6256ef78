/*
 * Holds one progress entry for a master upgrade: a title, a description, a current value and a
 * maximum value, all kept as strings. Each getter returns its stored string. When the field is
 * null, the getter instead passes TAG and a message naming the field to TMLogUtils.d and returns
 * an empty string, so callers never receive null. Setters store what they are given, null
 * included.
 */
package com.dortefen.jiansport.vo.daRen;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * 达人升级的对应各个分数的进度
 */

public class TMDaRenUpGradeProgressVo implements Serializable {
    /**
     * Passed to TMLogUtils.d by every getter whose field is null, so the message can be traced to
     * this class.
     */
    private final String TAG = "(达人升级进度VO)";
    private String description;
    private String title;
    private String value;
    private String maxValue;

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

    public String getValue() {
        if (value != null) {
            return value;
        } else {
            TMLogUtils.d(TAG, "空值 value");
            return "";
        }
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * maxValue is text, not a number, so comparing it with value needs parsing by the caller, and
     * an unset maximum reads as "".
     */
    public String getMaxValue() {
        if (maxValue != null) {
            return maxValue;
        } else {
            TMLogUtils.d(TAG, "空值 maxValue");
            return "";
        }
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }
}
