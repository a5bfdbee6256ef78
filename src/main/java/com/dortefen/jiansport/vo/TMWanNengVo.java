/*
 * Holds one generic form row: fourteen positional string columns, a form id and type, a user id, a
 * creation time, plus a nested list of rows of the same type and a total kept as a string. Each
 * String getter returns its field or, when null, logs through TMLogUtils.d under TAG and returns
 * "", so callers never get null strings. The nested list getter returns the stored reference,
 * which may be null. Setters store values unchanged.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：万能 vo
 *
 */
public class TMWanNengVo implements Serializable {
    /**
     * Instance field used as the tag for every null-value log line in this class.
     */
    private final String TAG = "(勋章vo)-";

    /*返回参数*/
    private String id;
    /**
     * Child rows of the same type; package-private, so same-package code can reach it without the
     * accessors, and it may be null.
     */
    List<TMWanNengVo> tmRespCustomFormListVOList;
    /**
     * The total is a separate string field; nothing in this class keeps it equal to the nested
     * list's size, and a missing total comes back as "", on which Integer.parseInt throws
     * NumberFormatException.
     */
    private String tmRespCustomFormListVOListTotal;
    private String customFormId;
    private String formType;
    /**
     * Positional value slots with no fixed meaning inside this class. column1 to column4 have
     * setters; column5 to column14 have only getters here, so their values arrive solely through
     * means that write private fields directly, such as reflection.
     */
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;
    private String column6;
    private String column7;
    private String column8;
    private String column9;
    private String column10;
    private String column11;
    private String column12;
    private String column13;
    private String column14;
    private String userId;
    private String createTime;

    /**
     * Same pattern as every String getter here: the field when non-null, otherwise a debug log and
     * "". Callers cannot tell an unset column from an empty one.
     */
    public String getColumn5() {
        if (null != column5) {
            return column5;
        } else {
            TMLogUtils.d(TAG, "空值 column5");
            return "";
        }
    }

    public String getColumn6() {
        if (null != column6) {
            return column6;
        } else {
            TMLogUtils.d(TAG, "空值 column6");
            return "";
        }
    }

    public String getColumn7() {
        if (null != column7) {
            return column7;
        } else {
            TMLogUtils.d(TAG, "空值 column7");
            return "";
        }
    }

    public String getColumn8() {
        if (null != column8) {
            return column8;
        } else {
            TMLogUtils.d(TAG, "空值 column8");
            return "";
        }
    }

    public String getColumn9() {
        if (null != column9) {
            return column9;
        } else {
            TMLogUtils.d(TAG, "空值 column9");
            return "";
        }
    }

    public String getColumn10() {
        if (null != column10) {
            return column10;
        } else {
            TMLogUtils.d(TAG, "空值 column10");
            return "";
        }
    }

    public String getColumn11() {
        if (null != column11) {
            return column11;
        } else {
            TMLogUtils.d(TAG, "空值 column11");
            return "";
        }
    }

    public String getColumn12() {
        if (null != column12) {
            return column12;
        } else {
            TMLogUtils.d(TAG, "空值 column12");
            return "";
        }
    }

    public String getColumn13() {
        if (null != column13) {
            return column13;
        } else {
            TMLogUtils.d(TAG, "空值 column13");
            return "";
        }
    }

    public String getColumn14() {
        if (null != column14) {
            return column14;
        } else {
            TMLogUtils.d(TAG, "空值 column14");
            return "";
        }
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this object.
     */
    public List<TMWanNengVo> getTmRespCustomFormListVOList() {
        return tmRespCustomFormListVOList;
    }

    public void setTmRespCustomFormListVOList(List<TMWanNengVo> tmRespCustomFormListVOList) {
        this.tmRespCustomFormListVOList = tmRespCustomFormListVOList;
    }

    /**
     * Returns the total exactly as stored; an unset total yields "", so check isEmpty before any
     * numeric conversion.
     */
    public String getTmRespCustomFormListVOListTotal() {
        if (null != tmRespCustomFormListVOListTotal) {
            return tmRespCustomFormListVOListTotal;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setTmRespCustomFormListVOListTotal(String tmRespCustomFormListVOListTotal) {
        this.tmRespCustomFormListVOListTotal = tmRespCustomFormListVOListTotal;
    }

    /**
     * Identifier of this row, as opposed to customFormId below; both are plain strings, and each
     * comes back as "" when unset.
     */
    public String getId() {
        if (null != id) {
            return id;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomFormId() {
        if (null != customFormId) {
            return customFormId;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setCustomFormId(String customFormId) {
        this.customFormId = customFormId;
    }

    public String getFormType() {
        if (null != formType) {
            return formType;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    /**
     * column1 to column4 pair with setters in the same pattern as the others; the stored value is
     * returned untouched, with no trimming or formatting.
     */
    public String getColumn1() {
        if (null != column1) {
            return column1;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        if (null != column2) {
            return column2;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public String getColumn3() {
        if (null != column3) {
            return column3;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public String getColumn4() {
        if (null != column4) {
            return column4;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The creation time comes back exactly as received, with no parsing or formatting here; an
     * absent time yields "".
     */
    public String getCreateTime() {
        if (null != createTime) {
            return createTime;
        } else {
            TMLogUtils.d(TAG, "空值 medalId");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}//----------------end class-------------
